/*
 * Connects the button exercise fragment's fields to the views in its inflated layout and routes
 * the next button's clicks. bind finds each required view by id, checks its type and assigns it to
 * the matching fragment field. The next button also gets a debouncing click listener that calls
 * nextPractice. The returned unbinder keeps only that button, so unbind detaches its listener and
 * drops its own reference, while the fragment's fields stay assigned.
 */
package pl.misator.android.germanirregularverbs.practice.buttonExercise;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.ViewBinder;

import pl.misator.android.germanirregularverbs.free.R;
import pl.misator.android.germanirregularverbs.utils.CustomSpinner;

public class PracticeButtonExerciseFragment$$ViewBinder<T extends PracticeButtonExerciseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, final T target, Object source) {
    ButtonExerciseUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given field description if the id is absent from the layout,
    // so a missing view breaks binding at once instead of at first use.
    view = finder.findRequiredView(source, R.id.practiceFrameLayout, "field 'mContent'");
    // castView checks the view against the field's type and names the field on mismatch; its
    // result is not used, and the plain cast below does the assignment.
    finder.castView(view, R.id.practiceFrameLayout, "field 'mContent'");
    target.mContent = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.practiceLevelSpinner, "field 'mPracticeLevelSpinner'");
    finder.castView(view, R.id.practiceLevelSpinner, "field 'mPracticeLevelSpinner'");
    target.mPracticeLevelSpinner = (CustomSpinner) view;
    view = finder.findRequiredView(source, R.id.practicePartSpinner, "field 'mPracticePartSpinner'");
    finder.castView(view, R.id.practicePartSpinner, "field 'mPracticePartSpinner'");
    target.mPracticePartSpinner = (CustomSpinner) view;
    // The description names both the field and the click method, because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.nextPracticePageButton, "field 'nextPracticeButton' and method 'nextPractice'");
    finder.castView(view, R.id.nextPracticePageButton, "field 'nextPracticeButton'");
    target.nextPracticeButton = (Button) view;
    // Kept on the unbinder so unbind can later remove the click listener from this exact button.
    unbinder.nextButton = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap does not load two
    // cards in a row.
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
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return its own unbinder type.
   */
  protected ButtonExerciseUnbinder<T> createUnbinder(T target) {
    return new ButtonExerciseUnbinder<>(target);
  }

  protected static class ButtonExerciseUnbinder<T extends PracticeButtonExerciseFragment> implements Unbinder {

    View nextButton;

    protected ButtonExerciseUnbinder(final T target) {
    }

    @Override
    public void unbind() {
      // Clearing the listener stops the button from calling nextPractice on the fragment after
      // unbinding.
      nextButton.setOnClickListener(null);
      nextButton = null;
    }
  }
}
