/*
 * Hosts a single NewsLandingFragment in the root container and passes the launching intent's
 * extras to it as arguments. Action-bar clicks for favorite, comments and share, plus adapter
 * callbacks, go to whatever fragment currently occupies that container. The fragment reports
 * favorite changes back here, and they swap the action-bar icon. Linked stories open in
 * DetailStoryActivity, and destroying the activity clears NewsDetailManager's shared state.
 */
package com.ht.news.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ht.news.BaseActivity;
import com.ht.news.R;
import com.ht.news.adapter.NewsDetailAdapter;
import com.ht.news.dto.SectionStory;
import com.ht.news.manager.NewsDetailManager;
import com.ht.news.utils.ActivityHelper;
import com.ht.news.utils.FragmentHelper;
import com.ht.news.utils.Utils;

public class NewsDetailActivity extends BaseActivity implements NewsDetailAdapter.onNewsSelectedListener, NewsDetailAdapter.OpenLinkedStory, NewsLandingFragment.onFavoriteClickListener {
    /**
     * Tag given to the fragment when it is added. Later lookups find the fragment by container id,
     * not by this tag.
     */
    private final String NEWS_LANDING_FRAGMENT_TAG = "newsLandingFragment";
    private Bundle mBundle;
    private NewsLandingFragment mNewsLandingFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // action bar type for the news detail screen
        configActionBar(1001);
        addNewsLandingFragment();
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
     * Arguments are set only when the intent carries extras, so with no extras the fragment starts
     * with no arguments and mBundle stays null.
     */
    private void addNewsLandingFragment() {
        mNewsLandingFragment = new NewsLandingFragment();
        if(getIntent().getExtras() != null) {
            mBundle = getIntent().getExtras();
            mNewsLandingFragment.setArguments(mBundle);
        }
        FragmentHelper.addContentFragment(this, R.id.root_container, mNewsLandingFragment, NEWS_LANDING_FRAGMENT_TAG);
    }


    @Override
    public void onNewsSelected(String storyId, boolean isFromHome, boolean isSwiped) {
        // The cast assumes root_container holds a NewsLandingFragment, and another fragment type
        // there would throw ClassCastException. A null result means no fragment is attached yet,
        // and the selection is dropped.
        NewsLandingFragment fragment = (NewsLandingFragment) getSupportFragmentManager().findFragmentById(
                R.id.root_container);
        if (fragment != null) {
            // The home flag chooses which position setter the fragment uses to locate storyId.
            if(isFromHome){
                fragment.setHomeSelectedNewsPosition(storyId, isSwiped);
            }else {
                fragment.setSelectedNewsPosition(storyId, isSwiped);
            }
        }
    }


    @Override
    protected void onFavoriteActionClick() {
        NewsLandingFragment fragment = (NewsLandingFragment) getSupportFragmentManager().findFragmentById(
                R.id.root_container);
        if (fragment != null) {
            fragment.handleFavoriteClick(true);
        }
    }

    @Override
    protected void onCommentsActionClick() {
        NewsLandingFragment fragment = (NewsLandingFragment) getSupportFragmentManager().findFragmentById(
                R.id.root_container);
        if (fragment != null) {
            SectionStory sectionStory = fragment.getCurrentNewsStory();
            if(sectionStory != null) {
                Utils.commentClick(this, sectionStory);
            }
        }
    }

    @Override
    protected void onShareActionClick() {
        NewsLandingFragment fragment = (NewsLandingFragment) getSupportFragmentManager().findFragmentById(
                R.id.root_container);
        if (fragment != null) {
            SectionStory sectionStory = fragment.getCurrentNewsStory();
            // With a website URL the share includes it. A story without one is still shared, with
            // an empty URL. A null story shares nothing.
            if(sectionStory != null && !TextUtils.isEmpty(sectionStory.getWebsiteURL())) {
                Utils.shareApplication(this, sectionStory.getHeadLine(), sectionStory.getWebsiteURL(), sectionStory.getContentType(), sectionStory.getStoryId());
            } else if(sectionStory != null) {
                Utils.shareApplication(this, sectionStory.getHeadLine(), "", sectionStory.getContentType(), sectionStory.getStoryId());
            }
        }
    }


    @Override
    public void onOpenLinkedStory(String linkedFeedUrl) {
        Intent mIntent = new Intent(this, DetailStoryActivity.class);
        // The "feedUrl" extra is the key the opened activity reads for the linked feed.
        mIntent.putExtra("feedUrl", linkedFeedUrl);
        ActivityHelper.startActivity(this, mIntent);
    }

    @Override
    public void onFavoriteClicked() {
        // mFavoriteBtn belongs to BaseActivity. These two callbacks only swap its icon and keep no
        // favorite state here.
        mFavoriteBtn.setImageResource(R.drawable.icn_detail_nav_fav_selected);
    }

    @Override
    public void onUnFavoriteClicked() {
        mFavoriteBtn.setImageResource(R.drawable.icn_detail_nav_fav);
    }
    @Override
    public void onBackPressed() {
                super.onBackPressed();
        // Set after super.onBackPressed so the closing transition slides out to the right instead
        // of using the default animation.
        overridePendingTransition(R.anim.slide_in_right , R.anim.slide_out_right);
    }

    @Override
    protected void onDestroy() {
        // Shared NewsDetailManager state is cleared before super.onDestroy, once this screen is
        // gone.
        NewsDetailManager.getInstance().cleanUp();
        super.onDestroy();
    }
}
