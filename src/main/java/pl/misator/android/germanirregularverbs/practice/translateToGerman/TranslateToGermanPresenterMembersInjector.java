package pl.misator.android.germanirregularverbs.practice.translateToGerman;

/**
 * Assigns the fragment's presenter field from the provider. A null fragment is rejected with
 * NullPointerException before the provider is asked, and whether each call yields a fresh
 * presenter is up to the provider.
 */
public final class TranslateToGermanPresenterMembersInjector implements d.a_2<PracticeTranslateToGermanExerciseFragment> {
    private final e.a.a_2<TranslateToGermanPresenter> presenterProvider;

    public TranslateToGermanPresenterMembersInjector(
            e.a.a_2<TranslateToGermanPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static d.a_2<PracticeTranslateToGermanExerciseFragment> create(e.a.a_2<TranslateToGermanPresenter> presenterProvider) {
        return new TranslateToGermanPresenterMembersInjector(presenterProvider);
    }

    @Override
    public void a(PracticeTranslateToGermanExerciseFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
