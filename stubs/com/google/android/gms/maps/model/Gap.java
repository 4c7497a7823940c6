/*
 * Stand-in for Google Play services' maps API (com.google.android.gms.maps.model.Gap): the Play
 * services device host can't run here. An empty stretch of a polyline pattern, length in pixels.
 */
package com.google.android.gms.maps.model;

public final class Gap extends PatternItem {
    public final float length;

    public Gap(float length) {
        this.length = length;
    }
}
