/*
 * Stand-in for Google Play services' location API (com.google.android.gms.location.LocationCallback):
 * the Play services device host can't run here.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
