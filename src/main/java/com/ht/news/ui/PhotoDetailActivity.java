/*
 * Hosts a full-screen photo fragment, starts the interstitial ad SDK in onCreate, and reports
 * screen start and stop to the analytics library. The fragment and its page view are added only
 * when no fragment with that tag exists, so a recreated activity keeps the fragment it restored.
 * showFullScreenZedoAds shows the interstitial for the zone registered as "inter".
 */
package com.ht.news.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.dq.rocq.RocqAnalytics;
import com.ht.news.R;
import com.ht.news.manager.PhotoDetailManager;
import com.ht.news.utils.AnalyticsTrackingHelper;
import com.ht.news.utils.FragmentHelper;
import com.ht.news.utils.ZedoTrackingHelper;
import com.zedo.androidsdk.ZedoAndroidSdk;
import com.zedo.androidsdk.utils.AdRenderer;

import java.util.LinkedHashMap;
import java.util.Map;

public class PhotoDetailActivity extends FragmentActivity
		implements ZedoTrackingHelper.IFullScreenZedoAdsListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_zoom_layout);
		initializedZedoSdk();
		if (getSupportFragmentManager().findFragmentByTag(
				"photoFullScreenFragment") == null) {
			addPhotoFullScreenFragment();
			AnalyticsTrackingHelper.trackPageView(PhotoDetailActivity.this, "PhotoFullScreenView");
		}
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

	private void addPhotoFullScreenFragment() {
		PhotoFullScreenFragment photoFullScreenFragment = new PhotoFullScreenFragment();
		// The launch intent's extras become the fragment's arguments; each time a fragment is
		// added, the shared PhotoDetailManager index goes back to 0.
		if (getIntent().getExtras() != null) {
			photoFullScreenFragment.setArguments(getIntent().getExtras());
		}
		FragmentHelper.addContentFragment(PhotoDetailActivity.this,
				R.id.photo_zoom_container, photoFullScreenFragment,
				"photoFullScreenFragment");
		PhotoDetailManager.getInstance().setIndex(0);
	}
	private void initializedZedoSdk() {
		// The key "inter" must match the zone name that showFullScreenZedoAds passes to
		// showFullScreenInterstitial.
		Map<String,String> zoneMap = new LinkedHashMap<String,String>();
		zoneMap.put("inter", getResources().getString(R.string.zedo_ads_code));
		ZedoAndroidSdk.init(getApplicationContext(),getResources().getString(R.string.zedo_network_id),zoneMap);
	}

	@Override
	public void showFullScreenZedoAds() {
		AdRenderer.showFullScreenInterstitial(PhotoDetailActivity.this,"inter");

	}
}
