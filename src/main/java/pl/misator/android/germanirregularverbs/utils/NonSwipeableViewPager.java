/*
 * Makes a ViewPager that ignores all touch input, so pages change only through code such as
 * setCurrentItem. Its page scrolls use a fixed duration. Both constructors swap the pager's
 * private scroller by reflection.
 */
package pl.misator.android.germanirregularverbs.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

public class NonSwipeableViewPager extends androidx.viewpager.widget.ViewPager
{

    public NonSwipeableViewPager(Context context)
    {
        super(context);
        replaceScroller();
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        replaceScroller();
    }

    // Swaps the pager's private scroller for one with a fixed scroll duration.
    private void replaceScroller() {
        try {
            // The lookup depends on the private field being named mScroller. If it is not found,
            // the exception is printed and the default scroller stays, so paging still works at
            // the normal speed.
            Field scrollerField = androidx.viewpager.widget.ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scrollerField.set(this, new SlowScroller(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Discards the duration passed by its caller, so every scroll that goes through startScroll
     * takes 350 ms whatever the distance.
     */
    public class SlowScroller extends Scroller {
        public SlowScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, 350);
        }
    }

    /**
     * Returning false from both touch methods stops the pager from ever starting a drag, while its
     * child views still get their own touches.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        return false;
    }
}
