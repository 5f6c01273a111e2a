/*
 * Runs the auxiliary-verb quiz: loadExercises fills a list of random VerbLesson objects for a
 * level, and each nextExercise call takes the first one, wraps it in a three-button
 * QuizButtonsExercise and hands its view to the Listener. Answer callbacks from the quiz are
 * forwarded to the same Listener, so setListener and loadExercises must both run before
 * nextExercise.
 */
package pl.misator.android.germanirregularverbs.practice.auxiliaryVerb;

import android.content.Context;
import android.view.View;

import app.verbs2.VerbDatabase;
import app.verbs2.VerbLesson;
import app.exercise.QuizButtonsExercise;

import java.util.ArrayList;

import pl.misator.android.germanirregularverbs.free.R;

public class AuxiliaryVerbPresenter {

    protected Context context;
    protected VerbDatabase repository;
    /**
     * Queue consumed from the front; assigned only by loadExercises.
     */
    protected ArrayList<VerbLesson> exercises;
    protected Listener listener;

    public AuxiliaryVerbPresenter(Context context, VerbDatabase repository) {
        this.context = context;
        this.repository = repository;
        repository.getAllVerbs();
    }

    public void nextExercise() {
        VerbLesson currentLesson = null;
        // An empty list leaves currentLesson null, which routes to the showExercise(null) branch.
        if (exercises.size() > 0) {
            currentLesson = exercises.remove(0);
        }
        if (currentLesson != null) {
            String correctAuxiliary = currentLesson.getAuxiliaryVerb();
            // The three fixed choices; the lesson's own auxiliary is passed last as the expected
            // answer.
            String[] answers = new String[] {"sein", "haben", "haben/sein"};
            QuizButtonsExercise exercise = new QuizButtonsExercise(
                    context, null, currentLesson.getInfinitive(), context.getResources().getString(R.string.insert_correct_auxiliary_verb),
                    answers[0], answers[1], answers[2], correctAuxiliary) {

                @Override
                public void onCorrectAnswer() {
                    listener.onCorrectAnswer();
                }

                @Override
                public void onWrongAnswer() {
                    listener.onWrongAnswer();
                }
            };
            listener.showExercise(exercise.getView());
        } else {
            listener.showExercise(null);
        }
    }

    public void loadExercises(String level) {
        exercises = repository.getRandomVerbs(level);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    interface Listener {
        void showExercise(View button);
        void onCorrectAnswer();
        void onWrongAnswer();
    }
}
