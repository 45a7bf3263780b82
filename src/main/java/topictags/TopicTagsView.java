/*
 * Implemented by the screen that hosts a topic-tag list; TopicTagsAdapter calls it when a row or
 * its share icon is tapped.
 */
package topictags;

import com.jalbenia.hindinews.pojo.home.BlockItem;

import java.util.ArrayList;

/**
 * What a row of the topic-tag list asks its screen to do.
 */
public interface TopicTagsView {

    /**
     * The adapter passes the tapped position with the full item list and 0 for both counts.
     */
    void openItem(int position, String sectionName, ArrayList items, int blockType, int subSectionLength);

    void shareItem(BlockItem blockItem);
}
