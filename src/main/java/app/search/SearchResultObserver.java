/*
 * Applies a search response to the fragment: it hides the progress bar, shows the error message
 * when the response code is nonzero, and otherwise appends the new results and tells the adapter
 * about them.
 */
package app.search;

import android.view.View;

import androidx.lifecycle.Observer;

import app.util.ImageLoader;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.home.HomePojo;
import com.jalbenia.hindinews.ui.search.SearchFragment;

import java.util.ArrayList;

public class SearchResultObserver implements Observer {
    public final SearchFragment fragment;

    public SearchResultObserver(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        HomePojo pojo = (HomePojo) o;
        fragment.binding.progressBar.setVisibility(View.GONE);
        // Only a zero response code with at least one item updates the list; an empty result
        // leaves the count label and the list unchanged.
        if (pojo.getResponceCode() != 0)
            ImageLoader.showMessage(fragment.getActivity(), pojo.getErrorMessage());
        else if (pojo.getContent().getSectionItems().size() > 0) {
            fragment.binding.textView.setVisibility(View.VISIBLE);
            fragment.sectionItems.addAll(new ArrayList<>(pojo.getContent().getSectionItems()));
            fragment.binding.textView.setText(fragment.sectionItems.size() + " " + fragment.getResources().getString(R.string.search_items_found));
            {
                // The adapter shares the fragment's list, so the insert range is measured on the
                // combined size: with 10 shown and 5 received, the size is 15 and items 10 to 14
                // are announced.
                fragment.adapter.items = fragment.sectionItems;
                final int count = pojo.getContent().getSectionItems().size();
                final int position = fragment.adapter.getItemCount() - count;
                fragment.adapter.notifyItemRangeInserted(position, count);
            }

        }
    }
}
