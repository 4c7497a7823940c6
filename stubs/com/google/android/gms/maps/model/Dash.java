/*
 * Stand-in for Google Play services' maps API (com.google.android.gms.maps.model.Dash): the Play
 * services device host can't run here. A drawn stretch of a polyline pattern, length in pixels.
 */
package com.google.android.gms.maps.model;

public final class Dash extends PatternItem {
    public final float length;

    public Dash(float length) {
        this.length = length;
    }
}
