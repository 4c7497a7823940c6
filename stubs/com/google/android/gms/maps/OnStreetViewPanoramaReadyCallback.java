/*
 * Stand-in for Google Play services' Street View API (com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback):
 * the Play services device host can't run here.
 */
package com.google.android.gms.maps;

public interface OnStreetViewPanoramaReadyCallback {
    void onStreetViewPanoramaReady(StreetViewPanorama panorama);
}
