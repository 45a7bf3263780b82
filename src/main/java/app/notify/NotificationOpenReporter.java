/*
 * Runnable wrapper that sends the opened event for one notification id through a PushContext.
 */
package app.notify;

/**
 * Reports that the user opened a push notification. Run it on its own thread.
 */
public class NotificationOpenReporter implements Runnable {
    public final PushContext pushContext;
    public final String notificationId;

    public NotificationOpenReporter(PushContext pushContext, String notificationId) {
        this.pushContext = pushContext;
        this.notificationId = notificationId;
    }

    @Override
    public void run() {
        // The boolean result is dropped; PushContext logs failures itself.
        pushContext.reportNotification("opened", notificationId);
    }
}
