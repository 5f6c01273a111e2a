/*
 * Binds the scattered-sentence practice screen's views to the fragment's fields and sends
 * next-button clicks to nextPractice. It returns an Unbinder that can later detach that click
 * listener. bind looks up each view by id as a required view, checks its type with castView, then
 * assigns the cast view to the target field. The unbinder keeps only the next button, because it
 * is the only view here that gets a listener.
 */
package pl.misator.android.germanirregularverbs.practice.scatteredSentences;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.misator.android.germanirregularverbs.free.R;
import pl.misator.android.germanirregularverbs.utils.CustomSpinner;

public class PracticeScatteredSentenceExerciseFragment$$ViewBinder<T extends PracticeScatteredSentenceExerciseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so the next button can be stored on it as soon as
    // its listener is set. createUnbinder is a protected hook that subclasses can override to
    // supply their own unbinder.
    ScatteredSentenceUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.practiceFrameLayout, "field 'mContent'");
    finder.castView(view, R.id.practiceFrameLayout, "field 'mContent'");
    target.mContent = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.practiceLevelSpinner, "field 'mPracticeLevelSpinner'");
    finder.castView(view, R.id.practiceLevelSpinner, "field 'mPracticeLevelSpinner'");
    target.mPracticeLevelSpinner = (CustomSpinner) view;
    view = finder.findRequiredView(source, R.id.nextPracticePageButton, "field 'nextPracticeButton' and method 'nextPractice'");
    finder.castView(view, R.id.nextPracticePageButton, "field 'nextPracticeButton'");
    target.nextPracticeButton = (Button) view;
    unbinder.nextButton = view;
    // DebouncingOnClickListener routes the click into doClick, which forwards it with the clicked
    // view to the fragment's nextPractice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextPractice(v);
      }
    });
    view = finder.findRequiredView(source, R.id.correctAnswersCounterTextView, "field 'correctAnswersCounterTextView'");
    finder.castView(view, R.id.correctAnswersCounterTextView, "field 'correctAnswersCounterTextView'");
    target.correctAnswersCounterTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.wrongAnswersCounterTextView, "field 'wrongAnswersCounterTextView'");
    finder.castView(view, R.id.wrongAnswersCounterTextView, "field 'wrongAnswersCounterTextView'");
    target.wrongAnswersCounterTextView = (TextView) view;
    return unbinder;
  }

  protected ScatteredSentenceUnbinder<T> createUnbinder(T target) {
    return new ScatteredSentenceUnbinder<>(target);
  }

  protected static class ScatteredSentenceUnbinder<T extends PracticeScatteredSentenceExerciseFragment> implements Unbinder {
    View nextButton;

    protected ScatteredSentenceUnbinder(T target) {
    }

    /**
     * Clearing the listener releases the anonymous listener and the fragment it references.
     * Because nextButton is nulled afterwards, unbind must be called only once per bind.
     */
    @Override
    public void unbind() {
      nextButton.setOnClickListener(null);
      nextButton = null;
    }
  }
}
