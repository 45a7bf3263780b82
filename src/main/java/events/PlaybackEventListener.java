/*
 * Turns each observed Boolean into the TTS service's play-when-ready setting: true plays, and
 * false or null pauses.
 */
package events;

import androidx.lifecycle.Observer;

import com.jalbenia.hindinews.service.TtsPlayerService;

/**
 * Play (true) or pause (false) requests from the story screens.
 */
public class PlaybackEventListener implements Observer<Boolean> {

    public final TtsPlayerService service;

    public PlaybackEventListener(TtsPlayerService service) {
        this.service = service;
    }

    @Override
    public void onChanged(Boolean play) {
        // A request that arrives while the service has no player is ignored.
        if (service.player != null) {
            service.player.setPlayWhenReady(Boolean.TRUE.equals(play));
        }
    }
}
