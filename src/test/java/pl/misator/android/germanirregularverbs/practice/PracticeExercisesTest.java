/*
 * Robolectric tests that answer each practice exercise against the seeded database. setUp marks
 * every exercise as due, and each test opens one exercise through PracticeActivityTest.openMenu().
 * It then picks a level and, where asked, a part, with Screens.idle after each step. query() looks
 * up the right answer for what is on screen, and button() and options() find and check the answer
 * buttons. The loops end when the card's first child is the "No more verbs" placeholder.
 */
package pl.misator.android.germanirregularverbs.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.verbs2.VerbDatabase;
import pl.misator.android.germanirregularverbs.Screens;
import pl.misator.android.germanirregularverbs.free.R;

@RunWith(RobolectricTestRunner.class)
public class PracticeExercisesTest {

    /**
     * The database is set in setUp and the activity in open(); each open() replaces the activity.
     */
    private VerbDatabase database;
    private PracticeActivity activity;

    @Before
    public void setUp() throws Exception {
        Screens.newProcess();
        database = Screens.database();
        // installed a while ago: every exercise is due
        database.getWritableDatabase().execSQL("UPDATE exercise SET refreshed_at = ?", new Object[] {"2000-01-01 00:00"});
    }

    private void open(int button) {
        activity = PracticeActivityTest.openMenu().get();
        activity.findViewById(button).performClick();
        Screens.idle();
    }

