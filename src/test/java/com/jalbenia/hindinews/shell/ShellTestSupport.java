package com.jalbenia.hindinews.shell;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jalbenia.hindinews.StubServerProcess;
import com.jalbenia.hindinews.ui.splash.SplashActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** The start the screens' tests share: the stub server, and the launch Splash makes of Home. */
final class ShellTestSupport {

    private ShellTestSupport() {
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Runs Splash against the server: it stores the config and returns the intent it opens Home with. */
    static Intent homeIntentFromSplash() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    static String server(StubServerProcess server, String path) {
        return "http://127.0.0.1:" + server.port + path;
    }
}
