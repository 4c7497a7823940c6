/*
 * Stand-in for Google Play services' Places API (com.google.android.gms.location.places.AutocompleteFilter):
 * the Play services device host can't run here. The app passes none; the stand-in filters nothing.
 */
package com.google.android.gms.location.places;

public class AutocompleteFilter {
    private AutocompleteFilter() {
    }
}
