/*
 * Shows search results as cards in a RecyclerView, choosing a news, photo or video card layout
 * from each item's content type. Binding fills the headline, date, thumbnail, a type badge and a
 * favorite star. Binding the last row asks the LoadMoreListener for the next page, and tapping a
 * row reports its position through the same listener. The star reads and toggles favorite state
 * through FavoriteHelper.
 */
package com.ht.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.ht.news.R;
import com.ht.news.dto.BlockItem;
import com.ht.news.storage.FavoriteHelper;
import com.ht.news.utils.ImageCacheManager;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchItemHolder> implements View.OnClickListener {

    /**
     * The caller's list is stored by reference, so getItemCount and binding always see its current
     * contents.
     */
    private List<BlockItem> mSearchItemList;
    private ImageLoader mImageLoader;
    /**
     * The last page number requested; it starts from the constructor value and is incremented just
     * before each loadMore call.
     */
    private int mPageCount = 1;
    private LoadMoreListener mLoadMoreListener;
    /**
     * List size at the last loadMore request; -1 means no request yet, so the first bind of the
     * last row always fires.
     */
    private int mLoadMoreItemCount = -1;
    private PhotoLandingAdapter.MenuClickListener mMenuClickListener;

    /**
     * View type codes produced by getItemViewType and mapped to layouts in onCreateViewHolder.
     */
    private static final int NEWS_ITEM = 0;
    private static final int PHOTO_ITEM = 1;
    private static final int VIDEO_ITEM = 2;


    public SearchAdapter(List<BlockItem> searchList, int pageCount, LoadMoreListener loadMoreListener, PhotoLandingAdapter.MenuClickListener menuClickListener) {
        mSearchItemList = searchList;
        mImageLoader = ImageCacheManager.INSTANCE.getImageLoader();
        mPageCount = pageCount;
        mLoadMoreListener = loadMoreListener;
        mMenuClickListener = menuClickListener;
    }

    @Override
    public void onClick(View v) {

        if (mLoadMoreListener != null) {
            // The tag is the adapter position boxed as an Integer by onBindViewHolder; the cast
            // unboxes it.
            int tag = (int)v.getTag();
            mLoadMoreListener.viewSearchResult(tag);
        }

    }

    @Override
    public SearchItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns the three constants, so one case always replaces this 0.
        int layoutId = 0;
        switch (viewType) {
            case NEWS_ITEM:
                layoutId = R.layout.news_item_card_layout;
                break;
            case PHOTO_ITEM:
                layoutId = R.layout.photo_item_card_layout;
                break;
            case VIDEO_ITEM:
                layoutId = R.layout.video_item_card_layout;
                break;
        }


        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout params.
        View v = layoutInflater.inflate(layoutId, parent, false);


        return new SearchItemHolder(v);
    }

    @Override
    public void onBindViewHolder(SearchItemHolder holder, int position) {
        final BlockItem searchItem = mSearchItemList.get(position);


        // Other content types clear the badge with resource 0, so a recycled holder does not keep
        // the previous row's icon.
        if (searchItem.contentType.equalsIgnoreCase("PhotoGallery")) {
            holder.mImgLogo.setBackgroundResource(R.drawable.icn_photo_slideshow);
        } else if (searchItem.contentType.equalsIgnoreCase("AudioVideo")) {
            holder.mImgLogo.setBackgroundResource(R.drawable.icn_video_play);
        } else {
            holder.mImgLogo.setBackgroundResource(0);
        }


        if (!TextUtils.isEmpty(searchItem.headLine)) {
            holder.mTxtNewsHeadlines.setText(searchItem.headLine);
        }

        if (!TextUtils.isEmpty(searchItem.publishedDate)) {
            holder.mTxtDuration.setText(searchItem.publishedDate);
        }

        // A null URL clears the image, so a recycled holder does not keep the previous row's
        // thumbnail.
        if (!TextUtils.isEmpty(searchItem.mediumRes)) {
            holder.mNewsImage.setImageUrl(searchItem.mediumRes, mImageLoader);
        }
        else holder.mNewsImage.setImageUrl(null, mImageLoader);

        // Requests the next page when the last row is bound, once for each list size. The count goes up before the
        // call, so the listener gets the new page number: with pageCount 1 and 20 results, binding
        // position 19 asks for page 2.
        if (mLoadMoreListener != null && closeToEnd(position) && getItemCount() != mLoadMoreItemCount) {
            mLoadMoreItemCount = getItemCount();
            mPageCount++;
            mLoadMoreListener.loadMore(mPageCount);
        }

        // The star colour is recomputed on each bind because favorite state can change between
        // binds.
        initFavouritIcon(holder.mMoreBtn, searchItem);
        // A new listener is made on each bind so it captures this row's item, not the item a
        // recycled holder showed before.
        holder.mMoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleFavoriteClick(v, searchItem);
            }
        });

        // Stores the position read back by onClick.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(SearchAdapter.this);
    }

    @Override
    public int getItemCount() {
        return mSearchItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than News or PhotoGallery, such as AudioVideo, maps to VIDEO_ITEM; the
        // comparison ignores case.
        return mSearchItemList.get(position).contentType.equalsIgnoreCase("News") ?
                NEWS_ITEM : mSearchItemList.get(position).contentType.equalsIgnoreCase("PhotoGallery") ? PHOTO_ITEM : VIDEO_ITEM;
    }

    private boolean closeToEnd(int position) {
        // True only for the last index: with 20 items, only position 19.
        return position >= (getItemCount() - 1);
    }

    public BlockItem getItem(int position) {
        return mSearchItemList.get(position);
    }

    private void initFavouritIcon(ImageButton view, BlockItem blockItem) {

        if (isArticleFavorited(blockItem)) {
            view.setImageResource(R.drawable.icn_star_yellow);
        } else {
            view.setImageResource(R.drawable.icn_star_grey);
        }

    }

    /**
     * Toggles the star. An add happens only while isOverFlowed is false; otherwise the click
     * changes nothing.
     */
    public void handleFavoriteClick(View view, BlockItem blockItem) {
        if (isArticleFavorited(blockItem)) {
            FavoriteHelper.getInstance().unFavoriteArticle(blockItem, view.getContext(), "SectionPage");
            ((ImageButton) view).setImageResource(R.drawable.icn_star_grey);
        } else {
            if (!FavoriteHelper.getInstance().isOverFlowed(view.getContext())) {
                FavoriteHelper.getInstance().addArticleToFavorite(blockItem, view.getContext(), "SectionPage");
                ((ImageButton) view).setImageResource(R.drawable.icn_star_yellow);
            }
        }
    }

    private boolean isArticleFavorited(BlockItem blockItem) {
        return FavoriteHelper.getInstance().isArticleFavorited(blockItem);
    }


    /**
     * Looks up each card's child views once. Every field is used in binding without a null check,
     * so all three card layouts must contain these ids.
     */
    public static class SearchItemHolder extends RecyclerView.ViewHolder {
        private NetworkImageView mNewsImage;
        private TextView mTxtNewsHeadlines, mTxtDuration;
        private ImageButton mMoreBtn;
        private ImageView mImgLogo;

        public SearchItemHolder(View itemView) {
            super(itemView);
            mNewsImage = (NetworkImageView) itemView.findViewById(R.id.image);
            mTxtNewsHeadlines = (TextView) itemView.findViewById(R.id.txt_title);
            mTxtDuration = (TextView) itemView.findViewById(R.id.txt_time);
            mImgLogo = (ImageView) itemView.findViewById(R.id.type_logo);
            mMoreBtn = (ImageButton) itemView.findViewById(R.id.more);
        }
    }

    /**
     * loadMore receives the page number to fetch; viewSearchResult receives the tapped row's
     * adapter position.
     */
    public interface LoadMoreListener {
        void loadMore(int pageCount);
        void viewSearchResult(int position);
    }
}
