/*
 * Binds the auxiliary-verb fragment's five views by resource ID, assigning each to its field, and
 * hooks the next button's clicks to nextPractice. bind returns a FragmentUnbinder that keeps only
 * the next button, since that is the one view given a listener to clear; unbind detaches that
 * listener and drops the reference.
 */
package pl.misator.android.germanirregularverbs.practice.auxiliaryVerb;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.ViewBinder;

import pl.misator.android.germanirregularverbs.free.R;
import pl.misator.android.germanirregularverbs.utils.CustomSpinner;

public class PracticeInsertCorrectAuxiliaryVerbExerciseFragment$$ViewBinder<T extends PracticeInsertCorrectAuxiliaryVerbExerciseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
    PracticeInsertCorrectAuxiliaryVerbExerciseFragment$$ViewBinder.FragmentUnbinder<T> fragmentUnbinder = createUnbinder(target);
    View view;
    // Each view goes through findRequiredView and castView, whose description strings name the
    // field in the error raised when a lookup or cast fails.
    view = finder.findRequiredView(source, R.id.practiceFrameLayout, "field 'mContent'");
    finder.castView(view, R.id.practiceFrameLayout, "field 'mContent'");
    target.mContent = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.practiceLevelSpinner, "field 'mPracticeLevelSpinner'");
    finder.castView(view, R.id.practiceLevelSpinner, "field 'mPracticeLevelSpinner'");
    target.mPracticeLevelSpinner = (CustomSpinner) view;
    view = finder.findRequiredView(source, R.id.nextPracticePageButton, "field 'nextPracticeButton' and method 'nextPractice'");
    finder.castView(view, R.id.nextPracticePageButton, "field 'nextPracticeButton'");
    target.nextPracticeButton = (Button) view;
    // The unbinder remembers this button so unbind can remove the click listener set just below.
    fragmentUnbinder.nextButton = view;
    // DebouncingOnClickListener ignores clicks that arrive too close together, so a fast double
    // tap advances only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextPractice(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.correctAnswersCounterTextView, "field 'correctAnswersCounterTextView'");
    finder.castView(view, R.id.correctAnswersCounterTextView, "field 'correctAnswersCounterTextView'");
    target.correctAnswersCounterTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.wrongAnswersCounterTextView, "field 'wrongAnswersCounterTextView'");
    finder.castView(view, R.id.wrongAnswersCounterTextView, "field 'wrongAnswersCounterTextView'");
    target.wrongAnswersCounterTextView = (TextView) view;
    return fragmentUnbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  protected static class FragmentUnbinder<T extends PracticeInsertCorrectAuxiliaryVerbExerciseFragment> implements Unbinder {
    View nextButton;

    /**
     * The target is accepted but not stored; only the button reference is needed for unbinding.
     */
    protected FragmentUnbinder(T target) {
    }

    @Override
    public void unbind() {
      nextButton.setOnClickListener(null);
      nextButton = null;
    }
  }
}
