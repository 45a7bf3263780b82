/*
 * Hosts the tutorial pages in a ViewPager tied to a circle indicator, advances one page per Next
 * tap, and ends on Skip, Get Started or Back. Page selections reach this activity through the
 * listener set on the indicator. They are remembered so the pager can be rebuilt at the same page
 * after a configuration change. On finishing, HomeActivity is started unless the launching intent
 * says "is_launched" true, with the extras carried along when "target_uri" is present.
 */
package com.ht.news.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.dq.rocq.RocqAnalytics;
import com.ht.news.R;
import com.ht.news.adapter.ApplicationTutorialsAdapter;
import com.ht.news.customViews.CirclePageIndicator;

public class ApplicationTutorialsActivity extends FragmentActivity implements ApplicationTutorialItem.AppTutorialsSkipNextButtonsListener, ViewPager.OnPageChangeListener{
	
	private ViewPager mViewPager;
	private CirclePageIndicator mIndicator;
	private int mTutorialItemPosition;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.application_guide_layout);
		initializeViews();
		setAdapter();
		setViewPagerToCircleIndicator();
	}

	private void initializeViews(){
		mViewPager = (ViewPager)findViewById(R.id.slide_show);
		mIndicator = (CirclePageIndicator)findViewById(R.id.page_indicator);
		mIndicator.setOnPageChangeListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	private void setAdapter() {
		mViewPager.setAdapter(new ApplicationTutorialsAdapter(getSupportFragmentManager()));
	}
	
	private void setViewPagerToCircleIndicator() {
		mIndicator.setViewPager(mViewPager);
	}

	@Override
	public void onNextButtonListener( int tutorialItemPosition) {
		// Moves to the page after the tapped one; for example, Next on page 0 selects page 1.
		mIndicator.setCurrentItem(tutorialItemPosition + 1);
	}

	@Override
	public void onSkipOrGetStartedButtonListener() {
		finishAppTutLaunchHomeActivity();
	}
	
	@Override
	public void onBackPressed() {
		finishAppTutLaunchHomeActivity();
	}
	
	private void finishAppTutLaunchHomeActivity(){
		// getExtras() must be non-null here. With "is_launched" false or absent the user goes on
		// to HomeActivity; with true the activity only closes.
		if(!getIntent().getExtras().getBoolean("is_launched", false)){
			Intent intent = new Intent(this, HomeActivity.class);

            if(getIntent().hasExtra("target_uri") ){
                intent.putExtras(getIntent().getExtras());
            }
			startActivity(intent);
        }
		finish();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// A fresh adapter resets the pager, so the remembered page is re-applied through the
		// indicator afterwards.
		setAdapter();
		mIndicator.setCurrentItem(mTutorialItemPosition);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// code to be done when scroll state of ViewPager is changed.
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// code to be done when position of ViewPager is scrolled.
		
	}

	@Override
	public void onPageSelected(int position) {
		// code to be done when a page is selected.
		mTutorialItemPosition = position;
	}
	
	@Override
    protected void onStart() {
        super.onStart();
        RocqAnalytics.startScreen(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        RocqAnalytics.stopScreen(this);
    }
}
