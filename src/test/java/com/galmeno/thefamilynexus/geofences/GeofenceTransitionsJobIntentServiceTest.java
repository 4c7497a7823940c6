package com.galmeno.thefamilynexus.geofences;

import static com.galmeno.thefamilynexus.geofences.GeofenceControllerTest.fenceIds;
import static com.galmeno.thefamilynexus.geofences.GeofenceControllerTest.moveTo;
import static com.galmeno.thefamilynexus.geofences.GeofenceControllerTest.notified;
import static com.galmeno.thefamilynexus.geofences.GeofenceControllerTest.runTransitionJobs;
import static com.galmeno.thefamilynexus.geofences.GeofenceControllerTest.startAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.managers.PermissionManager;
import com.galmeno.thefamilynexus.utilities.PreferencesUtils;
import com.google.android.gms.maps.model.LatLng;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The fences GeofencingUtilities chooses, and what entering and leaving them does. */
@RunWith(RobolectricTestRunner.class)
public class GeofenceTransitionsJobIntentServiceTest {

    @Test
    public void fencesNeedTheLocationPermissionAndGiveClusterHistoricSiteHomeAndReloadTransitions() throws Exception {
        Context app = startAt(20.8833, -103.8361); // Tequila: Ramón García's birth and marriage, Elena Ruiz's marriage
        GeofenceController controller = GeofenceController.Companion.getInstance(app);
        ShadowLooper.idleMainLooper(); // its first fix

        // Without the app's location permission the fences are chosen but none is added: none is
        // reported entered, though the device is inside.
        controller.reload(app);
        AppHost.waitFor(() -> fenceIds().contains("ReloadZone"));
        ShadowLooper.idleMainLooper();
        assertEquals(0, runTransitionJobs(app));

        PermissionManager.INSTANCE.setLocationPermission(true);
        controller.reload(app);
        AppHost.waitFor(() -> runTransitionJobs(app) > 0);
        AppHost.waitFor(() -> notified(app, "Your ancestors lived in Tequila"));
        List<String> atTequila = fenceIds();
        assertTrue(atTequila.containsAll(Arrays.asList("LE-GAR-0501", "HistoricalSite@HS-001", "HistoricalSite@HS-006")));
        assertEquals(atTequila.size(), new HashSet<>(atTequila).size()); // each historic site once

        // The Hospicio Cabañas, 55 km away: its alert, and the fences chosen again around it (each
        // reload's fences around the device are entered at once).
        moveTo(app, 20.6768, -103.338);
        AppHost.waitFor(() -> runTransitionJobs(app) > 0);
        AppHost.waitFor(() -> notified(app, "Hospicio Cabañas"));
        AppHost.waitFor(() -> !fenceIds().equals(atTequila) && runTransitionJobs(app) > 0);
        List<String> atHospicio = fenceIds();

        PermissionManager.INSTANCE.setHistoricalSitesNotificationsPermission(false);
        controller.reload(app);
        AppHost.waitFor(() -> fenceIds().size() == atHospicio.size() - 6 && runTransitionJobs(app) > 0);
        for (String id : fenceIds()) assertFalse(id.startsWith("HistoricalSite"));

        // Home here: only its zone; leaving it brings back the event fences.
        PreferencesUtils.INSTANCE.setHomeLocation(new LatLng(20.6768, -103.338));
        PreferencesUtils.INSTANCE.setMuteDistance(1);
        controller.reload(app);
        AppHost.waitFor(() -> fenceIds().equals(Collections.singletonList("HomeZone")) && runTransitionJobs(app) > 0);
        moveTo(app, 20.8833, -103.8361);
        AppHost.waitFor(() -> runTransitionJobs(app) > 0);
        AppHost.waitFor(() -> fenceIds().contains("LE-GAR-0501"));
    }
}
