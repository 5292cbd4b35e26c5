// Stand-in for Google Play services' Task API (com.google.android.gms.tasks), used by the
// Firebase Remote Config stand-in.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
  void onComplete(Task<TResult> task);
}
