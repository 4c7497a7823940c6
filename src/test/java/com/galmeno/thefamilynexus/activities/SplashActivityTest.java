/*
 * Checks where the splash screen sends the user in three successive states of one app: signed out
 * it goes to login, signed in without accepted terms it goes to registration, and with the terms
 * flag set it goes to the main screen. Each check builds a fresh splash screen and reads the
 * activity it started.
 */
package com.galmeno.thefamilynexus.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.utilities.PreferencesUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Returns the class name of the started screen. It then waits for the splash to finish, so one
     * run is over before the next begins.
     */
    private static String routeAfterSplash() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String next = AppHost.nextStarted(splash).getComponent().getClassName();
        AppHost.waitFor(splash::isFinishing);
        return next;
    }

    @Test
    public void splashRoutesBySignInAndTerms() throws Exception {
        Context app = AppHost.start();

        assertEquals(LoginActivity.class.getName(), routeAfterSplash());

        assertNull(AppHost.signIn(app, "john.miller", "Tree-John-70"));
        assertEquals(RegisterActivity.class.getName(), routeAfterSplash());

        // Only the preference changes between the second and third checks, so this flag alone
        // decides between registration and the main screen.
        PreferencesUtils.INSTANCE.setTermsNConditionsAccepted(true);
        assertEquals(MainActivity.class.getName(), routeAfterSplash());
    }
}
