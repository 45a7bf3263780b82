/*
 * Makes a ViewPager page on vertical swipes by remapping each touch point before the pager's
 * horizontal logic sees it. The y position, taken as a fraction of the height, becomes x as a
 * fraction of the width, and x becomes y the same way. Both constructors install a page
 * transformer that does nothing and turn off the overscroll glow.
 */
package com.jalbenia.hindinews.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class VerticalViewPager extends androidx.viewpager.widget.ViewPager {
    public VerticalViewPager(Context context) {
        super(context);
        setPageTransformer(true, new NoOpPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new NoOpPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private class NoOpPageTransformer implements PageTransformer {
        @Override
        public void transformPage(View view, float position) {

        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The mapping is its own inverse, so a second call later in this method puts the point
        // back where it was.
        transformTouchEvent(ev);
        boolean b = super.onInterceptTouchEvent(ev);
        // Swap back so the event is unchanged for the caller
        transformTouchEvent(ev);
        return b;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Here the event is remapped in place and is not restored afterwards.
        return super.onTouchEvent(transformTouchEvent(ev));
    }

    public final MotionEvent transformTouchEvent(MotionEvent ev) {

        float width = getWidth();
        float height = getHeight();

        float x = ev.getX();
        float y = ev.getY();

        // With a width of 400 and a height of 800, a touch at (100, 600) maps to (300, 200).
        // Mapping (300, 200) again returns (100, 600).
        float newX = (y / height) * width;
        float newY = (x / width) * height;

        System.out.println("----newX--->" + newX);
        System.out.println("----newY---->" + newY);
        ev.setLocation(newX, newY);
        return ev;
    }

}
