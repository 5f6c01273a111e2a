/*
 * Connects PracticeActivity to its layout. bind looks up the required practiceContainerFrameLayout
 * view in the source, checks that it fits a FrameLayout and stores it in the activity's container
 * field. It then returns an unbinder that clears that field again.
 */
package pl.misator.android.germanirregularverbs.practice;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import pl.misator.android.germanirregularverbs.free.R;

@SuppressWarnings("all")
public class PracticeActivity$$ViewBinder<T extends PracticeActivity> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
    PracticeActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description only serves to name the view in the error raised when it is
    // missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.practiceContainerFrameLayout, "field 'container'");
    finder.castView(view, R.id.practiceContainerFrameLayout, "field 'container'");
    target.container = (FrameLayout) view;
    return unbinder;
  }

  protected PracticeActivityUnbinder<T> createUnbinder(T target) {
    return new PracticeActivityUnbinder<>(target);
  }

  /**
   * Holds the bound activity and clears its bound view on unbind.
   */
  protected static class PracticeActivityUnbinder<T extends PracticeActivity> implements Unbinder {
    private T target;

    protected PracticeActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // The field is cleared first and the target reference dropped after it, so this unbinder no
      // longer holds on to the activity.
      target.container = null;
      target = null;
    }
  }
}
