/*
 * Checks incoming pushes end to end. push builds a broadcast in the shape the messaging hub
 * delivers, with type, person name and an optional event id under the app's push_key_* string
 * keys. The handler stores, posts and routes each push. With MainActivity set up, the test reads
 * MainViewModel for the unread count and for which event, historic site or cluster becomes
 * selected. Each push is sent inside postAndOpen, and the test then waits for the matching
 * selection in the model.
 */
package com.galmeno.thefamilynexus.notifications;

import static com.galmeno.thefamilynexus.UiHost.*;
import static org.junit.Assert.*;

import android.app.Notification;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.activities.MainActivity;
import com.galmeno.thefamilynexus.database.DataBaseFNEX;
import com.galmeno.thefamilynexus.viewModels.MainViewModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FCMHandlerTest {

    /** A push as the hub delivers it (com.google.android.c2dm.intent.RECEIVE) with the app's push_key_* fields. */
    static boolean push(Context app, String type, String id) {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
                .putExtra(app.getString(R.string.push_key_type), type).putExtra(app.getString(R.string.push_key_person_name), "Jorge");
        // A null id leaves the event-id extra out entirely. The method always returns true so the
        // call can serve as the value of a lambda.
        app.sendBroadcast(id == null ? push : push.putExtra(app.getString(R.string.push_key_event_id), id));
        return true;
    }

    @Test
    public void aPushIsStoredShownAndOpensItsEventSiteOrCluster() throws Exception {
        Context app = signedIn(null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainViewModel model = ViewModelProviders.of(main.get()).get(MainViewModel.class);

        postAndOpen(app, main, () -> {
            push(app, "Location", "LE-GAR-0301");
            AppHost.waitFor(() -> pushed(app).size() == 1);
            Notification posted = pushed(app).get(0);
            assertTrue(posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("Near you: Jorge García Ruiz"));
            // Each delivered push adds one stored row, so this count grows as the test goes on.
            assertEquals(1, (int) AppHost.offMain(() -> DataBaseFNEX.Companion.getInstance(app).notificationDao().getAll().size()));
            AppHost.waitFor(() -> Integer.valueOf(1).equals(model.getUnreadNotificationCount().getValue()));
            return null;
        });
        AppHost.waitFor(() -> "LE-GAR-0301".equals(model.getSelectedEvent().getValue()));
        // After opening, the unread count is expected back at 0.
        AppHost.waitFor(() -> Integer.valueOf(0).equals(model.getUnreadNotificationCount().getValue()));

        // A historic site's or a cluster's push opens them; a push without an event id is dropped.
        postAndOpen(app, main, () -> push(app, "HistoricalSite", "HS-001"));
        AppHost.waitFor(() -> "HS-001".equals(model.getSelectedEventHistoricalSite().getValue()));
        postAndOpen(app, main, () -> push(app, "Cluster", "LE-GAR-0101"));
        AppHost.waitFor(() -> "LE-GAR-0101".equals(model.getSelectedClusterEvent().getValue()));
        // Sent outside postAndOpen because no notification is expected for a push without an event
        // id.
        push(app, "Location", null);
        postAndOpen(app, main, () -> push(app, "Location", "LE-GAR-0302"));
        // Five pushes were sent but only four rows are expected, so the id-less push was not
        // stored.
        assertEquals(4, (int) AppHost.offMain(() -> DataBaseFNEX.Companion.getInstance(app).notificationDao().getAll().size()));
    }
}
