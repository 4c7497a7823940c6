/*
 * Tests the toolbar search panel on the main screen with the downloaded tree. A name search lists
 * people and a picked row opens the details screen with that person's id. Results load fifteen at
 * a time as the list scrolls, and cancelling hides the panel and clears the list. Place mode moves
 * the map to a found place, or shows a not-found dialog and leaves the camera alone. Setup signs
 * in, builds the main screen, opens the panel and keeps the panel and its result list in fields.
 * searchFor types text and fires the keyboard's search action, and waitForRows waits for a settled
 * list of the given size.
 */
package com.galmeno.thefamilynexus.customComponents;

import static com.galmeno.thefamilynexus.Views.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import com.galmeno.thefamilynexus.*;
import com.galmeno.thefamilynexus.activities.*;
import com.galmeno.thefamilynexus.database.DataBaseFNEX;
import com.galmeno.thefamilynexus.database.data.tables.Person;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FNSearchViewTest {
    private MainActivity main;
    private FNSearchView search;
    private RecyclerView results;

    @After
    public void imagesLoaded() throws Exception {
        AppHost.waitForCommonPool();
    }

    @Before
    public void searchOpenedFromTheToolbar() throws Exception {
        AppHost.signedInWithTheTree("ana.garcia", "Tree-Ana-85");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        search = main.findViewById(R.id.containerSearch);
        results = search.findViewById(R.id.result_list);
        main.findViewById(R.id.search).performClick();
        assertEquals(View.VISIBLE, search.getVisibility());
    }

    private void searchFor(String text) throws Exception {
        EditText box = search.findViewById(R.id.searchBox);
        box.setText(text);
        // Fires the IME search action directly, as the keyboard's search key would. Setting the
        // text alone does not start a search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private void waitForRows(int count) throws Exception {
        // All three conditions are needed. The adapter count can be reached before RecyclerView
        // has laid out any child, and isLayoutRequested returns false only once the layout pass
        // has run.
        AppHost.waitAsTimePasses(() -> results.getAdapter().getItemCount() == count && results.getChildCount() > 0 && !results.isLayoutRequested());
    }

    @Test
    public void aPersonFoundByNameOpensTheirDetails() throws Exception {
        searchFor("García López");
        waitForRows(2);
        // Seventeen characters is the first row's name followed by the separator, so the rest of
        // that row's text is not checked.
        assertEquals("Ana García López|", texts(results.getChildAt(0)).substring(0, 17));

        // Taps the second row, whose person id is the one expected in the details intent.
        results.getChildAt(1).performClick();

        ShadowActivity shadowMain = Shadow.extract(main);
        // Waits until the details screen has started and the panel has closed.
        AppHost.waitFor(() -> shadowMain.peekNextStartedActivity() != null && search.getVisibility() == View.GONE);
        Intent details = shadowMain.getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("GAR-12", details.getStringExtra("DETAILS_PERSON_ID"));
    }

    @Test
    public void morePeopleLoadFifteenAtATimeAsTheListScrolls() throws Exception {
        // Forty people whose names share the Paging prefix, with zero-padded ids from PAGE-00 to
        // PAGE-39. The final count of 40 also shows that no downloaded person matches the prefix.
        Person[] many = new Person[40];
        for (int i = 0; i < many.length; i++) {
            many[i] = new Person();
            many[i].setPersonId(String.format("PAGE-%02d", i));
            many[i].setName(String.format("Paging Person %02d", i));
        }
        // The insert runs off the main thread, like every database access in these tests.
        AppHost.offMain(() -> {
            DataBaseFNEX.Companion.getInstance(main).personDataDao().insert(many);
            return null;
        });

        searchFor("Paging");
        waitForRows(15);
        // Pages of fifteen: the first search shows 15 rows, the next page makes 30, and the last
        // brings the remaining 10 for 40.
        for (int rows : new int[] {30, 40}) {
            // the user keeps scrolling down until more come
            AppHost.waitAsTimePasses(() -> {
                // The scroll sits inside the polled condition, so every poll scrolls further until
                // the next page has loaded.
                results.scrollBy(0, 1000);
                return results.getAdapter().getItemCount() >= rows;
            });
        }
        assertEquals(40, results.getAdapter().getItemCount());

        search.findViewById(R.id.cancelButton).performClick();
        assertEquals(View.GONE, search.getVisibility());
        // The panel hides at once on cancel, but the result list is cleared later, so its count is
        // polled.
        AppHost.waitAsTimePasses(() -> results.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aPlaceFromThePlacesServiceMovesTheMapAndAnUnknownOneIsNotFound() throws Exception {
        GoogleMap map = UiHost.mapOf(main.findViewById(R.id.map));
        CameraPosition before = map.getCameraPosition();
        search.findViewById(R.id.searchByPlace).performClick();
        searchFor("Kolín");
        // An unknown place shows an error dialog. The full camera state compared next must be
        // unchanged.
        AppHost.waitAsTimePasses(() -> UiHost.dialogSays(main.getString(R.string.error_place_not_found)));
        assertEquals(before.toString(), map.getCameraPosition().toString());
        // The error dialog is dismissed with its OK button before the next search.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.dialog_ok_button)).performClick();

        searchFor("madrid");
        waitForRows(1);
        assertEquals("Madrid|Spain|", texts(results.getChildAt(0)));

        results.getChildAt(0).performClick();

        // The camera animates to the place, so the test polls for zoom 15 before checking the
        // target.
        AppHost.waitAsTimePasses(() -> map.getCameraPosition().zoom == 15);
        assertEquals(new LatLng(40.4168, -3.7038), map.getCameraPosition().target);
        assertEquals(View.GONE, search.getVisibility());
    }
}
