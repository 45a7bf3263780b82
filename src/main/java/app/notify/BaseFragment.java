/*
 * Callback contract for the notification settings screen: CategoriesFetchTask reports the loaded
 * rows through isNotificationActiveWithCategory, and CategoriesSaveTask reports each save through
 * setNotificationStatusWithCategory.
 */
package app.notify;

import java.util.ArrayList;

/**
 * What the notification settings screen is told by NotificationSettingsHost. The callbacks come
 * on the task's thread, not the main thread.
 */
public interface BaseFragment {

    void isNotificationActive(boolean isActive);

    void setNotificationStatus(boolean isActive);

    /**
     * The master row (index 0) followed by one row per category.
     */
    void isNotificationActiveWithCategory(ArrayList<NotificationCategory> categoryList);

    /**
     * @param saved false when the change at position could not be saved
     */
    void setNotificationStatusWithCategory(int position, boolean saved);
}
