/*
 * Observes a fetched video detail and copies only its video script onto the already selected item.
 * Unlike StoryDetailObserver, it leaves storyList untouched.
 */
package relatedstory;

import androidx.lifecycle.Observer;

import com.jalbenia.hindinews.pojo.home.BlockItem;
import com.jalbenia.hindinews.pojo.story.StoryPojo;
import com.jalbenia.hindinews.ui.relatedstories.RelatedStoriesDetailActivity;

/**
 * The opened video's detail arrived: its player script goes into the selected item, then the
 * pager is built.
 */
public class VideoDetailObserver implements Observer<StoryPojo> {

    public final RelatedStoriesDetailActivity activity;

    public VideoDetailObserver(RelatedStoriesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(StoryPojo storyPojo) {
        BlockItem selected = activity.viewModel.selectedItem;
        if (storyPojo.getSectionContent() != null && storyPojo.getSectionContent().getSectionItems() != null) {
            selected.setVideoScript(storyPojo.getSectionContent().getSectionItems().getVideoScript());
        }
        // The pager is set up even when the detail carries no items, using the item as it was.
        RelatedStoriesDetailActivity.setupStoryPager(activity, selected);
    }
}
