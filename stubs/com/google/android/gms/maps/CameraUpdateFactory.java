/*
 * Stand-in for Google Play services' maps API (com.google.android.gms.maps.CameraUpdateFactory): the
 * Play services device host can't run here. Zoom z shows 256 dp * 2^z across 360 degrees of longitude
 * (the same scale Projection uses); newLatLngBounds picks the zoom that fits the bounds in the view
 * less the padding, centred on the bounds.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate((c, w, h, d) -> new CameraPosition(latLng, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((c, w, h, d) -> new CameraPosition(latLng, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((c, w, h, d) -> {
            double lngSpan = (bounds.northeast.longitude - bounds.southwest.longitude + 360) % 360;
            double latSpan = bounds.northeast.latitude - bounds.southwest.latitude;
            double pxPerDegree = Math.min(Math.max(1, w - 2 * padding) / lngSpan, Math.max(1, h - 2 * padding) / latSpan);
            float zoom = (float) (Math.log(pxPerDegree * 360 / (256 * d)) / Math.log(2));
            return new CameraPosition(bounds.getCenter(), zoom, 0, 0);
        });
    }
}
