/*
 * Shows one feed section as swipeable tabs: the feed url comes from the arguments set by
 * getInstance, ConfigManager fetches it, and this fragment receives the result as its own Volley
 * listener. onResponse keeps the feed in mSection and builds the pager and scrollable tabs from
 * its section items. Selecting a page updates the shared sub-section name on SamacharApplication
 * and tracks a page view.
 */
package com.ht.news.ui;

import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ht.news.R;
import com.ht.news.SamacharApplication;
import com.ht.news.adapter.FeverfeedFragmentAdapter;
import com.ht.news.dto.FeverFeed;
import com.ht.news.manager.ConfigManager;
import com.ht.news.utils.AnalyticsTrackingHelper;
import com.ht.news.utils.FragmentHelper;

public class FeverFragment extends Fragment implements ViewPager.OnPageChangeListener,Response.Listener<FeverFeed>,Response.ErrorListener {
	private ViewPager mViewPager;
	private ProgressBar mProgress;
	private FeverfeedFragmentAdapter mAdapter;
	private TabLayout mPagerTitleStrip;
	private FeverFeed mSection = null;
	private String url;


	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.home_news_section_layout, container, false);
		mViewPager = (ViewPager) view.findViewById(R.id.view_pager);
		// The dropdown from the shared layout is not used here; the tab strip is shown instead.
		RelativeLayout dropDownView=(RelativeLayout) view.findViewById(R.id.dropdown_view);
		dropDownView.setVisibility(View.GONE);
		mPagerTitleStrip = (TabLayout) view.findViewById(R.id.sliding_tabs);
		mPagerTitleStrip.setVisibility(View.VISIBLE);
		mProgress = (ProgressBar) view.findViewById(R.id.progress_bar);
		mProgress.setVisibility(View.VISIBLE);
		mViewPager.addOnPageChangeListener(this);

		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Requires arguments with a "url", as set by getInstance; a fragment built another way has
		// none.
		url = getArguments().getString("url");
		ConfigManager.getInstance().getConfigFeverFeed(url,this,this);
	}

	private void sendAnalyticsDetails(String sName, String subName) {
		AnalyticsTrackingHelper.trackPageView(getActivity(), "/" + sName + "/" + subName);
	}

	public static FeverFragment getInstance(String sectionName,String url) {
		FeverFragment fragment = new FeverFragment();
		Bundle args = new Bundle();
		args.putString("sectionName", sectionName);
		args.putString("url", url);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		// The page position indexes sectionItems directly, matching the order the adapter was
		// built from; the label is stored globally, then tracked as "/section/sub".
		SamacharApplication.sSubSectionName = mSection.content.sectionItems.get(position).hindi_label;
		sendAnalyticsDetails(SamacharApplication.sSectionName, SamacharApplication.sSubSectionName);

	}

	@Override
	public void onResponse(FeverFeed section) {
		mProgress.setVisibility(View.GONE);
		this.mSection = section;
		try {
			if(this.mSection != null) {
				// The pager is only set up when the feed has section items; otherwise the progress
				// bar is hidden and the pager stays empty.
				if (mSection.content.sectionItems != null && mSection.content.sectionItems.size() > 0) {
					mAdapter = new FeverfeedFragmentAdapter(getChildFragmentManager(), this.mSection);
					mViewPager.setAdapter(mAdapter);
					mPagerTitleStrip.setTabMode(TabLayout.MODE_SCROLLABLE);
					mPagerTitleStrip.setupWithViewPager(mViewPager);
					mPagerTitleStrip.setSmoothScrollingEnabled(true);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		mProgress.setVisibility(View.GONE);
		// The error toast needs an activity, so a detached fragment only hides the progress bar.
		if (getActivity() == null) {
			return;
		}
		Toast.makeText(getActivity(), "Error:" + arg0.toString(), Toast.LENGTH_LONG).show();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Clears the shared FragmentHelper.fragmentMain reference when this fragment detaches.
		FragmentHelper.fragmentMain = null;
	}

}
