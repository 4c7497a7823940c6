package com.galmeno.thefamilynexus.customComponents;

import static org.junit.Assert.*;

import android.content.Context;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.activities.MainActivity;
import com.galmeno.thefamilynexus.utilities.PreferencesUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import android.arch.lifecycle.ViewModelProviders;
import com.galmeno.thefamilynexus.viewModels.PersonDetailCardViewModel;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FNMapViewTest {

    static Marker marker(GoogleMap map, double lat, double lng) {
        for (Marker m : map.getMarkers()) if (Math.abs(m.getPosition().latitude - lat) < 1e-6 && Math.abs(m.getPosition().longitude - lng) < 1e-6) return m;
        return null;
    }

    @Test
    public void explore() throws Exception {
        Context app = AppHost.start();
        assertNull(AppHost.signIn(app, "ana.garcia", "Tree-Ana-85"));
        AppHost.download(app);
        PreferencesUtils.INSTANCE.setTermsNConditionsAccepted(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FNMapView view = main.findViewById(R.id.map);
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        view.getMapAsync(map::set);
        AppHost.waitFor(() -> map.get() != null);
        try { AppHost.waitFor(() -> map.get().getMarkers().size() > 5); } catch (AssertionError e) { System.out.println("TIMEOUT"); }
        System.out.println("camera " + map.get().getCameraPosition());
        for (Marker m : map.get().getMarkers()) System.out.println("MARKER " + m.getPosition() + " " + m.getTitle() + " vis " + m.isVisible());
        map.get().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(20.6409, -103.2933), 15));
        try { AppHost.waitFor(() -> marker(map.get(), 20.6409, -103.2933) != null); } catch (AssertionError e) { System.out.println("TIMEOUT2"); }
        for (Marker m : map.get().getMarkers()) System.out.println("MARKER " + m.getPosition() + " " + m.getTitle() + " vis " + m.isVisible());
        map.get().clickMarker(marker(map.get(), 20.6409, -103.2933));
        PersonDetailCardViewModel card = ViewModelProviders.of(main).get(PersonDetailCardViewModel.class);
        try { AppHost.waitAsTimePasses(() -> card.getLifeEventJoin().getValue() != null && card.getBottomSheetBehaviorState2().getValue() == 3); } catch (AssertionError e) { System.out.println("TIMEOUT3"); }
        System.out.println("CARD " + card.getLifeEventJoin().getValue() + " state " + card.getBottomSheetBehaviorState2().getValue());
        com.galmeno.thefamilynexus.activities.MainActivityTest.dump(main.findViewById(R.id.mapDetailCardView), "");
    }
}
