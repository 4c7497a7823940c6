package com.galmeno.thefamilynexus.geofences;

import static com.galmeno.thefamilynexus.geofences.GeofenceControllerTest.fenceIds;
import static com.galmeno.thefamilynexus.geofences.GeofenceControllerTest.moveTo;
import static com.galmeno.thefamilynexus.geofences.GeofenceControllerTest.runTransitionJobs;
import static com.galmeno.thefamilynexus.geofences.GeofenceControllerTest.startAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.managers.PermissionManager;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GeofencingUtilitiesTest {

    @Test
    public void fencesNeedTheLocationPermissionAndListEachHistoricSiteOnceWhileItsAlertIsOn() throws Exception {
        Context app = startAt(20.66, -103.24); // 6 km east of Tlaquepaque
        GeofenceController controller = GeofenceController.Companion.getInstance(app);
        ShadowLooper.idleMainLooper(); // its first fix

        // Without the app's location permission the fences are chosen but none is added: nothing
        // is reported, neither at once nor on entering one.
        controller.reload(app);
        AppHost.waitFor(() -> fenceIds().contains("ReloadZone"));
        moveTo(app, 20.6409, -103.2933);
        ShadowLooper.idleMainLooper();
        assertEquals(0, runTransitionJobs(app));

        PermissionManager.INSTANCE.setLocationPermission(true);
        controller.reload(app);
        AppHost.waitFor(() -> runTransitionJobs(app) > 0);
        List<String> ids = fenceIds();
        assertTrue(ids.containsAll(Arrays.asList("LE-GAR-0601", "HistoricalSite@HS-001", "HistoricalSite@HS-006", "ReloadZone")));
        assertEquals(ids.size(), new HashSet<>(ids).size());

        PermissionManager.INSTANCE.setHistoricalSitesNotificationsPermission(false);
        controller.reload(app);
        AppHost.waitFor(() -> fenceIds().size() == ids.size() - 6);
        for (String id : fenceIds()) assertFalse(id.startsWith("HistoricalSite"));
    }
}
