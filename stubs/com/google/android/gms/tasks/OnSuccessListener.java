/*
 * Stand-in for Google Play services' tasks API (com.google.android.gms.tasks.OnSuccessListener): the
 * Play services device host can't run here.
 */
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
