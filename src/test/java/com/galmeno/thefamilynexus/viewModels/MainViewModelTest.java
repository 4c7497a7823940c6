/*
 * Checks logout while a download is still running. A long stub set-up time keeps the unique
 * DOWNLOAD_WORK running, and the btnSingIn button on MainActivity then logs out. The test expects
 * a LoginActivity start, the main activity finishing, the session, token and password cleared, and
 * every DOWNLOAD_WORK entry cancelled. The captured login intent then builds LoginActivity, whose
 * username field must show the previous user and refuse focus.
 */
package com.galmeno.thefamilynexus.viewModels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.activities.LoginActivity;
import com.galmeno.thefamilynexus.activities.MainActivity;
import com.galmeno.thefamilynexus.managers.FNAuthManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainViewModelTest {

    @Test
    public void logoutClearsTheSessionCancelsTheDownloadAndLocksLoginToTheUser() throws Exception {
        // The backend's set-up of the tree outlasts the test: the download is still running at logout.
        System.setProperty("stub.server.setupMillisPerPerson", "600000");
        Context app = AppHost.start();
        assertNull(AppHost.signIn(app, "ana.garcia", "Tree-Ana-85"));
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Logout is pressed only once the work is RUNNING, so the cancellation checked below hits
        // active work rather than queued work.
        AppHost.waitFor(() -> WorkManager.getInstance().getWorkInfosForUniqueWork("DOWNLOAD_WORK").get().stream()
                .anyMatch(work -> work.getState() == WorkInfo.State.RUNNING));

        main.findViewById(R.id.btnSingIn).performClick();

        Intent login = AppHost.nextStarted(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(FNAuthManager.INSTANCE.isLogged());
        assertNull(FNAuthManager.INSTANCE.getTokenFS());
        assertNull(FNAuthManager.INSTANCE.getUserpwd());
        // An empty list would pass this loop; the earlier wait ensures at least one entry exists.
        for (WorkInfo work : WorkManager.getInstance().getWorkInfosForUniqueWork("DOWNLOAD_WORK").get()) {
            assertEquals(WorkInfo.State.CANCELLED, work.getState());
        }

        // Building LoginActivity with the captured intent hands it whatever extras logout put on
        // that intent.
        EditText username = Robolectric.buildActivity(LoginActivity.class, login).setup().get().findViewById(R.id.edt_username);
        AppHost.waitFor(() -> "ana.garcia".contentEquals(username.getText()));
        assertFalse(username.isFocusable());
    }
}
