/*
 * Stand-in for Google Play services' maps API (com.google.android.gms.maps.UiSettings): the Play
 * services device host can't run here. Keeps the map's UI switches the app sets.
 */
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean myLocationButtonEnabled = true;

    UiSettings() {
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
