package com.galmeno.thefamilynexus.workers;

import static com.galmeno.thefamilynexus.workers.DownloadWorkerTest.notification;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.preference.PreferenceManager;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.managers.FNAuthManager;
import com.galmeno.thefamilynexus.managers.FNDatabaseManager;
import com.galmeno.thefamilynexus.utilities.PreferencesUtils;
import com.galmeno.thefamilynexus.viewModels.DownloadViewModel;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadRetryTest {

    private static List<String> work(String name) throws Exception {
        List<String> work = new ArrayList<>();
        for (WorkInfo info : WorkManager.getInstance().getWorkInfosForUniqueWork(name).get()) work.add(info.getId() + " " + info.getState());
        return work;
    }

    @Test
    public void aRefusedReloginFailsARightOneGoesOnAndAPendingSitesPartRunsAlone() throws Exception {
        Context app = AppHost.start();
        assertNull(AppHost.signIn(app, "john.miller", "Tree-John-70"));
        DownloadViewModel model = DownloadWorkerTest.toolbarModel(app);
        // The backend token is gone, as when it has expired, and the stored password no longer signs in.
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("SHARED_PREF_TOKEN_FN").commit();
        FNAuthManager.INSTANCE.setUserpwd("Tree-John-69");

        model.startDownloading();

        AppHost.waitFor(() -> app.getString(R.string.work_status_failed).equals(model.getTextDownloadStatus().getValue()));
        assertFalse(PreferencesUtils.INSTANCE.getDownloadProcessCompleted());
        assertEquals("DOWNLOAD_CHANNEL: " + app.getString(R.string.donwload_message_error), notification(app, 1111));
        assertNull(notification(app, 1112));

        // With the right password the relogin gets a new token and the download goes on.
        FNAuthManager.INSTANCE.setUserpwd("Tree-John-70");
        model.startDownloading();
        AppHost.waitFor(() -> app.getString(R.string.work_status_sucess).equals(model.getTextDownloadStatus().getValue()));
        assertEquals(8, (int) AppHost.offMain(() -> FNDatabaseManager.INSTANCE.getPeopleCount()));

        // Only the historic sites part pending: it runs alone, as DOWNLOAD_WORK_HISTORICAL_SITES.
        List<String> treeWork = work(DownloadViewModel.TAG);
        PreferencesUtils.INSTANCE.setDownloadHistoricalSiteProcessCompleted(false);
        model.startDownloading();
        AppHost.waitFor(() -> work(DownloadViewModel.TAG_HISTORICAL).toString().endsWith("SUCCEEDED]"));
        assertEquals(treeWork, work(DownloadViewModel.TAG));
        assertEquals(1, work(DownloadViewModel.TAG_HISTORICAL).size());
        assertEquals(true, PreferencesUtils.INSTANCE.getDownloadHistoricalSiteProcessCompleted());
    }
}
