/*
 * Stand-in for ViewPager2Attacher of ru.tinkoff.scroller:scrollingpagerindicator (not served here):
 * keeps the indicator's dot count and current dot in step with a ViewPager2.
 */
package ru.tinkoff.scrollingpagerindicator;

import androidx.viewpager2.widget.ViewPager2;

public class ViewPager2Attacher implements ScrollingPagerIndicator.PagerAttacher<ViewPager2> {

    private ViewPager2 pager;
    private ViewPager2.OnPageChangeCallback callback;

    @Override
    public void attachToPager(ScrollingPagerIndicator indicator, ViewPager2 pager) {
        this.pager = pager;
        indicator.setDotCount(pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount());
        indicator.setCurrentPosition(pager.getCurrentItem());
        // Here only page selection updates the dots; the library's attacher also follows adapter
        // data changes and scroll offsets.
        callback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicator.setDotCount(pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount());
                indicator.setCurrentPosition(position);
            }
        };
        pager.registerOnPageChangeCallback(callback);
    }

    @Override
    public void detachFromPager() {
        if (pager != null && callback != null) {
            pager.unregisterOnPageChangeCallback(callback);
        }
        pager = null;
        callback = null;
    }
}
