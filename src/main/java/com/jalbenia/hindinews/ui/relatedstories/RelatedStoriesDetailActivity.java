/*
 * Shows a swipeable pager of story details that starts from the story the user opened out of a
 * list of related stories. onCreate copies the list and position from the intent into
 * StoryDetailViewModel and moves the opened story to the front. It then works out that story's
 * feed URL and, when the item lacks full content, fetches it through the view model's photo or
 * detail repository, with observer classes handling the results. setupStoryPager builds the pager
 * adapter from the view model's list. The page-change callback logs analytics, marks stories read
 * and counts swipes in static AppController fields that decide when AdHelper shows or preloads an
 * ad.
 */
package com.jalbenia.hindinews.ui.relatedstories;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.jalbenia.hindinews.AppController;
import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.home.BlockItem;

import dagger.android.support.DaggerAppCompatActivity;

import databinding.RelatedStoriesDetailBinding;

import detail.StoryDetailPagerAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

import logging.ErrorLogger;

import relatedstory.ErrorObserver;
import relatedstory.PhotoDetailObserver;
import relatedstory.ProgressObserver;
import relatedstory.StoryDetailObserver;
import relatedstory.VideoDetailObserver;

import utils.AdHelper;
import utils.AdSizeUtils;
import utils.Analytics2;
import utils.AnalyticsConstants;
import utils.MessageUtils;
import app.util.NetworkUtils;
import utils.PreferenceStore;
import utils.ReadHistoryTracker;
import utils.ScreenTracker;
import utils.StringUtils;
import app.util.ViewModelFactory;

import video.VideoPlayerFragment;

import viewmodel.StoryDetailViewModel;

public class RelatedStoriesDetailActivity extends DaggerAppCompatActivity {
    public RelatedStoriesDetailBinding binding;
    /**
     * Created in init() from the injected factory; onCreate touches storyList right after init(),
     * so the order of those two steps matters.
     */
    public StoryDetailViewModel viewModel;

    @Inject
    public ViewModelFactory viewModelFactory;

    /**
     * Index of the last selected page, -1 until the first onPageSelected; the first selection is
     * logged as a click and every later one as a scroll, whichever direction it went.
     */
    public int currentIndex = -1;
    public String clickType = "";

