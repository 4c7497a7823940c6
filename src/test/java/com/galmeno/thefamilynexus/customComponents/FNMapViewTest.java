/*
 * Tests the map on the main screen, with native graphics rendering, against the downloaded tree
 * for a signed-in user who is unsubscribed unless a test changes it. Each test opens the map,
 * waits for markers, moves the camera, taps markers or buttons, then reads the detail card, the
 * list dialog a cluster opens, or the intents that were started. openMap sets the activity, view
 * and map fields the other helpers read, so it must run before them in every test. The tests cover
 * premium padlocks for unsubscribed users, directions for subscribed ones, the locator button, and
 * hiding historic-site markers through the layers dialog.
 */
package com.galmeno.thefamilynexus.customComponents;

import static com.galmeno.thefamilynexus.UiHost.mapOf;
import static com.galmeno.thefamilynexus.UiHost.markerAt;
import static com.galmeno.thefamilynexus.UiHost.settle;
import static com.galmeno.thefamilynexus.Views.*;
import static org.junit.Assert.*;

import android.Manifest;
import android.app.*;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;
import com.galmeno.thefamilynexus.*;
import com.galmeno.thefamilynexus.activities.*;
import com.galmeno.thefamilynexus.dialogs.DialogLayers;
import com.galmeno.thefamilynexus.managers.PermissionManager;
import com.google.android.gms.maps.*;
import com.google.android.gms.maps.model.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

