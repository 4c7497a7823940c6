/*
 * Stand-in for Google Play services' geofencing API (com.google.android.gms.location.GeofencingClient):
 * the Play services device host can't run here, so its geofence monitor lives in this process.
 *
 * addGeofences keeps each fence (by request id, replacing one with the same id) with the app's
 * PendingIntent; a fence containing the device's last known location at that time counts as entered
 * and, with INITIAL_TRIGGER_ENTER, is reported ENTER at once. Then, on each new location, fences that
 * now contain the point and didn't are reported ENTER, fences that no longer contain it EXIT (each only
 * if its transition types include it), and expired fences are dropped. A report is the fence's own
 * PendingIntent sent with a fill-in intent whose extras GeofencingEvent.fromIntent reads back (the
 * transition and the triggering fences of that PendingIntent).
 *
 * New locations come from Android's LocationManager (GPS and network providers, listened to on the
 * main looper from the first addGeofences on; under Robolectric, ShadowLocationManager.simulateLocation),
 * or directly from the public static onLocation(Context, Location), which is this stand-in's own
 * entry point (not in the real API).
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GeofencingClient {
    static final String EXTRA_TRANSITION = "com.google.android.gms.location.EXTRA_GEOFENCE_TRANSITION";
    static final String EXTRA_GEOFENCES = "com.google.android.gms.location.EXTRA_TRIGGERING_GEOFENCES";
    static final String EXTRA_ERROR = "com.google.android.gms.location.EXTRA_GEOFENCE_ERROR";

    private static final class Fence {
        final ParcelableGeofence geofence;
        final PendingIntent intent;
        final long expiresAt;
        boolean inside;

        Fence(ParcelableGeofence geofence, PendingIntent intent) {
            this.geofence = geofence;
            this.intent = intent;
            long duration = geofence.getExpirationDuration();
            expiresAt = duration < 0 ? Long.MAX_VALUE : SystemClock.elapsedRealtime() + duration;
        }
    }

    private static final Map<String, Fence> fences = new LinkedHashMap<>();
    private static boolean listening;

    private final Context context;

    GeofencingClient(Context context) {
        this.context = context;
    }

    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        Location here;
        try {
            here = FusedLocationProviderClient.lastKnown(context);
        } catch (SecurityException e) {
            here = null;
        }
        List<ParcelableGeofence> entered = new ArrayList<>();
        synchronized (fences) {
            for (Geofence g : request.getGeofences()) {
                Fence fence = new Fence((ParcelableGeofence) g, pendingIntent);
                fence.inside = here != null && fence.geofence.contains(here);
                if (fence.inside && (request.getInitialTrigger() & GeofencingRequest.INITIAL_TRIGGER_ENTER) != 0) entered.add(fence.geofence);
                fences.put(g.getRequestId(), fence);
            }
        }
        listen(context.getApplicationContext());
        send(context, pendingIntent, Geofence.GEOFENCE_TRANSITION_ENTER, entered);
        return Tasks.forResult(null);
    }

    public Task<Void> removeGeofences(List<String> geofenceRequestIds) {
        synchronized (fences) {
            fences.keySet().removeAll(geofenceRequestIds);
        }
        return Tasks.forResult(null);
    }

    /** A new device location: reports the fences it enters and exits (see the top comment). */
    public static void onLocation(Context context, Location location) {
        Map<PendingIntent, List<ParcelableGeofence>> entered = new LinkedHashMap<>(), exited = new LinkedHashMap<>();
        synchronized (fences) {
            for (Iterator<Fence> it = fences.values().iterator(); it.hasNext(); ) {
                Fence fence = it.next();
                if (fence.expiresAt <= SystemClock.elapsedRealtime()) {
                    it.remove();
                    continue;
                }
                boolean inside = fence.geofence.contains(location);
                if (inside != fence.inside) (inside ? entered : exited).computeIfAbsent(fence.intent, k -> new ArrayList<>()).add(fence.geofence);
                fence.inside = inside;
            }
        }
        entered.forEach((intent, list) -> send(context, intent, Geofence.GEOFENCE_TRANSITION_ENTER, list));
        exited.forEach((intent, list) -> send(context, intent, Geofence.GEOFENCE_TRANSITION_EXIT, list));
    }

    private static void listen(Context appContext) {
        synchronized (fences) {
            if (listening) return;
            listening = true;
        }
        try {
            FusedLocationProviderClient.listen(appContext, FusedLocationProviderClient.listener(l -> onLocation(appContext, l)), Looper.getMainLooper());
        } catch (SecurityException e) {
            listening = false;
        }
    }

    private static void send(Context context, PendingIntent intent, int transition, List<ParcelableGeofence> triggering) {
        ArrayList<ParcelableGeofence> reported = new ArrayList<>();
        for (ParcelableGeofence g : triggering) if (g.hasTransition(transition)) reported.add(g);
        if (reported.isEmpty()) return;
        Intent fillIn = new Intent().putExtra(EXTRA_TRANSITION, transition).putExtra(EXTRA_GEOFENCES, reported);
        try {
            intent.send(context, 0, fillIn);
        } catch (PendingIntent.CanceledException e) {
            synchronized (fences) {
                fences.values().removeIf(f -> f.intent.equals(intent));
            }
        }
    }
}
