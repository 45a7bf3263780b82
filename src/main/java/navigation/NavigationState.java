/*
 * State.current is one process-wide instance that any code may read or overwrite; sectionName
 * starts as null.
 */
package navigation;

/**
 * Where the user is in the app's navigation, kept for the screens opened from there (the login
 * screen reads which section it was opened from).
 */
public class NavigationState {

    public String sectionName;

    public static class State {
        public static NavigationState current = new NavigationState();
    }
}
