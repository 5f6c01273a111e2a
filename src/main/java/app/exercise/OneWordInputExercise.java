/*
 * Shows a single-gap question with a text field and a check button, built from strings given to
 * the constructor. getView displays the question and wires the button. Each press runs
 * checkAnswer, which toasts the result and rewrites the question text, and the handler then
 * colours the button. The button stays active, so the user can edit the text and check again.
 */
package app.exercise;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import pl.misator.android.germanirregularverbs.free.R;
import pl.misator.android.germanirregularverbs.utils.HtmlUtils;

public class OneWordInputExercise extends ExerciseView {

    private String header;
    private String question;
    private String prefix;
    private String suffix;
    private String translation;
    /**
     * Expected input, compared exactly and case-sensitively with the field's full text, spaces
     * included.
     */
    private String answer;

    public OneWordInputExercise(Context context, AttributeSet attrs, String header, String question, String prefix, String suffix, String translation, String answer) {
        super(context, attrs);

        this.header = header;
        this.question = question;
        this.prefix = prefix;
        this.suffix = suffix;
        this.translation = translation;
        this.answer = answer;
    }

    /**
     * Example: prefix "Er", str "geht" and suffix "." give "Er geht .". An empty str adds no gap
     * spaces.
     */
    protected String formatWord(String str) {
        return prefix + pad(str) + suffix;
    }

    protected boolean checkAnswer(TextView questionTextView, EditText editText) {
        String answer = editText.getText().toString();
        // There is no trimming or case folding, so "Geht" or "geht " counts as wrong when answer
        // is "geht".
        if (answer.equals(this.answer)) {
            Toast.makeText(context, R.string.correct, Toast.LENGTH_SHORT).show();
            // A correct answer is shown in bold inside the gap.
            questionTextView.setText(HtmlUtils.toStyledHtml(formatWord(" <b>" + answer + "</b> ")));
            return true;
        } else {
            Toast.makeText(context, R.string.incorrect, Toast.LENGTH_SHORT).show();
            // A wrong answer puts back the unfilled question, styled as getView shows it.
            questionTextView.setText(HtmlUtils.toStyledHtml(formatWord(question)));
            return false;
        }
    }

    protected String pad(String str) {
        if (str.length() > 0) {
            return " " + str + " ";
        } else {
            return "";
        }
    }

    @Override
    public View getView() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.exercise_one_word_input, null);

        String str = formatWord(question);

        TextView headerTextView = view.findViewById(R.id.exerciseHeaderTextView);
        headerTextView.setText(HtmlUtils.toStyledHtml(header));
        final TextView questionTextView = view.findViewById(R.id.questionTextView);
        questionTextView.setText(HtmlUtils.toStyledHtml(str));
        TextView translationTextView = view.findViewById(R.id.translationTextView);
        translationTextView.setText(HtmlUtils.toStyledHtml(translation));
        final EditText editText = view.findViewById(R.id.answerEditText);
        final Button checkAnswerButton = view.findViewById(R.id.checkAnswerButton);
        checkAnswerButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkAnswer(questionTextView, editText)) {
                    checkAnswerButton.setBackgroundResource(R.drawable.background_button_correct);
                } else {
                    checkAnswerButton.setBackgroundResource(R.drawable.background_button_incorrect);
                }
                // Drops focus after each check; the field keeps its text for another attempt.
                editText.clearFocus();
            }
        });

        return view;
    }
}
