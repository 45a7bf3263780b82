/*
 * Defines only the callback interface through which a tile's menu reports a comment, share or
 * bookmark choice for the tapped item.
 */
package com.ht.news.customViews;

import com.ht.news.dto.BaseItem;

/**
 * The item menu of a story, album or video tile (comment, share, bookmark). The screens of this
 * build hand its choices to their listener.
 */
public class ItemMenuPopupWindow {

    /**
     * The private constructor means no instances are made; only the nested interface is used.
     */
    private ItemMenuPopupWindow() {
    }

    public interface ItemMenuItemClickListener {
        void onCommentClick(BaseItem item);

        void onShareClick(BaseItem item);

        void onBookmarkClick(BaseItem item);
    }
}
