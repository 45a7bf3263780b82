/*
 * Binds a caller-owned list of BaseItem to recycler rows. Positions are read from the holder at
 * click time, so a reused or moved row still acts on its current item. The remove path changes the
 * shared list first, then the stored favourites, then the listener.
 */
package com.ht.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.NetworkImageView;
import com.ht.news.R;
import com.ht.news.dto.BaseItem;
import com.ht.news.storage.FavoriteHelper;
import com.ht.news.utils.ImageCacheManager;

import java.util.List;

/**
 * Rows of the saved favourites: picture, headline and a remove button. A tap on a row opens the
 * item through the listener; the remove button drops it from the favourites and from the list.
 */
public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.FavoriteHolder> {

    private final Context mContext;
    /**
     * This is the caller's own list, so removals here change it for the caller too.
     */
    private final List<BaseItem> mItems;
    /**
     * May be null; both click paths check it before calling.
     */
    private final FavoritesItemClickListener mListener;

    public FavoritesAdapter(Context context, List<BaseItem> items, FavoritesItemClickListener listener) {
        mContext = context;
        mItems = items;
        mListener = listener;
    }

    @Override
    public FavoriteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.favorites_list_item, parent, false);
        return new FavoriteHolder(view);
    }

    @Override
    public void onBindViewHolder(final FavoriteHolder holder, int position) {
        BaseItem item = mItems.get(position);
        holder.mTitle.setText(item.getHeadLine());
        // The placeholder is set before the address so that it shows while the image loads.
        holder.mThumb.setDefaultImageResId(R.drawable.placeholder_home_small_tile);
        holder.mThumb.setImageUrl(item.getThumbImage(), ImageCacheManager.INSTANCE.getImageLoader());
        // Fresh listeners on every bind replace those left from the row's previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the holder's current place rather than the bind-time
                // position, and NO_POSITION while the row is being removed or a layout is pending.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && mListener != null) {
                    mListener.onFavoritesItemClicked(index, mItems.get(index).getContentType());
                }
            }
        });
        holder.mRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }
                // Removed from the list before storage is touched; unFavoriteArticle gets the
                // removed object itself with the label Favorites.
                BaseItem removed = mItems.remove(index);
                FavoriteHelper.getInstance().unFavoriteArticle(removed, mContext, "Favorites");
                // Redraws every row rather than one. For example, with three items, removing index
                // 1 leaves two, and the former last row moves up.
                notifyDataSetChanged();
                // Fires only once the last row is gone, and only when a listener was given.
                if (mItems.isEmpty() && mListener != null) {
                    mListener.onListEmpty();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public interface FavoritesItemClickListener {
        void onFavoritesItemClicked(int position, String type);

        void onListEmpty();
    }

    /**
     * Caches the three row views so that binding does no lookups.
     */
    static class FavoriteHolder extends RecyclerView.ViewHolder {
        final NetworkImageView mThumb;
        final TextView mTitle;
        final ImageView mRemove;

        FavoriteHolder(View itemView) {
            super(itemView);
            mThumb = (NetworkImageView) itemView.findViewById(R.id.favorite_thumb);
            mTitle = (TextView) itemView.findViewById(R.id.favorite_headline);
            mRemove = (ImageView) itemView.findViewById(R.id.favorite_remove);
        }
    }
}
