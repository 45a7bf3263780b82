/*
 * Receives the photo detail response observed in StoryDetailFragment.onActivityCreated. A non-zero
 * response code shows the response's own error message. Code 0 attaches the content to both
 * fragment.blockItem and the argument list entry at fragment.pos, then rebinds the adapter with
 * the other items.
 */
package app.story.detail;

import androidx.lifecycle.Observer;

import app.util.ImageLoader;

import com.jalbenia.hindinews.pojo.home.BlockItem;
import com.jalbenia.hindinews.pojo.photo.PhotoDetailContentPojo;

import java.util.ArrayList;

public class PhotoDetailObserver implements Observer {
    public final StoryDetailFragment fragment;
    public final ArrayList items;


    @Override
    public void onChanged(Object o) {
        PhotoDetailContentPojo photoDetailContentPojo = (PhotoDetailContentPojo) o;

        if (photoDetailContentPojo.getResponceCode() != 0) {
            ImageLoader.showMessage(fragment.getActivity(), photoDetailContentPojo.getErrorMessage());
        } else {

            // Nothing is updated while the fragment has no current item.
            if (fragment.blockItem != null) {
                fragment.blockItem.setPhotoDetailContentPojo(photoDetailContentPojo);
                ((BlockItem) items.get(fragment.pos)).setPhotoDetailContentPojo(photoDetailContentPojo);
                StoryDetailFragment fragment = this.fragment;
                fragment.storyDetailAdapter.setData(fragment.list, fragment.blockItem);
                fragment.storyDetailAdapter.notifyDataSetChanged();
            }
        }
    }

    public PhotoDetailObserver(StoryDetailFragment fragment, ArrayList items) {
        this.fragment = fragment;
        this.items = items;
    }
}
