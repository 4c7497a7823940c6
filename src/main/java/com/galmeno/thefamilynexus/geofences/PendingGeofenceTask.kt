/*
 * Names the geofence change that is pending: add, remove or none.
 */
package com.galmeno.thefamilynexus.geofences

enum class PendingGeofenceTask {
    ADD, REMOVE, NONE
}
