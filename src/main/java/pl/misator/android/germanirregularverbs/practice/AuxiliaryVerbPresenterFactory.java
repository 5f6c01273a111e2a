package pl.misator.android.germanirregularverbs.practice;

import android.content.Context;

import pl.misator.android.germanirregularverbs.practice.auxiliaryVerb.AuxiliaryVerbPresenter;

/**
 * Supplies AuxiliaryVerbPresenter instances through PracticeModule, using the context and database
 * providers.
 */
public final class AuxiliaryVerbPresenterFactory implements d.b.b_2<AuxiliaryVerbPresenter> {
  private final PracticeModule module;
  private final e.a.a_2<Context> contextProvider;
  private final e.a.a_2<f.a.a.a.c.c_2> dependencyProvider;

  public AuxiliaryVerbPresenterFactory(
      PracticeModule module,
      e.a.a_2<Context> contextProvider,
      e.a.a_2<f.a.a.a.c.c_2> dependencyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static d.b.b_2<AuxiliaryVerbPresenter> create(
      PracticeModule module,
      e.a.a_2<Context> contextProvider,
      e.a.a_2<f.a.a.a.c.c_2> dependencyProvider) {
    return new AuxiliaryVerbPresenterFactory(module, contextProvider, dependencyProvider);
  }

  /**
   * Each call asks both providers and the module again, so every caller gets whatever the module
   * builds then.
   */
  @Override
  public AuxiliaryVerbPresenter get() {
    AuxiliaryVerbPresenter result =
        module.provideAuxiliaryVerbPresenter(
            contextProvider.get(), dependencyProvider.get());
    // The provide method must not return null; this message goes with that rule.
    d.b.c_2.a(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
