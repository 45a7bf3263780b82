/*
 * Screen listing saved favorites: onCreate records the page view, sets the title and configures
 * the action bar, and onStart places FavoritesFragment in root_container. Going back plays a
 * slide-out-right transition.
 */
package com.ht.news.ui;

import android.os.Bundle;

import com.ht.news.BaseActivity;
import com.ht.news.R;
import com.ht.news.utils.AnalyticsTrackingHelper;
import com.ht.news.utils.FragmentHelper;

public class FavoritesActivity extends BaseActivity {

	private final String FAVORITE_FRAG_TAG = "favoriteFragment";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AnalyticsTrackingHelper.trackPageView(this, "/favourite");
		setTitle(getResources().getString(R.string.favorite_title));
		configActionBar(1007);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, so the fragment is added again each time the activity returns to
		// the foreground.
		FragmentHelper.addContentFragment(this, R.id.root_container, new FavoritesFragment(), FAVORITE_FRAG_TAG);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
	}
}
