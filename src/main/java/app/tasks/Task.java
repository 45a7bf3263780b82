/*
 * Declares the abstract handle for an asynchronous result: callers register success or failure
 * listeners, optionally on an Executor, and read the completion state, result or exception.
 */
package app.tasks;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {

  public abstract Task<TResult> addOnFailureListener(OnFailureListener paramOnFailureListener);

  public abstract Task<TResult> addOnFailureListener(Executor paramExecutor, OnFailureListener paramOnFailureListener);

  public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> paramOnSuccessListener);

  public abstract Task<TResult> addOnSuccessListener(Executor paramExecutor, OnSuccessListener<TResult> paramOnSuccessListener);

  /**
   * Subclasses must override this, because the base version always throws
   * UnsupportedOperationException.
   */
  public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> paramOnCompleteListener)
  {
    throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
  }

  public abstract Exception getException();

  public abstract TResult getResult();

  public abstract boolean isCanceled();

  public abstract boolean isComplete();
}
