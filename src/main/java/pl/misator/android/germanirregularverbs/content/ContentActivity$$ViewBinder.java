/*
 * Binds three views of ContentActivity's layout, the pager, the verb spinner and the exercise
 * spinner, into its fields. Each view goes through a required lookup, a type check and a cast, in
 * that order. Returns an unbinder that sets all three fields, and then its own target, to null.
 */
package pl.misator.android.germanirregularverbs.content;

import android.view.View;

import butterknife.Unbinder;

import pl.misator.android.germanirregularverbs.free.R;
import pl.misator.android.germanirregularverbs.utils.CustomSpinner;
import pl.misator.android.germanirregularverbs.utils.NonSwipeableViewPager;

/**
 * Source Generation for ButterKnife
 */
@SuppressWarnings("ALL")
public class ContentActivity$$ViewBinder<T extends ContentActivity> implements butterknife.internal.ViewBinder<T> {
  @Override
  public Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    ContentActivity$$ViewBinder.ContentActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field name if the id is absent, so all three ids must
    // exist in the layout set before binding; a lookup failing leaves the earlier fields already
    // assigned.
    view = finder.findRequiredView(source, R.id.content_view_pager, "field 'mViewPager'");
    finder.castView(view, R.id.content_view_pager, "field 'mViewPager'");
    target.mViewPager = (NonSwipeableViewPager) view;
    view = finder.findRequiredView(source, R.id.verbSpinner, "field 'mVerbSpinner'");
    finder.castView(view, R.id.verbSpinner, "field 'mVerbSpinner'");
    target.mVerbSpinner = (CustomSpinner) view;
    view = finder.findRequiredView(source, R.id.exercisesSpinner, "field 'mExerciseSpinner'");
    finder.castView(view, R.id.exercisesSpinner, "field 'mExerciseSpinner'");
    target.mExerciseSpinner = (CustomSpinner) view;
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder.
   */
  protected ContentActivityUnbinder<T> createUnbinder(T target) {
    return new ContentActivityUnbinder<T>(target);
  }

  protected static class ContentActivityUnbinder<T extends ContentActivity> implements Unbinder {
    private T target;

    protected ContentActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // The fields cleared here must match those assigned in bind; since target becomes null,
      // unbind may only be called once.
      target.mViewPager = null;
      target.mVerbSpinner = null;
      target.mExerciseSpinner = null;
      target = null;
    }
  }
}
