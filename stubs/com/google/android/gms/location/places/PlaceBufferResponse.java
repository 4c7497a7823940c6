/*
 * Stand-in for Google Play services' Places API (com.google.android.gms.location.places.PlaceBufferResponse):
 * the Play services device host can't run here. The places GeoDataClient.getPlaceById found.
 */
package com.google.android.gms.location.places;

import java.util.List;

public class PlaceBufferResponse {
    private final List<Place> places;

    PlaceBufferResponse(List<Place> places) {
        this.places = places;
    }

    public Place get(int position) {
        return places.get(position);
    }

    public void release() {
    }
}
