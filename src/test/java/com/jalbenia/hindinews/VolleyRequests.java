/*
 * Tracks how many requests on the shared Volley queue are still unanswered, using a listener
 * registered when an instance is created. awaitAnswered polls until the count reaches zero and
 * then advances the main looper so delivered batches are handled. stop waits the same way and then
 * removes the listener.
 */
package com.jalbenia.hindinews;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.RequestQueue;
import com.ht.news.io.VolleyHelper;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the older screens' Volley requests still unanswered. A test ends with them answered and
 * delivered: Robolectric drops what is left queued on the main looper at a test's end, and Volley's
 * image loader, shared by the whole process, would then wait for ever for a batch it posted there.
 */
final class VolleyRequests {
    private final AtomicInteger inFlight = new AtomicInteger();
    /**
     * Adds one when a request is queued and subtracts one when it finishes, so the count is zero
     * when every queued request has ended.
     */
    private final RequestQueue.RequestEventListener counter = (request, event) -> {
        if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
            inFlight.incrementAndGet();
        } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
            inFlight.decrementAndGet();
        }
    };

    VolleyRequests() {
        VolleyHelper.getRequestQueue().addRequestEventListener(counter);
    }

    int inFlight() {
        return inFlight.get();
    }

    /** Waits until every request is answered, then lets the image loader deliver its last batch. */
    void awaitAnswered() throws InterruptedException {
        // Up to 200 rounds, each sleeping 50 ms of real time and then advancing the main looper by
        // 100 ms, or about 10 s before it stops waiting.
        for (int i = 0; i < 200 && inFlight.get() > 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Always runs another 500 ms of main-looper time, so the image loader's last batch is
        // delivered even when no request was pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    void stop() throws InterruptedException {
        awaitAnswered();
        VolleyHelper.getRequestQueue().removeRequestEventListener(counter);
    }
}
