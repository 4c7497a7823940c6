/*
 * Stand-in for Google Play services' Street View API (com.google.android.gms.maps.StreetViewPanorama):
 * the Play services device host can't run here. The stand-in has imagery everywhere: setPosition
 * loads a panorama at that point (its id made from the coordinates) and reports it, on the main
 * looper, to the change listener set at that time.
 */
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

import java.util.Locale;

public class StreetViewPanorama {

    public interface OnStreetViewPanoramaChangeListener {
        void onStreetViewPanoramaChange(StreetViewPanoramaLocation location);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnStreetViewPanoramaChangeListener changeListener;
    private boolean zoomGesturesEnabled = true;
    private boolean streetNamesEnabled = true;

    StreetViewPanorama() {
    }

    public void setPosition(LatLng position) {
        StreetViewPanoramaLocation loaded = new StreetViewPanoramaLocation(position,
                String.format(Locale.ROOT, "%.6f,%.6f", position.latitude, position.longitude));
        main.post(() -> {
            if (changeListener != null) changeListener.onStreetViewPanoramaChange(loaded);
        });
    }

    public void setOnStreetViewPanoramaChangeListener(OnStreetViewPanoramaChangeListener listener) {
        changeListener = listener;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public boolean isStreetNamesEnabled() {
        return streetNamesEnabled;
    }

    public void setStreetNamesEnabled(boolean enabled) {
        streetNamesEnabled = enabled;
    }
}
