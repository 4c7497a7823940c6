/*
 * Signs a user in and starts the download through a DownloadViewModel observed as the toolbar
 * observes it. It then checks what the download leaves behind: two succeeded works under TAG, both
 * completion flags set, and the progress texts seen. It also checks each channel's success
 * notification and the counts, joins, schedules and decodable photos stored in the database.
 * DownloadRetryTest reuses the static helpers.
 */
package com.galmeno.thefamilynexus.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.service.notification.StatusBarNotification;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.data.LifeEventJoin;
import com.galmeno.thefamilynexus.database.DataBaseFNEX;
import com.galmeno.thefamilynexus.database.data.tables.HistoricalSiteImages;
import com.galmeno.thefamilynexus.managers.FNDatabaseManager;
import com.galmeno.thefamilynexus.utilities.PreferencesUtils;
import com.galmeno.thefamilynexus.viewModels.DownloadViewModel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadWorkerTest {

    /** The DownloadViewModel wired to the status as MainActivity wires it to its toolbar. */
    static DownloadViewModel toolbarModel(Context app) {
        DownloadViewModel model = new DownloadViewModel((Application) app);
        // observeForever keeps both observers attached for the whole test, since there is no
        // lifecycle to remove them.
        PreferencesUtils.INSTANCE.getDownloadProgress().observeForever(model.getTextDownloadStatus()::setValue);
        model.mSavedWorkStatus.observeForever(model::manageWorkDownloadStatus);
        return model;
    }

    /**
     * Blocks on WorkManager's future for every WorkInfo under this unique name; an unknown name
     * gives an empty list.
     */
    static List<WorkInfo> work(String name) throws Exception {
        return WorkManager.getInstance().getWorkInfosForUniqueWork(name).get();
    }

    /**
     * This is true only when there is at least one WorkInfo and all are SUCCEEDED. For example,
     * SUCCEEDED plus ENQUEUED gives false, and an empty list gives false, so work not yet enqueued
     * never counts as done.
     */
    static boolean succeeded(String name) throws Exception {
        List<WorkInfo> work = work(name);
        for (WorkInfo info : work) if (info.getState() != WorkInfo.State.SUCCEEDED) return false;
        return !work.isEmpty();
    }

    /** The channel and text of the app's notification with this id. */
    static String notification(Context app, int id) {
        // Returns at the first active notification whose id matches, as "CHANNEL: text"; an id
        // that was never posted gives null.
        for (StatusBarNotification posted : ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications()) {
            Notification n = posted.getNotification();
            if (posted.getId() == id) return n.getChannelId() + ": " + n.extras.getCharSequence(Notification.EXTRA_TEXT);
        }
        return null;
    }

    @Test
    public void downloadStoresWhatTheServerServesAndReportsIt() throws Exception {
        Context app = AppHost.start();
        assertNull(AppHost.signIn(app, "ana.garcia", "Tree-Ana-85"));
        DownloadViewModel model = toolbarModel(app);
        List<String> status = new ArrayList<>();
        // Records every status value set, so the intermediate progress texts can be checked after
        // the work ends.
        model.getTextDownloadStatus().observeForever(status::add);

        model.startDownloading();

        AppHost.waitFor(() -> succeeded(DownloadViewModel.TAG) && app.getString(R.string.work_status_sucess).equals(model.getTextDownloadStatus().getValue()));
        // Two work requests ran under the unique name TAG.
        assertEquals(2, work(DownloadViewModel.TAG).size());
        assertTrue(PreferencesUtils.INSTANCE.getDownloadProcessCompleted());
        assertTrue(PreferencesUtils.INSTANCE.getDownloadHistoricalSiteProcessCompleted());
        assertTrue(status.toString(), status.containsAll(Arrays.asList("Preparing your tree: 100%", "Saving people: 100/100")));
        assertEquals("DOWNLOAD_CHANNEL: " + app.getString(R.string.donwload_message_success), notification(app, 1111));
        assertEquals("DOWNLOAD_HISTORIC_CHANNEL: " + app.getString(R.string.donwload_historical_site_message_success), notification(app, 1112));
        // Ana's tree in data.json: 10 people, 32 life events (one with no place) at 6 places, 28 relationships; 9 event types; 6 sites, 9 photos.
        DataBaseFNEX db = DataBaseFNEX.Companion.getInstance(app);
        // In order, these are the database version and the counts of people, life events, places,
        // relationships, event types and notification types.
        assertEquals(Arrays.asList(2, 10, 32, 6, 28, 9, 9), AppHost.offMain(() -> Arrays.asList(
                db.getOpenHelper().getReadableDatabase().getVersion(), FNDatabaseManager.INSTANCE.getPeopleCount(),
                FNDatabaseManager.INSTANCE.getLifeEventCount(), FNDatabaseManager.INSTANCE.getPlaceCount(),
                db.relationShipDao().getAll().size(), db.lifeEventTypeDataDao().getAll().size(), db.notificationTypeDao().getAll().size())));
        // LE-GAR-0507 is the one event with no place, so its place id stays null.
        assertNull(AppHost.offMain(() -> FNDatabaseManager.INSTANCE.getLifeEventById("LE-GAR-0507")).getPlaceId());
        LifeEventJoin birth = AppHost.offMain(() -> FNDatabaseManager.INSTANCE.getLifeEventJoinsFor("GAR-01", "1").get(0));
        assertEquals("Ana García López", birth.getPersons().get(0).getName());
        assertEquals("Guadalajara, Jalisco, Mexico", birth.getPlaces().get(0).getPlaceName());
        assertEquals("Birth", birth.getLifeEventType().get(0).getLifeEventTypeName());
        assertEquals("Closed on Mondays", AppHost.offMain(() -> db.historicSitesDao().selectById("HS-001")).getSchedules().get(0).getNotes());
        List<HistoricalSiteImages> photos = AppHost.offMain(() -> db.historicSitesImagesDao().getAll());
        assertEquals(9, photos.size());
        for (HistoricalSiteImages photo : photos) {
            Bitmap image = BitmapFactory.decodeByteArray(photo.getImageByteArray(), 0, photo.getImageByteArray().length);
            // Each photo must decode to 3072 pixels (64 × 48), and its photo id names it if it
            // fails; bytes that don't decode give a null Bitmap, which throws here.
            assertEquals(photo.getPhotoId(), 64 * 48, image.getWidth() * image.getHeight());
        }
    }
}
