/*
 * TaskImpl calls it only when the task was canceled or holds an exception.
 */
package app.tasks;

/**
 * Called when a task fails; a canceled task hands it a CancellationException.
 */
public interface OnFailureListener {
    void onFailure(Exception e);
}
