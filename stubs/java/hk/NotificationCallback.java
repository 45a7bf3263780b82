// Stand-in for part of the MoEngage push SDK (com.moengage:moe-android-sdk), which no registry here serves. The class
// and member names are the ones DeepLinkActivity calls (its real names are not known with confidence); there is no
// MoEngage SDK instance here, so this callback (run when no message was found) has nothing to do.
package hk;

public class NotificationCallback implements Runnable {
    public final NotificationHandler handler;

    public NotificationCallback(NotificationHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
    }
}
