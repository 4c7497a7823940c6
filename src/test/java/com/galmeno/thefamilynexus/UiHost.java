package com.galmeno.thefamilynexus;

import android.Manifest;
import android.app.*;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.galmeno.thefamilynexus.activities.MainActivity;
import com.galmeno.thefamilynexus.database.DataBaseFNEX;
import com.galmeno.thefamilynexus.database.data.tables.Notification;
import com.galmeno.thefamilynexus.database.data.tables.Place;
import com.galmeno.thefamilynexus.managers.*;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import java.util.*;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

/** The user's side of the notification, location, map and share tests: the screens, dialogs, map and pushes. */
public final class UiHost {

    /** ana.garcia signed in with her tree; with here, location allowed and the device there. */
    public static Context signedIn(LatLng here) throws Exception {
        Context app = AppHost.start();
        AppHost.signIn(app, "ana.garcia", "Tree-Ana-85");
        AppHost.download(app);
        if (here != null) {
            ((ShadowApplication) Shadow.extract(app)).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            PermissionManager.INSTANCE.setLocationPermission(true);
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(here.latitude);
            fix.setLongitude(here.longitude);
            fix.setTime(System.currentTimeMillis());
            ((ShadowLocationManager) Shadow.extract(app.getSystemService(LocationManager.class))).simulateLocation(fix);
        }
        return app;
    }

    /** Whether the dialog shown last is showing with the given text. */
    public static boolean dialogSays(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text, true) != null;
    }

    /** The first view (in a list, the row) whose text contains the given one. */
    public static View row(View view, String text) {
        return find(view, text, false);
    }

    static View find(View view, String text, boolean whole) {
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            if (whole ? shown.equals(text) : shown.contains(text)) return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (find(child, text, whole) != null) return view instanceof android.support.v7.widget.RecyclerView ? child : find(child, text, whole);
            }
        }
        return null;
    }

    /** The view's map, as getMapAsync hands it on; the clock runs, for a frame that holds the main looper back. */
    public static GoogleMap mapOf(View view) throws Exception {
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((MapView) view).getMapAsync(map::set);
        AppHost.waitAsTimePasses(() -> map.get() != null);
        return map.get();
    }

    public static Marker markerAt(GoogleMap map, LatLng at) {
        for (Marker m : map.getMarkers()) {
            if (m.getPosition().equals(at)) return m;
        }
        return null;
    }

    /** Waits until clustering and its marker animations are done: the markers stay the same a while. */
    public static void settle(GoogleMap map) throws Exception {
        String[] last = {""};
        int[] same = {0};
        AppHost.waitAsTimePasses(() -> {
            StringBuilder now = new StringBuilder();
            for (Marker m : map.getMarkers()) now.append(m).append(m.getPosition());
            same[0] = now.toString().equals(last[0]) ? same[0] + 1 : 0;
            last[0] = now.toString();
            return same[0] >= 20;
        });
    }

    /** The system notifications on the app's notifications channel (the download has its own). */
    public static List<android.app.Notification> pushed(Context app) {
        List<android.app.Notification> pushed = new ArrayList<>();
        for (android.app.Notification n : ((ShadowNotificationManager) Shadow.extract(app.getSystemService(NotificationManager.class))).getAllNotifications()) {
            if ("NOTIFICATIONS_CHANNEL".equals(n.getChannelId())) pushed.add(n);
        }
        return pushed;
    }

    /** Runs make, which posts a notification, and taps it; MainActivity gets the intent. */
    public static void postAndOpen(Context app, ActivityController<MainActivity> main, Callable<?> make) throws Exception {
        List<android.app.Notification> before = pushed(app);
        make.call();
        AppHost.waitFor(() -> pushed(app).size() == before.size() + 1);
        ShadowApplication device = Shadow.extract(app);
        while (device.getNextStartedActivity() != null) {
            // what the app started before
        }
        for (android.app.Notification n : pushed(app)) {
            if (!before.contains(n)) n.contentIntent.send();
        }
        Intent opened = device.getNextStartedActivity();
        if (!MainActivity.class.getName().equals(opened.getComponent().getClassName())) throw new AssertionError(opened);
        main.newIntent(opened);
    }

    /** A suggested-location notification (type 6) made by the app's NotificationsManager, once stored. */
    public static Notification suggest(Context app, String lifeEventId, LatLng point) throws Exception {
        String payload = "{\"" + app.getString(R.string.push_key_suggest_place) + "\":{\"latitude\":\"" + point.latitude
                + "\",\"longitude\":\"" + point.longitude + "\"}}";
        NotificationsManager.INSTANCE.showNotification(app, "EditLocation", lifeEventId, "Luis", null, payload);
        AppHost.waitFor(() -> stored(app, lifeEventId) != null);
        return stored(app, lifeEventId);
    }

    /** The stored notification of the life event (or historic site). */
    public static Notification stored(Context app, String id) throws Exception {
        for (Notification n : AppHost.offMain(() -> DataBaseFNEX.Companion.getInstance(app).notificationDao().getAll())) {
            if (id.equals(n.getLifeEventId()) || id.equals(n.getHistoricalSiteId())) return n;
        }
        return null;
    }

    public static String placeOf(String lifeEventId) throws Exception {
        return AppHost.offMain(() -> FNDatabaseManager.INSTANCE.getLifeEventById(lifeEventId)).getPlaceId();
    }

    public static LatLng pointOf(String placeId) throws Exception {
        Place p = AppHost.offMain(() -> FNDatabaseManager.INSTANCE.getPlacesById(placeId));
        return new LatLng(p.getLatitude(), p.getLongitude());
    }
}
