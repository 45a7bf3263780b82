/*
 * Feeds a paged story view with one NewsDetailsFragment per SectionStory, and keeps a map from
 * position to fragment for the pages currently attached. getItem builds the fragments,
 * instantiateItem records them and destroyItem drops them. So getFragment and getCurrentStory only
 * see pages the pager still holds. The page count is taken from the list once, at construction.
 */
package com.ht.news.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.ht.news.dto.SectionStory;
import com.ht.news.ui.NewsDetailsFragment;
import com.ht.news.utils.Constants;

import java.util.List;

public class NewsDetailsFragmentAdapter extends FragmentStatePagerAdapter
		implements Constants.KeyConstants {

	/**
	 * Fixed at construction and zero for a null list; later changes to the list do not change it.
	 */
	private final int TOTAL_ITEMS;
	private List<SectionStory> mSectionStoryList;
	private String mKey;
	private int mFromScreen, mSearchFavPosition;
	private int mHomeSectionPostion;

	private SparseArray<NewsDetailsFragment> mFragments = new SparseArray<NewsDetailsFragment>();

	public NewsDetailsFragmentAdapter(FragmentManager fm,
									  List<SectionStory> sectionStoryList, int fromScreen, int searchFavPos) {
		super(fm);
		this.mSectionStoryList = sectionStoryList;
		this.mFromScreen = fromScreen;
		this.mSearchFavPosition = searchFavPos;
		TOTAL_ITEMS = mSectionStoryList != null ? mSectionStoryList.size() : 0;
	}

	public NewsDetailsFragmentAdapter(FragmentManager fm,
									  List<SectionStory> sectionStoryList, String key, int fromScreen,
									  int homeSectionPos) {
		super(fm);
		this.mKey = key;
		this.mSectionStoryList = sectionStoryList;
		this.mFromScreen = fromScreen;
		// -1 marks that there is no fixed position, so getItem passes each page its own position
		// instead.
		this.mSearchFavPosition = -1;
		TOTAL_ITEMS = mSectionStoryList != null ? mSectionStoryList.size() : 0;
		this.mHomeSectionPostion = homeSectionPos;
	}

	@Override
	public Fragment getItem(int position) {
		// With the first constructor and searchFavPos 4, every page is created with position 4;
		// with the second constructor, page 2 gets 2. After the first constructor, mKey is null
		// and the home section position is 0.
		NewsDetailsFragment fragment = NewsDetailsFragment.getNewInstance(
				mSectionStoryList.get(position), mKey,
				mSearchFavPosition != -1 ? mSearchFavPosition : position,
				mFromScreen, mHomeSectionPostion);
		return fragment;
	}

	@Override
	public int getCount() {
		return TOTAL_ITEMS;
	}

	// For push-notification stories, the loaded fragment holds the current story
	public SectionStory getCurrentStory(int position) {

		// A push-notification story whose page is not attached falls back to the list entry, as
		// does every other story.
		if (mSectionStoryList.get(position).isPNStory) {
			if (mFragments.get(position) != null) {

				return (mFragments.get(position)).getSectionStory(position);
			}
		}
		return mSectionStoryList.get(position);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		NewsDetailsFragment fragment = (NewsDetailsFragment) super
				.instantiateItem(container, position);
		mFragments.put(position, fragment);
		return fragment;
	}

	/**
	 * Return the Fragment associated with a specified position.
	 */
	public Fragment getFragment(int position) {
		if (mFragments != null && mFragments.size() > 0)
			return (mFragments.get(position));
		else
			return null;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if (mFragments != null && mFragments.size() > 0) {
			mFragments.remove(position);
		}
		super.destroyItem(container, position, object);
	}

	public void clear(){
		if(mFragments!=null){
			mFragments.clear();
		}
	}
}
