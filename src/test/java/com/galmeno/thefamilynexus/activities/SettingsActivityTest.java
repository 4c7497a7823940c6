/*
 * Runs the settings screen through one scenario. First it opens the screen from the main screen's
 * drawer before the tree download runs, and waits for the download message and a 100% figure. It
 * then reopens the screen and checks the tree statistics against counts read from the database.
 * Next it denies the media permission and closes with nothing changed, which must finish the
 * screen without any dialog. Finally it changes the notify slider and grants location before
 * closing, which must show an auto-dismissing dialog, save both values and finish the screen once
 * three seconds pass. Two helpers read a view's text and answer the last permission request.
 */
package com.galmeno.thefamilynexus.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.*;
import android.support.design.widget.NavigationView;
import android.content.pm.PackageManager;
import android.widget.*;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.dialogs.DialogAutoDissmiss;
import com.galmeno.thefamilynexus.managers.*;
import com.galmeno.thefamilynexus.utilities.PreferencesUtils;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * The cast needs the id to name a TextView or a subclass of one. An id not in the layout gives
     * a null view, so the call throws NullPointerException.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The permission request the screen made, answered by the user. */
    static void answerPermission(Activity activity, String permission, boolean grant) {
        // Takes whatever request Robolectric recorded last. The assert fails the test if the
        // screen asked for a different permission first. A grant is recorded on the application
        // shadow before the callback runs, so a permission check made inside the callback agrees
        // with the result it is given.
        ShadowActivity.PermissionsRequest request = ((ShadowActivity) Shadow.extract(activity)).getLastRequestedPermission();
        assertEquals(permission, request.requestedPermissions[0]);
        if (grant) ((ShadowApplication) Shadow.extract(activity.getApplication())).grantPermissions(permission);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
    }

    @Test
    public void showsTheDownloadAndTheTreeAsksPermissionsAndClosingSavesOnlyWhatChanged() throws Exception {
        Context app = AppHost.start();
        AppHost.signIn(app, "ana.garcia", "Tree-Ana-85");
        // Tapping the drawer item starts the settings screen with startActivity.
        // getNextStartedActivity pops that intent, so the first settings instance is built from
        // the drawer's own intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get(); // starts the download
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        Intent fromDrawer = ((ShadowActivity) Shadow.extract(main)).getNextStartedActivity();
        SettingsActivity during = Robolectric.buildActivity(SettingsActivity.class, fromDrawer).setup().get();
        // The download runs only after the screen is up. The message and the percentage checked
        // next are therefore what the open screen shows as the work completes.
        AppHost.download(app);
        AppHost.waitFor(() -> text(during, R.id.downloadMessage).equals(app.getString(R.string.work_status_sucess)));
        assertEquals("100%", text(during, R.id.downloadPercentage));
        during.finish();

        // A second instance, built without an intent. Database counts go through AppHost.offMain,
        // as every database read in these tests is made off the main thread.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        int people = AppHost.offMain(() -> FNDatabaseManager.INSTANCE.getPeopleCount());
        // Polls until both statistics have loaded. Storage is checked only for its MB suffix,
        // because its exact size is not fixed.
        AppHost.waitFor(() -> text(settings, R.id.familyMembersData).equals(String.valueOf(people)) && text(settings, R.id.storageData).endsWith("MB"));
        // The downloaded tree is expected to span six generations.
        assertEquals("6", text(settings, R.id.generationsData));
        assertEquals(String.valueOf(AppHost.offMain(() -> FNDatabaseManager.INSTANCE.getLifeEventCount())), text(settings, R.id.eventsData));

        // A denied permission turns its switch back off; closing with nothing changed just goes back.
        CompoundButton media = settings.findViewById(R.id.permissionMediaSwitch);
        media.performClick();
        answerPermission(settings, Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        // Drains queued main-thread work, so anything the denial scheduled has run before the
        // switch state is read.
        ShadowLooper.idleMainLooper();
        assertFalse(media.isChecked());
        settings.findViewById(R.id.leftButton).performClick();
        assertTrue(settings.isFinishing());
        // Null means no dialog has been shown so far in this test, so closing with no changes went
        // straight back.
        assertNull(ShadowDialog.getLatestDialog());

        SettingsActivity changed = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((SeekBar) changed.findViewById(R.id.notifyMeSlider)).setProgress(25);
        changed.findViewById(R.id.permissionLocationSwitch).performClick();
        answerPermission(changed, Manifest.permission.ACCESS_FINE_LOCATION, true);
        // With changes pending, closing shows the dialog instead of finishing at once.
        changed.findViewById(R.id.leftButton).performClick();

        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogAutoDissmiss);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(25, PreferencesUtils.INSTANCE.getNotifyDistance());
        assertTrue(PermissionManager.INSTANCE.getLocationPermission());
        assertFalse(PermissionManager.INSTANCE.getMediaPermission());
        // Advancing the main looper three seconds lets the dialog's timed work run. Only after
        // that does the screen report finishing.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(changed.isFinishing());
    }
}
