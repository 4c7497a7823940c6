/*
 * Walks PermissionActivity through its location, notification and media pages and checks each
 * answer saved in PermissionManager. tap waits for the current page fragment, presses its button,
 * and replies to the system permission request if one is expected. It then waits until the page
 * changes or the activity finishes. Between pages the activity goes through a pause-to-resume
 * round trip and is recreated, to show that the flow stays on the notifications page.
 */
package com.galmeno.thefamilynexus.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.managers.PermissionManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    /** Taps the shown page's button and, when the system asks, answers as the user does. */
    private static void tap(FragmentActivity activity, int button, Integer systemAnswer) throws Exception {
        FragmentManager pages = activity.getSupportFragmentManager();
        // Pages are fragments placed in fragmentContainer, and one may not be attached yet when
        // tap is called.
        AppHost.waitFor(() -> pages.findFragmentById(R.id.fragmentContainer) != null);
        Fragment shown = pages.findFragmentById(R.id.fragmentContainer);
        shown.getView().findViewById(button).performClick();
        // A null answer means no system request is expected; the notifications page needs none.
        if (systemAnswer != null) {
            ShadowActivity.PermissionsRequest asked = ((ShadowActivity) Shadow.extract(activity)).getLastRequestedPermission();
            // The answer array holds one result, since each page requests one permission.
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {systemAnswer});
        }
        // The page counts as answered when a different fragment is shown or the activity is
        // finishing after the last page.
        AppHost.waitFor(() -> activity.isFinishing() || pages.findFragmentById(R.id.fragmentContainer) != shown);
    }

    @Test
    public void locationNotificationsAndMediaAnswersAreSaved() throws Exception {
        // Starting with media set to true lets the final denial prove that a denial is saved as
        // false.
        PermissionManager.INSTANCE.setMediaPermission(true);
        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class).setup();
        FragmentActivity permissions = controller.get();

        tap(permissions, R.id.allow, PackageManager.PERMISSION_GRANTED);
        assertTrue(PermissionManager.INSTANCE.getLocationPermission());
        // Leaving for another screen and coming back, then turning the device, stays on notifications.
        controller.pause().saveInstanceState(new Bundle()).stop().restart().resume();
        permissions = controller.recreate().get();
        tap(permissions, R.id.allow, null);
        assertTrue(PermissionManager.INSTANCE.getNotificationPermission());
        // After notifications the media page is still to come, so the activity keeps running.
        assertFalse(permissions.isFinishing());
        tap(permissions, R.id.allow, PackageManager.PERMISSION_DENIED);
        assertFalse(PermissionManager.INSTANCE.getMediaPermission());
        // Answering the media page, even with a denial, finishes the activity.
        assertTrue(permissions.isFinishing());
    }
}
