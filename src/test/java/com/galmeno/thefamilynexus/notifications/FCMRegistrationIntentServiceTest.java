/*
 * Checks device registration for push. After sign-in, setting up MainActivity starts exactly one
 * FCMRegistrationIntentService, which stores the Firebase token and a registration id that the
 * backend reports for the device. backendHasIt compares the stored id with identifyDeviceForHub's
 * answer. Removing the cached token from Firebase's own preferences forces a new one. Running the
 * started instance-id and registration services must then store that token and a different
 * registration id.
 */
package com.galmeno.thefamilynexus.notifications;

import static org.junit.Assert.*;

import android.content.Context;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.activities.MainActivity;
import com.galmeno.thefamilynexus.managers.APIClient;
import com.galmeno.thefamilynexus.utilities.PreferencesUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import java.util.Map;
import kotlinx.coroutines.experimental.Deferred;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FCMRegistrationIntentServiceTest {

    /** Whether the stored registration is the one the backend keeps for the user's device. */
    static boolean backendHasIt(Context app) throws Exception {
        // Waits for the deferred to complete before reading it; a missing stored id counts as not
        // registered.
        Deferred<Map<String, String>> answer = APIClient.INSTANCE.identifyDeviceForHub(app);
        AppHost.waitFor(answer::isCompleted);
        String stored = PreferencesUtils.INSTANCE.getRegistrationId();
        return stored != null && stored.equals(answer.getCompleted().get("registrationId"));
    }

    @Test
    public void mainActivityRegistersTheDeviceAndATokenRefreshRegistersItAgain() throws Exception {
        Context app = AppHost.start();
        assertNull(AppHost.signIn(app, "ana.garcia", "Tree-Ana-85"));
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, AppHost.runStartedServices(app, FCMRegistrationIntentService.class));
        AppHost.waitFor(() -> backendHasIt(app));
        String first = PreferencesUtils.INSTANCE.getRegistrationId();
        assertEquals(FirebaseInstanceId.getInstance().getToken(), PreferencesUtils.INSTANCE.getStoredToken());

        // Firebase rotates the token: a new one is made and the app's instance-id service is told.
        app.getSharedPreferences("com.google.firebase.iid", Context.MODE_PRIVATE).edit().remove("token").commit();
        String token = FirebaseInstanceId.getInstance().getToken();
        assertTrue(AppHost.runStartedServices(app, FCMInstanceIDService.class) > 0);
        assertTrue(AppHost.runStartedServices(app, FCMRegistrationIntentService.class) > 0);
        // Both conditions are polled together because the stored token and the backend's record
        // can update at different moments.
        AppHost.waitFor(() -> token.equals(PreferencesUtils.INSTANCE.getStoredToken()) && backendHasIt(app));
        assertNotEquals(first, PreferencesUtils.INSTANCE.getRegistrationId());
    }
}
