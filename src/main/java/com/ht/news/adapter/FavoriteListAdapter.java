/*
 * Shows saved favorite BlockItems in a RecyclerView and picks one of three card layouts for each
 * item from its contentType. Each bound card shows a headline, a published date and a Volley
 * network image, with the delete icon shown and the more button hidden. Tapping delete opens a
 * two-button confirmation dialog. Its positive button removes the item through FavoriteHelper and
 * from the list, then tells the listener whether the list is now empty. Tapping the card itself
 * passes the position and contentType to the FavoritesItemClickListener. The constructor keeps the
 * caller's list reference and deletes remove from it directly, so the caller's list shrinks too.
 */
package com.ht.news.adapter;

import android.content.Context;
import android.content.DialogInterface;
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
import com.ht.news.utils.Utils;

import java.util.List;

public class FavoriteListAdapter extends RecyclerView.Adapter<FavoriteListAdapter.FavoriteItemHolder> {
    /**
     * View type codes returned by getItemViewType and mapped to card layouts in
     * onCreateViewHolder.
     */
    private static final int NEWS_ITEM = 0;
    private static final int PHOTO_ITEM = 1;
    private static final int VIDEO_ITEM = 2;
    /**
     * deleteFromFavorite removes entries from this list in place, so it must be a mutable List.
     */
    private List<BlockItem> mFavoriteList;
    private LayoutInflater mInflater;
    private ImageLoader mImageLoader;
    private FavoritesItemClickListener mFavoritesItemClick;

    public FavoriteListAdapter(Context context, List<BlockItem> blockItem,
                               FavoritesItemClickListener favoritesItemClickListener) {
        // The inflater is also the source of the Context used later by the delete dialog and the
        // FavoriteHelper call.
        mInflater = LayoutInflater.from(context);
        this.mFavoriteList = blockItem;
        mImageLoader = ImageCacheManager.INSTANCE.getImageLoader();
        mFavoritesItemClick = favoritesItemClickListener;
    }

    @Override
    public FavoriteItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int resId = 0;
        // getItemViewType only ever returns these three codes, so one of the cases always sets
        // resId to a real layout.
        switch (viewType) {
            case NEWS_ITEM:
                resId = R.layout.news_item_card_layout;
                break;
            case PHOTO_ITEM:
                resId = R.layout.photo_item_card_layout;
                break;
            case VIDEO_ITEM:
                resId = R.layout.video_item_card_layout;
                break;
        }
        View view = mInflater.inflate(resId, viewGroup, false);
        return new FavoriteItemHolder(view);
    }

    @Override
    public void onBindViewHolder(FavoriteItemHolder holder, final int position) {
        BlockItem favoriteItem = mFavoriteList.get(position);
        // The card layouts carry both a delete icon and a more button; this list shows delete and
        // hides more on every bind.
        holder.mImgDelete.setVisibility(View.VISIBLE);
        holder.mMoreBtn.setVisibility(View.GONE);
        // AudioVideo and PhotoGallery items get an overlay icon; background resource 0 clears any
        // icon a recycled holder still shows from an earlier item.
        if (favoriteItem.contentType.equalsIgnoreCase("AudioVideo")) {
            holder.mImagLogo.setBackgroundResource(R.drawable.icn_video_play);
        } else if (favoriteItem.contentType.equalsIgnoreCase("PhotoGallery")) {
            holder.mImagLogo.setBackgroundResource(R.drawable.icn_photo_slideshow);
        } else {
            holder.mImagLogo.setBackgroundResource(0);
        }
        if (!TextUtils.isEmpty(mFavoriteList.get(position).headLine)) {
            holder.mTxtNewsHeadlines.setText(mFavoriteList.get(position).headLine);
        }
        if (!TextUtils.isEmpty(mFavoriteList.get(position).publishedDate)) {
            holder.mTxtDuration.setText(mFavoriteList.get(position).publishedDate);
        }
        if (!TextUtils.isEmpty(mFavoriteList.get(position).mediumRes)) {
            holder.mNewsImage.setImageUrl(mFavoriteList.get(position).mediumRes, mImageLoader);
        }
        else holder.mNewsImage.setImageUrl(null, mImageLoader);
        // Deletion runs only from the dialog's positive button; the negative button's handler is
        // empty, so cancelling changes nothing.
        holder.mImgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Utils.displayAlertDialogWithTwoBtn(mInflater.getContext(), mInflater.getContext().getString(R.string.favorite_dialog_title),
                        mInflater.getContext().getString(R.string.favorite_delete), R.string.ok, R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteFromFavorite(mInflater.getContext(), position);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }, false);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the tapped position and that item's contentType to the listener.
                mFavoritesItemClick.onFavoritesItemClicked(position, mFavoriteList.get(position).contentType);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFavoriteList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // News maps to NEWS_ITEM and PhotoGallery to PHOTO_ITEM, both case-insensitively; every
        // other value, AudioVideo included, falls through to VIDEO_ITEM. contentType must be
        // non-null, because equalsIgnoreCase is called on it.
        return mFavoriteList.get(position).contentType.equalsIgnoreCase("News") ? NEWS_ITEM :
                (mFavoriteList.get(position).contentType.equalsIgnoreCase("PhotoGallery") ?
                        PHOTO_ITEM : VIDEO_ITEM);
    }

    /**
     * Caches the card's child views, looked up by id once when the holder is created.
     */
    public static class FavoriteItemHolder extends RecyclerView.ViewHolder {
        private NetworkImageView mNewsImage;
        private TextView mTxtNewsHeadlines;
        private TextView mTxtDuration;
        private ImageView mImagLogo;
        private ImageView mImgDelete;
        private ImageButton mMoreBtn;

        public FavoriteItemHolder(View view) {
            super(view);
            mNewsImage = (NetworkImageView) view.findViewById(R.id.image);
            mTxtNewsHeadlines = (TextView) view.findViewById(R.id.txt_title);
            mTxtDuration = (TextView) view.findViewById(R.id.txt_time);
            mImagLogo = (ImageView) view.findViewById(R.id.type_logo);
            mImgDelete = (ImageView) view.findViewById(R.id.img_delete);
            mMoreBtn = (ImageButton) view.findViewById(R.id.more);
        }
    }

    /**
     * Callbacks to the hosting screen for an item tap, for a delete that empties the list, and for
     * a delete that leaves items.
     */
    public interface FavoritesItemClickListener {
        void onFavoritesItemClicked(int position, String type);

        void onListEmpty();

        void onChangeFavorite();
    }

    /**
     * Removes the favorite from storage first, then from the in-memory list, then redraws the
     * list.
     */
    private void deleteFromFavorite(Context context, int position) {
        FavoriteHelper.getInstance().unFavoriteArticle(mFavoriteList.get(position), context, "SectionPage");
        mFavoriteList.remove(position);
        // notifyDataSetChanged rebinds every row, so each remaining card's click handlers are
        // attached again with its new position.
        notifyDataSetChanged();
        // Each delete fires exactly one of the two callbacks: onListEmpty when the last item was
        // removed, otherwise onChangeFavorite.
        if (mFavoriteList.isEmpty()) {
            mFavoritesItemClick.onListEmpty();
        } else {
            mFavoritesItemClick.onChangeFavorite();
        }
    }
}
