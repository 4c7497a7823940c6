/*
 * Exercises the person detail screen, opened through MainActivity.showPersonDetails. Each test
 * opens it for a person id, waits for the events list on the pager's first page to fill, then
 * reads texts and taps rows, icons, links, tabs and toolbar buttons. The @Before step reuses one
 * signed-in session with the downloaded tree and marks the user unsubscribed. The @After step
 * waits for CommonPool so image loads end before the looper does. Results meant for MainActivity
 * are delivered to it by hand through its shadow.
 */
package com.galmeno.thefamilynexus.activities;

import static com.galmeno.thefamilynexus.Views.*;
import static org.junit.Assert.*;

import android.app.*;
import android.arch.lifecycle.ViewModelProvider;
import android.content.*;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.galmeno.thefamilynexus.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    private Context app;
    private MainActivity main;
    private Intent request;
    private DetailActivity details;
    private ViewPager pager;

    @Before
    public void signedInWithTheTree() throws Exception {
        // the ViewModels get this test's application, not the first test's (their factory is a singleton)
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        app = AppHost.signedInWithTheTree("ana.garcia", "Tree-Ana-85");
        // The session is shared between tests, so this reset stops the second test's subscribe
        // from carrying into the next one.
        AppHost.setSubscribed(app, false);
    }

    @After
    public void imagesLoaded() throws Exception {
        AppHost.waitForCommonPool();
    }

    /** As the person card, a search result or a notification opens it (MainActivity.showPersonDetails). */
    private void open(String personId) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showPersonDetails(personId, null);
        // Robolectric records started activities instead of launching them, so the intent is taken
        // from the shadow and the activity built from it. It is kept in request for receiveResult
        // later.
        request = ((ShadowActivity) Shadow.extract(main)).getNextStartedActivity();
        details = Robolectric.buildActivity(DetailActivity.class, request).setup().get();
        pager = details.findViewById(R.id.pager);
    }

    private RecyclerView events() {
        // The personal tab is page 0, read as the pager's first child view.
        return pager.getChildAt(0).findViewById(R.id.eventsList);
    }

    @Test
    public void thePersonalTabListsTheEventsAndLeadsToRelativesAndBackToTheMap() throws Exception {
        open("GAR-03");
        // The list fills asynchronously, so the clock runs while waiting; its two rows are the
        // birth and the marriage.
        AppHost.waitAsTimePasses(() -> events().getChildCount() == 2);
        // texts ends each TextView's text with "|", so the header's parent yields name, lifespan
        // and relationship in layout order.
        assertEquals("Jorge García Ruiz|Lifespan: 1955-Living|Father|", texts((View) details.findViewById(R.id.name).getParent()));
        // The birth row's fourth text is empty, where the marriage row shows the spouse.
        assertEquals("Birth|Aug 20, 1955|Guadalajara, Jalisco, Mexico||Marriage|Dec 11, 1982|Morelia, Michoacán, Mexico|María López Díaz|",
                texts(events()));

        // the spouse's name is underlined and keeps the text's anti-aliasing
        int spouseFlags = ((android.widget.TextView) rowWith(events(), "Marriage").findViewById(R.id.spouseName)).getPaintFlags();
        // Masking with both flags ignores any other paint flags, and comparing to the same mask
        // requires both to be set, e.g. underline alone would give a different value and fail.
        assertEquals(android.graphics.Paint.UNDERLINE_TEXT_FLAG | android.graphics.Paint.ANTI_ALIAS_FLAG,
                spouseFlags & (android.graphics.Paint.UNDERLINE_TEXT_FLAG | android.graphics.Paint.ANTI_ALIAS_FLAG));
        rowWith(events(), "Marriage").findViewById(R.id.spouseContainer).performClick();
        // The same details object reloads in place with the spouse, checked by name and first
        // event rather than by a new activity.
        AppHost.waitAsTimePasses(() -> texts(details.findViewById(R.id.name)).equals("María López Díaz|")
                && texts(events()).startsWith("Birth|May 03, 1958|Morelia"));
        assertEquals("Mother|", texts(details.findViewById(R.id.relationship)));

        // an event with a place goes back to the map, which selects it
        rowWith(events(), "Birth").performClick();
        // A tap on an event with a place finishes the screen with a result, which the test passes
        // to MainActivity itself.
        assertTrue(details.isFinishing());
        ShadowActivity shadowDetails = Shadow.extract(details);
        ((ShadowActivity) Shadow.extract(main)).receiveResult(request, shadowDetails.getResultCode(), shadowDetails.getResultIntent());
        // The map card showing the spouse's birth proves the returned result selected that event.
        AppHost.waitAsTimePasses(() -> texts(main.findViewById(R.id.mapDetailCardView)).startsWith("Birth|May 03, 1958|Morelia"));
    }

    @Test
    public void theInfoIconTheFamilySearchLinkTheTabsAndTheFilters() throws Exception {
        AppHost.setSubscribed(app, true); // residences shown: Ramón has two
        open("GAR-05");
        AppHost.waitAsTimePasses(() -> events().getChildCount() == 7);
        // The plain birth row hides the info icon; the Jan 10, 1951 row shows it, and it opens the
        // multiple-facts dialog.
        assertEquals(View.GONE, rowWith(events(), "Birth").findViewById(R.id.infoIcon).getVisibility());
        rowWith(events(), "Jun 01, 1962").performClick(); // the event with no place: nothing to show on the map
        assertFalse(details.isFinishing());
        rowWith(events(), "Jan 10, 1951").findViewById(R.id.infoIcon).performClick();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing() && texts(alert.getWindow().getDecorView()).contains(app.getString(R.string.details_event_multiple_facts)));
        alert.dismiss();

        // The person id text on the personal page opens WebViewActivity, whose URL is the
        // endpoint_fs_lite string with the id appended.
        withText(pager.getChildAt(0), "GAR-05").performClick();
        Intent web = ((ShadowApplication) Shadow.extract((Application) app)).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(app.getString(R.string.endpoint_fs_lite) + "GAR-05", web.getStringExtra(WebViewActivityKt.URL_INTENT_KEY));

        String[] tabs = {"Personal", "Family", "Memories"};
        // Going from the last tab to the first makes every click change the page; page is a final
        // copy for the lambda.
        for (int i = 2; i >= 0; i--) {
            int page = i;
            withText(details.getWindow().getDecorView(), tabs[i]).performClick();
            AppHost.waitAsTimePasses(() -> pager.getCurrentItem() == page);
        }
        // the toolbar's filters and the quick filters are premium
        details.findViewById(R.id.rightButton).performClick();
        Dialog fromToolbar = ShadowDialog.getLatestDialog();
        assertTrue(texts(fromToolbar.getWindow().getDecorView()).contains("Premium features"));
        pager.getChildAt(0).findViewById(R.id.filtersButton).performClick();
        // Identity with the toolbar's dialog is checked, so the quick filters button must open a
        // dialog of its own.
        assertTrue(ShadowDialog.getLatestDialog() != fromToolbar && ShadowDialog.getLatestDialog().isShowing());
        details.findViewById(R.id.leftButton).performClick();
        assertTrue(details.isFinishing());
    }
}
