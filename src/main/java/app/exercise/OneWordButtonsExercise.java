/*
 * Builds a fill-in question with one or two gaps and three answer buttons, from strings passed
 * once to the constructor. getView inflates the layout, shows a star image for the level, and
 * assembles the question from prefix, middle and suffix around the given parts. A click on any
 * button runs checkAnswer for all three texts and colours each button correct or incorrect. It
 * reports the clicked button's outcome through onCorrectAnswer or onWrongAnswer, then detaches
 * every listener so that only the first click counts.
 */
package app.exercise;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import pl.misator.android.germanirregularverbs.free.R;
import pl.misator.android.germanirregularverbs.utils.HtmlUtils;

/**
 * 3 buttons with options.
 */
public abstract class OneWordButtonsExercise extends ExerciseView {

    private String header;
    private String firstPart;
    private String middle;
    private String suffix;
    /**
     * Shown only through the "part :" label in getView.
     */
    private int partNumber = 0;
    private String translation;
    private String answer1Text;
    private String answer2Text;
    private String answer3Text;
    private Button answer1Button;
    private Button answer2Button;
    private Button answer3Button;
    /**
     * Compared verbatim with the clicked button's raw text; commas split it into the fillings for
     * the first and second gap.
     */
    private String correctAnswer;
    private String prefix;
    private String secondPart;
    /**
     * Selects one of eleven star images, for values 0 to 10.
     */
    private int starsLevel=0;

    public OneWordButtonsExercise(Context context, AttributeSet attrs, int starsLevel, int partNumber,String header, String firstPart, String secondPart, String prefix, String middle, String suffix, String translation, String answer1Text, String answer2Text, String answer3Text, String correctAnswer) {
        super(context, attrs);
        this.starsLevel=starsLevel;
        this.partNumber=partNumber;
        this.header = header;
        this.firstPart = firstPart;
        this.secondPart = secondPart;
        this.prefix = prefix;
        this.middle = middle;
        this.suffix = suffix;
        this.translation = translation;
        this.answer1Text = answer1Text;
        this.answer2Text = answer2Text;
        this.answer3Text = answer3Text;
        this.correctAnswer = correctAnswer;
    }

    /**
     * Wraps a non-empty string in single spaces so it stands apart from its neighbours, and
     * returns empty input as an empty string so an unused gap adds no spaces; a null argument
     * throws NullPointerException.
     */
    protected String pad(String str) {
        if (str.length() > 0) {
            return " " + str + " ";
        } else {
            return "";
        }
    }

    /**
     * Joins the fixed pieces around the two padded gaps. Example: prefix "Ich", str1 "habe",
     * middle "es", str2 "gemacht" and suffix "." give "Ich habe es gemacht .". A null prefix,
     * middle or suffix would show up as the text "null".
     */
    protected String formatQuestion(String str1, String str2) {
        return prefix + pad(str1) + middle + pad(str2) + suffix;
    }

    /**
     * Called once per exercise, and only when the clicked button holds the correct answer.
     */
    public abstract void onCorrectAnswer();

    /**
     * Checks if selected button contains correct answer.
     *
     * @param question text view showing the question
     * @param selectedAnswer selected answer
     * @return {@code true} if answer is correct, otherwise {@code false}
     */
    protected boolean checkAnswer(TextView question, String selectedAnswer) {
        // Splits the expected answer at commas to build the filled question. Example: "hat,
        // gemacht" gives "hat" and " gemacht", and both are trimmed and bolded into the first and
        // second gap. Any other count of parts puts only the first part, untrimmed, into the first
        // gap and leaves the second gap empty.
        String[] correctAnswerSplit = correctAnswer.split(",");
        Spanned correctFillings;
        if (correctAnswerSplit.length == 2) {
            correctFillings = HtmlUtils.toStyledHtml(formatQuestion(" <b>" + correctAnswerSplit[0].trim() + "</b> "," <b>" + correctAnswerSplit[1].trim() + "</b> "));
        } else {
            correctFillings = HtmlUtils.toStyledHtml(formatQuestion(" <b>" + correctAnswerSplit[0] + "</b> ",""));
        }
        // Exact, case-sensitive match against the raw answer text, not against the lowercased,
        // comma-spaced text shown on the button.
        if (selectedAnswer.equals(correctAnswer)) {
            question.setText(correctFillings);
            return true;
        } else {
            if (middle.length() > 0) {
                question.setText(formatQuestion(firstPart, secondPart));
            } else question.setText(formatQuestion(firstPart, ""));
            // Both outcomes leave the question showing the correct fillings in bold; only the
            // return value differs.
            question.setText(correctFillings);
            return false;
        }
    }

    /**
     * Called once per exercise, when the clicked button's answer differs from correctAnswer.
     */
    public abstract void onWrongAnswer();

    @Override
    public View getView() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated without a parent, so the caller attaches the returned view.
        View view = layoutInflater.inflate(R.layout.exercise_one_word_buttons, null);

