package com.galmeno.thefamilynexus.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.customComponents.LocationMapView;
import com.galmeno.thefamilynexus.data.MenuCardOption;
import com.galmeno.thefamilynexus.data.MenuCardOptionTYPE;
import com.galmeno.thefamilynexus.database.data.tables.LifeEvent;
import com.galmeno.thefamilynexus.database.data.tables.Place;
import com.galmeno.thefamilynexus.managers.FNDatabaseManager;
import com.galmeno.thefamilynexus.managers.PermissionManager;
import com.galmeno.thefamilynexus.viewModels.EditLocationViewModel;
import com.galmeno.thefamilynexus.viewModels.PersonDetailCardViewModel;
import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EditLocationActivityTest {

    static final LatLng TLAQUEPAQUE = new LatLng(20.6409, -103.2933), BOSTON = new LatLng(42.3601, -71.0589);
    static final LatLng TAPPED = new LatLng(20.70, -103.40), HERE = new LatLng(20.6736, -103.344);

    /** Like AppHost.waitFor, with the device clock running (50 ms a turn) for what the app posts to a frame or later. */
    public static void waitAsTimePasses(Callable<Boolean> condition) throws Exception {
        AppHost.waitFor(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return condition.call();
        });
    }

    /** The intent of the next activity the given one starts. */
    public static Intent started(Activity from) throws Exception {
        ShadowActivity shadow = Shadow.extract(from);
        AppHost.waitFor(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    /** Whether the dialog shown last (still showing) has the given text. */
    public static boolean dialogSays(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && withText(dialog.getWindow().getDecorView(), text) != null;
    }

    public static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static GoogleMap mapOf(LocationMapView view) throws Exception {
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        view.getMapAsync(map::set);
        AppHost.waitFor(() -> map.get() != null);
        return map.get();
    }

    public static Marker markerAt(GoogleMap map, LatLng point) {
        for (Marker m : map.getMarkers()) {
            if (m.getPosition().equals(point)) return m;
        }
        return null;
    }

    @Test
    public void theCardsEditLocationMovesTheEventToThePointPickedBySearchMapOrCurrentLocation() throws Exception {
        Context app = AppHost.start();
        assertNull(AppHost.signIn(app, "ana.garcia", "Tree-Ana-85"));
        AppHost.download(app);
        ((ShadowApplication) Shadow.extract(app)).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PermissionManager.INSTANCE.setLocationPermission(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The event's card, as tapping its marker shows it; its options open with the expand button.
        PersonDetailCardViewModel card = ViewModelProviders.of(main).get(PersonDetailCardViewModel.class);
        card.show(AppHost.offMain(() -> FNDatabaseManager.INSTANCE.getLifeEventJoinsById("LE-GAR-0303")));
        waitAsTimePasses(() -> card.getLifeEventJoin().getValue() != null);
        main.findViewById(R.id.expandButton).performClick();
        // The listed "Edit location" option, handed on as its CardOptionHolder does when tapped.
        waitAsTimePasses(() -> card.getAdapter().getItemCount() == 3);
        for (MenuCardOption option : card.getAdapter().getMItems()) {
            if (option.getType() == MenuCardOptionTYPE.EDIT_LOCATION) card.onItemCardOption(option);
        }
        Intent intent = started(main);
        assertEquals(EditLocationActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<EditLocationActivity> controller = Robolectric.buildActivity(EditLocationActivity.class, intent).setup();
        EditLocationActivity edit = controller.get();
        EditLocationViewModel model = ViewModelProviders.of(edit).get(EditLocationViewModel.class);
        GoogleMap map = mapOf(edit.findViewById(R.id.map));
        waitAsTimePasses(() -> markerAt(map, TLAQUEPAQUE) != null);

        EditText search = (EditText) ((PlaceAutocompleteFragment) edit.getFragmentManager().findFragmentById(R.id.place_autocomplete)).getView();
        search.setText("Boston");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitAsTimePasses(() -> markerAt(map, BOSTON) != null);

        map.clickMap(TAPPED);
        waitAsTimePasses(() -> markerAt(map, TAPPED) != null);

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(HERE.latitude);
        here.setLongitude(HERE.longitude);
        here.setTime(System.currentTimeMillis());
        ((ShadowLocationManager) Shadow.extract(app.getSystemService(LocationManager.class))).simulateLocation(here);
        waitAsTimePasses(() -> HERE.equals(model.getCurrentLocation()));
        edit.findViewById(R.id.currentLocationButton).performClick();
        waitAsTimePasses(() -> markerAt(map, HERE) != null);

        edit.findViewById(R.id.saveLocation).performClick();
        waitAsTimePasses(() -> dialogSays(app.getString(R.string.edit_location_success)));
        LifeEvent moved = AppHost.offMain(() -> FNDatabaseManager.INSTANCE.getLifeEventById("LE-GAR-0303"));
        assertNotEquals("PL-TLQ", moved.getPlaceId());
        Place place = AppHost.offMain(() -> FNDatabaseManager.INSTANCE.getPlacesById(moved.getPlaceId()));
        assertEquals(HERE.latitude, place.getLatitude(), 1e-9);
        assertEquals(HERE.longitude, place.getLongitude(), 1e-9);
    }
}
