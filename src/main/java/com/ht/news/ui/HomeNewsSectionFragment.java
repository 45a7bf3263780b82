/*
 * Shows one news section as a swipeable pager of subcategory pages, using either a scrollable tab
 * strip or a dropdown spinner to move between them, depending on the section's menu type. The
 * section is looked up by name through ConfigManager in onAttach and the views are bound in
 * onCreateView. onActivityCreated wires the adapter, tabs and spinner, since by then both the
 * section and the views exist. The spinner and the pager mirror each other. Picking a spinner item
 * moves the pager, and a page change sets the spinner selection, stores the subsection name in a
 * static field and sends a page-view event.
 */
package com.ht.news.ui;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.comscore.analytics.comScore;
import com.ht.news.R;
import com.ht.news.SamacharApplication;
import com.ht.news.adapter.HomeNewsSectionFragmentAdapter;
import com.ht.news.dto.SectionCategoryList;
import com.ht.news.manager.ConfigManager;
import com.ht.news.utils.AnalyticsTrackingHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeNewsSectionFragment extends Fragment implements ViewPager.OnPageChangeListener,AdapterView.OnItemSelectedListener
{
    private ViewPager mViewPager;

    private TabLayout mPagerTitleStrip;

    private HomeNewsSectionFragmentAdapter mAdapter;

    private SectionCategoryList.Section mSection = null;
    private Spinner spinner ;
    private ProgressBar progress;
    private TextView section_text;

    /**
     * The section name is carried in the arguments bundle under "sectionName", so onAttach can
     * resolve it again when the fragment is recreated from its arguments.
     */
    public static HomeNewsSectionFragment getInstance(String sectionName)
    {
        HomeNewsSectionFragment fragment = new HomeNewsSectionFragment();
        Bundle args = new Bundle();
        args.putString("sectionName", sectionName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {

        // The activity check stops this from running after the fragment has been detached. The
        // view is cast to TextView, which holds for the simple_spinner_item layout set in
        // onActivityCreated.
        if(getActivity() != null){
            // When the position differs from the current page, the pager change runs
            // onPageSelected, which also sends the analytics event for this subsection.
            mViewPager.setCurrentItem(position);
            TextView txt = (TextView) view;
            txt.setTextColor(getActivity().getResources().getColor(R.color.tab_color));
            txt.setGravity(Gravity.RIGHT);

            txt.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Bold.ttf"));
            // The collapsed spinner always shows the fixed menuDefaultvalue label. The chosen
            // subcategory's name goes to the heading text instead.
            txt.setText(mSection.menuDefaultvalue);
            section_text.setText(mSection.subcategory.get(position).displayName);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_news_section_layout, container, false);
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager);
        spinner = (Spinner) view.findViewById(R.id.spinner);
        section_text = (TextView) view.findViewById(R.id.section_heading);
        spinner.setOnItemSelectedListener(this);
        mPagerTitleStrip = (TabLayout) view.findViewById(R.id.sliding_tabs);
        mViewPager.addOnPageChangeListener(this);
        progress = (ProgressBar) view.findViewById(R.id.progress_bar);
        progress.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String simpleName = arguments.getString("sectionName");
            // If there are no arguments, mSection stays null and onActivityCreated skips all
            // setup, leaving the pager empty.
            mSection = ConfigManager.getInstance().getSectionBySectionName(simpleName);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // At least one subcategory is required, because index 0 supplies the first page-view path:
        // section "News" with first subcategory "India" sends "/News/India".
        if (mSection != null && mSection.subcategory != null && mSection.subcategory.size()>0) {
            sendAnalyticsDetails(mSection.displayName, mSection.subcategory.get(0).displayName);
            mAdapter = new HomeNewsSectionFragmentAdapter(getChildFragmentManager(), mSection);
            mViewPager.setAdapter(mAdapter);
            mPagerTitleStrip.setTabMode(TabLayout.MODE_SCROLLABLE);
            // setupWithViewPager builds the tabs from the pager's adapter, so the adapter must
            // already be set at this point.
            mPagerTitleStrip.setupWithViewPager(mViewPager);
            mPagerTitleStrip.setSmoothScrollingEnabled(true);
            // "dropdown" shows the spinner and heading and hides the tabs, and any other value
            // does the reverse. Both navigators are wired either way.
            if(mSection.menuType.equals("dropdown")){
                spinner.setVisibility(View.VISIBLE);
                section_text.setVisibility(View.VISIBLE);
                mPagerTitleStrip.setVisibility(View.GONE);
            }else{
                mPagerTitleStrip.setVisibility(View.VISIBLE);
                spinner.setVisibility(View.GONE);
                section_text.setVisibility(View.GONE);
            }

            // The spinner labels follow the subcategory order, so spinner position i is pager page
            // i.
            List<String> list = new ArrayList<String>();
            for (int i=0;i< mSection.subcategory.size();i++){
                list.add(mSection.subcategory.get(i).displayName);

            }

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                    android.R.layout.simple_spinner_item, list);
            dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_view);
            spinner.setAdapter(dataAdapter);
            spinner.setSelection(0,true);
            // The first label is styled directly with the same colour, gravity and font that
            // onItemSelected applies.
            TextView txt= (TextView) spinner.getSelectedView();

            txt.setTextColor(getResources().getColor(R.color.tab_color));
            txt.setGravity(Gravity.RIGHT);
            txt.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Bold.ttf"));
            // SRC_ATOP tints the spinner's background drawable with the tab colour.
            spinner.getBackground().setColorFilter(getResources().getColor(R.color.tab_color), PorterDuff.Mode.SRC_ATOP);
            section_text.setText(mSection.displayName);

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    private void sendAnalyticsDetails(String section, String subsection)
    {
        // For example, section "Sports" with subsection "Cricket" gives "/Sports/Cricket".
        String screenName ="/"+section + "/"+subsection;
        AnalyticsTrackingHelper.trackPageView(getActivity(), screenName);
    }

    @Override
    public void onPageSelected(int position)
    {
        // This keeps the spinner in step with swipes. The section part of the analytics path comes
        // from the static SamacharApplication.sSectionName, not from mSection.displayName.
        spinner.setSelection(position);
        SamacharApplication.sSubSectionName = mSection.subcategory.get(position).displayName;
        sendAnalyticsDetails(SamacharApplication.sSectionName, SamacharApplication.sSubSectionName);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Comscore onEnterForeground call
        comScore.onEnterForeground();
    }

    @Override
    public void onPause() {
        super.onPause();
        //Comscore onExitForeground call
        comScore.onExitForeground();
    }
}
