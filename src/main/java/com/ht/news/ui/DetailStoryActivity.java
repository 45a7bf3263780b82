/*
 * Hosts a single NewsDetailsFragment for the feed url taken from the intent. onCreate first
 * publishes a minimal SectionStory through GCMHelper, then adds the fragment with from_screen set
 * to 9002. A linked story inside it opens as a new instance of this activity stacked on top. The
 * favourite callbacks only swap the icon of mFavoriteBtn.
 */
package com.ht.news.ui;

import android.content.Intent;
import android.os.Bundle;

import com.ht.news.BaseActivity;
import com.ht.news.R;
import com.ht.news.adapter.NewsDetailAdapter;
import com.ht.news.dto.SectionStory;
import com.ht.news.gcm.GCMHelper;
import com.ht.news.utils.ActivityHelper;
import com.ht.news.utils.FragmentHelper;

/**
 * A story linked from another story's text, given by its detail feed ("feedUrl"). It is shown as
 * a single story, the way a pushed story is.
 */
public class DetailStoryActivity extends BaseActivity implements NewsDetailAdapter.onNewsSelectedListener,
        NewsDetailAdapter.OpenLinkedStory, NewsLandingFragment.onFavoriteClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configActionBar(1001);
        String feedUrl = getIntent().getStringExtra("feedUrl");
        SectionStory story = new SectionStory();
        // Only the feed of a linked story is known, so it also serves as the story's key (for
        // the favourites); the rest comes with its detail.
        story.storyId = feedUrl;
        story.contentType = "News";
        story.detailFeedURL = feedUrl;
        // Set before the fragment transaction is committed, so this story is already in GCMHelper
        // when the fragment starts.
        GCMHelper.setmSectionStory(story);
        NewsDetailsFragment fragment = new NewsDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("feedUrl", feedUrl);
        bundle.putInt("from_screen", 9002);
        fragment.setArguments(bundle);
        // A replace with no back-stack entry, so back does not return to an empty container.
        FragmentHelper.addContentFragment(this, R.id.root_container, fragment, "detailStory");
    }

    /**
     * Selecting a story has no effect on this screen.
     */
    @Override
    public void onNewsSelected(String storyId, boolean isFromHome, boolean isSwiped) {
    }

    @Override
    public void onOpenLinkedStory(String linkedFeedUrl) {
        // Each linked story stacks another DetailStoryActivity, so back returns through the chain
        // of stories one at a time.
        Intent intent = new Intent(this, DetailStoryActivity.class);
        intent.putExtra("feedUrl", linkedFeedUrl);
        ActivityHelper.startActivity(this, intent);
    }

    @Override
    public void onFavoriteClicked() {
        // Only the icon changes here.
        mFavoriteBtn.setImageResource(R.drawable.icn_detail_nav_fav_selected);
    }

    @Override
    public void onUnFavoriteClicked() {
        mFavoriteBtn.setImageResource(R.drawable.icn_detail_nav_fav);
    }
}
