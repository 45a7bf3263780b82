/*
 * Shows one section's feeds as swipeable tabs. The section is looked up by index in the config's
 * section list. Its own feed, if it has one, becomes a leading tab and its subcategories follow,
 * so the requested subsection index is shifted by one when that leading tab exists.
 * onActivityCreated reads the arguments from newInstance, builds the adapter, ties the tab layout
 * to the pager and selects the starting tab; each page selection then increments the count kept by
 * ZedoTrackingHelper.
 */
package com.ht.news.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ht.news.R;
import com.ht.news.adapter.HomePagerAdapter;
import com.ht.news.dto.SectionCategoryList;
import com.ht.news.dto.Subcategory;
import com.ht.news.manager.ConfigManager;
import com.ht.news.utils.Utils;
import com.ht.news.utils.ZedoTrackingHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * This Fragment class used to display sections and its sub menu items
 * 
 * 
 */
public class HomeFragment extends Fragment implements ViewPager.OnPageChangeListener {

    /**
     * Tab layout housing the tabs
     */
    private TabLayout mTabLayout;

    /**
     * View pager housing the list of fragments
     */
    private ViewPager mViewPager;

    /**
     * Selected Section Id
     */
    private int mSectionId;

    /**
     * Selected Sub Section index
     */
    private int mSubSectionId;

    private int mFromScreen;

    /**
     * The last parameter is stored as "subsection_id" and used as a position among the section's
     * subcategories.
     */
    public static HomeFragment newInstance(int fromScreen, int sectionId, int subSubsectionId) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();

        bundle.putInt("section_id", sectionId);
        bundle.putInt("subsection_id", subSubsectionId);
        bundle.putInt("from_screen", fromScreen);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        initView(view);
        return view;

    }

    private void initView(View view) {
        mViewPager = (ViewPager) view.findViewById(R.id.home_view_pager);
        mTabLayout = (TabLayout) view.findViewById(R.id.sliding_tabs);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        extractBundle(getArguments());

        List<Subcategory> subSectionsList = new ArrayList<>();

        // mSectionId is used as a list index, so it must lie within the sections list or get
        // throws IndexOutOfBoundsException.
        SectionCategoryList.Section section = ConfigManager.getInstance().mSectionCategoryList.sections.get(mSectionId);

        int position = mSubSectionId;

        // A feedURL that is empty, or "NONE" in any letter case, means the section gets no leading
        // tab.
        if (!TextUtils.isEmpty(section.feedURL) && !"NONE".equalsIgnoreCase(section.feedURL)) {

            Subcategory subcategory;
            if (Utils.isHindiAppFlavour()) { // Don't show "All" with section name, just show the section name
                subcategory = new Subcategory(section.displayName, section.feedURL);
            } else {
                subcategory = new Subcategory(getResources().getString(R.string.all_text) + " " + section.displayName,
                        section.feedURL);
            }

            subSectionsList.add(subcategory);
            // Shifts the target past the leading tab; for example, subsection 1 becomes pager
            // position 2.
            position++;
        }

        // A null subcategory list leaves only the leading tab, if there is one.
        if (section.subcategory != null) {
            subSectionsList.addAll(section.subcategory);
        }

        HomePagerAdapter homePagerAdapter = new HomePagerAdapter(getChildFragmentManager(),mFromScreen, subSectionsList,
                section.feedContentType);

        mViewPager.setAdapter(homePagerAdapter);

        mTabLayout.setupWithViewPager(mViewPager);

        mViewPager.addOnPageChangeListener(this);

        mTabLayout.setSmoothScrollingEnabled(true);

        mViewPager.setCurrentItem(position);
    }

    private void extractBundle(Bundle bundle) {
        if (bundle != null) {
            mSectionId = bundle.getInt("section_id");
            mSubSectionId = bundle.getInt("subsection_id");
            mFromScreen = bundle.getInt("from_screen");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if(!getActivity().isChangingConfigurations()){
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The listener is added before setCurrentItem, so a starting position other than 0 also
        // increments the count once.
        ZedoTrackingHelper.incrementZedoCount(getActivity());
    }
}