/** Ana García's family on the map: in Tlaquepaque one event of the unsubscribed types, in Guadalajara eight. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FNMapViewTest {
    /**
     * Exact marker positions passed to markerAt. They must equal the points the markers are placed
     * at, or the lookup finds nothing.
     */
    static final LatLng TLAQUEPAQUE = new LatLng(20.6409, -103.2933), GUADALAJARA = new LatLng(20.6597, -103.3496);
    static final LatLng HOSPICIO = new LatLng(20.6768, -103.338), MORELIA_CATHEDRAL = new LatLng(19.7027, -101.1923);
    private Context app;
    private MainActivity main;
    private FNMapView view;
    private GoogleMap map;

    @Before
    public void signedInWithTheTree() throws Exception {
        // Every test starts signed in and unsubscribed. The subscribed test switches this before
        // it opens the map.
        app = AppHost.signedInWithTheTree("ana.garcia", "Tree-Ana-85");
        AppHost.setSubscribed(app, false);
    }

    @After
    public void imagesLoaded() throws Exception {
        // Waits for tasks still queued on the common pool, so work a test started ends before the
        // next test's environment is set up.
        AppHost.waitForCommonPool();
    }

    private void openMap() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        view = main.findViewById(R.id.map);
        map = mapOf(view);
        // Markers arrive asynchronously, so this polls until at least one exists. It then lets
        // camera movement settle before any test taps.
        AppHost.waitAsTimePasses(() -> !map.getMarkers().isEmpty());
        settle(map);
    }

    private void zoomTo(LatLng at) throws Exception {
        // At zoom 15 the Tlaquepaque point is a single marker for an unsubscribed user, and the
        // Guadalajara point is a cluster of eight, as the tests below expect.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(at, 15));
        settle(map);
    }

    private View mapButton(int index) { // 0: layers, 1: locator
        // Takes the map view's last child as the button row. A child added after it would break
        // both button lookups.
        return ((ViewGroup) view.getChildAt(view.getChildCount() - 1)).getChildAt(index);
    }

    private View card() {
        return main.findViewById(R.id.mapDetailCardView);
    }

    private int avatarColour() throws Exception {
        ImageView avatar = card().findViewById(R.id.imageView2);
        // The avatar image loads asynchronously. Its centre pixel is compared so that the default
        // avatar and a portrait can be told apart by colour alone.
        AppHost.waitAsTimePasses(() -> avatar.getDrawable() != null);
        Bitmap bitmap = ((BitmapDrawable) avatar.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The list the tapped dialog shows. Frames wait for its rows, as on a device (the host lays out at once). */
    private RecyclerView tapOpeningList(Runnable tap) throws Exception {
        // Remembering the previous dialog lets the wait below accept only a newly shown one.
        Dialog before = ShadowDialog.getLatestDialog();
        // Frames are paused until the adapter has items. Unpausing then lays out rows that hold
        // real data, not an empty first layout.
        ShadowChoreographer.setPaused(true);
        tap.run();
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        AppHost.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        ShadowChoreographer.setPaused(false);
        // Returns only once rows are attached as child views, so callers can click them.
        AppHost.waitAsTimePasses(() -> rows.getChildCount() > 0);
        return rows;
    }

    /** Answers the Street View's overlay. */
    private ViewGroup openOptions() throws Exception {
        // Expanding the card adds the Street View panorama, whose first child is the overlay
        // returned here, plus the option rows. The wait needs both before anything is clicked.
        card().findViewById(R.id.expandButton).performClick();
        AppHost.waitAsTimePasses(() -> card().findViewById(R.id.streetviewpanorama) != null
                && ((ViewGroup) card().findViewById(R.id.streetviewpanorama)).getChildCount() > 0
                && texts(card()).contains("Navigation directions"));
        return (ViewGroup) ((ViewGroup) card().findViewById(R.id.streetviewpanorama)).getChildAt(0);
    }

    private boolean premiumDialogShown() {
        Dialog latest = ShadowDialog.getLatestDialog();
        // The premium dialog is recognised by its heading text, not by its class.
        return latest.isShowing() && texts(latest.getWindow().getDecorView()).contains("Premium features");
    }

    @Test
    public void anEventShowsItsCardWhosePadlocksOpenThePremiumDialog() throws Exception {
        openMap();
        zoomTo(TLAQUEPAQUE);

        map.clickMarker(markerAt(map, TLAQUEPAQUE));
        AppHost.waitAsTimePasses(() -> texts(card()).contains("Elena"));
        assertEquals("Birth|Jan 25, 1928|Tlaquepaque, Jalisco, Mexico|Elena Ruiz Mora|Lifespan: 1928-2001|Grandmother|Options|",
                texts(card()));
        assertEquals(0xff9e9e9e, avatarColour()); // no portrait: the default avatar

        ViewGroup streetViewOverlay = openOptions(); // padlock and zoom
        assertEquals(2, streetViewOverlay.getChildCount());
        // Tapping the overlay's second child must bring up the premium dialog.
        streetViewOverlay.getChildAt(1).performClick();
        AppHost.waitAsTimePasses(this::premiumDialogShown);
        ShadowDialog.getLatestDialog().dismiss();
        ViewGroup directions = (ViewGroup) withText(card(), "Navigation directions").getParent();
        // This second child of the directions row is VISIBLE for an unsubscribed user and GONE in
        // the subscribed test below.
        assertEquals(View.VISIBLE, directions.getChildAt(1).getVisibility());
        directions.performClick();
        AppHost.waitAsTimePasses(this::premiumDialogShown);
        // No navigation intent was started: for an unsubscribed user the premium dialog takes its
        // place.
        assertNull(((ShadowActivity) Shadow.extract(main)).getNextStartedActivity());
    }

    @Test
    public void aClusterListsItsEventsAndAPickedRowShowsItsCard() throws Exception {
        openMap();
        zoomTo(GUADALAJARA);

        // The Guadalajara marker is a cluster, so tapping it opens a list dialog instead of a
        // card.
        RecyclerView rows = tapOpeningList(() -> map.clickMarker(markerAt(map, GUADALAJARA)));
        assertEquals(8, rows.getAdapter().getItemCount()); // births, deaths and burials
        rowWith(rows, "Jorge").performClick();

        // Picking a row must close the list dialog and fill the card with that person's event.
        AppHost.waitAsTimePasses(() -> !ShadowDialog.getLatestDialog().isShowing() && texts(card()).contains("Jorge"));
        assertEquals("Birth|Aug 20, 1955|Guadalajara, Jalisco, Mexico|Jorge García Ruiz|Lifespan: 1955-Living|Father|Options|",
                texts(card()));
        assertEquals(0xff16a085, avatarColour()); // his portrait
    }

    @Test
    public void aSubscribedUserSeesMoreEventsAndGetsDirections() throws Exception {
        // Set after the default in setup but before the map opens, so the map loads with the
        // subscription already on.
        AppHost.setSubscribed(app, true);
        openMap();
        zoomTo(TLAQUEPAQUE);
        // With the subscription, the Tlaquepaque marker becomes a cluster of three, so it is
        // tapped through the list.
        RecyclerView rows = tapOpeningList(() -> map.clickMarker(markerAt(map, TLAQUEPAQUE)));
        assertEquals(3, rows.getAdapter().getItemCount()); // with an occupation and a residence
        rowWith(rows, "Elena").performClick();
        AppHost.waitAsTimePasses(() -> texts(card()).contains("Elena"));
        assertEquals(1, openOptions().getChildCount()); // no padlock

        ViewGroup directions = (ViewGroup) withText(card(), "Navigation directions").getParent();
        assertEquals(View.GONE, directions.getChildAt(1).getVisibility());
        directions.performClick();
        ShadowActivity shadowMain = Shadow.extract(main);
        // peek leaves the intent in place for the data check. getNextStartedActivity then pops it
        // to read the package.
        AppHost.waitAsTimePasses(() -> shadowMain.peekNextStartedActivity() != null);
        // The navigation query is built from the event's coordinates, the same values as
        // TLAQUEPAQUE.
        assertEquals("google.navigation:q=20.6409,-103.2933", shadowMain.peekNextStartedActivity().getDataString());
        assertEquals("com.google.android.apps.maps", shadowMain.getNextStartedActivity().getPackage());
    }

    @Test
    public void theLocatorRecentresOnTheUser() throws Exception {
        ((ShadowApplication) Shadow.extract((Application) app)).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PermissionManager.INSTANCE.setLocationPermission(true);
        Location here = new Location("gps");
        here.setLatitude(20.67);
        here.setLongitude(-103.35);
        ((ShadowLocationManager) Shadow.extract(app.getSystemService(Context.LOCATION_SERVICE))).simulateLocation(here);
        openMap();
        AppHost.waitAsTimePasses(() -> map.getCameraPosition().target.equals(new LatLng(20.67, -103.35)));

        // Moves the camera far away, to 40, -74 at zoom 5, so the locator's return to the user can
        // be observed.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(40, -74), 5));
        mapButton(1).performClick();

        // The locator puts the camera back on the simulated fix at zoom 15.
        assertEquals(new LatLng(20.67, -103.35), map.getCameraPosition().target);
        assertEquals(15, map.getCameraPosition().zoom, 0);
    }

    @Test
    public void sitesShowTheirCardsAndTheLayersSwitchHidesThem() throws Exception {
        openMap();
        // Tapped at the opening camera, before any zoom. The list holds two rows, the first of
        // which is the Hospicio site.
        RecyclerView rows = tapOpeningList(() -> map.clickMarker(markerAt(map, HOSPICIO))); // with Morelia's cathedral
        assertEquals(2, rows.getAdapter().getItemCount());
        rows.getChildAt(0).performClick();
        View card = main.findViewById(R.id.historicalDetailCardView);
        AppHost.waitAsTimePasses(() -> texts(card).startsWith("Hospicio Cabañas"));
        zoomTo(MORELIA_CATHEDRAL);
        map.clickMarker(markerAt(map, MORELIA_CATHEDRAL));
        AppHost.waitAsTimePasses(() -> texts(card).startsWith("Catedral"));
        assertEquals("Catedral de Morelia|Av. Francisco I. Madero Pte. s/n, Centro|Historic site|", texts(card));
        card.performClick();
        // Tapping the site card starts the historic-site detail screen with the site's id as an
        // extra.
        assertEquals("HS-002", ((ShadowActivity) Shadow.extract(main)).getNextStartedActivity()
                .getStringExtra(HistoricDetailActivity.Companion.getHISTORIC_SITE_ID()));

        RecyclerView layers = tapOpeningList(() -> mapButton(0).performClick());
        // The layer row reuses the layout id of a permission switch. The first row is the
        // historic-sites layer, which starts checked.
        CompoundButton sites = layers.getChildAt(0).findViewById(R.id.permissionNotificationsSwitch);
        assertTrue(sites.isChecked());
        sites.performClick();
        // Once hidden, the cathedral marker is gone while a marker at the nearby point 19.706,
        // -101.195 remains.
        AppHost.waitAsTimePasses(() -> markerAt(map, MORELIA_CATHEDRAL) == null && markerAt(map, new LatLng(19.706, -101.195)) != null);
        // The layer state is stored, so the dialog's companion reports it from the context alone.
        assertFalse(DialogLayers.Companion.isHistoricalSiteLayerActive(app));
        sites.performClick();
        AppHost.waitAsTimePasses(() -> markerAt(map, MORELIA_CATHEDRAL) != null);
        assertTrue(DialogLayers.Companion.isHistoricalSiteLayerActive(app));
    }
}
