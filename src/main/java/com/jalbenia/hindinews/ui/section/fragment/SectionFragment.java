/*
 * Hosts a tabbed pager of sections. It reads the app config from the activity's intent and keeps
 * only sections that are neither web-based nor of the newstimeline feed type, one page each. Each
 * kept section records its index in the full list, and onPageSelected() uses that index to check
 * the matching drawer menu item. The starting page comes from an optional "section" argument,
 * matched by id or else by name. onActivityCreated() fills the pager, the tabs and the page-change
 * listener using the views found in onCreateView().
 */
package com.jalbenia.hindinews.ui.section.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.config.AppConfig;
import com.jalbenia.hindinews.pojo.config.Section;
import com.jalbenia.hindinews.ui.home.HomeActivity;

import java.util.ArrayList;

import app.section.SectionPagerAdapter;

public class SectionFragment extends dagger.android.support.DaggerFragment implements AdapterView.OnItemSelectedListener, ViewPager.OnPageChangeListener {
    public View rootView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public RelativeLayout dropdownView;
    /**
     * sectionList holds every configured section; nonWebSections holds only the ones shown as
     * tabs, and pager positions index into nonWebSections.
     */
    public ArrayList<Section> sectionList, nonWebSections;
    public AppConfig appConfig;
    /**
     * Stays true until onPageScrolled() sees the first settled page and syncs the drawer check mark once.
     */
    public boolean initialSelectionPending = true;


    public SectionFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_section, container, false);
        viewPager = rootView.findViewById(R.id.view_pager);
        tabLayout = rootView.findViewById(R.id.tab_layout);
        dropdownView = rootView.findViewById(R.id.dropdown_view);
        Spinner spinner = rootView.findViewById(R.id.spinner);
        TextView sectionTextView = rootView.findViewById(R.id.section_heading);

        ((HomeActivity) getActivity()).homeToolbar.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).detailToolbar.setVisibility(View.GONE);

        // The drawer belongs to the activity, so its header is looked up through the activity
        // rather than in rootView.
        View nav_header = ((NavigationView) getActivity().findViewById(R.id.nav_view)).getHeaderView(0);

        // Tapping the logo in the drawer header closes the drawer and returns to the first section
        ((ImageView) nav_header.findViewById(R.id.appLogo)).setOnClickListener(v -> {
            ((DrawerLayout) getActivity().findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
            viewPager.setCurrentItem(0);
        });
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both start empty, so a missing argument or a missing id falls through to name matching
        // and, failing that, to page 0.
        String sectionId = "";
        String sectionName = "";
        Section targetSection = null;
        if (getArguments() != null) {
            targetSection = getArguments().getParcelable("section");
        }

        if (targetSection != null) {
            if (targetSection.getSectionID() != null) {
                sectionId = targetSection.getSectionID();
            }

            sectionName = targetSection.getDisplayName();
        }

        // The config parcel is read from the activity's launching intent extras, so the activity
        // must have been started with it.
        appConfig = getActivity().getIntent().getExtras().getParcelable("config");
        sectionList = (ArrayList<Section>) appConfig.sectionList;
        ArrayList<Section> nonWebSectionArrayList = new ArrayList<>();
        for (int i = 0; i < sectionList.size(); i++) {
            // Feed types are compared ignoring case, and getFeedType() is dereferenced, so every
            // section needs a feed type.
            if (!sectionList.get(i).isWebBasedSection() && !sectionList.get(i).getFeedType().equalsIgnoreCase("newstimeline")) {
                nonWebSectionArrayList.add(sectionList.get(i));
            }
        }

        nonWebSections = nonWebSectionArrayList;
        // Remember each tab's position in the full section list (used for the drawer menu)
        for (int k = 0; k < sectionList.size(); k++) {
            for (int j = 0; j < nonWebSections.size(); j++) {
                // Matching is by display name ignoring case, so if two sections share a name, both
                // tabs get the later index from the full list.
                if (sectionList.get(k).getDisplayName().equalsIgnoreCase(nonWebSections.get(j).getDisplayName())) {
                    nonWebSections.get(j).setParentPosition(k);
                }
            }
        }
        SectionPagerAdapter sectionPagerAdapter = new SectionPagerAdapter(getChildFragmentManager(),
                nonWebSections, SectionFragment.this, viewPager);
        viewPager.setAdapter(sectionPagerAdapter);

        int sectionIdIndex = 0;

        ArrayList<Section> sectionList = nonWebSections;
        int count = sectionList.size();
        for (sectionIdIndex = 0; sectionIdIndex < count; sectionIdIndex++) {
            // A non-empty id takes precedence and is compared ignoring case; only without an id is
            // the display name compared, and then case-sensitively.
            if (!TextUtils.isEmpty(sectionId)) {
                if (!TextUtils.isEmpty(sectionList.get(sectionIdIndex).getSectionID()) &&
                        sectionList.get(sectionIdIndex).getSectionID().equalsIgnoreCase(sectionId)) {
                    break;
                }
            } else {
                if (sectionList.get(sectionIdIndex).getDisplayName().equals(sectionName)) {
                    break;
                }
            }
        }
        // When the loop ends without a break the index equals count; for example, three tabs with
        // no match leave it at 3, which becomes -1 and sends the pager to page 0.
        if (sectionIdIndex == count) {
            sectionIdIndex = -1;
        }

        if (sectionIdIndex != -1) {
            viewPager.setCurrentItem(sectionIdIndex);
        } else {
            viewPager.setCurrentItem(0);
        }

        // The tabs are built after the current item is set, so the tab strip starts on the same
        // page as the pager.
        tabLayout.setupWithViewPager(viewPager);
        // The listener is registered after the initial setCurrentItem, so that call does not reach
        // onPageSelected(). The first drawer sync comes from onPageScrolled() instead.
        viewPager.addOnPageChangeListener(this);

        dropdownView.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
    }

    /**
     * There is no break, so with duplicate ids the last match wins; an unknown or null id leaves
     * the page unchanged.
     */
    public void selectSectionById(String sectionId) {
        ArrayList<Section> sectionList = nonWebSections;
        for (int i = 0; i < sectionList.size(); i++) {
            if (!TextUtils.isEmpty(sectionList.get(i).getSectionID()) && sectionList.get(i).getSectionID().equalsIgnoreCase(sectionId)) {
                viewPager.setCurrentItem(i);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Sync the drawer selection once, when the initial page has settled
        if (initialSelectionPending && positionOffset == 0 && positionOffsetPixels == 0) {
            onPageSelected(position);
            initialSelectionPending = false;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The pager position is turned into the full-list index through parentPosition; for example,
     * if the full list has a web section at 1, tab 1 checks menu item 2.
     */
    @Override
    public void onPageSelected(int position) {
        ((NavigationView) getActivity().findViewById(R.id.nav_view)).
                getMenu().getItem(nonWebSections.get(position).getParentPosition()).setChecked(true);
    }

    /**
     * Spinner positions are used directly as pager positions; the activity check skips calls made
     * after the fragment is detached.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (getActivity() != null) {
            viewPager.setCurrentItem(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Called after the state chooser saved a new city list: the pages are built again so that a
     * section showing the chosen cities picks up the stored list.
     */
    public void refreshSections() {
        // The pager exists only after onCreateView() and its adapter only after
        // onActivityCreated(), so earlier calls do nothing.
        if (viewPager != null && viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
    }
}
