/*
 * Starts or pauses the service's text-to-speech player on request.
 */
package tts;

import com.google.android.exoplayer2.Player;
import com.jalbenia.hindinews.service.TtsPlayerService;

/**
 * Prepare and play requests of the media session: (re)loads the article when the player is idle,
 * then plays or holds it.
 */
public class PlaybackRequestHandler {

    public final TtsPlayerService service;

    public PlaybackRequestHandler(TtsPlayerService service) {
        this.service = service;
    }

    public void prepare(boolean playWhenReady) {
        // With no player, the request is dropped.
        if (service.player == null) {
            return;
        }
        // An idle or finished player has nothing loaded to play, so the article is prepared again
        // first; a ready or buffering player keeps its position.
        if (service.player.getPlaybackState() == Player.STATE_IDLE || service.player.getPlaybackState() == Player.STATE_ENDED) {
            service.preparePlayback();
        }
        // Set after any preparing, so true plays as soon as the media is ready and false holds it.
        service.player.setPlayWhenReady(playWhenReady);
    }
}
