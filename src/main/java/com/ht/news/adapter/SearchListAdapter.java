/*
 * Binds search results into RecyclerView rows that show a headline, a date, an image and a
 * content-type badge. Paging and clicks both go through one LoadMoreListener. Binding the last row
 * asks the listener for the next page number, and a guard makes each list size trigger at most one
 * request. The adapter reads the list it was given directly, so new pages appear only when that
 * list is changed and the adapter is notified. Clicking a row reports its bound position to the
 * same listener.
 */
package com.ht.news.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.ht.news.R;
import com.ht.news.dto.SearchItem;
import com.ht.news.utils.ImageCacheManager;
import com.ht.news.utils.Utils;

import java.util.List;

public class SearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<SearchItem> mSearchItemList;
    private LayoutInflater mInflater;
    private ImageLoader mImageLoader;
    private LoadMoreListener mLoadMoreListener;
    /**
     * Page 1 counts as already loaded, so the first request asks for page 2.
     */
    private int mCurrentPage = 1;
    /**
     * -1 never equals a list size, so the first bind of the last row always makes a request.
     */
    private int mLastRequestedCount = -1;

    public SearchListAdapter(Context context, List<SearchItem> searchItemList, LoadMoreListener loadMoreListener) {
        this.mSearchItemList = searchItemList;
        this.mInflater = LayoutInflater.from(context);
        this.mImageLoader = ImageCacheManager.INSTANCE.getImageLoader();
        this.mLoadMoreListener = loadMoreListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.search_item_layout, parent, false);
        SearchItemHolder searchItemHolder = new SearchItemHolder(view);
        return searchItemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchItemHolder) {
            // A bind of the last row requests a page once per list size, so a rebind after
            // scrolling away and back does not request again.
            if (mLoadMoreListener != null && closeToEnd(position) && getItemCount() != mLastRequestedCount) {
                //loadmore
                mLastRequestedCount = getItemCount();
                // Example: with 20 results, binding position 19 records 20 and requests page 2.
                // Rebinding that row requests nothing until the list grows, say to 40, and then
                // binding position 39 requests page 3.
                mCurrentPage++;
                mLoadMoreListener.loadMore(mCurrentPage);

            }
            SearchItemHolder searchItemHolder = (SearchItemHolder) holder;
            SearchItem searchItem = mSearchItemList.get(position);
            if (!TextUtils.isEmpty(searchItem.headLine)) {
                // Headlines may contain HTML markup, which Html.fromHtml renders. An empty
                // headline leaves the view's previous text in place.
                searchItemHolder.mTxtNewsHeadlines.setText((Html.fromHtml(searchItem.headLine)));
            }

            if (!TextUtils.isEmpty(searchItem.publishedDate)) {
                // Hindi-flavour builds show the date string as received; all other builds format
                // it through Utils.parseDate.
                if (Utils.isHindiAppFlavour()) {
                    searchItemHolder.mTxtDuration.setText((searchItem.publishedDate));
                } else {
                    searchItemHolder.mTxtDuration.setText(Utils.parseDate(searchItem.publishedDate));
                }
            }
            searchItemHolder.mNewsImage.setImageUrl(searchItem.mediumRes, mImageLoader);
            //SetImageType logo
            if (searchItem.contentType.equalsIgnoreCase("PhotoGallery")) {
                searchItemHolder.mNewsImageLogo.setBackgroundResource(R.drawable.icn_photo_slideshow);
            } else if (searchItem.contentType.equalsIgnoreCase("AudioVideo")) {
                searchItemHolder.mNewsImageLogo.setBackgroundResource(R.drawable.icn_video_play);
            } else {
                // Resource 0 clears any badge a recycled row still shows from another content
                // type.
                searchItemHolder.mNewsImageLogo.setBackgroundResource(0);
            }
            // The position stored in the tag is the value that onClick reports.
            searchItemHolder.itemView.setTag(position);
            searchItemHolder.itemView.setOnClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        return mSearchItemList.size();
    }

    public static class SearchItemHolder extends RecyclerView.ViewHolder {

        private NetworkImageView mNewsImage;
        private TextView mTxtNewsHeadlines;
        private TextView mTxtDuration;
        private ImageView mNewsImageLogo;

        public SearchItemHolder(View itemView) {
            super(itemView);
            mNewsImage = (NetworkImageView) itemView.findViewById(R.id.img_news);
            mTxtNewsHeadlines = (TextView) itemView.findViewById(R.id.txt_news_headline);
            mTxtDuration = (TextView) itemView.findViewById(R.id.txt_date_time);
            mNewsImageLogo = (ImageView) itemView.findViewById(R.id.type_logo);
        }
    }

    private boolean closeToEnd(int currentPosition) {
        // True only for the last position, for example position 19 of 20 items.
        return currentPosition >= getItemCount() - 1;
    }


    @Override
    public void onClick(View v) {
        if (mLoadMoreListener != null) {
            int position = (int) v.getTag();
            mLoadMoreListener.viewSearchResult(position);
        }
    }

    public interface LoadMoreListener {
        void loadMore(int currentPage);

        void viewSearchResult(int position);
    }
}
