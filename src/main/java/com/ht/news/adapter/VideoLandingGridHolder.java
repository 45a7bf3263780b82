/*
 * Holds the looked-up child views for one row of the video landing list and picks, by view type,
 * which of two nested groups to fill: header views for the featured video or card views for a
 * listed video. Only the group matching the given type is created, so the other field stays null.
 * Callers must read the group that fits the row's type.
 */
package com.ht.news.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.ht.news.R;

public class VideoLandingGridHolder extends RecyclerView.ViewHolder {

    public ItemHolder mItemHolder;
    public HeaderHolder mHeaderHolder;

    /**
     * The switch must agree with the layout inflated for the same type, since each init method
     * looks up ids that belong to its own layout.
     */
    public VideoLandingGridHolder(View itemView, int viewType) {
        super(itemView);
        switch (viewType) {
            case ViewType.GRID_HEADER:
                initHeaderView(itemView);
                break;
            case ViewType.GRID_ITEM:
                initItemView(itemView);
                break;

        }
    }

    private void initHeaderView(View itemView) {
        mHeaderHolder = new HeaderHolder();
        mHeaderHolder.mTxtTitle = (TextView) itemView.findViewById(R.id.txt_title);
        mHeaderHolder.mTxtAgancyName = (TextView) itemView.findViewById(R.id.txt_agency_name);
        mHeaderHolder.mTxtPublishDate = (TextView) itemView.findViewById(R.id.txt_published_date);
        mHeaderHolder.mVideoImage = (NetworkImageView) itemView.findViewById(R.id.img_video);
        mHeaderHolder.mTxtDescription = (TextView) itemView.findViewById(R.id.txt_description);
        mHeaderHolder.mImgVideoPlay = (ImageView) itemView.findViewById(R.id.img_video_play);
        mHeaderHolder.mTxtMoreVideos = (TextView) itemView.findViewById(R.id.txt_more_videos);
    }

    private void initItemView(View itemView) {
        mItemHolder = new ItemHolder();
        mItemHolder.mImage = (NetworkImageView) itemView.findViewById(R.id.thumb);
        mItemHolder.mTitle = (TextView) itemView.findViewById(R.id.title);
        mItemHolder.mPubDate = (TextView) itemView.findViewById(R.id.time_elapsed);
        mItemHolder.mMore = (ImageButton) itemView.findViewById(R.id.more);
        mItemHolder.mImgLogo = (ImageView) itemView.findViewById(R.id.type_logo);
    }

    static class HeaderHolder {
        TextView mTxtTitle;
        TextView mTxtAgancyName;
        TextView mTxtPublishDate;
        NetworkImageView mVideoImage;
        TextView mTxtDescription;
        ImageView mImgVideoPlay;
        TextView mTxtMoreVideos;
    }

    static class ItemHolder {
        public NetworkImageView mImage;
        public TextView mTitle;
        public TextView mPubDate;
        public ImageButton mMore;
        ImageView mImgLogo;
    }

    /**
     * Type codes shared with the adapter. GRID_ITEMS_TITLE has no case in the constructor, so a
     * holder made with it fills neither group.
     */
    public interface ViewType {
        int GRID_HEADER = 0;
        int GRID_ITEMS_TITLE = 1;
        int GRID_ITEM = 2;
    }
}
