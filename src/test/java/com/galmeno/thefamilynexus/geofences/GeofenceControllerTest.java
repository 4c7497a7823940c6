/*
 * Drives the geofence flow end to end under Robolectric. startAt brings the app to a signed-in,
 * downloaded state with location access granted and one simulated fix, and moveTo feeds later
 * fixes through the shadow location manager. runTransitionJobs stands in for the job scheduler: it
 * hands each broadcast aimed at GeofenceBroadcastReceiver to a newly created
 * GeofenceTransitionsJobIntentService. fenceIds reads the geofences the controller last stored in
 * preferences, and notified scans the posted notifications, so tests see results only through
 * those two stores. Transitions arrive asynchronously, so callers poll runTransitionJobs after
 * each move.
 */
package com.galmeno.thefamilynexus.geofences;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.*;
import android.app.job.*;
import android.content.*;
import android.location.*;
import android.widget.SeekBar;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.activities.SettingsActivity;
import com.galmeno.thefamilynexus.managers.PermissionManager;
import com.galmeno.thefamilynexus.utilities.PreferencesUtils;
import com.google.android.gms.location.Geofence;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class GeofenceControllerTest {

    /** A device location (GPS provider), as the host's location services report it. */
    public static void moveTo(Context app, double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        ((ShadowLocationManager) Shadow.extract(app.getSystemService(Context.LOCATION_SERVICE))).simulateLocation(location);
    }

    /** The device's job scheduler: once the receiver enqueued the job, the service runs on each intent it got. */
    public static int runTransitionJobs(Context app) throws Exception {
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        int jobId = GeofenceTransitionsJobIntentService.Companion.getJOB_ID();
        // With no pending job, no receiver has enqueued work since the last call, so 0 is returned
        // and the broadcast list is left alone; callers poll until the count turns positive.
        if (scheduler.getPendingJob(jobId) == null) return 0;
        // Cancelling clears the pending job, so the next positive result needs a new transition to
        // enqueue it again.
        scheduler.cancel(jobId);
        ShadowApplication shadow = Shadow.extract(app);
        int jobs = 0;
        // Walks a copy because the handled work may send more broadcasts while the loop runs; only
        // intents addressed by component to the receiver count, and each one is one job.
        for (Intent sent : new ArrayList<>(shadow.getBroadcastIntents())) {
            if (sent.getComponent() != null && sent.getComponent().getClassName().equals(GeofenceBroadcastReceiver.class.getName())) {
                GeofenceTransitionsJobIntentService service = Robolectric.buildService(GeofenceTransitionsJobIntentService.class).create().get();
                AppHost.offMain(() -> { service.onHandleWork(sent); return null; }); // on a worker thread, as the host runs jobs
                jobs++;
            }
        }
        // Clearing stops already handled intents from being replayed on the next call.
        shadow.clearBroadcastIntents();
        return jobs;
    }

    /** The fences the controller last chose (it stores them for the next removal). */
    public static List<String> fenceIds() {
        List<String> ids = new ArrayList<>();
        Geofence[] fences = PreferencesUtils.INSTANCE.getGeofences();
        // Null preferences, meaning no fences chosen yet, give an empty list rather than an
        // exception.
        if (fences != null) for (Geofence g : fences) ids.add(g.getRequestId());
        return ids;
    }

    public static boolean notified(Context app, String text) {
        ShadowNotificationManager manager = Shadow.extract(app.getSystemService(Context.NOTIFICATION_SERVICE));
        for (Notification n : manager.getAllNotifications()) {
            // String.valueOf keeps a notification without EXTRA_TEXT from throwing, and a
            // substring match is enough.
            if (String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)).contains(text)) return true;
        }
        return false;
    }

    /** Signed in, the tree downloaded, the device's location allowed, the device at a place. */
    public static Context startAt(double latitude, double longitude) throws Exception {
        // Each step needs the one before it: sign in, then download, then grant location access
        // before the first simulated fix.
        Context app = AppHost.start();
        AppHost.signIn(app, "ana.garcia", "Tree-Ana-85");
        AppHost.download(app);
        ((ShadowApplication) Shadow.extract(app)).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        moveTo(app, latitude, longitude);
        return app;
    }

    @Test
    public void afterARebootEnteringAnEventPlaceShowsItsNotification() throws Exception {
        Context app = startAt(20.66, -103.24); // 6 km east of Tlaquepaque
        // The app's own permission flag is separate from the runtime grant in startAt; without it
        // fences are chosen but none is added.
        PermissionManager.INSTANCE.setLocationPermission(true);
        // Simulates a reboot; idling the main looper lets the boot receiver and the controller it
        // starts finish before the listener check.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        ShadowLocationManager device = Shadow.extract(app.getSystemService(Context.LOCATION_SERVICE));
        assertFalse(device.getLocationUpdateListeners().isEmpty()); // the controller, started, follows the device
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((SeekBar) settings.findViewById(R.id.notifyMeSlider)).setProgress(2);
        settings.findViewById(R.id.leftButton).performClick();
        AppHost.waitFor(() -> fenceIds().contains("ReloadZone"));
        assertTrue(fenceIds().contains("LE-GAR-0601")); // Elena Ruiz's birth in Tlaquepaque
        runTransitionJobs(app); // the reload zone around the device, entered at once
        // Only the reload zone's transition has run so far, not the event fence's, so no event
        // notification exists yet.
        assertFalse(notified(app, "Elena Ruiz Mora"));

        // Moving into the event's fence makes the receiver enqueue a job, which polling runs; the
        // notification is awaited separately because it can appear after the job returns.
        moveTo(app, 20.6409, -103.2933);
        AppHost.waitFor(() -> runTransitionJobs(app) > 0);

        AppHost.waitFor(() -> notified(app, "Elena Ruiz Mora"));
    }
}
