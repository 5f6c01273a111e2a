/*
 * Builds ScatteredSentencePresenter instances for Dagger. get() reads a Context and a VerbDatabase
 * from their providers and hands both to PracticeModule.provideScatteredSentencesPresenter, which
 * constructs a new presenter every time, so no instance is reused.
 */
package pl.misator.android.germanirregularverbs.practice;

import android.content.Context;

import pl.misator.android.germanirregularverbs.practice.scatteredSentences.ScatteredSentencePresenter;

public final class ScatteredSentencesPresenterFactory implements dagger.internal.Factory<ScatteredSentencePresenter> {
  private final PracticeModule module;
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<app.verbs2.VerbDatabase> dependencyProvider;

  public ScatteredSentencesPresenterFactory(
      PracticeModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<app.verbs2.VerbDatabase> dependencyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
  }

  /**
   * Static counterpart of the constructor; it only wraps the three arguments.
   */
  public static dagger.internal.Factory<ScatteredSentencePresenter> create(
      PracticeModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<app.verbs2.VerbDatabase> dependencyProvider) {
    return new ScatteredSentencesPresenterFactory(module, contextProvider, dependencyProvider);
  }

  @Override
  public ScatteredSentencePresenter get() {
    // The providers are read on each call, so the arguments reflect what they supply at that
    // moment.
    ScatteredSentencePresenter result =
        module.provideScatteredSentencesPresenter(
            contextProvider.get(), dependencyProvider.get());
    // A null result from the module stops here with a NullPointerException carrying this message.
    dagger.internal.Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
