/*
 * Stand-in for Google Play services' Street View API (com.google.android.gms.maps.model.StreetViewPanoramaLocation):
 * the Play services device host can't run here. The panorama a StreetViewPanorama stand-in shows.
 */
package com.google.android.gms.maps.model;

public class StreetViewPanoramaLocation {
    public final LatLng position;
    public final String panoId;

    public StreetViewPanoramaLocation(LatLng position, String panoId) {
        this.position = position;
        this.panoId = panoId;
    }
}
