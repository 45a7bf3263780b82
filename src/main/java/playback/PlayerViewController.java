/*
 * Builds and configures a PlayerNotificationManager for the audio-story service: it creates the
 * notification channel, binds the notification to the media session token and removes track
 * navigation. The inner DescriptionAdapter reads the shared MediaPlaybackController.metadata for
 * the title and subtitle each time the notification asks. It reads the service's media session for
 * the tap intent. The notification's text therefore follows whichever article is stored in that
 * shared field.
 */
package playback;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.service.TtsPlayerService;

/**
 * The audio story's media notification: title and subtitle of the article playing, play/pause
 * and seek actions, a tap opening the session's activity.
 */
public class PlayerViewController {

    /**
     * The channel ID and notification ID are passed to the manager; the notification ID identifies
     * the notification each time it is posted or updated.
     */
    public static final String CHANNEL_ID = "tts_player";
    public static final int NOTIFICATION_ID = 4201;

    public final PlayerNotificationManager notificationManager;

    public PlayerViewController(TtsPlayerService service, MediaSessionCompat.Token token,
                                PlayerNotificationManager.NotificationListener listener) {
        notificationManager = PlayerNotificationManager.createWithNotificationChannel(service, CHANNEL_ID,
                R.string.tts_channel_name, R.string.tts_channel_description, NOTIFICATION_ID,
                new DescriptionAdapter(service), listener);
        notificationManager.setMediaSessionToken(token);
        // Removes the previous and next track buttons, since the service plays one article at a
        // time.
        notificationManager.setUseNavigationActions(false);
        notificationManager.setSmallIcon(R.drawable.ic_tts_play_icon);
    }

    static final class DescriptionAdapter implements PlayerNotificationManager.MediaDescriptionAdapter {
        private final TtsPlayerService service;

        DescriptionAdapter(TtsPlayerService service) {
            this.service = service;
        }

        @Override
        public CharSequence getCurrentContentTitle(Player player) {
            // Falls back to an empty title when no article is set. The subtitle below falls back
            // to null instead, which leaves the text line out.
            return MediaPlaybackController.metadata == null ? ""
                    : MediaPlaybackController.metadata.getString("android.media.metadata.TITLE");
        }

        @Override
        public PendingIntent createCurrentContentIntent(Player player) {
            // With no media session yet, the notification gets no tap action.
            return service.mediaSession == null ? null : service.mediaSession.getController().getSessionActivity();
        }

        @Override
        public CharSequence getCurrentContentText(Player player) {
            return MediaPlaybackController.metadata == null ? null
                    : MediaPlaybackController.metadata.getString("android.media.metadata.DISPLAY_SUBTITLE");
        }

        @Override
        public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
            // No large icon is supplied, and the callback is not used.
            return null;
        }
    }
}
