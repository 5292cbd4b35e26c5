// Stand-in for Google Play services' Task API (com.google.android.gms.tasks).
package com.google.android.gms.tasks;

public final class Tasks {
  private Tasks() {
  }

  public static <TResult> Task<TResult> forResult(TResult result) {
    Task<TResult> task = new Task<>();
    task.setResult(result);
    return task;
  }

  public static <TResult> Task<TResult> forException(Exception e) {
    Task<TResult> task = new Task<>();
    task.setException(e);
    return task;
  }
}
