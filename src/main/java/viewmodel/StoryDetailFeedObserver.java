/*
 * Receives a batch of stories from live data and appends it to the story list that the exp2
 * activity's view model shares with its pager. It then tells the pager's adapter exactly which
 * positions were added.
 */
package viewmodel;

import androidx.lifecycle.Observer;

import com.jalbenia.hindinews.pojo.home.BlockItem;
import com.jalbenia.hindinews.ui.storydetail.exp2.Exp2StoryDetailActivity;

import java.util.ArrayList;

/**
 * More stories for the exp2 pager arrived: they are appended after the ones it holds.
 */
public class StoryDetailFeedObserver implements Observer<ArrayList<BlockItem>> {

    public final Exp2StoryDetailActivity activity;

    public StoryDetailFeedObserver(Exp2StoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ArrayList<BlockItem> stories) {
        ArrayList<BlockItem> storyList = activity.storyDetailViewModel.storyList;
        // A null or empty batch, or a list not set up yet, leaves both the list and the pager
        // untouched.
        if (stories == null || stories.isEmpty() || storyList == null) {
            return;
        }
        // Read before addAll: with 10 stories held and 3 arriving, the adapter hears of positions
        // 10 to 12.
        int start = storyList.size();
        storyList.addAll(stories);
        if (activity.binding.viewPager.getAdapter() != null) {
            activity.binding.viewPager.getAdapter().notifyItemRangeInserted(start, stories.size());
        }
    }
}
