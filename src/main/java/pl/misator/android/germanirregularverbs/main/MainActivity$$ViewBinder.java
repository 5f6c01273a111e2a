/*
 * Binds four MainActivity fields to views found by id. bind looks up each required view, checks
 * its type and assigns it to the field. The returned unbinder clears those same fields, so it has
 * to run only after bind.
 */
package pl.misator.android.germanirregularverbs.main;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.misator.android.germanirregularverbs.free.R;
import pl.misator.android.germanirregularverbs.utils.CustomSpinner;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first and returned only after all four fields have been
        // assigned.
        ViewBindingUnbinder<T> unbinder = createBinding(target);

        View view;
        // findRequiredView fails with the field description if the id is missing from the source,
        // so a layout without any one of these views stops binding.
        view = finder.findRequiredView(source, R.id.searchVerbSearchView, "field 'mSearchView'");
        // castView checks the view's type and reports the field name if it does not match; its
        // return value is not kept, so the plain cast below makes the assignment.
        finder.castView(view, R.id.searchVerbSearchView, "field 'mSearchView'");
        target.mSearchView = (SearchView) view;

        view = finder.findRequiredView(source, R.id.listOfVerbsRecyclerView, "field 'mRecyclerView'");
        finder.castView(view, R.id.listOfVerbsRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) view;

        view = finder.findRequiredView(source, R.id.levelSpinner, "field 'mLevelSpinner'");
        finder.castView(view, R.id.levelSpinner, "field 'mLevelSpinner'");
        target.mLevelSpinner = (CustomSpinner) view;

        view = finder.findRequiredView(source, R.id.verbsProgressBar, "field 'mVerbsProgressbar'");
        finder.castView(view, R.id.verbsProgressBar, "field 'mVerbsProgressbar'");
        target.mVerbsProgressbar = (ProgressBar) view;

        return unbinder;
    }

    /**
     * Subclasses can override this to return their own unbinder.
     */
    protected ViewBindingUnbinder<T> createBinding(T target) {
        return new ViewBindingUnbinder<>(target);
    }


    protected static class ViewBindingUnbinder<T extends MainActivity> implements Unbinder {
        private T target;

        protected ViewBindingUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
          // Nulls each bound view and then the target reference, so the unbinder no longer holds
          // on to the activity.
          target.mSearchView = null;
          target.mRecyclerView = null;
          target.mLevelSpinner = null;
          target.mVerbsProgressbar = null;
          target = null;
        }
    }

}
