package com.galmeno.thefamilynexus.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.activities.MainActivity;
import com.galmeno.thefamilynexus.database.DataBaseFNEX;
import com.galmeno.thefamilynexus.viewModels.MainViewModel;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class FCMHandlerTest {

    @Test
    public void aPushIsStoredShownAndOpensItsEventOnTheMap() throws Exception {
        Context app = AppHost.start();
        assertNull(AppHost.signIn(app, "ana.garcia", "Tree-Ana-85"));
        AppHost.download(app);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();

        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
                .putExtra(app.getString(R.string.push_key_type), "Location")
                .putExtra(app.getString(R.string.push_key_event_id), "LE-GAR-0301")
                .putExtra(app.getString(R.string.push_key_person_name), "Jorge")
                .putExtra(app.getString(R.string.push_key_place_id), "PL-GDL"));
        ShadowNotificationManager shown = Shadow.extract(app.getSystemService(NotificationManager.class));
        AppHost.waitFor(() -> pushed(shown).size() == 1);

        List<com.galmeno.thefamilynexus.database.data.tables.Notification> stored = AppHost.offMain(
                () -> DataBaseFNEX.Companion.getInstance(app).notificationDao().getAll());
        assertEquals(1, stored.size());
        assertEquals("LE-GAR-0301", stored.get(0).getLifeEventId());
        Notification posted = pushed(shown).get(0);
        assertTrue(posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("Near you: "));
        MainViewModel model = ViewModelProviders.of(main.get()).get(MainViewModel.class);
        AppHost.waitFor(() -> Integer.valueOf(1).equals(model.getUnreadNotificationCount().getValue()));

        ShadowApplication device = Shadow.extract(app);
        while (device.getNextStartedActivity() != null) {
            // what the app started before
        }
        posted.contentIntent.send();
        Intent opened = device.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        main.newIntent(opened);
        AppHost.waitFor(() -> "LE-GAR-0301".equals(model.getSelectedEvent().getValue()));
        AppHost.waitFor(() -> Integer.valueOf(0).equals(model.getUnreadNotificationCount().getValue()));
    }

    /** The notifications posted on the app's notifications channel (the download posts on its own). */
    private static List<Notification> pushed(ShadowNotificationManager shown) {
        List<Notification> pushed = new ArrayList<>();
        for (Notification n : shown.getAllNotifications()) {
            if ("NOTIFICATIONS_CHANNEL".equals(n.getChannelId())) pushed.add(n);
        }
        return pushed;
    }
}
