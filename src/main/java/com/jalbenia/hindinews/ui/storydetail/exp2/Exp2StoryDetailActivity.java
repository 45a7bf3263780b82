/*
 * Shows a pager of story detail pages built from the intent extras. onCreate fills the view
 * model's story list (opened story first, related stories after, full-screen ad entries when
 * enabled), then hands that list to StoryDetailPagerAdapter. The view model's list is read again
 * by StoryPageChangeListener on each selected page to log analytics, record read history and drive
 * the swipe-counted ad schedule. The ad schedule keeps its count and flags in static AppController
 * fields, so it carries on across instances of this screen. init() must run after setContentView,
 * because it uses binding.toolbar.
 */
package com.jalbenia.hindinews.ui.storydetail.exp2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.jalbenia.hindinews.AppController;
import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.config.Config;
import com.jalbenia.hindinews.pojo.home.BlockItem;

import dagger.android.support.DaggerAppCompatActivity;

import databinding.ActivityStoryDetailBinding;

import viewmodel.NavigationClickListener;
import viewmodel.StoryDetailFeedObserver;
import viewmodel.StoryDetailObserver;
import viewmodel.StoryDetailViewModel;

import detail.StoryDetailPagerAdapter;

import logging.ErrorLogger;

import utils.Analytics2;
import utils.AnalyticsConstants;
import utils.AdHelper;
import utils.AdSizeUtils;
import utils.ExperimentManager;
import utils.FullScreenAdInserter;
import utils.PreferenceStore;
import utils.ReadHistoryTracker;
import utils.ScreenTracker;
import utils.StringUtils;
import app.util.ViewModelFactory;

