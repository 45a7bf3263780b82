/*
 * Checks that the push token reaches the stub server both from the app launch and through
 * MyWorker, and what the app stores afterwards. Each test starts its own StubServerProcess, which
 * the @After method stops. The assertions read the server's log for the line "PUSH register
 * deviceId=<id> token=<token>" and read what the app saved through GcmPrefs or PreferenceStore.
 * Registration runs off the test thread, so the tests poll with await before checking the log.
 */
package com.jalbenia.hindinews;

import static com.jalbenia.hindinews.AppStartTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.testing.TestWorkerBuilder;

import app.notify.GcmPrefs;

import com.google.android.gms.tasks.Tasks;
import com.jalbenia.hindinews.notification.MyWorker;
import com.jalbenia.hindinews.ui.splash.SplashActivity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import push.DeviceTokenListener;
import utils.PreferenceStore;

/** The push token registered with the push server: from the launch (HMS) and by MyWorker (Firebase). */
@RunWith(RobolectricTestRunner.class)
public class PushRegistrationTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private StubServerProcess server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * An unreadable log counts as empty text, so every contains check on it is false instead of
     * throwing.
     */
    private String log() {
        try {
            return server.log();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Each call builds a fresh MyWorker with its own single-thread executor, so a worker never
     * reuses state from an earlier call.
     */
    private MyWorker worker() {
        return TestWorkerBuilder.from(app, MyWorker.class, Executors.newSingleThreadExecutor()).build();
    }

    @Test
    public void theLaunchRegistersTheHmsTokenAndKeepsTheDeviceIdTheStubIssued() throws Exception {
        server = new StubServerProcess().start();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The launch stores a device id only once the stub has answered, so an empty id still
        // means registration has not finished.
        await(() -> !GcmPrefs.getPreference(app, "deviceId").isEmpty());
        String deviceId = GcmPrefs.getPreference(app, "deviceId");
        assertTrue(log().contains("PUSH register deviceId=" + deviceId + " token=" + GcmPrefs.getPreference(app, "token")));
    }

    @Test
    public void myWorkerAsksFirebaseForTheTokenWhichFailsOfflineHere() throws Exception {
        server = new StubServerProcess().start();
        // doWork reports success even though the token request that it starts fails afterwards.
        assertEquals(ListenableWorker.Result.success(), worker().doWork());
        // No Google Play services here, as on a device without them: the token task fails, and nothing registers
        await(() -> ShadowLog.getLogsForTag("DeviceTokenListener").stream().anyMatch(l -> l.msg.equals("Getting the push token failed")));
        assertFalse(log().contains("PUSH register"));
    }

    @Test
    public void myWorkerRegistersItsTokenAndStoresTheDeviceIdTheStubIssued() throws Exception {
        server = new StubServerProcess().start();
        // Hands the listener an already completed token task, so it registers "fcm-token-1"
        // without contacting Firebase.
        new DeviceTokenListener(worker()).onComplete(Tasks.forResult("fcm-token-1"));
        // The token is saved only after registration, so waiting on it also waits for the device
        // id that is read next.
        await(() -> PreferenceStore.getString(app, "token").equals("fcm-token-1"));
        String deviceId = PreferenceStore.getString(app, "deviceId");
        assertTrue(log().contains("PUSH register deviceId=" + deviceId + " token=fcm-token-1"));
        assertEquals("2026-12-01 06:00:00", PreferenceStore.getString(app, "readMarkingTime"));
    }

    @Test
    public void credentialsTheStubRefusesLeaveTheFailureMarker() throws Exception {
        // Copies the shared stub data into a temporary directory, so this test can overwrite
        // push.json without changing the data other tests read.
        Path data = Files.createTempDirectory("stub-data");
        try (Stream<Path> files = Files.walk(Path.of("stubs/server/data"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // Mirrors each entry's path relative to the data root inside the copy; Files.walk
                // lists a directory before its contents, so each folder exists before its files
                // are copied.
                Path copy = data.resolve(Path.of("stubs/server/data").relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(copy);
                } else {
                    Files.copy(file, copy);
                }
            }
        }
        // Leaves only an account whose credentials the app does not send, so the stub refuses the
        // access-key request.
        Files.writeString(data.resolve("push.json"), "{\"accounts\": [{\"username\": \"someone\", \"password\": \"else\"}], \"expiresInSeconds\": 60}");
        server = new StubServerProcess().start(data.toString());
        assertFalse(worker().registerDevice("fcm-token-2", ""));
        // On that failure registerDevice returns false and stores the literal marker
        // "failesDeviceID" as the device id.
        assertEquals("failesDeviceID", PreferenceStore.getString(app, "deviceId"));
        assertTrue(log().contains("401 /device/accessKey"));
    }
}
