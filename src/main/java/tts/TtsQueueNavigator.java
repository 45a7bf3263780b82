/*
 * Lets the media session show ExoPlayer's timeline as a queue. Every window gets the same
 * description, taken from the metadata held by MediaPlaybackController.
 */
package tts;

import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator;

import playback.MediaPlaybackController;

/**
 * The session's queue: the one article playing, described by its metadata.
 */
public class TtsQueueNavigator extends TimelineQueueNavigator {

    public TtsQueueNavigator(MediaSessionCompat mediaSession) {
        super(mediaSession);
    }

    @Override
    public MediaDescriptionCompat getMediaDescription(Player player, int windowIndex) {
        // Before any metadata is set, an empty description is returned instead of null.
        return MediaPlaybackController.metadata == null ? new MediaDescriptionCompat.Builder().build()
                : MediaPlaybackController.metadata.getDescription();
    }
}
