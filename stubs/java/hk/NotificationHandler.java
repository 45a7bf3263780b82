// Stand-in for part of the MoEngage push SDK (com.moengage:moe-android-sdk), which no registry here serves. The class
// and member names are the ones DeepLinkActivity calls (its real names are not known with confidence); there is no
// MoEngage SDK instance here, so handling a message does nothing.
package hk;

import android.app.Activity;
import android.content.Intent;

import bj.MoEngageMessage;

public class NotificationHandler {

    private static final NotificationHandler INSTANCE = new NotificationHandler();

    public static NotificationHandler getInstance() {
        return INSTANCE;
    }

    public static NotificationHandler create(MoEngageMessage message) {
        return INSTANCE;
    }

    public void handle(Activity activity, Intent intent) {
    }
}
