/*
 * Stand-in for Google Play services' maps API (com.google.android.gms.maps.model.BitmapDescriptor): the
 * Play services device host can't run here. A marker image: a bitmap, or a drawable resource drawn into
 * a bitmap the first time the map view paints it. getBitmap(Context) is this stand-in's own (the map
 * view uses it to paint markers); it is not part of the real API.
 */
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class BitmapDescriptor {
    private final int resourceId;
    private Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap(Context context) {
        if (bitmap == null) {
            Drawable d = context.getDrawable(resourceId);
            bitmap = Bitmap.createBitmap(Math.max(1, d.getIntrinsicWidth()), Math.max(1, d.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            d.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            d.draw(new Canvas(bitmap));
        }
        return bitmap;
    }
}
