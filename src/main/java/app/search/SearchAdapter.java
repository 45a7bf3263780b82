/*
 * Shows search results in a RecyclerView and loads more pages as the user reaches the end. items
 * is filled from outside. Binding the last row builds the next page's URL through the host
 * SearchFragment and enqueues that request on its view model's repository. Tapping a row opens the
 * story detail screen with that single story. page and lastRequestedCount carry the paging state
 * between binds, so each list size triggers at most one request.
 */
package app.search;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import app.api.HomeScreenCallback;
import app.databinding.SectionBinding;
import app.util.AppConstants;
import app.util.ContextHolder;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.home.BlockItem;
import com.jalbenia.hindinews.pojo.home.SectionItem;
import com.jalbenia.hindinews.ui.search.SearchFragment;
import com.jalbenia.hindinews.ui.storydetail.fragment.StoryDetailActivity;

import java.util.ArrayList;

import javax.inject.Inject;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Expected to be the SearchFragment itself; when null, no further pages are requested.
     */
    public final SearchHost host;
    /**
     * Replaced from outside with the fragment's result list; getItemCount and binding read it
     * directly.
     */
    public ArrayList<SectionItem> items;
    public SearchItemListener listener;
    @Inject
    public ContextHolder tracker;
    /**
     * Last page requested; it starts at 1, so the first request made while scrolling is for page
     * 2.
     */
    public int page=1;
    /**
     * List size at the last page request; starting at -1 makes the first bind of the last row
     * always request. With 10 items, binding row 9 sets this to 10 and page to 2; rebinding row 9
     * does nothing until the list grows, say to 20, when binding row 19 requests page 3.
     */
    public int lastRequestedCount=-1;
    @Inject
    public SearchAdapter(SearchItemListener listener, SearchHost host) {
        this.listener = listener;
        this.host = host;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses one data-bound layout, and the binding is kept in the holder so
        // onBindViewHolder can set data without looking up views.
        SectionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.list_item_search, parent, false);
        return new SearchViewHolder(binding);
    }



    /**
     * Listeners
     */
    public interface SearchItemListener {
    }

    public interface SearchHost {
    }

    /**
     * View Holders
     */
    public class SearchViewHolder extends RecyclerView.ViewHolder {
        public SectionBinding binding;

        public SearchViewHolder(SectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding the last row (position >= size - 1) increments page and requests the next page,
        // once for each list size. The host must be a SearchFragment or the cast throws. The request
        // is made before the row itself is bound.
        if(host!=null && position >= getItemCount() - 1 && getItemCount() != lastRequestedCount) {
            lastRequestedCount = getItemCount();
            page++;
            SearchFragment fragment = (SearchFragment) host;
            String url = fragment.buildSearchUrl(fragment.query, fragment.config.getConfig().getSearch(), page, fragment.count);
            HomeScreenCallback repository = fragment.viewModel.repository;
            repository.repository.getSearchFeed(url).enqueue(repository);
        }
        // The item is fetched on every bind, and its placeholder is overwritten with a fixed text
        // size label each time.
        SectionItem sectionItem = items.get(position);
        SearchViewHolder searchViewHolder = (SearchViewHolder) holder;
        sectionItem.setPlace_holder(AppConstants.textSizeLabels[1]);
        searchViewHolder.binding.setSectionItem(sectionItem);
        searchViewHolder.binding.setClickHandler(tracker);
        searchViewHolder.itemView.setTag(position);
        // The click handler captures this bind's item, and a recycled holder gets a new handler on
        // its next bind.
        searchViewHolder.binding.getRoot().setOnClickListener(view -> {
            // The listener must be the SearchFragment, because it is cast below to start the
            // activity.
            if (listener != null && listener instanceof SearchItemListener) {
                // Copies the fields the detail screen needs into a BlockItem; the block name fills
                // both the block and section names, and the index is fixed at 0.
                BlockItem popularNews = new BlockItem();
                popularNews.setBlockName(sectionItem.getBlockName());
                popularNews.setSectionID(sectionItem.getSectionID());
                popularNews.setSectionName(sectionItem.getBlockName());
                popularNews.setWallpaperLarge(sectionItem.getWallpaperLarge());
                popularNews.setWebsiteURL(sectionItem.getWebsiteURL());
                popularNews.setItemId(String.valueOf(sectionItem.getItemId()));
                popularNews.setDetailFeedURL(sectionItem.getDetailFeedURL());
                popularNews.setPublishedDate(sectionItem.getPublishedDate());
                popularNews.setItemIndex(0);
                popularNews.setPlace_holder(sectionItem.getPlace_holder());
                popularNews.setMediumRes(sectionItem.getMediumRes());
                popularNews.setContentType(sectionItem.getContentType());
                SearchItemListener home = listener;
                View rootView = searchViewHolder.binding.getRoot();
                SearchFragment fragment = (SearchFragment) home;
                Intent intent = new Intent(fragment.getActivity(), StoryDetailActivity.class);
                ArrayList<BlockItem> storyList = new ArrayList<>();
                Log.d("child_id", popularNews.getItemId());
                storyList.add(popularNews);
                // The detail screen receives a one-element list, so both positions are 0 and it
                // can show only this story.
                intent.putExtra("storyList", storyList);
                intent.putExtra("TYPE", 9004);
                intent.putExtra("itemPosition", 0);
                intent.putExtra("parentPosition", 0);
                fragment.startActivity(intent);
            }
        });

    }
}
