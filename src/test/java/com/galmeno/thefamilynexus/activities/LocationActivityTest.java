/*
 * Checks that the home location picked on LocationActivity, reached from the settings screen, is
 * saved and changes which geofences are registered. The device is placed near Tlaquepaque using
 * the geofence test helpers, and the geofence controller is started before any screen opens. The
 * test first saves a tapped point far away as home, which registers the event fences, and then
 * saves the current position, which leaves only the home fence. fenceIds reports the currently
 * registered fence ids.
 */
package com.galmeno.thefamilynexus.activities;

import static com.galmeno.thefamilynexus.geofences.GeofenceControllerTest.fenceIds;
import static com.galmeno.thefamilynexus.geofences.GeofenceControllerTest.startAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.*;
import android.view.ViewGroup;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.UiHost;
import com.galmeno.thefamilynexus.geofences.GeofenceController;
import com.galmeno.thefamilynexus.managers.PermissionManager;
import com.galmeno.thefamilynexus.utilities.PreferencesUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {

    @Test
    public void aTappedOrTheCurrentLocationIsSavedAsHomeAndTheFencesReload() throws Exception {
        LatLng here = new LatLng(20.66, -103.24), tapped = new LatLng(20.8833, -103.8361); // 6 km east of Tlaquepaque; Tequila
        // startAt sets the device position that the map's current-location button later reports.
        Context app = startAt(here.latitude, here.longitude);
        PermissionManager.INSTANCE.setLocationPermission(true);
        // Sets the mute distance to 5 before the controller reads its settings.
        PreferencesUtils.INSTANCE.setMuteDistance(5);
        GeofenceController.Companion.getInstance(app); // as MainActivity's first fix started it
        // Runs the main-looper work the controller queued on start, so the fences exist before the
        // screens open.
        ShadowLooper.idleMainLooper();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The settings screen's home button opens LocationActivity, and its intent is reused to
        // build that activity.
        settings.findViewById(R.id.setHome).performClick();
        Intent next = ((ShadowActivity) Shadow.extract(settings)).getNextStartedActivity();
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, next).setup().get();
        GoogleMap map = UiHost.mapOf(location.findViewById(R.id.map));
        // A marker appears only once the map has placed the starting point.
        AppHost.waitFor(() -> !map.getMarkers().isEmpty());

        // Tapping the map moves the single marker, which is read back as marker 0.
        map.clickMap(tapped);
        AppHost.waitFor(() -> map.getMarkers().get(0).getPosition().equals(tapped));
        location.findViewById(R.id.setHome).performClick();
        // Saving happens on the click itself, so the preference can be checked at once; the
        // confirmation dialog follows.
        assertEquals(tapped, PreferencesUtils.INSTANCE.getHomeLocation());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        AppHost.waitFor(() -> fenceIds().contains("ReloadZone")); // home 55 km away: the event fences

        ((ViewGroup) location.findViewById(R.id.map).getParent()).getChildAt(1).performClick(); // current location
        location.findViewById(R.id.setHome).performClick();
        assertEquals(here, PreferencesUtils.INSTANCE.getHomeLocation());
        // With home at the device position the registered fences must be exactly HomeZone and
        // nothing else.
        AppHost.waitFor(() -> fenceIds().equals(Collections.singletonList("HomeZone")));
    }
}
