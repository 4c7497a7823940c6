/*
 * Mutable row pairing a life event id with latitude, longitude and a distance, copied in from the
 * constructor.
 */
package com.galmeno.thefamilynexus.data

class PlaceLifeEventJoin(lifeEventId: String, latitude: Double, longitude: Double, distance: Double) {

    var lifeEventId: String
    var latitude: Double
    var longitude: Double
    var distance: Double

    init {
        this.lifeEventId = lifeEventId
        this.latitude = latitude
        this.longitude = longitude
        this.distance = distance
    }
}
