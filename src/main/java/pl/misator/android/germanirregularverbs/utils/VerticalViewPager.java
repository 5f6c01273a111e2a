/*
 * Makes a ViewPager whose pages slide vertically: a page transformer cancels the normal horizontal
 * offset. Touch input is ignored, so pages change only through code. Over-scroll glow is turned
 * off.
 */
package pl.misator.android.germanirregularverbs.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class VerticalViewPager extends androidx.viewpager.widget.ViewPager
{
    public VerticalViewPager(Context context)
    {
        super(context);
        setupPageTransformer();
    }

    public VerticalViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setupPageTransformer();
    }

    private void setupPageTransformer()
    {
        setPageTransformer(true, new PageTransformer());
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    // Cancels the horizontal slide and moves pages vertically instead.
    private class PageTransformer implements androidx.viewpager.widget.ViewPager.PageTransformer
    {
        @Override
        public void transformPage(View page, float position)
        {
            // Pages more than one position away are hidden, so the stacked translations never show
            // through.
            if (position < -1 || position > 1)
            {
                page.setAlpha(0);
            }
            else
            {
                page.setAlpha(1);
                // The horizontal translation cancels the pager's own offset, and the vertical one
                // moves the page instead. Example: at position 0.5 with a 1080×1920 page,
                // translationX is -540 and translationY is 960, half a page below.
                page.setTranslationX(page.getWidth() * -position);
                float yPosition = position * page.getHeight();
                page.setTranslationY(yPosition);
            }
        }
    }

    /**
     * With both touch methods returning false, vertical drags are never mapped onto the pager, and
     * setCurrentItem is the only way to move it.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
