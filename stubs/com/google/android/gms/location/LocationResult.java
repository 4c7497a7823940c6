/*
 * Stand-in for Google Play services' location API (com.google.android.gms.location.LocationResult):
 * the Play services device host can't run here. The fixes handed to a LocationCallback.
 */
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public final class LocationResult {
    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(locations);
    }

    public List<Location> getLocations() {
        return locations;
    }
}
