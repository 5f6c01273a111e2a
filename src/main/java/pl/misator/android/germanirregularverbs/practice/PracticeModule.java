/*
 * Creates the practice presenters: the general PracticePresenter and seven exercise presenters,
 * each built from the same Context and VerbDatabase pair. Every method constructs a new instance
 * on each call and keeps no state of its own, so whether a presenter is shared depends on its
 * callers. The factory classes in this package reach these package-private methods from their get
 * methods.
 */
package pl.misator.android.germanirregularverbs.practice;

import android.content.Context;

import pl.misator.android.germanirregularverbs.practice.auxiliaryVerb.AuxiliaryVerbPresenter;
import pl.misator.android.germanirregularverbs.practice.buttonExercise.ButtonExercisePresenter;
import pl.misator.android.germanirregularverbs.practice.putTheCorrectVerbForms.PutVerbFormsPresenter;
import pl.misator.android.germanirregularverbs.practice.scatteredSentences.ScatteredSentencePresenter;
import pl.misator.android.germanirregularverbs.practice.thirdForm.ThirdFormPresenter;
import pl.misator.android.germanirregularverbs.practice.translateToGerman.TranslateToGermanPresenter;
import pl.misator.android.germanirregularverbs.practice.translateToMyLangauge.TranslateToMyLanguagePresenter;

public class PracticeModule {

    /**
     * Reached through PracticePresenterFactory; the presenter made here is the one
     * PracticeActivity uses to reset answer levels.
     */
    PracticePresenter providePresenter(Context context, app.verbs2.VerbDatabase database) {
        return new PracticePresenter(context, database);
    }

    /**
     * Like this one, each exercise method only passes both arguments to the matching presenter's
     * constructor.
     */
    ButtonExercisePresenter provideButtonExercisePresenter(Context context, app.verbs2.VerbDatabase database) {
        return new ButtonExercisePresenter(context, database);
    }

    AuxiliaryVerbPresenter provideAuxiliaryVerbPresenter(Context context, app.verbs2.VerbDatabase database) {
        return new AuxiliaryVerbPresenter(context, database);
    }

    /**
     * Called by PutTheCorrectVerbFormsPresenterFactory; the method name differs from the class
     * name of the presenter it returns.
     */
    PutVerbFormsPresenter providePutTheCorrectVerbFormsPresenter(Context context, app.verbs2.VerbDatabase database) {
        return new PutVerbFormsPresenter(context, database);
    }

    ScatteredSentencePresenter provideScatteredSentencesPresenter(Context context, app.verbs2.VerbDatabase database) {
        return new ScatteredSentencePresenter(context, database);
    }

    ThirdFormPresenter provideThirdFormPresenter(Context context, app.verbs2.VerbDatabase database) {
        return new ThirdFormPresenter(context, database);
    }

    TranslateToGermanPresenter provideTranslateToGermanPresenter(Context context, app.verbs2.VerbDatabase database) {
        return new TranslateToGermanPresenter(context, database);
    }

    TranslateToMyLanguagePresenter provideTranslateToMyLanguagePresenter(Context context, app.verbs2.VerbDatabase database) {
        return new TranslateToMyLanguagePresenter(context, database);
    }
}