import playback.MediaPlaybackController;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class Exp2StoryDetailActivity extends DaggerAppCompatActivity {

    /**
     * -1 means no page has been selected yet, so the first selection is logged as a "click" rather
     * than a swipe or scroll.
     */
    public int lastPosition = -1;
    /**
     * Label of how the current page was reached; passed to every article view event.
     */
    public String lastInteraction = "";
    @Inject
    public ViewModelFactory viewModelFactory;
    public StoryDetailViewModel storyDetailViewModel;
    public ActivityStoryDetailBinding binding;
    /**
     * A single final instance, so the callback registered in onCreate is the same one removed in
     * onDestroy.
     */
    public final StoryPageChangeListener pageChangeListener = new StoryPageChangeListener();

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                final View v = getCurrentFocus();
                if (v != null && v instanceof EditText) {
                    Rect outRect = new Rect();
                    v.getGlobalVisibleRect(outRect);
                    // Raw coordinates are screen positions, compared with the field's global
                    // visible rectangle.
                    if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                        v.clearFocus();
                        InputMethodManager imm = (InputMethodManager)
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        // Reached only when dispatch threw; the logged event is reported as not consumed.
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_story_detail);
        // Must follow setContentView, since init() sets the toolbar from the binding.
        init();

        //noinspection ConstantConditions
        binding.toolbar.setNavigationIcon(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_arrow_back));

        // The adaptive size comes first, with the standard banner as a second allowed size.
        binding.adView.setAdSizes(AdSizeUtils.getAdaptiveBannerSize(this), com.google.android.gms.ads.AdSize.BANNER);
        // Sync data from Intent to view model
        StoryDetailViewModel viewModel = storyDetailViewModel;
        Intent intent = getIntent();
        // Assumes the intent has extras; getExtras() returning null would throw here.
        boolean isFromNotification = intent.getExtras().getBoolean("isFromNotification", false);
        // The list is created only when the view model does not have one yet. A view model kept
        // over a recreation has one, which is emptied so the stories are not added twice.
        if (viewModel.storyList == null) {
            viewModel.storyList = new ArrayList<>();
        } else {
            viewModel.storyList.clear();
        }
        ArrayList<BlockItem> stories = intent.getParcelableArrayListExtra("storyList");
        viewModel.itemPosition = intent.getIntExtra("itemPosition", 0);
        int storyCount = StringUtils.getSize(stories);
        // Skips building when there are no stories or the given position is past the end, leaving
        // currentItem as the view model already had it.
        if (storyCount > 0 && viewModel.itemPosition < storyCount) {
            // Both sublists are views split at itemPosition: with 5 stories and position 2, before
            // is [0,1] and from is [2,3,4].
            List<BlockItem> storiesBefore = stories.subList(0, viewModel.itemPosition);
            List<BlockItem> storiesFrom = stories.subList(viewModel.itemPosition, stories.size());
            viewModel.isSectionPhotoVideo = intent.getExtras().getBoolean("isSectionPhotoVideo", false);
            viewModel.isHome = intent.getBooleanExtra("isHome", false);
            viewModel.currentItem = stories.get(viewModel.itemPosition);
            if (storyCount > 1) {
                if (!viewModel.isHome) {
                    // Outside home the list is rotated, so position 2 of 5 gives [2,3,4,0,1].
                    viewModel.storyList.addAll(storiesFrom);
                    viewModel.storyList.addAll(storiesBefore);
                } else {
                    // The opened story goes first, the rest keep their order
                    viewModel.storyList.addAll(stories);
                    // Removes the first element equal to the opened story, then puts it at the
                    // front: position 2 of 5 gives [2,0,1,3,4].
                    viewModel.storyList.remove(viewModel.currentItem);
                    viewModel.storyList.add(0, viewModel.currentItem);
                }
                // After either reordering the opened story sits at index 0, so the pager starts
                // there.
                viewModel.itemPosition = 0;
                ArrayList<BlockItem> storyList = viewModel.storyList;
                ArrayList parentStories = StoryDetailViewModel.getParentStories(AppController.getInstance().homeData,
                        viewModel.isHome, intent.getIntExtra("parentPosition", 0));
                // Related stories for the opened story's content type are appended after the
                // intent's stories.
                storyList.addAll(viewModel.getRelatedStories(viewModel.currentItem.getContentType(), parentStories));
            } else if (isFromNotification) {
                viewModel.storyList.addAll(storiesFrom);
                ArrayList<BlockItem> storyList = viewModel.storyList;
                ArrayList parentStories = StoryDetailViewModel.getParentStories(AppController.getInstance().homeData,
                        viewModel.isHome, intent.getIntExtra("parentPosition", 0));
                storyList.addAll(viewModel.getRelatedStories(viewModel.currentItem.getContentType(), parentStories));
            } else {
                // A single story not from a notification is shown alone, with no related stories.
                viewModel.storyList.addAll(stories);
            }
            if (viewModel.currentItem != null) {
                Config config = viewModel.getConfig();
                if (config != null && config.getFullScreenFBNativeADAndroid() != null
                        && config.getFullScreenFBNativeADAndroid().isEnableFullScreenNativeAD()) {
                    BlockItem currentItem = viewModel.currentItem;
                    if (currentItem != null && currentItem.getContentType() != null) {
                        String[] contentTypes = AnalyticsConstants.CONTENT_TYPES;
                        // Ads are inserted only for the content type at index 0 of CONTENT_TYPES
                        // (ignoring case) or types containing index 12, and only with a placement
                        // id and a non-zero swipe count.
                        if ((contentTypes[0].equalsIgnoreCase(viewModel.currentItem.getContentType())
                                || viewModel.currentItem.getContentType().contains(contentTypes[12]))
                                && config.getFullScreenFBNativeADAndroid().getPlacementId() != null
                                && config.getFullScreenFBNativeADAndroid().getSwipeCount() != 0) {
                            // The returned list replaces the view model's list, so ad entries take
                            // pager positions and the page listener will index into this list.
                            viewModel.storyList = FullScreenAdInserter.insertAds(viewModel.storyList,
                                    viewModel.itemPosition, config);
                        }
                    }
                }
            }
            viewModel.storyList.size();
        }

        // No adapter is set when there is no current item, leaving the pager empty.
        if (storyDetailViewModel.currentItem != null) {
            // When the app-wide flag says emails are not synced and the stored login flag is true,
            // pushes the stored primary and secondary emails.
            if (!AppController.isUserEmailSynced && PreferenceStore.getBoolean(getApplicationContext(), "isUserLogin")) {
                StringUtils.setUserEmails(StringUtils.getPrefString(getApplicationContext(), "userEmail"),
                        StringUtils.getPrefString(getApplicationContext(), "userSecondaryEmail"));
            }

            // The adapter receives the view model's list object, so it and the page listener read
            // the same list by position.
            StoryDetailPagerAdapter pagerAdapter = new StoryDetailPagerAdapter(this,
                    storyDetailViewModel.storyList, getIntent().getIntExtra("TYPE", 0),
                    getIntent().getIntExtra("SUBSCREENTYPE", 0),
                    storyDetailViewModel.isSectionPhotoVideo,
                    storyDetailViewModel.isHome,
                    getIntent().getExtras().getBoolean("isHidePhoto", false),
                    getIntent().getStringExtra("section_name_extra"),
                    getIntent().getStringExtra("subsection_name_extra"),
                    false,
                    ExperimentManager.getInstance().isHorizontalSwipeEnabled());
            binding.viewPager.setAdapter(pagerAdapter);
            binding.pagerIndicator.attachToPager(binding.viewPager, new ru.tinkoff.scrollingpagerindicator.ViewPager2Attacher());
            binding.viewPager.setCurrentItem(storyDetailViewModel.itemPosition);
            // Photo and video sections are always vertical without the indicator; elsewhere the
            // horizontal swipe experiment decides orientation and whether the indicator shows.
            if (storyDetailViewModel.isSectionPhotoVideo) {
                binding.viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
                binding.pagerIndicator.setVisibility(View.GONE);
            } else {
                if (!ExperimentManager.getInstance().isHorizontalSwipeEnabled()) {
                    binding.viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
                    binding.pagerIndicator.setVisibility(View.GONE);
                } else {
                    binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                    binding.pagerIndicator.setVisibility(View.VISIBLE);
                }
            }
        }

        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        // Page selections from here on go to StoryPageChangeListener for analytics and ads.
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener);
        // Both observers receive this activity so they can update its views.
        storyDetailViewModel.storyLiveData.observe(this, new StoryDetailObserver(this));
        storyDetailViewModel.feedLiveData.observe(this, new StoryDetailFeedObserver(this));

        ScreenTracker.logScreenView(this, "screen_view_storypage");
    }

    @Override
    public final void onDestroy() {

        // Removes the callback registered in onCreate before the activity is torn down.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener);
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        // Leaving the screen clears the video page flag that onPageSelected may have set.
        MediaPlaybackController.setVideoPageActive(false);
        Dialog dialog = AppController.dialog;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Saves an empty bundle instead of the activity state.
        super.onSaveInstanceState(new Bundle());
    }

    public final void init() {

        // Returns the existing view model for this activity when one survived recreation,
        // otherwise creates one through the injected factory.
        storyDetailViewModel = new ViewModelProvider(this, viewModelFactory).get(StoryDetailViewModel.class);
        setSupportActionBar(binding.toolbar);
    }

    @Override
    public final void onPause() {

        super.onPause();
        // App-wide flag, cleared again in onResume, telling other code whether this screen is
        // paused.
        AppController.isStoryDetailPaused = true;
    }

    @Override
    public final void onResume() {

        super.onResume();
        AppController.isStoryDetailPaused = false;
    }

    /**
     * Tracks page changes for analytics and ad placement.
     */
    private class StoryPageChangeListener extends ViewPager2.OnPageChangeCallback {

        @Override
        public void onPageSelected(int position) {

            // Positions match the view model's list, including any inserted ad entries.
            BlockItem item = storyDetailViewModel.storyList.get(position);
            String subSectionName = "";
            String sectionName = "";

            // A page view is tracked only when a section name was passed; with section A and
            // subsection B the path is "/A/B/read detailed article".
            if (StringUtils.isNotEmpty(getIntent().getStringExtra("section_name_extra"))) {
                String publication = "";
                if (StringUtils.isNotEmpty(getIntent().getStringExtra("subsection_name_extra"))) {
                    subSectionName = getIntent().getStringExtra("subsection_name_extra");
                    sectionName = getIntent().getStringExtra("section_name_extra");
                    publication = sectionName + "/" + subSectionName;
                } else {
                    publication = getIntent().getStringExtra("section_name_extra");
                    sectionName = getIntent().getStringExtra("section_name_extra");
                }
                Analytics2.trackPageView(Exp2StoryDetailActivity.this, "/" + publication + "/read detailed article");
            }
            if (item != null) {
                String contentType = StringUtils.getNonNull(item.getContentType());
                // A higher position than last time counts as forward ("swipe_right" or "scroll");
                // a lower or equal one counts as backward ("swipe_left" or "scroll").
                if (lastPosition == -1) {
                    lastInteraction = "click";
                    lastPosition = position;
                } else if (lastPosition < position) {
                    if (ExperimentManager.getInstance().isHorizontalSwipeEnabled()) {
                        lastInteraction = "swipe_right";
                    } else {
                        lastInteraction = "scroll";
                    }
                    lastPosition = position;
                } else {
                    if (ExperimentManager.getInstance().isHorizontalSwipeEnabled()) {
                        lastInteraction = "swipe_left";
                    } else {
                        lastInteraction = "scroll";
                    }
                    lastPosition = position;
                }
                // Each selection also logs which swipe experience is active.
                if (ExperimentManager.getInstance().isHorizontalSwipeEnabled()) {
                    Bundle params = new Bundle();
                    params.putString("experience", "horizontal");
                    Analytics2.logEvent("detail_ab_event", params);

                } else {
                    Bundle params = new Bundle();
                    params.putString("experience", "vertical");
                    Analytics2.logEvent("detail_ab_event", params);

                }
                // Content types containing index 12 of CONTENT_TYPES are logged as live blogs,
                // every other type as an article detail page.
                if (contentType.contains(AnalyticsConstants.CONTENT_TYPES[12])) {
                    Analytics2.logArticleView(item.getWebsiteURL(), "live_blog", item.getHeadLine(),
                            item.getItemId(), sectionName, item.getAgencyName(), subSectionName, position, Exp2StoryDetailActivity.this.lastInteraction);
                } else {
                    Analytics2.logArticleView(item.getWebsiteURL(), "article_detail_page", item.getHeadLine(),
                            item.getItemId(), sectionName, item.getAgencyName(), subSectionName, position, Exp2StoryDetailActivity.this.lastInteraction);
                }

                if (AnalyticsConstants.CONTENT_TYPES[1].equals(contentType)) {
                    Dialog dialog = AppController.dialog;
                    // The video page flag is set only for the content type at index 1; every other
                    // type clears it.
                    MediaPlaybackController.setVideoPageActive(true);
                    Analytics2.logScreenEvent("VideoLandingPage", "VideoLandingPage", "read detailed article");

                } else if (AnalyticsConstants.CONTENT_TYPES[2].equals(contentType)) {
                    MediaPlaybackController.setVideoPageActive(false);
                    Analytics2.logScreenEvent("PhotoLandingPage", "PhotoLandingPage", "read detailed article");

                } else {
                    MediaPlaybackController.setVideoPageActive(false);
                    Analytics2.logScreenEvent("StoryDetailPage", "StoryDetailPage", "read detailed article");

                }
                // Every selected non-null item is added to the read history store.
                ReadHistoryTracker.addToHistory(ReadHistoryTracker.getInstance(Exp2StoryDetailActivity.this).historyStore, item);
            }
            // Check For Ad change Position
            if (storyDetailViewModel.adCount != 0) {
                if (AppController.isPageSwipeStarted) {
                    AppController.storySwipeCount++;
                    if (!AppController.isAdCycleComplete && AppController.storySwipeCount ==
                            storyDetailViewModel.firstAdPosition) {

                        AdHelper.showAd(Exp2StoryDetailActivity.this,
                                sectionName, subSectionName,
                                storyDetailViewModel.adCount, storyDetailViewModel.adUnitId, AppController.isFirstAdShown);
                        AppController.isFirstAdShown = true;
                    } else if (!AppController.isAdCycleComplete && AppController.storySwipeCount ==
                            storyDetailViewModel.secondAdPosition) {

                        AdHelper.showAd(Exp2StoryDetailActivity.this,
                                sectionName, subSectionName,
                                storyDetailViewModel.adCount, storyDetailViewModel.adUnitId, AppController.isSecondAdShown);
                        AppController.isSecondAdShown = true;
                        AppController.isAdCycleComplete = true;
                        AppController.storySwipeCount = 0;
                    } else if (storyDetailViewModel.adCount > 2) {
                        if (AppController.storySwipeCount ==
                                storyDetailViewModel.repeatAdPosition) {

                            // Reset before the call so the repeat ad is always shown with a false
                            // "already shown" argument.
                            AppController.isRepeatAdShown = false;
                            AdHelper.showAd(Exp2StoryDetailActivity.this,
                                    sectionName, subSectionName,
                                    storyDetailViewModel.adCount, storyDetailViewModel.adUnitId, AppController.isRepeatAdShown);
                            AppController.isRepeatAdShown = true;
                            AppController.storySwipeCount = 0;
                        }
                    }
                } else {
                    AppController.isPageSwipeStarted = true;
                }
                // Preloads one swipe ahead of any ad position, so a first position of 3 preloads
                // at count 2; any other count returns here.
                if (!((AppController.storySwipeCount == (storyDetailViewModel.firstAdPosition - 1))
                        || AppController.storySwipeCount == (storyDetailViewModel.secondAdPosition - 1)
                        || AppController.storySwipeCount == (storyDetailViewModel.repeatAdPosition - 1))) {
                    return;
                }
                AdHelper.preloadAd(Exp2StoryDetailActivity.this,
                        sectionName, subSectionName, storyDetailViewModel.adCount,
                        storyDetailViewModel.adUnitId);
            }
        }
    }
}
