/*
 * Fills the fragment's presenter field from a provider, asking the provider for a presenter on
 * every injectMembers call.
 */
package pl.misator.android.germanirregularverbs.practice.auxiliaryVerb;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentMembersInjector implements MembersInjector<PracticeInsertCorrectAuxiliaryVerbExerciseFragment> {

    private final Provider<AuxiliaryVerbPresenter> presenterProvider;

    public FragmentMembersInjector(Provider<AuxiliaryVerbPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PracticeInsertCorrectAuxiliaryVerbExerciseFragment> create(Provider<AuxiliaryVerbPresenter> auxiliaryVerbPresenterProvider) {
        return new FragmentMembersInjector(auxiliaryVerbPresenterProvider);
    }

    @Override
    public void injectMembers(PracticeInsertCorrectAuxiliaryVerbExerciseFragment fragment) {
        // A null fragment is refused with NullPointerException before the provider is touched.
        if(fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Writes the field directly, so presenter must stay visible within this package.
            fragment.presenter = presenterProvider.get();
        }
    }
}
