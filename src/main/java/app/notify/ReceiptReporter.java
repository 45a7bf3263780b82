/*
 * Runnable that builds a PushContext from the given context and sends the received event for one
 * notification id.
 */
package app.notify;

import android.content.Context;

/**
 * Reports that a push notification arrived on this device. Run it on its own thread.
 */
public class ReceiptReporter implements Runnable {
    public final Context context;
    public final String notificationId;

    public ReceiptReporter(Context context, String notificationId) {
        this.context = context;
        this.notificationId = notificationId;
    }

    @Override
    public void run() {
        // The result is dropped; any failure is only logged inside PushContext.
        new PushContext(context).reportNotification("received", notificationId);
    }
}
