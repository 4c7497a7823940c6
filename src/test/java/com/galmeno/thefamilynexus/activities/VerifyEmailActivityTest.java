/*
 * Presses the debug buttons of the email-verification screen, which is started for a signed-in
 * user with a MAIN intent aimed at its class. Relogin must replace the stored token. Permissions
 * and Notification permission start the permission screen, and with a single permission that
 * screen finishes as soon as Allow is tapped. Main and Logout must start the main and login
 * screens, and Logout must also sign the user out. tap finds a button by its visible label, clicks
 * it and returns the intent it started.
 */
package com.galmeno.thefamilynexus.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.Views;
import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.managers.FNAuthManager;
import com.galmeno.thefamilynexus.managers.PermissionManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VerifyEmailActivityTest {

    /**
     * Finds the button by its text, so renaming a label breaks the lookup. The next started intent
     * is popped, so each tap's intent is read exactly once.
     */
    private static Intent tap(Activity activity, String button) throws Exception {
        Views.withText(activity.getWindow().getDecorView(), button).performClick();
        return AppHost.nextStarted(activity);
    }

    @Test
    public void debugButtonsReloginAskPermissionsOpenMainAndLogOut() throws Exception {
        Context app = AppHost.start();
        assertNull(AppHost.signIn(app, "john.miller", "Tree-John-70"));
        // Built with an explicit MAIN action and class name, the way a launcher would start it.
        Activity debug = Robolectric.buildActivity(VerifyEmailActivity.class,
                new Intent("android.intent.action.MAIN").setClassName(app, VerifyEmailActivity.class.getName())).setup().get();

        // The token is captured before the tap. The wait ends only when the manager holds a
        // different value, so a relogin that kept the old token would time out.
        String token = FNAuthManager.INSTANCE.getTokenFS();
        Views.withText(debug.getWindow().getDecorView(), "Relogin").performClick();
        AppHost.waitFor(() -> !token.equals(FNAuthManager.INSTANCE.getTokenFS()));

        assertEquals(PermissionActivity.class.getName(), tap(debug, "Permissions").getComponent().getClassName());
        // One permission only: the screen closes after its answer.
        Activity notification = Robolectric.buildActivity(PermissionActivity.class, tap(debug, "Notification permission")).setup().get();
        // Polled for, not read at once, because the button exists only after the screen has filled
        // in its content.
        AppHost.waitFor(() -> notification.findViewById(R.id.allow) != null);
        notification.findViewById(R.id.allow).performClick();
        // The stored flag is checked right after the click, so recording the answer happens
        // synchronously on Allow.
        assertTrue(PermissionManager.INSTANCE.getNotificationPermission());
        assertTrue(notification.isFinishing());

        assertEquals(MainActivity.class.getName(), tap(debug, "Main").getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), tap(debug, "Logout").getComponent().getClassName());
        assertFalse(FNAuthManager.INSTANCE.isLogged());
    }
}
