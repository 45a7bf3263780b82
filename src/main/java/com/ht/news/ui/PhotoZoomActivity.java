/*
 * Shows a PhotoZoomFragment built from the launching intent's extras, logs a page view on each
 * creation and tracks comScore foreground state through onResume and onPause.
 */
package com.ht.news.ui;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

import com.comscore.analytics.comScore;
import com.ht.news.R;
import com.ht.news.utils.AnalyticsTrackingHelper;
import com.ht.news.utils.Constants;
import com.ht.news.utils.FragmentHelper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Hosts the fragment that shows images in full screen mode.
 */
public class PhotoZoomActivity extends FragmentActivity implements Constants.KeyConstants {

    /**
     * Lets onCreate find a fragment the manager restored after recreation, so a second copy is not
     * added.
     */
    private static final String TAG_PHOTO_ZOOM_FRAGMENT = "PhotoZoomFragment";
    /**
     * To hold zedo ad key values
     */
    private Map<String, String> mAliasMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_zoom_activity);
        initilizedZedoAds();
        // Logged on every onCreate, including recreation after a configuration change.
        AnalyticsTrackingHelper.trackPageView(this, "PhotoFullScreenView");
        if (getSupportFragmentManager().findFragmentByTag(TAG_PHOTO_ZOOM_FRAGMENT) == null)
            addPhotoZoomFragment();

    }

    private void initilizedZedoAds() {
        mAliasMap = new LinkedHashMap<>();
        mAliasMap.put("inter", getResources().getString(R.string.zedo_ads_key));

    }

    private void addPhotoZoomFragment() {
        PhotoZoomFragment photoZoomFragment = new PhotoZoomFragment();
        // Extras from PhotoLandingActivity, such as Position, album_poisition, from_screen and
        // itemTag, pass straight through as the fragment's arguments.
        photoZoomFragment.setArguments(getIntent().getExtras());
        FragmentHelper.addContentFragment(this, R.id.photo_zoom_container, photoZoomFragment, TAG_PHOTO_ZOOM_FRAGMENT);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        comScore.onEnterForeground();
    }

    @Override
    protected void onPause() {
        super.onPause();
        comScore.onExitForeground();
    }
}
