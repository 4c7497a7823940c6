package com.galmeno.thefamilynexus.activities;

import static com.galmeno.thefamilynexus.activities.EditLocationActivityTest.dialogSays;
import static com.galmeno.thefamilynexus.activities.EditLocationActivityTest.mapOf;
import static com.galmeno.thefamilynexus.activities.EditLocationActivityTest.markerAt;
import static com.galmeno.thefamilynexus.activities.EditLocationActivityTest.started;
import static com.galmeno.thefamilynexus.activities.EditLocationActivityTest.waitAsTimePasses;
import static com.galmeno.thefamilynexus.activities.EditLocationActivityTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.database.DataBaseFNEX;
import com.galmeno.thefamilynexus.database.data.tables.Notification;
import com.galmeno.thefamilynexus.managers.FNDatabaseManager;
import com.galmeno.thefamilynexus.managers.NotificationsManager;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class EditLocationAdoptionTest {

    static final LatLng SUGGESTED = new LatLng(20.63, -103.28);

    /** A suggested-location notification (type 6) made as the app makes its notifications; answers it once stored. */
    public static Notification suggest(Context app, String lifeEventId, LatLng point) throws Exception {
        String payload = "{\"" + app.getString(R.string.push_key_suggest_place) + "\":{\"latitude\":\"" + point.latitude
                + "\",\"longitude\":\"" + point.longitude + "\"}}";
        NotificationsManager.INSTANCE.showNotification(app, "EditLocation", lifeEventId, "Luis", null, payload);
        AppHost.waitFor(() -> stored(app, lifeEventId) != null);
        return stored(app, lifeEventId);
    }

    public static Notification stored(Context app, String lifeEventId) throws Exception {
        for (Notification n : AppHost.offMain(() -> DataBaseFNEX.Companion.getInstance(app).notificationDao().getAll())) {
            if (lifeEventId.equals(n.getLifeEventId())) return n;
        }
        return null;
    }

    static String placeOf(String lifeEventId) throws Exception {
        return AppHost.offMain(() -> FNDatabaseManager.INSTANCE.getLifeEventById(lifeEventId)).getPlaceId();
    }

    @Test
    public void aSuggestedLocationIsAcceptedOrDeclinedOnTheAdoptionScreen() throws Exception {
        Context app = AppHost.start();
        assertNull(AppHost.signIn(app, "ana.garcia", "Tree-Ana-85"));
        AppHost.download(app);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();

        // Opening the posted notification brings MainActivity to the adoption screen.
        Notification accepted = suggest(app, "LE-GAR-0303", SUGGESTED);
        ShadowNotificationManager shown = Shadow.extract(app.getSystemService(NotificationManager.class));
        AtomicReference<android.app.Notification> posted = new AtomicReference<>();
        AppHost.waitFor(() -> {
            for (android.app.Notification n : shown.getAllNotifications()) {
                if ("NOTIFICATIONS_CHANNEL".equals(n.getChannelId())) posted.set(n);
            }
            return posted.get() != null;
        });
        ShadowApplication device = Shadow.extract(app);
        while (device.getNextStartedActivity() != null) {
            // what the app started before
        }
        posted.get().contentIntent.send();
        main.newIntent(device.getNextStartedActivity());
        Intent adoption = started(main.get());
        assertEquals(EditLocationActivity.class.getName(), adoption.getComponent().getClassName());
        assertEquals(accepted.getNotificationId(), adoption.getStringExtra(EditLocationActivity.PARAM_NOTIFICATION));

        EditLocationActivity edit = Robolectric.buildActivity(EditLocationActivity.class, adoption).setup().get();
        GoogleMap map = mapOf(edit.findViewById(R.id.map));
        waitAsTimePasses(() -> markerAt(map, SUGGESTED) != null && markerAt(map, EditLocationActivityTest.TLAQUEPAQUE) != null
                && map.getPolylines().size() == 1);
        assertNotNull(withText(edit.findViewById(R.id.rootLayout), app.getString(R.string.edit_location_title_adopt_location)));
        Button accept = edit.findViewById(R.id.saveLocation);
        assertEquals(app.getString(R.string.edit_location_allow_request), accept.getText().toString());
        accept.performClick();
        waitAsTimePasses(() -> dialogSays(app.getString(R.string.edit_location_success)));
        waitAsTimePasses(edit::isFinishing);
        String adopted = placeOf("LE-GAR-0303");
        assertEquals(SUGGESTED.latitude, AppHost.offMain(() -> FNDatabaseManager.INSTANCE.getPlacesById(adopted)).getLatitude(), 1e-9);
        for (String sameOldPlace : new String[] {"LE-GAR-0504", "LE-GAR-0601"}) {
            assertEquals(adopted, placeOf(sameOldPlace));
        }
        waitAsTimePasses(() -> stored(app, "LE-GAR-0303").getPayload() == null);

        // EditLocationDialogActivity (its manifest entry; its OK opens the same screen), then Decline.
        Notification declined = suggest(app, "LE-GAR-0302", SUGGESTED);
        EditLocationDialogActivity dialog = Robolectric.buildActivity(EditLocationDialogActivity.class,
                new Intent(app, EditLocationDialogActivity.class)
                        .putExtra(NotificationsManager.BROADCAST_NOTIFICATION_SENDER_ID_PARAM, "Luis")
                        .putExtra(NotificationsManager.BROADCAST_NOTIFICATION_ID_PARAM, declined.getNotificationId())).setup().get();
        waitAsTimePasses(() -> withText(dialog.getWindow().getDecorView(), "Luis suggests a new location for this event.") != null);
        withText(dialog.getWindow().getDecorView(), app.getString(R.string.dialog_ok_button)).performClick();
        assertTrue(dialog.isFinishing());
        Intent fromDialog = started(dialog);
        assertEquals(declined.getNotificationId(), fromDialog.getStringExtra(EditLocationActivity.PARAM_NOTIFICATION));
        EditLocationActivity second = Robolectric.buildActivity(EditLocationActivity.class, fromDialog).setup().get();
        Button decline = second.findViewById(R.id.cancel);
        waitAsTimePasses(() -> app.getString(R.string.edit_location_decline).contentEquals(decline.getText()));
        decline.performClick();
        assertTrue(second.isFinishing());
        waitAsTimePasses(() -> stored(app, "LE-GAR-0302").getPayload() == null);
        assertEquals("PL-MOR", placeOf("LE-GAR-0302"));
    }
}
