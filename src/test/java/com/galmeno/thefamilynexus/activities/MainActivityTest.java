/*
 * Checks that a signed-in user without a subscription who asks for filters gets a premium dialog
 * instead. The filters are reached from both the toolbar button and the drawer item. Declining the
 * dialog closes it and starts nothing, while "Go" opens SubscriptionActivity. The drawer's
 * subscription item opens that screen directly. premiumDialogAfter tells the second dialog from
 * the first by reference, so the two entry points are each checked.
 */
package com.galmeno.thefamilynexus.activities;

import static com.galmeno.thefamilynexus.Views.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.*;
import android.support.design.widget.NavigationView;
import com.galmeno.thefamilynexus.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Waits for a showing dialog other than before (null for the first), then checks that its
     * joined texts contain the premium prompt and both buttons.
     */
    private static Dialog premiumDialogAfter(Dialog before) throws Exception {
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(
                "Premium features|This feature is for premium users. Do you want to see the premium plans?|Go|No, thanks|"));
        return dialog;
    }

    @Test
    public void theFiltersOfAnUnsubscribedUserOfferThePremiumScreen() throws Exception {
        Context app = AppHost.start();
        // A null result from signIn is what the test expects before building the main screen.
        assertNull(AppHost.signIn(app, "ana.garcia", "Tree-Ana-85"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadowMain = Shadow.extract(main);
        NavigationView drawer = main.findViewById(R.id.nav_view);

        main.findViewById(R.id.filters).performClick();
        Dialog fromToolbar = premiumDialogAfter(null);
        // "No, thanks" only closes the dialog; the next line checks that no activity was started.
        withText(fromToolbar.getWindow().getDecorView(), "No, thanks").performClick();
        assertFalse(fromToolbar.isShowing());
        assertNull(shadowMain.getNextStartedActivity());

        drawer.getMenu().performIdentifierAction(R.id.nav_filter, 0);
        Dialog fromDrawer = premiumDialogAfter(fromToolbar);
        // "Go" closes the dialog and starts the subscription screen.
        withText(fromDrawer.getWindow().getDecorView(), "Go").performClick();
        assertFalse(fromDrawer.isShowing());
        Intent premium = shadowMain.getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), premium.getComponent().getClassName());

        SubscriptionActivity subscription = Robolectric.buildActivity(SubscriptionActivity.class, premium).setup().get();
        assertTrue(texts(subscription.findViewById(R.id.toolbar)).contains("Premium"));
        // The subscription screen's left button closes it.
        subscription.findViewById(R.id.leftButton).performClick();
        assertTrue(subscription.isFinishing());

        // The drawer's subscription item starts SubscriptionActivity without showing any dialog
        // first.
        drawer.getMenu().performIdentifierAction(R.id.nav_subscription, 0);
        assertEquals(SubscriptionActivity.class.getName(), shadowMain.getNextStartedActivity().getComponent().getClassName());
    }
}
