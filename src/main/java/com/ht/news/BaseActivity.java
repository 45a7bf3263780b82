/*
 * Base screen that holds a content container, a left section-menu drawer, a right settings drawer,
 * a custom toolbar and an ad strip; subclasses add their content through setLayout and pick a
 * toolbar state through configActionBar. onCreate builds the views, starts push registration,
 * requests an ad, wires the toolbar buttons and adds the two menu fragments. Drawer menu callbacks
 * either reset the back stack or push a fragment into root_container, and switch header views and
 * drawer locks to match. If the publisher ad fails to load, a banner feed is fetched and its first
 * event logo replaces the ad; tapping that logo opens the event URL.
 */
package com.ht.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.comscore.analytics.comScore;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.ht.news.adapter.SettingListAdapter;
import com.ht.news.dto.BannerFeed;
import com.ht.news.dto.SectionCategoryList;
import com.ht.news.manager.ConfigManager;
import com.ht.news.manager.PreferenceManager;
import com.ht.news.notification.GCMIntegration;
import com.ht.news.ui.FavoritesActivity;
import com.ht.news.ui.FeverFragment;
import com.ht.news.ui.HomeActivity;
import com.ht.news.ui.HomeNewsSectionFragment;
import com.ht.news.ui.LeftMenuFragment;
import com.ht.news.ui.MapFragment;
import com.ht.news.ui.NewsHomeFragment;
import com.ht.news.ui.NewsTimelineFragment;
import com.ht.news.ui.SearchActivity;
import com.ht.news.ui.SettingMenuFragment;
import com.ht.news.ui.SettingsActivity;
import com.ht.news.ui.WebViewActivity;
import com.ht.news.utils.ActivityHelper;
import com.ht.news.utils.AnalyticsTrackingHelper;
import com.ht.news.utils.FragmentHelper;
import com.ht.news.utils.ImageCacheManager;
import com.ht.news.utils.Utils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Serves as the drawer menus' listener, the toolbar's click handler and the Volley listener for
 * the fallback banner feed, so all of these callbacks land on the current activity instance.
 */
