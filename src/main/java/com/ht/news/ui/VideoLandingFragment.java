/*
 * Shows the details of one video in the list inherited from BaseFragment. The "from_screen"
 * argument, 9003 when absent, picks where the item comes from: saved favorites, search results, or
 * the VideoListManager list stored under "itemTag". In the list case the item is found by
 * "ItemId", bound with the filtered list of videos, and reported to analytics. At the end of
 * onActivityCreated the host is told through FragmentLoadListener, so the host must implement that
 * interface. The grid gives its header row the full width.
 */
package com.ht.news.ui;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.ht.news.R;
import com.ht.news.SamacharApplication;
import com.ht.news.adapter.HomeGridAdapter;
import com.ht.news.adapter.VideoLandingAdapter;
import com.ht.news.customViews.ItemMenuPopupWindow;
import com.ht.news.dto.BaseItem;
import com.ht.news.dto.VideoItem;
import com.ht.news.dto.VideoList;
import com.ht.news.manager.SearchManager;
import com.ht.news.manager.VideoListManager;
import com.ht.news.storage.FavoriteHelper;
import com.ht.news.utils.AnalyticsTrackingHelper;
import com.ht.news.utils.Utils;

import java.util.HashMap;
import java.util.List;

public class VideoLandingFragment extends BaseFragment {

    private VideoList mVideoList;
    private VideoLandingAdapter mVideoLandingAdapter;
    private static final int CHILD_SPAN_COUNT = 1;
    private static final int HEADER_POS = 0;
    private FragmentLoadListener mFragmentLoadListener;
    private VideoItem mVideoItem;
    private int mFromScreen;
    private String mKey;

    public static VideoLandingFragment getInstance(Bundle bundle){
        VideoLandingFragment fragment = new VideoLandingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws if the host does not implement FragmentLoadListener.
        mFragmentLoadListener = (FragmentLoadListener) activity;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The span lookup is installed before any adapter is bound, so the header gets its width
        // from the first layout.
        this.initGridManger();
        if(getArguments() != null){
                // "Position" is the starting index; in the 9003 case retrievePositionOfItem may
                // replace it with the index of "ItemId".
                this.mCurrentIndex = getArguments().getInt("Position");
                String itemId = getArguments().getString("ItemId");
                mFromScreen = getArguments().getInt("from_screen", 9003);
                switch (mFromScreen) {
                    case 9000:
                        // Index into the saved favorites list; only this case and 9003 set
                        // mBaseItem.
                        mVideoItem = (VideoItem) FavoriteHelper.getInstance().getAllSavedFavoriteItems().get(mCurrentIndex);
                        bindAdapter(mVideoItem);
                        mBaseItem = mVideoItem;
                        break;

                    case 9001:
                        mVideoItem = (VideoItem) SearchManager.getInstance().mSearchList.get(mCurrentIndex).getBaseItem();
                        bindAdapter(mVideoItem);
                        break;

                    case 9003:
                        mKey = getArguments().getString("itemTag");
                        mVideoList = VideoListManager.getInstance().getVideos(mKey);
                        // When nothing is cached under the key, no adapter is bound, but the host
                        // is still notified below.
                        if (mVideoList == null) {
                            break;
                        }
                        retrievePositionOfItem(itemId);
                        mBaseItem = mVideoList.content.videoItemList.get(mCurrentIndex);
                        mVideoItem = mVideoList.content.videoItemList.get(mCurrentIndex);
                        bindAdapter(mVideoItem,getFilteredNewsList(mVideoList.content.videoItemList));
                        if (mVideoItem != null) {
                            sendGoogleAnalyticsForVideoLanding(mVideoItem.getStoryId(), mVideoItem.getHeadLine());
                        }
                        break;
                    default:
                        break;
                }
        }
        // The host uses this call to set its favorite icon from getAlbum, so mVideoItem must be
        // set before it.
        mFragmentLoadListener.onFragmentLoad();
    }

    @Override
   public void onResume() {
        super.onResume();
        // Rows are redrawn on return to this screen so their shown state matches the latest data.
        if(mVideoLandingAdapter != null && mNewsDetailsList != null) {
            mVideoLandingAdapter.notifyDataSetChanged();
        }
    }

    public VideoItem getAlbum(){
        return this.mVideoItem;
    }