        // Display stars level
        ImageView starsLevelImageView = view.findViewById(R.id.starsLevelImageView);
         // Values outside 0 to 10 match no case and set no image.
         switch(starsLevel){
             case 0:
                 starsLevelImageView.setImageResource(R.drawable.ic_stars0);
                 break;
             case 1:
                 starsLevelImageView.setImageResource(R.drawable.ic_stars1);
                 break;
             case 2:
                 starsLevelImageView.setImageResource(R.drawable.ic_stars2);
                 break;
             case 3:
                 starsLevelImageView.setImageResource(R.drawable.ic_stars3);
                 break;
             case 4:
                 starsLevelImageView.setImageResource(R.drawable.ic_stars4);
                 break;
             case 5:
                 starsLevelImageView.setImageResource(R.drawable.ic_stars5);
                 break;
             case 6:
                 starsLevelImageView.setImageResource(R.drawable.ic_stars6);
                 break;
             case 7:
                 starsLevelImageView.setImageResource(R.drawable.ic_stars7);
                 break;
             case 8:
                 starsLevelImageView.setImageResource(R.drawable.ic_stars8);
                 break;
             case 9:
                 starsLevelImageView.setImageResource(R.drawable.ic_stars9);
                 break;
             case 10:
                 starsLevelImageView.setImageResource(R.drawable.ic_stars10);
                 break;
         }
        // Build question text
        String question;
        // secondPart is used only when there is middle text; without it the question has a single
        // gap followed directly by the suffix.
        if (!middle.isEmpty()) {
            question = formatQuestion(firstPart, secondPart);
        } else {
            question = formatQuestion(firstPart,"");
        }
        // Set text
        TextView headerTextView = view.findViewById(R.id.exerciseHeaderTextView);

        headerTextView.setText(HtmlUtils.toStyledHtml(header));
        TextView partNumberTextView = view.findViewById(R.id.exercisePartTextView);
        // Plain text rather than HTML, so partNumber appears as given.
        partNumberTextView.setText("part :"+partNumber);
        final TextView questionTextView = view.findViewById(R.id.questionTextView);
        questionTextView.setText(HtmlUtils.toStyledHtml(question));
        TextView translationTextView = view.findViewById(R.id.translationTextView);
        translationTextView.setText(HtmlUtils.toStyledHtml(translation));
        answer1Button = view.findViewById(R.id.answer1Button);
        // Displayed lowercased with spaced commas, so "Hat,Gemacht" shows as "hat , gemacht",
        // while grading still uses the raw answer1Text.
        answer1Button.setText(HtmlUtils.toStyledHtml(answer1Text.replace(","," , ").toLowerCase()));
        answer2Button = view.findViewById(R.id.answer2Button);
        answer2Button.setText(HtmlUtils.toStyledHtml(answer2Text.replace(","," , ").toLowerCase()));
        answer3Button = view.findViewById(R.id.answer3Button);
        answer3Button.setText(HtmlUtils.toStyledHtml(answer3Text.replace(","," , ").toLowerCase()));

        // Each of the three handlers grades all three buttons, but only the clicked button
        // triggers onCorrectAnswer or onWrongAnswer; every checkAnswer call also rewrites the
        // question text.
        answer1Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkAnswer(questionTextView, answer1Text)) {
                    answer1Button.setBackgroundResource(R.drawable.background_button_correct);
                    onCorrectAnswer();
                } else {
                    answer1Button.setBackgroundResource(R.drawable.background_button_incorrect);
                    onWrongAnswer();
                }
                if (checkAnswer(questionTextView, answer2Text)) {
                    answer2Button.setBackgroundResource(R.drawable.background_button_correct);
                } else {
                    answer2Button.setBackgroundResource(R.drawable.background_button_incorrect);
                }
                if (checkAnswer(questionTextView, answer3Text)) {
                    answer3Button.setBackgroundResource(R.drawable.background_button_correct);
                } else {
                    answer3Button.setBackgroundResource(R.drawable.background_button_incorrect);
                }
                // Detaching all three listeners makes the exercise answerable once; later clicks
                // do nothing.
                answer1Button.setOnClickListener(null);
                answer2Button.setOnClickListener(null);
                answer3Button.setOnClickListener(null);
            }
        });
        // Same grading as the first handler, with the callbacks tied to the second button.
        answer2Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkAnswer(questionTextView, answer1Text)) {
                    answer1Button.setBackgroundResource(R.drawable.background_button_correct);
                } else {
                    answer1Button.setBackgroundResource(R.drawable.background_button_incorrect);
                }
                if (checkAnswer(questionTextView, answer2Text)) {
                    answer2Button.setBackgroundResource(R.drawable.background_button_correct);
                    onCorrectAnswer();
                } else {
                    answer2Button.setBackgroundResource(R.drawable.background_button_incorrect);
                    onWrongAnswer();
                }
                if (checkAnswer(questionTextView, answer3Text)) {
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
            public void onClick(View v) {
                if (checkAnswer(questionTextView, answer1Text)) {
                    answer1Button.setBackgroundResource(R.drawable.background_button_correct);
                } else {
                    answer1Button.setBackgroundResource(R.drawable.background_button_incorrect);
                }
                if (checkAnswer(questionTextView, answer2Text)) {
                    answer2Button.setBackgroundResource(R.drawable.background_button_correct);
                } else {
                    answer2Button.setBackgroundResource(R.drawable.background_button_incorrect);
                }
                if (checkAnswer(questionTextView, answer3Text)) {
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
