/*
 * Stand-in for Google Play services' maps API (com.google.android.gms.maps.model.BitmapDescriptorFactory):
 * the Play services device host can't run here. fromBitmap keeps a copy (callers may recycle theirs).
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, null);
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(0, image.copy(Bitmap.Config.ARGB_8888, false));
    }
}
