/*
 * Checks what happens when the app starts under Robolectric. The Application must be the one that
 * the shared applicationContext() returns. The splash screen's root layout must show the app name
 * as its second child. Launching the splash twice must leave exactly one enqueued job tagged
 * RELOGIN_WORK.
 */
package com.galmeno.thefamilynexus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.galmeno.thefamilynexus.activities.SplashActivity;
import com.galmeno.thefamilynexus.utilities.MainApplication;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashShowsAndEnqueuesThePeriodicRelogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Checked before AppHost.start, against the Application that Robolectric created for this
        // test.
        assertSame(app, MainApplication.Companion.applicationContext());
        AppHost.start();

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // The first child of android.R.id.content is the activity's own layout, whose child 1
        // holds the title.
        ViewGroup layout = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(app.getString(R.string.app_name), ((TextView) layout.getChildAt(1)).getText().toString());
        Robolectric.buildActivity(SplashActivity.class).setup(); // a later launch keeps the one relogin
        // Querying by tag returns every WorkInfo carrying it, so a second launch that added work
        // instead of keeping the existing job would make the size 2.
        List<WorkInfo> relogin = WorkManager.getInstance().getWorkInfosByTag("RELOGIN_WORK").get();
        assertEquals(1, relogin.size());
        assertEquals(WorkInfo.State.ENQUEUED, relogin.get(0).getState());
    }
}
