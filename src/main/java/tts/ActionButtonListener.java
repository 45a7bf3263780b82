/*
 * Toggles playback from the floating player's button by asking PlaybackRequestHandler for the
 * opposite of the player's current play-when-ready state.
 */
package tts;

import android.view.View;

import com.jalbenia.hindinews.service.TtsPlayerService;

/**
 * The floating player's play/pause button.
 */
public class ActionButtonListener implements View.OnClickListener {

    public final TtsPlayerService service;

    public ActionButtonListener(TtsPlayerService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        // Without a player, the tap does nothing.
        if (service.player != null) {
            new PlaybackRequestHandler(service).prepare(!service.player.getPlayWhenReady());
        }
    }
}
