/*
 * Observes a Boolean that says whether the floating player should show.
 */
package tts;

import android.view.View;

import androidx.lifecycle.Observer;

import com.jalbenia.hindinews.service.TtsPlayerService;

/**
 * Shows or hides the floating player (a screen that shows its own player hides it).
 */
public class WidgetStateObserver implements Observer<Boolean> {

    public final TtsPlayerService service;

    public WidgetStateObserver(TtsPlayerService service) {
        this.service = service;
    }

    @Override
    public void onChanged(Boolean visible) {
        // Before the widget exists, there is nothing to show or hide.
        if (service.widgetBinding != null) {
            // Only TRUE shows it; false and null both hide it, and the hidden view takes no space.
            service.widgetBinding.getRoot().setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
        }
    }
}
