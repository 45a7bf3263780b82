/*
 * Shows one story's detail page. onActivityCreated reads the arguments built by getNewInstance and
 * asks NewsDetailManager to download the detail feed, with this fragment as the callback. On
 * success the from_screen code chooses where the story list comes from: the search list, saved
 * favorites, a news list by tag, the GCMHelper story, or a home section. That list is bound to a
 * NewsDetailAdapter in the grid. On failure the fragment shows a network dialog or a toast.
 * Analytics requested before the download completes is held in mShouldBeTracked and sent on
 * success, and a local broadcast receiver refreshes favorite state between onStart and onStop.
 */
package com.ht.news.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.ht.news.R;
import com.ht.news.SamacharApplication;
import com.ht.news.adapter.HomeGridAdapter;
import com.ht.news.adapter.NewsDetailAdapter;
import com.ht.news.customViews.ItemMenuPopupWindow;
import com.ht.news.dto.BaseItem;
import com.ht.news.dto.SectionStory;
import com.ht.news.dto.SectionStoryList;
import com.ht.news.dto.StoryDetailNews;
import com.ht.news.gcm.GCMHelper;
import com.ht.news.manager.HomeContentManager;
import com.ht.news.manager.NewsDetailManager;
import com.ht.news.manager.NewsListManager;
import com.ht.news.manager.SearchManager;
import com.ht.news.storage.FavoriteHelper;
import com.ht.news.utils.AnalyticsTrackingHelper;
import com.ht.news.utils.FragmentHelper;
import com.ht.news.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsDetailsFragment extends BaseFragment implements NewsDetailManager.OnNewsDetailDownload, View.OnClickListener {
    /**
     * Local broadcast action. The receiver below listens for it only while the fragment is
     * started.
     */
    public static final String INTENT_FAVORITE_CHANGED = "favorite_changed_intent";

    private StoryDetailNews mStoryDetailNews;
    SectionStoryList sectionStoryList = null;
    private NewsDetailAdapter mNewsDetailAdapter;
    /**
     * Column span for adapter view type 1. View type 0 spans 2 columns in initGridManger.
     */
    private final static int CHILD_SPAN_COUNT = 1;
    private final static int HEADER_POS = 0;
    private NewsLandingFragment.onFavoriteClickListener mOnFavoriteClickListener;
    /**
     * Index into the source list chosen by mFromScreen, read from the "Position" argument.
     */
    private int mCurrentPosition=0;
    /**
     * Chooses the list the adapter is bound to and the analytics path. It defaults to 9003 when
     * the argument is missing.
     */
    private int mFromScreen;
    private boolean isNewsFromHome =false;
    /**
     * Stays true until a download fails with no connection. setUserVisibleHint shows the network
     * dialog only after that.
     */
    private boolean isDataDownloding = true;
    /**
     * Filled only for 9002 from GCMHelper's story plus downloaded fields. getSectionStory returns
     * it whatever position is passed.
     */
    private SectionStory mPNSectionStory;
    /**
     * The pending-analytics flag and the headline and story id it saved, replayed once the detail
     * arrives.
     */
    private boolean mShouldBeTracked;
    private String mHeadline, mStoryId;
    private boolean mIsFromAnyaKhabarein;
    ImageView mNewsFontSize;

    /**
     * Passed to the adapter for list-backed screens. Its empty body means menu taps there have no
     * effect.
     */
    private HomeGridAdapter.MenuClickListener mMenuClickListener = new HomeGridAdapter.MenuClickListener() {
        @Override
        public void onMenuClick(View view, BaseItem item, int position) {
        }
    };

    private ItemMenuPopupWindow.ItemMenuItemClickListener mMenuItemClickListener = new ItemMenuPopupWindow.ItemMenuItemClickListener() {
        @Override
        public void onCommentClick(BaseItem item) {
            Utils.commentClick(getActivity(), item);
        }

        @Override
        public void onShareClick(BaseItem item) {
            // Shares only items that have a website URL, with the content type fixed as "News".
            if (item != null && !TextUtils.isEmpty(item.getWebsiteURL())) {
                Utils.shareApplication(getActivity(), item.getHeadLine(), item.getWebsiteURL(), "News", item.getStoryId());
            }
        }

        @Override
        public void onBookmarkClick(BaseItem item) {
            handleFavoriteClick(item);
        }
    };

    /**
     * Only the detail feed URL is taken from sectionStory, so it must be non-null. The other
     * values are stored as plain arguments and read back under the same keys in onActivityCreated
     * and onSuccessNewsDetailDownload.
     */
    public static NewsDetailsFragment getNewInstance(SectionStory sectionStory, String mItemTag, int position, int fromScreen, int clickedPosition) {
        NewsDetailsFragment fragment = new NewsDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("itemTag", mItemTag);
        bundle.putInt("Position", position);
        bundle.putString("feedUrl", sectionStory.getDetailFeedURL());
        bundle.putInt("from_screen", fromScreen);
        bundle.putInt("homeSectionPosition",clickedPosition);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mBaseRelative.setBackgroundColor(getResources().getColor(android.R.color.white));
        Bundle bundle = getArguments();
        // The arguments bundle is used without a null check, so the fragment must be created with
        // arguments set, as getNewInstance does.
        mFromScreen = bundle.getInt("from_screen", 9003);
        mCurrentPosition = bundle.getInt("Position");
        // The download is asynchronous, and the result arrives in onSuccessNewsDetailDownload or
        // onFailureNewsDetailDownload.
        NewsDetailManager.getInstance().getDetailNews(bundle.getString("feedUrl"), this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The zoom button lives in the host activity's layout, not the fragment's, so it is null
        // if the activity has no such view.
        mNewsFontSize = (ImageView)getActivity().findViewById(R.id.action_text_zoom);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement onFavoriteClickListener, otherwise attaching throws
        // ClassCastException.
        mOnFavoriteClickListener = (NewsLandingFragment.onFavoriteClickListener)activity;
    }
    /**
     * Used for single-story lists (9000, 9001, 9002). It passes no menu listener, plus the current
     * isNewsFromHome value.
     */
    private void bindAdapter(StoryDetailNews storyDetailNews, List<SectionStory> sectionStoryList) {
        initGridManger();
        mNewsDetailAdapter = new NewsDetailAdapter(getActivity(), storyDetailNews, sectionStoryList, null, mOnFavoriteClickListener, isNewsFromHome);
        mNewsDetailsList.setAdapter(mNewsDetailAdapter);
    }

    /**
     * Used for the list-backed cases 9003 and 9004, which pass mMenuClickListener and the home
     * flag given by the caller.
     */
    private void bindAdapter(Context context, StoryDetailNews storyDetailNews, List<SectionStory> sectionStoryList,boolean isNewsFromHome) {
        initGridManger();
        mNewsDetailAdapter = new NewsDetailAdapter(getActivity(), storyDetailNews, sectionStoryList, mMenuClickListener, mOnFavoriteClickListener, isNewsFromHome);
        mNewsDetailsList.setAdapter(mNewsDetailAdapter);
    }

    private boolean isArticleFavorited(BaseItem baseItem) {
        return FavoriteHelper.getInstance().isArticleFavorited(baseItem);
    }

    /**
     * Toggles the item: a favorited article is removed, otherwise it is added. Both paths use the
     * "ArticlePage" label.
     */
    public void handleFavoriteClick(BaseItem baseItem) {
        if (isArticleFavorited(baseItem)) {
            FavoriteHelper.getInstance().unFavoriteArticle(baseItem,
                    getActivity(), "ArticlePage");
        } else {
            FavoriteHelper.getInstance().addArticleToFavorite(baseItem,
                    getActivity(), "ArticlePage");
        }
    }

    @Override
    public void onSuccessNewsDetailDownload(StoryDetailNews storyDetailNews) {
        // The response can arrive after the fragment is detached, and the views and arguments used
        // below would then be invalid.
        if (getActivity() == null || !isAdded()) return;
        Bundle bundle = getArguments();
        if (mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE) mProgressBar.setVisibility(View.GONE);
        // An incomplete response hides the progress bar but binds no adapter, so the page stays
        // empty.
        if (storyDetailNews == null || storyDetailNews.content == null || storyDetailNews.content.sectionItems == null)
            return;

        mStoryDetailNews = storyDetailNews;
        if (mShouldBeTracked) {
            String fromHome = "";
            // For 9004, the home section's block name is appended when it is non-empty. A block
            // named "Top" gives a details suffix of "/Top".
            if (mFromScreen == 9004
                    && !HomeContentManager.getInstance().mHomeSectionData.content.sectionItems.get(getArguments().getInt("homeSectionPosition")).blockName.isEmpty())
                fromHome = "/" + HomeContentManager.getInstance().mHomeSectionData.content.sectionItems.get(getArguments().getInt("homeSectionPosition")).blockName;
            sendGoogleAnalyticsForStoryDetails(mHeadline, mStoryId, false, fromHome);
            mShouldBeTracked = false;
        }
        switch (mFromScreen) {
            case 9001:
                List<SectionStory> searchStoryList = new ArrayList<SectionStory>();
                // Only the one story at mCurrentPosition is shown, and the index must be within
                // the search list.
                searchStoryList.add((SectionStory) SearchManager.getInstance().mSearchList.get(mCurrentPosition).getBaseItem());
                bindAdapter(storyDetailNews, searchStoryList);
                break;
            case 9000:
                List<SectionStory> list = new ArrayList<SectionStory>();
                list.add((SectionStory) FavoriteHelper.getInstance().getAllSavedFavoriteItems().get(mCurrentPosition));
                bindAdapter(storyDetailNews, list);
                break;
            case 9003:
                if(bundle != null) {
                    // mCurrentIndex and mBaseItem belong to BaseFragment. mBaseItem is taken from
                    // the unfiltered list before getFilteredNewsList is applied.
                    mCurrentIndex = bundle.getInt("Position");
                    sectionStoryList= NewsListManager.getInstance().getStory(bundle.getString("itemTag"));
                    if(sectionStoryList != null && sectionStoryList.content != null && sectionStoryList.content.sectionStory != null && sectionStoryList.content.sectionStory.size() > 0) {
                        List<SectionStory> storyListItems = sectionStoryList.content.sectionStory;

                        if (storyListItems != null && storyListItems.size() > 0) {
                            mBaseItem = storyListItems.get(mCurrentIndex);
                            bindAdapter(getActivity(), storyDetailNews, getFilteredNewsList(storyListItems),isNewsFromHome);
                        }
                    }
                }
                break;
            case 9002:
                List<SectionStory> mStoryList = new ArrayList<SectionStory>();
                // GCMHelper's story must be non-null here. Its display fields are overwritten with
                // the downloaded values and it is marked isPNStory.
                mPNSectionStory = GCMHelper.getmSectionStory();
                mPNSectionStory.headLine = storyDetailNews.content.sectionItems.headLine;
                mPNSectionStory.thumbImage = storyDetailNews.content.sectionItems.thumbImage;
                mPNSectionStory.publishedDate = storyDetailNews.content.sectionItems.publishedDate;
                mPNSectionStory.mediumRes = storyDetailNews.content.sectionItems.mediumRes;
                mPNSectionStory.webSiteUrl = storyDetailNews.content.sectionItems.websiteURL;
                mPNSectionStory.isPNStory=true;
                HashMap<String, String> trackerMap = new HashMap<>();
                trackerMap.put("Title:", storyDetailNews.content.sectionItems.headLine);

                // The push event uses the story's website URL as its action and carries the
                // headline in the event map.
                AnalyticsTrackingHelper.trackEvent(getActivity(),
                        "PushNotification",
                        storyDetailNews.content.sectionItems.websiteURL, trackerMap);
                mStoryList.add(mPNSectionStory);
                bindAdapter(storyDetailNews, mStoryList);
                break;
            case 9004:
                if (bundle != null) {
                    // Set before binding so the adapter receives the home flag. It is never reset,
                    // so later bindings also get true.
                    isNewsFromHome = true;
                    mCurrentIndex = bundle.getInt("Position");
                    List<SectionStory> mStoryList1= HomeContentManager.getInstance().getSectionStoryBySectionNo(getArguments().getInt("homeSectionPosition"));
                    if (mStoryList1 != null && mStoryList1.size() > 0) {
                         mBaseItem = mStoryList1.get(mCurrentIndex);
                        bindAdapter(getActivity(), storyDetailNews, getFilteredNewsList(mStoryList1),isNewsFromHome);
                    }
                }
                break;
        }
        // Re-applies the current visibility now that the adapter exists. This lets the
        // network-dialog check and the font-button wiring run again.
        setUserVisibleHint(getUserVisibleHint());
    }

    @Override
    public void onFailureNewsDetailDownload(VolleyError error) {
        if(!isAdded()) return;
        if (mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE)
            mProgressBar.setVisibility(View.GONE);
        // With no connection, the download is marked as not in progress and the dialog is shown.
        // Any other failure gets a generic error toast.
        if (!Utils.isInternetOn(getActivity())) {
            isDataDownloding = false;
            showNetworkAlertDialog();
        } else {
            Utils.showToast(getActivity(), getActivity().getString(R.string.error_loading));
        }
    }

    private void showNetworkAlertDialog() {
        FragmentHelper.showDialogFragment(getChildFragmentManager(),new AlertDialogFragment(),"network_alert_dialog");
    }

    private void initGridManger() {
        // The lookup reads mNewsDetailAdapter when the layout runs, not now. That is why each
        // bindAdapter can call this before creating the adapter.
        mManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (mNewsDetailAdapter.getItemViewType(position)) {
                    case 0:
                        return 2;
                    case 1:
                        return CHILD_SPAN_COUNT;
                }
                return -1;
            }
        });
    }

    @Override
    public void onDetach() {
        // The adapter's web view is cleared before the fragment detaches from its activity.
        if(mNewsDetailAdapter != null) mNewsDetailAdapter.clearWebView();
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.img_font_size) {
            Utils.showToast(getActivity(), "font clicked");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if(getActivity() == null) return;
        // Registered in onStart and unregistered in onStop, so broadcasts are received only while
        // the fragment is started.
        LocalBroadcastManager.getInstance(getActivity()).
                registerReceiver(mMessageReceiver, new IntentFilter(
                        INTENT_FAVORITE_CHANGED));
    }
    @Override
    public void onStop() {
        super.onStop();
        if(getActivity() == null) return;
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
    }

    /**
     * For getting reflected in the article page
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the page visible to the user refreshes its favorite state. Other started pages
            // ignore the broadcast.
            if (getUserVisibleHint() && mNewsDetailAdapter != null) {
                mNewsDetailAdapter.onFavoriteChanged();
            }
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The dialog appears only on a visible page that is offline and whose download has already
        // failed.
        if(isVisibleToUser && !Utils.isInternetOn(getActivity()) && !isDataDownloding){
            showNetworkAlertDialog();
        }
        initFontBtn(isVisibleToUser);
    }
    /**
     * The zoom button is shared through the activity. The visible page first binds it to this
     * fragment, then replaces that with the adapter's listener once the adapter exists.
     */
    private void initFontBtn(boolean isVisibleToUser){
        if(isVisibleToUser){
            try {
                if (mNewsFontSize != null) {
                    mNewsFontSize.setOnClickListener(this);
                }
                if (mNewsDetailAdapter != null)
                    mNewsFontSize.setOnClickListener(mNewsDetailAdapter.getOnClickListener());
            }catch (Exception e){
            }
        }
    }

    public SectionStory getSectionStory(int pos){
        return mPNSectionStory;
    }

    /**
     * If the detail has not loaded yet, the headline and id are stored and the event is sent from
     * onSuccessNewsDetailDownload. On that replay isFromSwipe is false and the home block suffix
     * is passed as details.
     */
    public void sendGoogleAnalyticsForStoryDetails(String headline, String storyId, boolean isFromSwipe, String details){
        if(mStoryDetailNews == null) {
            mShouldBeTracked = true;
            mHeadline = headline;
            mStoryId = storyId;
            return;
        }
        HashMap<String,String> eventMap = new HashMap<>();
        String isFromSwipeStr = "";
        String isFromAnya = "";
        if(isFromSwipe){
            isFromSwipeStr = "/swiped";
        }

        if(mIsFromAnyaKhabarein){
            isFromAnya = "/" + getActivity().getResources().getString(R.string.more_text);
        }

        String detailsPath;
        // For other screens the path is built from the app-wide section names plus details.
        // Section "India", an empty subsection and details "/Top" give "/India/Top", and the page
        // view becomes "/India/Top/read detailed article".
        if (mFromScreen == 9000 || mFromScreen == 9001) {
            if (mFromScreen == 9000) {
                detailsPath = "/favourite";
            } else {
                detailsPath = "/search";
            }
        } else {
            detailsPath = "";
            if (!SamacharApplication.sSectionName.isEmpty()) {
                detailsPath = "/" + SamacharApplication.sSectionName;
            }
            if (!SamacharApplication.sSubSectionName.isEmpty()) {
                detailsPath += "/" + SamacharApplication.sSubSectionName;
            }

            /*Append the section from where this article is coming from.*/
            detailsPath += details;
        }
        eventMap.put("Details",detailsPath);
        if(!TextUtils.isEmpty(headline)){
            eventMap.put("Title", headline);
        }
        if(!TextUtils.isEmpty(storyId)) {
            eventMap.put("StoryId",storyId);
        }
        // Author and location come from the downloaded detail, which is non-null at this point.
        if(!TextUtils.isEmpty(mStoryDetailNews.content.sectionItems.authorName)){
            eventMap.put("AuthorName", mStoryDetailNews.content.sectionItems.authorName);
        }
        if(!TextUtils.isEmpty(mStoryDetailNews.content.sectionItems.city)){
            eventMap.put("Location",mStoryDetailNews.content.sectionItems.city);
        }

        // getResources needs an attached fragment, so nothing is tracked after detachment.
        if(isAdded()) {
            AnalyticsTrackingHelper.trackEvent(getActivity(), getResources().getString(R.string.story_detail_page), "read detailed article" + isFromSwipeStr, eventMap);
            AnalyticsTrackingHelper.trackPageView(getActivity(), isFromAnya + detailsPath + "/read detailed article", storyId);
        }
    }

    /**
     * When true, the page-view path is prefixed with "/" and the more_text string.
     */
    public void setAnyaKhabareinStatus(boolean status){
        mIsFromAnyaKhabarein = status;
    }
}
