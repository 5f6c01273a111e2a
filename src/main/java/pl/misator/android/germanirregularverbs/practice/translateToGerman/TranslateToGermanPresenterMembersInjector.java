/*
 * Sets a fragment's presenter field from the supplied provider; create and the constructor build
 * the same injector. injectMembers rejects a null fragment with a NullPointerException. Otherwise
 * it overwrites presenter with whatever presenterProvider.get() returns.
 */
package pl.misator.android.germanirregularverbs.practice.translateToGerman;

public final class TranslateToGermanPresenterMembersInjector implements dagger.MembersInjector<PracticeTranslateToGermanExerciseFragment> {
    private final javax.inject.Provider<TranslateToGermanPresenter> presenterProvider;

    public TranslateToGermanPresenterMembersInjector(
            javax.inject.Provider<TranslateToGermanPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<PracticeTranslateToGermanExerciseFragment> create(javax.inject.Provider<TranslateToGermanPresenter> presenterProvider) {
        return new TranslateToGermanPresenterMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PracticeTranslateToGermanExerciseFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on each call, and whether that yields a new presenter
        // depends on the provider.
        instance.presenter = presenterProvider.get();
    }
}
