package com.galmeno.thefamilynexus.customComponents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.activities.HistoricDetailActivity;
import com.galmeno.thefamilynexus.activities.HistoricDetailActivityTest;
import com.galmeno.thefamilynexus.activities.MainActivity;
import com.galmeno.thefamilynexus.database.DataBaseFNEX;
import com.galmeno.thefamilynexus.database.data.tables.User;
import com.galmeno.thefamilynexus.dialogs.DialogClusterHistoricSite;
import com.galmeno.thefamilynexus.dialogs.DialogClusterPeople;
import com.galmeno.thefamilynexus.dialogs.DialogLayers;
import com.galmeno.thefamilynexus.managers.PermissionManager;
import com.galmeno.thefamilynexus.utilities.PreferencesUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

/** Ana García's family on the map: Tlaquepaque holds one event of the unsubscribed types, Guadalajara eight. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FNMapViewTest {
    static final LatLng TLAQUEPAQUE = new LatLng(20.6409, -103.2933), GUADALAJARA = new LatLng(20.6597, -103.3496);
    static final LatLng HOSPICIO = new LatLng(20.6768, -103.338), MORELIA_CATHEDRAL = new LatLng(19.7027, -101.1923);

    private Context app;
    private MainActivity main;
    private FNMapView view;
    private GoogleMap map;

    private static boolean started;

    /** Once per class: WorkManager and the app's other singletons outlive a test method. */
    @After
    public void imagesLoaded() throws Exception {
        AppHost.waitForCommonPool();
    }

    @Before
    public void signedInWithTheTree() throws Exception {
        app = RuntimeEnvironment.getApplication();
        if (started) return;
        AppHost.start();
        assertNull(AppHost.signIn(app, "ana.garcia", "Tree-Ana-85"));
        AppHost.download(app);
        PreferencesUtils.INSTANCE.setTermsNConditionsAccepted(true);
        started = true;
    }

    /** Test code only: the stand-in's users are unsubscribed. */
    public static void setSubscribed(Context app, boolean subscribed) throws Exception {
        AppHost.offMain(() -> {
            User user = DataBaseFNEX.Companion.getInstance(app).userDataDao().getAll().get(0);
            user.setSubscribed(subscribed);
            DataBaseFNEX.Companion.getInstance(app).userDataDao().insert(user);
            return null;
        });
    }

    private void openMap() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        view = main.findViewById(R.id.map);
        AtomicReference<GoogleMap> ready = new AtomicReference<>();
        view.getMapAsync(ready::set);
        AppHost.waitFor(() -> ready.get() != null);
        map = ready.get();
        AppHost.waitAsTimePasses(() -> markerAt(GUADALAJARA) != null && markerAt(HOSPICIO) != null);
        settle();
    }

    /** Waits until the clustering and its marker animations are done: the markers stay the same a while. */
    private void settle() throws Exception {
        List<Object> last = new ArrayList<>();
        int[] sameTurns = {0};
        AppHost.waitAsTimePasses(() -> {
            List<Object> now = new ArrayList<>();
            for (Marker m : map.getMarkers()) now.add(Arrays.asList(m, m.getPosition()));
            sameTurns[0] = now.equals(last) ? sameTurns[0] + 1 : 0;
            last.clear();
            last.addAll(now);
            return sameTurns[0] >= 20;
        });
    }

    private Marker markerAt(LatLng at) {
        for (Marker m : map.getMarkers()) {
            if (Math.abs(m.getPosition().latitude - at.latitude) < 1e-6 && Math.abs(m.getPosition().longitude - at.longitude) < 1e-6) return m;
        }
        return null;
    }

    /** The user zooms the map in on a place. */
    private void zoomTo(LatLng at) throws Exception {
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(at, 15));
        settle();
    }

    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    private static int centrePixel(ImageView image) {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private View card() {
        return main.findViewById(R.id.mapDetailCardView);
    }

    /**
     * Taps and answers the dialog the tap opens once its rows are in. The host lays a new window out
     * at once; a device does so at its next frame, after the rows (computed off the main thread)
     * came in: frames wait here until then.
     */
    private Dialog tapOpeningDialog(Runnable tap) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        ShadowChoreographer.setPaused(true);
        try {
            tap.run();
            AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
            RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
            AppHost.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        } finally {
            ShadowChoreographer.setPaused(false);
        }
        return ShadowDialog.getLatestDialog();
    }

    private RecyclerView rows(Dialog dialog) throws Exception {
        RecyclerView rows = dialog.findViewById(R.id.recycler);
        AppHost.waitAsTimePasses(() -> rows.getChildCount() > 0);
        return rows;
    }

    @Test
    public void tappingAnEventShowsThePersonCardWithTheDefaultAvatar() throws Exception {
        openMap();
        zoomTo(TLAQUEPAQUE);

        map.clickMarker(markerAt(TLAQUEPAQUE));

        AppHost.waitAsTimePasses(() -> texts(card()).contains("Elena Ruiz Mora"));
        assertEquals("Birth|Jan 25, 1928|Tlaquepaque, Jalisco, Mexico|Elena Ruiz Mora|Lifespan: 1928-2001|Grandmother|Options|",
                texts(card()));
        ImageView avatar = card().findViewById(R.id.imageView2);
        AppHost.waitAsTimePasses(() -> avatar.getDrawable() != null);
        assertEquals(0xff9e9e9e, centrePixel(avatar));
    }

    @Test
    public void tappingAClusterListsItsEventsAndAPickedRowShowsItsCard() throws Exception {
        setSubscribed(app, false);
        openMap();
        zoomTo(GUADALAJARA);

        Dialog dialog = tapOpeningDialog(() -> map.clickMarker(markerAt(GUADALAJARA)));

        assertTrue(dialog instanceof DialogClusterPeople);
        RecyclerView rows = rows(dialog);
        assertEquals(8, rows.getAdapter().getItemCount());
        View jorge = rows.getChildAt(1);
        assertEquals("Birth|Jorge García Ruiz|", texts(jorge));
        jorge.performClick();
        AppHost.waitAsTimePasses(() -> !dialog.isShowing() && texts(card()).contains("Jorge García Ruiz"));
        assertEquals("Birth|Aug 20, 1955|Guadalajara, Jalisco, Mexico|Jorge García Ruiz|Lifespan: 1955-Living|Father|Options|",
                texts(card()));
        ImageView avatar = card().findViewById(R.id.imageView2);
        AppHost.waitAsTimePasses(() -> avatar.getDrawable() != null);
        assertEquals(0xff16a085, centrePixel(avatar));
    }

    @Test
    public void aSubscribedUserSeesEveryEventType() throws Exception {
        setSubscribed(app, true);
        openMap();
        zoomTo(GUADALAJARA);

        Dialog dialog = tapOpeningDialog(() -> map.clickMarker(markerAt(GUADALAJARA)));

        // residences and an occupation join the births, deaths and burials
        assertEquals(11, rows(dialog).getAdapter().getItemCount());
    }

    @Test
    public void theLocatorRecentresOnTheUser() throws Exception {
        ShadowApplication shadowApp = Shadow.extract((Application) app);
        shadowApp.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PermissionManager.INSTANCE.setLocationPermission(true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(20.67);
        here.setLongitude(-103.35);
        here.setTime(System.currentTimeMillis());
        ShadowLocationManager locationManager = Shadow.extract(app.getSystemService(Context.LOCATION_SERVICE));
        locationManager.simulateLocation(here);
        openMap();
        AppHost.waitAsTimePasses(() -> map.getCameraPosition().zoom == 15 && map.getCameraPosition().target.latitude == 20.67);

        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(40, -74), 5));
        ViewGroup buttons = (ViewGroup) view.getChildAt(view.getChildCount() - 1);
        buttons.getChildAt(1).performClick();

        assertEquals(new LatLng(20.67, -103.35), map.getCameraPosition().target);
        assertEquals(15, map.getCameraPosition().zoom, 0);
    }

    @Test
    public void theLayersSwitchHidesAndShowsTheSitesAndIsSaved() throws Exception {
        openMap();
        ViewGroup buttons = (ViewGroup) view.getChildAt(view.getChildCount() - 1);
        Dialog layers = tapOpeningDialog(() -> buttons.getChildAt(0).performClick());
        assertTrue(layers instanceof DialogLayers);
        CompoundButton sites = rows(layers).getChildAt(0).findViewById(R.id.permissionNotificationsSwitch);
        assertTrue(sites.isChecked());

        sites.performClick();
        AppHost.waitAsTimePasses(() -> markerAt(HOSPICIO) == null);
        assertFalse(DialogLayers.Companion.isHistoricalSiteLayerActive(app));
        assertNotNull(markerAt(GUADALAJARA));

        sites.performClick();
        AppHost.waitAsTimePasses(() -> markerAt(HOSPICIO) != null);
        assertTrue(DialogLayers.Companion.isHistoricalSiteLayerActive(app));
    }

    @Test
    public void tappingASiteShowsItsCardAndASiteClusterListsItsSites() throws Exception {
        openMap();
        // far out, Hospicio Cabañas and Morelia's cathedral are one cluster
        Dialog dialog = tapOpeningDialog(() -> map.clickMarker(markerAt(HOSPICIO)));
        assertTrue(dialog instanceof DialogClusterHistoricSite);
        RecyclerView rows = rows(dialog);
        assertEquals(2, rows.getAdapter().getItemCount());
        rows.getChildAt(0).performClick();
        View card = main.findViewById(R.id.historicalDetailCardView);
        AppHost.waitAsTimePasses(() -> !dialog.isShowing() && texts(card).startsWith("Hospicio Cabañas"));

        zoomTo(MORELIA_CATHEDRAL);
        map.clickMarker(markerAt(MORELIA_CATHEDRAL));
        AppHost.waitAsTimePasses(() -> texts(card).startsWith("Catedral de Morelia"));
        assertEquals("Catedral de Morelia|Av. Francisco I. Madero Pte. s/n, Centro|Historic site|", texts(card));

        card.performClick();
        ShadowActivity shadowMain = Shadow.extract(main);
        assertEquals("HS-002", shadowMain.getNextStartedActivity().getStringExtra(HistoricDetailActivity.Companion.getHISTORIC_SITE_ID()));
    }

    /** Opens Elena's birth card in Tlaquepaque (a cluster's row for a subscribed user) and its options; answers the Street View's overlay. */
    private ViewGroup openOptions(boolean subscribed) throws Exception {
        openMap();
        zoomTo(TLAQUEPAQUE);
        if (subscribed) {
            RecyclerView rows = rows(tapOpeningDialog(() -> map.clickMarker(markerAt(TLAQUEPAQUE))));
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (texts(rows.getChildAt(i)).contains("Elena Ruiz Mora")) rows.getChildAt(i).performClick();
            }
        } else {
            map.clickMarker(markerAt(TLAQUEPAQUE));
        }
        AppHost.waitAsTimePasses(() -> texts(card()).startsWith("Birth|Jan 25, 1928|Tlaquepaque"));
        card().findViewById(R.id.expandButton).performClick();
        AppHost.waitAsTimePasses(() -> card().findViewById(R.id.streetviewpanorama) != null
                && ((ViewGroup) card().findViewById(R.id.streetviewpanorama)).getChildCount() > 0
                && texts(card()).contains("Navigation directions"));
        return (ViewGroup) ((ViewGroup) card().findViewById(R.id.streetviewpanorama)).getChildAt(0);
    }

    private View option(String title) {
        return (View) HistoricDetailActivityTest.withText(card(), title).getParent();
    }

    private boolean premiumDialogShown() {
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != null && latest.isShowing() && texts(latest.getWindow().getDecorView()).contains("Premium features");
    }

    @Test
    public void anUnsubscribedUserGetsPadlocksThatOpenThePremiumDialog() throws Exception {
        setSubscribed(app, false);
        ViewGroup overlay = openOptions(false);

        assertEquals(2, overlay.getChildCount());
        overlay.getChildAt(1).performClick();
        AppHost.waitAsTimePasses(this::premiumDialogShown);
        ShadowDialog.getLatestDialog().dismiss();

        View directions = option("Navigation directions");
        assertEquals(View.VISIBLE, ((ViewGroup) directions).getChildAt(1).getVisibility());
        directions.performClick();
        AppHost.waitAsTimePasses(this::premiumDialogShown);
        assertNull(((ShadowActivity) Shadow.extract(main)).getNextStartedActivity());
    }

    @Test
    public void aSubscribedUserGetsDirectionsToTheEventsPlace() throws Exception {
        setSubscribed(app, true);
        ViewGroup overlay = openOptions(true);
        assertEquals(1, overlay.getChildCount());

        View directions = option("Navigation directions");
        assertEquals(View.GONE, ((ViewGroup) directions).getChildAt(1).getVisibility());
        directions.performClick();
        ShadowActivity shadowMain = Shadow.extract(main);
        AppHost.waitAsTimePasses(() -> shadowMain.peekNextStartedActivity() != null);
        Intent navigation = shadowMain.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        assertEquals("google.navigation:q=20.6409,-103.2933", navigation.getDataString());
        assertEquals("com.google.android.apps.maps", navigation.getPackage());
    }
}
