/*
 * Handles the StoryPojo result of a video item's detail request made in
 * StoryDetailFragment.onActivityCreated. A non-zero response code shows a message: 504 as a
 * connection error, any other code as a loading error. Code 0 replaces fragment.blockItem with the
 * parsed item, copies its story text into the argument list entry at fragment.pos, sets its place
 * holder to the first text size label and rebinds the adapter with the other items.
 */
package app.story.detail;

import androidx.lifecycle.Observer;

import app.util.AppConstants;
import app.util.ImageLoader;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.home.BlockItem;
import com.jalbenia.hindinews.pojo.story.StoryPojo;

import java.util.ArrayList;

public class StoryDetailObserver implements Observer {
    public final StoryDetailFragment fragment;
    public final ArrayList items;


    @Override
    public void onChanged(Object o) {
        StoryPojo storyPojo = (StoryPojo) o;

        if (storyPojo.getResponceCode() != 0) {
            ImageLoader.showMessage(fragment.getActivity(), storyPojo.getResponceCode() == 504 ? fragment.getActivity().getResources().getString(R.string.network_conn_err_msg) : fragment.getActivity().getResources().getString(R.string.error_loading));
        } else {
            fragment.blockItem = storyPojo.getSectionContent().getSectionItems();
            // If the response parses to no item, the view is left as it was.
            if (fragment.blockItem != null) {
                ((BlockItem) items.get(fragment.pos)).setStoryText(fragment.blockItem.getStoryText());
                fragment.blockItem.setPlace_holder(AppConstants.textSizeLabels[0]);
                StoryDetailFragment fragment = this.fragment;
                fragment.storyDetailAdapter.setData(fragment.list, fragment.blockItem);
                fragment.storyDetailAdapter.notifyDataSetChanged();

            }
        }
    }

    public StoryDetailObserver(StoryDetailFragment fragment, ArrayList items) {
        this.fragment = fragment;
        this.items = items;
    }
}
