/*
 * Wraps a value with a handled flag, so a LiveData observer that receives the same value again
 * after subscribing anew can skip it.
 */
package events;

/**
 * A value that is handed out once, for one-shot signals (navigation, messages) sent through LiveData.
 */
public class Event<T> {

    private final T content;

    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    /**
     * The content the first time, null afterwards.
     */
    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        // The flag is set on the first read and never reset. peekContent still returns the value
        // afterwards, for callers that need it either way.
        hasBeenHandled = true;
        return content;
    }

    public T peekContent() {
        return content;
    }

    public boolean hasBeenHandled() {
        return hasBeenHandled;
    }
}
