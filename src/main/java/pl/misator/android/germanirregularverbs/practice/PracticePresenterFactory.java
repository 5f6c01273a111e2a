/*
 * Dagger factory for PracticePresenter: each get() reads a Context and a VerbDatabase from their
 * providers and passes them to PracticeModule.providePresenter, which returns a new presenter
 * every time.
 */
package pl.misator.android.germanirregularverbs.practice;

import android.content.Context;

public final class PracticePresenterFactory implements dagger.internal.Factory<PracticePresenter> {
  private final PracticeModule module;
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<app.verbs2.VerbDatabase> dependencyProvider;

  public PracticePresenterFactory(
      PracticeModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<app.verbs2.VerbDatabase> dependencyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
  }

  /**
   * Static way to build the factory; same result as the constructor.
   */
  public static dagger.internal.Factory<PracticePresenter> create(
      PracticeModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<app.verbs2.VerbDatabase> dependencyProvider) {
    return new PracticePresenterFactory(module, contextProvider, dependencyProvider);
  }

  @Override
  public PracticePresenter get() {
    PracticePresenter result =
        module.providePresenter(
            contextProvider.get(), dependencyProvider.get());
    // A null from the module turns into a NullPointerException with this message here, rather than
    // being handed on as a dependency.
    dagger.internal.Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
