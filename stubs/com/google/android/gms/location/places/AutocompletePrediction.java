/*
 * Stand-in for Google Play services' Places API (com.google.android.gms.location.places.AutocompletePrediction):
 * the Play services device host can't run here. A place matching an autocomplete query; the texts
 * carry the given style on the parts that match the query.
 */
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

public interface AutocompletePrediction {
    String getPlaceId();

    CharSequence getPrimaryText(CharacterStyle matchStyle);

    CharSequence getSecondaryText(CharacterStyle matchStyle);
}
