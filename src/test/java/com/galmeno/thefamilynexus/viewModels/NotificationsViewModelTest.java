package com.galmeno.thefamilynexus.viewModels;

import static com.galmeno.thefamilynexus.activities.EditLocationActivityTest.waitAsTimePasses;
import static com.galmeno.thefamilynexus.activities.EditLocationAdoptionTest.stored;
import static com.galmeno.thefamilynexus.activities.EditLocationAdoptionTest.suggest;
import static com.galmeno.thefamilynexus.activities.NotificationsActivityTest.row;
import static com.galmeno.thefamilynexus.activities.NotificationsActivityTest.signedInNearGuadalajara;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.activities.NotificationsActivity;
import com.galmeno.thefamilynexus.database.data.tables.Place;
import com.galmeno.thefamilynexus.managers.FNDatabaseManager;
import com.google.android.gms.maps.model.LatLng;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class NotificationsViewModelTest {

    static String placeOf(String lifeEventId) throws Exception {
        return AppHost.offMain(() -> FNDatabaseManager.INSTANCE.getLifeEventById(lifeEventId)).getPlaceId();
    }

    @Test
    public void theListsAcceptAdoptsTheSuggestedPointAndDeclineOnlyMarksItDone() throws Exception {
        Context app = signedInNearGuadalajara();
        LatLng suggested = new LatLng(20.63, -103.28);
        suggest(app, "LE-GAR-0303", suggested);
        suggest(app, "LE-GAR-0302", new LatLng(19.71, -101.19));
        NotificationsActivity list = Robolectric.buildActivity(NotificationsActivity.class,
                new Intent(app, NotificationsActivity.class)).setup().get();
        waitAsTimePasses(() -> row(list, "Occupation") != null && row(list, "Marriage") != null);

        row(list, "Marriage").findViewById(R.id.decline).performClick();
        waitAsTimePasses(() -> stored(app, "LE-GAR-0302").getPayload() == null);
        assertEquals("PL-MOR", placeOf("LE-GAR-0302"));

        row(list, "Occupation").findViewById(R.id.accept).performClick();
        waitAsTimePasses(() -> stored(app, "LE-GAR-0303").getPayload() == null && !"PL-TLQ".equals(placeOf("LE-GAR-0303")));
        String adopted = placeOf("LE-GAR-0303");
        Place place = AppHost.offMain(() -> FNDatabaseManager.INSTANCE.getPlacesById(adopted));
        assertEquals(suggested.latitude, place.getLatitude(), 1e-9);
        assertEquals(suggested.longitude, place.getLongitude(), 1e-9);
        for (String sameOldPlace : new String[] {"LE-GAR-0504", "LE-GAR-0601"}) {
            assertEquals(adopted, placeOf(sameOldPlace));
        }
    }
}
