/*
 * Turns fling gestures on a view into calls to onSwipeLeft, onSwipeRight, onSwipeUp or
 * onSwipeDown, which do nothing unless a subclass overrides them. It is attached with
 * setOnTouchListener, and every touch event is passed to a GestureDetector whose onFling sorts the
 * gesture by its main axis.
 */
package pl.misator.android.germanirregularverbs.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SwipeGestureListener implements View.OnTouchListener
{
    protected final GestureDetector gestureDetector;
    public SwipeGestureListener(Context ctx)
    {
        gestureDetector = new GestureDetector(ctx, new FlingListener());
    }

    public void onSwipeDown() {}
    public void onSwipeLeft() {}
    public void onSwipeRight() {}
    public void onSwipeUp() {}

    @Override public boolean onTouch(View v, MotionEvent event)
    {
        return gestureDetector.onTouchEvent(event);
    }

    private final class FlingListener extends GestureDetector.SimpleOnGestureListener
    {
        /**
         * Both limits apply to the main axis only: the distance in pixels and the fling speed in
         * pixels per second.
         */
        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
        {
            boolean result = false;
            try
            {
                if (e1 != null && e2 != null)
                {
                    float diffY = e2.getY() - e1.getY();
                    float diffX = e2.getX() - e1.getX();
                    // The axis with the larger movement decides, and a tie goes to the vertical
                    // branch. Example: diffX -150, diffY 40 and velocityX -800 call onSwipeLeft.
                    if (Math.abs(diffX) > Math.abs(diffY))
                    {
                        if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD)
                        {
                            if (diffX > 0)
                            {
                                onSwipeRight();
                            } else
                            {
                                onSwipeLeft();
                            }
                        }
                    } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD)
                    {
                        if (diffY > 0)
                        {
                            onSwipeDown();
                        } else
                        {
                            onSwipeUp();
                        }
                    }
                    // Reports the fling as consumed whenever both events exist, even if neither
                    // limit was passed and no swipe hook ran.
                    result = true;
                }

            } catch (Exception exception)
            {
                exception.printStackTrace();
            }
            return result;
        }
    }
}
