/*
 * Stand-in for Google Play services' maps API (com.google.android.gms.maps.GoogleMap): the Play
 * services device host can't run here. The map of one MapView: it keeps its markers, polylines,
 * camera and listeners. A camera update takes effect at once; the camera-idle listener is then called
 * on the main looper. The projection is a snapshot of the camera and the view's size (the display's
 * size while the view is not laid out).
 *
 * Not in the real API, for tests and the launcher to act as the user's finger (get the map with
 * MapView.getMapAsync): getMarkers(), getPolylines(), clickMap(LatLng), clickMarker(Marker) (the
 * marker-click listener, or when it doesn't consume the click, the camera moves to the marker) and
 * dragMarker(Marker, LatLng) (drag start, move, drag, end, for a draggable marker).
 */
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GoogleMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private static final float MIN_ZOOM = 2, MAX_ZOOM = 21;

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new CopyOnWriteArrayList<>();
    private final List<Polyline> polylines = new CopyOnWriteArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private volatile CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    private boolean myLocationEnabled;
    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMarkerDragListener onMarkerDragListener;
    private OnCameraIdleListener onCameraIdleListener;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, view::postInvalidate);
        markers.add(marker);
        view.postInvalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines, view::postInvalidate);
        polylines.add(polyline);
        view.postInvalidate();
        return polyline;
    }

    public void animateCamera(CameraUpdate update) {
        CameraPosition c = update.move.apply(camera, width(), height(), density());
        camera = new CameraPosition(c.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, c.zoom)), c.tilt, c.bearing);
        view.postInvalidate();
        main.post(() -> {
            if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
        });
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, width(), height(), density());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        onMarkerDragListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    // ---- the stand-in's own entry points (see the top comment) ----

    public List<Marker> getMarkers() {
        return markers;
    }

    public List<Polyline> getPolylines() {
        return polylines;
    }

    public void clickMap(LatLng point) {
        if (onMapClickListener != null) onMapClickListener.onMapClick(point);
    }

    public boolean clickMarker(Marker marker) {
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) return true;
        animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        return false;
    }

    public void dragMarker(Marker marker, LatLng to) {
        if (!marker.isDraggable()) return;
        if (onMarkerDragListener != null) onMarkerDragListener.onMarkerDragStart(marker);
        marker.setPosition(to);
        if (onMarkerDragListener != null) onMarkerDragListener.onMarkerDrag(marker);
        if (onMarkerDragListener != null) onMarkerDragListener.onMarkerDragEnd(marker);
    }

    private DisplayMetrics metrics() {
        return view.getResources().getDisplayMetrics();
    }

    int width() {
        return view.getWidth() > 0 ? view.getWidth() : metrics().widthPixels;
    }

    int height() {
        return view.getHeight() > 0 ? view.getHeight() : metrics().heightPixels;
    }

    float density() {
        return metrics().density;
    }
}
