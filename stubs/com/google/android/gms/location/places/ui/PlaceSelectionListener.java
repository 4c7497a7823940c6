/*
 * Stand-in for Google Play services' Places UI (com.google.android.gms.location.places.ui.PlaceSelectionListener):
 * the Play services device host can't run here.
 */
package com.google.android.gms.location.places.ui;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;

public interface PlaceSelectionListener {
    void onPlaceSelected(Place place);

    void onError(Status status);
}
