package helpers;

import com.jalbenia.hindinews.pojo.home.BlockItem;

import java.util.ArrayList;

/**
 * What a screen passes when it opens story detail: the stories to page through and how they are
 * opened. Built through {@link Builder}; read by StringUtils.openStory.
 */
public class StoryParams {

    public final ArrayList<BlockItem> storyList;
    /** The detail screen's TYPE, also the request code it is started with. */
    public final int requestCode;
    public final boolean photoGallery;
    public final String contentType;
    public final String topicTagName;
    public final int itemPosition;

    public StoryParams(Builder builder) {
        this.storyList = builder.storyList;
        this.requestCode = builder.requestCode;
        this.photoGallery = builder.photoGallery;
        this.contentType = builder.contentType;
        this.topicTagName = builder.topicTagName;
        this.itemPosition = builder.itemPosition;
    }

    public static class Builder {
        public final ArrayList<BlockItem> storyList;
        public int requestCode;
        public boolean photoGallery;
        public String contentType;
        public String topicTagName;
        public int itemPosition;

        public Builder(ArrayList<BlockItem> storyList) {
            this.storyList = storyList;
        }
    }
}
