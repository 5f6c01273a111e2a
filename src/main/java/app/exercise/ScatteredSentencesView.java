/*
 * Runs a word-ordering exercise. The plain-text sentence is split on spaces into shuffled word
 * buttons, and the learner taps them to move them between a question area and an answer area.
 * getView builds the layout and the buttons, then calls refreshQuestion and refreshAnswer. Each of
 * these rebuilds its container from its button list and attaches listeners that move a tapped
 * button to the other list and rerun both. refreshAnswer checks the placed words, and a complete
 * correct answer calls onCompleted and shows the solved display.
 */
package app.exercise;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.misator.android.germanirregularverbs.free.R;
import pl.misator.android.germanirregularverbs.utils.HtmlUtils;

public abstract class ScatteredSentencesView extends ExerciseView {
    /**
     * Its referenced ids are reset on every refreshQuestion to the question buttons, in list
     * order.
     */
    protected Flow questionFlow;
    protected ConstraintLayout questionContainer;
    protected Flow answerFlow;
    protected ConstraintLayout answerContainer;
    protected TextView answerTextView;
    protected TextView translationTextView;
    protected Button showTranslationButton;
    protected Button hideTranslationButton;
    protected Button showCorrectAnswerButton;
    protected LinearLayout buttonBarLayout;

    protected Sentence question;

    private String header;

    /**
     * Unplaced word buttons. A tap moves one to the end of answerButtons, and a tap on a placed
     * word moves it back here.
     */
    protected ArrayList<Button> questionButtons;
    /**
     * Placed words in tap order; the button at index i is checked against answers[i].
     */
    protected ArrayList<Button> answerButtons;

    /**
     * The containers exist only after getView, so the refresh and remove methods must not run
     * before it.
     */
    public ScatteredSentencesView(Context context, AttributeSet attrs, Sentence question, String header) {
        super(context, attrs);
        this.question = question;
        this.header = header;

        questionButtons = new ArrayList<Button>();
        answerButtons = new ArrayList<Button>();
    }

    /**
     * Finds a button by view id, drops it from the list and the container and returns it, or
     * returns null if none matches. Returning at once stops the for-each loop from going on over
     * the changed list.
     */
    protected Button removeAnswerButton(int buttonId) {
        for(Button button : answerButtons) {
            if(button.getId() == buttonId) {
                answerButtons.remove(button);
                answerContainer.removeView(button);
                return button;
            }
        }
        return null;
    }

    /**
     * Called by refreshAnswer when every word is placed in order, before the solved display is
     * shown.
     */
    public abstract void onCompleted();

