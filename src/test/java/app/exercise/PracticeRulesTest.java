/*
 * Robolectric tests of two practice screens, each driven through its real view. The conjugation
 * table accepts a cell only on its exact form and reports completion once. The scattered-sentence
 * view accepts words only in sentence order. Anonymous subclasses count the completion and
 * show-answer callbacks in fields the assertions read.
 */
package app.exercise;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.verbs2.VerbDatabase;
import pl.misator.android.germanirregularverbs.free.R;

@RunWith(RobolectricTestRunner.class)
public class PracticeRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new test instance for each test method, so both counters start at zero in
     * every test.
     */
    private int correct;
    private int shown;

    @Test
    public void conjugationCellsNeedTheExactFormAndCountOnce() throws Exception {
        ConjugationExercise exercise = new ConjugationExercise(context, null, new VerbDatabase(context).getVerb(1), "") {
            @Override public void showAnswers() { shown++; }
            @Override public void onAllCorrect() { correct++; }
        };
        View table = exercise.getView();
        // The forms are listed row by row: six persons times the three tenses. A cell maps to the
        // ids verbN_M with N = cell / 3 + 1 and M = cell % 3 + 1; cell 4, for example, is verb2_2,
        // "gingst".
        String[] forms = {"gehe", "ging", "bin gegangen", "gehst", "gingst", "bist gegangen", "geht", "ging", "ist gegangen",
                "gehen", "gingen", "sind gegangen", "geht", "gingt", "seid gegangen", "gehen", "gingen", "sind gegangen"};
        for (int cell = 0; cell < 18; cell++) {
            String name = "verb" + (cell / 3 + 1) + "_" + (cell % 3 + 1);
            EditText input = table.findViewById(context.getResources().getIdentifier(name + "_edit_text", "id", context.getPackageName()));
            TextView text = table.findViewById(context.getResources().getIdentifier(name + "_text_view", "id", context.getPackageName()));
            // Only cells with a visible input are typed. Every cell, typed or pre-filled, must end
            // up showing its exact form in the text view.
            if (input.getVisibility() == View.VISIBLE) {
                // An uppercase form and a form with a trailing space both keep the input open and
                // count nothing; only the exact text hides it.
                input.setText(forms[cell].toUpperCase());
                input.setText(forms[cell] + " ");
                assertEquals(View.VISIBLE, input.getVisibility());
                assertEquals(0, correct);
                input.setText(forms[cell]);
                assertEquals(View.GONE, input.getVisibility());
            }
            assertEquals(forms[cell], text.getText().toString());
        }
        // All eighteen cells together trigger onAllCorrect exactly once, not once per cell.
        assertEquals(1, correct);

        // Once the table is complete, the show-answers button does not reach showAnswers.
        table.findViewById(R.id.showCorrectAnswers).performClick();
        assertEquals(0, shown);
    }

    private ViewGroup answer;
    private ViewGroup question;

    /**
     * The lookup searches the question side before the answer side and starts each at child 1, so
     * child 0 is never tapped. It throws when the word is on neither side, so a missing word fails
     * the test.
     */
    private void tap(String word) {
        for (ViewGroup side : new ViewGroup[] {question, answer}) {
            for (int i = 1; i < side.getChildCount(); i++) {
                if (((Button) side.getChildAt(i)).getText().toString().equals(word)) {
                    side.getChildAt(i).performClick();
                    return;
                }
            }
        }
        throw new AssertionError(word);
    }

    @Test
    public void sentenceWordsMustBePlacedInOrder() {
        View view = new ScatteredSentencesView(context, null,
                new ScatteredSentencesView.Sentence("Ich <b>gehe</b> nach Hause.", "I go home."), "") {
            @Override public void onCompleted() { correct++; }
            @Override public void onShowCorrectAnswer() { shown++; }
        }.getView();
        answer = view.findViewById(R.id.answerContainer);
        question = view.findViewById(R.id.questionContainer);
        // Child 0 plus the four words. The bold markup around gehe is not part of a word, since
        // tapping "gehe" finds it.
        assertEquals(5, question.getChildCount());

        // Tapping a word out of order turns the answer area red. Tapping it again, now on the
        // answer side, moves it back, leaving only child 0 there.
        tap("nach");
        assertEquals(R.drawable.background_rectangle_rounded_2_red, shadowOf(answer.getBackground()).getCreatedFromResId());
        tap("nach");
        assertEquals(1, answer.getChildCount());
        tap("Ich");
        tap("gehe");
        // Correct order turns the area green, but completion comes only with the last word.
        // Completion then hides the question, shows the translation and does not count as a shown
        // answer.
        assertEquals(R.drawable.background_rectangle_rounded_2_green, shadowOf(answer.getBackground()).getCreatedFromResId());
        tap("nach");
        assertEquals(0, correct);
        tap("Hause.");
        assertEquals(1, correct);
        assertEquals(View.GONE, question.getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.translationTextView).getVisibility());
        assertEquals(0, shown);
    }
}
