/*
 * Relays each ExoPlayer playback-state change as an Event on the shared TtsLiveData's playerState.
 */
package playback;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import events.Event;

/**
 * Passes the player's state changes on to the screens and the service as player-state events.
 */
public class PlayerEventRelay implements AnalyticsListener {

    @Override
    public void onPlaybackStateChanged(EventTime eventTime, int state) {
        // liveData is read at each call, so after MediaPlaybackController.clear() the states go to
        // the new instance.
        MediaPlaybackController.liveData.playerState.setValue(new Event<>(state));
    }
}
