package com.galmeno.thefamilynexus.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.database.DataBaseFNEX;
import com.galmeno.thefamilynexus.database.data.tables.User;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FNAuthManagerTest {

    @Test
    public void signInGetsBothTokensAndSavesTheCurrentUser() throws Exception {
        Context app = AppHost.start();

        assertNull(AppHost.signIn(app, "ana.garcia", "Tree-Ana-85"));

        assertTrue(FNAuthManager.INSTANCE.isLogged());
        assertEquals("ana.garcia", FNAuthManager.INSTANCE.getUsername());
        User user = AppHost.offMain(() -> DataBaseFNEX.Companion.getInstance(app).userDataDao().getAll().get(0));
        assertEquals("GAR-01", user.getPersonId());
    }
}
