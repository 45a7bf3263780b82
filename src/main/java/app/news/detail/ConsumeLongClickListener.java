/*
 * Long-click listener that consumes every long press by returning true; the adapter argument is
 * not kept.
 */
package app.news.detail;

import android.view.View;

public class ConsumeLongClickListener implements View.OnLongClickListener {
    public ConsumeLongClickListener(final StoryDetailAdapter adapter) {
    }

    @Override
    public boolean onLongClick(final View v) {
        return true;
    }
}
