package app.tasks;

/**
 * Lets the owner of a task ask for it to be canceled.
 */
public abstract class CancellationToken {

    /**
     * The runnable runs once cancellation is requested.
     */
    public abstract CancellationToken onCanceledRequested(Runnable runnable);
}
