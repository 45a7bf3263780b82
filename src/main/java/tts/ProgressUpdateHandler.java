/*
 * Receives position updates from a PlayerControlView and writes them into the positionText of the
 * floating player.
 */
package tts;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.util.Util;
import com.jalbenia.hindinews.service.TtsPlayerService;

/**
 * Shows "position / duration" of the article in the floating player as playback moves.
 */
public class ProgressUpdateHandler implements PlayerControlView.ProgressUpdateListener {

    public final TtsPlayerService service;

    public ProgressUpdateHandler(TtsPlayerService service) {
        this.service = service;
    }

    @Override
    public void onProgressUpdate(long position, long bufferedPosition) {
        // Updates that arrive before the layout or player exist, or after they are gone, are
        // ignored.
        if (service.playerLayout == null || service.player == null) {
            return;
        }
        // ExoPlayer reports an unknown duration as a negative value (C.TIME_UNSET). It is clamped
        // to 0, so the text reads "0:42 / 0:00" until the duration is known.
        long duration = Math.max(0, service.player.getDuration());
        // Both halves share timeBuilder and formatter; each call clears the builder, and the two
        // strings are built one after the other.
        service.playerLayout.positionText.setText(Util.getStringForTime(service.timeBuilder, service.formatter, position)
                + " / " + Util.getStringForTime(service.timeBuilder, service.formatter, duration));
    }
}
