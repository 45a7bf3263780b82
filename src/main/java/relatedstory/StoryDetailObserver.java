/*
 * Observes a fetched story detail. When it carries section items, that item replaces the entry in
 * storyList at itemPosition and becomes the selected item. The pager is then set up. Without
 * items, the pager is set up with the previous selection.
 */
package relatedstory;

import androidx.lifecycle.Observer;

import com.jalbenia.hindinews.pojo.home.BlockItem;
import com.jalbenia.hindinews.pojo.story.StoryPojo;
import com.jalbenia.hindinews.ui.relatedstories.RelatedStoriesDetailActivity;

/**
 * The opened story's detail arrived: it replaces the selected item in the list, then the pager is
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
            // The fetched story takes the selected item's place, as the story page takes it
            BlockItem detail = storyPojo.getSectionContent().getSectionItems();
            // The list's placeholder value is copied onto the fetched item before that item
            // replaces the entry.
            detail.setPlace_holder(selected.getPlace_holder());
            // itemPosition must be a valid index into storyList; set throws otherwise.
            activity.viewModel.storyList.set(activity.viewModel.itemPosition, detail);
            selected = activity.viewModel.selectedItem = detail;
        }
        RelatedStoriesDetailActivity.setupStoryPager(activity, selected);
    }
}
