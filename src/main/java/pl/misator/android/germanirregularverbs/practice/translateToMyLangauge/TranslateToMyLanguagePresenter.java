package pl.misator.android.germanirregularverbs.practice.translateToMyLangauge;

import android.content.Context;
import android.view.View;

import app.verbs2.VerbDatabase;
import app.verbs2.VerbLesson;
import app.exercise.QuizButtonsExercise;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.misator.android.germanirregularverbs.free.R;

/**
 * Feeds one level's verbs as three-option cards: the prompt is the verb's infinitive and the
 * expected answer its translation. Wrong options are drawn from every verb, not only the
 * level's.
 */
public class TranslateToMyLanguagePresenter {

    protected TranslateToMyLanguageView view;
    protected VerbDatabase repository;
    protected List<VerbLesson> verbs;
    protected Context context;
    protected ArrayList<VerbLesson> pendingVerbs;

    public TranslateToMyLanguagePresenter(Context context, VerbDatabase verbsRepository) {


        this.context = context;
        this.repository = verbsRepository;
        this.verbs = repository.getAllVerbs();

    }

    // Returns the correct answer together with two distinct wrong ones, in random order.
    private String[] buildAnswerOptions(String answer, List<VerbLesson> options)
    {
        List<String> options2 = new ArrayList<String>();
        options2.add(answer);

        // Shuffles the caller's list in place, so this.verbs is reordered on each call. Example:
        // answer X with shuffled translations X, Y, Z skips index 0 and gives Y and Z. At least
        // two other distinct translations are needed, or get(i) throws
        // IndexOutOfBoundsException.
        Collections.shuffle(options);

        int i = 0;
        String fake1 = null;
        do {
            fake1 = options.get(i).getTranslation();
            i++;
        }while(fake1.equals(answer));
        options2.add(fake1);

        String fake2 = null;
        do {
            fake2 = options.get(i).getTranslation();
            i++;
        }while(fake2.equals(answer) || fake2.equals(fake1));
        options2.add(fake2);
        Collections.shuffle(options2);

        return options2.toArray(new String[0]);
    }

    public void showNextVerb() {

        // Each verb is removed as it is shown, so it appears once per loadLevel. pendingVerbs is
        // null until loadLevel runs, and this line then throws NullPointerException.
        VerbLesson verb = pendingVerbs.size() > 0 ? pendingVerbs.remove(0) : null;

        if (verb != null) {

            String answer = verb.getTranslation();
            String[] answerOptions = buildAnswerOptions(answer, verbs);
            QuizButtonsExercise exercise = new QuizButtonsExercise(context, null, verb.getInfinitive(),
                    context.getResources().getString(R.string.translate_to_my_language), answerOptions[0], answerOptions[1], answerOptions[2], answer) {
                @Override
                public void onCorrectAnswer() {
                    // The view is read when the answer is given, not when the card is built, so
                    // results go to whichever view setView attached last.
                    TranslateToMyLanguagePresenter.this.view.onCorrectAnswer();
                }

                @Override
                public void onWrongAnswer() {
                    TranslateToMyLanguagePresenter.this.view.onWrongAnswer();
                }
            };
            view.showCard(exercise.getView());
        } else {

            view.showCard(null);
        }
    }

    public void loadLevel(String level) {
        pendingVerbs = repository.getRandomVerbs(level);
    }

    public void setView(TranslateToMyLanguageView view) {
        this.view = view;
    }

    interface TranslateToMyLanguageView {

        void showCard(View exercise);
        void onCorrectAnswer();
        void onWrongAnswer();
    }
}
