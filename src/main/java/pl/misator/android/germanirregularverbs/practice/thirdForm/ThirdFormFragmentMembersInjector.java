/*
 * Fills a third-form fragment's presenter field from a Provider; the fragment's onAttach triggers
 * this through the app component. A null fragment is rejected with NullPointerException. Otherwise
 * the field receives whatever presenterProvider.get() returns, so sharing of presenters depends on
 * the provider.
 */
package pl.misator.android.germanirregularverbs.practice.thirdForm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThirdFormFragmentMembersInjector implements MembersInjector<PracticeThirdFormExerciseFragment> {
    private final Provider<ThirdFormPresenter> presenterProvider;

    public ThirdFormFragmentMembersInjector(Provider<ThirdFormPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PracticeThirdFormExerciseFragment> create(Provider<ThirdFormPresenter> presenterProvider) {
        return new ThirdFormFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PracticeThirdFormExerciseFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }
}
