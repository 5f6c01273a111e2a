package pl.misator.android.germanirregularverbs.practice.auxiliaryVerb;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.c_2;

import pl.misator.android.germanirregularverbs.free.R;
import pl.misator.android.germanirregularverbs.utils.CustomSpinner;

public class PracticeInsertCorrectAuxiliaryVerbExerciseFragment$$ViewBinder<T extends PracticeInsertCorrectAuxiliaryVerbExerciseFragment> implements c_2<T> {
  @Override
  public Unbinder a(butterknife.a.b_2 finder, T target, Object source) {
    // The unbinder is created first so the next button can be stored on it while binding.
    PracticeInsertCorrectAuxiliaryVerbExerciseFragment$$ViewBinder.FragmentUnbinder<T> fragmentUnbinder = createUnbinder(target);
    View view;
    view = finder.b(source, R.id.practiceFrameLayout, "field 'mContent'");
    finder.a(view, R.id.practiceFrameLayout, "field 'mContent'");
    // Each cast assumes the layout declares that id with a matching view type. Otherwise a
    // ClassCastException is raised here.
    target.mContent = (FrameLayout) view;
    view = finder.b(source, R.id.practiceLevelSpinner, "field 'mPracticeLevelSpinner'");
    finder.a(view, R.id.practiceLevelSpinner, "field 'mPracticeLevelSpinner'");
    target.mPracticeLevelSpinner = (CustomSpinner) view;
    view = finder.b(source, R.id.nextPracticePageButton, "field 'nextPracticeButton' and method 'nextPractice'");
    finder.a(view, R.id.nextPracticePageButton, "field 'nextPracticeButton'");
    target.nextPracticeButton = (Button) view;
    fragmentUnbinder.nextButton = view;
    // Clicks on the next button are forwarded to nextPractice along with the clicked view.
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View p0) {
        target.nextPractice(p0);
      }
    });
    view = finder.b(source, R.id.correctAnswersCounterTextView, "field 'correctAnswersCounterTextView'");
    finder.a(view, R.id.correctAnswersCounterTextView, "field 'correctAnswersCounterTextView'");
    target.correctAnswersCounterTextView = (TextView) view;
    view = finder.b(source, R.id.wrongAnswersCounterTextView, "field 'wrongAnswersCounterTextView'");
    finder.a(view, R.id.wrongAnswersCounterTextView, "field 'wrongAnswersCounterTextView'");
    target.wrongAnswersCounterTextView = (TextView) view;
    return fragmentUnbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  /**
   * Holds only the next button view; the target passed to the constructor is not kept.
   */
  protected static class FragmentUnbinder<T extends PracticeInsertCorrectAuxiliaryVerbExerciseFragment> implements Unbinder {
    View nextButton;

    protected FragmentUnbinder(T target) {
    }

  }
}
