/*
 * Keeps a shuffled queue of example sentences and hands them to the attached view one at a time as
 * scattered-sentence exercises. The constructor fills the queue from the examples of every verb in
 * the database. loadVerbs replaces the queue with the theory sentences of the random verbs
 * returned for a level. showNextSentence takes the head of the queue and wraps it in an exercise
 * whose two callbacks become the view's correct and wrong answers. setView must be called before
 * showNextSentence.
 */
package pl.misator.android.germanirregularverbs.practice.scatteredSentences;

import android.content.Context;
import android.view.View;

import app.verbs2.Example;
import app.verbs2.VerbDatabase;
import app.verbs2.VerbLesson;
import app.exercise.ScatteredSentencesView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.misator.android.germanirregularverbs.free.R;

public class ScatteredSentencePresenter {
    protected Context context;
    protected ScatteredSentenceView view;
    protected List<VerbLesson> verbs;
    protected ArrayList<VerbLesson> levelVerbs;
    /**
     * Consumed from the front. Once emptied it stays empty until loadVerbs refills it.
     */
    protected ArrayList<ScatteredSentencesView.Sentence> sentenceWords;
    protected VerbDatabase verbRepository;

    public ScatteredSentencePresenter(Context context, VerbDatabase verbDatabase) {
        this.context = context;
        this.verbRepository = verbDatabase;
        verbs = verbRepository.getAllVerbs();
        sentenceWords = new ArrayList<>();
        for (VerbLesson verb : verbs) {
            for (Example example : verb.getVerb().getExamples()) {
                sentenceWords.add(new ScatteredSentencesView.Sentence(example.getTranslation(), example.getSentence()));
            }
        }
        Collections.shuffle(sentenceWords);
    }

    public void showNextSentence() {
        ScatteredSentencesView.Sentence word = null;
        if (sentenceWords.size() > 0) {
            // Removing index 0 shows each queued sentence once per load; the earlier shuffle has
            // already randomised the order.
            word = sentenceWords.remove(0);
        }

        if (word != null) {
            // The anonymous subclass maps onCompleted to onCorrectAnswer and onShowCorrectAnswer
            // to onWrongAnswer, so each exercise event moves exactly one of the fragment's
            // counters.
            ScatteredSentencesView exercise = new ScatteredSentencesView(context, null, word, context.getResources().getString(R.string.make_a_sentence_from_the_givern_words)) {
                @Override
                public void onCompleted() {
                    view.onCorrectAnswer();
                }

                @Override
                public void onShowCorrectAnswer() {
                    view.onWrongAnswer();
                }
            };
            view.showSentence(exercise.getView());
        } else {
            // A null view tells the fragment that the queue is exhausted.
            view.showSentence(null);
        }
    }

    public void loadVerbs(String levelName) {
        levelVerbs = verbRepository.getRandomVerbs(levelName);
        // Replaces the queue rather than appending, so sentences left over from the previous level
        // are dropped.
        sentenceWords = new ArrayList<>();
        for (VerbLesson lesson : levelVerbs) {
            for (Example example : verbRepository.getTheorySentences(lesson.getLessonNumber())) {
                sentenceWords.add(new ScatteredSentencesView.Sentence(example.getTranslation(), example.getSentence()));
            }
        }
        Collections.shuffle(sentenceWords);
    }

    public void setView(ScatteredSentenceView view) {
        this.view = view;
    }

    interface ScatteredSentenceView {
        void showSentence(View view);

        void onCorrectAnswer();

        void onWrongAnswer();
    }
}
