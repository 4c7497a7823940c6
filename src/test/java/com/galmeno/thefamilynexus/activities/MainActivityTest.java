package com.galmeno.thefamilynexus.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.utilities.PreferencesUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The premium dialog and screen, reached from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static boolean started;
    private Context app;

    /** Once per class: WorkManager and the app's other singletons outlive a test method. */
    @Before
    public void signedIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        if (started) return;
        AppHost.start();
        assertNull(AppHost.signIn(app, "ana.garcia", "Tree-Ana-85"));
        PreferencesUtils.INSTANCE.setTermsNConditionsAccepted(true);
        started = true;
    }

    private Dialog premiumDialogAfter(Dialog before) throws Exception {
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(HistoricDetailActivityTest.texts(dialog.getWindow().getDecorView()).contains(
                "Premium features|This feature is for premium users. Do you want to see the premium plans?|Go|No, thanks|"));
        return dialog;
    }

    @Test
    public void theFiltersOfAnUnsubscribedUserOfferThePremiumScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadowMain = Shadow.extract(main);
        NavigationView drawer = main.findViewById(R.id.nav_view);

        main.findViewById(R.id.filters).performClick();
        Dialog fromToolbar = premiumDialogAfter(null);
        HistoricDetailActivityTest.withText(fromToolbar.getWindow().getDecorView(), "No, thanks").performClick();
        assertFalse(fromToolbar.isShowing());
        assertNull(shadowMain.getNextStartedActivity());

        drawer.getMenu().performIdentifierAction(R.id.nav_filter, 0);
        Dialog fromDrawer = premiumDialogAfter(fromToolbar);
        HistoricDetailActivityTest.withText(fromDrawer.getWindow().getDecorView(), "Go").performClick();
        assertFalse(fromDrawer.isShowing());
        Intent premium = shadowMain.getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), premium.getComponent().getClassName());

        SubscriptionActivity subscription = Robolectric.buildActivity(SubscriptionActivity.class, premium).setup().get();
        assertTrue(HistoricDetailActivityTest.texts(subscription.findViewById(R.id.toolbar)).contains("Premium"));
        subscription.findViewById(R.id.leftButton).performClick();
        assertTrue(subscription.isFinishing());

        drawer.getMenu().performIdentifierAction(R.id.nav_subscription, 0);
        assertEquals(SubscriptionActivity.class.getName(), shadowMain.getNextStartedActivity().getComponent().getClassName());
    }
}
