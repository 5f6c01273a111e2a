package pl.misator.android.germanirregularverbs.practice.translateToGerman;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;
import butterknife.a.c_2;

import pl.misator.android.germanirregularverbs.free.R;
import pl.misator.android.germanirregularverbs.utils.CustomSpinner;

/**
 * Puts the inflated layout's views into the fragment's fields by id, and wires clicks on the
 * next-page button to nextPractice.
 */
public class PracticeTranslateToGermanExerciseFragment$$ViewBinder<T extends PracticeTranslateToGermanExerciseFragment> implements c_2<T> {
  @Override public Unbinder a(b_2 finder, final T target, Object source) {
    TranslateToGermanBindingHolder<T> holder = createHolder(target);
    View view;
    view = finder.b(source, R.id.practiceFrameLayout, "field 'mContent'");
    finder.a(view, R.id.practiceFrameLayout, "field 'mContent'");
    // Each view is cast to the field's declared type, so a layout view of any other type fails
    // here with ClassCastException.
    target.mContent = (FrameLayout) view;
    view = finder.b(source, R.id.practiceLevelSpinner, "field 'mPracticeLevelSpinner'");
    finder.a(view, R.id.practiceLevelSpinner, "field 'mPracticeLevelSpinner'");
    target.mPracticeLevelSpinner = (CustomSpinner) view;
    view = finder.b(source, R.id.nextPracticePageButton, "field 'nextPracticeButton' and method 'nextPractice'");
    finder.a(view, R.id.nextPracticePageButton, "field 'nextPracticeButton'");
    target.nextPracticeButton = (Button) view;
    // The same view is both the nextPracticeButton field and the click source, and the holder
    // keeps its own reference to it.
    holder.button = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        // A click reaches the fragment's nextPractice along with the clicked view.
        target.nextPractice(p0);
      }
    });
    view = finder.b(source, R.id.correctAnswersCounterTextView, "field 'correctAnswersCounterTextView'");
    finder.a(view, R.id.correctAnswersCounterTextView, "field 'correctAnswersCounterTextView'");
    target.correctAnswersCounterTextView = (TextView) view;
    view = finder.b(source, R.id.wrongAnswersCounterTextView, "field 'wrongAnswersCounterTextView'");
    finder.a(view, R.id.wrongAnswersCounterTextView, "field 'wrongAnswersCounterTextView'");
    target.wrongAnswersCounterTextView = (TextView) view;
    return holder;
  }

  protected TranslateToGermanBindingHolder<T> createHolder(T target) {
    return new TranslateToGermanBindingHolder<T>(target);
  }

  protected static class TranslateToGermanBindingHolder<T extends PracticeTranslateToGermanExerciseFragment> implements Unbinder {
    View button;

    protected TranslateToGermanBindingHolder(final T target) {
    }
  }
}