public class BaseActivity
    extends AppCompatActivity
    implements SettingListAdapter.SettingItemSeletedListener, LeftMenuFragment.ILeftMenuItemClickListener,
    View.OnClickListener, MapFragment.webViewUrlListener,
    Response.ErrorListener, Response.Listener<BannerFeed> {

  private static final String HOME_SECTION = "home";
  protected SearchView mSearchView;
  protected DrawerLayout mDrawerLayout;
  protected ImageView mFavoriteBtn;
  protected ImageView mImgBackLogo;
  public ImageView mNewsFontSize;
  Handler handler;
  private ViewGroup mRootView;
  private ImageView mMenuLogo;
  private ImageView mtimeline;
  private RelativeLayout adsParentLayout;
  private ImageView mSettingsBtn;
  private ImageView mCommentBtn;
  private ImageView mSearchBtn;
  private ImageView mShareBtn;
  private LinearLayout mMenuBtn;
  private LinearLayout mBackButton;
  private TextView mPageTitle;
  private ImageView mPageHeader;
  private LinearLayout mStoryHeaderLayout;
  private PublisherAdView mAdView;
  LinearLayout ads_la;
  private NetworkImageView ads_iv;

  private ImageLoader mImageLoader;
  /**
   * Last banner feed received, kept so the banner click listener can read the event URL; it is
   * overwritten on every response, including a null one.
   */
  private BannerFeed bannerFeedResponse;
  private boolean isNightMode;
  private PreferenceManager mPref;

  /**
   * The order matters: setContentView must come before initView and initCustomActionBar, or their
   * findViewById calls find nothing, and mAdView must be bound before loadAdsView. mImageLoader is
   * also set before the ad request, because the fallback banner path uses it.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.base_layout);
    initView();
    requestGcmRegistrationId();
    mImageLoader = ImageCacheManager.INSTANCE.getImageLoader();
    mPref = PreferenceManager.getInstance(this);
    loadAdsView();

    handler = new Handler();
    initCustomActionBar();
    addLeftAndRightMenuList();
  }

  /**
   * Only logs the failure, so the ad strip keeps whatever visibility the ad listener last gave it.
   */
  @Override public void onErrorResponse(VolleyError error) {
    Log.e("OnError", "onError");
  }

  /**
   * Uses only the first item of the first section; the guard stops the image request when the
   * feed, its section list or the first section is null or empty.
   */
  @Override public void onResponse(final BannerFeed response) {
    this.bannerFeedResponse = response;
    if (response != null
        && response.getSections() != null
        && !response.getSections().isEmpty()
        && response.getSections().get(0) != null
        && !response.getSections().get(0).isEmpty()) {
      final String url =
          response.getSections().get(0).get(0).getEventLogo();

      // The logo is fetched through the cache first, and the strip is shown only once a bitmap
      // really arrives. Volley's ImageLoader can call onResponse at once with a null bitmap when
      // the image is not cached yet, which hides the strip until the later call brings the bitmap.
      mImageLoader.get(url, new ImageLoader.ImageListener() {
        @Override public void onErrorResponse(VolleyError error) {
          adsParentLayout.setVisibility(View.GONE);
        }

        @Override
        public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
          if (response.getBitmap() != null) {

            // Handing the same URL and loader to the NetworkImageView lets it draw the bitmap that
            // was just cached.
            ads_iv.setImageUrl(url,mImageLoader);
            adsParentLayout.setVisibility(View.VISIBLE);
          } else {
            adsParentLayout.setVisibility(View.GONE);
          }
        }
      });
    }
  }

  private void initView() {
    mRootView = (ViewGroup) findViewById(R.id.root_container);
    mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
    mAdView = (PublisherAdView) findViewById(R.id.ad_view);
    ads_la = (LinearLayout) findViewById(R.id.ads_la);
    ads_iv = (NetworkImageView) findViewById(R.id.ads_iv);
    adsParentLayout = (RelativeLayout) findViewById(R.id.ads_layout);
    // The ads_la container starts hidden; the ad strip visibility is driven through
    // adsParentLayout instead.
    ads_la.setVisibility(View.GONE);
    mSearchView = (SearchView) findViewById(R.id.searchView);

    /**
     * Handles the click event of ads image.
     */
    ads_iv.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        FragmentActivity activity = BaseActivity.this;
        // The click does nothing until a banner feed has arrived and its first item has an event
        // URL.
        if (bannerFeedResponse != null
            && bannerFeedResponse.getSections() != null
            && bannerFeedResponse.getSections().get(0) != null
            && bannerFeedResponse.getSections().get(0).get(0) != null
            && bannerFeedResponse.getSections()
            .get(0)
            .get(0)
            .getEventURL() != null) {
          // From any other screen, a fresh HomeActivity is started with the task cleared and the
          // event URL in the "banner" extra, and this activity finishes. On HomeActivity itself,
          // the banner page is pushed as a fragment instead.
          if (!(activity instanceof HomeActivity)) {
            Intent intent = new Intent(BaseActivity.this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("banner", bannerFeedResponse.getSections().get(0)
                .get(0)
                .getEventURL());
            activity.startActivity(intent);
            activity.finish();
          } else {
            SamacharApplication.isHomeFragment = false;
            lockSettingMenuDrawer();
            hideHomeHeader();
            showPageTitle();
            // A single space passes the empty check in setTitle, so the title view shows and any
            // earlier title text is blanked.
            setTitle(" ");
            FragmentHelper.addFragmentAndKeepInStack(BaseActivity.this, R.id.root_container,
                NewsHomeFragment.getInstance(bannerFeedResponse.getSections()
                    .get(0)
                    .get(0)
                    .getEventURL(), Utils.getSectionTypeBySectionName("Banner"),
                    ""), "Banner");
          }
        }
      }
    });
  }

  private void requestGcmRegistrationId() {
    GCMIntegration gcmIntegration = new GCMIntegration(this);
    gcmIntegration.gcmIntegration();
  }

  /**
   * Called again on each menu navigation, so every section change requests a new ad with the same
   * listener. Any exception from building or loading the request is printed and swallowed, leaving
   * the ad view as it was.
   */
  public void loadAdsView() {
    try {
      PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
      mAdView.setAdListener(mAdListener);

      mAdView.loadAd(adRequest);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Failure hides the publisher ad view and starts the banner-feed request, whose result reaches
   * onResponse or onErrorResponse. Success shows the strip and hides the banner image, so only one
   * of the two is visible at a time.
   */
  private AdListener mAdListener = new AdListener() {

    @Override public void onAdFailedToLoad(int errorCode) {
      super.onAdFailedToLoad(errorCode);
      mAdView.setVisibility(View.GONE);

      /**
       * If ads fails to load, we start other request to get the event banner from server.
       */
      ads_iv.setVisibility(View.VISIBLE);

      // This activity is passed as both the success and the error listener of the feed request.
      ConfigManager.getInstance().getConfigBannerFeed("https://feed.news-app.example/mobi-feed/mobileEventbanner.php",
          BaseActivity.this, BaseActivity.this);
    }

    @Override public void onAdLoaded() {
      super.onAdLoaded();
      adsParentLayout.setVisibility(View.VISIBLE);
      ads_iv.setVisibility(View.GONE);
      mAdView.setVisibility(View.VISIBLE);
    }
  };

  private void displayAds() {
    ads_la.setVisibility(View.VISIBLE);
  }

  /**
   * Every toolbar button, including both menu views, routes to onClick, which tells them apart by
   * view id.
   */
  private void initCustomActionBar() {

    mStoryHeaderLayout = (LinearLayout) findViewById(R.id.story_detail_toolbar);

    mMenuBtn = (LinearLayout) findViewById(R.id.action_menu);
    mMenuLogo = (ImageView) findViewById(R.id.action_menu2);
    mtimeline = (ImageView) findViewById(R.id.action_timeline);
    mSettingsBtn = (ImageView) findViewById(R.id.action_setting);
    mFavoriteBtn = (ImageView) findViewById(R.id.action_favorite);
    mCommentBtn = (ImageView) findViewById(R.id.action_comments);
    mShareBtn = (ImageView) findViewById(R.id.action_share);

    mPageTitle = (TextView) findViewById(R.id.page_title);
    mPageHeader = (ImageView) findViewById(R.id.ht_logo);
    mBackButton = (LinearLayout) findViewById(R.id.action_back);
    mNewsFontSize = (ImageView) findViewById(R.id.action_text_zoom);
    mImgBackLogo = (ImageView) findViewById(R.id.img_back_logo);
    mSearchBtn = (ImageView) findViewById(R.id.action_search);

    mMenuBtn.setOnClickListener(this);
    mMenuLogo.setOnClickListener(this);
    mSettingsBtn.setOnClickListener(this);
    mSearchBtn.setOnClickListener(this);
    mFavoriteBtn.setOnClickListener(this);
    mCommentBtn.setOnClickListener(this);
    mShareBtn.setOnClickListener(this);
    mBackButton.setOnClickListener(this);
    mtimeline.setOnClickListener(this);

  }

  /**
   * Ids not listed in the switch change nothing. The 1000 case only switches to the home header
   * and leaves the drawer lock as it was, while every other listed case locks both drawers closed
   * and shows the back button, plus extra views per case (story header, font size, search view).
   */
  protected void configActionBar(int pageId) {

    switch (pageId) {

      case 1000:
        showHomeHeader();
        break;
      case 1001:
        lockedDrawer();
        mBackButton.setVisibility(View.VISIBLE);
        mStoryHeaderLayout.setVisibility(View.VISIBLE);
        mNewsFontSize.setVisibility(View.VISIBLE);
        break;

      case 1003:
        lockedDrawer();
        // For the Hindi flavour the back logo is hidden, so the back button shows without that
        // image.
        if (Utils.isHindiAppFlavour()) {
          mImgBackLogo.setVisibility(View.GONE);
        }
        mBackButton.setVisibility(View.VISIBLE);
        break;
      case 1004:
        lockedDrawer();
        mBackButton.setVisibility(View.VISIBLE);
        mSearchView.setVisibility(View.VISIBLE);
        break;
      case 1005:
        lockedDrawer();
        mBackButton.setVisibility(View.VISIBLE);
        mStoryHeaderLayout.setVisibility(View.VISIBLE);
        break;

      case 1006:
        lockedDrawer();
        mBackButton.setVisibility(View.VISIBLE);
        break;

      case 1007:
        lockedDrawer();
        mBackButton.setVisibility(View.VISIBLE);
        break;

    }
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.action_back:
        finish();
        // The slide-out animation replaces the default exit transition for this finish.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        break;
      case R.id.action_menu2:
      case R.id.action_menu:
        AnalyticsTrackingHelper.trackEvent(this, getResources().getString(R.string.menu),
            getResources().getString(R.string.clicked),
            getResources().getString(R.string.menu_clicked), null);
        // The menu button acts as a toggle: if either drawer is open or still sliding, it is
        // closed and the left menu is not opened in the same tap.
        if (!closeDrawerIfOpen()) {
          mDrawerLayout.openDrawer(Gravity.LEFT);
        }
        break;
      case R.id.action_timeline:
        String timelineTag = "";
        String timelineUrl = "";
        // The sections list must be set and its first group non-empty; otherwise the tap is
        // ignored.
        if (ConfigManager.getInstance() == null
            || ConfigManager.getInstance().mSectionCategoryList == null
            || ConfigManager.getInstance().mSectionCategoryList.sections == null
            || ConfigManager.getInstance().mSectionCategoryList.sections.get(0) == null
            || ConfigManager.getInstance().mSectionCategoryList.sections.get(0).size() <= 0) {
          break;
        }
        // The last "newstimeline" section in the list is the one opened
        for (int i =0; i<ConfigManager.getInstance().mSectionCategoryList.sections.get(0).size(); i++)
        {
          if(ConfigManager.getInstance().mSectionCategoryList.sections.get(0).get(i) != null
              && ConfigManager.getInstance().mSectionCategoryList.sections.get(0).get(i).displayName != null
              && ConfigManager.getInstance().mSectionCategoryList.sections.get(0).get(i).feedURL != null
              && ConfigManager.getInstance().mSectionCategoryList.sections.get(0).get(i).feedType != null
              && ConfigManager.getInstance().mSectionCategoryList.sections.get(0).get(i).feedType.equals("newstimeline")) {
            timelineTag = ConfigManager.getInstance().mSectionCategoryList.sections.get(0).get(i).displayName;
            timelineUrl = ConfigManager.getInstance().mSectionCategoryList.sections.get(0).get(i).feedURL;
          }
        }
        // If no entry has feedType "newstimeline" with a name and URL, both strings stay empty and
        // nothing opens.
        if(!TextUtils.isEmpty(timelineTag) && !TextUtils.isEmpty(timelineUrl)) {
          onMenuNewsTimelineSelected(timelineTag, timelineUrl);
        }
        break;

      case R.id.action_favorite:
        onFavoriteActionClick();
        break;

      case R.id.action_comments:
        onCommentsActionClick();
        break;

      case R.id.action_share:
        onShareActionClick();
        break;

      case R.id.action_search:
        onSearchClick();
        break;
      case R.id.action_setting:
        if (!closeDrawerIfOpen()) {
          mDrawerLayout.openDrawer(Gravity.RIGHT);
        }
        break;

    }
  }


  /**
   * Checks isDrawerVisible as well as isDrawerOpen, so a drawer that is only partly slid out also
   * counts. The left drawer is checked first, and the return value is true only when a drawer was
   * asked to close.
   */
  private boolean closeDrawerIfOpen(){
    if(mDrawerLayout.isDrawerOpen(Gravity.LEFT) || mDrawerLayout.isDrawerVisible(Gravity.LEFT)){
      mDrawerLayout.closeDrawer(Gravity.LEFT);
      return true;
    } else if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT) || mDrawerLayout.isDrawerVisible(Gravity.RIGHT)){
      mDrawerLayout.closeDrawer(Gravity.RIGHT);
      return true;
    } else {
      return false;
    }
  }
  private void addLeftAndRightMenuList() {
    FragmentHelper.addContentFragment(this, R.id.menu_left_container, new LeftMenuFragment(), "Left_menu");
    FragmentHelper.addContentFragment(this, R.id.menu_right_container, new SettingMenuFragment(), "setting_menu");
  }

  /**
   * With no gravity given, the lock applies to both drawers, unlike lockSettingMenuDrawer, which
   * locks only the right one.
   */
  private void lockedDrawer() {
    if (mDrawerLayout != null) {
      mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }
  }

  private void unLockDrawer() {
    if (mDrawerLayout != null) {
      mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }
  }

  /**
   * The layout is inflated with no parent and then appended to root_container, so it stacks after
   * anything already in that container.
   */
  protected void setLayout(int layout) {
    View contentView = getLayoutInflater().inflate(layout, null);
    mRootView.addView(contentView);
  }

  @Override public void onSettingItemSelected(int id) {
    Intent intent = new Intent(this, SettingsActivity.class);
    intent.putExtra("settings_section", id);
    ActivityHelper.startActivity(this, intent);
    closeRightMenuIfOpen();
  }

  /**
   * The back stack is popped before any new fragment is pushed, so sub-sections do not pile up.
   * The page view is tracked as "/" plus the title, for example "/Sports". If the title matches
   * the first section's display name (ignoring case), only the home header is restored and no
   * fragment is added.
   */
  @Override public void onMenuSubSectionSelected(String title, int selectedPosition) {
    loadAdsView();
    SamacharApplication.isHomeFragment = false;
    SamacharApplication.sSectionName = title;
    System.out.println("---------------12345-->>>>>>>" + title);
    FragmentHelper.popBackStatck(getSupportFragmentManager());
    AnalyticsTrackingHelper.trackPageView(this, "/" + title);
    if (ConfigManager.getInstance() == null) {
      return;
    }

    SectionCategoryList sectionCategoryList = ConfigManager.getInstance().mSectionCategoryList;
    if (sectionCategoryList != null && sectionCategoryList.sections != null && sectionCategoryList.sections.get(0)
        .get(0).displayName.equalsIgnoreCase(title)) {
      showHomeHeader();
    } else {
      hideHomeHeader();
      showPageTitle();
      setTitle(title);
      lockSettingMenuDrawer();
      FragmentHelper.addFragmentAndKeepInStack(this, R.id.root_container,
          HomeNewsSectionFragment.getInstance(title), title);
    }
    closeLeftMenuIfOpen();
  }


  /**
   * Resets the sub-section name, clears the back stack and closes the left menu before choosing
   * the target. The first entry of the first section group counts as home: its match restores the
   * home header, unlocks both drawers and puts the home NewsHomeFragment in place without keeping
   * it in the back stack.
   */
  @Override public void onMenuSectionSelected(String title, String feedUrl, int selectedPosition) {
    loadAdsView();
    SamacharApplication.sSectionName = title;
    SamacharApplication.sSubSectionName = "";
    FragmentHelper.popBackStatck(getSupportFragmentManager());
    AnalyticsTrackingHelper.trackPageView(this, "/" + title);
    closeLeftMenuIfOpen();
    System.out.println("---------------12345-->>>>>>>" + title);

    SectionCategoryList sectionCategoryList = ConfigManager.getInstance().mSectionCategoryList;
    if (sectionCategoryList.sections.get(0).get(0).displayName.equalsIgnoreCase(title)) {
      SamacharApplication.sIsHomeFromMenu = true;

      SamacharApplication.isHomeFragment = true;
      showHomeHeader();
      unLockDrawer();
      FragmentHelper.addContentFragment(this, R.id.root_container,
          NewsHomeFragment.getInstance(ConfigManager.getInstance().getSectionUrlBySectionName(
              getResources().getString(R.string.section_home)), 104,
              getResources().getString(R.string.section_home)), "NEWS");
    } else if (selectedPosition > 0 && sectionCategoryList.sections.get(0).get(selectedPosition).isWebBasedSection) {
      SamacharApplication.isHomeFragment = false;
      lockSettingMenuDrawer();
      hideHomeHeader();
      showPageTitle();
      setTitle(title);
      FragmentHelper.addFragmentAndKeepInStack(this, R.id.root_container, MapFragment.getInstance(feedUrl), title);
    } else {
      SamacharApplication.isHomeFragment = false;
      lockSettingMenuDrawer();
      hideHomeHeader();
      showPageTitle();
      setTitle(title);
      FragmentHelper.addFragmentAndKeepInStack(this, R.id.root_container,
          NewsHomeFragment.getInstance(feedUrl, Utils.getSectionTypeBySectionName(title), title), title);
    }
  }

  /**
   * Locks only the right (settings) drawer, so the left section menu still opens on the non-home
   * screens that call this.
   */
  public void lockSettingMenuDrawer() {
    if (mDrawerLayout != null) {
      mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
    }
  }

  /**
   * A FeverFragment is pushed only when no main fragment is tracked or the tracked one is of
   * another type. If a FeverFragment is already the main fragment, only the ad reload and the menu
   * closing happen.
   */
  @Override public void onMenuFeverFeedSelected(String title, String feedUrl) {
    loadAdsView();
    SamacharApplication.isHomeFragment = false;
    if (FragmentHelper.fragmentMain == null) {
      hideHomeHeader();
      showPageTitle();
      setTitle(title);
      lockSettingMenuDrawer();
      FragmentHelper.addFragmentAndKeepInStack(this, R.id.root_container, FeverFragment.getInstance(title, feedUrl),
          title);
    } else if (!(FragmentHelper.fragmentMain instanceof FeverFragment)) {
      hideHomeHeader();
      showPageTitle();
      setTitle(title);
      lockSettingMenuDrawer();
      FragmentHelper.addFragmentAndKeepInStack(this, R.id.root_container, FeverFragment.getInstance(title, feedUrl),
          title);
    }

    closeLeftMenuIfOpen();
  }

  /**
   * The three branches cover null, non-timeline and timeline main fragments with identical steps,
   * so a new NewsTimelineFragment is pushed on every call, even over an existing one.
   */
  @Override public void onMenuNewsTimelineSelected(String title, String feedUrl) {
    loadAdsView();
    SamacharApplication.isHomeFragment = false;
    if (FragmentHelper.fragmentMain == null) {
      hideHomeHeader();
      showPageTitle();
      setTitle(title);
      lockSettingMenuDrawer();
      FragmentHelper.addFragmentAndKeepInStack(this, R.id.root_container,
          NewsTimelineFragment.getInstance(title, feedUrl), title);
    } else if (!(FragmentHelper.fragmentMain instanceof NewsTimelineFragment)) {
      hideHomeHeader();
      showPageTitle();
      setTitle(title);
      lockSettingMenuDrawer();
      FragmentHelper.addFragmentAndKeepInStack(this, R.id.root_container,
          NewsTimelineFragment.getInstance(title, feedUrl), title);
    } else if (FragmentHelper.fragmentMain instanceof NewsTimelineFragment) {
      hideHomeHeader();
      showPageTitle();
      setTitle(title);
      lockSettingMenuDrawer();
      FragmentHelper.addFragmentAndKeepInStack(this, R.id.root_container,
          NewsTimelineFragment.getInstance(title, feedUrl), title);
    }
    closeLeftMenuIfOpen();
  }

  /**
   * Together with showPageTitle this gives the section header. showHomeHeader reverses both,
   * hiding the title and the menu layout and showing the logo, settings, search, timeline and
   * small menu icon.
   */
  public void hideHomeHeader() {
    mPageHeader.setVisibility(View.GONE);
    mSettingsBtn.setVisibility(View.GONE);
    mMenuLogo.setVisibility(View.GONE);
    mSearchBtn.setVisibility(View.GONE);
    mtimeline.setVisibility(View.GONE);
  }

  public void showPageTitle() {
    mMenuBtn.setVisibility(View.VISIBLE);
    mPageTitle.setVisibility(View.VISIBLE);
  }

  protected void showHomeHeader() {
    mPageTitle.setVisibility(View.GONE);
    mMenuBtn.setVisibility(View.GONE);
    mtimeline.setVisibility(View.VISIBLE);
    mPageHeader.setVisibility(View.VISIBLE);
    mSettingsBtn.setVisibility(View.VISIBLE);
    mMenuLogo.setVisibility(View.VISIBLE);
    mSearchBtn.setVisibility(View.VISIBLE);
  }

  /**
   * These three toolbar hooks do nothing here; subclasses override them to handle comments,
   * favorite and share taps.
   */
  protected void onCommentsActionClick() {

  }

  protected void onFavoriteActionClick() {

  }

  protected void onShareActionClick() {

  }

  @Override public void onFavoriteClick() {
    loadAdsView();
    ActivityHelper.startActivity(this, new Intent(this, FavoritesActivity.class));
    closeLeftMenuIfOpen();
  }

  @Override public void onSearchClick() {
    loadAdsView();
    ActivityHelper.startActivity(this, new Intent(this, SearchActivity.class));
    closeLeftMenuIfOpen();
  }

  /**
   * Null or empty titles are ignored and leave the old text and visibility in place.
   */
  public void setTitle(String title) {
    if (!TextUtils.isEmpty(title)) {
      mPageTitle.setVisibility(View.VISIBLE);
      mPageTitle.setText(title);
    }
  }

  private void closeLeftMenuIfOpen() {
    if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
      mDrawerLayout.closeDrawer(Gravity.LEFT);
    }
  }

  private void closeRightMenuIfOpen() {
    if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
      mDrawerLayout.closeDrawer(Gravity.RIGHT);
    }
  }

  /**
   * The night-mode preference is read again on every resume, so a change made on the settings
   * screen recolors the ad strip when the user returns. mPref is set in onCreate, which always
   * runs before this.
   */
  @Override protected void onResume() {
    super.onResume();

    // ComScore integration
    comScore.onEnterForeground();
    if (mAdView != null) {
      mAdView.resume();
    }
    isNightMode = mPref.getNightModeEnable();
    if(isNightMode) {
      adsParentLayout.setBackgroundColor(getResources().getColor(R.color.home_big_image_night_background));
    } else {
      adsParentLayout.setBackgroundColor(getResources().getColor(R.color.home_big_image_day_background));
    }
  }

  /**
   * The ad view is paused before super.onPause, mirroring onResume, which resumes it after super.
   */
  @Override protected void onPause() {
    if (mAdView != null) {
      mAdView.pause();
    }
    super.onPause();
  }

  /**
   * Drawers are closed only when the start-side drawer is open; with only the right drawer open,
   * back goes straight to the default handling.
   */
  @Override public void onBackPressed() {
    if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.START)) {
      mDrawerLayout.closeDrawers();
    } else {
      super.onBackPressed();
    }
  }


  @Override protected void onDestroy() {
    if (mAdView != null) {
      mAdView.destroy();
    }
    super.onDestroy();
  }

  /**
   * The Hindi flavour keeps the plain context; other flavours wrap it with Calligraphy so its
   * custom fonts apply to inflated text views.
   */
  @Override protected void attachBaseContext(Context newBase) {
    if (Utils.isHindiAppFlavour()) {
      super.attachBaseContext(newBase);
    } else {
      super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
  }

  /**
   * The image cache is cleared only at TRIM_MEMORY_RUNNING_CRITICAL, while onLowMemory clears it
   * every time.
   */
  @Override public void onTrimMemory(int level) {
    super.onTrimMemory(level);
    if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
      ImageCacheManager.INSTANCE.cleanUp();
    }
  }

  @Override public void onLowMemory() {
    super.onLowMemory();
    ImageCacheManager.INSTANCE.cleanUp();
  }

  /**
   * The received value is passed unchanged as the "web_url" extra of WebViewActivity.
   */
  @Override
  public void openWebViewUrl(String mapId) {
    ActivityHelper.startActivity(this, new Intent(this, WebViewActivity.class).putExtra("web_url",
        mapId));
  }

  /**
   * Callback pair for favorite changes: onFavourite takes no argument, while onUnFavorite receives
   * the id of the item removed.
   */
  public interface FavoriteListener {
    void onFavourite();

    void onUnFavorite(String id);
  }

}
