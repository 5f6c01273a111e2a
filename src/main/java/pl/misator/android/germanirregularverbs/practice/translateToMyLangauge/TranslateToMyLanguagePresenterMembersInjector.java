/*
 * Sets a fragment's presenter field from the supplied provider; create and the constructor produce
 * the same injector. injectMembers throws a NullPointerException for a null fragment. Otherwise it
 * replaces presenter with the result of presenterProvider.get().
 */
package pl.misator.android.germanirregularverbs.practice.translateToMyLangauge;

public final class TranslateToMyLanguagePresenterMembersInjector implements dagger.MembersInjector<PracticeTranslateToMyLanguageExerciseFragment> {
    private final javax.inject.Provider<TranslateToMyLanguagePresenter> presenterProvider;

    public TranslateToMyLanguagePresenterMembersInjector(
            javax.inject.Provider<TranslateToMyLanguagePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<PracticeTranslateToMyLanguageExerciseFragment> create(javax.inject.Provider<TranslateToMyLanguagePresenter> presenterProvider) {
        return new TranslateToMyLanguagePresenterMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PracticeTranslateToMyLanguageExerciseFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks the provider again, and whether that returns a new presenter or an
        // existing one depends on the provider.
        instance.presenter = presenterProvider.get();
    }
}
