/*
 * Stand-in for Google Play services' Street View API (com.google.android.gms.maps.StreetViewPanoramaView):
 * the Play services device host can't run here. A real FrameLayout holding one StreetViewPanorama
 * stand-in: getStreetViewPanoramaAsync calls back on the main looper with it. The lifecycle calls are
 * accepted; nothing to run.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StreetViewPanoramaView extends FrameLayout {
    private final StreetViewPanorama panorama = new StreetViewPanorama();

    public StreetViewPanoramaView(Context context) {
        super(context);
    }

    public StreetViewPanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StreetViewPanoramaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void getStreetViewPanoramaAsync(OnStreetViewPanoramaReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onStreetViewPanoramaReady(panorama));
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
