/*
 * A java.util.Observable whose static instance lets the category list reach the screen observing
 * it.
 */
package observer;

import java.util.Observable;

/**
 * Carries the onboarding categories, as the user changes them, to the screen that observes it.
 */
public class CategoryObservable extends Observable {

    /**
     * Starts as null and must be assigned before anything calls publish through it.
     */
    public static CategoryObservable instance;

    /**
     * Tells every observer about the changed categories.
     */
    public void publish(Object categories) {
        // setChanged must come first, because notifyObservers sends nothing unless the changed
        // flag is set; it also clears the flag afterwards.
        setChanged();
        notifyObservers(categories);
    }
}
