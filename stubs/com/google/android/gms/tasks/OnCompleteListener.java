/*
 * Stand-in for Google Play services' tasks API (com.google.android.gms.tasks.OnCompleteListener): the
 * Play services device host can't run here.
 */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
