/*
 * Sets every child's width while the layout params are checked, so the card width follows the
 * current item count.
 */
package com.jalbenia.hindinews.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list whose cards take most of the screen width, so the next card peeks in. A list
 * of one card gives it the whole width.
 */
public class RvLayoutManager extends LinearLayoutManager {
    public static final float CARD_WIDTH_RATIO = 0.85f;
    public final int screenWidth;

    public RvLayoutManager(Context context, int orientation, boolean reverseLayout, int screenWidth) {
        super(context, orientation, reverseLayout);
        this.screenWidth = screenWidth;
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        if (getOrientation() == HORIZONTAL && screenWidth > 0) {
            // With a screenWidth of 1080 and several items, each card is (int)(1080 × 0.85) = 918
            // wide; a single item gets 1080. Vertical lists and a non-positive screenWidth leave
            // widths alone.
            lp.width = getItemCount() > 1 ? (int) (screenWidth * CARD_WIDTH_RATIO) : screenWidth;
        }
        return super.checkLayoutParams(lp);
    }
}
