/*
 * Pages through news detail fragments for a section, with one NewsDetailFragment per page. For
 * source screens 9001, 9002 and 9003 there is a single page, built around the given block item id.
 * For any other screen there is one page per entry in the list loaded from NewsDetailManager, and
 * each page gets its page index in place of an id. The fragment built most recently is kept and
 * returned by getFragment.
 */
package com.ht.news.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ht.news.dto.BlockItem;
import com.ht.news.manager.NewsDetailManager;
import com.ht.news.ui.NewsDetailFragment;

import java.util.List;

public class NewsDetailHostPagerAdapter extends FragmentStatePagerAdapter {

    private int mFromScreen;
    private List<BlockItem> mBlockItems;
    private String mSectionUrl;
    private int mSectionId;
    private int mBlockItemId;
    /**
     * Set on every getItem call, so it holds the last fragment the pager created. That may not be
     * the page on screen, because ViewPager creates neighbouring pages ahead of time.
     */
    private Fragment mFragment;

    public NewsDetailHostPagerAdapter(FragmentManager fm, final String sectionUrl, final int fromScreen, final int sectionId, int blockItemId) {
        super(fm);
        if (9001 != fromScreen
                || 9002 != fromScreen
                || 9003 != fromScreen) {
            mBlockItems = NewsDetailManager.getNewsList(sectionUrl, fromScreen, sectionId);
        }
        mSectionUrl = sectionUrl;
        mFromScreen = fromScreen;
        mSectionId = sectionId;
        mBlockItemId = blockItemId;
    }

    @Override
    public Fragment getItem(int i) {
        switch (mFromScreen) {
            // single-article screens show only the given block item
            case 9001:
            case 9002:
            case 9003:
                mFragment = NewsDetailFragment.newInstance(mSectionUrl, mFromScreen, mSectionId, mBlockItemId);
                return mFragment;

            default:
                mFragment = NewsDetailFragment.newInstance(mSectionUrl, mFromScreen, mSectionId, i);
                return mFragment;
        }
    }

    @Override
    public int getCount() {
        // Matches getItem: one page for the three single-article screens, otherwise the size of
        // the loaded list.
        return (9001 != mFromScreen
                && 9002 != mFromScreen
                && 9003 != mFromScreen) ? mBlockItems.size() : 1;
    }


    public Fragment getFragment() {
        return mFragment;
    }
}
