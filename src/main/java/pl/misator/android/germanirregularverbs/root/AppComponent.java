/*
 * Declares the injection entry points for the app's screens, with one inject overload per concrete
 * activity or fragment type. DaggerAppComponent implements each overload by handing the argument
 * to a members injector. That injector is backed by the screen's presenter provider or by the
 * shared ExerciseManager provider. App holds the single instance and exposes it through
 * getComponent, and a screen is injected by passing it to the matching overload. Overloads are
 * chosen by the argument's compile-time type, so a reference typed only as a generic Activity or
 * Fragment matches no overload and will not compile. Any overload added here must also be
 * implemented in DaggerAppComponent, or that class stops compiling.
 */
package pl.misator.android.germanirregularverbs.root;

import app.theory.fragment.ExerciseFragment;
import app.theory.fragment.ExerciseViewPagerFragment;
import app.theory.fragment.ExercisesContentFragment;
import app.theory.fragment.TheoriesContentFragment;
import app.theory.fragment.TheoryFragment;

import pl.misator.android.germanirregularverbs.buy.BuyActivity;
import pl.misator.android.germanirregularverbs.content.ContentActivity;
import pl.misator.android.germanirregularverbs.main.MainActivity;
import pl.misator.android.germanirregularverbs.practice.PracticeActivity;
import pl.misator.android.germanirregularverbs.practice.auxiliaryVerb.PracticeInsertCorrectAuxiliaryVerbExerciseFragment;
import pl.misator.android.germanirregularverbs.practice.buttonExercise.PracticeButtonExerciseFragment;
import pl.misator.android.germanirregularverbs.practice.putTheCorrectVerbForms.PracticePutTheCorrectVerbFormsButtonExerciseFragment;
import pl.misator.android.germanirregularverbs.practice.scatteredSentences.PracticeScatteredSentenceExerciseFragment;
import pl.misator.android.germanirregularverbs.practice.thirdForm.PracticeThirdFormExerciseFragment;
import pl.misator.android.germanirregularverbs.practice.translateToGerman.PracticeTranslateToGermanExerciseFragment;
import pl.misator.android.germanirregularverbs.practice.translateToMyLangauge.PracticeTranslateToMyLanguageExerciseFragment;

public interface AppComponent {
    void inject(MainActivity mainActivity);

    void inject(PracticeInsertCorrectAuxiliaryVerbExerciseFragment practiceInsertCorrectAuxiliaryVerbExerciseFragment);

    void inject(PracticeButtonExerciseFragment practiceButtonExerciseFragment);

    void inject(PracticeScatteredSentenceExerciseFragment practiceScatteredSentenceExerciseFragment);

    void inject(PracticeThirdFormExerciseFragment practiceThirdFormExerciseFragment);

    void inject(PracticePutTheCorrectVerbFormsButtonExerciseFragment practicePutTheCorrectVerbFormsButtonExerciseFragment);

    void inject(PracticeActivity practiceActivity);

    void inject(ContentActivity contentActivity);

    void inject(ExercisesContentFragment exerciseContentFragment);

    void inject(TheoriesContentFragment theoriesContentFragment);

    void inject(ExerciseFragment exerciseFragment);

    void inject(ExerciseViewPagerFragment exerciseViewPagerFragment);

    void inject(PracticeTranslateToGermanExerciseFragment practiceTranslateToGermanExerciseFragment);

    void inject(PracticeTranslateToMyLanguageExerciseFragment practiceTranslateToMyLanguageExerciseFragment);

    void inject(TheoryFragment theoryFragment);

    void inject(BuyActivity buyActivity);
}
