/*
 * Stand-in for Google Play services' fused location provider (com.google.android.gms.location.FusedLocationProviderClient):
 * the Play services device host can't run here. Its fixes are the device's own, from Android's
 * LocationManager (GPS and network providers; under Robolectric a test or the launcher gives one with
 * ShadowLocationManager, e.g. simulateLocation): getLastLocation is the newer of the two providers'
 * last known fixes; requestLocationUpdates listens to both providers, first hands the callback the
 * last known fix (if any), then each new one, on the given looper (the caller's, else the main one).
 * Without location permission the LocationManager's SecurityException fails the returned task.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Context context;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    public FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public Task<Location> getLastLocation() {
        try {
            return Tasks.forResult(lastKnown(context));
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        Looper target = looper != null ? looper : Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        LocationListener listener = listener(location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location))));
        try {
            listen(context, listener, target);
            Location last = lastKnown(context);
            if (last != null) new Handler(target).post(() -> listener.onLocationChanged(last));
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
        listeners.put(callback, listener);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) manager(context).removeUpdates(listener);
        return Tasks.forResult(null);
    }

    private static LocationManager manager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last known fix of the GPS and network providers, or null. */
    static Location lastKnown(Context context) {
        Location best = null;
        for (String provider : PROVIDERS) {
            Location l = manager(context).getAllProviders().contains(provider) ? manager(context).getLastKnownLocation(provider) : null;
            if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
        }
        return best;
    }

    /** Registers the listener for every fix of the GPS and network providers. */
    static void listen(Context context, LocationListener listener, Looper looper) {
        for (String provider : PROVIDERS) {
            if (manager(context).getAllProviders().contains(provider)) manager(context).requestLocationUpdates(provider, 0, 0, listener, looper);
        }
    }

    interface OnFix {
        void onFix(Location location);
    }

    static LocationListener listener(OnFix onFix) {
        return new LocationListener() {
            @Override public void onLocationChanged(Location location) { onFix.onFix(location); }

            @Override public void onStatusChanged(String provider, int status, Bundle extras) { }

            @Override public void onProviderEnabled(String provider) { }

            @Override public void onProviderDisabled(String provider) { }
        };
    }
}
