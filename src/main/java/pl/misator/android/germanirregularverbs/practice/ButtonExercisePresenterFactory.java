package pl.misator.android.germanirregularverbs.practice;

import android.content.Context;

import pl.misator.android.germanirregularverbs.practice.buttonExercise.ButtonExercisePresenter;

/**
 * Supplies ButtonExercisePresenter instances through PracticeModule, using the context and
 * database providers.
 */
public final class ButtonExercisePresenterFactory implements d.b.b_2<ButtonExercisePresenter> {
  private final PracticeModule module;
  private final e.a.a_2<Context> contextProvider;
  private final e.a.a_2<f.a.a.a.c.c_2> dependencyProvider;

  public ButtonExercisePresenterFactory(
      PracticeModule module,
      e.a.a_2<Context> contextProvider,
      e.a.a_2<f.a.a.a.c.c_2> dependencyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static d.b.b_2<ButtonExercisePresenter> create(
      PracticeModule module,
      e.a.a_2<Context> contextProvider,
      e.a.a_2<f.a.a.a.c.c_2> dependencyProvider) {
    return new ButtonExercisePresenterFactory(module, contextProvider, dependencyProvider);
  }

  /**
   * Each call asks both providers and the module again, so every caller gets whatever the module
   * builds then.
   */
  @Override
  public ButtonExercisePresenter get() {
    ButtonExercisePresenter result =
        module.provideButtonExercisePresenter(
            contextProvider.get(), dependencyProvider.get());
    // The provide method must not return null; this message goes with that rule.
    d.b.c_2.a(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
