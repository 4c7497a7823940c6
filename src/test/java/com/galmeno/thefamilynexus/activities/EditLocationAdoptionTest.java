/*
 * Checks the two ways a suggested new place for an event is answered: accepting it from the
 * adoption screen opened off the main screen, and declining it after reaching that screen through
 * the dialog activity. Both halves create a suggestion with suggest, open EditLocationActivity
 * with the notification id the previous screen put in its intent, press a button, and then wait
 * for the stored notification's payload to clear. Accepting moves the event, and the other events
 * that shared its place, onto one new place at SUGGESTED. Declining leaves the event at its old
 * place.
 */
package com.galmeno.thefamilynexus.activities;

import static com.galmeno.thefamilynexus.AppHost.nextStarted;
import static com.galmeno.thefamilynexus.AppHost.waitAsTimePasses;
import static com.galmeno.thefamilynexus.UiHost.*;
import static com.galmeno.thefamilynexus.Views.withText;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.database.data.tables.Notification;
import com.galmeno.thefamilynexus.managers.NotificationsManager;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EditLocationAdoptionTest {

    static final LatLng SUGGESTED = new LatLng(20.63, -103.28);

    @Test
    public void aSuggestedLocationIsAcceptedOrDeclinedOnTheAdoptionScreen() throws Exception {
        // signedIn is given no location here, unlike the notifications test, which passes a point.
        Context app = signedIn(null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // A one-slot array lets the lambda below store the created notification, because a lambda
        // can only capture effectively final locals.
        Notification[] accepted = new Notification[1];
        postAndOpen(app, main, () -> accepted[0] = suggest(app, "LE-GAR-0303", SUGGESTED));
        // The main screen must have started the adoption screen, and its intent must carry the id
        // of the notification just posted.
        Intent adoption = nextStarted(main.get());
        assertEquals(accepted[0].getNotificationId(), adoption.getStringExtra(EditLocationActivity.PARAM_NOTIFICATION));

        EditLocationActivity edit = Robolectric.buildActivity(EditLocationActivity.class, adoption).setup().get();
        GoogleMap map = mapOf(edit.findViewById(R.id.map));
        // The map fills in asynchronously, so the test waits for a marker at the suggestion,
        // another at TLAQUEPAQUE, and exactly one polyline before it checks anything on screen.
        waitAsTimePasses(() -> markerAt(map, SUGGESTED) != null && markerAt(map, EditLocationActivityTest.TLAQUEPAQUE) != null && map.getPolylines().size() == 1);
        assertNotNull(withText(edit.findViewById(R.id.rootLayout), app.getString(R.string.edit_location_title_adopt_location)));
        Button accept = edit.findViewById(R.id.saveLocation);
        assertEquals(app.getString(R.string.edit_location_allow_request), accept.getText().toString());
        // On the adoption screen the save button is labelled as allowing the request, so pressing
        // it accepts the suggestion.
        accept.performClick();
        waitAsTimePasses(() -> dialogSays(app.getString(R.string.edit_location_success)));
        // The success dialog comes first and the screen finishes after it; waiting in this order
        // checks both.
        waitAsTimePasses(edit::isFinishing);
        // The event now points at a place id whose coordinates are the suggested point.
        String adopted = placeOf("LE-GAR-0303");
        assertEquals(SUGGESTED, pointOf(adopted));
        assertEquals(adopted, placeOf("LE-GAR-0504")); // the events that were at the same place
        assertEquals(adopted, placeOf("LE-GAR-0601"));
        // A cleared payload is how the stored notification shows that it has been answered.
        waitAsTimePasses(() -> stored(app, "LE-GAR-0303").getPayload() == null);

        // EditLocationDialogActivity (nothing in the app starts it: its manifest entry), OK, then Decline.
        Notification declined = suggest(app, "LE-GAR-0302", SUGGESTED);
        // The dialog activity is started directly with a sender name and the notification id as
        // extras, because the test drives it as the system would.
        EditLocationDialogActivity dialog = Robolectric.buildActivity(EditLocationDialogActivity.class, new Intent(app, EditLocationDialogActivity.class)
                .putExtra(NotificationsManager.BROADCAST_NOTIFICATION_SENDER_ID_PARAM, "Luis")
                .putExtra(NotificationsManager.BROADCAST_NOTIFICATION_ID_PARAM, declined.getNotificationId())).setup().get();
        // The message shown is built from the sender extra, here "Luis".
        waitAsTimePasses(() -> withText(dialog.getWindow().getDecorView(), "Luis suggests a new location for this event.") != null);
        withText(dialog.getWindow().getDecorView(), app.getString(R.string.dialog_ok_button)).performClick();
        // Pressing OK closes the dialog at once, and the screen it starts must get the same
        // notification id.
        assertTrue(dialog.isFinishing());
        Intent fromDialog = nextStarted(dialog);
        assertEquals(declined.getNotificationId(), fromDialog.getStringExtra(EditLocationActivity.PARAM_NOTIFICATION));
        EditLocationActivity second = Robolectric.buildActivity(EditLocationActivity.class, fromDialog).setup().get();
        Button decline = second.findViewById(R.id.cancel);
        // The cancel button's label changes to the decline text only after the screen has loaded
        // the suggestion, so the test waits for it before clicking.
        waitAsTimePasses(() -> app.getString(R.string.edit_location_decline).contentEquals(decline.getText()));
        decline.performClick();
        // Declining finishes the screen straight away, while the notification is cleared later.
        assertTrue(second.isFinishing());
        waitAsTimePasses(() -> stored(app, "LE-GAR-0302").getPayload() == null);
        // After a decline the event keeps its earlier place, PL-MOR.
        assertEquals("PL-MOR", placeOf("LE-GAR-0302"));
    }
}
