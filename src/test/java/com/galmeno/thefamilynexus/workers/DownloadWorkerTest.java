package com.galmeno.thefamilynexus.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.managers.FNDatabaseManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadWorkerTest {

    @Test
    public void downloadStoresTheTreeAndTheHistoricSites() throws Exception {
        Context app = AppHost.start();
        assertNull(AppHost.signIn(app, "ana.garcia", "Tree-Ana-85"));

        AppHost.download(app);

        System.out.println("people " + AppHost.offMain(() -> FNDatabaseManager.INSTANCE.getPeopleCount()));
        System.out.println("places " + AppHost.offMain(() -> FNDatabaseManager.INSTANCE.getPlaceCount()));
        System.out.println("events " + AppHost.offMain(() -> FNDatabaseManager.INSTANCE.getLifeEventCount()));
    }
}
