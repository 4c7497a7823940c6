package com.galmeno.thefamilynexus.activities;

import static com.galmeno.thefamilynexus.activities.EditLocationActivityTest.dialogSays;
import static com.galmeno.thefamilynexus.activities.EditLocationActivityTest.mapOf;
import static com.galmeno.thefamilynexus.activities.EditLocationActivityTest.markerAt;
import static com.galmeno.thefamilynexus.activities.EditLocationActivityTest.waitAsTimePasses;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.database.DataBaseFNEX;
import com.galmeno.thefamilynexus.managers.FNAuthManager;
import com.galmeno.thefamilynexus.managers.FNDatabaseManager;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import java.lang.reflect.Method;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditLocationErrorTest {

    @Test
    public void aRefusedSaveShowsTheErrorAndChangesNothing() throws Exception {
        Context app = AppHost.start();
        assertNull(AppHost.signIn(app, "ana.garcia", "Tree-Ana-85"));
        AppHost.download(app);
        int places = AppHost.offMain(() -> DataBaseFNEX.Companion.getInstance(app).placeDataDao().getAll().size());
        EditLocationActivity edit = Robolectric.buildActivity(EditLocationActivity.class,
                new Intent(app, EditLocationActivity.class).putExtra(EditLocationActivity.PARAM_LIFE_EVENT, "LE-GAR-0303")).setup().get();
        GoogleMap map = mapOf(edit.findViewById(R.id.map));
        waitAsTimePasses(() -> markerAt(map, EditLocationActivityTest.TLAQUEPAQUE) != null);
        LatLng tapped = new LatLng(20.70, -103.40);
        map.clickMap(tapped);
        waitAsTimePasses(() -> markerAt(map, tapped) != null);

        // The backend no longer knows the session (as when it has expired there): it refuses the save.
        Method token = FNAuthManager.class.getDeclaredMethod("setTokenFNEX", String.class);
        token.setAccessible(true);
        token.invoke(FNAuthManager.INSTANCE, "expired-session");
        edit.findViewById(R.id.saveLocation).performClick();

        waitAsTimePasses(() -> dialogSays(app.getString(R.string.edit_location_error)));
        assertEquals("PL-TLQ", AppHost.offMain(() -> FNDatabaseManager.INSTANCE.getLifeEventById("LE-GAR-0303")).getPlaceId());
        assertEquals(places, (int) AppHost.offMain(() -> DataBaseFNEX.Companion.getInstance(app).placeDataDao().getAll().size()));
    }
}
