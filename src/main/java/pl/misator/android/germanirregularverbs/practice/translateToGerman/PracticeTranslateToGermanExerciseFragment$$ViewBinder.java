/*
 * Wires PracticeTranslateToGermanExerciseFragment to its inflated layout. bind looks up five views
 * by id in the source root, casts each one to its field type and stores it on the fragment. It
 * also routes clicks on the next-page button to nextPractice. It returns a holder that remembers
 * that button, and the holder's unbind removes the click listener again. bind must run only after
 * the layout has been inflated, because every lookup is a required one.
 */
package pl.misator.android.germanirregularverbs.practice.translateToGerman;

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

public class PracticeTranslateToGermanExerciseFragment$$ViewBinder<T extends PracticeTranslateToGermanExerciseFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    TranslateToGermanBindingHolder<T> holder = createHolder(target);
    View view;
    // findRequiredView fails rather than returning null when the id is missing from the layout.
    // The quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.practiceFrameLayout, "field 'mContent'");
    finder.castView(view, R.id.practiceFrameLayout, "field 'mContent'");
    target.mContent = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.practiceLevelSpinner, "field 'mPracticeLevelSpinner'");
    finder.castView(view, R.id.practiceLevelSpinner, "field 'mPracticeLevelSpinner'");
    target.mPracticeLevelSpinner = (CustomSpinner) view;
    view = finder.findRequiredView(source, R.id.nextPracticePageButton, "field 'nextPracticeButton' and method 'nextPractice'");
    finder.castView(view, R.id.nextPracticePageButton, "field 'nextPracticeButton'");
    target.nextPracticeButton = (Button) view;
    // The holder keeps only this view, so that unbind can clear its listener later.
    holder.button = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // been handled. A fast double tap therefore asks for one card, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    return holder;
  }

  protected TranslateToGermanBindingHolder<T> createHolder(T target) {
    return new TranslateToGermanBindingHolder<T>(target);
  }

  protected static class TranslateToGermanBindingHolder<T extends PracticeTranslateToGermanExerciseFragment> implements Unbinder {
    View button;

    protected TranslateToGermanBindingHolder(final T target) {
    }

    @Override
    public void unbind() {
      // Call this at most once per bind, because after the first call button is null.
      button.setOnClickListener(null);
      button = null;
    }
  }
}
