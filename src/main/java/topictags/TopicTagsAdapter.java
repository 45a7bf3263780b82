/*
 * Binds topic-tag stories from items into item_topic_tag rows and sends each row's taps to the
 * TopicTagsView in listener. The owner fills or replaces items and then notifies the adapter.
 * listener must be set before any row is tapped, because the click handlers call it directly.
 */
package topictags;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageLoader;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.home.BlockItem;

import java.util.ArrayList;

/**
 * Rows of a topic tag's stories: thumbnail, headline and date. A tap opens the row's item, the
 * share icon shares it.
 */
public class TopicTagsAdapter extends RecyclerView.Adapter<TopicTagsAdapter.ViewHolder> {

    /**
     * getItemCount treats a null list as empty.
     */
    public ArrayList<BlockItem> items = new ArrayList<>();
    public TopicTagsView listener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BlockItem item = items.get(position);
        holder.headline.setText(item.getHeadLine());
        holder.date.setText(item.getPublishedDate());
        ImageLoader.loadImage(holder.thumbnail, item.getThumbImage(), null);
        ImageLoader.loadTypeIcon(item, holder.typeIcon);
        // Listeners are set again on every bind, so a recycled row always acts on the item it
        // currently shows.
        holder.itemView.setOnClickListener(v ->
                listener.openItem(holder.getAdapterPosition(), item.getSectionName(), items, 0, 0));
        holder.share.setOnClickListener(v -> listener.shareItem(item));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown instead of throwing.
        return items == null ? 0 : items.size();
    }

    /** A row of `item_topic_tag`; the RFU list shows its rows in it too. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final ImageView typeIcon;
        public final TextView headline;
        public final TextView date;
        public final View share;

        /**
         * The views are looked up once per row here rather than on every bind.
         */
        public ViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.tagThumbnail);
            typeIcon = view.findViewById(R.id.tagTypeIcon);
            headline = view.findViewById(R.id.tagHeadline);
            date = view.findViewById(R.id.tagDate);
            share = view.findViewById(R.id.tagShare);
        }
    }
}
