/*
 * An immutable set of story-opening values filled from a mutable Builder. Set the Builder's public
 * fields, then pass it to the constructor, which copies each one. The story list is shared, not
 * copied, so later changes to it show through.
 */
package helpers;

import com.jalbenia.hindinews.pojo.home.BlockItem;

import java.util.ArrayList;

/**
 * What a list screen passes to the story screen (see StringUtils.openStory).
 */
public class StoryParams {

    public final ArrayList<BlockItem> storyList;
    public final int requestCode;
    public final boolean photoGallery;
    public final String contentType;
    public final String topicTagName;

    public StoryParams(Builder builder) {
        storyList = builder.storyList;
        requestCode = builder.requestCode;
        photoGallery = builder.photoGallery;
        contentType = builder.contentType;
        topicTagName = builder.topicTagName;
    }

    public static class Builder {
        public final ArrayList<BlockItem> storyList;
        public int requestCode;
        public boolean photoGallery;
        public String contentType;
        public String topicTagName;

        public Builder(ArrayList<BlockItem> storyList) {
            this.storyList = storyList;
        }
    }
}
