/*
 * A ViewPager whose intercepting of child touches can be turned off per page with the public
 * mediaPage flag, and which ignores one known touch exception.
 */
package com.jalbenia.hindinews.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The story pager. On a video or photo-gallery page (mediaPage) the page's own player or gallery
 * gets the horizontal swipes first, so the pager does not take them over.
 */
public class CustomViewPager extends ViewPager {
    /**
     * Set from outside whenever the current page changes. It is read on every intercept check.
     */
    public boolean mediaPage;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mediaPage) {
            // Returning false without consulting ViewPager means the child receives the whole
            // gesture, so drag paging is off while this is true.
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // A multi-touch gesture that ended inside a zoomable child leaves a stale pointer id.
            return false;
        }
    }
}
