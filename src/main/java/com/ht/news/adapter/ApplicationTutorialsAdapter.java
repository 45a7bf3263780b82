/*
 * Feeds a pager with a fixed page count. Each page is a new ApplicationTutorialItem built on
 * demand with its index as argument, and the state adapter may destroy and recreate pages as the
 * user swipes.
 */
package com.ht.news.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ht.news.ui.ApplicationTutorialItem;

/**
 * The three pages of the application tutorial (home page, section page, story page); each page reads
 * its place from the "position" argument.
 */
public class ApplicationTutorialsAdapter extends FragmentStatePagerAdapter {

    /**
     * With this count, getItem is only ever asked for positions 0 to 2.
     */
    private static final int PAGE_COUNT = 3;

    public ApplicationTutorialsAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        ApplicationTutorialItem item = new ApplicationTutorialItem();
        // Passing the position in arguments lets the page read it again after the system recreates
        // the fragment.
        Bundle args = new Bundle();
        args.putInt("position", position);
        item.setArguments(args);
        return item;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
