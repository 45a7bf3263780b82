/*
 * Pages one SectionCategoryList.Section with a NewsHomeFragment per subcategory. Each tab title is
 * that subcategory's displayName in lower case.
 */
package com.ht.news.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ht.news.dto.SectionCategoryList;
import com.ht.news.ui.NewsHomeFragment;

public class HomeNewsSectionFragmentAdapter extends FragmentStatePagerAdapter
{
	private SectionCategoryList.Section mSection;

	public HomeNewsSectionFragmentAdapter(FragmentManager fm, SectionCategoryList.Section section)
	{
		super(fm);
		mSection = section;
	}

	@Override
	public Fragment getItem(int position)
	{
        // Builds "section/subcategory", for example "News/Sports". This is the form
        // HomeGridAdapter splits on "/" to find a subcategory's HTML banner.
        String sectionName = mSection.displayName + "/" + mSection.subcategory.get(position).displayName;

        return NewsHomeFragment.getInstance(mSection, position, sectionName);
	}

	@Override
	public int getCount()
	{
		return mSection.subcategory.size();
	}

	@Override
	public CharSequence getPageTitle(int position)
	{
			return mSection.subcategory.get(position).displayName.toLowerCase();

	}
}
