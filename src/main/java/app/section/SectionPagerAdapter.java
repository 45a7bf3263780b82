/*
 * Supplies one page fragment per configured section and picks the fragment type from each
 * section's feed settings. Every page receives its Section as the "section" argument. Home pages
 * also get the SectionFragment, and news brief pages get the ViewPager.
 */
package app.section;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalbenia.hindinews.pojo.config.Section;
import com.jalbenia.hindinews.ui.home.fragment.HomeFragment;
import com.jalbenia.hindinews.ui.newsbrief.NewsBriefFragment;
import com.jalbenia.hindinews.ui.section.fragment.SectionFragment;
import com.jalbenia.hindinews.ui.section.fragment.SectionItemFragment;

import java.util.ArrayList;

public class SectionPagerAdapter extends FragmentStatePagerAdapter {
	public ArrayList<Section> sections;
	public int count;
	public SectionFragment sectionFragment;
	public ViewPager viewPager;
	public SectionPagerAdapter(FragmentManager fm,
			ArrayList<Section> sections, SectionFragment sectionFragment, ViewPager viewPager) {
		super(fm);
		// The page count is fixed here from the list's size, so later changes to sections are not
		// seen by getCount.
		this.count = sections.size();
		this.sections = sections;
		this.sectionFragment = sectionFragment;
		this.viewPager = viewPager;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment;
		Bundle args = new Bundle();
		if (sections.get(position).isHomeFeedURL()) {
			args.putParcelable("section", sections.get(position));
			fragment = new HomeFragment();
			fragment.setArguments(args);
			HomeFragment homeFragment = (HomeFragment) fragment;
			homeFragment.sectionFragment = sectionFragment;
		} else if (sections.get(position).getFeedType().equalsIgnoreCase("news_brief")) {
			args.putParcelable("section", sections.get(position));
			fragment = new NewsBriefFragment();
			fragment.setArguments(args);
			NewsBriefFragment newsBriefFragment = (NewsBriefFragment) fragment;
			newsBriefFragment.viewPager = viewPager;
		} else {
			args.putParcelable("section", sections.get(position));
			fragment = new SectionItemFragment();
			fragment.setArguments(args);
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return count;
	}

	/**
	 * Because no state is returned and nothing is restored, pages are rebuilt through getItem
	 * rather than restored from saved fragment state.
	 */
	@Override
	public Parcelable saveState() {
		return null;
	}
	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
	}
	@Override
	public CharSequence getPageTitle(int position) {
		return sections.get(position).getDisplayName();
	}

}
