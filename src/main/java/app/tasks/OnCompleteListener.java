/*
 * Called by TaskImpl on the main thread once a task is done, whatever the outcome.
 */
package app.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
