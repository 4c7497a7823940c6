/*
 * Follows an event's location edit from end to end. The event's card in MainActivity offers Edit
 * location, whose intent opens EditLocationActivity. The test moves the marker by place search, by
 * a map tap and by the current-location button, saves, and checks the stored place. A second save,
 * after the auth token is replaced through reflection, must show the error dialog and leave the
 * place id unchanged.
 */
package com.galmeno.thefamilynexus.activities;

import static com.galmeno.thefamilynexus.AppHost.nextStarted;
import static com.galmeno.thefamilynexus.AppHost.waitAsTimePasses;
import static com.galmeno.thefamilynexus.UiHost.*;
import static org.junit.Assert.*;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.data.MenuCardOption;
import com.galmeno.thefamilynexus.data.MenuCardOptionTYPE;
import com.galmeno.thefamilynexus.managers.FNAuthManager;
import com.galmeno.thefamilynexus.managers.FNDatabaseManager;
import com.galmeno.thefamilynexus.viewModels.EditLocationViewModel;
import com.galmeno.thefamilynexus.viewModels.PersonDetailCardViewModel;
import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import java.lang.reflect.Method;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditLocationActivityTest {

    /**
     * TLAQUEPAQUE is where the event's marker is expected first, and BOSTON where the search for
     * Boston must put it.
     */
    static final LatLng TLAQUEPAQUE = new LatLng(20.6409, -103.2933), BOSTON = new LatLng(42.3601, -71.0589);
    static final LatLng TAPPED = new LatLng(20.70, -103.40), HERE = new LatLng(20.6736, -103.344);

    @Test
    public void theCardsEditLocationMovesTheEventToThePointPickedBySearchMapOrHereAndARefusedSaveChangesNothing() throws Exception {
        // Passing HERE grants location and simulates a GPS fix there, which the current-location
        // button later uses.
        Context app = signedIn(HERE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The event's card, as tapping its marker shows it; its listed "Edit location" option, handed on
        // as its CardOptionHolder does when tapped.
        PersonDetailCardViewModel card = ViewModelProviders.of(main).get(PersonDetailCardViewModel.class);
        card.show(AppHost.offMain(() -> FNDatabaseManager.INSTANCE.getLifeEventJoinsById("LE-GAR-0303")));
        waitAsTimePasses(() -> card.getLifeEventJoin().getValue() != null);
        main.findViewById(R.id.expandButton).performClick();
        // Expanding the card lists three options.
        waitAsTimePasses(() -> card.getAdapter().getItemCount() == 3);
        // Calls onItemCardOption for the EDIT_LOCATION option as its holder would on a tap; other
        // options are skipped.
        for (MenuCardOption option : card.getAdapter().getMItems()) {
            if (option.getType() == MenuCardOptionTYPE.EDIT_LOCATION) card.onItemCardOption(option);
        }
        Intent intent = nextStarted(main);
        assertEquals("LE-GAR-0303", intent.getStringExtra(EditLocationActivity.PARAM_LIFE_EVENT));

        EditLocationActivity edit = Robolectric.buildActivity(EditLocationActivity.class, intent).setup().get();
        EditLocationViewModel model = ViewModelProviders.of(edit).get(EditLocationViewModel.class);
        GoogleMap map = mapOf(edit.findViewById(R.id.map));
        // Before any edit, the map marks the event's current place.
        waitAsTimePasses(() -> markerAt(map, TLAQUEPAQUE) != null);
        EditText search = (EditText) ((PlaceAutocompleteFragment) edit.getFragmentManager().findFragmentById(R.id.place_autocomplete)).getView();
        search.setText("Boston");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitAsTimePasses(() -> markerAt(map, BOSTON) != null);
        map.clickMap(TAPPED);
        waitAsTimePasses(() -> markerAt(map, TAPPED) != null);
        // Waits until the model holds the simulated fix before tapping the button.
        waitAsTimePasses(() -> HERE.equals(model.getCurrentLocation()));
        edit.findViewById(R.id.currentLocationButton).performClick();
        waitAsTimePasses(() -> markerAt(map, HERE) != null);

        edit.findViewById(R.id.saveLocation).performClick();
        waitAsTimePasses(() -> dialogSays(app.getString(R.string.edit_location_success)));
        // placeOf reads the event's place id and pointOf that place's coordinates; the saved point
        // must be HERE, the last one picked.
        String saved = placeOf("LE-GAR-0303");
        assertEquals(HERE, pointOf(saved));

        // The backend no longer knows the session (as when it has expired there): a save is refused.
        Method token = FNAuthManager.class.getDeclaredMethod("setTokenFNEX", String.class);
        token.setAccessible(true);
        token.invoke(FNAuthManager.INSTANCE, "expired-session");
        // A fresh tap gives the save a new point, so an unchanged place id afterwards shows that
        // the refused save stored nothing.
        map.clickMap(TAPPED);
        edit.findViewById(R.id.saveLocation).performClick();
        waitAsTimePasses(() -> dialogSays(app.getString(R.string.edit_location_error)));
        assertEquals(saved, placeOf("LE-GAR-0303"));
    }
}
