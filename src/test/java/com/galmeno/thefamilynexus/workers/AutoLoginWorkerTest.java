/*
 * Checks the periodic relogin. SplashActivity enqueues work tagged AutoLoginWorker.TAG, and run
 * builds the worker through WorkManager's configured factory and executors, then starts it at once
 * instead of waiting for its schedule. With good stored credentials the worker succeeds and
 * replaces the token. After the stored password is overwritten with one the backend refuses, it
 * reports failure.
 */
package com.galmeno.thefamilynexus.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.activities.SplashActivity;
import com.galmeno.thefamilynexus.managers.FNAuthManager;
import java.util.concurrent.Future;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AutoLoginWorkerTest {

    /** Runs the enqueued work as WorkManager's WorkerWrapper does: its factory, parameters and executors. */
    private static ListenableWorker.Result run(Context app, WorkInfo work) throws Exception {
        WorkManagerImpl workManager = WorkManagerImpl.getInstance();
        // Data.EMPTY and run attempt 0 describe a first attempt with no input; the id and tags
        // come from the enqueued work, so the worker gets the same identity.
        WorkerParameters params = new WorkerParameters(work.getId(), Data.EMPTY, work.getTags(),
                new WorkerParameters.RuntimeExtras(), 0, workManager.getConfiguration().getExecutor(),
                workManager.getWorkTaskExecutor(), workManager.getConfiguration().getWorkerFactory());
        // createWorkerWithDefaultFallback falls back to WorkManager's default reflective creation
        // when the configured factory returns no worker for the class name.
        Future<ListenableWorker.Result> result = workManager.getConfiguration().getWorkerFactory()
                .createWorkerWithDefaultFallback(app, AutoLoginWorker.class.getName(), params).startWork();
        // Waiting for isDone first means get returns at once with the finished result.
        AppHost.waitFor(result::isDone);
        return result.get();
    }

    @Test
    public void periodicReloginSucceedsWithStoredCredentialsAndFailsWhenRefused() throws Exception {
        Context app = AppHost.start();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The enqueued entry is read before signing in; the worker runs only later, once
        // credentials exist.
        WorkInfo relogin = WorkManager.getInstance().getWorkInfosByTag(AutoLoginWorker.TAG).get().get(0);
        assertNull(AppHost.signIn(app, "lucia.rossi", "Tree-Lucia-90"));
        String token = FNAuthManager.INSTANCE.getTokenFS();

        assertEquals(ListenableWorker.Result.success(), run(app, relogin));
        // A different token shows that a fresh sign-in happened rather than reuse of the stored
        // token.
        assertNotEquals(token, FNAuthManager.INSTANCE.getTokenFS());

        // The password was changed on FamilySearch since: the stored one is refused.
        FNAuthManager.INSTANCE.setUserpwd("Tree-Lucia-old");
        assertEquals(ListenableWorker.Result.failure(), run(app, relogin));
    }
}
