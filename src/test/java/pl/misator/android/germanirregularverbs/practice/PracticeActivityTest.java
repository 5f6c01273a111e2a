/*
 * Robolectric tests for PracticeActivity, the menu that opens the practice exercises. BUTTONS and
 * SCREENS are parallel arrays: the button at index i must show the fragment class at index i in
 * practiceContainerFrameLayout, which shown() reads. openMenu() builds and settles the activity,
 * and PracticeExercisesTest reuses it. The reset test writes to the database through
 * Screens.database() and checks the rows again with a count query.
 */
package pl.misator.android.germanirregularverbs.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.verbs2.VerbDatabase;
import pl.misator.android.germanirregularverbs.Screens;
import pl.misator.android.germanirregularverbs.free.R;
import pl.misator.android.germanirregularverbs.main.MainActivity;
import pl.misator.android.germanirregularverbs.practice.auxiliaryVerb.PracticeInsertCorrectAuxiliaryVerbExerciseFragment;
import pl.misator.android.germanirregularverbs.practice.buttonExercise.PracticeButtonExerciseFragment;
import pl.misator.android.germanirregularverbs.practice.putTheCorrectVerbForms.PracticePutTheCorrectVerbFormsButtonExerciseFragment;
import pl.misator.android.germanirregularverbs.practice.scatteredSentences.PracticeScatteredSentenceExerciseFragment;
import pl.misator.android.germanirregularverbs.practice.thirdForm.PracticeThirdFormExerciseFragment;
import pl.misator.android.germanirregularverbs.practice.translateToGerman.PracticeTranslateToGermanExerciseFragment;
import pl.misator.android.germanirregularverbs.practice.translateToMyLangauge.PracticeTranslateToMyLanguageExerciseFragment;

@RunWith(RobolectricTestRunner.class)
public class PracticeActivityTest {

    /**
     * Must keep the same length and order as SCREENS, because the tests index both arrays with one
     * counter.
     */
    static final int[] BUTTONS = {R.id.selectCorrectAnswerButton, R.id.inputCorrectThirdFormButton,
            R.id.translateToGermanButton, R.id.translateToMyLanguageButton, R.id.insertCorrectAuxiliaryVerbButton,
            R.id.putTheCorrectVerbFormsButton, R.id.scatteredSentencesButton};
    static final Class<?>[] SCREENS = {PracticeButtonExerciseFragment.class, PracticeThirdFormExerciseFragment.class,
            PracticeTranslateToGermanExerciseFragment.class, PracticeTranslateToMyLanguageExerciseFragment.class,
            PracticeInsertCorrectAuxiliaryVerbExerciseFragment.class,
            PracticePutTheCorrectVerbFormsButtonExerciseFragment.class, PracticeScatteredSentenceExerciseFragment.class};

    @Before
    public void setUp() throws Exception {
        Screens.newProcess();
    }

    /**
     * Package-private and static so that PracticeExercisesTest can open the menu the same way.
     */
    static ActivityController<PracticeActivity> openMenu() {
        ActivityController<PracticeActivity> controller = Robolectric.buildActivity(PracticeActivity.class).setup();
        Screens.idle();
        return controller;
    }

    /**
     * Reads the fragment in the container, not a field of the activity. A missing fragment throws
     * here.
     */
    private static Class<?> shown(PracticeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.practiceContainerFrameLayout).getClass();
    }

    @Test
    public void menuOpensEachExerciseAndBackReturnsToIt() {
        // The PracticeActivity is built from the very intent MainActivity started from its menu
        // item.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.practiceMenuItem);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PracticeActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<PracticeActivity> controller = Robolectric.buildActivity(PracticeActivity.class, started).setup();
        Screens.idle();
        PracticeActivity activity = controller.get();
        assertEquals("Practice", activity.getSupportActionBar().getTitle());
        // After each exercise, back must return to the menu fragment. A last back press on the
        // menu must finish the activity.
        for (int i = 0; i < BUTTONS.length; i++) {
            activity.findViewById(BUTTONS[i]).performClick();
            Screens.idle();
            assertEquals(SCREENS[i], shown(activity));
            activity.onBackPressed();
            Screens.idle();
            assertEquals(PracticeMenuFragment.class, shown(activity));
        }
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openExerciseSurvivesRecreation() {
        for (int i = 0; i < BUTTONS.length; i++) {
            // A fresh menu for every button, so each recreation starts from that single exercise.
            ActivityController<PracticeActivity> controller = openMenu();
            controller.get().findViewById(BUTTONS[i]).performClick();
            Screens.idle();

            controller.recreate();
            Screens.idle();

            assertEquals(SCREENS[i], shown(controller.get()));
        }
    }

    @Test
    public void everyExerciseShowsItsPlaceholderWhenTheLevelHasNoVerbs() {
        PracticeActivity activity = openMenu().get();
        for (int button : BUTTONS) {
            activity.findViewById(button).performClick();
            Screens.idle();
            ((Spinner) activity.findViewById(R.id.practiceLevelSpinner)).setSelection(6);
            Screens.idle();
            FrameLayout card = activity.findViewById(R.id.practiceFrameLayout);
            assertEquals("No more verbs", ((TextView) card.getChildAt(0)).getText().toString());
            activity.onBackPressed();
            Screens.idle();
        }
    }

    private static int raisedLevels(VerbDatabase database) {
        // Screens.value returns the count as text, hence the parse.
        return Integer.parseInt(Screens.value(database, "SELECT count(*) FROM exercise WHERE answer_level > 0"));
    }

    @Test
    public void resetAsksFirstAndThenSetsEveryAnswerLevelBackToZero() throws Exception {
        VerbDatabase database = Screens.database();
        // Raises the levels of part 2 exercises to 3, and records that count as the baseline the
        // cancel step must leave unchanged.
        database.getWritableDatabase().execSQL("UPDATE exercise SET answer_level = ? WHERE part = ?", new Object[] {3, 2});
        int raised = raisedLevels(database);
        PracticeActivity activity = openMenu().get();

        shadowOf(activity).clickMenuItem(R.id.resetPracticeMenuItem);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Reset practice", shadowOf(dialog).getTitle().toString());
        // Cancelling the dialog must change nothing, while confirming sets every level to 0 and
        // shows a toast.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertEquals(raised, raisedLevels(database));

        shadowOf(activity).clickMenuItem(R.id.resetPracticeMenuItem);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals(0, raisedLevels(database));
        assertEquals("Practice progress has been reset", ShadowToast.getTextOfLatestToast());
    }
}
