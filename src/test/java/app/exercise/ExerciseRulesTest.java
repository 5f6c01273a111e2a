/*
 * Robolectric tests of how exercises judge answers and build their screens. Button exercises must
 * fill one or two gaps with the exact text, a typed word must match exactly, and ThirdFormExercise
 * must replace only the asked tense with an input. The ThirdFormExercise tests read the seeded
 * verb with id 1 from the app's database, and that verb is gehen.
 */
package app.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.verbs2.VerbDatabase;
import app.verbs2.VerbLesson;
import pl.misator.android.germanirregularverbs.free.R;

@RunWith(RobolectricTestRunner.class)
public class ExerciseRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Only the prefix, middle, suffix and correct text vary between cases; every other argument is
     * the same. The overridden callbacks do nothing, so checkAnswer can be called repeatedly with
     * no outcome side effects.
     */
    private OneWordButtonsExercise buttons(String prefix, String middle, String suffix, String correct) {
        return new OneWordButtonsExercise(context, null, 0, 1, "1", "_____", "_____", prefix, middle, suffix,
                "", "a", "b", "c", correct) {
            @Override public void onCorrectAnswer() {}
            @Override public void onWrongAnswer() {}
        };
    }

    /**
     * Runs of spaces are collapsed and the ends trimmed, so assertions don't depend on padding
     * around filled gaps. For example, "Ich  gehe nach Hause. " becomes "Ich gehe nach Hause.".
     */
    private static String shown(TextView view) {
        return view.getText().toString().replaceAll(" +", " ").trim();
    }

    @Test
    public void buttonAnswerFillsOneOrTwoGapsAndMatchesExactly() {
        TextView question = new TextView(context);

        OneWordButtonsExercise one = buttons("Ich", "", "nach Hause.", "gehe");
        assertTrue(one.checkAnswer(question, "gehe"));
        assertEquals("Ich gehe nach Hause.", shown(question));
        // A wrong answer differing only in case is rejected, and the question keeps the sentence
        // filled in by the earlier correct answer.
        assertFalse(one.checkAnswer(question, "Gehe"));
        assertEquals("Ich gehe nach Hause.", shown(question));

        // The answer "ist, gegangen" is split at ", ", and the two parts fill the gaps on either
        // side of the middle text. This gives "Sie ist zur Schule gegangen ." with a space before
        // the suffix, and the same words without the space after the comma fail.
        OneWordButtonsExercise two = buttons("Sie", "zur Schule", ".", "ist, gegangen");
        assertTrue(two.checkAnswer(question, "ist, gegangen"));
        assertEquals("Sie ist zur Schule gegangen .", shown(question));
        assertFalse(two.checkAnswer(question, "ist,gegangen"));
    }

    @Test
    public void typedWordMustMatchExactly() {
        OneWordInputExercise exercise = new OneWordInputExercise(context, null, "1", "_____", "Ich", "nach Hause.", "I go home.", "gehe");
        TextView question = new TextView(context);
        EditText answer = new EditText(context);

        // Wrong case, a trailing space and a shorter word are all rejected. The question text then
        // stays exactly as built, with the blank, so no collapsing is needed there.
        for (String wrong : new String[] {"Gehe", "gehe ", "geh"}) {
            answer.setText(wrong);
            assertFalse(wrong, exercise.checkAnswer(question, answer));
            assertEquals("Ich _____ nach Hause.", question.getText().toString());
        }
        answer.setText("gehe");
        assertTrue(exercise.checkAnswer(question, answer));
        assertEquals("Ich gehe nach Hause.", shown(question));
    }

    /** The container's children after the view is built: labels, shown forms and the input. */
    private static List<String> container(View view) {
        LinearLayout forms = view.findViewById(R.id.exerciseContainerLinearLayout);
        List<String> children = new ArrayList<>();
        for (int i = 0; i < forms.getChildCount(); i++) {
            View child = forms.getChildAt(i);
            // EditText is a TextView, so it has to be tested first; otherwise the input would be
            // read as its typed text.
            children.add(child instanceof EditText ? "[input]" : ((TextView) child).getText().toString());
        }
        return children;
    }

    private View thirdForm(String tense) throws Exception {
        VerbLesson gehen = new VerbDatabase(context).getVerb(1);
        // The empty braces make an anonymous subclass; getView builds the whole exercise screen.
        return new ThirdFormExercise(context, null, gehen, tense) {}.getView();
    }

    @Test
    public void thirdFormAsksTheChosenTense() throws Exception {
        // Only the chosen tense is replaced by the input, and the other forms of gehen stay
        // visible. With "All tenses" the tense varies, so only the presence of an input is
        // checked.
        assertEquals(List.of("Präsens", "[input]", "Imperfekt", "ging", "Perfekt", "ist gegangen"), container(thirdForm("Präsens")));
        assertEquals(List.of("Präsens", "geht", "Imperfekt", "[input]", "Perfekt", "ist gegangen"), container(thirdForm("Imperfekt")));
        assertEquals(List.of("Präsens", "geht", "Imperfekt", "ging", "Perfekt", "[input]"), container(thirdForm("Perfekt")));
        assertTrue(container(thirdForm("All tenses")).contains("[input]"));
    }

    @Test
    public void thirdFormHelpAndLetterButtons() throws Exception {
        View view = thirdForm("Präsens");
        // Each letter button appends its letter to the input, so four clicks in this order give
        // "äöüß".
        view.findViewById(R.id.aeButton).performClick();
        view.findViewById(R.id.oeButton).performClick();
        view.findViewById(R.id.ueButton).performClick();
        view.findViewById(R.id.ssButton).performClick();
        assertEquals("[input]", container(view).get(1));
        EditText input = (EditText) ((LinearLayout) view.findViewById(R.id.exerciseContainerLinearLayout)).getChildAt(1);
        assertEquals("äöüß", input.getText().toString());

        // Help reveals the asked form, shows it in a toast and hides itself, so it can be used
        // once.
        view.findViewById(R.id.helpButton).performClick();
        assertEquals(List.of("Präsens", "geht", "Imperfekt", "ging", "Perfekt", "ist gegangen"), container(view));
        assertEquals("geht", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, view.findViewById(R.id.helpButton).getVisibility());
    }
}
