package com.google.android.material.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.R;

/**
 * Linear layout that draws one foreground drawable over its children. r and s are reused on every
 * draw so drawing allocates nothing. v marks the foreground bounds as stale.
 */
public class c_2 extends LinearLayoutCompat
{
    private final Rect r;
    private final Rect s;
    private Drawable q;
    private int t;
    protected boolean u_2;
    boolean v;
    
    public c_2(final Context context) {
        this(context, null);
    }
    
    public c_2(final Context context, final AttributeSet set) {
        this(context, set, 0);
    }
    
    public c_2(final Context context, final AttributeSet set, final int defStyleAttr) {
        super(context, set, defStyleAttr);
        this.r = new Rect();
        this.s = new Rect();
        // Defaults, used when the attributes are absent: gravity 119 and a foreground that spans
        // the whole view.
        this.t = 119;
        this.u_2 = true;
        this.v = false;
        final TypedArray array = ThemeEnforcement.obtainStyledAttributes(context, set, R.styleable.ForegroundLinearLayout, defStyleAttr, 0);
        // Gravity is read before setForeground runs, so the gravity check inside setForeground
        // sees the value from the attributes.
        this.t = array.getInt(R.styleable.ForegroundLinearLayout_android_foregroundGravity, this.t);
        final Drawable drawable = array.getDrawable(R.styleable.ForegroundLinearLayout_android_foreground);
        if (drawable != null) {
            this.setForeground(drawable);
        }
        // When u_2 is true the foreground covers the whole view, padding included. When it is
        // false the foreground is inset by the padding.
        this.u_2 = array.getBoolean(R.styleable.ForegroundLinearLayout_foregroundInsidePadding, true);
        // The typed array must not be read after it is recycled.
        array.recycle();
    }
    
    @Override
    public void draw(final Canvas canvas) {
        // Children are drawn first, so the foreground paints over them.
        super.draw(canvas);
        final Drawable foreground = this.q;
        if (foreground != null) {
            // Foreground bounds are recomputed only after a layout or size change.
            if (this.v) {
                this.v = false;
                final Rect containerBounds = this.r;
                final Rect frameBounds = this.s;
                // Bounds are in local coordinates, so the container starts at 0,0. For example, a
                // 200x100 view with padding 10 inside padding gives the container (10,10,190,90).
                final int width = getRight() - getLeft();
                final int height = getBottom() - getTop();
                if (this.u_2) {
                    containerBounds.set(0, 0, width, height);
                }
                else {
                    containerBounds.set(getPaddingLeft(), getPaddingTop(), width - getPaddingRight(), height - getPaddingBottom());
                }
                Gravity.apply(this.t, foreground.getIntrinsicWidth(), foreground.getIntrinsicHeight(), containerBounds, frameBounds);
                foreground.setBounds(frameBounds);
            }
            foreground.draw(canvas);
        }
    }
    
    @Override
    @TargetApi(21)
    public void drawableHotspotChanged(final float x, final float y) {
        // Moves the ripple hotspot of the foreground along with the touch point.
        super.drawableHotspotChanged(x, y);
        final Drawable foreground = this.q;
        if (foreground != null) {
            foreground.setHotspot(x, y);
        }
    }
    
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        final Drawable foreground = this.q;
        // Pushes the view's pressed or focused state into the foreground so it can change
        // appearance.
        if (foreground != null && foreground.isStateful()) {
            this.q.setState(getDrawableState());
        }
    }
    
    @Override
    public Drawable getForeground() {
        return this.q;
    }
    
    @Override
    public int getForegroundGravity() {
        return this.t;
    }
    
    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        final Drawable foreground = this.q;
        if (foreground != null) {
            foreground.jumpToCurrentState();
        }
    }
    
    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The |= keeps a true set by onSizeChanged until draw consumes it, even if this layout
        // reports no change.
        this.v |= changed;
    }
    
    @Override
    protected void onSizeChanged(final int width, final int height, final int oldWidth, final int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.v = true;
    }
    
    @Override
    public void setForeground(final Drawable foreground) {
        final Drawable previous = this.q;
        if (previous != foreground) {
            if (previous != null) {
                // Detaching the old drawable stops it from invalidating or animating this view
                // after it is replaced.
                previous.setCallback(null);
                unscheduleDrawable(this.q);
            }
            this.q = foreground;
            if (foreground != null) {
                // Without this the view may skip draw entirely, and the foreground would never
                // appear.
                this.setWillNotDraw(false);
                foreground.setCallback(this);
                if (foreground.isStateful()) {
                    foreground.setState(getDrawableState());
                }
                if (this.t == 119) {
                    foreground.getPadding(new Rect());
                }
            }
            else {
                this.setWillNotDraw(true);
            }
            requestLayout();
            invalidate();
        }
    }
    
    @Override
    public void setForegroundGravity(int gravity) {
        // The comparison uses the raw argument, before the defaults are added.
        if (this.t != gravity) {
            // Default to start and top when no horizontal or vertical gravity is given.
            if ((0x800007 & gravity) == 0x0) {
                // For example, gravity 0 becomes 0x800003, then 0x800033 after the vertical
                // default.
                gravity |= 0x800003;
            }
            if ((gravity & 0x70) == 0x0) {
                gravity |= 0x30;
            }
            this.t = gravity;
            if (gravity == 119 && this.q != null) {
                final Rect rect = new Rect();
                this.q.getPadding(rect);
            }
            requestLayout();
        }
    }
    
    @Override
    protected boolean verifyDrawable(final Drawable drawable) {
        // The foreground must be accepted here, or its invalidations and scheduled animation
        // frames are ignored.
        return super.verifyDrawable(drawable) || drawable == this.q;
    }
}
