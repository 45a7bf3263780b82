/*
 * Shows the photos of one album in a grid, with the album taken from one of three sources by the
 * from_screen argument: the album cache for 9003, the search results for 9001 or the saved
 * favourites for 9000. onActivityCreated reads the arguments, resolves the album list and index,
 * then asks PhotoLandingManager for the album's photo details. The download callbacks build the
 * adapter or report an error, and both hide the progress bar. mAlbumList and mCurrentIndex
 * together pick the shown album; the host activity must implement FragmentLoadListener, which is
 * told when setup ends. PhotoLandingManager's shared photo index is pushed into the adapter on
 * resume and reset on destroy.
 */
package com.ht.news.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.VolleyError;
import com.ht.news.R;
import com.ht.news.SamacharApplication;
import com.ht.news.adapter.HomeGridAdapter;
import com.ht.news.adapter.PhotoLandingAdapter;
import com.ht.news.customViews.ItemMenuPopupWindow;
import com.ht.news.dto.AlbumItem;
import com.ht.news.dto.BaseItem;
import com.ht.news.dto.PhotoAlbumList;
import com.ht.news.dto.PhotoDetailsList;
import com.ht.news.manager.PhotoAlbumManager;
import com.ht.news.manager.PhotoLandingManager;
import com.ht.news.manager.SearchManager;
import com.ht.news.storage.FavoriteHelper;
import com.ht.news.utils.AnalyticsTrackingHelper;
import com.ht.news.utils.Constants;
import com.ht.news.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class for displaying list of photo stories
 */
public class PhotoLandingFragment extends BaseFragment implements PhotoLandingManager.OnPhotoLandingDownloadListener, Constants.KeyConstants {

    /**
     * Albums the shown one is chosen from; for 9001 and 9000 it holds exactly one item, and it
     * stays null for any other source or an empty cache.
     */
    private List<AlbumItem> mAlbumList;

    /**
     * Adapter positions below this value take two spans in initGridManager.
     */
    private static final int DEFAULT_SPAN_COUNT = 2;

    private static final int GRID_ITEM = 2;

    private static final int CHILD_SPAN_COUNT = 1;


    private PhotoLandingAdapter mPhotoLandingAdapter;

    private String mKey;

    private String mAlbumTitle;

    private int mFromScreen;
    private FragmentLoadListener mFragmentLoadListener;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity does not implement
        // FragmentLoadListener.
        mFragmentLoadListener = (FragmentLoadListener) activity;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String item_id = null;
        Bundle bundle = getArguments();
        // Missing arguments or a missing key default to 9003.
        mFromScreen = bundle != null ? bundle.getInt("from_screen", 9003) : 9003;
        if (bundle != null) {
            // Position is the starting index; for 9003 it may be replaced by the ItemId lookup
            // below.
            mCurrentIndex = bundle.getInt("Position");
            item_id = bundle.getString("ItemId");
            mKey = bundle.getString("itemTag");
        }
        initGridManager();

        retrievePhotoAlbumList();
        if (mAlbumList != null && mAlbumList.size() > 0) {
            // Only the cache source has a list to search; the other sources hold a single item at
            // index 0.
            if (mFromScreen == 9003 && item_id != null) {
                retrievePositionOfItem(item_id);
            }
            // e.g. source 9001 with Position 4: the search result at 4 is the only entry, and
            // getAlbumIndexFor returns 0.
            mBaseItem = mAlbumList.get(getAlbumIndexFor(mFromScreen));

            PhotoLandingManager.getInstance().getPhotoDetailsList(mAlbumList.get(getAlbumIndexFor(mFromScreen)).detailFeedURL, this);
            mAlbumTitle = mAlbumList.get(getAlbumIndexFor(mFromScreen)).getHeadLine();

        }

