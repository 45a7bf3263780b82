/*
 * Shows the settings pages in a non-swipeable ViewPager with a tab indicator, built only once
 * ConfigManager holds a configuration. Choosing some tabs starts an outside action (a share mail,
 * app rating, a feedback or contact mail) and logs a page view. Those action tabs set
 * mShouldReinstatePage, so that onResume moves the pager back to mReinstatePage, the page recorded
 * by the default case of onPageSelected. The order of calls is onActivityCreated building the
 * adapter, then page selections, then onResume restoring the page. onActivityResult passes results
 * on to the child page at position 1, and onDetach clears the adapter.
 */
package com.ht.news.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.comscore.analytics.comScore;
import com.ht.news.R;
import com.ht.news.adapter.SettingsPagerAdapter;
import com.ht.news.customViews.NonSwipeableViewPager;
import com.ht.news.dto.SectionCategoryList;
import com.ht.news.manager.ConfigManager;
import com.ht.news.utils.AnalyticsTrackingHelper;
import com.ht.news.utils.Constants;
import com.ht.news.utils.Utils;
import com.viewpagerindicator.TabPageIndicator;

public class SettingsFragment extends Fragment implements ViewPager.OnPageChangeListener ,
		Constants.SettingsMenu {

	private TabPageIndicator mPagerTitleStrip;
	private NonSwipeableViewPager mViewPager;
	private SettingsPagerAdapter mSettingsPagerAdapter;

	private SectionCategoryList.Configuration mConfig;
	/**
	 * Last page reached through the default case of onPageSelected, and the page onResume returns
	 * to after an outside action; -1 until such a page has been selected.
	 */
	private int mReinstatePage = -1;
	/**
	 * Set by the tabs that leave the app and cleared by onResume once the return has been applied,
	 * so the jump back happens only once.
	 */
	private boolean mShouldReinstatePage = false;

	public SettingsFragment() {
		super();
	}

	/**
	 * The chosen menu index travels in the arguments Bundle, so it is still there when the system
	 * recreates the fragment.
	 */
	public static SettingsFragment getInstance(int settingsMenu) {
		SettingsFragment fragment = new SettingsFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("settings_section", settingsMenu);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_settings, container, false);
		mViewPager = (NonSwipeableViewPager) rootView.findViewById(R.id.view_pager);
		mPagerTitleStrip = (TabPageIndicator) rootView.findViewById(R.id.indicator);
		return rootView;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Without a configuration no adapter is built and the pager stays empty; the mail cases in
		// onPageSelected read mConfig, so it must be set before any page can be selected.
		if(ConfigManager.getInstance().mSectionCategoryList == null
				|| ConfigManager.getInstance().mSectionCategoryList.config == null){
			return;
		}
		mConfig = ConfigManager.getInstance().mSectionCategoryList.config;
		int currentItem=0;
		if(getArguments()!=null){
			currentItem = getArguments().getInt("settings_section",0);
		}
		// The starting index goes both to the adapter and to setCurrentItem below, so both start
		// on the same page.
		mSettingsPagerAdapter = new SettingsPagerAdapter(getActivity(),getChildFragmentManager(),currentItem);
		mViewPager.setAdapter(mSettingsPagerAdapter);
		mPagerTitleStrip.setViewPager(mViewPager);
		// The listener is set on the indicator, not the pager, because the indicator takes over
		// the pager's page-change callbacks.
		mPagerTitleStrip.setOnPageChangeListener(this);
		mViewPager.setCurrentItem(currentItem);
	}

	@Override
	public void onPageScrollStateChanged(int position) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
        // Each case logs its own analytics path; cases 2, 3, 4 and 8 open another app, so they ask
        // onResume to move back off the action tab when the user returns.
        try {
            switch (position) {
                case 2:
                    mShouldReinstatePage = true;
                    Utils.sendMail(getActivity(), "", getString(R.string.share_app_subject),
                            getString(R.string.share_app_content));
                    AnalyticsTrackingHelper.trackPageView(getActivity(), "/settings/share app");
                    break;

                case 3:
                    mShouldReinstatePage = true;
                    Utils.rateApplication(getActivity());
                    AnalyticsTrackingHelper.trackPageView(getActivity(), "/settings/rate app");
                    break;

                case 4:
                    mShouldReinstatePage = true;
                    Utils.sendMail(getActivity(), mConfig.feedbackEmailID, getString(R.string.feedback_subject),
                            getString(R.string.feedback_content) + getShareDetails());
                    AnalyticsTrackingHelper.trackPageView(getActivity(), "/settings/give feedback");
                    break;
                case 5:
                    mShouldReinstatePage = false;
                    AnalyticsTrackingHelper.trackPageView(getActivity(), "/settings/version");
                    break;
                case 6:
                    mShouldReinstatePage = false;
                    AnalyticsTrackingHelper.trackPageView(getActivity(), "/settings/privacy policy");
                    break;
                case 7:
                    mShouldReinstatePage = false;
                    // The adapter is refreshed here so the pages are rebuilt when the about-us tab
                    // is shown.
                    mSettingsPagerAdapter.notifyDataSetChanged();
                    AnalyticsTrackingHelper.trackPageView(getActivity(), "/settings/about us");
                    break;
                case 8:
                    mShouldReinstatePage = true;
                    Utils.sendMail(getActivity(), mConfig.contactUsEmailID, getString(R.string.contact_subject), getShareDetails());
                    AnalyticsTrackingHelper.trackPageView(getActivity(), "/settings/contact us");
                    break;
                // Pages 0 and 1, and any index above 8, are ordinary pages; the page shown now is
                // stored as the place to come back to. For example, on page 1 the user picks tab
                // 3, the rating screen opens, and onResume later sets the pager back to 1.
                default:
                    mReinstatePage = mViewPager.getCurrentItem();
                    break;
            }
        }catch (Exception e){

        }
	}

	/**
	 * Appended to the feedback and contact mails: app version, Android release and device name,
	 * each on its own line.
	 */
	private String getShareDetails(){
		return "\n App version: "+Utils.getAppVersionName(getActivity())+"\n OS: Android "+Build.VERSION.RELEASE
				+"\n Device Maker: "+Utils.getDeviceName()+" \n";
	}

	@Override
	public void onResume() {
		super.onResume();
        try {
            if (mShouldReinstatePage) {
                mViewPager.setCurrentItem(mReinstatePage);
            }
            // The flag is cleared even when no jump happened, so a later resume will not move the
            // pager again.
            mShouldReinstatePage = false;
        }catch (Exception e){

        }
		comScore.onEnterForeground();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are only forwarded to the page at index 1, and only when that page's fragment
		// exists.
		if(mSettingsPagerAdapter.getFragment(1) != null){
			mSettingsPagerAdapter.getFragment(1).onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		if(mSettingsPagerAdapter != null){
			mSettingsPagerAdapter.clear();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		comScore.onExitForeground();
	}
}
