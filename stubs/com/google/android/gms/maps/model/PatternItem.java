/*
 * Stand-in for Google Play services' maps API (com.google.android.gms.maps.model.PatternItem): the Play
 * services device host can't run here. One piece of a polyline's stroke pattern (Dash, Gap).
 */
package com.google.android.gms.maps.model;

public class PatternItem {
    PatternItem() {
    }
}
