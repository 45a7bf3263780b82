/*
 * Produces a task whose outcome is set once, by a result, an exception or a cancellation,
 * whichever comes first. Later attempts are ignored because each path checks complete under the
 * task's lock.
 */
package app.tasks;

import app.tasks.impl.TaskImpl;

public class TaskCompletionSource<TResult> {
  public final TaskImpl<TResult> task = new TaskImpl<>();

  public TaskCompletionSource() {}

  /**
   * The token callback marks the task canceled unless it has already completed.
   */
  public TaskCompletionSource(CancellationToken cancellationToken) {
    cancellationToken.onCanceledRequested(
      new Runnable() {
        @Override
        public void run() {
          TaskImpl<TResult> pending = TaskCompletionSource.this.task;
          synchronized (pending.lock) {
            if (!pending.complete) {
              pending.complete = true;
              pending.canceled = true;
              // notifyAll wakes threads blocked on the lock, and the listeners are notified while
              // the lock is still held.
              pending.lock.notifyAll();
              pending.notifyListeners();
            }
          }
        }
      });
  }

  public void setException(Exception exception) {
    TaskImpl<TResult> pending = task;
    synchronized (pending.lock) {
      if (!pending.complete) {
        pending.complete = true;
        pending.exception = exception;
        pending.lock.notifyAll();
        pending.notifyListeners();
      }
    }
  }

  public void setResult(TResult result) {
    TaskImpl<TResult> pending = task;
    synchronized (pending.lock) {
      if (!pending.complete) {
        pending.complete = true;
        pending.result = result;
        pending.lock.notifyAll();
        pending.notifyListeners();
      }
    }
  }
}
