package com.galmeno.thefamilynexus.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.dialogs.DialogAutoDissmiss;
import com.galmeno.thefamilynexus.managers.FNDatabaseManager;
import com.galmeno.thefamilynexus.managers.PermissionManager;
import com.galmeno.thefamilynexus.utilities.PreferencesUtils;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static boolean started;

    /** AppHost.start once per class: WorkManager and the app's other singletons outlive a test method. */
    static Context start() throws Exception {
        if (!started) AppHost.start();
        started = true;
        return RuntimeEnvironment.getApplication();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The permission request the screen made, answered by the user. */
    static void answerPermission(Activity activity, String permission, boolean grant) {
        ShadowActivity.PermissionsRequest request = ((ShadowActivity) Shadow.extract(activity)).getLastRequestedPermission();
        assertEquals(permission, request.requestedPermissions[0]);
        if (grant) ((ShadowApplication) Shadow.extract(activity.getApplication())).grantPermissions(permission);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
    }

    @Test
    public void showsTheDownloadAndTheTreeAndClosingSavesOnlyWhatChanged() throws Exception {
        Context app = start();
        AppHost.signIn(app, "ana.garcia", "Tree-Ana-85");
        SettingsActivity during = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        AppHost.download(app);
        AppHost.waitFor(() -> text(during, R.id.downloadMessage).equals(app.getString(R.string.work_status_sucess)));
        assertEquals("100%", text(during, R.id.downloadPercentage));
        during.finish();

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        int people = AppHost.offMain(() -> FNDatabaseManager.INSTANCE.getPeopleCount());
        AppHost.waitFor(() -> text(settings, R.id.familyMembersData).equals(String.valueOf(people)) && text(settings, R.id.storageData).endsWith("MB"));
        assertEquals("6", text(settings, R.id.generationsData));
        assertEquals(String.valueOf(AppHost.offMain(() -> FNDatabaseManager.INSTANCE.getLifeEventCount())), text(settings, R.id.eventsData));

        ((SeekBar) settings.findViewById(R.id.notifyMeSlider)).setProgress(25);
        settings.findViewById(R.id.permissionLocationSwitch).performClick();
        answerPermission(settings, Manifest.permission.ACCESS_FINE_LOCATION, true);
        settings.findViewById(R.id.leftButton).performClick();

        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogAutoDissmiss);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(25, PreferencesUtils.INSTANCE.getNotifyDistance());
        assertTrue(PermissionManager.INSTANCE.getLocationPermission());
        assertFalse(PermissionManager.INSTANCE.getMediaPermission());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aDeniedPermissionTurnsItsSwitchBackOffAndClosingWithoutChangesJustGoesBack() throws Exception {
        start();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        CompoundButton media = settings.findViewById(R.id.permissionMediaSwitch);

        media.performClick();
        answerPermission(settings, Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        ShadowLooper.idleMainLooper();
        assertFalse(media.isChecked());
        settings.findViewById(R.id.leftButton).performClick();

        assertTrue(settings.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(PermissionManager.INSTANCE.getMediaPermission());
    }
}
