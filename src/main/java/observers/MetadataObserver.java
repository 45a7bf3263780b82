/*
 * Reacts to new media metadata for the text-to-speech service. It first stores the metadata in the
 * static MediaPlaybackController.metadata, then the service refreshes its session activity and
 * prepares playback. Finally the player is told to start and the notification is redrawn.
 */
package observers;

import android.support.v4.media.MediaMetadataCompat;

import androidx.lifecycle.Observer;

import com.jalbenia.hindinews.service.TtsPlayerService;

import playback.MediaPlaybackController;

/**
 * A new article to play: it becomes the service's article, the session tap opens it, and playback
 * starts over with it.
 */
public class MetadataObserver implements Observer<MediaMetadataCompat> {

    public final TtsPlayerService service;

    public MetadataObserver(TtsPlayerService service) {
        this.service = service;
    }

    @Override
    public void onChanged(MediaMetadataCompat metadata) {
        MediaPlaybackController.metadata = metadata;
        service.updateSessionActivity();
        service.preparePlayback();
        // player and playerViewController may still be null, so each is checked before use.
        if (service.player != null) {
            service.player.setPlayWhenReady(true);
        }
        if (service.playerViewController != null) {
            service.playerViewController.notificationManager.invalidate();
        }
    }
}
