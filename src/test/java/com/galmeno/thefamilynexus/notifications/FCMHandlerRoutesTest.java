package com.galmeno.thefamilynexus.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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
public class FCMHandlerRoutesTest {

    static List<Notification> pushed(Context app) {
        ShadowNotificationManager shown = Shadow.extract(app.getSystemService(NotificationManager.class));
        List<Notification> pushed = new ArrayList<>();
        for (Notification n : shown.getAllNotifications()) {
            if ("NOTIFICATIONS_CHANNEL".equals(n.getChannelId())) pushed.add(n);
        }
        return pushed;
    }

    static void push(Context app, String type, String id) {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
                .putExtra(app.getString(R.string.push_key_type), type);
        if (id != null) push.putExtra(app.getString(R.string.push_key_event_id), id);
        app.sendBroadcast(push);
    }

    /** Sends the push, then opens the system notification it posts, as the user taps it. */
    static void pushAndOpen(Context app, ActivityController<MainActivity> main, String type, String id) throws Exception {
        List<Notification> before = pushed(app);
        push(app, type, id);
        AppHost.waitFor(() -> pushed(app).size() == before.size() + 1);
        Notification posted = null;
        for (Notification n : pushed(app)) {
            if (!before.contains(n)) posted = n;
        }
        ShadowApplication device = Shadow.extract(app);
        while (device.getNextStartedActivity() != null) {
            // what the app started before
        }
        posted.contentIntent.send();
        main.newIntent(device.getNextStartedActivity());
    }

    @Test
    public void openingAPushGoesToItsSiteOrClusterAndAPushWithoutAnEventIsIgnored() throws Exception {
        Context app = AppHost.start();
        assertNull(AppHost.signIn(app, "ana.garcia", "Tree-Ana-85"));
        AppHost.download(app);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainViewModel model = ViewModelProviders.of(main.get()).get(MainViewModel.class);

        pushAndOpen(app, main, "HistoricalSite", "HS-001");
        AppHost.waitFor(() -> "HS-001".equals(model.getSelectedEventHistoricalSite().getValue()));

        pushAndOpen(app, main, "Cluster", "LE-GAR-0101");
        AppHost.waitFor(() -> "LE-GAR-0101".equals(model.getSelectedClusterEvent().getValue()));

        push(app, "Location", null);
        push(app, "Location", "LE-GAR-0301");
        AppHost.waitFor(() -> pushed(app).size() == 3);
        assertEquals(3, (int) AppHost.offMain(() -> DataBaseFNEX.Companion.getInstance(app).notificationDao().getAll().size()));
    }
}
