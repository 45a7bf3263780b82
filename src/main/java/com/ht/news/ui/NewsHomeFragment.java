/*
 * Shows one section's news content as a two-column grid. It reads a feed URL and a numeric section
 * type from its arguments. fetchData picks a download manager by that type, or the cached fever
 * feed, and the matching success callback installs an adapter plus a span lookup that decides
 * which rows take the full width. Home content (type 104) also gets a header row added to each
 * section and a hashtag strip, taken from the shared config, that slides away on downward scroll.
 * Failure callbacks clear the progress and refresh indicators, then show a toast or, when offline,
 * a network dialog. onCreateView must run before onActivityCreated, which builds the layout
 * manager before the first fetch.
 */
package com.ht.news.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.comscore.analytics.comScore;
import com.ht.news.R;
import com.ht.news.SamacharApplication;
import com.ht.news.adapter.FeverAdapter;
import com.ht.news.adapter.HomeGridAdapter;
import com.ht.news.adapter.HomeSectionAdapter;
import com.ht.news.customViews.ItemMenuPopupWindow;
import com.ht.news.dto.BaseItem;
import com.ht.news.dto.FeverFeed;
import com.ht.news.dto.HomeSection;
import com.ht.news.dto.PhotoAlbumList;
import com.ht.news.dto.SectionCategoryList;
import com.ht.news.dto.SectionStory;
import com.ht.news.dto.SectionStoryList;
import com.ht.news.dto.VideoList;
import com.ht.news.manager.ConfigManager;
import com.ht.news.manager.HomeContentManager;
import com.ht.news.manager.NewsListManager;
import com.ht.news.manager.PhotoAlbumManager;
import com.ht.news.manager.PreferenceManager;
import com.ht.news.manager.VideoListManager;
import com.ht.news.storage.FavoriteHelper;
import com.ht.news.utils.FragmentHelper;
import com.ht.news.utils.Utils;

import java.util.List;

/**
 * Registers itself as the listener for every download manager it calls, so each result arrives
 * back at one of the callbacks below.
 */
