/*
 * Binds the layout's LinearLayout into BuyActivity.mContainer and returns an unbinder that clears
 * it again. bind looks the view up by id, checks its type with castView and then assigns it.
 * createUnbinder is a protected hook that supplies the unbinder holding the target.
 */
package pl.misator.android.germanirregularverbs.buy;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import pl.misator.android.germanirregularverbs.free.R;

/**
 * Source Generation for ButterKnife
 */

@SuppressWarnings("ALL")
public class BuyActivity$$ViewBinder<T extends BuyActivity> implements butterknife.internal.ViewBinder<T> {

    @Override
    public Unbinder bind(final butterknife.internal.Finder finder, final T target, final Object source) {

        final BuyActivity$$ViewBinder.BuyActivityUnbinder<T> unbinder = createUnbinder(target);
        View view;

        // The description string names the field in the error ButterKnife raises when the id is
        // absent, so the layout set before binding must contain this id.
        view = finder.findRequiredView(source, R.id.layoutLinearLayout, "field 'mContainer'");
        finder.castView(view, R.id.layoutLinearLayout, "field 'mContainer'");
        target.mContainer = (LinearLayout) view;

        return unbinder;
    }

    /**
     * Subclass binders can override this to return their own unbinder.
     */
    protected BuyActivityUnbinder<T> createUnbinder(T target) {
        return new BuyActivityUnbinder<T>(target);
    }

    protected static class BuyActivityUnbinder<T extends BuyActivity> implements Unbinder {

        private T target;

        protected BuyActivityUnbinder(T target) {

            this.target = target;

        }

        @Override
        public void unbind() {
          // Clears the view field first, then drops the target, so a second unbind call would hit
          // a null target; call it once.
          target.mContainer = null;
          target = null;
        }
    }
}