    public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {

        @Override
        public final void onPageSelected(final int position) {
            BlockItem blockItem = viewModel.storyList.get(position);
            String categoryStr = "";
            String contentTypeStr = "";
            String secTypeStr = "";

            // A page view is logged only when a section name was passed in. With section "A" and
            // subsection "B" the page name is "/A/B/read detailed article"; with only "A" it is
            // "/A/read detailed article". secTypeStr and categoryStr keep these values for the
            // article and ad calls below.
            if (StringUtils.isNotEmpty(getIntent().getStringExtra("section_name_extra"))) {
                if (StringUtils.isNotEmpty(getIntent().getStringExtra("subsection_name_extra"))) {
                    categoryStr = getIntent().getStringExtra("subsection_name_extra");
                    secTypeStr = getIntent().getStringExtra("section_name_extra");
                    contentTypeStr = secTypeStr + "/" + categoryStr;
                } else {
                    secTypeStr = getIntent().getStringExtra("section_name_extra");
                    contentTypeStr = getIntent().getStringExtra("section_name_extra");
                }
                final String pageNameStr = "/" + contentTypeStr + "/read detailed article";
                Analytics2.logPageView(RelatedStoriesDetailActivity.this, pageNameStr);
            }
            if (blockItem != null) {
                if (currentIndex == -1) {
                    clickType = "click";
                    currentIndex = position;
                } else if (currentIndex < position) {
                    clickType = "scroll";
                    currentIndex = position;
                } else {
                    clickType = "scroll";
                    currentIndex = position;
                }
                String contentType = StringUtils.nullToEmpty(blockItem.getContentType());
                String[] ct = AnalyticsConstants.CONTENT_TYPES;
                // Uses contains() rather than equals(), so any content type that includes ct[12]
                // is logged as live_blog; the video and photo checks below need an exact match.
                if (contentType.contains(ct[12])) {
                    Analytics2.logArticleView(blockItem.getWebsiteURL(), "live_blog", blockItem.getHeadLine(), blockItem.getItemId(), secTypeStr, blockItem.getAgencyName(), categoryStr, position, clickType);
                } else {
                    Analytics2.logArticleView(blockItem.getWebsiteURL(), "article_detail_page", blockItem.getHeadLine(), blockItem.getItemId(), secTypeStr, blockItem.getAgencyName(), categoryStr, position, clickType);
                }
                // Only the ct[1] (video landing) type sets VideoPlayerFragment's user-action flag
                // to true; every other page, and onBackPressed, reset it to false.
                if (ct[1].equals(contentType)) {
                    VideoPlayerFragment.setUserAction(true);
                    Analytics2.logScreenEvent("VideoLandingPage", "VideoLandingPage", "read detailed article");
                } else if (ct[2].equals(contentType)) {
                    VideoPlayerFragment.setUserAction(false);
                    Analytics2.logScreenEvent("PhotoLandingPage", "PhotoLandingPage", "read detailed article");
                } else {
                    VideoPlayerFragment.setUserAction(false);
                    Analytics2.logScreenEvent("StoryDetailPage", "StoryDetailPage", "read detailed article");
                }
                // Every selected page with a non-null item is recorded in the shared read-history
                // storage, including the first page shown.
                ReadHistoryTracker.markAsRead(ReadHistoryTracker.getInstance(RelatedStoriesDetailActivity.this).storage, blockItem);
            }
            // Ad pacing is skipped entirely when adCount is 0. While isSwipeStarted is false, a
            // selection only sets it; later selections increment pageSwipeCount. With
            // firstAdPosition 3 and secondAdPosition 6, count 3 shows the first ad and count 6
            // shows the second, sets isInitialAdsDone and resets the count to 0. The repeat branch
            // fires when neither initial branch matches, adCount is above 2 and the count equals
            // repeatAdPosition, and it also resets the count. These statics outlive this activity.
            if (viewModel.adCount != 0) {
                if (AppController.isSwipeStarted) {
                    AppController.pageSwipeCount++;
                    if (!AppController.isInitialAdsDone && AppController.pageSwipeCount == viewModel.firstAdPosition) {
                        AdHelper.showAd(RelatedStoriesDetailActivity.this, secTypeStr, categoryStr, viewModel.adCount, viewModel.adUnit, AppController.isFirstAdShown);
                        AppController.isFirstAdShown = true;
                    } else if (!AppController.isInitialAdsDone && AppController.pageSwipeCount == viewModel.secondAdPosition) {
                        AdHelper.showAd(RelatedStoriesDetailActivity.this, secTypeStr, categoryStr, viewModel.adCount, viewModel.adUnit, AppController.isSecondAdShown);
                        AppController.isSecondAdShown = true;
                        AppController.isInitialAdsDone = true;
                        AppController.pageSwipeCount = 0;
                    } else if (viewModel.adCount > 2 && AppController.pageSwipeCount == viewModel.repeatAdPosition) {
                        AppController.isRepeatAdShown = false;
                        AdHelper.showAd(RelatedStoriesDetailActivity.this, secTypeStr, categoryStr, viewModel.adCount, viewModel.adUnit, false);
                        AppController.isRepeatAdShown = true;
                        AppController.pageSwipeCount = 0;
                    }
                } else {
                    AppController.isSwipeStarted = true;
                }
                // preload the ad one page before it is due
                if (AppController.pageSwipeCount == viewModel.firstAdPosition - 1 || AppController.pageSwipeCount == viewModel.secondAdPosition - 1 || AppController.pageSwipeCount == viewModel.repeatAdPosition - 1) {
                    // Runs after any reset above, so it compares the updated count; with
                    // firstAdPosition 3, count 2 preloads and count 3 shows.
                    AdHelper.preloadAd(RelatedStoriesDetailActivity.this, secTypeStr, categoryStr, viewModel.adCount, viewModel.adUnit);
                }
            }
        }
    };

