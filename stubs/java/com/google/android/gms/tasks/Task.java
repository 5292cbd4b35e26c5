// Stand-in for Google Play services' Task API (com.google.android.gms.tasks): the result of an
// asynchronous call. Listeners run on the main thread, after the call that added them returns,
// as with the real API; one added after completion runs too.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final List<Runnable> pending = new ArrayList<>();
  private boolean complete;
  private TResult result;
  private Exception exception;

  Task() {
  }

  synchronized void setResult(TResult result) {
    this.result = result;
    finish();
  }

  synchronized void setException(Exception exception) {
    this.exception = exception;
    finish();
  }

  private void finish() {
    complete = true;
    for (Runnable r : pending) {
      mainHandler.post(r);
    }
    pending.clear();
  }

  private synchronized void whenComplete(Runnable r) {
    if (complete) {
      mainHandler.post(r);
    } else {
      pending.add(r);
    }
  }

  public synchronized boolean isComplete() {
    return complete;
  }

  public synchronized boolean isSuccessful() {
    return complete && exception == null;
  }

  public synchronized TResult getResult() {
    if (!complete) {
      throw new IllegalStateException("Task is not yet complete");
    }
    if (exception != null) {
      throw new RuntimeException(exception);
    }
    return result;
  }

  public synchronized Exception getException() {
    return exception;
  }

  public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
    whenComplete(() -> listener.onComplete(this));
    return this;
  }

  /**
   * As the real API, the listener is dropped when the activity is destroyed before it runs.
   */
  public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
    whenComplete(() -> {
      if (!activity.isDestroyed()) listener.onComplete(this);
    });
    return this;
  }

  public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
    whenComplete(() -> {
      if (exception != null && !activity.isDestroyed()) listener.onFailure(exception);
    });
    return this;
  }

  public Task<TResult> addOnFailureListener(OnFailureListener listener) {
    whenComplete(() -> {
      if (exception != null) listener.onFailure(exception);
    });
    return this;
  }
}
