/*
 * Stand-in for Google Play services' Places API (com.google.android.gms.location.places.Place): the
 * Play services device host can't run here. One place of GeoDataClient's small place list.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    CharSequence getName();

    LatLng getLatLng();
}
