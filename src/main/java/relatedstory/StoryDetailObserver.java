package relatedstory;

import androidx.lifecycle.Observer;

import com.jalbenia.hindinews.pojo.home.BlockItem;
import com.jalbenia.hindinews.pojo.story.StoryPojo;
import com.jalbenia.hindinews.ui.relatedstories.RelatedStoriesDetailActivity;

/**
 * The opened story's detail arrived: its text goes into the selected item, then the pager is
 * built.
 */
public class StoryDetailObserver implements Observer<StoryPojo> {

    public final RelatedStoriesDetailActivity activity;

    public StoryDetailObserver(RelatedStoriesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(StoryPojo storyPojo) {
        BlockItem selected = activity.viewModel.selectedItem;
        if (storyPojo.getSectionContent() != null && storyPojo.getSectionContent().getSectionItems() != null) {
            BlockItem detail = storyPojo.getSectionContent().getSectionItems();
            selected.setStoryText(detail.getStoryText());
            if (detail.getLongHeadline() != null) {
                selected.setLongHeadline(detail.getLongHeadline());
            }
        }
        RelatedStoriesDetailActivity.setupStoryPager(activity, selected);
    }
}
