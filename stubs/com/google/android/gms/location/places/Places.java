/*
 * Stand-in for Google Play services' Places API (com.google.android.gms.location.places.Places): the
 * Play services device host can't run here. Hands out the GeoDataClient stand-in.
 */
package com.google.android.gms.location.places;

import android.content.Context;

public class Places {

    private Places() {
    }

    public static GeoDataClient getGeoDataClient(Context context) {
        return new GeoDataClient();
    }
}
