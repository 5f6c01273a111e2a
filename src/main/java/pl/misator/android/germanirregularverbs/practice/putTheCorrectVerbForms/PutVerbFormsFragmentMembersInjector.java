/*
 * Fills the presenter field of a PracticePutTheCorrectVerbFormsButtonExerciseFragment from a
 * Dagger Provider. create wraps a provider in a new injector, and each injectMembers call asks
 * that provider for a presenter and assigns it to the fragment.
 */
package pl.misator.android.germanirregularverbs.practice.putTheCorrectVerbForms;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PutVerbFormsFragmentMembersInjector implements MembersInjector<PracticePutTheCorrectVerbFormsButtonExerciseFragment> {
  private final Provider<PutVerbFormsPresenter> presenterProvider;

  public PutVerbFormsFragmentMembersInjector(Provider<PutVerbFormsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PracticePutTheCorrectVerbFormsButtonExerciseFragment> create(Provider<PutVerbFormsPresenter> presenterProvider) {
    return new PutVerbFormsFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PracticePutTheCorrectVerbFormsButtonExerciseFragment instance) {
    // A null target is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call goes back to the provider; whether that gives a new or a shared presenter depends
    // on how the provider was bound.
    instance.presenter = presenterProvider.get();
  }

}
