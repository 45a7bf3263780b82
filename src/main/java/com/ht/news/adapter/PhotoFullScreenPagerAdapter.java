/*
 * Builds one full-screen photo page for each BlockItem in the list. Each page gets the item's
 * high-resolution image, its short description and its index, and the page count is the size of
 * the list.
 */
package com.ht.news.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ht.news.dto.BlockItem;
import com.ht.news.ui.PhotoFullScreenItemFragment;

import java.util.List;

/**
 * Adapter for creating {@link PhotoFullScreenItemFragment} pager pages
 */

public class PhotoFullScreenPagerAdapter extends FragmentStatePagerAdapter {
    private List<BlockItem> mList;

    public PhotoFullScreenPagerAdapter(FragmentManager fm, List<BlockItem> list) {
        super(fm);
        mList = list;
    }

    @Override
    public Fragment getItem(int i) {
        return PhotoFullScreenItemFragment.getInstance(mList.get(i).highRes, mList.get(i).shortDescription, i);
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
