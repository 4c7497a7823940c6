/*
 * Checks the notifications list opened from the main screen's drawer: its rows, what tapping each
 * kind of row does, answering location suggestions, deleting, marking all read, and the drawer
 * badge. Five notifications are created first: three through NotificationsManager and two through
 * suggest. The list is opened for result, and tap relaunches it from the same intent each time and
 * returns its shadow. The test passes the result code and intent back to MainActivity, whose
 * MainViewModel then holds the selected event, site or cluster. Icons are plain shapes, so shows
 * tells them apart by their solid colour.
 */
package com.galmeno.thefamilynexus.activities;

import static com.galmeno.thefamilynexus.AppHost.waitAsTimePasses;
import static com.galmeno.thefamilynexus.UiHost.*;
import static com.galmeno.thefamilynexus.Views.withText;
import static org.junit.Assert.assertEquals;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.NavigationView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.managers.NotificationsManager;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * The screen is given a height of 1000dp, so the list has room to lay out every row that the row
 * lookups search for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class NotificationsActivityTest {

    /**
     * Same point as in the adoption test; the accepted event's new place must have these
     * coordinates.
     */
    static final LatLng SUGGESTED = new LatLng(20.63, -103.28);

    /** Whether the drawable is the given resource's (the icons are plain shapes, told apart by colour). */
    static boolean shows(Drawable drawable, Context app, int resource) {
        // Any drawable that is not a GradientDrawable gives false, and two shapes match when their
        // default fill colours are equal.
        return drawable instanceof GradientDrawable && ((GradientDrawable) drawable).getColor().getDefaultColor()
                == ((GradientDrawable) app.getDrawable(resource)).getColor().getDefaultColor();
    }

    /** Whether the list has a row with the text, the distance and the type's icon. */
    static boolean rowShows(View list, String text, int icon) {
        // Each check searches inside the row found by its title, so the distance text and icon
        // come from the same row.
        View shown = row(list, text);
        return shown != null && row(shown, " miles away") != null
                && shows(((ImageView) shown.findViewById(R.id.imageView6)).getDrawable(), list.getContext(), icon);
    }

    /** The notifications screen once it lists the row with the text. */
    static View screen(Intent intent, String text) throws Exception {
        // The activity's content root serves as the list; its context is the
        // NotificationsActivity, which tap relies on.
        View list = Robolectric.buildActivity(NotificationsActivity.class, intent).setup().get().findViewById(android.R.id.content);
        waitAsTimePasses(() -> row(list, text) != null);
        return list;
    }

    /** Taps the row; answers the screen once it has finished. */
    static ShadowActivity tap(Intent intent, String text) throws Exception {
        View list = screen(intent, text);
        row(list, text).performClick();
        // A tap finishes the screen; the result code and result intent are then read from the
        // returned shadow.
        waitAsTimePasses(((NotificationsActivity) list.getContext())::isFinishing);
        return Shadow.extract(list.getContext());
    }

    @Test
    public void theListShowsOpensAnswersAndDeletesNotificationsAndTheBadgeFollows() throws Exception {
        // Signing in at a point in Guadalajara gives the location row its distance in miles.
        Context app = signedIn(new LatLng(20.6736, -103.344));
        NotificationsManager.INSTANCE.showNotification(app, "Location", "LE-GAR-0301", "Jorge", "PL-GDL", null);
        NotificationsManager.INSTANCE.showNotification(app, "HistoricalSite", "HS-001", null, null, null);
        NotificationsManager.INSTANCE.showNotification(app, "Cluster", "LE-GAR-0101", null, "PL-GDL", null);
        String suggestion = suggest(app, "LE-GAR-0303", SUGGESTED).getNotificationId();
        suggest(app, "LE-GAR-0302", new LatLng(19.71, -101.19));
        // The three shown notifications are stored asynchronously, so the test waits for them
        // before opening the main screen.
        AppHost.waitFor(() -> stored(app, "LE-GAR-0301") != null && stored(app, "HS-001") != null && stored(app, "LE-GAR-0101") != null);

        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        MainViewModel model = ViewModelProviders.of(main).get(MainViewModel.class);
        NavigationView drawer = main.findViewById(R.id.nav_view);
        MenuItem item = drawer.getMenu().findItem(R.id.nav_notifications);
        // The drawer item shows the pending icon while unopened notifications exist.
        waitAsTimePasses(() -> shows(item.getIcon(), app, R.drawable.ic_notifications_pending));
        drawer.getMenu().performIdentifierAction(R.id.nav_notifications, 0);
        ShadowActivity shadowMain = Shadow.extract(main);
        // The drawer item opens the list for result; the request code is kept to return each
        // result below.
        AppHost.waitFor(() -> shadowMain.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult opened = shadowMain.getNextStartedActivityForResult();
        // Main is paused while the list is in front and resumed at the end, before the badge is
        // checked again.
        mainController.pause();
        View list = screen(opened.intent, "Near you: Jorge García Ruiz");
        waitAsTimePasses(() -> rowShows(list, "Near you: Jorge García Ruiz", R.drawable.ic_notification_location)
                && rowShows(list, "Hospicio Cabañas", R.drawable.ic_historical_site_icon)
                && rowShows(list, "Your ancestors lived in Guadalajara", R.drawable.ic_cluster)
                && rowShows(list, "Luis suggests a new location for the Occupation of Jorge", R.drawable.ic_notification_edit_location));

        // A tap marks it opened and brings MainActivity to the event on the map, the site, the cluster.
        Object[][] routes = {{"Near you: ", model.getSelectedEvent(), "LE-GAR-0301"},
                {"Hospicio Cabañas", model.getSelectedEventHistoricalSite(), "HS-001"}, {"Your ancestors", model.getSelectedClusterEvent(), "LE-GAR-0101"}};
        for (Object[] route : routes) {
            ShadowActivity tapped = tap(opened.intent, (String) route[0]);
            // Delivers the list's result to MainActivity as if returning from it, with the request
            // code MainActivity used.
            shadowMain.callOnActivityResult(opened.requestCode, tapped.getResultCode(), tapped.getResultIntent());
            assertEquals(route[2], ((android.arch.lifecycle.LiveData<?>) route[1]).getValue());
            // Opening a row also marks the stored notification opened.
            waitAsTimePasses(() -> stored(app, (String) route[2]).getOpened());
        }
        // A suggestion still to be answered opens the adoption screen; in the list, Decline only marks
        // one done and Accept adopts the suggested point.
        assertEquals(suggestion, tap(opened.intent, "Occupation").getNextStartedActivity().getStringExtra(EditLocationActivity.PARAM_NOTIFICATION));
        // A new list screen is built here, because every screen tap used has already finished.
        View answers = screen(opened.intent, "Marriage");
        // Decline on the row clears the payload but keeps the event's place, PL-MOR.
        row(answers, "Marriage").findViewById(R.id.decline).performClick();
        waitAsTimePasses(() -> stored(app, "LE-GAR-0302").getPayload() == null);
        assertEquals("PL-MOR", placeOf("LE-GAR-0302"));
        row(answers, "Occupation").findViewById(R.id.accept).performClick();
        // The place id must change from PL-TLQ, and the payload must clear, before the coordinates
        // are compared.
        waitAsTimePasses(() -> stored(app, "LE-GAR-0303").getPayload() == null && !"PL-TLQ".equals(placeOf("LE-GAR-0303")));
        assertEquals(SUGGESTED, pointOf(placeOf("LE-GAR-0303")));
        assertEquals(placeOf("LE-GAR-0303"), placeOf("LE-GAR-0504")); // an event that was at the same place

        // Long press, confirm: deleted. Mark all read: the badge goes back to the plain icon.
        row(answers, "Hospicio Cabañas").performLongClick();
        // Confirming the dialog shown for the long press deletes the notification from storage and
        // from the list.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.dialog_ok_button)).performClick();
        waitAsTimePasses(() -> stored(app, "HS-001") == null && row(answers, "Hospicio Cabañas") == null);
        // button2 marks everything opened, including the two answered suggestions.
        answers.findViewById(R.id.button2).performClick();
        waitAsTimePasses(() -> stored(app, "LE-GAR-0302").getOpened() && stored(app, "LE-GAR-0303").getOpened());
        mainController.resume();
        // After resume the badge returns to the plain icon, since nothing is left unopened.
        waitAsTimePasses(() -> shows(item.getIcon(), app, R.drawable.ic_notifications));
    }
}
