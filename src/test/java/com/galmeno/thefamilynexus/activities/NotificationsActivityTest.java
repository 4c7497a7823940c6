package com.galmeno.thefamilynexus.activities;

import static com.galmeno.thefamilynexus.activities.EditLocationActivityTest.waitAsTimePasses;
import static com.galmeno.thefamilynexus.activities.EditLocationActivityTest.withText;
import static com.galmeno.thefamilynexus.activities.EditLocationAdoptionTest.stored;
import static com.galmeno.thefamilynexus.activities.EditLocationAdoptionTest.suggest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.database.DataBaseFNEX;
import com.galmeno.thefamilynexus.managers.NotificationsManager;
import com.galmeno.thefamilynexus.managers.PermissionManager;
import com.galmeno.thefamilynexus.viewModels.MainViewModel;
import com.google.android.gms.maps.model.LatLng;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class NotificationsActivityTest {

    /** Signed in with the tree, location allowed and the device near Guadalajara. */
    public static Context signedInNearGuadalajara() throws Exception {
        Context app = AppHost.start();
        assertNull(AppHost.signIn(app, "ana.garcia", "Tree-Ana-85"));
        AppHost.download(app);
        ((ShadowApplication) Shadow.extract(app)).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PermissionManager.INSTANCE.setLocationPermission(true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(20.6736);
        here.setLongitude(-103.344);
        here.setTime(System.currentTimeMillis());
        ((ShadowLocationManager) Shadow.extract(app.getSystemService(LocationManager.class))).simulateLocation(here);
        return app;
    }

    public static int rowCount(Context app) throws Exception {
        return AppHost.offMain(() -> DataBaseFNEX.Companion.getInstance(app).notificationDao().getAll().size());
    }

    /** The shown row whose text includes the given one. */
    public static View row(Activity notifications, String text) {
        RecyclerView list = recycler(notifications.findViewById(android.R.id.content));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (includes(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    static boolean includes(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (includes(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether the drawable is the given resource's (the icons are plain shapes, told apart by colour). */
    public static boolean shows(Drawable drawable, Context app, int resource) {
        return drawable instanceof GradientDrawable && ((GradientDrawable) drawable).getColor().getDefaultColor()
                == ((GradientDrawable) app.getDrawable(resource)).getColor().getDefaultColor();
    }

    @Test
    public void theListShowsEachNotificationAndTheBadgeFollowsIt() throws Exception {
        Context app = signedInNearGuadalajara();
        NotificationsManager.INSTANCE.showNotification(app, "Location", "LE-GAR-0301", "Jorge", "PL-GDL", null);
        NotificationsManager.INSTANCE.showNotification(app, "HistoricalSite", "HS-001", null, null, null);
        NotificationsManager.INSTANCE.showNotification(app, "Cluster", "LE-GAR-0101", null, "PL-GDL", null);
        suggest(app, "LE-GAR-0303", new LatLng(20.63, -103.28));
        AppHost.waitFor(() -> rowCount(app) == 4);

        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        MenuItem bell = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_notifications);
        waitAsTimePasses(() -> shows(bell.getIcon(), app, R.drawable.ic_notifications_pending));

        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_notifications, 0);
        ShadowActivity shadowMain = Shadow.extract(main);
        AppHost.waitFor(() -> shadowMain.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult opened = shadowMain.getNextStartedActivityForResult();
        Intent open = opened.intent;
        assertEquals(NotificationsActivity.class.getName(), open.getComponent().getClassName());
        mainController.pause();
        NotificationsActivity list = Robolectric.buildActivity(NotificationsActivity.class, open).setup().get();
        String[][] rows = {
                {"Near you: ", String.valueOf(R.drawable.ic_notification_location)},
                {"Hospicio Cabañas", String.valueOf(R.drawable.ic_historical_site_icon)},
                {"Your ancestors lived in Guadalajara", String.valueOf(R.drawable.ic_cluster)},
                {"Luis suggests a new location", String.valueOf(R.drawable.ic_notification_edit_location)}};
        for (String[] expected : rows) {
            waitAsTimePasses(() -> row(list, expected[0]) != null && includes(row(list, expected[0]), " miles away")
                    && shows(((ImageView) row(list, expected[0]).findViewById(R.id.imageView6)).getDrawable(), app, Integer.parseInt(expected[1])));
        }

        // Long press, confirm: the notification is deleted.
        row(list, "Hospicio Cabañas").performLongClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.dialog_ok_button)).performClick();
        waitAsTimePasses(() -> rowCount(app) == 3 && row(list, "Hospicio Cabañas") == null);

        // Tapping marks it opened and brings MainActivity to the event on the map.
        row(list, "Near you: ").performClick();
        waitAsTimePasses(list::isFinishing);
        ShadowActivity shadowList = Shadow.extract(list);
        assertEquals(MainViewModel.Companion.getACTIVITY_NOTIFICATIONS_EVENT_RESULT(), shadowList.getResultCode());
        shadowMain.callOnActivityResult(opened.requestCode, shadowList.getResultCode(), shadowList.getResultIntent());
        mainController.resume();
        MainViewModel model = ViewModelProviders.of(main).get(MainViewModel.class);
        waitAsTimePasses(() -> "LE-GAR-0301".equals(model.getSelectedEvent().getValue()));
        waitAsTimePasses(() -> stored(app, "LE-GAR-0301").getOpened());

        // Mark all read: the badge goes back to the plain icon.
        mainController.pause();
        NotificationsActivity again = Robolectric.buildActivity(NotificationsActivity.class, open).setup().get();
        waitAsTimePasses(() -> row(again, "Luis suggests") != null);
        again.findViewById(R.id.button2).performClick();
        waitAsTimePasses(() -> stored(app, "LE-GAR-0303").getOpened() && stored(app, "LE-GAR-0101").getOpened());
        mainController.resume();
        waitAsTimePasses(() -> shows(bell.getIcon(), app, R.drawable.ic_notifications));
    }
}
