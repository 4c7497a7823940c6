/*
 * Stand-in for Google Play services' tasks API (com.google.android.gms.tasks.OnFailureListener): the
 * Play services device host can't run here.
 */
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
