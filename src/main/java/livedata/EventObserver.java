/*
 * Unwraps one-shot events before they reach a plain Observer.
 */
package livedata;

import androidx.lifecycle.Observer;

import events.Event;

/**
 * Observes LiveData of {@link Event}s and passes each event's content to the handler once.
 */
public class EventObserver<T> implements Observer<Event<T>> {

    private final Observer<T> handler;

    public EventObserver(Observer<T> handler) {
        this.handler = handler;
    }

    @Override
    public void onChanged(Event<T> event) {
        if (event != null) {
            // A null event, or null content from getContentIfNotHandled, is dropped, so the
            // handler only ever receives non-null content.
            T content = event.getContentIfNotHandled();
            if (content != null) {
                handler.onChanged(content);
            }
        }
    }
}
