package com.galmeno.thefamilynexus.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.managers.PermissionManager;
import com.galmeno.thefamilynexus.utilities.PreferencesUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {

    @Test
    public void tappingTheMapAndSavingStoresTheHome() throws Exception {
        Context app = AppHost.start();
        ((ShadowApplication) Shadow.extract(app)).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PermissionManager.INSTANCE.setLocationPermission(true);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.setHome).performClick();
        Intent next = ((ShadowActivity) Shadow.extract(settings)).getNextStartedActivity();
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, next).setup().get();
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((MapView) location.findViewById(R.id.map)).getMapAsync(map::set);
        AppHost.waitFor(() -> map.get() != null);

        map.get().clickMap(new LatLng(20.68, -103.35));
        location.findViewById(R.id.setHome).performClick();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(new LatLng(20.68, -103.35), PreferencesUtils.INSTANCE.getHomeLocation());
    }
}