    private void select(int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        Screens.idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void next() {
        activity.findViewById(R.id.nextPracticePageButton).performClick();
        Screens.idle();
    }

    private boolean noMoreVerbs() {
        View card = ((FrameLayout) activity.findViewById(R.id.practiceFrameLayout)).getChildAt(0);
        return card instanceof TextView && ((TextView) card).getText().toString().equals("No more verbs");
    }

    /**
     * The value passes through Html.fromHtml, so any markup stored with it is reduced to text
     * before it is compared with what a view shows.
     */
    private String query(String sql, String... args) {
        return Html.fromHtml(Screens.value(database, sql, (Object[]) args)).toString();
    }

    /**
     * Fails the test if no answer button carries the label.
     */
    private Button button(String label) {
        for (int id : new int[] {R.id.answer1Button, R.id.answer2Button, R.id.answer3Button}) {
            Button button = activity.findViewById(id);
            if (button.getText().toString().equals(label)) {
                return button;
            }
        }
        throw new AssertionError("no button " + label);
    }

    /** The three answer texts, which must be distinct and hold the right one. */
    private List<String> options(String answer) {
        List<String> options = Arrays.asList(text(R.id.answer1Button), text(R.id.answer2Button), text(R.id.answer3Button));
        // The set has three members only when the labels are distinct, and the list itself is the
        // failure message.
        assertEquals(options.toString(), 3, new HashSet<>(options).size());
        assertTrue(options.contains(answer));
        return options;
    }

    @Test
    public void selectTheCorrectAnswerMovesEachExerciseAlongItsLevels() {
        // Every part 2 exercise starts at level 2. The part 2 checks below expect two stars and a
        // drop to level 1.
        database.getWritableDatabase().execSQL("UPDATE exercise SET answer_level = ? WHERE part = ?", new Object[] {2, 2});
        open(R.id.selectCorrectAnswerButton);
        select(R.id.practiceLevelSpinner, 1);
        select(R.id.practicePartSpinner, 1);

        // every due A1 Präsens card answered right, then nothing is left
        List<String> answered = new ArrayList<>();
        while (!noMoreVerbs()) {
            // The card is matched to its row by the translation shown (str06) among type 2
            // exercises. str10 then gives the label of the right button.
            String id = query("SELECT id FROM exercise WHERE type = 2 AND str06 = ?", text(R.id.translationTextView));
            assertEquals("part :1", text(R.id.exercisePartTextView));
            button(query("SELECT str10 FROM exercise WHERE id = ?", id)).performClick();
            answered.add(id);
            assertEquals(String.valueOf(answered.size()), text(R.id.correctAnswersCounterTextView));
            next();
        }
        // Four A1 Präsens cards were due. Each one rose from level 0 to 1 and was rescheduled 15
        // minutes ahead.
        assertEquals(4, answered.size());
        for (String id : answered) {
            assertEquals("1", query("SELECT answer_level FROM exercise WHERE id = ?", id));
            Screens.assertMinutesFromNow(query("SELECT refreshed_at FROM exercise WHERE id = ?", id), 15);
        }

        // a new tense restarts the counters; a wrong answer lowers the card's level
        select(R.id.practicePartSpinner, 2);
        assertEquals("0", text(R.id.correctAnswersCounterTextView));
        assertEquals("part :2", text(R.id.exercisePartTextView));
        ImageView stars = activity.findViewById(R.id.starsLevelImageView);
        assertEquals(R.drawable.ic_stars2, shadowOf(stars.getDrawable()).getCreatedFromResId());
        String id = query("SELECT id FROM exercise WHERE type = 2 AND str06 = ?", text(R.id.translationTextView));
        String right = query("SELECT str10 FROM exercise WHERE id = ?", id);
        for (String label : options(right)) {
            if (!label.equals(right)) {
                button(label).performClick();
                break;
            }
        }
        assertEquals("1", text(R.id.wrongAnswersCounterTextView));
        assertEquals("1", query("SELECT answer_level FROM exercise WHERE id = ?", id));
    }

    @Test
    public void thirdFormAcceptsTheAskedFormTyped() {
        open(R.id.inputCorrectThirdFormButton);
        select(R.id.practiceLevelSpinner, 1);
        // Part 3 asks for the perfekt. The expected text is the third person perfekt form from the
        // theory table for the verb on screen.
        select(R.id.practicePartSpinner, 3);

        String perfekt = query("SELECT t.declination_3p_past_tense_perfekt_de FROM theory t JOIN verb v ON v.id = t.verb_id WHERE v.verb = ?",
                text(R.id.mainVerbTextView));
        LinearLayout forms = activity.findViewById(R.id.exerciseContainerLinearLayout);
        // The asked field is child 5 of the container. Setting its text alone must be accepted,
        // after which the field is replaced by a TextView.
        EditText input = (EditText) forms.getChildAt(5);
        input.setText(perfekt);

        assertEquals("Correct!", ShadowToast.getTextOfLatestToast());
        assertEquals(perfekt, ((TextView) forms.getChildAt(5)).getText().toString());
        assertFalse(forms.getChildAt(5) instanceof EditText);
    }

    @Test
    public void translateToGermanShowsEachVerbOfTheLevelOnce() {
        open(R.id.translateToGermanButton);
        select(R.id.practiceLevelSpinner, 1);

        List<String> asked = new ArrayList<>();
        while (!noMoreVerbs()) {
            assertEquals("Translate to German", text(R.id.quizHeaderTextView));
            // The verb is found back from the translation on screen, so each card can be answered
            // without knowing the order in advance.
            String answer = query("SELECT verb FROM verb WHERE translation = ?", text(R.id.questionTextView));
            options(answer);
            button(answer).performClick();
            asked.add(answer);
            next();
        }
        // The set and the size together show that the four A1 verbs each came up exactly once, and
        // the counter matches at 4.
        assertEquals(new HashSet<>(Arrays.asList("gehen", "essen", "verbringen", "verraten")), new HashSet<>(asked));
        assertEquals(4, asked.size());
        assertEquals("4", text(R.id.correctAnswersCounterTextView));
    }

    @Test
    public void translateToMyLanguageCountsAWrongAnswer() {
        open(R.id.translateToMyLanguageButton);
        select(R.id.practiceLevelSpinner, 1);

        String answer = query("SELECT translation FROM verb WHERE verb = ?", text(R.id.questionTextView));
        for (String label : options(answer)) {
            if (!label.equals(answer)) {
                button(label).performClick();
                break;
            }
        }
        assertEquals("1", text(R.id.wrongAnswersCounterTextView));
        // After a wrong choice the right button is marked correct.
        assertEquals(R.drawable.background_button_correct, shadowOf(button(answer).getBackground()).getCreatedFromResId());
    }

    @Test
    public void auxiliaryVerbIsTheVerbsOwn() {
        open(R.id.insertCorrectAuxiliaryVerbButton);
        select(R.id.practiceLevelSpinner, 1);

        // The options come in this fixed order. Clicking the verb's own help_verb counts one right
        // answer and no wrong one.
        assertEquals(Arrays.asList("sein", "haben", "haben/sein"), options("haben"));
        button(query("SELECT help_verb FROM verb WHERE verb = ?", text(R.id.questionTextView))).performClick();
        assertEquals("1", text(R.id.correctAnswersCounterTextView));
        assertEquals("0", text(R.id.wrongAnswersCounterTextView));
    }

    /**
     * Index 0 is never read, because tense 1 uses "present_tense". Tense 2 maps to the imperfekt
     * and tense 3 to the perfekt, so person 3 with tense 3 gives
     * declination_3p_past_tense_perfekt_de.
     */
    private static final String[] TENSES = {"present", "past_tense_imperfekt", "past_tense_perfekt"};

    @Test
    public void conjugationTableCountsAllFormsRightOrTheAnswersShown() {
        open(R.id.putTheCorrectVerbFormsButton);
        select(R.id.practiceLevelSpinner, 1);

        View table = ((ViewGroup) activity.findViewById(R.id.practiceFrameLayout)).getChildAt(0);
        String verb = text(R.id.quizHeaderTextView);
        for (int person = 1; person <= 6; person++) {
            for (int tense = 1; tense <= 3; tense++) {
                // The id is looked up by name, for example verb3_2_edit_text for person 3 and
                // tense 2. Only visible cells are filled.
                EditText cell = table.findViewById(activity.getResources().getIdentifier(
                        "verb" + person + "_" + tense + "_edit_text", "id", activity.getPackageName()));
                if (cell.getVisibility() == View.VISIBLE) {
                    String column = "declination_" + person + "p_" + (tense == 1 ? "present_tense" : TENSES[tense - 1]) + "_de";
                    cell.setText(query("SELECT t." + column + " FROM theory t JOIN verb v ON v.id = t.verb_id WHERE v.verb = ?", verb));
                }
            }
        }
        // With every visible form right, the table counts one correct answer without any button
        // being pressed.
        assertEquals("1", text(R.id.correctAnswersCounterTextView));

        next();
        // Showing the answers on the next card counts as one wrong answer.
        activity.findViewById(R.id.showCorrectAnswers).performClick();
        assertEquals("1", text(R.id.wrongAnswersCounterTextView));
    }

    @Test
    public void scatteredSentenceIsBuiltFromItsWordsInOrder() {
        open(R.id.scatteredSentencesButton);
        select(R.id.practiceLevelSpinner, 1);

        assertEquals("A1", query("SELECT v.level FROM theory_sentence s JOIN verb v ON v.id = s.verb_id WHERE s.sentence_en = ?",
                text(R.id.translationTextView)));
        ViewGroup words = activity.findViewById(R.id.questionContainer);
        // The words are taken in the order of the answer text. For each word the first matching
        // button is tapped, skipping child 0 of the container. A word with no button fails with
        // that word as the message.
        for (String word : text(R.id.answerTextView).split(" ")) {
            Button tapped = null;
            for (int i = 1; i < words.getChildCount() && tapped == null; i++) {
                if (((Button) words.getChildAt(i)).getText().toString().equals(word)) {
                    tapped = (Button) words.getChildAt(i);
                }
            }
            assertNotNull(word, tapped);
            tapped.performClick();
        }
        assertEquals("1", text(R.id.correctAnswersCounterTextView));
        // Building the whole sentence counts one right answer and leaves the answer text visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.answerTextView).getVisibility());

        next();
        // Showing the answer on the next sentence counts as one wrong answer.
        activity.findViewById(R.id.showCorrectAnswerButton).performClick();
        assertEquals("1", text(R.id.wrongAnswersCounterTextView));
    }
}
