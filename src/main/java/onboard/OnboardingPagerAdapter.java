/*
 * Pager adapter whose page count is activity.pageCount. Position 0 uses the category layout and
 * every later position uses the closing layout. The category page holds an inner RecyclerView
 * driven by CategoryAdapter, which reads and toggles items in activity.categories directly. After
 * each tap it redraws that row and publishes the whole list through CategoryObservable.
 */
package onboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import category.CategoryItem;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.ui.onboarding.OnboardingActivity;

import observer.CategoryObservable;

/**
 * The onboarding pages: first the categories, each ticked while kept (a tap drops or keeps it and
 * tells the screen through CategoryObservable), then the closing page.
 */
public class OnboardingPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final OnboardingActivity activity;

    public OnboardingPagerAdapter(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type, so onCreateViewHolder can inflate it directly.
        // With pageCount 3, positions 1 and 2 would both be closing pages.
        return position == 0 ? R.layout.onboarding_page_categories : R.layout.onboarding_page_done;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View page = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // Only the category page gets the inner list.
        if (viewType == R.layout.onboarding_page_categories) {
            RecyclerView list = page.findViewById(R.id.categoryRecycler);
            list.setAdapter(new CategoryAdapter());
        }
        // ViewHolder is abstract, so an empty anonymous subclass is enough to wrap the page.
        return new RecyclerView.ViewHolder(page) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return activity.pageCount;
    }

    class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_sub_section, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Rows index activity.categories directly, so that list must be set before this
            // adapter is shown.
            CategoryItem item = activity.categories.get(position);
            ((TextView) holder.itemView.findViewById(R.id.sectionName)).setText(item.name);
            // isSelected drives both the row's selected state and its icon: ic_city_selected when
            // the category is kept, ic_add_red when it is dropped.
            holder.itemView.setSelected(item.isSelected);
            ((ImageView) holder.itemView.findViewById(R.id.checkIcon))
                    .setImageResource(item.isSelected ? R.drawable.ic_city_selected : R.drawable.ic_add_red);
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time rather than captured at bind time, so it
                // stays correct after rows change.
                CategoryItem clicked = activity.categories.get(holder.getAdapterPosition());
                // The item is toggled in place inside the shared list, so the activity sees the
                // change without any copying.
                clicked.isSelected = !clicked.isSelected;
                activity.selectedCategory = clicked;
                // Only the tapped row is redrawn, which updates its selected state and icon.
                notifyItemChanged(holder.getAdapterPosition());
                // The whole list is sent, not just the item that changed.
                CategoryObservable.instance.publish(activity.categories);
            });
        }

        @Override
        public int getItemCount() {
            return activity.categories.size();
        }
    }
}