    /**
     * Re-adds answerButtons in list order, rewires their listeners and checks them against
     * answers, which holds the words in their correct order.
     */
    protected void refreshAnswer(String[] answers) {
        // the first child of the container is kept, only the word buttons are rebuilt
        answerContainer.removeViews(1, answerContainer.getChildCount()-1);
        ArrayList<Integer> answerButtonsIds = new ArrayList<Integer>();
        // Starts true, so an empty answer counts as a right prefix and gets the green background.
        boolean correct = true;
        for(int i = 0; i < answerButtons.size(); i++) {
            Button button = answerButtons.get(i);
            answerContainer.addView(button);
            answerButtonsIds.add(button.getId());
            button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Button answerButton = removeAnswerButton(view.getId());
                questionButtons.add(answerButton);
                refreshQuestion(answers);
                refreshAnswer(answers);
            }
        });
            // every placed word has to match the word at the same position
            if(button.getText().toString().compareTo(answers[i]) != 0) {
                // Words are compared by text, so two buttons with the same word may be placed in
                // either order.
                correct = false;
            }
        }

        answerFlow.setReferencedIds(toIntArray(answerButtonsIds));

        // Both tests are needed because correct also holds for a right prefix. With answers Ich,
        // bin, hier and only Ich, bin placed, correct is true but 2 is not 3, so the area turns
        // green and the exercise stays open.
        if(correct && answerButtons.size() == answers.length) {
            onCompleted();

            questionContainer.setVisibility(View.GONE);
            answerContainer.setVisibility(View.GONE);
            answerTextView.setVisibility(View.VISIBLE);

            buttonBarLayout.setVisibility(View.GONE);
            translationTextView.setVisibility(View.VISIBLE);
        } else {
            // Green marks a right but unfinished prefix; red marks at least one word out of place.
            answerContainer.setBackgroundResource(correct ? R.drawable.background_rectangle_rounded_2_green : R.drawable.background_rectangle_rounded_2_red);
        }
    }

    /**
     * Unboxes the ids into the int array that Flow.setReferencedIds takes.
     */
    protected int[] toIntArray(List<Integer> list){
        int[] ret = new int[list.size()];
        for(int i = 0;i < ret.length;i++)
            ret[i] = list.get(i);
        return ret;
    }

    protected Button removeQuestionButton(int buttonId) {
        for(Button button : questionButtons) {
            if(button.getId() == buttonId) {
                questionButtons.remove(button);
                questionContainer.removeView(button);
                return button;
            }
        }
        return null;
    }

    public abstract void onShowCorrectAnswer();

    /**
     * Rebuilds the question area like refreshAnswer but checks nothing; answers is only passed on
     * to the listeners.
     */
    protected void refreshQuestion(String[] answers) {
        questionContainer.removeViews(1, questionContainer.getChildCount()-1);
        ArrayList<Integer> questionButtonsIds = new ArrayList<Integer>();
        for(Button button : questionButtons) {
            questionContainer.addView(button);
            questionButtonsIds.add(button.getId());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Button questionButton = removeQuestionButton(view.getId());
                    answerButtons.add(questionButton);
                    refreshQuestion(answers);
                    refreshAnswer(answers);
                }
            });
        }

        questionFlow.setReferencedIds(toIntArray(questionButtonsIds));
    }

    @Override
    public View getView() {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_practice_scattered_sentences, null);

        answerTextView = view.findViewById(R.id.answerTextView);
        // The full sentence keeps its markup, while the word buttons use the plain-text form.
        answerTextView.setText(HtmlUtils.toStyledHtml(question.getSentence()));

        translationTextView = view.findViewById(R.id.translationTextView);
        translationTextView.setText(question.getTranslation());

        showTranslationButton = view.findViewById(R.id.showTranslationButton);
        showTranslationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTranslationButton.setVisibility(View.GONE);
                hideTranslationButton.setVisibility(View.VISIBLE);
                translationTextView.setVisibility(View.VISIBLE);
            }
        });

        hideTranslationButton = view.findViewById(R.id.hideTranslationButton);
        hideTranslationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideTranslationButton.setVisibility(View.GONE);
                showTranslationButton.setVisibility(View.VISIBLE);
                translationTextView.setVisibility(View.GONE);
            }
        });

        buttonBarLayout = view.findViewById(R.id.buttonBarLinearLayout);

        showCorrectAnswerButton = view.findViewById(R.id.showCorrectAnswerButton);
        // After the hook it shows the solved display and also hides both translation buttons.
        showCorrectAnswerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShowCorrectAnswer();

                questionContainer.setVisibility(View.GONE);
                answerContainer.setVisibility(View.GONE);
                answerTextView.setVisibility(View.VISIBLE);

                hideTranslationButton.setVisibility(View.GONE);
                showTranslationButton.setVisibility(View.GONE);
                translationTextView.setVisibility(View.VISIBLE);

                buttonBarLayout.setVisibility(View.GONE);
            }
        });

        ((TextView) view.findViewById(R.id.quizHeaderTextView)).setText(header);

        questionFlow = view.findViewById(R.id.questionFlow);
        questionContainer = view.findViewById(R.id.questionContainer);

        // answers keeps the sentence order for checking, and questions is shuffled for display. A
        // double space yields an empty word that gets its own empty button.
        String[] answers = question.getNormalizedSentence().split(" ");
        String[] questions = question.getNormalizedSentence().split(" ");

        ArrayList<String> questionsList = new ArrayList<>();
        for(int i = 0; i < questions.length; i++) {
            questionsList.add(questions[i]);
        }

        Collections.shuffle(questionsList);
        questions = questionsList.toArray(new String[0]);

        // Ids start at 1234 and rise by one per word; the remove methods find buttons by these
        // ids.
        int id = 1234;
        for(String text : questions) {
            Button button = (Button) LayoutInflater.from(context).inflate(R.layout.fragment_practice_scattered_sentences_button, null);
            button.setText(text);

            button.setId(id);
            questionButtons.add(button);
            id++;
        }

        answerFlow = view.findViewById(R.id.answerFlow);
        answerContainer = view.findViewById(R.id.answerContainer);

        // With nothing placed yet, refreshAnswer only sets the green background unless answers is
        // empty.
        refreshQuestion(answers);
        refreshAnswer(answers);

        return view;
    }

    public static class Sentence {
        protected String sentence;
        protected String normalizedSentence;
        protected String translation;

        public Sentence(String sentence, String translation) {
            this.sentence = sentence;
            this.normalizedSentence = HtmlUtils.toPlainText(sentence);
            this.translation = translation;
        }

        public String getSentence() {
            return sentence;
        }

        public String getNormalizedSentence() {
            return normalizedSentence;
        }

        public String getTranslation() {
            return translation;
        }
    }
}
