package app.tasks;

/**
 * Tells a TaskCompletionSource when its task is to be canceled.
 */
public abstract class CancellationToken {
    /** Runs the action when cancellation is requested, at once if it already was. */
    public abstract CancellationToken onCanceledRequested(Runnable action);
}
