package pl.misator.android.germanirregularverbs.practice;

import android.content.Context;

public final class PracticePresenterFactory implements d.b.b_2<PracticePresenter> {
  private final PracticeModule module;
  private final e.a.a_2<Context> contextProvider;
  private final e.a.a_2<f.a.a.a.c.c_2> dependencyProvider;

  public PracticePresenterFactory(
      PracticeModule module,
      e.a.a_2<Context> contextProvider,
      e.a.a_2<f.a.a.a.c.c_2> dependencyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static d.b.b_2<PracticePresenter> create(
      PracticeModule module,
      e.a.a_2<Context> contextProvider,
      e.a.a_2<f.a.a.a.c.c_2> dependencyProvider) {
    return new PracticePresenterFactory(module, contextProvider, dependencyProvider);
  }

  /**
   * Each call asks both providers and the module again, so nothing is cached here.
   */
  @Override
  public PracticePresenter get() {
    PracticePresenter result =
        module.providePresenter(
            contextProvider.get(), dependencyProvider.get());
    // The provide method must not return null; this message goes with that rule.
    d.b.c_2.a(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
