/*
 * Connects the put-the-correct-verb-forms fragment's fields to views in the shared practice
 * layout. bind finds the content frame, the level spinner, the next button and both counters by
 * id, checks their types and assigns them to the fragment. The next button gets a debouncing
 * listener that calls nextPractice. The unbinder keeps only that button, so unbind removes its
 * listener and releases it.
 */
package pl.misator.android.germanirregularverbs.practice.putTheCorrectVerbForms;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.ViewBinder;

import pl.misator.android.germanirregularverbs.free.R;
import pl.misator.android.germanirregularverbs.utils.CustomSpinner;

public class PracticePutTheCorrectVerbFormsButtonExerciseFragment$$ViewBinder<T extends PracticePutTheCorrectVerbFormsButtonExerciseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, final T target, Object source) {
    PutVerbFormsUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the field description if the id is missing, so layout mismatches
    // show up when binding.
    view = finder.findRequiredView(source, R.id.practiceFrameLayout, "field 'mContent'");
    finder.castView(view, R.id.practiceFrameLayout, "field 'mContent'");
    target.mContent = (FrameLayout) view;
    // Only the level spinner is bound; this fragment has no part spinner field to fill.
    view = finder.findRequiredView(source, R.id.practiceLevelSpinner, "field 'mPracticeLevelSpinner'");
    finder.castView(view, R.id.practiceLevelSpinner, "field 'mPracticeLevelSpinner'");
    target.mPracticeLevelSpinner = (CustomSpinner) view;
    view = finder.findRequiredView(source, R.id.nextPracticePageButton, "field 'nextPracticeButton' and method 'nextPractice'");
    // castView reports a type mismatch against the field name; its return value is unused and the
    // cast below assigns the field.
    finder.castView(view, R.id.nextPracticePageButton, "field 'nextPracticeButton'");
    target.nextPracticeButton = (Button) view;
    // Stored so unbind can detach the listener from this button.
    unbinder.nextButton = view;
    // Rapid repeated taps are dropped, so one tap advances only one verb.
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
   * Overridable hook for a subclass binder that needs its own unbinder.
   */
  protected PutVerbFormsUnbinder<T> createUnbinder(T target) {
    return new PutVerbFormsUnbinder<>(target);
  }

  protected static class PutVerbFormsUnbinder<T extends PracticePutTheCorrectVerbFormsButtonExerciseFragment> implements Unbinder {

    View nextButton;

    protected PutVerbFormsUnbinder(final T target) {
    }

    @Override
    public void unbind() {
      // After this the button no longer calls nextPractice on the fragment.
      nextButton.setOnClickListener(null);
      nextButton = null;
    }
  }
}
