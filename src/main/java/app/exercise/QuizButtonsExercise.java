/*
 * Shows a three-option quiz question, with the options set as button texts. getView fills the
 * header, the HTML-styled question and the buttons, then gives each button a click handler. Any
 * click grades all three buttons by comparing each button's displayed text with correctAnswer and
 * colours them correct or incorrect. It calls onCorrectAnswer or onWrongAnswer for the clicked
 * button only, then removes all three listeners so only the first click counts.
 */
package app.exercise;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import pl.misator.android.germanirregularverbs.free.R;
import pl.misator.android.germanirregularverbs.utils.HtmlUtils;

/**
 * 3 buttons with options.
 */
public abstract class QuizButtonsExercise extends ExerciseView {

    private String question;
    private String header;
    private String answer1Text;
    private String answer2Text;
    private String answer3Text;
    private Button answer1Button;
    private Button answer2Button;
    private Button answer3Button;
    /**
     * Must equal one option's text exactly for any button to be graded correct; if none matches,
     * every click reports a wrong answer.
     */
    private String correctAnswer;

    public QuizButtonsExercise(Context context, AttributeSet attrs, String question, String header, String answer1Text, String answer2Text, String answer3Text, String correctAnswer) {
        super(context, attrs);

        this.question = question;
        this.header = header;
        this.answer1Text = answer1Text;
        this.answer2Text = answer2Text;
        this.answer3Text = answer3Text;
        this.correctAnswer = correctAnswer;
    }

    /**
     * Runs once, when the clicked button's text equals correctAnswer.
     */
    public abstract void onCorrectAnswer();

    /**
     * Checks if selected button contains correct answer.
     *
     * @param answerTextView answer text of the button (not used)
     * @param selectedAnswer selected answer
     * @return {@code true} if answer is correct, otherwise {@code false}
     */
    protected boolean isCorrect(String selectedAnswer, String answerTextView) {
        // Exact, case-sensitive string match on selectedAnswer alone.
        if (selectedAnswer.equals(this.correctAnswer)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs once, when the clicked button's text differs from correctAnswer.
     */
    public abstract void onWrongAnswer();

    @Override
    public View getView() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.exercise_quiz_buttons, null);

        // Set text
        TextView headerTextView = view.findViewById(R.id.quizHeaderTextView);
        // The header is set as plain text, unlike the question, which goes through HtmlUtils.
        headerTextView.setText(header);
        TextView questionTextView = view.findViewById(R.id.questionTextView);
        questionTextView.setText(HtmlUtils.toStyledHtml(question));
        answer1Button = view.findViewById(R.id.answer1Button);
        // Options are set as plain strings, so getText in the handlers yields this text for the
        // comparison.
        answer1Button.setText(answer1Text);
        answer2Button = view.findViewById(R.id.answer2Button);
        answer2Button.setText(answer2Text);
        answer3Button = view.findViewById(R.id.answer3Button);
        answer3Button.setText(answer3Text);

        // Grades and reports the clicked first button, then colours the other two without
        // callbacks.
        answer1Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (isCorrect(answer1Button.getText().toString(), answer1Text)) {
                    answer1Button.setBackgroundResource(R.drawable.background_button_correct);
                    onCorrectAnswer();
                } else {
                    answer1Button.setBackgroundResource(R.drawable.background_button_incorrect);
                    onWrongAnswer();
                }
                if (isCorrect(answer2Button.getText().toString(), answer2Text)) {
                    answer2Button.setBackgroundResource(R.drawable.background_button_correct);
                } else {
                    answer2Button.setBackgroundResource(R.drawable.background_button_incorrect);
                }
                if (isCorrect(answer3Button.getText().toString(), answer3Text)) {
                    answer3Button.setBackgroundResource(R.drawable.background_button_correct);
                } else {
                    answer3Button.setBackgroundResource(R.drawable.background_button_incorrect);
                }
                // Clearing every listener locks the exercise after the first answer.
                answer1Button.setOnClickListener(null);
                answer2Button.setOnClickListener(null);
                answer3Button.setOnClickListener(null);
            }
        });
        // Same grading, with the callbacks tied to the second button.
        answer2Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (isCorrect(answer1Button.getText().toString(), answer1Text)) {
                    answer1Button.setBackgroundResource(R.drawable.background_button_correct);
                } else {
                    answer1Button.setBackgroundResource(R.drawable.background_button_incorrect);
                }
                if (isCorrect(answer2Button.getText().toString(), answer2Text)) {
                    answer2Button.setBackgroundResource(R.drawable.background_button_correct);
                    onCorrectAnswer();
                } else {
                    answer2Button.setBackgroundResource(R.drawable.background_button_incorrect);
                    onWrongAnswer();
                }
                if (isCorrect(answer3Button.getText().toString(), answer3Text)) {
                    answer3Button.setBackgroundResource(R.drawable.background_button_correct);
                } else {
                    answer3Button.setBackgroundResource(R.drawable.background_button_incorrect);
                }
                answer1Button.setOnClickListener(null);
                answer2Button.setOnClickListener(null);
                answer3Button.setOnClickListener(null);
            }
        });
        // Same grading, with the callbacks tied to the third button.
        answer3Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (isCorrect(answer1Button.getText().toString(), answer1Text)) {
                    answer1Button.setBackgroundResource(R.drawable.background_button_correct);
                } else {
                    answer1Button.setBackgroundResource(R.drawable.background_button_incorrect);
                }
                if (isCorrect(answer2Button.getText().toString(), answer2Text)) {
                    answer2Button.setBackgroundResource(R.drawable.background_button_correct);
                } else {
                    answer2Button.setBackgroundResource(R.drawable.background_button_incorrect);
                }
                if (isCorrect(answer3Button.getText().toString(), answer3Text)) {
                    answer3Button.setBackgroundResource(R.drawable.background_button_correct);
                    onCorrectAnswer();
                } else {
                    answer3Button.setBackgroundResource(R.drawable.background_button_incorrect);
                    onWrongAnswer();
                }
                answer1Button.setOnClickListener(null);
                answer2Button.setOnClickListener(null);
                answer3Button.setOnClickListener(null);
            }
        });

        return view;
    }
}