    private void bindAdapter(VideoItem videoItem) {

        // The progress bar is hidden before the adapter is attached, so it is not left over the
        // content.
        if(this.mProgressBar !=null && this.mProgressBar.getVisibility() == View.VISIBLE)
            this.mProgressBar.setVisibility(View.GONE);

        mVideoLandingAdapter = new VideoLandingAdapter(getActivity(), videoItem);
        mNewsDetailsList.setAdapter(mVideoLandingAdapter);
    }

    private void bindAdapter(VideoItem videoItem ,List<VideoItem> items) {

        if(this.mProgressBar !=null && this.mProgressBar.getVisibility() == View.VISIBLE)
            this.mProgressBar.setVisibility(View.GONE);

        // Uses the mVideoItem field, which the 9003 case sets just before calling.
        mVideoLandingAdapter = new VideoLandingAdapter(getActivity(), mVideoItem,items ,mMenuClickListener);
        mNewsDetailsList.setAdapter(mVideoLandingAdapter);
    }

    HomeGridAdapter.MenuClickListener mMenuClickListener = new HomeGridAdapter.MenuClickListener() {
        @Override
        public void onMenuClick(View view, BaseItem item, int position) {
        }
    };

    private boolean isArticleFavorited(BaseItem item){
        return FavoriteHelper.getInstance().isArticleFavorited(item);
    };

    private ItemMenuPopupWindow.ItemMenuItemClickListener mMenuItemClickListener = new ItemMenuPopupWindow.ItemMenuItemClickListener() {
        @Override
        public void onCommentClick(BaseItem item) {
            Utils.commentClick(VideoLandingFragment.this.getActivity(),item);
        }

        @Override
        public void onShareClick(BaseItem item) {
            // Sharing happens only for an item with a website URL.
            if(item !=null && !TextUtils.isEmpty(item.getWebsiteURL()))
                Utils.shareApplication(getActivity(), item.getHeadLine(), item.getWebsiteURL(), "videos" ,item.getStoryId());
        }

        @Override
        public void onBookmarkClick(BaseItem item) {
            handleFavoriteClick(item);
        }

    };

    /**
     * Removes the item from favorites if it is already saved, otherwise adds it.
     */
    public void handleFavoriteClick(BaseItem baseItem) {
        if(isArticleFavorited(baseItem)){
            FavoriteHelper.getInstance().unFavoriteArticle(baseItem, getActivity(), "SectionPage");
        }else {
            FavoriteHelper.getInstance().addArticleToFavorite(baseItem,getActivity(),"SectionPage");
        }
    };

    private void initGridManger() {
        mManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // Row 0, the header, spans DEFAULT_SPAN_COUNT columns; each other row takes one.
                return (i==HEADER_POS)? DEFAULT_SPAN_COUNT :CHILD_SPAN_COUNT;
            }
        });
    }

    /**
     * Looks for the first video whose itemId equals itemId and stores its index. If none matches,
     * or itemId is null, mCurrentIndex keeps the "Position" value. For example, with Position 2
     * and a match at index 5, the index becomes 5.
     */
    private void retrievePositionOfItem(String itemId){
        for(int i=0; i < mVideoList.content.videoItemList.size(); i++){
            if(mVideoList !=null && mVideoList.content !=null && mVideoList.content.videoItemList!=null){
                if(mVideoList.content.videoItemList.get(i).itemId.equals(itemId)){
                    mCurrentIndex = i;
                    break;
                }
            }
        }
    }

    /**
     * Builds a path from the section names and skips empty ones: section "india" with no
     * subsection gives Details "/india" and the page view "/india/read detailed article". Title
     * and StoryId are added only when they are not empty.
     */
    private void sendGoogleAnalyticsForVideoLanding(String storyID,String headline){
        HashMap<String, String> analyticsData = new HashMap<String, String>();
        String section="";
        String subsection="";
        if (!SamacharApplication.sSectionName.isEmpty()) {
            section="/"+SamacharApplication.sSectionName;
        }

        if (!SamacharApplication.sSubSectionName.isEmpty()) {
            subsection="/"+SamacharApplication.sSubSectionName;
        }
        analyticsData.put("Details", section+subsection);
        if(!TextUtils.isEmpty(headline)){
            analyticsData.put("Title", headline);
        }
        if(!TextUtils.isEmpty(storyID)){
            analyticsData.put("StoryId", storyID);
        }

        AnalyticsTrackingHelper.trackEvent(getActivity(), getResources().getString(R.string.video_landing_page),"read detailed article" ,analyticsData);
        AnalyticsTrackingHelper.trackPageView(getActivity(),section+subsection+"/read detailed article",storyID);
    }

}
