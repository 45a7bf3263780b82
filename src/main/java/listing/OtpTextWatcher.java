/*
 * Adapter for related-news rows that reuses the topic-tag row layout and its ViewHolder. items and
 * listener are public fields set by the owner; onBindViewHolder fills the headline, date and
 * thumbnail, hides the type icon, and wires both click targets.
 */
package listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonMethods;
import app.util.ImageLoader;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.relatednews.RelatedNewsPOJO;

import topictags.TopicTagsAdapter.ViewHolder;

import java.util.ArrayList;

/**
 * Rows of the RFU / similar-stories list: image, title and date. A tap opens the story by its id
 * through the config's generic detail feed (TYPE 9002); the share icon goes to the listener.
 */
public class OtpTextWatcher extends RecyclerView.Adapter<ViewHolder> {

    public ArrayList<RelatedNewsPOJO> items = new ArrayList<>();
    public ShareListener listener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RelatedNewsPOJO news = items.get(position);
        holder.headline.setText(news.getTitle());
        holder.date.setText(news.getPublishDate());
        // Only the first image in the list is used; a null or empty list loads null into the
        // thumbnail.
        String image = news.getRelatedNewsImage() != null && !news.getRelatedNewsImage().isEmpty()
                ? news.getRelatedNewsImage().get(0).getImageUrl() : null;
        ImageLoader.loadImage(holder.thumbnail, image, null);
        holder.typeIcon.setVisibility(View.GONE);
        // Opens with code 9002 and position 0, and a story without a type is opened as "story".
        holder.itemView.setOnClickListener(v -> CommonMethods.openStoryDetail(v.getContext(), 9002,
                news.getType() != null ? news.getType() : "story", news.getTitle(), news.getNid(), 0, false));
        // listener is read when the tap happens, so it must be set by then or the tap throws
        // NullPointerException.
        holder.share.setOnClickListener(v -> listener.shareArticle(news));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
