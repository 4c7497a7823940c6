package com.galmeno.thefamilynexus.activities;

import static com.galmeno.thefamilynexus.activities.EditLocationActivityTest.started;
import static com.galmeno.thefamilynexus.activities.EditLocationActivityTest.waitAsTimePasses;
import static com.galmeno.thefamilynexus.activities.EditLocationAdoptionTest.suggest;
import static com.galmeno.thefamilynexus.activities.NotificationsActivityTest.row;
import static com.galmeno.thefamilynexus.activities.NotificationsActivityTest.rowCount;
import static com.galmeno.thefamilynexus.activities.NotificationsActivityTest.signedInNearGuadalajara;
import static org.junit.Assert.assertEquals;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.database.data.tables.Notification;
import com.galmeno.thefamilynexus.managers.NotificationsManager;
import com.galmeno.thefamilynexus.viewModels.MainViewModel;
import com.google.android.gms.maps.model.LatLng;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class NotificationsRoutesTest {

    /** Taps the row in a fresh notifications screen; answers the screen once it has finished. */
    static NotificationsActivity tap(Context app, String text) throws Exception {
        NotificationsActivity list = Robolectric.buildActivity(NotificationsActivity.class,
                new Intent(app, NotificationsActivity.class)).setup().get();
        waitAsTimePasses(() -> row(list, text) != null);
        row(list, text).performClick();
        waitAsTimePasses(list::isFinishing);
        return list;
    }

    @Test
    public void tappingANotificationGoesWhereItsTypeLeads() throws Exception {
        Context app = signedInNearGuadalajara();
        NotificationsManager.INSTANCE.showNotification(app, "HistoricalSite", "HS-001", null, null, null);
        NotificationsManager.INSTANCE.showNotification(app, "Cluster", "LE-GAR-0101", null, "PL-GDL", null);
        Notification suggested = suggest(app, "LE-GAR-0303", new LatLng(20.63, -103.28));
        AppHost.waitFor(() -> rowCount(app) == 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainViewModel model = ViewModelProviders.of(main).get(MainViewModel.class);
        ShadowActivity shadowMain = Shadow.extract(main);
        int request = MainViewModel.Companion.getACTIVITY_NOTIFICATIONS_REQUEST();

        ShadowActivity site = Shadow.extract(tap(app, "Hospicio Cabañas"));
        assertEquals(MainViewModel.Companion.getACTIVITY_NOTIFICATIONS_HISTORICAL_SITE_RESULT(), site.getResultCode());
        shadowMain.callOnActivityResult(request, site.getResultCode(), site.getResultIntent());
        assertEquals("HS-001", model.getSelectedEventHistoricalSite().getValue());

        ShadowActivity cluster = Shadow.extract(tap(app, "Your ancestors lived in Guadalajara"));
        assertEquals(MainViewModel.Companion.getACTIVITY_NOTIFICATIONS_CLUSTER_RESULT(), cluster.getResultCode());
        shadowMain.callOnActivityResult(request, cluster.getResultCode(), cluster.getResultIntent());
        assertEquals("LE-GAR-0101", model.getSelectedClusterEvent().getValue());

        // A suggested location still to be answered opens the adoption screen.
        Intent adoption = started(tap(app, "Luis suggests"));
        assertEquals(EditLocationActivity.class.getName(), adoption.getComponent().getClassName());
        assertEquals(suggested.getNotificationId(), adoption.getStringExtra(EditLocationActivity.PARAM_NOTIFICATION));
    }
}