    /**
     * Wires the pager to the view model's storyList and jumps to itemPosition, which onCreate sets
     * to 0 whenever the list was reordered; does nothing when blockItem is null. It reads the
     * intent's extras bundle directly, so the intent must carry extras, and the type and section
     * extras are read again here rather than from the view model.
     */
    public static void setupStoryPager(RelatedStoriesDetailActivity activity, BlockItem blockItem) {
        if (blockItem != null) {
            // Pushes the stored primary and secondary emails to StringUtils when the user is
            // logged in and AppController has not marked them as synced.
            if (!AppController.isEmailSynced && PreferenceStore.getBoolean(activity.getApplicationContext(), "isUserLogin")) {
                StringUtils.setUserEmails(StringUtils.getPreferenceString(activity.getApplicationContext(),
                        "userEmail"), StringUtils.getPreferenceString(activity.getApplicationContext(), "userSecondaryEmail"));
            }

            final StoryDetailPagerAdapter storyDetailPagerAdapter = new StoryDetailPagerAdapter(
                    activity,
                    activity.viewModel.storyList,
                    activity.getIntent().getIntExtra("TYPE", 0),
                    activity.getIntent().getIntExtra("SUBSCREENTYPE", 0),
                    activity.viewModel.isSectionPhotoVideo, activity.viewModel.isHome, activity.getIntent().getExtras().getBoolean("isHidePhoto", false),
                    activity.getIntent().getStringExtra("section_name_extra"),
                    activity.getIntent().getStringExtra("subsection_name_extra"), true,
                    false);
            activity.binding.viewPager.setAdapter(storyDetailPagerAdapter);
            activity.binding.viewPager.setCurrentItem(activity.viewModel.itemPosition);
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (v != null && (v instanceof EditText)) {
                    Rect outRect = new Rect();
                    v.getGlobalVisibleRect(outRect);
                    if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                        v.clearFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
            return false;
        }
    }

    public final void init() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(StoryDetailViewModel.class);
        setSupportActionBar(binding.toolbar);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Clears the video user-action flag that onPageSelected sets for video pages.
        VideoPlayerFragment.setUserAction(false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_related_stories_detail);
        init();
        binding.toolbar.setNavigationIcon(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_arrow_back));
        binding.adView.setAdSizes(AdSizeUtils.getBannerAdSize(this), com.google.android.gms.ads.AdSize.BANNER);
        Intent intent = getIntent();
        if (viewModel.storyList == null) {
            viewModel.storyList = new ArrayList<>();
        }
        viewModel.storyList = intent.getParcelableArrayListExtra("storyList");
        int storyCount = StringUtils.sizeOf(viewModel.storyList);
        viewModel.itemPosition = intent.getIntExtra("itemPosition", 0);
        // An empty list, or an itemPosition at or past the end, skips choosing a selected item, so
        // none of the flags or screen type below are read from the intent.
        if (storyCount > 0 && viewModel.itemPosition < storyCount) {
            intent.getIntExtra("parentPosition", 0);
            viewModel.isSectionPhotoVideo = intent.getExtras().getBoolean("isSectionPhotoVideo", false);
            viewModel.isHome = intent.getBooleanExtra("isHome", false);
            viewModel.screenType = intent.getIntExtra("TYPE", 0);
            intent.getIntExtra("SUBSCREENTYPE", 0);
            viewModel.selectedItem = viewModel.storyList.get(viewModel.itemPosition);
            if (storyCount > 1) {
                // the opened story moves to the front of the list
                viewModel.storyList = new ArrayList<>(viewModel.storyList);
                viewModel.storyList.remove(viewModel.selectedItem);
                viewModel.storyList.add(0, viewModel.selectedItem);
                viewModel.itemPosition = 0;
            }
        }
        BlockItem selectedItem = viewModel.selectedItem;
        if (selectedItem != null) {
            selectedItem.setPlace_holder(AnalyticsConstants.PLACEHOLDERS[0]);
            String[] contentTypes = AnalyticsConstants.CONTENT_TYPES;
            if (contentTypes[2].equals(selectedItem.getContentType())) {
                // screen type 9002 builds the feed URL from the generic config URL
                if (viewModel.screenType == 9002) {
                    // A config template carries "@oid", which is replaced with the item id;
                    // without a template, a fixed gallery URL ending in the id is used. Other
                    // screen types take the item's own detail feed URL.
                    String genericPhotoFeedURL = viewModel.getConfig().getGenericPhotoFeedURL();
                    viewModel.feedUrl = "";
                    if (StringUtils.isNotEmpty(genericPhotoFeedURL)) {
                        viewModel.feedUrl = genericPhotoFeedURL.replace("@oid", selectedItem.getItemId());
                    } else {
                        viewModel.feedUrl = "https://feed.dailynews.example/mobile/api/android/gallery/" + selectedItem.getItemId();
                    }
                } else {
                    viewModel.feedUrl = selectedItem.getDetailFeedURL();
                }
                // Photo content is fetched when the story text is empty or the item has no photo
                // sections (null content or zero section items).
                if (StringUtils.isEmpty(selectedItem.getStoryText()) || selectedItem.getPhotoDetailContentPojo() == null
                        || selectedItem.getPhotoDetailContentPojo().getContent() == null
                        || StringUtils.sizeOf(selectedItem.getPhotoDetailContentPojo().getContent().getSectionItems()) == 0) {
                    // Observed with this activity as lifecycle owner, so PhotoDetailObserver stops
                    // receiving updates once the activity is destroyed.
                    viewModel.photoDetailData = (MutableLiveData) viewModel.photoRepository.fetch(viewModel.feedUrl);
                    viewModel.photoDetailData.observe(this, new PhotoDetailObserver(this));
                }
            } else if (contentTypes[1].equals(selectedItem.getContentType())) {
                if (viewModel.screenType == 9002) {
                    String genericVideoFeedURL = viewModel.getConfig().getGenericVideoFeedURL();
                    viewModel.feedUrl = "";
                    if (StringUtils.isNotEmpty(genericVideoFeedURL)) {
                        viewModel.feedUrl = genericVideoFeedURL.replace("@oid", selectedItem.getItemId());
                    } else {
                        viewModel.feedUrl = "https://feed.dailynews.example/mobile/api/android/video/" + selectedItem.getItemId();
                    }
                } else {
                    viewModel.feedUrl = selectedItem.getDetailFeedURL();
                }
                // Offline, only a message is shown and nothing is fetched; online, the video
                // detail is fetched only when the item has no video script yet and a feed URL was
                // found.
                if (!NetworkUtils.isConnected(this)) {
                    MessageUtils.show(this, getResources().getString(R.string.network_conn_err_msg));
                } else if (StringUtils.isEmpty(selectedItem.getVideoScript()) && StringUtils.isNotEmpty(viewModel.feedUrl)) {
                    viewModel.detailData = (MutableLiveData) viewModel.detailRepository.fetch(viewModel.feedUrl);
                    viewModel.detailData.observe(this, new VideoDetailObserver(this));
                }
            } else {
                if (viewModel.screenType == 9002) {
                    String genericDetailFeedURL = viewModel.getConfig().getGenericDetailFeedURL();
                    // For content types containing ct[12], every "news" in the template becomes
                    // "liveblog", so a template ".../news/@oid" with id 42 gives
                    // ".../liveblog/42". The same test picks the fixed liveblog URL when there is
                    // no template.
                    if (genericDetailFeedURL != null && selectedItem.getContentType().contains(contentTypes[12])) {
                        genericDetailFeedURL = genericDetailFeedURL.replace("news", "liveblog");
                    }
                    viewModel.feedUrl = "";
                    if (StringUtils.isNotEmpty(genericDetailFeedURL)) {
                        viewModel.feedUrl = genericDetailFeedURL.replace("@oid", selectedItem.getItemId());
                    } else if (selectedItem.getContentType().contains(contentTypes[12])) {
                        viewModel.feedUrl = "https://feed.dailynews.example/mobile/api/android/liveblog/" + selectedItem.getItemId();
                    } else {
                        viewModel.feedUrl = "https://feed.dailynews.example/mobile/api/android/news/" + selectedItem.getItemId();
                    }
                } else {
                    viewModel.feedUrl = selectedItem.getDetailFeedURL();
                }
                if (!NetworkUtils.isConnected(this)) {
                    MessageUtils.show(this, getResources().getString(R.string.network_conn_err_msg));
                } else if (StringUtils.isEmpty(selectedItem.getStoryText()) && StringUtils.isNotEmpty(viewModel.feedUrl)) {
                    viewModel.detailData = (MutableLiveData) viewModel.detailRepository.fetch(viewModel.feedUrl);
                    viewModel.detailData.observe(this, new StoryDetailObserver(this));
                }
            }
        }
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // Registered here and removed in onDestroy before super, so the anonymous callback, which
        // reads this activity's intent and view model, is not left attached to the pager.
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener);
        // Error and progress LiveData are observed for the whole screen, whichever content type
        // was fetched.
        viewModel.errorData.observe(this, new ErrorObserver(this));
        viewModel.progressData.observe(this, new ProgressObserver(this));

        ScreenTracker.trackScreen(this, "screen_view_storypage");
    }

    @Override
    public final void onDestroy() {
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener);
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // super receives a fresh empty Bundle instead of outState, so the framework's view and
        // fragment state goes into a bundle that is thrown away and never reaches outState.
        super.onSaveInstanceState(new Bundle());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // isStoryDetailPaused is a static flag shared app-wide; this screen sets it on pause and
        // clears it on resume.
        AppController.isStoryDetailPaused = false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        AppController.isStoryDetailPaused = true;
    }
}
