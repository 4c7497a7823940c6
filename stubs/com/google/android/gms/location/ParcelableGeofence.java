/*
 * Stand-in for Google Play services' geofencing API (the Geofence that Geofence.Builder builds): the
 * Play services device host can't run here. Its field names are the keys the app's own JSON round
 * trip reads back: PreferencesUtils.geofences writes these objects with Gson and
 * GeofencingUtilities.convertJSONGeotifications rebuilds them from "zzad", "zzah", "zzai", "zzaj",
 * "zzdo", "zzal", "zzak", and "zzae" OR "zzag" as the transition types (this stand-in keeps them all
 * in zzae; zzag stays 0). Serializable so GeofencingClient can hand it to GeofencingEvent in an extra.
 */
package com.google.android.gms.location;

import android.location.Location;

import java.io.Serializable;

final class ParcelableGeofence implements Geofence, Serializable {
    private final String zzad;  // request id
    private final double zzah;  // latitude
    private final double zzai;  // longitude
    private final float zzaj;   // radius, meters
    private final long zzdo;    // expiration duration, ms (Geofence.Builder's value; negative never expires)
    private final int zzae;     // transition types
    private final int zzag;     // no further transition types (see top)
    private final int zzal;     // loitering delay, ms
    private final int zzak;     // notification responsiveness, ms

    ParcelableGeofence(String requestId, double latitude, double longitude, float radius, long expirationDuration,
                       int transitionTypes, int loiteringDelay, int notificationResponsiveness) {
        zzad = requestId;
        zzah = latitude;
        zzai = longitude;
        zzaj = radius;
        zzdo = expirationDuration;
        zzae = transitionTypes;
        zzag = 0;
        zzal = loiteringDelay;
        zzak = notificationResponsiveness;
    }

    @Override
    public String getRequestId() {
        return zzad;
    }

    long getExpirationDuration() {
        return zzdo;
    }

    boolean hasTransition(int transition) {
        return ((zzae | zzag) & transition) != 0;
    }

    boolean contains(Location location) {
        float[] meters = new float[1];
        Location.distanceBetween(zzah, zzai, location.getLatitude(), location.getLongitude(), meters);
        return meters[0] <= zzaj;
    }

    @Override
    public String toString() {
        return "Geofence[" + zzad + " " + zzah + "," + zzai + " r=" + zzaj + "m transitions=" + zzae + "]";
    }
}
