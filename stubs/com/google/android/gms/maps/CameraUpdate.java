/*
 * Stand-in for Google Play services' maps API (com.google.android.gms.maps.CameraUpdate): the Play
 * services device host can't run here. A camera move made by CameraUpdateFactory: it computes the new
 * CameraPosition from the current one and the map view's size in pixels and density.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Move {
        CameraPosition apply(CameraPosition current, int width, int height, float density);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
