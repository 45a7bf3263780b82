package com.jalbenia.hindinews.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

/**
 * Locks each gesture to one axis once it moves past touchSlop. Vertical gestures reach ViewPager
 * with X and Y swapped.
 */
public class MyPagerLL extends ViewPager {

    public float downX;
    public float downY;
    public float touchSlop;
    public boolean verticalDrag;
    public boolean horizontalDrag;

    public MyPagerLL(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyPagerLL(Context context) {
        super(context, null);
    }

    private void init(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledPagingTouchSlop();
        setPageTransformer(true, pageTransformer);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public final ViewPager.PageTransformer pageTransformer = new ViewPager.PageTransformer() {

        @Override
        public void transformPage(View view, float position) {
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        Log.v("VerticalViewPager", "onTouchEvent " + x + ", " + y);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                // If ViewPager rejects the down event, the whole gesture is declined without
                // swapping.
                if (!super.onTouchEvent(event)) {
                    return false;
                }
                return swapXyTouchEvent(event); // Swap X and Y for ViewPager
            case MotionEvent.ACTION_MOVE:
                // These are distances from the down point, so direction does not matter.
                float dx = Math.abs(x - downX);
                float dy = Math.abs(y - downY);
                // Calculate whether it's a Vertical Swipe or Horizontal Swipe, Wait until dx or dy > touchSlop
                if (!horizontalDrag && !verticalDrag) { // Don't update if horizontal or vertical swipe is set
                    // For example, with touchSlop 16, dx 20 and dy 5 lock the gesture to
                    // horizontal. If dx equals dy, neither axis locks yet.
                    if (dx > touchSlop && dx > dy) {
                        horizontalDrag = true; // Horizontal Swipe
                    } else if (dy > touchSlop && dy > dx) {
                        verticalDrag = true; // Vertical Swipe
                    }
                }
                // If the swipe is vertical, swap XY coordinates
                if (horizontalDrag) {
                    return super.onTouchEvent(event);
                } else if (verticalDrag) {
                    return swapXyTouchEvent(event); // Swap X and Y for ViewPager
                }
                // Until an axis is locked, MOVE events are not passed to ViewPager and the method
                // returns false.
                break;
            case MotionEvent.ACTION_UP:
                // ACTION_UP clears the lock so the next gesture is classified again. An up with no
                // lock returns false.
                if (horizontalDrag) {
                    horizontalDrag = false;
                    return super.onTouchEvent(event);
                } else if (verticalDrag) {
                    verticalDrag = false;
                    return swapXyTouchEvent(event); // Swap X and Y for ViewPager
                }
                break;
            default:
                // Cancel and every other action clear both locks; only cancel is forwarded.
                horizontalDrag = false;
                verticalDrag = false;
                if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    return super.onTouchEvent(event);
                }
        }
        return false;
    }

    public final boolean swapXyTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // This changes the caller's event in place; it is not swapped back afterwards.
        event.setLocation(y, x);
        return super.onTouchEvent(event);
    }
}