        // Runs even when no list was resolved; the activity then catches the exception getAlbum
        // throws.
        mFragmentLoadListener.onFragmentLoad();
    }

    private int getAlbumIndexFor(int fromScreen) {
        // Cache albums use the current index; the one-item lists from search and favourites use 0.
        return fromScreen == 9003 ? getAlbumPosition() : 0;
    }

    /**
     * Throws when no list was resolved; PhotoLandingActivity catches this.
     */
    public AlbumItem getAlbum() throws NullPointerException {
        if (mAlbumList == null) throw new NullPointerException("mAlbumList is null");
        return mAlbumList.get(getAlbumIndexFor(mFromScreen));
    }


    public int getAlbumPosition() {
        return mCurrentIndex;
    }

    @Override
    public void onSuccessPhotoAlbumDetailsDownload(PhotoDetailsList photoAlbumList) {

        // Results can arrive after the fragment is detached; then nothing is touched.
        if (!isAdded())
            return;
        // A missing or empty photo list sets no adapter, but the progress bar is still hidden.
        if (photoAlbumList != null && photoAlbumList.content != null && photoAlbumList.content.photosList != null && photoAlbumList.content.photosList.size() > 0) {
            setAdapter(photoAlbumList.content.photosList);
        }
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailurePhotoAlbumDetailsDownload(VolleyError error) {
        if (!isAdded())
            return;

        // With no connection a dismissable dialog is shown; with a connection a generic
        // loading-error toast is shown.
        if (!Utils.isInternetOn(getActivity())) {

            Utils.displayAlertDialog(getActivity(),
                    R.string.network_error_title, R.string.network_conn_err_msg, R.string.ok,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        } else {
            Utils.showToast(getActivity(),
                    getActivity().getString(R.string.error_loading));
        }
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Method to retrieve the list of photo stories.
     */
    private void retrievePhotoAlbumList() {
        // Any other from_screen value leaves mAlbumList null, so no details are requested.
        switch (mFromScreen) {
            case 9003:
                PhotoAlbumList photoAlbumList = PhotoAlbumManager.getInstance().getPhotos(mKey);
                if (photoAlbumList != null && photoAlbumList.content != null && photoAlbumList.content.albumList != null && photoAlbumList.content.albumList.size() > 0) {
                    mAlbumList = photoAlbumList.content.albumList;
                    // Analytics is sent here, before retrievePositionOfItem runs, so it uses the
                    // album at the Position argument, not the ItemId match.
                    sendGoogleAnalyticsForPhotoLanding(photoAlbumList.content.albumList.get(mCurrentIndex).getHeadLine(),photoAlbumList.content.albumList.get(mCurrentIndex).getStoryId());
                }
                break;
            case 9001:
                getActivity().findViewById(R.id.relative_base_layout).setBackgroundColor(getResources().getColor(R.color.dark_gray));
                mAlbumList = new ArrayList<>();
                mAlbumList.add((AlbumItem) SearchManager.getInstance().mSearchList.get(mCurrentIndex).getBaseItem());
                break;
            case 9000:
                getActivity().findViewById(R.id.relative_base_layout).setBackgroundColor(getResources().getColor(R.color.dark_gray));
                mAlbumList = new ArrayList<>();
                mAlbumList.add((AlbumItem) FavoriteHelper.getInstance().getAllSavedFavoriteItems().get(mCurrentIndex));
                break;
            default:
                break;
        }
    }


    private void setAdapter(List<PhotoDetailsList.Photos> list) {
        switch (mFromScreen) {
            case 9003:
                // Only the cache source gets the album list filtered by getFilteredList and the
                // menu listener; search and favourites use the single-album constructor.
                mPhotoLandingAdapter = new PhotoLandingAdapter(getActivity(), list, getFilteredList(mAlbumList), mBaseItem, mAlbumTitle, mMenuClickListener);
                mNewsDetailsList.setAdapter(mPhotoLandingAdapter);
                break;
            case 9001:
            case 9000:
                mPhotoLandingAdapter = new PhotoLandingAdapter(getActivity(), list, mBaseItem, mAlbumTitle);
                mNewsDetailsList.setAdapter(mPhotoLandingAdapter);

        }
    }

    private HomeGridAdapter.MenuClickListener mMenuClickListener = new HomeGridAdapter.MenuClickListener() {
        @Override
        public void onMenuClick(View menuView, BaseItem baseItem, int position) {
        }
    };

    private ItemMenuPopupWindow.ItemMenuItemClickListener mMenuItemClickListener
            = new ItemMenuPopupWindow.ItemMenuItemClickListener() {
        @Override
        public void onCommentClick(BaseItem baseItem) {

            Utils.commentClick(getActivity(), baseItem);
        }

        @Override
        public void onShareClick(BaseItem item) {

            if (item != null && !TextUtils.isEmpty(item.getWebsiteURL())) {
                Utils.shareApplication(getActivity(), item.getHeadLine(), item.getWebsiteURL(), "photos", item.getStoryId());
            }
        }

        @Override
        public void onBookmarkClick(BaseItem baseItem) {
            handleFavoriteClick(baseItem);
        }
    };


    private boolean isArticleFavorited(BaseItem baseItem) {
        return FavoriteHelper.getInstance().isArticleFavorited(baseItem);
    }

    /**
     * Toggles the article: if it is already favourited it is removed, otherwise added, both under
     * the ArticlePage source tag.
     */
    public void handleFavoriteClick(BaseItem baseItem) {
        if (isArticleFavorited(baseItem)) {
            FavoriteHelper.getInstance().unFavoriteArticle(baseItem, getActivity(), "ArticlePage");
        } else {
            FavoriteHelper.getInstance().addArticleToFavorite(baseItem, getActivity(), "ArticlePage");
        }
    }

    /**
     * Finds the index of the tapped item in the album list. This index is used to display the details inside view pager.
     */
    private void retrievePositionOfItem(String id) {
        // The first match wins; if no itemId matches, mCurrentIndex keeps the Position value.
        for (int i = 0; i < mAlbumList.size(); i++) {
            AlbumItem photoAlbumItem = mAlbumList.get(i);
            if (photoAlbumItem.itemId.equals(id)) {
                mCurrentIndex = i;
                return;
            }

        }

    }

    /**
     * SpanSizeLookup helps GridLayoutManager to identify how many spans does an item occupy.
     */
    private void initGridManager() {
        mManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // e.g. positions 0 and 1 take two spans each, and every later position takes one.
                if (i < DEFAULT_SPAN_COUNT) {
                    return 2;
                }
                return 1;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Moves the adapter's pager to the index PhotoLandingManager holds, then redraws the list.
        if (mPhotoLandingAdapter != null) {
            mPhotoLandingAdapter.setViewPagerPhotoAt(PhotoLandingManager.getInstance().getIndex());
        }
        if (mPhotoLandingAdapter != null && mNewsDetailsList != null) {
            mPhotoLandingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reset so that the next fragment reading the shared index starts from 0.
        PhotoLandingManager.getInstance().setIndex(0);
    }

    /**
     * Sends analytics for the photo landing page.
     */
    private void sendGoogleAnalyticsForPhotoLanding(String headline, String storyId) {
        Map<String, String> eventDetails = new HashMap<>();
        String sectionName = "";
        String subSectionName = "";
        // sSectionName and sSubSectionName must be non-null; each non-empty one adds a slash
        // segment, e.g. section News and subsection World give /News/World, which is used as the
        // Details value and as the page path prefix.
        if (!SamacharApplication.sSectionName.isEmpty()) {
            sectionName = "/" + SamacharApplication.sSectionName;
        }
        if (!SamacharApplication.sSubSectionName.isEmpty()) {
            subSectionName = "/" + SamacharApplication.sSubSectionName;
        }
        if (!TextUtils.isEmpty(headline))
            eventDetails.put("Title", headline);
        if (!TextUtils.isEmpty(storyId))
            eventDetails.put("StoryId", storyId);

        eventDetails.put("Details", sectionName + subSectionName);
        AnalyticsTrackingHelper.trackEvent(getActivity(), getResources().getString(R.string.photo_landing_page), "read detailed article", eventDetails);
        AnalyticsTrackingHelper.trackPageView(getActivity(), sectionName + subSectionName + "/" + "read detailed article", storyId);
    }
}
