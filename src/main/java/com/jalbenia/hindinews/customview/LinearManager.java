/*
 * Fades each visible child of a RecyclerView by how far its horizontal centre lies from the centre
 * of the list's width. A child centred in the list is fully opaque, and one centred at or beyond
 * an edge is fully transparent. The fade is recomputed after every layout pass and before each
 * vertical scroll step is applied.
 */
package com.jalbenia.hindinews.customview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearManager extends LinearLayoutManager {
    public LinearManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void updateChildAlpha() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            float childStartPos = getDecoratedRight(child);
            float childEndPos = getDecoratedLeft(child);
            // Halfway point between the child's left and right edges; for left 100 and right 300
            // it is 200.
            float midPoint = (childStartPos - childEndPos) / 2.0f + childEndPos;

            // The distance is never negative, whichever side of getWidth() / 2 the midpoint falls on.
            float deviation = Math.abs(getWidth() / 2 - midPoint);
            // Alpha falls linearly with distance from the centre and is clamped at zero. With a
            // width of 400 the half-width is 200, so a midpoint of 200 gives 1, 100 gives 0.5, and
            // 0 or less gives 0.
            child.setAlpha(Math.max(0.0f, 1.0f - deviation / (getWidth() / 2.0f)));
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Alpha is computed from positions as they stand before super.scrollVerticallyBy runs.
        updateChildAlpha();
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Runs after super so the fade uses the positions this layout pass has just produced.
        updateChildAlpha();
    }
}
