package com.galmeno.thefamilynexus.geofences;

import static com.galmeno.thefamilynexus.geofences.GeofenceControllerTest.fenceIds;
import static com.galmeno.thefamilynexus.geofences.GeofenceControllerTest.moveTo;
import static com.galmeno.thefamilynexus.geofences.GeofenceControllerTest.notified;
import static com.galmeno.thefamilynexus.geofences.GeofenceControllerTest.runTransitionJobs;
import static com.galmeno.thefamilynexus.geofences.GeofenceControllerTest.startAt;

import android.content.Context;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.managers.PermissionManager;
import com.galmeno.thefamilynexus.utilities.PreferencesUtils;
import com.google.android.gms.maps.model.LatLng;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GeofenceTransitionsJobIntentServiceTest {

    @Test
    public void clusterAndHistoricSiteAlertsAndLeavingTheReloadOrHomeZoneRebuildsTheFences() throws Exception {
        Context app = startAt(20.8833, -103.8361); // Tequila: Ramón García's birth and marriage, Elena Ruiz's marriage
        PermissionManager.INSTANCE.setLocationPermission(true);
        GeofenceController controller = GeofenceController.Companion.getInstance(app);
        ShadowLooper.idleMainLooper(); // its first fix
        controller.reload(app);
        AppHost.waitFor(() -> runTransitionJobs(app) > 0);
        AppHost.waitFor(() -> notified(app, "Your ancestors lived in Tequila"));

        // The Hospicio Cabañas, 55 km away: its alert, and the fences chosen again around it.
        List<String> atTequila = fenceIds();
        moveTo(app, 20.6768, -103.338);
        AppHost.waitFor(() -> runTransitionJobs(app) > 0);
        AppHost.waitFor(() -> notified(app, "Hospicio Cabañas"));
        AppHost.waitFor(() -> !fenceIds().equals(atTequila));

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
