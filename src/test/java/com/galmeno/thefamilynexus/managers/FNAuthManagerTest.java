/*
 * Checks sign-in against the stub backend, where a null result from AppHost.signIn means success.
 * After that, FNAuthManager reports the session and username, and the database holds the current
 * user's record. Neither the stored password nor the token appears in clear among the default
 * shared preferences. An APIClient people request completes with the signed-in user listed first.
 * Database reads run off the main thread through AppHost.offMain.
 */
package com.galmeno.thefamilynexus.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.data.PeopleResponse;
import com.galmeno.thefamilynexus.database.DataBaseFNEX;
import com.galmeno.thefamilynexus.database.data.tables.User;
import java.util.Map;
import kotlinx.coroutines.experimental.Deferred;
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

        // Password and tokens are stored encrypted (CryptoCipher), and read back in clear.
        Map<String, ?> stored = PreferenceManager.getDefaultSharedPreferences(app).getAll();
        assertEquals("Tree-Ana-85", FNAuthManager.INSTANCE.getUserpwd());
        // Checks both secrets against every stored preference value at once; a clear-text match on
        // either one fails.
        assertFalse(stored.containsValue("Tree-Ana-85") || stored.containsValue(FNAuthManager.INSTANCE.getTokenFS()));

        // A backend call carries the backend token (getAuthHeaders): the people page of the user's tree.
        Deferred<PeopleResponse> page = APIClient.INSTANCE.getPeople(app, 0, 2);
        AppHost.waitFor(page::isCompleted);
        // Page 0 with size 2 still reports the tree's whole count, 10, not the page size.
        assertEquals(10, page.getCompleted().getTotal());
        assertEquals("GAR-01", page.getCompleted().getPeople()[0].getPersonId());
    }
}
