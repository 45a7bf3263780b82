/*
 * Adapts media-session prepare and play requests to a PlaybackRequestHandler. Every advertised
 * request, whether plain, by media ID or by URI, ignores what it names and calls handler.prepare
 * with the playWhenReady flag. Search requests are not advertised and do nothing, and custom
 * commands are reported as not handled.
 */
package playback;

import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v4.media.session.PlaybackStateCompat;

import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;

import tts.PlaybackRequestHandler;

/**
 * The media session's playback preparer: every prepare or play request, whatever it names, plays
 * the one article the service holds.
 */
public class MediaSessionDescriptionAdapter implements MediaSessionConnector.PlaybackPreparer {

    public final PlaybackRequestHandler handler;

    public MediaSessionDescriptionAdapter(PlaybackRequestHandler handler) {
        this.handler = handler;
    }

    @Override
    public long getSupportedPrepareActions() {
        // Advertises prepare and play for plain, media-ID and URI requests; search is left out,
        // matching the empty onPrepareFromSearch.
        return PlaybackStateCompat.ACTION_PREPARE | PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID
                | PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID | PlaybackStateCompat.ACTION_PREPARE_FROM_URI
                | PlaybackStateCompat.ACTION_PLAY_FROM_URI;
    }

    @Override
    public void onPrepare(boolean playWhenReady) {
        handler.prepare(playWhenReady);
    }

    @Override
    public void onPrepareFromMediaId(String mediaId, boolean playWhenReady, Bundle extras) {
        // The media ID and extras are ignored; the article the handler holds is prepared.
        handler.prepare(playWhenReady);
    }

    @Override
    public void onPrepareFromSearch(String query, boolean playWhenReady, Bundle extras) {
    }

    @Override
    public void onPrepareFromUri(Uri uri, boolean playWhenReady, Bundle extras) {
        handler.prepare(playWhenReady);
    }

    @Override
    public boolean onCommand(Player player, ControlDispatcher controlDispatcher, String command, Bundle extras, ResultReceiver cb) {
        // Returning false tells the connector this preparer did not handle the command.
        return false;
    }
}
