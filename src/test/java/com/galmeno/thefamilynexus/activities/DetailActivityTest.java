package com.galmeno.thefamilynexus.activities;

import static com.galmeno.thefamilynexus.activities.HistoricDetailActivityTest.texts;
import static com.galmeno.thefamilynexus.activities.HistoricDetailActivityTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.customComponents.FNMapViewTest;
import com.galmeno.thefamilynexus.utilities.PreferencesUtils;
import com.galmeno.thefamilynexus.viewModels.MainViewModel;
import com.galmeno.thefamilynexus.viewModels.PersonDetailCardViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    private static boolean started;
    private Context app;
    private DetailActivity details;
    private Intent request;
    private ViewPager pager;

    /** Once per class: WorkManager and the app's other singletons outlive a test method. */
    @Before
    public void signedInWithTheTree() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the ViewModels' application is this test's, not the first test's (the factory is a singleton)
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        if (started) return;
        AppHost.start();
        assertNull(AppHost.signIn(app, "ana.garcia", "Tree-Ana-85"));
        AppHost.download(app);
        PreferencesUtils.INSTANCE.setTermsNConditionsAccepted(true);
        started = true;
    }

    @After
    public void imagesLoaded() throws Exception {
        AppHost.waitForCommonPool();
    }

    /** As the person card, a search result or a notification opens it (MainActivity.showPersonDetails). */
    private void open(MainActivity main, String personId, String eventId) throws Exception {
        main.showPersonDetails(personId, eventId);
        request = ((ShadowActivity) Shadow.extract(main)).getNextStartedActivity();
        details = Robolectric.buildActivity(DetailActivity.class, request).setup().get();
        pager = details.findViewById(R.id.pager);
    }

    private MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private RecyclerView events() {
        return pager.getChildAt(0).findViewById(R.id.eventsList);
    }

    private View eventRow(String text) {
        for (int i = 0; i < events().getChildCount(); i++) {
            if (texts(events().getChildAt(i)).contains(text)) return events().getChildAt(i);
        }
        return null;
    }

    @Test
    public void thePersonalTabListsTheEventsAndLeadsToRelativesAndBackToTheMap() throws Exception {
        FNMapViewTest.setSubscribed(app, false);
        MainActivity main = main();
        open(main, "GAR-03", null);
        AppHost.waitAsTimePasses(() -> events().getChildCount() == 2);
        assertEquals("Jorge García Ruiz|Lifespan: 1955-Living|Father|", texts((View) details.findViewById(R.id.name).getParent()));
        assertEquals("Birth|Aug 20, 1955|Guadalajara, Jalisco, Mexico||Marriage|Dec 11, 1982|Morelia, Michoacán, Mexico|María López Díaz|",
                texts(events()));

        // the spouse on the marriage reloads the screen for her
        eventRow("Marriage").findViewById(R.id.spouseContainer).performClick();
        AppHost.waitAsTimePasses(() -> texts(details.findViewById(R.id.name)).equals("María López Díaz|")
                && texts(events()).startsWith("Birth|May 03, 1958|Morelia"));
        assertEquals("Mother|", texts(details.findViewById(R.id.relationship)));

        // an event with a place goes back to the map, which selects it
        eventRow("Birth").performClick();
        ShadowActivity shadowDetails = Shadow.extract(details);
        assertTrue(details.isFinishing());
        assertEquals(MainViewModel.Companion.getACTIVITY_EVENT_RESULT(), shadowDetails.getResultCode());
        ShadowActivity shadowMain = Shadow.extract(main);
        shadowMain.receiveResult(request, shadowDetails.getResultCode(), shadowDetails.getResultIntent());
        PersonDetailCardViewModel card = ViewModelProviders.of(main).get(PersonDetailCardViewModel.class);
        AppHost.waitAsTimePasses(() -> card.getLifeEventJoin().getValue() != null);
        assertEquals("LE-GAR-0401", card.getLifeEventJoin().getValue().getLifeEvent().getLifeEventId());
    }

    @Test
    public void theInfoIconExplainsMultipleFactsAndTheIdLinksToFamilySearch() throws Exception {
        // a subscribed user sees residences: Ramón has two
        FNMapViewTest.setSubscribed(app, true);
        open(main(), "GAR-05", "LE-GAR-0503");
        AppHost.waitAsTimePasses(() -> events().getChildCount() == 6);
        View residence = eventRow("Jan 10, 1951");
        assertEquals(View.VISIBLE, residence.findViewById(R.id.infoIcon).getVisibility());
        assertEquals(View.GONE, eventRow("Birth").findViewById(R.id.infoIcon).getVisibility());

        residence.findViewById(R.id.infoIcon).performClick();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertTrue(texts(alert.getWindow().getDecorView()).contains(app.getString(R.string.details_event_multiple_facts)));
        withText(alert.getWindow().getDecorView(), app.getString(R.string.dialog_ok_button)).performClick();

        withText(pager.getChildAt(0), "GAR-05").performClick();
        ShadowApplication shadowApp = Shadow.extract((Application) app);
        Intent web = shadowApp.getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(app.getString(R.string.endpoint_fs_lite) + "GAR-05", web.getStringExtra(WebViewActivityKt.URL_INTENT_KEY));
    }

    @Test
    public void theFamilyAndMemoriesTabsAndTheFiltersButtons() throws Exception {
        open(main(), "GAR-01", null);
        withText(details.getWindow().getDecorView(), "Memories").performClick();
        AppHost.waitAsTimePasses(() -> pager.getCurrentItem() == 2);
        withText(details.getWindow().getDecorView(), "Family").performClick();
        AppHost.waitAsTimePasses(() -> pager.getCurrentItem() == 1);
        withText(details.getWindow().getDecorView(), "Personal").performClick();
        AppHost.waitAsTimePasses(() -> pager.getCurrentItem() == 0);

        // the toolbar's filters and the quick filters are premium
        details.findViewById(R.id.rightButton).performClick();
        Dialog fromToolbar = ShadowDialog.getLatestDialog();
        assertTrue(texts(fromToolbar.getWindow().getDecorView()).contains("Premium features"));
        fromToolbar.dismiss();
        pager.getChildAt(0).findViewById(R.id.filtersButton).performClick();
        assertTrue(ShadowDialog.getLatestDialog() != fromToolbar && ShadowDialog.getLatestDialog().isShowing());

        details.findViewById(R.id.leftButton).performClick();
        assertTrue(details.isFinishing());
    }
}
