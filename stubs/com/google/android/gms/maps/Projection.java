/*
 * Stand-in for Google Play services' maps API (com.google.android.gms.maps.Projection): the Play
 * services device host can't run here. A snapshot of the camera and the map view's size: screen pixels
 * map linearly to degrees around the camera target (256 dp * 2^zoom per 360 degrees, y grows southward).
 */
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final LatLng target;
    private final int width;
    private final int height;
    private final double pxPerDegree;

    Projection(CameraPosition camera, int width, int height, float density) {
        target = camera.target;
        this.width = width;
        this.height = height;
        pxPerDegree = 256 * density * Math.pow(2, camera.zoom) / 360;
    }

    public LatLng fromScreenLocation(Point point) {
        return new LatLng(target.latitude - (point.y - height / 2.0) / pxPerDegree,
                target.longitude + (point.x - width / 2.0) / pxPerDegree);
    }

    public Point toScreenLocation(LatLng location) {
        double dLng = ((location.longitude - target.longitude) % 360 + 540) % 360 - 180;
        return new Point((int) Math.round(width / 2.0 + dLng * pxPerDegree),
                (int) Math.round(height / 2.0 - (location.latitude - target.latitude) * pxPerDegree));
    }

    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = fromScreenLocation(new Point(0, height)), nearRight = fromScreenLocation(new Point(width, height));
        LatLng farLeft = fromScreenLocation(new Point(0, 0)), farRight = fromScreenLocation(new Point(width, 0));
        LatLngBounds bounds = width / pxPerDegree >= 360
                ? new LatLngBounds(new LatLng(nearLeft.latitude, -180), new LatLng(farRight.latitude, 179.999999))
                : new LatLngBounds(nearLeft, farRight);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }
}
