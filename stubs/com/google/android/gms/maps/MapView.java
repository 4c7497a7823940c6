/*
 * Stand-in for Google Play services' maps API (com.google.android.gms.maps.MapView): the Play services
 * device host can't run here. A real FrameLayout holding one GoogleMap stand-in: getMapAsync calls back
 * on the main looper with that map (a later call gets the same map; tests use this to reach it). It
 * paints a plain background with the map's polylines and visible markers at their projected places
 * (children, e.g. the app's buttons, draw over it). The lifecycle calls are accepted; nothing to run.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polyline;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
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

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xffe8e6df);
        Projection projection = map.getProjection();
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline line : map.getPolylines()) {
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            paint.setPathEffect(dashes(line));
            Point from = null;
            for (LatLng point : line.getPoints()) {
                Point to = projection.toScreenLocation(point);
                if (from != null) canvas.drawLine(from.x, from.y, to.x, to.y, paint);
                from = to;
            }
        }
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : map.getMarkers()) {
            if (!marker.isVisible()) continue;
            Point at = projection.toScreenLocation(marker.getPosition());
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap(getContext());
            if (icon != null) {
                canvas.drawBitmap(icon, at.x - icon.getWidth() / 2f, at.y - icon.getHeight(), null);
            } else {
                paint.setColor(0xffe53935);
                canvas.drawCircle(at.x, at.y, 8 * getResources().getDisplayMetrics().density, paint);
            }
        }
    }

    private static DashPathEffect dashes(Polyline line) {
        if (line.getPattern() == null || line.getPattern().isEmpty()) return null;
        float[] intervals = new float[line.getPattern().size() * 2];
        int i = 0;
        for (PatternItem item : line.getPattern()) {
            intervals[i++] = item instanceof Dash ? ((Dash) item).length : 0;
            intervals[i++] = item instanceof Gap ? ((Gap) item).length : 0;
        }
        return new DashPathEffect(intervals, 0);
    }
}
