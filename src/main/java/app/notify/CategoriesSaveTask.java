/*
 * Runnable for a worker thread that saves the whole category list through saveCategories, closes
 * the progress dialog, then reports the outcome for one row.
 */
package app.notify;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

/**
 * Saves the push category choices off the main thread after the switch at position changed, and
 * tells the host's screen whether that worked.
 */
public class CategoriesSaveTask implements Runnable {
    public final NotificationSettingsHost host;
    public final FragmentActivity activity;
    public final ArrayList<NotificationCategory> categories;
    public final int position;
    public final boolean notifyListener;

    public CategoriesSaveTask(NotificationSettingsHost host, FragmentActivity activity,
                              ArrayList<NotificationCategory> categories, int position, boolean notifyListener) {
        this.host = host;
        this.activity = activity;
        this.categories = categories;
        this.position = position;
        this.notifyListener = notifyListener;
    }

    @Override
    public void run() {
        // A detached screen still saves, through the host's activity.
        boolean saved = (activity != null || host.activity != null)
                && NotificationSettingsHost.saveCategories(activity != null ? activity : host.activity, categories);
        // The dialog is closed before the listener hears back, including when the save failed.
        host.hideProgressDialog();
        if (notifyListener && host.listener != null) {
            // position is only passed through to the screen, since the whole list was saved; with
            // no activity at all, saved is false and nothing is stored.
            host.listener.setNotificationStatusWithCategory(position, saved);
        }
    }
}
