/*
 * Stand-in for Google Play services' geofencing API (com.google.android.gms.location.Geofence): the
 * Play services device host can't run here. A circular fence; Builder makes a ParcelableGeofence.
 */
package com.google.android.gms.location;

/**
 * Declares a circular fence whose Builder returns a ParcelableGeofence. Unlike Play services,
 * whose build throws IllegalArgumentException when the request id or transition types are unset,
 * this stub's build checks nothing.
 */
public interface Geofence {
    int GEOFENCE_TRANSITION_ENTER = 1;
    int GEOFENCE_TRANSITION_EXIT = 2;

    String getRequestId();

    final class Builder {
        private String requestId;
        private double latitude;
        private double longitude;
        private float radius;
        private long expirationDuration;
        private int transitionTypes;
        private int loiteringDelay;
        private int notificationResponsiveness;

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setCircularRegion(double latitude, double longitude, float radius) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            return this;
        }

        public Builder setExpirationDuration(long durationMillis) {
            expirationDuration = durationMillis;
            return this;
        }

        public Builder setTransitionTypes(int transitionTypes) {
            this.transitionTypes = transitionTypes;
            return this;
        }

        public Builder setLoiteringDelay(int loiteringDelayMs) {
            loiteringDelay = loiteringDelayMs;
            return this;
        }

        public Builder setNotificationResponsiveness(int notificationResponsivenessMs) {
            notificationResponsiveness = notificationResponsivenessMs;
            return this;
        }

        public Geofence build() {
            return new ParcelableGeofence(requestId, latitude, longitude, radius, expirationDuration, transitionTypes,
                    loiteringDelay, notificationResponsiveness);
        }
    }
}
