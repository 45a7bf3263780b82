/*
 * Contract for an indicator tied to a ViewPager. As a page-change listener it tracks swipes, and
 * callers can set pages or forward events to another listener.
 */
package com.ht.news.customViews;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
    public void setViewPager(ViewPager view);

    public void setViewPager(ViewPager view, int initialPosition);

    public void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    public void notifyDataSetChanged();

}
