/*
 * Fills the presenter field of a PracticeButtonExerciseFragment from a Dagger Provider. create
 * wraps a provider in a new injector, and each injectMembers call asks that provider for a
 * presenter and assigns it directly to the fragment's field.
 */
package pl.misator.android.germanirregularverbs.practice.buttonExercise;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ButtonExerciseFragmentMembersInjector implements MembersInjector<PracticeButtonExerciseFragment> {
  private final Provider<ButtonExercisePresenter> presenterProvider;

  public ButtonExerciseFragmentMembersInjector(Provider<ButtonExercisePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PracticeButtonExerciseFragment> create(Provider<ButtonExercisePresenter> presenterProvider) {
    return new ButtonExerciseFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PracticeButtonExerciseFragment instance) {
    // A null target is rejected before the provider is asked, so no presenter is requested for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

}
