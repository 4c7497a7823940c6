/*
 * Runs the download three times through the toolbar-wired DownloadViewModel from
 * DownloadWorkerTest. The app, the signed-in user and the WorkManager state are shared across the
 * runs, so the steps must stay in this order. First a removed token and a wrong stored password
 * make the relogin fail. Next the right password lets the same model finish. Last, with only the
 * historic sites flag cleared, a third start runs just the TAG_HISTORICAL work.
 */
package com.galmeno.thefamilynexus.workers;

import static com.galmeno.thefamilynexus.workers.DownloadWorkerTest.notification;
import static com.galmeno.thefamilynexus.workers.DownloadWorkerTest.succeeded;
import static com.galmeno.thefamilynexus.workers.DownloadWorkerTest.work;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.preference.PreferenceManager;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.managers.FNAuthManager;
import com.galmeno.thefamilynexus.managers.FNDatabaseManager;
import com.galmeno.thefamilynexus.utilities.PreferencesUtils;
import com.galmeno.thefamilynexus.viewModels.DownloadViewModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadRetryTest {

    @Test
    public void aRefusedReloginFailsARightOneGoesOnAndAPendingSitesPartRunsAlone() throws Exception {
        Context app = AppHost.start();
        assertNull(AppHost.signIn(app, "john.miller", "Tree-John-70"));
        DownloadViewModel model = DownloadWorkerTest.toolbarModel(app);
        // The backend token is gone, as when it has expired, and the stored password no longer signs in.
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("SHARED_PREF_TOKEN_FN").commit();
        // This differs from the password used at signIn above, so the relogin that the missing
        // token forces is refused.
        FNAuthManager.INSTANCE.setUserpwd("Tree-John-69");

        model.startDownloading();

        AppHost.waitFor(() -> app.getString(R.string.work_status_failed).equals(model.getTextDownloadStatus().getValue()));
        assertFalse(PreferencesUtils.INSTANCE.getDownloadProcessCompleted());
        assertEquals("DOWNLOAD_CHANNEL: " + app.getString(R.string.donwload_message_error), notification(app, 1111));
        // Id 1112 carries the historic sites notification (DOWNLOAD_HISTORIC_CHANNEL in
        // DownloadWorkerTest), so its absence shows that part never ran after the failure.
        assertNull(notification(app, 1112));

        // With the right password the relogin gets a new token and the download goes on.
        FNAuthManager.INSTANCE.setUserpwd("Tree-John-70");
        model.startDownloading();
        AppHost.waitFor(() -> succeeded(DownloadViewModel.TAG));
        assertEquals(8, (int) AppHost.offMain(() -> FNDatabaseManager.INSTANCE.getPeopleCount()));

        // Only the historic sites part pending: it runs alone, as DOWNLOAD_WORK_HISTORICAL_SITES.
        String treeWork = work(DownloadViewModel.TAG).toString();
        PreferencesUtils.INSTANCE.setDownloadHistoricalSiteProcessCompleted(false);
        model.startDownloading();
        AppHost.waitFor(() -> succeeded(DownloadViewModel.TAG_HISTORICAL));
        // The TAG work list's string is compared before and after, so any new or changed TAG work
        // here would fail the check.
        assertEquals(treeWork, work(DownloadViewModel.TAG).toString());
        assertEquals(1, work(DownloadViewModel.TAG_HISTORICAL).size());
        assertEquals(true, PreferencesUtils.INSTANCE.getDownloadHistoricalSiteProcessCompleted());
    }
}
