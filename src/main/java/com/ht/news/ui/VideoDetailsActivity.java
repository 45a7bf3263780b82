/*
 * Hosts a VideoLandingFragment in root_container and passes it the intent extras. Picking another
 * video replaces the fragment, using the same bundle plus a new "ItemId". playVideo opens
 * VideoActivity with the embed markup. The favorite button is kept in step by handleFavoriteClick:
 * when the fragment reports it has loaded, only the icon is updated, and a tap on the favorite
 * action toggles the favorite. When the activity finishes, VideoListManager drops the cached list
 * stored under the "itemTag" key.
 */
package com.ht.news.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ht.news.BaseActivity;
import com.ht.news.R;
import com.ht.news.adapter.VideoLandingAdapter;
import com.ht.news.dto.VideoItem;
import com.ht.news.manager.VideoListManager;
import com.ht.news.storage.FavoriteHelper;
import com.ht.news.utils.Constants;
import com.ht.news.utils.FragmentHelper;
import com.ht.news.utils.Utils;

public class VideoDetailsActivity extends BaseActivity implements Constants.KeyConstants ,VideoLandingAdapter.VideoDetailListener
        ,VideoLandingAdapter.onVideoSelectedListener, BaseActivity.FavoriteListener ,BaseFragment.FragmentLoadListener {

    private VideoLandingFragment mVideoLandingFragment;
    private Bundle mBundle;
    private String mKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar is set up before the fragment is added, so mFavoriteBtn exists when
        // onFragmentLoad updates its icon.
        configActionBar(1005);
        addVideoLandingFragment();
    }

    private void addVideoLandingFragment() {
        mVideoLandingFragment = new VideoLandingFragment();
        if(getIntent().getExtras()!=null){
            mBundle = getIntent().getExtras();
            // "itemTag" is kept so onDestroy can clear the matching cached list.
            mKey = mBundle.getString("itemTag");
            mVideoLandingFragment.setArguments(mBundle);
        }
        FragmentHelper.addContentFragment(this,R.id.root_container,mVideoLandingFragment,"");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Reuses mBundle, so "Position", "itemTag" and any "from_screen" from the original extras
     * carry over and only "ItemId" changes; mBundle is set only when the launching intent had
     * extras.
     */
    private void replaceVideoLandingFragment(String itemId) {
        mVideoLandingFragment = new VideoLandingFragment();
        mBundle.putString("ItemId",itemId);
        mVideoLandingFragment.setArguments(mBundle);
        FragmentHelper.replaceContentFragment(this,R.id.root_container,mVideoLandingFragment,"");
    }

    @Override
    public void playVideo(String url) {
        Intent intent = new Intent(this,VideoActivity.class);
        intent.putExtra("feedUrl",url);
        startActivity(intent);
    }

    @Override
    public void onSelectedVideo(String itemId) {
        if(!TextUtils.isEmpty(itemId)) {
            replaceVideoLandingFragment(itemId);
        }
    }

    @Override
    protected void onFavoriteActionClick() {
        handleFavoriteClick(true);
    }

    @Override
    protected void onCommentsActionClick() {
        // The fragment is looked up in the container rather than through the field, so the action
        // applies to the video shown now.
        VideoLandingFragment fragment = (VideoLandingFragment) getSupportFragmentManager().findFragmentById(R.id.root_container);
        if(fragment != null){
            Utils.commentClick(this,fragment.getBaseItem());
        }
    }

    @Override
    protected void onShareActionClick() {
        VideoLandingFragment fragment = (VideoLandingFragment) getSupportFragmentManager().findFragmentById(R.id.root_container);
        if(fragment != null){
            Utils.shareApplication(this, fragment.getHeadlines(),fragment.getFeedUrl(),"videos",fragment.getStortyId());
        }
    }

    /**
     * With notify true a tap toggles the favorite: a favorited video is removed and shows the
     * plain icon, otherwise it is added and the selected icon appears only if the add returns
     * true. With notify false nothing is stored and only the icon is set to match. A null video is
     * treated as not favorited.
     */
    private void handleFavoriteClick(boolean notify) {
        VideoItem videoItem = mVideoLandingFragment.getAlbum();
        if(videoItem != null && FavoriteHelper.getInstance().isVideoFavorised(videoItem)){
            if(notify) {
                FavoriteHelper.getInstance().unFavoriteVideo(videoItem, this, this, "SectionPage");
                onUnFavorite("");
            }else {
                onFavourite();
            }
        }else {
            if(notify) {
                if(FavoriteHelper.getInstance().addVideoToFavorite(videoItem, this, "SectionPage"))
                    onFavourite();
            }else {
                onUnFavorite("");
            }
        }
    }

    @Override
    public void onUnFavorite(String storyID) {
        mFavoriteBtn.setImageResource(R.drawable.icn_detail_nav_fav);
    }

    @Override
    public void onFavourite() {
        mFavoriteBtn.setImageResource(R.drawable.icn_detail_nav_fav_selected);
    }

    @Override
    public void onFragmentLoad() {
        handleFavoriteClick(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super so the slide-out animation replaces the default exit transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    protected void onDestroy() {
        // Drops the cached videos for this activity's key when finishing.
        if (isFinishing()) {
            VideoListManager.getInstance().cleanUp();
            VideoListManager.getInstance().clearVideos(mKey);
        }
        super.onDestroy();
    }
}
