/*
 * Binds news brief items to inflated card layouts in a recycler view and, when a card is tapped,
 * starts the activity that buildStoryIntent builds for its item. Only the items list and the click
 * listener are kept; the context, pager and recycler view passed in are not stored.
 */
package app.home.newsbrief;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.databinding.DataBindingUtil;

import app.databinding.SwipeCardBaseBinding;
import app.util.CommonMethods;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.home.BlockItem;

import java.util.ArrayList;

public class NewsBriefAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<BlockItem> items;
    public ItemClickListener listener;

    public NewsBriefAdapter(Context context, ArrayList<BlockItem> items,
                            ViewPager viewPager, RecyclerView recyclerView, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final NewsBriefViewHolder viewHolder = (NewsBriefViewHolder) holder;
        final BlockItem item = this.items.get(position);
        // The placeholder is cleared on every item before it is bound.
        item.setPlace_holder(null);

        // A new click listener is set on each bind and captures this position's item, so a
        // recycled card opens its current item.
        viewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ItemClickListener clickListener = NewsBriefAdapter.this.listener;
                if (clickListener != null && clickListener instanceof ItemClickListener) {
                    View root = viewHolder.binding.getRoot();
                    BlockItem clickedItem = item;
                    // The listener must be a BriefClickBridge, since any other ItemClickListener
                    // would throw ClassCastException here. The bridge leads to the brief fragment,
                    // which builds and starts the intent for the clicked item.
                    BriefClickBridge bridge = (BriefClickBridge) clickListener;
                    Intent intent = ((CommonMethods) null).buildStoryIntent(bridge.listener.fragment.getActivity(), 9002, clickedItem, 4);
                    bridge.listener.fragment.startActivity(intent);
                }
            }
        });
        viewHolder.binding.setItem(item);
        viewHolder.binding.setTotalCount(this.items.size());
        // The button shows only on the first card, at position 0.
        viewHolder.binding.button.setVisibility(position < 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SwipeCardBaseBinding binding = (SwipeCardBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fragment_newsbrief_item, parent, false);
        return new NewsBriefAdapter.NewsBriefViewHolder(binding);
    }

    public class NewsBriefViewHolder extends RecyclerView.ViewHolder {
        public SwipeCardBaseBinding binding;

        public NewsBriefViewHolder(SwipeCardBaseBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    /**
     * Marker type with no methods; clicks reach the fragment by casting the listener to the
     * bridge.
     */
    public interface ItemClickListener {
    }
}
