/*
 * Holds one circular area: its radius, centre coordinates and identifier.
 */
package com.galmeno.thefamilynexus.geofences

data class GeofenceCustom(val radius: Float, val latitude: Double, val longitude: Double, val id: String )
