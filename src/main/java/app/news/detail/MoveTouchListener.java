package app.news.detail;

import android.view.MotionEvent;
import android.view.View;

public class MoveTouchListener implements View.OnTouchListener {

    /**
     * The adapter argument is not kept, so the listener holds no state.
     */
    public MoveTouchListener(StoryDetailAdapter adapter) {}

    // Consumes only move events; other touches reach the view.
    @Override public boolean onTouch(View v, MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }
}
