/*
 * Groups the MutableLiveData channels one audio-story session uses. Each field starts with no
 * value. Since the fields are final, a fresh set of channels comes only from a new instance, which
 * MediaPlaybackController.clear() creates.
 */
package playback;

import android.support.v4.media.MediaMetadataCompat;

import androidx.lifecycle.MutableLiveData;

import events.Event;

/**
 * What the story screens and the audio-story service tell each other, each as one-shot events:
 * the article to play, play/pause requests, the player's state, the kind of media, and the
 * floating widget's state.
 */
public class TtsLiveData {

    public final MutableLiveData<Event<MediaMetadataCompat>> metadata = new MutableLiveData<>();
    public final MutableLiveData<Event<Boolean>> playbackEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<Integer>> playerState = new MutableLiveData<>();
    public final MutableLiveData<Event<Boolean>> mediaType = new MutableLiveData<>();
    public final MutableLiveData<Event<Boolean>> widgetState = new MutableLiveData<>();
}
