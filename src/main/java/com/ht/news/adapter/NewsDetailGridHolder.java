/*
 * Holds the views of one row in a news detail grid, and the view type given at construction
 * decides which of two inner holders gets filled. The header holder carries the article web view,
 * image, headline, author, caption, action icons, progress area, a publisher ad view and a line
 * view. The item holder carries a story tile's image, title, date, more button and logo. Only the
 * matching inner holder is created, so callers must read the one that fits the row's type.
 */
package com.ht.news.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.ht.news.R;

public class NewsDetailGridHolder extends RecyclerView.ViewHolder {
    public HeaderHolder mHeaderHolder;
    public ItemHolder mItemHolder;
    public NewsDetailGridHolder(View itemView, int viewType) {
        super(itemView);
        // A view type other than GRID_HEADER or GRID_ITEM creates neither inner holder and leaves
        // both fields null.
        switch (viewType) {
            case ViewType.GRID_HEADER:
                initHeaderViews(itemView);
                break;
            case ViewType.GRID_ITEM:
                initItemViews(itemView);
                break;
        }
    }

    /**
     * Lookups assume the header layout; any id missing from the inflated view leaves its field
     * null, since findViewById returns null.
     */
    private void initHeaderViews(View itemView) {
        mHeaderHolder = new HeaderHolder();
        mHeaderHolder.mWebView = (WebView) itemView.findViewById(R.id.web_view);
        mHeaderHolder.mDetailNewsImage = (NetworkImageView) itemView.findViewById(R.id.img_news);
        mHeaderHolder.mTxtHeadlines = (TextView) itemView.findViewById(R.id.txt_headlines);
        mHeaderHolder.mTxtAuthor = (TextView) itemView.findViewById(R.id.txt_author);
        mHeaderHolder.mTxtCaption = (TextView) itemView.findViewById(R.id.txt_caption);
        mHeaderHolder.mImgComment = (ImageView) itemView.findViewById(R.id.img_comment);
        mHeaderHolder.mImgFavorite = (ImageView) itemView.findViewById(R.id.img_favorite);
        mHeaderHolder.mImgShare = (ImageView) itemView.findViewById(R.id.img_share);
        mHeaderHolder.mImgFontSize = (ImageView) itemView.findViewById(R.id.img_font_size);
        mHeaderHolder.mTxtMoreNews = (TextView) itemView.findViewById(R.id.txt_more_news);
        mHeaderHolder.mLinearLayout = (LinearLayout) itemView.findViewById(R.id.linear_icons);
        mHeaderHolder.mLinearProgressBar = (LinearLayout) itemView.findViewById(R.id.linear_progress);
        mHeaderHolder.publisherAdView = (PublisherAdView) itemView.findViewById(R.id.adview_300_250);
        mHeaderHolder.newsParentLayout = (RelativeLayout) itemView.findViewById(R.id.news_detail_parent_layout);
        mHeaderHolder.view_line = itemView.findViewById(R.id.view_line);
    }

    /**
     * Uses the same view ids as HomeSectionAdapter.TileHolder (thumb, title, time_elapsed, more,
     * type_logo, homeLinearLayout), without the web view.
     */
    private void initItemViews(View itemView) {
        mItemHolder = new ItemHolder();
        mItemHolder.mImage = (NetworkImageView) itemView.findViewById(R.id.thumb);
        mItemHolder.mTitle = (TextView) itemView.findViewById(R.id.title);
        mItemHolder.mPubDate = (TextView) itemView.findViewById(R.id.time_elapsed);
        mItemHolder.mMore = (ImageButton) itemView.findViewById(R.id.more);
        mItemHolder.mImgLogo = (ImageView) itemView.findViewById(R.id.type_logo);
        mItemHolder.homeLinearLayout = (LinearLayout)itemView.findViewById(R.id.homeLinearLayout);
    }

    /**
     * A field bag with no logic, filled only by initHeaderViews; its fields stay null until then.
     */
    static class HeaderHolder {
        public WebView mWebView;
        public ImageView mImgFontSize;
        public TextView mTxtMoreNews;
        public ImageView mImgShare;
        public ImageView mImgFavorite;
        public ImageView mImgComment;
        public TextView mTxtCaption;
        public TextView mTxtAuthor;
        public TextView mTxtHeadlines;
        public RelativeLayout newsParentLayout;
        public NetworkImageView mDetailNewsImage;
        public LinearLayout mLinearLayout;
        public LinearLayout mLinearProgressBar;
        public PublisherAdView publisherAdView;
        public View view_line;
    }

    /**
     * Filled only by initItemViews, so it exists only on item rows.
     */
    static  class  ItemHolder{
        public LinearLayout homeLinearLayout;
        public NetworkImageView mImage;
        public TextView mTitle;
        public TextView mPubDate;
        public ImageButton mMore;
        public ImageView mImgLogo;
    }

    /**
     * Values passed to the constructor; the adapter that creates these holders must use the same
     * values in its view type lookup, or neither inner holder is built.
     */
    public interface ViewType{
        int GRID_HEADER=0;
        int GRID_ITEM=1;
    }

}
