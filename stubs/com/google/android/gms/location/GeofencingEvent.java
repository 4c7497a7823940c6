/*
 * Stand-in for Google Play services' geofencing API (com.google.android.gms.location.GeofencingEvent):
 * the Play services device host can't run here. Reads back the extras GeofencingClient put in the
 * intent it sent (an intent without them reads as errorCode -1, transition -1, no fences).
 */
package com.google.android.gms.location;

import android.content.Intent;

import java.util.List;

public class GeofencingEvent {
    private final int errorCode;
    private final int geofenceTransition;
    private final List<Geofence> triggeringGeofences;

    private GeofencingEvent(int errorCode, int geofenceTransition, List<Geofence> triggeringGeofences) {
        this.errorCode = errorCode;
        this.geofenceTransition = geofenceTransition;
        this.triggeringGeofences = triggeringGeofences;
    }

    @SuppressWarnings("unchecked")
    public static GeofencingEvent fromIntent(Intent intent) {
        if (intent == null) return null;
        return new GeofencingEvent(intent.getIntExtra(GeofencingClient.EXTRA_ERROR, -1),
                intent.getIntExtra(GeofencingClient.EXTRA_TRANSITION, -1),
                (List<Geofence>) intent.getSerializableExtra(GeofencingClient.EXTRA_GEOFENCES));
    }

    public boolean hasError() {
        return errorCode != -1;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getGeofenceTransition() {
        return geofenceTransition;
    }

    public List<Geofence> getTriggeringGeofences() {
        return triggeringGeofences;
    }
}
