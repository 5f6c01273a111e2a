/*
 * Builds one third-form exercise per request from a random verb that the database returns for a
 * level name, and passes the exercise's view to the attached ThirdFormView. The part string goes
 * unchanged to the exercise. When no verb is returned it calls showExercise(null), which the
 * fragment renders as a no-more-verbs message. setView must be called before loadExercise.
 */
package pl.misator.android.germanirregularverbs.practice.thirdForm;

import android.content.Context;
import android.view.View;

import app.verbs2.VerbDatabase;
import app.verbs2.VerbLesson;
import app.exercise.ThirdFormExercise;

public class ThirdFormPresenter {
    protected Context context;
    protected ThirdFormView view;
    protected VerbDatabase verbRepository;

    public ThirdFormPresenter(Context context, VerbDatabase verbDatabase) {
        this.context = context;
        this.verbRepository = verbDatabase;
    }

    public void loadExercise(String levelName, String part) {
        VerbLesson verb = verbRepository.getRandomVerb(levelName);
        if (verb != null) {
            ThirdFormExercise exercise = new ThirdFormExercise(context, null, verb, part) { };
            view.showExercise(exercise.getView());
        } else {
            view.showExercise(null);
        }
    }

    interface ThirdFormView {
        void showExercise(View view);
    }

    public void setView(ThirdFormView view) {
        this.view = view;
    }
}
