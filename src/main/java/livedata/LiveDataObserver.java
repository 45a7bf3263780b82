/*
 * Delegates every value, null included, to the wrapped handler with no filtering, unlike
 * EventObserver.
 */
package livedata;

import androidx.lifecycle.Observer;

/**
 * Passes each value of a LiveData on to the handler it wraps.
 */
public class LiveDataObserver<T> implements Observer<T> {

    private final Observer<T> handler;

    public LiveDataObserver(Observer<T> handler) {
        this.handler = handler;
    }

    @Override
    public void onChanged(T value) {
        handler.onChanged(value);
    }
}
