/*
 * Moves the floating player window with the finger. A down event records the window's position and
 * the finger's raw screen position. Each move then sets the window to that start plus the finger's
 * offset and applies the new params through the service's windowManager.
 */
package tts;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.jalbenia.hindinews.service.TtsPlayerService;

/**
 * Drags the floating player by its handle. The window is pinned to the right edge, so a move to
 * the left raises x.
 */
public class WidgetDragListener implements View.OnTouchListener {

    public final TtsPlayerService service;
    /**
     * These four values are taken on ACTION_DOWN; every move is measured from them rather than
     * from the previous move, so rounding errors do not add up.
     */
    private int startX;
    private int startY;
    private float touchX;
    private float touchY;

    public WidgetDragListener(TtsPlayerService service) {
        this.service = service;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = service.layoutParams.x;
                startY = service.layoutParams.y;
                touchX = event.getRawX();
                touchY = event.getRawY();
                // Consuming the down event is what makes the following move events arrive.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The horizontal offset is subtracted because x counts from the right edge: from x
                // 100 with the finger at 500, moving to 450 gives 100 - (450 - 500) = 150.
                service.layoutParams.x = startX - (int) (event.getRawX() - touchX);
                // y counts from the top, so it follows the finger directly.
                service.layoutParams.y = startY + (int) (event.getRawY() - touchY);
                if (service.widgetBinding != null) {
                    // The window moves only once the params are applied; without a widget there is
                    // nothing to move.
                    service.windowManager.updateViewLayout(service.widgetBinding.getRoot(), service.layoutParams);
                }
                return true;
            default:
                // Other events, such as lifting the finger, are not consumed.
                return false;
        }
    }
}
