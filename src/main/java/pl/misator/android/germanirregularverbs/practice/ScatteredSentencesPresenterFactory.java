package pl.misator.android.germanirregularverbs.practice;

import android.content.Context;

import pl.misator.android.germanirregularverbs.practice.scatteredSentences.ScatteredSentencePresenter;

/**
 * Supplies ScatteredSentencePresenter instances through PracticeModule's scattered-sentences
 * method, using the context and database providers.
 */
public final class ScatteredSentencesPresenterFactory implements d.b.b_2<ScatteredSentencePresenter> {
  private final PracticeModule module;
  private final e.a.a_2<Context> contextProvider;
  private final e.a.a_2<f.a.a.a.c.c_2> dependencyProvider;

  public ScatteredSentencesPresenterFactory(
      PracticeModule module,
      e.a.a_2<Context> contextProvider,
      e.a.a_2<f.a.a.a.c.c_2> dependencyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static d.b.b_2<ScatteredSentencePresenter> create(
      PracticeModule module,
      e.a.a_2<Context> contextProvider,
      e.a.a_2<f.a.a.a.c.c_2> dependencyProvider) {
    return new ScatteredSentencesPresenterFactory(module, contextProvider, dependencyProvider);
  }

  /**
   * Each call asks both providers and the module again, so every caller gets whatever the module
   * builds then.
   */
  @Override
  public ScatteredSentencePresenter get() {
    ScatteredSentencePresenter result =
        module.provideScatteredSentencesPresenter(
            contextProvider.get(), dependencyProvider.get());
    // The provide method must not return null; this message goes with that rule.
    d.b.c_2.a(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
