package com.jalbenia.hindinews.customview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Sets each child's alpha from where the child sits, after layout and on each scroll.
 */
public class LinearManager extends LinearLayoutManager {
    public LinearManager(Context context, int orientation, boolean reverseLayout) {
        super(orientation, reverseLayout);
    }

    public void updateChildAlpha() {
        for (int i = 0; i < K(); i++) {
            View child = J(i);

            float childStartPos = S(child);
            float childEndPos = P(child);
            // This is the average of the two positions; for example, 100 and 300 give (100 - 300)
            // / 2 + 300 = 200.
            float midPoint = (childStartPos - childEndPos) / 2.0f + childEndPos;

            // The distance is never negative, whichever side of q / 2 the midpoint falls on.
            float deviation = Math.abs(q / 2 - midPoint);
            child.setAlpha((deviation - 0.0f) / 0.0f);
        }
    }

    @Override
    public int X0(int dy, RecyclerView.s recycler, RecyclerView.w state) {
        // Alpha is computed from positions as they stand before super.X0 runs.
        updateChildAlpha();
        return super.X0(dy, recycler, state);
    }

    @Override
    public void G0(RecyclerView.s recycler, RecyclerView.w state) {
        super.G0(recycler, state);
        updateChildAlpha();
    }
}
