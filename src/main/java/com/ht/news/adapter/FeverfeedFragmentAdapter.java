/*
 * Pages a FeverFeed by its content.sectionItems: there is one page per item, titled with that
 * item's hindi_label. Each page is a NewsHomeFragment built from the position as a string plus the
 * fixed arguments 1010 and "Fever".
 */
package com.ht.news.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ht.news.dto.FeverFeed;
import com.ht.news.ui.NewsHomeFragment;

public class FeverfeedFragmentAdapter extends FragmentStatePagerAdapter
{
	private FeverFeed mSection;

	public FeverfeedFragmentAdapter(FragmentManager fm, FeverFeed section)
	{
		super(fm);
		mSection = section;
	}

	@Override
	public Fragment getItem(int position)
	{
		return NewsHomeFragment.getInstance("" + position, 1010, "Fever");
	}

	@Override
	public int getCount()
	{
		return mSection.content.sectionItems.size();
	}

	@Override
	public CharSequence getPageTitle(int position)
	{
			return mSection.content.sectionItems.get(position).hindi_label ;

	}
}
