/*
 * Merges one fetched story detail into the story list that the exp2 activity's view model shares
 * with its pager. Every item whose id equals the detail's id takes the detail's text, and the
 * adapter redraws that position. Items are changed in place, so the pager shows the text without
 * its list being replaced.
 */
package viewmodel;

import androidx.lifecycle.Observer;

import com.jalbenia.hindinews.pojo.home.BlockItem;
import com.jalbenia.hindinews.pojo.story.StoryPojo;
import com.jalbenia.hindinews.ui.storydetail.exp2.Exp2StoryDetailActivity;

import java.util.ArrayList;

/**
 * A story detail for the exp2 pager arrived: its text goes into the pager's item of the same id,
 * and that page is redrawn.
 */
public class StoryDetailObserver implements Observer<StoryPojo> {

    public final Exp2StoryDetailActivity activity;

    public StoryDetailObserver(Exp2StoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(StoryPojo storyPojo) {
        // A response without section content, or without its item, carries nothing to merge.
        if (storyPojo.getSectionContent() == null || storyPojo.getSectionContent().getSectionItems() == null) {
            return;
        }
        BlockItem detail = storyPojo.getSectionContent().getSectionItems();
        ArrayList<BlockItem> stories = activity.storyDetailViewModel.storyList;
        for (int i = 0; stories != null && i < stories.size(); i++) {
            BlockItem item = stories.get(i);
            // Items without an id never match. The loop doesn't stop at the first hit, so every
            // item holding the same id is updated and redrawn.
            if (item != null && item.getItemId() != null && item.getItemId().equals(detail.getItemId())) {
                item.setStoryText(detail.getStoryText());
                if (activity.binding.viewPager.getAdapter() != null) {
                    activity.binding.viewPager.getAdapter().notifyItemChanged(i);
                }
            }
        }
    }
}
