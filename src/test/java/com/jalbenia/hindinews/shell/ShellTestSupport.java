/*
 * Helpers shared by the shell tests: one drives a Splash launch to get the intent it opens Home
 * with, the other builds URLs on the local server's port.
 */
package com.jalbenia.hindinews.shell;

import static com.jalbenia.hindinews.AppStartTest.await;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalbenia.hindinews.StubServerProcess;
import com.jalbenia.hindinews.ui.splash.SplashActivity;

import org.robolectric.Robolectric;

/** The start the screens' tests share: the stub server, and the launch Splash makes of Home. */
final class ShellTestSupport {

    private ShellTestSupport() {
    }

    /** Runs Splash against the server: it stores the config and returns the intent it opens Home with. */
    static Intent homeIntentFromSplash() throws InterruptedException {
        // The caller must have started the server already, since Splash fetches from it during
        // setup.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // Peek is used while waiting so the intent stays queued; get then takes it off the queue
        // and hands it to the caller to reuse.
        return shadowOf(splash).getNextStartedActivity();
    }

    static String server(StubServerProcess server, String path) {
        return "http://127.0.0.1:" + server.port + path;
    }
}
