/*
 * Builds one random button-answer verb card at a time and reports answers back to an attached
 * view. loadVerb asks the VerbDatabase for an exercise matching the level and part, then wraps its
 * answer level, part and ten strings in a OneWordButtonsExercise. That widget's callbacks raise or
 * lower the exercise's stored level and then notify the view. The resulting View, or null, goes to
 * showCard. setView must run before loadVerb, because view is used without a check.
 */
package pl.misator.android.germanirregularverbs.practice.buttonExercise;

import android.content.Context;
import android.view.View;

import app.verbs2.Exercise;
import app.verbs2.VerbDatabase;
import app.exercise.OneWordButtonsExercise;

public class ButtonExercisePresenter {

    protected ButtonExerciseView view;
    protected Context context;
    protected VerbDatabase verbRepository;

    public ButtonExercisePresenter(Context context, VerbDatabase verbRepository) {
        this.context = context;
        this.verbRepository = verbRepository;
    }

    /**
     * When the database returns no exercise for the selection, exerciseView stays null and
     * showCard gets null, which the view turns into its own empty-state card.
     */
    public void loadVerb(String level, String part) {
        final Exercise exercise = this.verbRepository.getRandomExercise(level, part);
        View exerciseView = null;
        if (exercise != null) {
            // The anonymous subclass captures the final exercise, so both answer callbacks update
            // the same record that produced this card.
            OneWordButtonsExercise buttonsExercise = new OneWordButtonsExercise(context, null, exercise.getAnswerLevel(), exercise.getPart(), "", exercise.getStr01(), exercise.getStr02(), exercise.getStr03(), exercise.getStr04(), exercise.getStr05(), exercise.getStr06(), exercise.getStr07(), exercise.getStr08(), exercise.getStr09(), exercise.getStr10()) {
                @Override
                public void onCorrectAnswer() {
                    // A correct answer first raises this exercise's level in the database, then
                    // lets the view increase its correct counter.
                    ButtonExercisePresenter.this.verbRepository.increaseLevel(exercise);
                    ButtonExercisePresenter.this.view.onCorrectAnswer();
                }

                @Override
                public void onWrongAnswer() {
                    // A wrong answer lowers the stored level of the same exercise before the view
                    // increases its wrong counter.
                    ButtonExercisePresenter.this.verbRepository.decreaseLevel(exercise);
                    ButtonExercisePresenter.this.view.onWrongAnswer();
                }
            };
            exerciseView = buttonsExercise.getView();
        }
        view.showCard(exerciseView);
    }

    public void setView(ButtonExerciseView view) {
        this.view = view;
    }

    /**
     * Contract the presenter drives: showCard receives each new card or null, and the answer
     * methods are called from the exercise widget's callbacks.
     */
    interface ButtonExerciseView {
        public void onCorrectAnswer();

        public void showCard(View view);

        public void onWrongAnswer();
    }
}
