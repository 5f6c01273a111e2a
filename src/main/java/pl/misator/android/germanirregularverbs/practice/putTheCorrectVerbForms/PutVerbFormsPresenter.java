/*
 * Turns a level's verb list into a sequence of conjugation exercise cards. loadVerbs replaces the
 * list with random verbs for a level from VerbDatabase. Each loadNextVerb removes the first verb,
 * wraps it in a ConjugationExercise titled with put_the_correct_verb_forms and passes its View to
 * showCard, or null once the list is empty. Exercise callbacks report all-correct as a correct
 * answer and showing the answers as a wrong one. setView and loadVerbs must run before
 * loadNextVerb.
 */
package pl.misator.android.germanirregularverbs.practice.putTheCorrectVerbForms;

import android.content.Context;
import android.view.View;

import app.verbs2.VerbDatabase;
import app.verbs2.VerbLesson;
import app.exercise.ConjugationExercise;

import java.util.ArrayList;

import pl.misator.android.germanirregularverbs.free.R;

public class PutVerbFormsPresenter {

    protected PutVerbFormsView view;
    protected Context context;
    protected VerbDatabase verbRepository;
    protected ArrayList<VerbLesson> verbs;

    public PutVerbFormsPresenter(Context context, VerbDatabase verbRepository) {
        this.context = context;
        this.verbRepository = verbRepository;
        this.verbRepository.getAllVerbs();
    }

    public void loadNextVerb() {
        VerbLesson currentVerb;
        // An empty list yields a null card; e.g. a three-verb list gives three cards, and the
        // fourth call passes null.
        if(verbs.size() > 0) {
            // remove(0) consumes the verb, so each loaded entry is shown once, in list order.
            currentVerb = verbs.remove(0);
        } else {
            currentVerb = null;
        }
        View exerciseView = null;
        if(currentVerb != null) {
            ConjugationExercise exercise = new ConjugationExercise(context, null, currentVerb, context.getResources().getString(R.string.put_the_correct_verb_forms)) {
                @Override
                public void onAllCorrect() {
                    PutVerbFormsPresenter.this.view.onCorrectAnswer();
                }

                // Revealing the answers counts as a wrong answer. Unlike the button exercise, no
                // stored level is changed here.
                @Override
                public void showAnswers() {
                    PutVerbFormsPresenter.this.view.onWrongAnswer();
                }
            };
            exerciseView = exercise.getView();
        }
        view.showCard(exerciseView);
    }

    public void loadVerbs(String level) {
        // Replaces rather than appends, so changing level discards any verbs not yet shown.
        verbs = verbRepository.getRandomVerbs(level);
    }

    public void setView(PutVerbFormsView view) {
        this.view = view;
    }

    interface PutVerbFormsView {
        public void onCorrectAnswer();

        public void showCard(View view);

        public void onWrongAnswer();
    }
}
