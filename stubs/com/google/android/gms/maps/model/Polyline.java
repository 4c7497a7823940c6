/*
 * Stand-in for Google Play services' maps API (com.google.android.gms.maps.model.Polyline): the Play
 * services device host can't run here. A line on a GoogleMap stand-in, kept with its options;
 * remove() takes it off its map. The public constructor is the stand-in map's way to make one.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<Polyline> owner;
    private final Runnable changed;
    private final List<LatLng> points;
    private final int color;
    private final float width;
    private final List<PatternItem> pattern;

    public Polyline(PolylineOptions options, List<Polyline> owner, Runnable changed) {
        this.owner = owner;
        this.changed = changed;
        points = new ArrayList<>(options.points);
        color = options.color;
        width = options.width;
        pattern = options.pattern;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public List<PatternItem> getPattern() {
        return pattern;
    }

    public void remove() {
        owner.remove(this);
        changed.run();
    }
}
