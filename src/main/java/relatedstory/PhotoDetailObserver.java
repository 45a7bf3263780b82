/*
 * Observes a photo gallery's detail, stores the photos on the view model's selected item and then
 * sets up the detail pager for that item.
 */
package relatedstory;

import androidx.lifecycle.Observer;

import com.jalbenia.hindinews.pojo.photo.PhotoDetailContentPojo;
import com.jalbenia.hindinews.ui.relatedstories.RelatedStoriesDetailActivity;

/**
 * The opened gallery's photos arrived: they go with the selected item, then the pager is built.
 */
public class PhotoDetailObserver implements Observer<PhotoDetailContentPojo> {

    public final RelatedStoriesDetailActivity activity;

    public PhotoDetailObserver(RelatedStoriesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(PhotoDetailContentPojo photos) {
        // The photos are stored before setupStoryPager runs so the pager is built with them.
        activity.viewModel.selectedItem.setPhotoDetailContentPojo(photos);
        RelatedStoriesDetailActivity.setupStoryPager(activity, activity.viewModel.selectedItem);
    }
}
