/*
 * Feeds a RecyclerView that shows one featured video as a header at position 0, followed by cards
 * for further videos. The header is filled from the single VideoItem, and its play button hands
 * the video script to the hosting context. Each card shows a thumbnail, title and date, plus a
 * star button that toggles the video in FavoriteHelper's favourites; tapping a card passes its
 * story id back to the context. Either constructor casts the context to the listener interfaces,
 * and a count of one shows only the header.
 */
package com.ht.news.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.android.volley.toolbox.ImageLoader;
import com.ht.news.R;
import com.ht.news.dto.BaseItem;
import com.ht.news.dto.VideoItem;
import com.ht.news.storage.FavoriteHelper;
import com.ht.news.utils.ImageCacheManager;
import com.ht.news.utils.Utils;

import java.util.List;

public class VideoLandingAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<VideoLandingGridHolder>
        implements View.OnClickListener {

    /**
     * Row count: the list constructor sets it to the list size and the single-item constructor to
     * 1, and a value of 1 means header only.
     */
    private int ITEM_COUNT;
    private VideoItem mVideoItem;
    private LayoutInflater mLayoutInflater;
    private VideoDetailListener mVideoDetailListener;
    private onVideoSelectedListener mSelectedVideo;
    private List<VideoItem> mVideosList;
    private ImageLoader mImageLoader;
    private HomeGridAdapter.MenuClickListener mMenuClickListener;

    public interface VideoDetailListener {
        void playVideo(String videoScript);
    }

    public interface onVideoSelectedListener {
        void onSelectedVideo(String id);
    }

    /**
     * Both listeners come from casting the context, so a context that does not implement
     * VideoDetailListener and onVideoSelectedListener throws ClassCastException here. The count is
     * the list size, and position 0 goes to the header.
     */
    public VideoLandingAdapter(Context context, VideoItem videoItem, List<VideoItem> videosList,HomeGridAdapter.MenuClickListener mMenuClickListener) {
        mLayoutInflater = LayoutInflater.from(context);
        mVideoItem = videoItem;
        mVideosList = videosList;
        mImageLoader = ImageCacheManager.INSTANCE.getImageLoader();
        mVideoDetailListener = (VideoDetailListener) context;
        mSelectedVideo = (onVideoSelectedListener) context;

        this.mMenuClickListener = mMenuClickListener;
        ITEM_COUNT = mVideosList.size();
    }

    /**
     * Header-only form: neither a list nor a selection listener is set, so the count is fixed at 1
     * and only the play listener is cast from the context.
     */
    public VideoLandingAdapter(Context context, VideoItem videoItem) {
        mLayoutInflater = LayoutInflater.from(context);
        mImageLoader = ImageCacheManager.INSTANCE.getImageLoader();
        mVideoDetailListener = (VideoDetailListener) context;
        mVideoItem = videoItem;
        ITEM_COUNT = 1;
    }

    @Override
    public VideoLandingGridHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = null;

        // The type chosen here also decides which group VideoLandingGridHolder fills, so the
        // layout and the type passed on must belong together.
        switch (viewType) {

            case VideoLandingGridHolder.ViewType.GRID_HEADER:
                view = mLayoutInflater.inflate(R.layout.video_header_layout_item, viewGroup, false);
                break;
            case VideoLandingGridHolder.ViewType.GRID_ITEM:
                view = mLayoutInflater.inflate(R.layout.video_item_card_layout, viewGroup, false);
                break;
        }

        VideoLandingGridHolder videoGridHolder = new VideoLandingGridHolder(view, viewType);
        return videoGridHolder;
    }

    @Override
    public void onBindViewHolder(VideoLandingGridHolder videoLandingGridHolders, int position) {

        // The header fills its views and then attaches the play listener; cards attach their own
        // listeners inside setItemView.
        int type = getItemViewType(position);
        switch (type) {
            case VideoLandingGridHolder.ViewType.GRID_HEADER:
                setHeaderView(videoLandingGridHolders, position);
                setListenerForHeaderViews(videoLandingGridHolders);
                break;

            case VideoLandingGridHolder.ViewType.GRID_ITEM:
                setItemView(videoLandingGridHolders, position);
                break;

        }
    }

    private void setHeaderView(VideoLandingGridHolder videoLandingGridHolders, int position) {
        videoLandingGridHolders.mHeaderHolder.mTxtTitle.setText(Html.fromHtml(mVideoItem.headLine));
        videoLandingGridHolders.mHeaderHolder.mTxtPublishDate
                .setText(Utils.getFormattedDate(mVideoItem.publishedDate));
        videoLandingGridHolders.mHeaderHolder.mTxtDescription.setText(Html.fromHtml(mVideoItem.shortDescription));
        int width = Utils.getDeviceWidthPixel(mLayoutInflater.getContext());
        // Keeps the image near a 4:3 shape; a 1080-pixel-wide screen gives 1080 / 1.33 = 812.03,
        // truncated to 812.
        int height = (int) (width / 1.33);
        Utils.Log("width and height is", width + " : " + height);
        videoLandingGridHolders.mHeaderHolder.mVideoImage.setMinimumWidth(width);
        videoLandingGridHolders.mHeaderHolder.mVideoImage.setMinimumHeight(height);
        videoLandingGridHolders.mHeaderHolder.mVideoImage.setImageUrl(mVideoItem.mediumRes, mImageLoader);
        // A non-empty agency name is followed by a separator before the date; an empty one hides
        // the view.
        if (!TextUtils.isEmpty(mVideoItem.agencyName)) {
            videoLandingGridHolders.mHeaderHolder.mTxtAgancyName.setText(mVideoItem.agencyName + "  |");
        } else {
            videoLandingGridHolders.mHeaderHolder.mTxtAgancyName.setVisibility(View.GONE);
        }
        // With no further rows to show, the more-videos label is hidden.
        if (ITEM_COUNT == 1) {
            videoLandingGridHolders.mHeaderHolder.mTxtMoreVideos.setVisibility(View.GONE);
        }
    }

    /**
     * Position p reads list index p directly, so list element 0 is never bound as a card, because
     * position 0 is the header.
     */
    private void setItemView(VideoLandingGridHolder videoLandingGridHolders, final int position) {
        videoLandingGridHolders.mItemHolder.mImgLogo.setBackgroundResource(R.drawable.icn_video_play);
        // Image, title and date are each written only when the item has a value for them.
        if (mVideosList.get(position).mediumRes != null) {
            videoLandingGridHolders.mItemHolder.mImage.setImageUrl(mVideosList.get(position).mediumRes,
                    ImageCacheManager.INSTANCE.getImageLoader());
        }
        if (!TextUtils.isEmpty(mVideosList.get(position).headLine)) {
            videoLandingGridHolders.mItemHolder.mTitle.setText(mVideosList.get(position).headLine);
        }
        if (!TextUtils.isEmpty(mVideosList.get(position).getPublishedDate())) {
            videoLandingGridHolders.mItemHolder.mPubDate
                    .setText(mVideosList.get(position).getPublishedDate());
        }

        initFavouritIcon(videoLandingGridHolders.mItemHolder.mMore, mVideosList.get(position));

        // position is final so that the click acts on the same list element the card was bound to.
        videoLandingGridHolders.mItemHolder.mMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleFavoriteClick(view, mVideosList.get(position));
            }
        });


        // The story id stored as the tag is read back by onClick, which lets one adapter-wide
        // listener serve every card.
        videoLandingGridHolders.itemView.setTag(mVideosList.get(position).getStoryId());
        videoLandingGridHolders.itemView.setOnClickListener(this);


    }

    private void setListenerForHeaderViews(VideoLandingGridHolder videoLandingGridHolders) {
        videoLandingGridHolders.mHeaderHolder.mImgVideoPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Playback is requested only when a connection is available; otherwise a network
                // error toast is shown and nothing plays.
                if (Utils.isInternetOn(mLayoutInflater.getContext())) {
                    mVideoDetailListener.playVideo(mVideoItem.videoScript);
                } else {
                    Utils.showToast(mLayoutInflater.getContext(), mLayoutInflater.getContext().getResources().getString(R.string.network_conn_err_msg));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return ITEM_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // A count of 1 makes every position a header. Otherwise position 0 is the header and
        // positions 1 and up are cards, so a list of 5 gives one header and four cards.
        if (ITEM_COUNT == 1) {
            return VideoLandingGridHolder.ViewType.GRID_HEADER;
        }
        if (position >= 1) return VideoLandingGridHolder.ViewType.GRID_ITEM;
        else return VideoLandingGridHolder.ViewType.GRID_HEADER;
    }


    @Override
    public void onClick(View view) {
        // The null check covers the single-item constructor, which never sets the selection
        // listener.
        String storyId = (String) view.getTag();
        if (mSelectedVideo != null) {
            mSelectedVideo.onSelectedVideo(storyId);
        }
    }

    private void initFavouritIcon(ImageButton imageButton, BaseItem item) {
        if (isArticleFavorited(item)) {
            imageButton.setImageResource(R.drawable.icn_star_yellow);
        } else {
            imageButton.setImageResource(R.drawable.icn_star_white);
        }
    }

    /**
     * Toggles the favourite state and the star image together. Removing goes ahead directly.
     * Adding is skipped, with the star left white, when FavoriteHelper reports the favourites as
     * overflowed. Both calls pass the same page label.
     */
    public void handleFavoriteClick(View view, BaseItem item) {
        if (isArticleFavorited(item)) {
            FavoriteHelper.getInstance().unFavoriteArticle(item, mLayoutInflater.getContext(), "ArticlePage");
            ((ImageButton) view).setImageResource(R.drawable.icn_star_white);
        } else {
            if (FavoriteHelper.getInstance().isOverFlowed(mLayoutInflater.getContext())) {
                return;
            }
            FavoriteHelper.getInstance().addArticleToFavorite(item, mLayoutInflater.getContext(), "ArticlePage");
            ((ImageButton) view).setImageResource(R.drawable.icn_star_yellow);
        }
    }

    private boolean isArticleFavorited(BaseItem item) {
        return FavoriteHelper.getInstance().isArticleFavorited(item);
    }
}