public class NewsHomeFragment extends Fragment implements
        PhotoAlbumManager.OnPhotoAlbumDownloadListener, NewsListManager.OnNewsListDownload, VideoListManager.OnVideosListDownload,HomeGridAdapter.IpreprareForExchange , HomeContentManager.onHomeContentDownload, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Column count of the grid; an item whose span equals this fills a whole row.
     */
    private static final int DEFAULT_SPAN_COUNT = 2;

    /**
     * Span of an ordinary item: half a row, so two items share each row.
     */
    private static final int CHILD_SPAN_COUNT = 1;

    /**
     * Position 0 of the grid always spans the full row. The same value is the index where header
     * rows are inserted into each block list, and the section index that
     * updateHomeSectionWithHeader skips.
     */
    private static final int HEADER_POS = 0;

    private String mUrl;

    private String mSectionName;

    private String mSubSectionName;

    /**
     * Drives fetchData, onPrepareExchange and the span lookups: 100 news list, 101 videos, 102
     * photo albums, 104 home content, 1010 fever section; any other value fetches nothing.
     */
    private int mNewsType;

    private RecyclerView mNewsGrid;

    private LinearLayout top_strip;

    private SwipeRefreshLayout mSwipeRefershLayout;

    private HomeGridAdapter mHomeGridAdapter;

    private HomeSectionAdapter mHomeSectionAdapter;

    private GridLayoutManager mManager;

    private SectionStoryList mStoryList;

    private VideoList mVideosList;

    private PhotoAlbumList mPhotoAlbumList;

    private ProgressBar mProgressBar;

    private int mFavClickPosition;

    private TextView mTxtNoContentAvailable,textView;

    public SectionCategoryList.Section mSection;

    private PreferenceManager mPref;

    /**
     * Refreshed in every onResume before addStrip runs, so the strip's text colour matches the
     * current mode.
     */
    private boolean isNightMode;

    private RelativeLayout homeFragmentParentLayout;

    /**
     * Starts true and becomes false only when a failure callback finds no connection;
     * setUserVisibleHint shows the network dialog only after that has happened.
     */
    private boolean isDataDownloding = true;

    HorizontalScrollView top_strip_view;

    private View top_strip_view_line;


    /**
     * Passed to every HomeGridAdapter and HomeSectionAdapter this fragment builds; menu taps from
     * those adapters have no effect here.
     */
    private HomeGridAdapter.MenuClickListener mMenuClickListener = new HomeGridAdapter.MenuClickListener() {

        @Override
        public void onMenuClick(View anchorView, BaseItem item, int pos) {
        }
    };
    private FeverAdapter.MenuClickListener mMenuClickListener1 = new FeverAdapter.MenuClickListener() {

        @Override
        public void onMenuClick(View anchorView, BaseItem item, int pos) {
        }
    };

    /**
     * Popup actions: comment needs a non-null item, share also needs a non-empty website URL, and
     * bookmark toggles the favourite state through handleFavoriteClick.
     */
    private ItemMenuPopupWindow.ItemMenuItemClickListener mMenuItemClickListener = new ItemMenuPopupWindow.ItemMenuItemClickListener() {

        @Override
        public void onCommentClick(BaseItem item) {
            if(item != null){
                Utils.commentClick(getActivity(), item);
            }
        }

        @Override
        public void onShareClick(BaseItem item) {
            if (item != null && !TextUtils.isEmpty(item.getWebsiteURL())) {

                Utils.shareApplication(getActivity(),item.getHeadLine(),item.getWebsiteURL(),item.getContentType(),item.getStoryId());
            }
        }

        @Override
        public void onBookmarkClick(BaseItem item) {
            handleFavoriteClick(item);
        }
    };

    /**
     * Installed only for home content, where the adapter is a HomeSectionAdapter; the cast depends
     * on that. Header rows (contentType "header") and position 0 take both columns, and every
     * other item takes one. With a section laid out as header, story, story, the header fills one
     * row and the two stories share the next.
     */
    private GridLayoutManager.SpanSizeLookup mHomeSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            HomeSectionAdapter hSectionAdapter = (HomeSectionAdapter) mNewsGrid.getAdapter();
            SectionStory mSectionStory = hSectionAdapter.getItemForSpan(position);
            if (mSectionStory != null && hSectionAdapter.getItemForSpan(position).contentType == "header") {

                return DEFAULT_SPAN_COUNT;
            } else if (position == HEADER_POS) {
                return DEFAULT_SPAN_COUNT;
            } else {
                return CHILD_SPAN_COUNT;
            }
        }
    };

    /**
     * Builds the fragment with its feed URL, section type and section name in the argument bundle.
     * onActivityCreated reads them back under these same keys.
     */
    public static NewsHomeFragment getInstance(String url, int type,
                                               String sTypeName) {

        Bundle bundle = new Bundle();
        bundle.putString("feedUrl", url);
        bundle.putInt("sectionType", type);
        bundle.putString("sectionName", sTypeName);
        NewsHomeFragment mNewsListFragment = new NewsHomeFragment();
        mNewsListFragment.setArguments(bundle);
        return mNewsListFragment;
    }

    /**
     * Same as above but without a section name, so mSectionName stays null and HomeGridAdapter
     * receives null.
     */
    public static NewsHomeFragment getInstance(String url, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("feedUrl", url);
        bundle.putInt("sectionType", type);
        NewsHomeFragment mNewsListFragment = new NewsHomeFragment();
        mNewsListFragment.setArguments(bundle);
        return mNewsListFragment;
    }

    /**
     * The feed URL comes from the subcategory at index, which must be a valid position in
     * section.subcategory. The type comes from the section's display name.
     */
    public static NewsHomeFragment getInstance(SectionCategoryList.Section section, int index,
                                               String sTypeName) {

        Bundle bundle = new Bundle();
        bundle.putString("feedUrl", section.subcategory.get(index).feedURL);
        bundle.putInt("sectionType",
                Utils.getSectionTypeBySectionName(section.displayName));
        bundle.putString("sectionName", sTypeName);
        NewsHomeFragment mNewsListFragment = new NewsHomeFragment();
        mNewsListFragment.setArguments(bundle);
        return mNewsListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds the views only; no data is requested until onActivityCreated.
        View mRootView = inflater.inflate(
                R.layout.fragment_news_home_layout, container, false);
        mNewsGrid = (RecyclerView) mRootView.findViewById(R.id.home_news_list);
        mProgressBar = (ProgressBar) mRootView
                .findViewById(R.id.progress_bar);
        mSwipeRefershLayout = (SwipeRefreshLayout) mRootView
                .findViewById(R.id.swipe_refresh);
        mTxtNoContentAvailable = (TextView) mRootView
                .findViewById(R.id.txt_no_content_available);

        top_strip_view = (HorizontalScrollView)mRootView.findViewById(R.id.top_strip_view);
        top_strip_view_line = mRootView.findViewById(R.id.top_strip_view_line);
        top_strip = (LinearLayout) mRootView.findViewById(R.id.top_strip);
        // The hashtag strip stays hidden until home content arrives.
        top_strip_view.setVisibility(View.GONE);
        mSwipeRefershLayout.setOnRefreshListener(this);

        mSwipeRefershLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_dark);

        homeFragmentParentLayout= (RelativeLayout) mRootView.findViewById(R.id.home_fragment_parent_layout);
        // Fetched here because onResume reads the night-mode flag from it.
        mPref = PreferenceManager.getInstance(getActivity());
        return mRootView;

    }

    /**
     * Starts a slide upward by the strip's own height and marks it gone; showViews reverses both.
     */
    private void hideViews() {
        top_strip_view.animate().translationY(-top_strip_view.getHeight()).setInterpolator(new AccelerateInterpolator(2));
        top_strip_view.setVisibility(View.GONE);
    }

    private void showViews() {
        top_strip_view.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2));
        top_strip_view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created before fetchData, because every success path calls mManager.setSpanSizeLookup.
        mManager = new GridLayoutManager(getActivity(), DEFAULT_SPAN_COUNT);
        mNewsGrid.setLayoutManager(mManager);

        Bundle arg = getArguments();

        if (arg != null) {
            mNewsType = arg.getInt("sectionType");
            mUrl = arg.getString("feedUrl");
            mSectionName = arg.getString("sectionName");
            System.out.println("-------------->>>ssss>"+mSectionName);
            mSubSectionName = arg.getString("subsectionName");

        }

        // First load; the result arrives later through one of the download callbacks.
        fetchData();
    }

    /**
     * Reapplies the night or day colours and rebuilds the strip on every resume, since the mode
     * may have changed while paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        comScore.onEnterForeground();
        isNightMode=mPref.getNightModeEnable();
        if(isNightMode){
            homeFragmentParentLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.home_big_image_night_background));
            top_strip_view_line.setVisibility(View.VISIBLE);
            top_strip_view.setBackgroundColor(getActivity().getResources().getColor(R.color.home_big_image_night_background));
        }else {
            homeFragmentParentLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.windowBackground));
            top_strip_view_line.setVisibility(View.GONE);
            top_strip_view.setBackgroundColor(getActivity().getResources().getColor(R.color.windowBackground));
        }
        addStrip(top_strip);

        // mHomeGridAdapter is set only by setAdapter, which only the news, video and photo
        // callbacks reach. So only those types refetch on resume, and only after a first list has
        // been shown.
        if (mHomeGridAdapter != null && mNewsGrid != null) {
            fetchData();
        }

    }


    /**
     * Requests data for the current type, with mUrl as the feed address. Any type not listed is
     * ignored.
     */
    private void fetchData() {
        Utils.Log("mNewsType",""+mNewsType);
        switch (mNewsType) {
            case 100:
                NewsListManager.getInstance().getNewsDetails(mUrl, NewsHomeFragment.this);
                break;
            case 101:
                VideoListManager.getInstance().getVideosList(mUrl, NewsHomeFragment.this);
                break;
            case 102:
                PhotoAlbumManager.getInstance().getPhotoAlbumList(mUrl, NewsHomeFragment.this);
                break;
            case 104:
                HomeContentManager.getInstance().getHomeContent(mUrl, this);
                Utils.Log("mUrl",mUrl);
                break;
            case 1010:
                // for fever sections the url argument holds the index into the fever feed
                setFeverList(Integer.parseInt(mUrl));
                break;
            default:
                break;
        }
    }


    /**
     * Builds the grid from the fever feed already held by ConfigManager instead of downloading.
     * index must be a valid position in the feed's sectionItems. A missing feed or an empty
     * program list gives a failure toast and leaves the grid unchanged. The refresh spinner is
     * stopped on both paths.
     */
    void setFeverList(int index){
        if (mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE) {
            mProgressBar.setVisibility(View.GONE);
        }
        FeverFeed mFeverFeed = ConfigManager.getInstance().mFeverFeed;
        List<FeverFeed.Program> mProgram = mFeverFeed != null ? mFeverFeed.content.sectionItems.get(index).Program : null;
        if (mFeverFeed != null && mProgram != null && mProgram.size() > 0) {
            FeverAdapter mFeverAdapter = new FeverAdapter(getActivity(), mProgram, 1010, mMenuClickListener1);
            mNewsGrid.setAdapter(mFeverAdapter);
            mFeverAdapter.setmStories(mProgram);
            mFeverAdapter.notifyDataSetChanged();
            // For type 1010 only the final branch runs, so position 0 fills a row and each program
            // after it takes one column.
            mManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    if(mNewsType==104) {
                        HomeSectionAdapter hSectionAdapter = (HomeSectionAdapter) mNewsGrid.getAdapter();
                        if (hSectionAdapter.getItemForSpan(position)!=null && hSectionAdapter.getItemForSpan(position).contentType == "header") {

                            return CHILD_SPAN_COUNT;
                        } else if (position == HEADER_POS) {
                            return DEFAULT_SPAN_COUNT;
                        } else {
                            return CHILD_SPAN_COUNT;
                        }
                    }
                    else{
                        if (position == HEADER_POS) {
                            return DEFAULT_SPAN_COUNT;
                        } else {
                            return CHILD_SPAN_COUNT;
                        }
                    }

                }
            });
        }
        else {
            Toast.makeText(getActivity(),"Falied to load data. Please try again",Toast.LENGTH_SHORT).show();
        }
        if (mSwipeRefershLayout != null)
            mSwipeRefershLayout.setRefreshing(false);
    }

    /**
     * Called by the news, video and photo success callbacks with a list that has already been cut
     * to an odd length. The item at position 0 fills its row, and the rest fill complete rows in
     * pairs. For example, 6 stories are cut to 5, giving rows [0], [1,2], [3,4]. A new adapter is
     * built on every call, replacing any earlier one.
     */
    public void setAdapter(List<? extends BaseItem> mDetailStories) {
        if (mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE) {
            mProgressBar.setVisibility(View.GONE);
        }
        mHomeGridAdapter = new HomeGridAdapter(getActivity(),
                mDetailStories, mUrl,this, mNewsType, mMenuClickListener,mSectionName);
        mNewsGrid.setAdapter(mHomeGridAdapter);
        mTxtNoContentAvailable.setVisibility(View.GONE);
        mManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                if(mNewsType==104) {
                    HomeSectionAdapter hSectionAdapter = (HomeSectionAdapter) mNewsGrid.getAdapter();
                    if (hSectionAdapter.getItemForSpan(position)!=null && hSectionAdapter.getItemForSpan(position).contentType == "header") {

                        return CHILD_SPAN_COUNT;
                    } else if (position == HEADER_POS) {
                        return DEFAULT_SPAN_COUNT;
                    } else {
                        return CHILD_SPAN_COUNT;
                    }
                }
                else{
                    if (position == HEADER_POS) {
                        return DEFAULT_SPAN_COUNT;
                    } else {
                        return CHILD_SPAN_COUNT;
                    }
                }

            }
        });

        // Ends a pull-to-refresh that triggered this load.
        if (mSwipeRefershLayout != null) {
            mSwipeRefershLayout.setRefreshing(false);
        }

    }


    private boolean isArticleFavorited(BaseItem story) {
        return FavoriteHelper.getInstance().isArticleFavorited(story);
    }

    /**
     * Toggles the item's favourite state, with "SectionPage" given as the source label.
     */
    public void handleFavoriteClick(BaseItem story) {

        if (isArticleFavorited(story)) {
            FavoriteHelper.getInstance().unFavoriteArticle(story, getActivity(), "SectionPage");
        } else {

            FavoriteHelper.getInstance().addArticleToFavorite(story, getActivity(), "SectionPage");
        }
    }

    /**
     * isAdded guards against results that arrive after the fragment is detached, when getActivity
     * would be null.
     */
    @Override
    public void onSuccessPhotoAlbumDownload(PhotoAlbumList photoAlbumList) {
        if (!isAdded()) {
            return;
        }

        if (photoAlbumList != null && photoAlbumList.content != null
                && photoAlbumList.content.albumList != null
                && photoAlbumList.content.albumList.size() > 0){

            // Drops the last album when the count is even, so the full-width first item plus pairs
            // fills every row. For example, 4 albums become 3: [0], [1,2].
            if(photoAlbumList.content.albumList.size()%2 == 0){
                photoAlbumList.content.albumList.remove(photoAlbumList.content.albumList.size()-1);
            }

            setAdapter(photoAlbumList.content.albumList);

        } else {
            // Empty or missing data shows the no-content text and stops both indicators.
            mTxtNoContentAvailable.setVisibility(View.VISIBLE);
            if (mSwipeRefershLayout != null
                    && mSwipeRefershLayout.isRefreshing()) {
                mSwipeRefershLayout.setRefreshing(false);
            }
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.GONE);
            }
        }
        // Kept even when null or empty, so onPrepareExchange hands the manager whatever the last
        // download produced.
        mPhotoAlbumList = photoAlbumList;
    }

    @Override
    public void onFailurePhotoAlbumDownload() {

        if (!isAdded()) {
            return;
        }

        // Offline failures record the state for setUserVisibleHint and try the dialog. Other
        // failures show a generic error toast.
        if(!Utils.isInternetOn(getActivity())){
            isDataDownloding=false;
            showNetworkAlertDialog();
        }
        else
            Utils.showToast(getActivity(), getActivity().getString(R.string.error_loading));

        if (mSwipeRefershLayout != null
                && mSwipeRefershLayout.isRefreshing()) {
            mSwipeRefershLayout.setRefreshing(false);
        }

        if (mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as the photo callback: trim to an odd count, show the list or the no-content text,
     * and keep the result for onPrepareExchange.
     */
    @Override
    public void onSuccessNewsListDownload(SectionStoryList storylist) {
        if (!isAdded()) {
            return;
        }

        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }

        if (storylist != null && storylist.content != null
                && storylist.content.sectionStory != null
                && storylist.content.sectionStory.size() > 0) {

            // An even count loses its last story; 8 becomes 7, giving rows [0], [1,2], [3,4],
            // [5,6].
            if(storylist.content.sectionStory.size()%2 == 0){
                storylist.content.sectionStory.remove(storylist.content.sectionStory.size()-1);
            }

            setAdapter(storylist.content.sectionStory);
        } else {
            mTxtNoContentAvailable.setVisibility(View.VISIBLE);
            if (mSwipeRefershLayout != null
                    && mSwipeRefershLayout.isRefreshing()) {
                mSwipeRefershLayout.setRefreshing(false);
            }
        }
        mStoryList = storylist;

    }

    /**
     * Same pattern for videos; an even-length list loses its last item before setAdapter.
     */
    @Override
    public void onSuccessVideosListDownload(VideoList videoslist) {
        if (!isAdded()) {
            return;
        }
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
        if (videoslist != null && videoslist.content != null
                && videoslist.content.videoItemList != null
                && videoslist.content.videoItemList.size() > 0){
            if(videoslist.content.videoItemList.size()%2 == 0){
                videoslist.content.videoItemList.remove(videoslist.content.videoItemList.size()-1);
            }
            setAdapter(videoslist.content.videoItemList);
        }
        else {
            mTxtNoContentAvailable.setVisibility(View.VISIBLE);
            if (mSwipeRefershLayout != null
                    && mSwipeRefershLayout.isRefreshing()) {
                mSwipeRefershLayout.setRefreshing(false);
            }
        }
        mVideosList = videoslist;

    }

    /**
     * Same offline and toast handling as the other list failures.
     */
    @Override
    public void onFailureVideosListDownload() {
        if (!isAdded()) {
            return;
        }
        if(!Utils.isInternetOn(getActivity())){
            isDataDownloding=false;
            showNetworkAlertDialog();
        }
        else
            Utils.showToast(getActivity(), getActivity().getString(R.string.error_loading));

        if (mSwipeRefershLayout != null
                && mSwipeRefershLayout.isRefreshing()) {
            mSwipeRefershLayout.setRefreshing(false);
        }
        if (mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Same offline and toast handling as the other list failures; the progress bar is hidden
     * whether or not it was showing.
     */
    @Override
    public void onFailureNewsListDownload() {
        if (!isAdded()) {
            return;
        }
        if(!Utils.isInternetOn(getActivity())){
            isDataDownloding=false;
            showNetworkAlertDialog();
        }
        else
            Utils.showToast(getActivity(), getActivity().getString(R.string.error_loading));


        if (mSwipeRefershLayout != null
                && mSwipeRefershLayout.isRefreshing()) {
            mSwipeRefershLayout.setRefreshing(false);
        }
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * Callback declared by HomeGridAdapter; the fragment passes itself to each HomeGridAdapter it
     * creates. It returns the last downloaded list to its manager under the same URL. Types 104
     * and 1010 hand nothing back.
     */
    @Override
    public void onPrepareExchange() {
        switch (mNewsType) {
            case 100:
                NewsListManager.getInstance().setStories(mUrl, mStoryList);
                break;
            case 101:
                VideoListManager.getInstance().setVideos(mUrl, mVideosList);
                break;
            case 102:
                PhotoAlbumManager.getInstance().setPhoto(mUrl, mPhotoAlbumList);
                break;
            default:
                break;
        }

    }


    /**
     * Offline: the spinner is stopped at once and a toast shown, with no fetch. Online: the
     * spinner keeps running until a download callback stops it.
     */
    @Override
    public void onRefresh() {
        mSwipeRefershLayout.setRefreshing(true);
        if(Utils.isInternetOn(getActivity())){
            fetchData();
        }else{
            mSwipeRefershLayout.setRefreshing(false);
            Utils.showToast(getActivity(), getActivity().getResources().getString(R.string.network_conn_err_msg));

        }
    }
    /**
     * Does nothing while getUserVisibleHint is false, so a fragment that is not the visible one
     * shows no dialog.
     */
    private void showNetworkAlertDialog() {
        if(getUserVisibleHint())
            FragmentHelper.showDialogFragment(getChildFragmentManager(), new AlertDialogFragment(), "network_alert_dialog");
    }
    /**
     * When the fragment becomes visible and is still offline after an earlier offline failure, the
     * network dialog is shown then.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser && !Utils.isInternetOn(getActivity()) && !isDataDownloding) {
            showNetworkAlertDialog();
        }
    }

    /**
     * Indicators are stopped before the content check, so a null or incomplete response just
     * leaves the previous grid in place.
     */
    @Override
    public void onSucessHomeContentDownload(HomeSection homeContentCategory) {
        if(!isAdded())
            return;

        if(mProgressBar != null){
            mProgressBar.setVisibility(View.GONE);
        }

        if(mSwipeRefershLayout != null && mSwipeRefershLayout.isRefreshing()){
            mSwipeRefershLayout.setRefreshing(false);
        }

        if (homeContentCategory != null && homeContentCategory.content != null
                && homeContentCategory.content.sectionItems != null ){

            // Must run before the adapter is built, because the adapter and the span lookup both
            // rely on the inserted header rows.
            updateHomeSectionWithHeader(homeContentCategory);
            mManager.setSpanSizeLookup(mHomeSpanSizeLookup);

            // The host activity is cast to HomeActivity, so this path needs that activity as its
            // host.
            mHomeSectionAdapter = new HomeSectionAdapter(getActivity(), homeContentCategory, (HomeActivity) getActivity(), mMenuClickListener);
            mNewsGrid.setAdapter(mHomeSectionAdapter);

            mNewsGrid.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Negative dy (scrolling toward the top) brings the strip back; positive dy
                    // hides it; zero changes nothing.
                    if (dy < 0) {
                        showViews();
                    } else if (dy > 0) {
                        hideViews();
                    }                }
            });

            // every fifth launch, check whether a newer app version is available
            if(PreferenceManager.getInstance(getActivity()).getAppLaunchCount() == 5) {
                checkAppUpgrade();
                // Reset to 1, then incremented once per successful home load, so the count reaches
                // 5 again on every fifth load, pull-to-refresh included.
                PreferenceManager.getInstance(getActivity()).setAppLaunchCounter(1);
            }
            else {
                int launchCount = PreferenceManager.getInstance(getActivity()).getAppLaunchCount();
                launchCount++;
                PreferenceManager.getInstance(getActivity()).setAppLaunchCounter(launchCount);
            }
            // The strip becomes visible only once home content has loaded.
            top_strip_view.setVisibility(View.VISIBLE);
            addStrip(top_strip);
        }
    }

    /**
     * Edits the downloaded object in place. Index here counts section items, not grid rows, and
     * the first section is left untouched. Every later section with an odd number of blocks loses
     * its last one. A header story carrying the block name and section ID is then put at index 0.
     * For example, 5 blocks become 4, and with the header that makes 5: one full-width row plus
     * two pairs.
     */
    private void updateHomeSectionWithHeader(HomeSection homeContentCategory) {
        int iGridPosition = 0;
        for(HomeSection.Content.SectionItem sectionItem: homeContentCategory.content.sectionItems){
            if(iGridPosition != HEADER_POS){
                if(sectionItem.blockItems.size()%2 == 1){
                    sectionItem.blockItems.remove(sectionItem.blockItems.size()-1);
                }

                SectionStory stories = new SectionStory();
                stories.contentType = "header";
                stories.headLine = sectionItem.blockName;
                stories.sectionID = sectionItem.sectionID;
                sectionItem.blockItems.add(HEADER_POS, stories);
                Utils.Log("sectionItem.blockItems",sectionItem.blockItems.size()+" size");

            }
            iGridPosition++;
        }

    }

    /**
     * Shows the update dialog only when the config reports a newer version code than the installed
     * one.
     */
    private void checkAppUpgrade() {


        if(isAppUpgraded()){
            FragmentHelper.showDialogFragment(getChildFragmentManager(), new UpdateAppDialogFragment(), "update_app_dialog");
        }
    }

    /**
     * False when no config is loaded. Otherwise it compares the config's version code string,
     * parsed as an int, with the installed code: "42" against an installed 40 gives true. A
     * non-numeric string makes parseInt throw.
     */
    private boolean isAppUpgraded() {
        if(ConfigManager.getInstance().mSectionCategoryList != null && ConfigManager.getInstance().mSectionCategoryList.config != null){
            return(Integer.parseInt(ConfigManager.getInstance().mSectionCategoryList.config.androidVersionCode) >  Utils.getApplicationVersionCode());
        }

        return false;
    }

    private boolean isFirstLaunch() {
        return PreferenceManager.getInstance(getActivity().getApplicationContext()).isAppFirstLanuch();
    }

    /**
     * Home failures always show the error toast; there is no offline dialog on this path.
     */
    @Override
    public void onFaliureHomeContentDownload(VolleyError error) {
        if(!isAdded())
            return;

        if(mProgressBar != null){
            mProgressBar.setVisibility(View.GONE);
        }

        if(mSwipeRefershLayout != null && mSwipeRefershLayout.isRefreshing()){
            mSwipeRefershLayout.setRefreshing(false);
        }

        Utils.showToast(getActivity(), getActivity().getResources().getString(R.string.error_loading));

    }

    /**
     * Redraws the home sections in place. It does nothing until home content has created
     * mHomeSectionAdapter.
     */
    public void notifyData() {
        if(mHomeSectionAdapter != null && mNewsGrid != null)
            mHomeSectionAdapter.notifyDataSetChanged();
    }


    /**
     * Pairs with comScore.onEnterForeground in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        comScore.onExitForeground();
    }



    /**
     * Clears the layout, then adds one tappable text per hashtag from the shared config. The
     * layout is hidden when there is no config or no hashtags. It is called from onResume and
     * after home content loads, so views are removed first to avoid duplicates.
     */
    void addStrip(LinearLayout layout){

        layout.removeAllViews();
        SectionCategoryList mSectionCategoryList=ConfigManager.getInstance().mSectionCategoryList;

        if(mSectionCategoryList!=null){
            List<SectionCategoryList.HashTag> mHashTags = mSectionCategoryList.hashtags;
            if(mHashTags!=null && mHashTags.size()>0){
                for (int i = 0; i < mHashTags.size(); i++) {
                    // textView is a field, so after the loop it holds only the last tag's view.
                    textView=(TextView)getActivity().getLayoutInflater().inflate(R.layout.tv_strip, null);

                    if(isNightMode)
                        textView.setTextColor(Color.WHITE);
                    else
                        textView.setTextColor(Color.BLACK);


                    // Every tag except the last ends with a "|" separator. For tags a, b, c the
                    // texts are "    #a    |", "    #b    |" and "    #c    ".
                    if(i==mHashTags.size()-1)
                        textView.setText("    #"+ mHashTags.get(i).displayName+"    ");

                    else
                        textView.setText("    #" +mHashTags.get(i).displayName + "    "+"|");

                    // Copied into final locals so each click listener captures its own tag's
                    // values.
                    final String tagType=mHashTags.get(i).type;
                    final String url=mHashTags.get(i).url;
                    final String title=mHashTags.get(i).displayName;
                    final int displayHtml =mHashTags.get(i).displayHtml;
                    final String displayHtmlurl =mHashTags.get(i).displayHtmlurl;

                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cleared before any branch, so it is false even when the fallback
                            // branch opens nothing.
                            SamacharApplication.isHomeFragment=false;
                            // The "native", "fever" and "web" branches all lock the settings
                            // drawer, swap the home header for a page title, and push a fragment
                            // onto the back stack in root_container. "native" opens another
                            // NewsHomeFragment whose type comes from the tag's display name.
                            if(tagType.equals("native")){
                                ((HomeActivity)getActivity()).lockSettingMenuDrawer();
                                ((HomeActivity)getActivity()).hideHomeHeader();
                                ((HomeActivity)getActivity()).showPageTitle();
                                ((HomeActivity) getActivity()).setTitle(title);
                                FragmentHelper.addFragmentAndKeepInStack(getActivity(),
                                        R.id.root_container,NewsHomeFragment.getInstance(url,Utils.getSectionTypeBySectionName(title)),title);
                            }
                            else if(tagType.equals("fever")){
                                ((HomeActivity)getActivity()).lockSettingMenuDrawer();
                                ((HomeActivity)getActivity()).hideHomeHeader();
                                ((HomeActivity)getActivity()).showPageTitle();
                                ((HomeActivity) getActivity()).setTitle(title);
                                FragmentHelper.addFragmentAndKeepInStack(getActivity(),
                                        R.id.root_container,FeverFragment.getInstance(title, url),title);
                            }
                            else if(tagType.equals("web")){
                                ((HomeActivity)getActivity()).lockSettingMenuDrawer();
                                ((HomeActivity)getActivity()).hideHomeHeader();
                                ((HomeActivity)getActivity()).showPageTitle();
                                ((HomeActivity)getActivity()).setTitle(title);
                                FragmentHelper.addFragmentAndKeepInStack(getActivity(),
                                        R.id.root_container,MapFragment.getInstance(url),title);
                            }
                            else{
                                // open the story detail as if it came from a push message
                                Bundle extra = new Bundle();
                                extra.putString("title", title);
                                extra.putString("alert", "");
                                extra.putString("nodes", "");
                                extra.putString("sound", "");
                                // The story ID is everything after the first "mid=" in the URL:
                                // "a?mid=123" gives "123". Without "mid=", indexOf returns -1, so
                                // the substring starts at index 3.
                                extra.putString("story_id", url.substring(url.indexOf("mid=")+4, url.length()));
                                // The detail screen opens only when Utils.getGCMMessage yields a
                                // non-empty target URI; otherwise the tap does nothing.
                                if(!TextUtils.isEmpty(Utils.getGCMMessage(extra).target_uri)){
                                    Intent intent = new Intent(getActivity(),
                                            NewsDetailActivity.class);
                                    intent.putExtras(extra);
                                    intent.putExtra("from_screen",9002);
                                    startActivity(intent);
                                }
                            }
                        }
                    });
                    layout.addView(textView);
                }
            }
            else{
                layout.setVisibility(View.GONE);
            }
        }
        else{
            layout.setVisibility(View.GONE);
        }

    }
}
