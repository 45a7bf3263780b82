/*
 * Touch listener that consumes move events, so the view's own touch handling never sees drags; all
 * other actions pass through.
 */
package app.ui.photodetail;

import android.view.MotionEvent;
import android.view.View;

import com.jalbenia.hindinews.ui.storydetail.WebViewActivity;

public class WebViewTouchListener implements View.OnTouchListener {
    public WebViewTouchListener(final WebViewActivity activity) {
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        } else {
            return false;
        }
    }
}
