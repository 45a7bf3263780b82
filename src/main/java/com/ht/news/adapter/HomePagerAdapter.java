/*
 * Supplies one fragment per Subcategory to a ViewPager. The fragment class is chosen once for the
 * whole pager, by the section type given at construction. Each page takes its feed URL and tab
 * title from the Subcategory at the same position, and the page count is the size of the
 * subcategory list. Instantiated fragments are recorded in a SparseArray keyed by position and
 * dropped when they are destroyed. getFragment therefore returns the live fragment for a page, or
 * null when that page is not held.
 */
package com.ht.news.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.ht.news.dto.Subcategory;
import com.ht.news.ui.DummyFragment;
import com.ht.news.ui.NewsSectionFragment;
import com.ht.news.ui.PhotoSectionFragment;
import com.ht.news.ui.VideoSectionFragment;

import java.util.List;

/**
 * Pager adapter, it provides the pager views based on the article type
 */
public class HomePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Holds only the positions that are between instantiateItem and destroyItem.
     */
    private SparseArray<Fragment> mFragmentSparseArray = new SparseArray<Fragment>();
    private List<Subcategory> mSubcategories;
    private int mSectionType;
    private int mFromScreen;

    /**
     * constructor
     *
     * @param fm              fragment manager
     * @param fromScreen      from screen either home or nav menu
     * @param subcategories   subcategory list
     * @param homeSectionType type category (photo,news or video)
     */
    public HomePagerAdapter(FragmentManager fm, final int fromScreen, List<Subcategory> subcategories, final int homeSectionType) {
        super(fm);
        mSubcategories = subcategories;
        mSectionType = homeSectionType;
        mFromScreen = fromScreen;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Section types 0 and 3 both build a NewsSectionFragment, the only fragment that also gets
        // the source screen and section type. Types 1 and 2 get photo and video fragments with
        // only the feed URL, and any other value yields a DummyFragment.
        switch (mSectionType) {

            // news section
            case 0:
                fragment = NewsSectionFragment.newInstance(mFromScreen, getSectionFeedUrl(position), mSectionType);
                break;

            // photo section
            case 1:
                fragment = PhotoSectionFragment.newInstance(getSectionFeedUrl(position));
                break;


            // video section
            case 2:
                fragment = VideoSectionFragment.newInstance(getSectionFeedUrl(position));
                break;

            // sub section
            case 3: {
                fragment = NewsSectionFragment.newInstance(mFromScreen, getSectionFeedUrl(position), mSectionType);
            }

            break;
            default:
                fragment = new DummyFragment();

                break;
        }
        return fragment;
    }

    /**
     * The pager position is used directly as the index into the subcategory list, so it must be
     * below getCount.
     */
    private String getSectionFeedUrl(int subSectionId) {
        return mSubcategories.get(subSectionId).feedURL;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mSubcategories.get(position).displayName;
    }

    private int getItemCount() {
        return mSubcategories.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentStatePagerAdapter may return an existing or restored fragment here without
        // calling getItem, so the map records whatever fragment comes back.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mFragmentSparseArray.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return getItemCount();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mFragmentSparseArray != null && mFragmentSparseArray.size() > 0) {
            mFragmentSparseArray.remove(position);
        }
        super.destroyItem(container, position, object);
    }

    /**
     * @return the fragment indexed at the specific position
     */
    public Fragment getFragment(int position) {
        // Returns null for a position that is not currently instantiated.
        return mFragmentSparseArray.get(position);
    }
}
