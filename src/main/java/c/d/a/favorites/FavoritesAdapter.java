/*
 * Backs the favorites RecyclerView: row 0 is a header showing the story count, and each following
 * row shows one Story from the stories list. getItemCount, getItemViewType and onBindViewHolder
 * share a one-row offset, so adapter row n shows stories[n-1]. Each bound story row gets delete
 * and click listeners carrying the story and its list index. Those listeners read back the
 * adapter's stories and listener fields, so the listener must be the FavoriteFragment. The context
 * is captured in onCreateViewHolder and used when binding the header text.
 */
package c.d.a.favorites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CommentItemBinding;
import app.databinding.TitleBinding;
import app.util.AppConstants;

import app.story.model.Story;

import com.jalbenia.hindinews.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FavoritesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type for story rows; the header uses 0, so this must stay non-zero or story rows would
     * be built as headers.
     */
    public int contentViewType = 1;
    /**
     * Mutable list that FavoriteDeleteConsumer edits directly; whoever changes it must call
     * notifyDataSetChanged afterwards.
     */
    public List<Story> stories = new ArrayList<>();
    /**
     * Cast to FavoriteFragment by the row click listeners.
     */
    public FavoriteActionListener listener;
    /**
     * Null until the first onCreateViewHolder call, which always precedes binding.
     */
    public Context context;

    /**
     * Has no methods; it only types the listener handed to the constructor.
     */
    public interface FavoriteActionListener {
    }

    @Inject
    public FavoritesAdapter(FavoriteActionListener listener) {
        this.listener = listener;
    }

    // The header row is only shown when there is at least one story
    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so the header disappears too; e.g. 3 stories give 4 rows.
        if (stories.isEmpty()) return 0;
        return stories.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other row uses contentViewType.
        return position == 0 ? 0 : contentViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                                                  int viewType) {
        RecyclerView.ViewHolder viewHolder;
        final LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // Kept for the header string lookup in onBindViewHolder.
        context =  viewGroup.getContext();

        if (viewType == 0) {
            // The casts depend on favorites_header_layout generating TitleBinding and
            // favorite_item_layout generating CommentItemBinding.
            TitleBinding headerBinding = (TitleBinding) DataBindingUtil.inflate(layoutInflater, R.layout.favorites_header_layout, viewGroup, false);
            viewHolder = new FavoritesAdapter.HeaderViewHolder(headerBinding);
        } else {
            CommentItemBinding itemBinding = (CommentItemBinding) DataBindingUtil.inflate(layoutInflater, R.layout.favorite_item_layout, viewGroup, false);
            viewHolder = new FavoritesAdapter.ItemViewHolder(itemBinding);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
                                 int i) {
        if (viewHolder instanceof FavoritesAdapter.HeaderViewHolder) {
            FavoritesAdapter.HeaderViewHolder holder = (FavoritesAdapter.HeaderViewHolder) viewHolder;
            // Singular string for exactly one story, plural otherwise; e.g. 5 stories give "5 "
            // followed by text_articles.
            holder.binding.title.setText(stories.size() == 1 ? stories.size() + " " +  context.getResources().getString(R.string.text_article): stories.size() + " " +   context.getResources().getString(R.string.text_articles));
        } else if (viewHolder instanceof FavoritesAdapter.ItemViewHolder) {
            FavoritesAdapter.ItemViewHolder holder = (FavoritesAdapter.ItemViewHolder) viewHolder;
            // Row 0 is the header, so stories are offset by one
            int position = i - 1;
            Story story = stories.get(position);

            holder.binding.setItem(story);

            // A case-insensitive type match picks the badge: sectionTypes[2] gets the slideshow
            // icon, [1] and [3] the video icon, others none.
            if (story.contentType.equalsIgnoreCase(AppConstants.sectionTypes[2])) {
                holder.binding.typeLogo.setBackgroundResource(R.drawable.icn_photo_slideshow);
            } else if (story.contentType.equalsIgnoreCase(AppConstants.sectionTypes[1])
                || story.contentType.equalsIgnoreCase(AppConstants.sectionTypes[3])) {
                holder.binding.typeLogo.setBackgroundResource(R.drawable.icn_video_play);
            } else {
                // Resource 0 clears a badge left over from a recycled row.
                holder.binding.typeLogo.setBackgroundResource(0);
            }
            // Listeners are rebuilt on each bind so position and story match the current data; the
            // position passed is the story index, not the adapter row.
            holder.binding.deleteButton.setOnClickListener(new FavoriteDeleteClickListener(this, position, story));
            holder.binding.getRoot().setOnClickListener(new FavoriteItemClickListener(this, position, story));
        }
    }

    /**
     * Holds the header binding so onBindViewHolder can set its title.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TitleBinding binding;

        public HeaderViewHolder(TitleBinding headerBinding) {
            super(headerBinding.getRoot());
            binding = headerBinding;
        }
    }
    /**
     * Holds a story row's binding, which gives access to typeLogo, deleteButton and the root view.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public CommentItemBinding binding;

        public ItemViewHolder(CommentItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }
}
