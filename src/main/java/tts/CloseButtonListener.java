/*
 * Connects the floating player's close button to TtsPlayerService.stopPlayback, which does the
 * stopping; the tapped view is not used.
 */
package tts;

import android.view.View;

import com.jalbenia.hindinews.service.TtsPlayerService;

/**
 * The floating player's close button: stops playback and the service.
 */
public class CloseButtonListener implements View.OnClickListener {

    public final TtsPlayerService service;

    public CloseButtonListener(TtsPlayerService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        service.stopPlayback();
    }
}
