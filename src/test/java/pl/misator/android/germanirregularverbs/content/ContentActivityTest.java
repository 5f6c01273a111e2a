/*
 * Robolectric tests for ContentActivity, the screen for one verb's lesson. Each test opens the
 * screen through the intent from ContentActivity.createIntent for a verb id, drives it with
 * Robolectric's controller, and calls Screens.idle before reading views. The tests check the
 * theory pages, the spinners tied to the pagers, speech playback, the lesson exercises, an unknown
 * id and recreation. setUp runs Screens.newProcess before every test, so no test depends on state
 * left by another.
 */
package pl.misator.android.germanirregularverbs.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import pl.misator.android.germanirregularverbs.Screens;
import pl.misator.android.germanirregularverbs.free.R;

@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.newProcess();
    }

    /**
     * Only builds the controller; callers choose how far to drive the lifecycle. For example,
     * unknownVerbClosesTheScreen stops after create().
     */
    private static ActivityController<ContentActivity> open(int verbId) {
        return Robolectric.buildActivity(ContentActivity.class,
                ContentActivity.createIntent(RuntimeEnvironment.getApplication(), verbId));
    }

    /**
     * Verb id 1 is the lesson whose title the tests expect to be "gehen". setup() takes the
     * activity through create, start and resume, and Screens.idle runs before any view is read.
     */
    private static ContentActivity gehen() {
        ContentActivity activity = open(1).setup().get();
        Screens.idle();
        return activity;
    }

    /**
     * Returns the texts in the order Screens.findAll yields the views. Every view with the id must
     * be a TextView, or the cast throws.
     */
    private static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        for (View view : Screens.findAll(root, id)) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    /** The page of a pager whose views hold the given id. */
    private static View pageWith(ViewPager pager, int id) {
        // Only pages the pager currently holds as children are searched.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (!Screens.findAll(pager.getChildAt(i), id).isEmpty()) {
                return pager.getChildAt(i);
            }
        }
        // Fails the calling test and names the id that was looked for.
        throw new AssertionError("no page holds " + id);
    }

    @Test
    public void theoryPagesShowTheSentencesAndTheConjugationTable() {
        ContentActivity activity = gehen();
        View theory = activity.verbFragment.getView();

        assertEquals("gehen", activity.getSupportActionBar().getTitle());
        // Both the heading and the section title share R.id.textView, so a single list holds them
        // in page order.
        assertEquals(Arrays.asList("gehen", "Examples of use"), texts(theory, R.id.textView));
        assertEquals(Arrays.asList("gehen, geht, ging, ist gegangen", "Ich gehe nach Hause.", "Wir gingen ins Kino.",
                "Sie ist zur Schule gegangen."), texts(theory, R.id.textViewDe));
        // The forms row has no English line, so this list starts with an empty string and lines up
        // index by index with the German list above.
        assertEquals(Arrays.asList("", "I go home.", "We went to the cinema.", "She has gone to school."),
                texts(theory, R.id.textViewEn));
        // Table cell ids read as verb<person>_<tense>. So verb1_3 is first person perfekt ("bin
        // gegangen"), verb3_1 is third person present ("geht") and verb6_3 is sixth person perfekt
        // ("sind gegangen").
        assertEquals(Arrays.asList("gehe", "ging", "bin gegangen"), Arrays.asList(
                texts(theory, R.id.verb1_1_text_view).get(0), texts(theory, R.id.verb1_2_text_view).get(0),
                texts(theory, R.id.verb1_3_text_view).get(0)));
        assertEquals("geht", texts(theory, R.id.verb3_1_text_view).get(0));
        assertEquals("sind gegangen", texts(theory, R.id.verb6_3_text_view).get(0));
    }

    @Test
    public void verbSpinnerAndTheoryPagesFollowEachOther() {
        ContentActivity activity = gehen();
        ViewPager pages = activity.verbFragment.getView().findViewById(R.id.content_view_pager);

        // Moving the spinner to position 1 must turn the theory pager to page 1. The next steps
        // check the other direction.
        activity.mVerbSpinner.setSelection(1);
        assertEquals(1, pages.getCurrentItem());

        pages.setCurrentItem(0);
        assertEquals(0, activity.mVerbSpinner.getSelectedItemPosition());
        // The outer pager stays on page 0 while the verb spinner and theory pages change.
        assertEquals(0, activity.mViewPager.getCurrentItem());
    }

    @Test
    public void sentencePlaySpeaksTheGermanTextAndStopEndsIt() {
        // German is registered before the screen is opened. The play button is then expected
        // visible, unlike in the tests where German is not registered.
        ShadowTextToSpeech.addLanguageAvailability(Locale.GERMAN);
        ContentActivity activity = gehen();
        // the lesson's own item for the first example, shown as its theory page shows it
        View sentence = activity.verbData.getSentenceItems("Sentences").get(3).getView();
        // The speech check is answered after the item view is obtained and before the play
        // button's visibility is read.
        Screens.answerSpeechCheck();
        View play = sentence.findViewById(R.id.playButton);
        View stop = sentence.findViewById(R.id.stopButton);
        assertEquals(View.VISIBLE, play.getVisibility());

        play.performClick();
        // The stop button is not shown at the moment of the click, so the test keeps running tasks
        // until it appears.
        Screens.runUntilVisible(stop);
        assertEquals("Ich gehe nach Hause.", Screens.speech().getLastSpokenText());
        assertEquals(View.GONE, play.getVisibility());

        stop.performClick();
        assertTrue(Screens.speech().isStopped());
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals(View.GONE, stop.getVisibility());
    }

    @Test
    public void exerciseSpinnerOpensAGroupPagedWithPreviousAndNext() {
        ContentActivity activity = gehen();
        ViewPager groups = activity.exerciseFragment.getView().findViewById(R.id.content_view_pager);
        // Collects every spinner label so that the position of "Choose the correct answer" is
        // found rather than assumed.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < activity.mExerciseSpinner.getCount(); i++) {
            names.add((String) activity.mExerciseSpinner.getItemAtPosition(i));
        }
        assertTrue(names.containsAll(Arrays.asList("Type the missing word", "Choose the correct answer")));

        int pick = names.indexOf("Choose the correct answer");
        activity.mExerciseSpinner.setSelection(pick);
        // Choosing an exercise switches the outer pager to page 1, the exercises, and turns the
        // group pager to the same position as the spinner.
        assertEquals(1, activity.mViewPager.getCurrentItem());
        assertEquals(pick, groups.getCurrentItem());

        // This group is the one holding answer buttons. It pages its three items with previous and
        // next.
        View group = pageWith(groups, R.id.answer1Button);
        ViewPager items = group.findViewById(R.id.contentViewPager);
        View previous = group.findViewById(R.id.prevPageButton);
        View next = group.findViewById(R.id.nextPageButton);
        assertEquals(3, items.getAdapter().getCount());
        // Previous is hidden on item 0. After two clicks on next, item 2 is the last of three, so
        // next hides. Going back to item 1 shows it again.
        assertEquals(View.INVISIBLE, previous.getVisibility());
        next.performClick();
        assertEquals(1, items.getCurrentItem());
        assertEquals(View.VISIBLE, previous.getVisibility());
        next.performClick();
        assertEquals(View.INVISIBLE, next.getVisibility());
        previous.performClick();
        assertEquals(1, items.getCurrentItem());
        assertEquals(View.VISIBLE, next.getVisibility());
    }

    @Test
    public void lessonExercisesCheckTheirAnswers() {
        ContentActivity activity = gehen();
        ViewPager groups = activity.exerciseFragment.getView().findViewById(R.id.content_view_pager);

        // typed word
        View typed = pageWith(groups, R.id.checkAnswerButton);
        EditText answer = typed.findViewById(R.id.answerEditText);
        Button check = typed.findViewById(R.id.checkAnswerButton);
        // A wrong word shows the Incorrect toast and the incorrect background. The right word then
        // replaces both with their correct versions.
        answer.setText("gehst");
        check.performClick();
        assertEquals("Incorrect", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.background_button_incorrect, shadowOf(check.getBackground()).getCreatedFromResId());
        answer.setText("gehe");
        check.performClick();
        assertEquals("Correct!", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.background_button_correct, shadowOf(check.getBackground()).getCreatedFromResId());

        // three buttons: part 1 offers gehst, gehe, geht
        View card = (View) Screens.findAll(pageWith(groups, R.id.answer1Button), R.id.answer1Button).get(0).getParent();
        // In this card answer1 reads "gehst" and answer2 reads "gehe", the right form.
        Button first = card.findViewById(R.id.answer1Button);
        Button right = card.findViewById(R.id.answer2Button);
        right.performClick();
        assertEquals(R.drawable.background_button_correct, shadowOf(right.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.background_button_incorrect, shadowOf(first.getBackground()).getCreatedFromResId());
        // Runs of spaces are collapsed before comparing, so the check does not depend on the
        // spacing left around the filled gap.
        assertEquals("Ich gehe nach Hause.", ((TextView) card.findViewById(R.id.questionTextView)).getText().toString().replaceAll(" +", " "));
        // After one answer, both buttons lose their listeners, so the card cannot be answered
        // again.
        assertFalse(first.hasOnClickListeners());
        assertFalse(right.hasOnClickListeners());

        // third form: the asked form of geht / ging / ist gegangen, typed in capitals
        LinearLayout forms = pageWith(groups, R.id.exerciseContainerLinearLayout).findViewById(R.id.exerciseContainerLinearLayout);
        EditText form = null;
        List<String> asked = new ArrayList<>(Arrays.asList("geht", "ging", "ist gegangen"));
        // The container holds TextViews for the forms it shows and one EditText for the asked
        // form. Removing every shown text from the three forms leaves the asked one. For example,
        // if "geht" and "ist gegangen" are shown, "ging" remains.
        for (int i = 0; i < forms.getChildCount(); i++) {
            if (forms.getChildAt(i) instanceof EditText) {
                form = (EditText) forms.getChildAt(i);
            } else {
                asked.remove(((TextView) forms.getChildAt(i)).getText().toString());
            }
        }
        // Only the text is set and no button is clicked, so the check runs on input. Typing in
        // capitals must still count as correct.
        form.setText(asked.get(0).toUpperCase());
        assertEquals("Correct!", ShadowToast.getTextOfLatestToast());
        // After a correct answer the field becomes a TextView. The three forms then sit at
        // children 1, 3 and 5 of the six.
        assertEquals(6, forms.getChildCount());
        assertEquals(Arrays.asList("geht", "ging", "ist gegangen"), Arrays.asList(
                ((TextView) forms.getChildAt(1)).getText().toString(), ((TextView) forms.getChildAt(3)).getText().toString(),
                ((TextView) forms.getChildAt(5)).getText().toString()));
    }

    @Test
    public void unknownVerbClosesTheScreen() {
        // Only create() is run: the activity must already be finishing for an id it cannot find.
        ContentActivity activity = open(999).create().get();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreatedScreenKeepsItsVerb() {
        // Verb id 2 is "essen". The title and lesson number must both survive recreate().
        ActivityController<ContentActivity> controller = open(2).setup();
        Screens.idle();

        controller.recreate();
        Screens.idle();

        assertEquals("essen", controller.get().getSupportActionBar().getTitle());
        assertEquals(2, controller.get().verbData.getLessonNumber());
    }
}
