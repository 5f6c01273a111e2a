/*
 * Fills a scattered-sentence fragment's presenter field from a Provider; the fragment's onAttach
 * triggers this through the app component. A null fragment is rejected with NullPointerException.
 * Otherwise the field receives whatever presenterProvider.get() returns on that call, so whether
 * fragments share one presenter depends on the provider.
 */
package pl.misator.android.germanirregularverbs.practice.scatteredSentences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScatteredSentenceFragmentMembersInjector implements MembersInjector<PracticeScatteredSentenceExerciseFragment> {
    private final Provider<ScatteredSentencePresenter> presenterProvider;

    public ScatteredSentenceFragmentMembersInjector(Provider<ScatteredSentencePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PracticeScatteredSentenceExerciseFragment> create(Provider<ScatteredSentencePresenter> presenterProvider) {
        return new ScatteredSentenceFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PracticeScatteredSentenceExerciseFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }
}
