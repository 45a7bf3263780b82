/*
 * Holds process-wide static playback state that the audio-story service, player callbacks and
 * screens read and write directly. Because the fields are public and static, every reader sees the
 * last assignment. clear() drops the current article and swaps in a new TtsLiveData, so observers
 * attached to the old instance stop receiving events until they observe the new one.
 */
package playback;

import android.support.v4.media.MediaMetadataCompat;

import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.audio.AudioAttributes;

/**
 * Shared state of media playback: the article the audio-story service plays, the events between
 * screens and the service, the player's audio attributes and seek steps, and whether a video page
 * is showing (an audio story then keeps quiet).
 */
public final class MediaPlaybackController {

    public static MediaMetadataCompat metadata;
    public static TtsLiveData liveData = new TtsLiveData();
    public static AudioAttributes audioAttributes;
    public static DefaultControlDispatcher controlDispatcher;
    public static boolean videoPageActive;

    private MediaPlaybackController() {
    }

    public static void setVideoPageActive(boolean active) {
        videoPageActive = active;
    }

    /**
     * Forgets the article and starts fresh events for the next one.
     */
    public static void clear() {
        metadata = null;
        // Replacing the instance instead of resetting its values means stale events cannot reach
        // the next article; observers must re-observe liveData after this call.
        liveData = new TtsLiveData();
    }
}
