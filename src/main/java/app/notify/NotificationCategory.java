/*
 * Mutable row model: loadCategories fills name and enabled, and saveCategories stores enabled
 * under name.
 */
package app.notify;

/**
 * One push category switch. The name is also the key its choice is saved under.
 */
public class NotificationCategory {
    public String name;
    /**
     * The switch state that saveCategories stores under name.
     */
    public boolean enabled;
    /**
     * Set on the row that starts a group (the first city category), which then shows its title.
     */
    public boolean selected;

    public NotificationCategory(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }
}
