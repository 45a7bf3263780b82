/*
 * Screen that hosts a VideoLandingFragment, passing the launching intent's extras on as the
 * fragment's arguments. It reads the same extras to choose its title and then records an analytics
 * page view. The static getBundle methods build extras with the keys that extractArguments reads.
 */
package com.ht.news.ui;

import android.os.Bundle;

import com.ht.news.BaseActivity;
import com.ht.news.R;
import com.ht.news.utils.ActivityHelper;
import com.ht.news.utils.AnalyticsTrackingHelper;
import com.ht.news.utils.Constants;
import com.ht.news.utils.FragmentHelper;

public class VideoLandingActivity extends BaseActivity implements Constants.KeyConstants, Constants.BundleKeys{
    private int mBlockItemId;
    private String mSectionUrl;
    private int mSectionId;
    private int mFromScreen;

    /**
     * Convenience overload that supplies -1 as the section id.
     */
    public static Bundle getBundle(int fromScreen, String url , int blockItemId) {
       return getBundle(fromScreen, url , -1, blockItemId);
    }
    public static Bundle getBundle(int fromScren, String sectionUrl, int sectionId, int id) {
        Bundle b = new Bundle();
        b.putString("feedUrl", sectionUrl);
        b.putInt("section_id",sectionId);
        b.putInt("block_id", id);
        b.putInt("from_screen", fromScren);
        return b;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configActionBar(1005);
        // The fragment is looked up by tag, so an instance restored after recreation is reused
        // rather than added a second time.
        if (getSupportFragmentManager().findFragmentByTag("videoLandingFargment") == null) {
            addVideoLandingFragment();
        }

        // Without extras, mFromScreen stays 0 and the screen shows the videos title.
        if( getIntent() != null && getIntent().getExtras() != null) {
           extractArguments( getIntent().getExtras() );
        }
        // A from-screen value of 9001 clears the title; any other value shows the videos title
        // string.
        if(mFromScreen == 9001){
            setTitle("");
        }else {
            setTitle( getResources().getString(R.string.videos_title));
        }

        AnalyticsTrackingHelper.trackPageView(this, "photo");

    }

    @Override
    protected void onStart(){
        super.onStart();
    }

    @Override
    protected void onStop(){
        super.onStop();
    }

    private void addVideoLandingFragment() {
        VideoLandingFragment videoLandingFargment = new VideoLandingFragment();
        // The fragment receives the entire extras bundle, so it sees the same keys that getBundle
        // wrote.
        if( getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            videoLandingFargment.setArguments( bundle );
        }
        FragmentHelper.addContentFragment(this,R.id.root_container,videoLandingFargment,"videoLandingFargment");
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition animation is applied after the default back handling has run.
        ActivityHelper.showBackPressedAnimation(this);
    }

    private void extractArguments(Bundle args) {
        // Reads the block id from the intent extras, which onCreate also passes in as args.
        mBlockItemId = getIntent().getExtras().getInt("block_id");
        mSectionUrl = args.getString("feedUrl");
        mSectionId = args.getInt("section_id");
        mFromScreen = args.getInt("from_screen");
    }

}
