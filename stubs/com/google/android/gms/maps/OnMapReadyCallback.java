/*
 * Stand-in for Google Play services' maps API (com.google.android.gms.maps.OnMapReadyCallback): the
 * Play services device host can't run here.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
