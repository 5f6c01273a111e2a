/*
 * Binds the third-form practice screen's content frame, level and part spinners, and next button
 * to the fragment's fields, and sends next-button clicks to nextPractice. Each view is fetched by
 * id as a required view and type-checked with castView before assignment. The returned unbinder
 * keeps only the next button, so unbind detaches that one listener and must be called once.
 */
package pl.misator.android.germanirregularverbs.practice.thirdForm;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.misator.android.germanirregularverbs.free.R;
import pl.misator.android.germanirregularverbs.utils.CustomSpinner;

public class PracticeThirdFormExerciseFragment$$ViewBinder<T extends PracticeThirdFormExerciseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so the next button can be recorded on it right after its listener is attached;
    // subclasses may override createUnbinder.
    ThirdFormUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.practiceFrameLayout, "field 'mContent'");
    finder.castView(view, R.id.practiceFrameLayout, "field 'mContent'");
    target.mContent = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.practiceLevelSpinner, "field 'mPracticeLevelSpinner'");
    finder.castView(view, R.id.practiceLevelSpinner, "field 'mPracticeLevelSpinner'");
    target.mPracticeLevelSpinner = (CustomSpinner) view;
    view = finder.findRequiredView(source, R.id.practicePartSpinner, "field 'mPracticePartSpinner'");
    finder.castView(view, R.id.practicePartSpinner, "field 'mPracticePartSpinner'");
    target.mPracticePartSpinner = (CustomSpinner) view;
    view = finder.findRequiredView(source, R.id.nextPracticePageButton, "field 'nextPracticeButton' and method 'nextPractice'");
    finder.castView(view, R.id.nextPracticePageButton, "field 'nextPracticeButton'");
    target.nextPracticeButton = (Button) view;
    // Stored so unbind can clear this listener later. The spinners get their listeners from the
    // fragment, so the unbinder has none to clear for them.
    unbinder.nextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextPractice(v);
      }
    });
    return unbinder;
  }

  protected ThirdFormUnbinder<T> createUnbinder(T target) {
    return new ThirdFormUnbinder<>(target);
  }

  protected static class ThirdFormUnbinder<T extends PracticeThirdFormExerciseFragment> implements Unbinder {
    View nextButton;

    protected ThirdFormUnbinder(T target) {
    }

    @Override
    public void unbind() {
      nextButton.setOnClickListener(null);
      nextButton = null;
    }
  }
}
