package pl.misator.android.germanirregularverbs.practice.translateToMyLangauge;

/**
 * Assigns the fragment's presenter field from the provider. A null fragment is rejected with
 * NullPointerException before the provider is asked, and whether each call yields a fresh
 * presenter is up to the provider.
 */
public final class TranslateToMyLanguagePresenterMembersInjector implements d.a_2<PracticeTranslateToMyLanguageExerciseFragment> {
    private final e.a.a_2<TranslateToMyLanguagePresenter> presenterProvider;

    public TranslateToMyLanguagePresenterMembersInjector(
            e.a.a_2<TranslateToMyLanguagePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static d.a_2<PracticeTranslateToMyLanguageExerciseFragment> create(e.a.a_2<TranslateToMyLanguagePresenter> presenterProvider) {
        return new TranslateToMyLanguagePresenterMembersInjector(presenterProvider);
    }

    @Override
    public void a(PracticeTranslateToMyLanguageExerciseFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
