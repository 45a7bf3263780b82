/*
 * TaskImpl calls it with getResult only when the task was neither canceled nor failed.
 */
package app.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
