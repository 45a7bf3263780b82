/*
 * Polls a condition for up to 200 rounds. Each round sleeps 50 ms of real time and advances the
 * main looper by 100 ms so that posted callbacks run. The final check fails the test after about
 * ten seconds.
 */
package com.ht.news;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Waits for what the older screens fetch over the network, letting the main looper run meanwhile. */
public final class Waits {
    private Waits() {
    }

    public static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.call());
    }
}
