/*
 * Stand-in for Google Play services' location API (com.google.android.gms.location.LocationServices):
 * the Play services device host can't run here. Hands out the fused location and geofencing clients.
 */
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static GeofencingClient getGeofencingClient(Context context) {
        return new GeofencingClient(context);
    }
}
