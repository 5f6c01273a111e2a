/*
 * Supplies PutVerbFormsPresenter instances to Dagger. Each get() pulls a Context and a
 * VerbDatabase from their providers and passes them to
 * PracticeModule.providePutTheCorrectVerbFormsPresenter, which constructs a new presenter on every
 * call.
 */
package pl.misator.android.germanirregularverbs.practice;

import android.content.Context;

import pl.misator.android.germanirregularverbs.practice.putTheCorrectVerbForms.PutVerbFormsPresenter;

public final class PutTheCorrectVerbFormsPresenterFactory implements dagger.internal.Factory<PutVerbFormsPresenter> {
  private final PracticeModule module;
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<app.verbs2.VerbDatabase> dependencyProvider;

  public PutTheCorrectVerbFormsPresenterFactory(
      PracticeModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<app.verbs2.VerbDatabase> dependencyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
  }

  /**
   * Static counterpart of the constructor; it only wraps the module and the two providers.
   */
  public static dagger.internal.Factory<PutVerbFormsPresenter> create(
      PracticeModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<app.verbs2.VerbDatabase> dependencyProvider) {
    return new PutTheCorrectVerbFormsPresenterFactory(module, contextProvider, dependencyProvider);
  }

  @Override
  public PutVerbFormsPresenter get() {
    // Both providers are queried anew on each call, not once when the factory is built.
    PutVerbFormsPresenter result =
        module.providePutTheCorrectVerbFormsPresenter(
            contextProvider.get(), dependencyProvider.get());
    // If the module returns null, this throws a NullPointerException with the given message
    // instead of passing null on.
    dagger.internal.Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
