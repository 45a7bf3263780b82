/*
 * Runnable for a worker thread: reads the stored choices and the config-based category list,
 * closes the host's progress dialog, then passes the rows to the host's listener when asked to.
 */
package app.notify;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Loads the push categories off the main thread and hands them to the host's screen.
 */
public class CategoriesFetchTask implements Runnable {
    public final NotificationSettingsHost host;
    public final Activity activity;
    public final boolean notifyListener;

    public CategoriesFetchTask(NotificationSettingsHost host, Activity activity, boolean notifyListener) {
        this.host = host;
        this.activity = activity;
        this.notifyListener = notifyListener;
    }

    @Override
    public void run() {
        // Without an activity nothing is read and the listener is not called; only the dialog is
        // closed.
        if (activity == null) {
            host.hideProgressDialog();
            return;
        }
        ArrayList<NotificationCategory> categories = NotificationSettingsHost.loadCategories(activity);
        host.hideProgressDialog();
        if (notifyListener && host.listener != null) {
            host.listener.isNotificationActiveWithCategory(categories);
        }
    }
}
