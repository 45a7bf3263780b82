/*
 * Shows news stories in a swipeable ViewPager, picking the story list by the `from_screen`
 * argument: a saved favorite, a search result, a story built from push-message extras, a keyed
 * list from NewsListManager, or a home section from HomeContentManager. onActivityCreated builds
 * the NewsDetailsFragmentAdapter and registers the fragment as the page listener. Each page
 * selection then reports the page through trackPage, re-syncs the favorite state to the host's
 * onFavoriteClickListener, and may show an interstitial. The interstitial lives in a public static
 * field; it is recreated in every onCreateView and reloaded after each close.
 */
package com.ht.news.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.comscore.analytics.comScore;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.ht.news.BaseActivity;
import com.ht.news.R;
import com.ht.news.SamacharApplication;
import com.ht.news.adapter.NewsDetailsFragmentAdapter;
import com.ht.news.dto.GCMMessage;
import com.ht.news.dto.SectionStory;
import com.ht.news.dto.SectionStoryList;
import com.ht.news.gcm.GCMHelper;
import com.ht.news.manager.ConfigManager;
import com.ht.news.manager.HomeContentManager;
import com.ht.news.manager.NewsListManager;
import com.ht.news.manager.SearchManager;
import com.ht.news.storage.FavoriteHelper;
import com.ht.news.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class NewsLandingFragment extends Fragment implements ViewPager.OnPageChangeListener, BaseActivity.FavoriteListener {

    /**
     * Host activity, cast in onAttach and cleared in onDestroy; it is told whether the story on
     * screen is a favorite.
     */
    private onFavoriteClickListener mOnFavoriteClickListener;
    private NewsDetailsFragmentAdapter mNewsDetailsFragmentAdapter;
    private ViewPager mViewPager;
    /**
     * Tag for NewsListManager.getStory, set only on the 9003 path; getNewsPosition and trackPage
     * look the list up again by this key.
     */
    private String mKey;
    /**
     * Selects the branches in onActivityCreated and trackPage; it is 9003 when the argument is
     * absent.
     */
    private int mFromScreen;
    /**
     * Home section index for the 9004 path, used both to refetch the stories and to read the
     * section's blockName.
     */
    private int mSectionHomPosition;
    private int mCurrentPosition;
    /**
     * Index into the favorites or search list on the 9000/9001 paths, where the pager holds a
     * single story at pager index 0.
     */
    private int mFavSearchListItemPosition;
    /**
     * Forwarded to each page fragment by trackPage; set by the two set*SelectedNewsPosition
     * methods.
     */
    private boolean mIsFromAnyaKhabarein;
    public static PublisherInterstitialAd mPublisherInterstitialAd;
    /**
     * The ad this fragment's onCreateView produced, kept so onDestroyView clears the static field
     * only if no later instance replaced it.
     */
    private PublisherInterstitialAd mOwnInterstitialAd;
    /**
     * Page-change counter for fullScreenAds; it starts at 1, so the first ad comes sooner than
     * later ones.
     */
    int counter = 1;
    private InterstitialAd interstitialAds;
    public interface onFavoriteClickListener {
        void onFavoriteClicked();

        void onUnFavoriteClicked();
    }

    /**
     * Creates the shared ad with a fixed unit ID and starts loading it. The close listener
     * requests a fresh ad at once, so the next showInterstitialAds call can find a loaded one.
     */
    public static void initInterstitalAds(Context context) {
        mPublisherInterstitialAd = new PublisherInterstitialAd(context);
        mPublisherInterstitialAd.setAdUnitId("/44336941/LH_AndroidApp_Interstitial");
        requestNewInterstitial(mPublisherInterstitialAd);

        mPublisherInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial(mPublisherInterstitialAd);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }
        });

    }

    /**
     * Loads with an empty request; loading is asynchronous, so isLoaded stays false until the ad
     * arrives.
     */
    private static void requestNewInterstitial(PublisherInterstitialAd mPublisherInterstitialAds) {
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        mPublisherInterstitialAds.loadAd(adRequest);
    }

    /**
     * Does nothing when the ad is null (for example after onDestroyView) or still loading, so it
     * can be called at any time.
     */
    public static void showInterstitialAds(PublisherInterstitialAd mPublisherInterstitialAds) {
        if (mPublisherInterstitialAds != null && mPublisherInterstitialAds.isLoaded()) {
            mPublisherInterstitialAds.show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_detail_view_pager, container, false);
        mViewPager = (ViewPager) view.findViewById(R.id.news_details_pager);
        // Each new view replaces the static ad, and the previous instance is no longer referenced
        // by the field.
        initInterstitalAds(getActivity());
        mOwnInterstitialAd = mPublisherInterstitialAd;
        return view;
    }

    /**
     * The host must implement onFavoriteClickListener; otherwise attach fails with a
     * ClassCastException naming the activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mOnFavoriteClickListener = (onFavoriteClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement onFavoriteClickListener");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        List<SectionStory> sectionStoryList = null;
        Bundle bundle = getArguments();

        if (bundle != null) {
            mFromScreen = bundle.getInt("from_screen", 9003);
            int position = bundle.getInt("Position");
            switch (mFromScreen) {
                case 9000:
                    sectionStoryList = new ArrayList<>();
                    // If the position is past the end, the list stays empty and no adapter is set
                    // below.
                    if (FavoriteHelper.getInstance().getAllSavedFavoriteItems().size() > position) {
                        sectionStoryList.add((SectionStory) FavoriteHelper.getInstance().getAllSavedFavoriteItems().get(position));
                    }
                    mCurrentPosition = position;
                    mFavSearchListItemPosition = position;
                    break;
                case 9001:
                    // If any of these is null, sectionStoryList stays null and the pager gets no
                    // adapter.
                    if (SearchManager.getInstance().mSearchList != null && SearchManager.getInstance().mSearchList.get(position) != null && SearchManager.getInstance().mSearchList.get(position).getBaseItem() != null) {
                        sectionStoryList = new ArrayList<>();
                        SectionStory object = (SectionStory) SearchManager.getInstance().mSearchList.get(position).getBaseItem();
                        sectionStoryList.add(object);
                        mCurrentPosition = position;
                        mFavSearchListItemPosition = position;
                    }
                    break;
                case 9002:
                    sectionStoryList = new ArrayList<>();
                    // Builds a one-story list from the message extras, marks it as a push story
                    // and hands it to GCMHelper as well.
                    GCMMessage gcmMessage = Utils.getGCMMessage(bundle);
                    SectionStory object = new SectionStory(gcmMessage);
                    object.isPNStory = true;
                    sectionStoryList.add(object);
                    GCMHelper.setmSectionStory(object);
                    mCurrentPosition = position;
                    break;
                case 9003:
                    sectionStoryList = new ArrayList<>();
                    mCurrentPosition = bundle.getInt("Position");
                    mKey = bundle.getString("itemTag");
                    // Any null along this chain leaves the list empty.
                    SectionStoryList pregiven = NewsListManager.getInstance().getStory(mKey);
                    if (null != pregiven && null != pregiven.content && null != pregiven.content.sectionStory) {
                        List<SectionStory> histories = pregiven.content.sectionStory;
                        sectionStoryList.addAll(histories);
                    }
                    break;
                case 9004:

                    String displayName="";
                    // Uses the display name of the first entry of the first section group, or ""
                    // when the config is absent or empty.
                    if (ConfigManager.getInstance() != null && ConfigManager.getInstance().mSectionCategoryList != null && ConfigManager.getInstance().mSectionCategoryList.sections != null && ConfigManager.getInstance().mSectionCategoryList.sections.size() > 0) {
                        displayName = ConfigManager.getInstance().mSectionCategoryList.sections.get(0).get(0).displayName;
                    }

                    // Sets the global section name: the bare name when home was opened from the
                    // menu, otherwise a landing-page prefix plus the name. The subsection name is
                    // always cleared.
                    if (SamacharApplication.sIsHomeFromMenu) {
                        SamacharApplication.sSectionName = displayName;
                    } else {
                        SamacharApplication.sSectionName = "Landingpage\u2028/" + displayName;
                    }
                    SamacharApplication.sSubSectionName = "";


                    mSectionHomPosition = bundle.getInt("sectionPosition");
                    mCurrentPosition = bundle.getInt("Position");
                    // May be null or empty, in which case the check below skips adapter setup.
                    List<SectionStory> sectionStories = HomeContentManager.getInstance().getSectionStoryBySectionNo(bundle.getInt("sectionPosition"));

                    sectionStoryList = sectionStories;


                    break;
            }
        }
        // With no stories, no adapter is set. The listener is still registered, and
        // handleFavoriteClick(false) finds no story, so it reports unfavorite.
        if (null != sectionStoryList && sectionStoryList.size() != 0) {
            switch (mFromScreen) {
                case 9000:
                case 9001:
                    mNewsDetailsFragmentAdapter = new NewsDetailsFragmentAdapter(getFragmentManager(), sectionStoryList, mFromScreen, mCurrentPosition);
                    mViewPager.setAdapter(mNewsDetailsFragmentAdapter);
                    // trackPage only reports when the adapter already has a fragment for the page,
                    // so the first report waits 1000 ms instead of running during setup.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            trackPage(mViewPager.getCurrentItem(), false);
                        }
                    }, 1000);
                    break;
                case 9003:
                    // The start position is passed as 0 here; the saved position is applied
                    // through setCurrentItem instead.
                    mNewsDetailsFragmentAdapter = new NewsDetailsFragmentAdapter(getFragmentManager(), sectionStoryList, mKey, mFromScreen, 0);
                    mViewPager.setAdapter(mNewsDetailsFragmentAdapter);
                    mViewPager.setCurrentItem(mCurrentPosition);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            trackPage(mViewPager.getCurrentItem(), false);
                        }
                    }, 1000);
                    mViewPager.setOnPageChangeListener(this);
                    handleFavoriteClick(false);
                    // Returns early because the listener and favorite sync for this path are
                    // already done above.
                    return;

                case 9004:
                    mNewsDetailsFragmentAdapter = new NewsDetailsFragmentAdapter(getFragmentManager(), sectionStoryList, mKey, mFromScreen, mSectionHomPosition);
                    mViewPager.setAdapter(mNewsDetailsFragmentAdapter);
                    mViewPager.setCurrentItem(mCurrentPosition);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            trackPage(mViewPager.getCurrentItem(), false);
                        }
                    }, 1000);
                    mViewPager.setOnPageChangeListener(this);
                    handleFavoriteClick(false);
                    return;
                default:
                    break;
            }
            // The 9000, 9001 and 9002 paths break out of the switch and reach this constructor,
            // which receives mCurrentPosition as its position argument.
            mNewsDetailsFragmentAdapter = new NewsDetailsFragmentAdapter(getFragmentManager(), sectionStoryList, mFromScreen, mCurrentPosition);
            mViewPager.setAdapter(mNewsDetailsFragmentAdapter);
        }
        mViewPager.setOnPageChangeListener(this);
        handleFavoriteClick(false);
    }


    /**
     * Returns null until both the adapter and pager exist; otherwise it returns the adapter's
     * story at the current pager index.
     */
    protected SectionStory getCurrentNewsStory() {
        SectionStory sectionStory;
        if (mNewsDetailsFragmentAdapter != null && mViewPager != null) {
            sectionStory = mNewsDetailsFragmentAdapter.getCurrentStory(mViewPager.getCurrentItem());
        } else {
            sectionStory = null;
        }
        return sectionStory;
    }

    /**
     * Linear, case-insensitive search of the mKey list. For example, ids ["a1","B2","c3"] and
     * storyId "b2" give 1. An id that is not found gives 0, the first page.
     */
    private int getNewsPosition(String storyId) {
        int index = 0;

        SectionStoryList pregiven = NewsListManager.getInstance().getStory(mKey);
        for (int i = 0; i < pregiven.content.sectionStory.size(); i++) {
            if (pregiven.content.sectionStory.get(i).getStoryId().equalsIgnoreCase(storyId)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Same search as getNewsPosition, but over the home section list for mSectionHomPosition; no
     * match also gives 0.
     */
    private int getHomeSectionNewsPosition(String storyId) {
        int index = 0;

        List<SectionStory> pregiven = HomeContentManager.getInstance().getSectionStoryBySectionNo(mSectionHomPosition);
        for (int i = 0; i < pregiven.size(); i++) {
            if (pregiven.get(i).getStoryId().equalsIgnoreCase(storyId)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Stores the flag before moving the pager, so the trackPage call from onPageSelected forwards
     * the new value.
     */
    protected void setSelectedNewsPosition(String storyId, boolean isFromAnyaKhabarein) {
        mIsFromAnyaKhabarein = isFromAnyaKhabarein;
        if (mViewPager != null) {
            mViewPager.setCurrentItem(getNewsPosition(storyId));
        }
    }


    protected void setHomeSelectedNewsPosition(String storyId, boolean isFromAnyaKhabarein) {
        mIsFromAnyaKhabarein = isFromAnyaKhabarein;
        if (mViewPager != null) {
            mViewPager.setCurrentItem(getHomeSectionNewsPosition(storyId));
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    /**
     * Order on each page change: analytics report, favorite re-sync, possible interstitial, then
     * the host BaseActivity reloads its ad view.
     */
    @Override
    public void onPageSelected(int position) {
        trackPage(position, true);
        handleFavoriteClick(false);
        fullScreenAds(position);
        ((BaseActivity) getActivity()).loadAdsView();
    }

    /**
     * Trace: counter goes 2, 3, 4, so the ad is shown on the third change and counter resets to 0;
     * after that it shows on every fourth change (1, 2, 3, 4).
     */
    private void fullScreenAds(int position) {
        counter++;
        if (counter % 4 == 0) {
            showInterstitialAds(mPublisherInterstitialAd);
            counter = 0;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * With shouldToggle false, only reports the current favorite state to the host. With true, it
     * flips the state in FavoriteHelper, reports the change and broadcasts it. A null story counts
     * as not favorite.
     */
    public void handleFavoriteClick(boolean shouldToggle) {
        boolean isFavorite;
        SectionStory sectionStory = getCurrentNewsStory();
        FavoriteHelper favoriteHelper = FavoriteHelper.getInstance();
        isFavorite = sectionStory != null && favoriteHelper.isNewsFavorised(sectionStory);

        if (isFavorite) {
            if (shouldToggle) {
                // This fragment is passed as the FavoriteListener, and onUnFavorite is also called
                // directly, so the host is notified immediately.
                FavoriteHelper.getInstance().unFavoriteNews(sectionStory, getActivity(), this, "ArticlePage");
                onUnFavorite(null);
                notifyFavoriteChange();
            } else {
                onFavourite();
            }
        } else {
            if (shouldToggle) {
                // The host is notified and the broadcast sent only when FavoriteHelper reports
                // that the story was added.
                boolean isAdded = FavoriteHelper.getInstance().addNewsToFavorite(sectionStory, getActivity(), "ArticlePage");
                if (isAdded) {
                    // call handler callback
                    onFavourite();
                    notifyFavoriteChange();
                }
            } else {
                onUnFavorite(null);
            }
        }
    }

    @Override
    public void onUnFavorite(String msg) {
        if (mOnFavoriteClickListener != null) {
            mOnFavoriteClickListener.onUnFavoriteClicked();
        }
    }

    @Override
    public void onFavourite() {
        if (mOnFavoriteClickListener != null) {
            mOnFavoriteClickListener.onFavoriteClicked();
        }
    }

    private void notifyFavoriteChange() {
        // Sent through LocalBroadcastManager, so only receivers in this app registered for this
        // action see the change.
        Intent intent = new Intent("favorite_changed_intent");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the static ad only if it is still the one this fragment created, leaving one made
        // by a newer instance in place.
        if (mPublisherInterstitialAd == mOwnInterstitialAd) {
            mPublisherInterstitialAd = null;
        }
        mOwnInterstitialAd = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mOnFavoriteClickListener = null;
    }

    /**
     * Records the page as current, reads the headline and story id from the source chosen by
     * mFromScreen, and passes them to the page's NewsDetailsFragment.
     */
    private void trackPage(int position, boolean isFromScroll) {
        mCurrentPosition = position;
        String headline = "";
        String anal_storyId = "";
        String blockName = "";

        switch (mFromScreen) {
            case 9000:
                if (FavoriteHelper.getInstance().getAllSavedFavoriteItems().size() > position) {
                    // Reads at mFavSearchListItemPosition because the pager holds just the one
                    // favorite at index 0.
                    headline = FavoriteHelper.getInstance().getAllSavedFavoriteItems().get(mFavSearchListItemPosition).getHeadLine();
                    anal_storyId = FavoriteHelper.getInstance().getAllSavedFavoriteItems().get(mFavSearchListItemPosition).getStoryId();
                }
                break;
            case 9001:
                headline = SearchManager.getInstance().mSearchList.get(mFavSearchListItemPosition).getBaseItem().getHeadLine();
                anal_storyId = SearchManager.getInstance().mSearchList.get(mFavSearchListItemPosition).getBaseItem().getStoryId();
                break;

            case 9004:

                List<SectionStory> sectionStories = HomeContentManager.getInstance().getSectionStoryBySectionNo(getArguments().getInt("sectionPosition"));
                headline = sectionStories.get(mCurrentPosition).getHeadLine();
                anal_storyId = sectionStories.get(mCurrentPosition).getStoryId();

                // A non-empty block name is prefixed with "/"; for example, "Top" becomes "/Top",
                // and an empty one leaves blockName as "".
                if(!HomeContentManager.getInstance().mHomeSectionData.content.sectionItems.get(mSectionHomPosition).blockName.isEmpty()){
                    blockName = "/" +HomeContentManager.getInstance().mHomeSectionData.content.sectionItems.get(mSectionHomPosition).blockName;
                }
                break;
            case 9003:
                SectionStoryList pregiven = NewsListManager.getInstance().getStory(mKey);
                headline = pregiven.content.sectionStory.get(position).getHeadLine();
                anal_storyId = pregiven.content.sectionStory.get(position).getStoryId();
                break;
            default:
                break;
        }

        // Before the adapter has created this page's fragment, this is null and nothing is sent.
        NewsDetailsFragment newsDetailsFragment = (NewsDetailsFragment) mNewsDetailsFragmentAdapter.getFragment(position);
        if (newsDetailsFragment != null) {
            newsDetailsFragment.setAnyaKhabareinStatus(mIsFromAnyaKhabarein);
            newsDetailsFragment.sendGoogleAnalyticsForStoryDetails(headline, anal_storyId, isFromScroll, blockName);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells comScore the app is in the foreground while this fragment is resumed; onPause
        // reports the matching exit.
        comScore.onEnterForeground();
    }

    @Override
    public void onPause() {
        super.onPause();
        comScore.onExitForeground();
    }

}
