/*
 * Runs TtsPlayerService under Robolectric against a StubServerProcess that serves audio files.
 * Each test hands the service its article through the static MediaPlaybackController.metadata
 * before the service is built. The first test plays a file the server lacks and expects the
 * apology toast with the player idle. The second turns on auto night mode, switches the
 * configuration to night, and checks that the floating widget follows. The third binds a real
 * MediaBrowserCompat to the service, loads the root's children, and follows playback, the server
 * log, the media notification and the close button.
 */
package com.jalbenia.hindinews.service;

import static com.jalbenia.hindinews.AppStartTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;

import androidx.media.MediaBrowserServiceCompat;

import com.jalbenia.hindinews.StubServerProcess;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import playback.MediaPlaybackController;

/** The audio story: a media browser connects, gets the article, its audio plays, its notification shows, close stops. */
@RunWith(RobolectricTestRunner.class)
public class TtsPlayerServiceTest {
    /**
     * Used both in the article metadata and as the expected browser item title and notification
     * title.
     */
    private static final String TITLE = "Monsoon reaches Kerala three days early";
    private StubServerProcess server;

    @Before
    public void startServer() throws Exception {
        server = new StubServerProcess().start();
    }

    @After
    public void stopServer() {
        server.stop();
        // metadata is static, so clearing the controller keeps one test's article from reaching
        // the next test's service.
        MediaPlaybackController.clear();
    }

    /**
     * Reads the stub server's log from target/stub-server.log under the working directory. A
     * missing or unreadable file counts as not found, so an await on this keeps polling instead of
     * failing with an exception.
     */
    private static boolean serverLogHas(String line) {
        try {
            return Files.readString(Path.of("target/stub-server.log")).contains(line);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Builds the article metadata the service reads; only the audio URI differs between tests.
     * Media id 1001 matches the 1001.wav file the server serves.
     */
    private static MediaMetadataCompat article(String audio) {
        return new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, audio)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, TITLE)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, "India")
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "1001")
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, "")
                .putString("android.media.metadata.STORY_LINK", "https://www.news.example/story/1001")
                .build();
    }

    @Test
    public void anArticleWhoseAudioIsMissingShowsTheApologyAndStopsThePlayer() throws Exception {
        // 9999.wav is the file the test expects to be missing; apart from the file name, the path
        // is the same as the playable one.
        MediaPlaybackController.metadata = article("http://127.0.0.1:" + server.port + "/mobile/api/android/audio/9999.wav");
        TtsPlayerService service = Robolectric.buildService(TtsPlayerService.class).create().get();
        // preparePlayback is called directly, with no browser involved, and setPlayWhenReady then
        // starts the load so that the failure surfaces.
        service.preparePlayback();
        service.player.setPlayWhenReady(true);

        await(() -> "Uh.. Can't play the article right now. Please try again later".equals(ShadowToast.getTextOfLatestToast()));
        // After the load error the player is expected back in STATE_IDLE rather than buffering or
        // ready.
        assertEquals(com.google.android.exoplayer2.Player.STATE_IDLE, service.player.getPlaybackState());
    }

    @Test
    public void withAutoNightModeTheFloatingPlayerFollowsTheSystemTheme() throws Exception {
        MediaPlaybackController.metadata = article("http://127.0.0.1:" + server.port + "/mobile/api/android/audio/1001.wav");
        // The preference is written before create, so the service sees it from creation on. The
        // widget still starts in day mode because the test's starting configuration is not night.
        app.util.PrefsHelper.putBoolean(RuntimeEnvironment.getApplication(), "auto_night_mode", true);
        TtsPlayerService service = Robolectric.buildService(TtsPlayerService.class).create().get();
        assertEquals(false, service.widgetBinding.nightMode);

        // Copies the current configuration and replaces only uiMode. UI_MODE_NIGHT_YES combined
        // with UI_MODE_TYPE_NORMAL changes the night bits and keeps the type normal.
        android.content.res.Configuration night = new android.content.res.Configuration(service.getResources().getConfiguration());
        night.uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES | android.content.res.Configuration.UI_MODE_TYPE_NORMAL;
        service.onConfigurationChanged(night);
        assertTrue(service.widgetBinding.nightMode);
        assertTrue(service.nightModeActive);
        // Stops the playback explicitly, since the teardown only stops the server and clears the
        // controller.
        service.stopPlayback();
    }

    @Test
    public void aBrowserGetsTheArticleWhichPlaysWithItsNotificationUntilClosed() throws Exception {
        String audio = "http://127.0.0.1:" + server.port + "/mobile/api/android/audio/1001.wav";
        MediaPlaybackController.metadata = article(audio);
        TtsPlayerService service = Robolectric.buildService(TtsPlayerService.class).create().get();
        Application app = RuntimeEnvironment.getApplication();
        ComponentName name = new ComponentName(app, TtsPlayerService.class);
        // Robolectric routes any bindService to this component to the binder that onBind returns
        // for the browser-service action. That is what lets MediaBrowserCompat connect without a
        // real system service.
        shadowOf(app).setComponentNameAndServiceForBindService(name,
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));

        List<MediaBrowserCompat.MediaItem> items = new ArrayList<>();
        // A one-element array lets the anonymous callback refer to the browser, which a plain
        // local could not do while its own constructor is still being called.
        MediaBrowserCompat[] browser = new MediaBrowserCompat[1];
        browser[0] = new MediaBrowserCompat(app, name, new MediaBrowserCompat.ConnectionCallback() {
            @Override
            public void onConnected() {
                // Subscribing is only possible once onConnected fires, because connect completes
                // asynchronously.
                browser[0].subscribe(browser[0].getRoot(), new MediaBrowserCompat.SubscriptionCallback() {
                    @Override
                    public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> children) {
                        items.addAll(children);
                    }
                });
            }
        }, null);
        browser[0].connect();
        // Children arrive through the subscription callback, so the test polls until at least one
        // item is collected.
        await(() -> !items.isEmpty());

        assertEquals("1001", items.get(0).getMediaId());
        assertEquals(TITLE, items.get(0).getDescription().getTitle().toString());
        assertEquals(audio, items.get(0).getDescription().getMediaUri().toString());

        // Loading the children started playback of the article's audio, fetched from the stub server.
        assertTrue(service.player.getPlayWhenReady());
        assertEquals(audio, service.player.getCurrentMediaItem().playbackProperties.uri.toString());
        // The stub logs the status code followed by the path, so this line shows the server
        // actually answered the audio request with 200.
        await(() -> serverLogHas("200 /mobile/api/android/audio/1001.wav"));

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The media notification is posted asynchronously, so the test waits for it before reading
        // the first one.
        await(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(TITLE, notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // Clicking close is expected to make the service stop itself and release its player,
        // leaving the field null.
        service.widgetBinding.closeButton.performClick();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(null, service.player);
    }
}
