/*
 * Checks that the main drawer's Feedback and Help items start the web view screen with their
 * configured URL as an extra, that the screen loads that URL into its WebView, and that the left
 * button finishes the screen. Feedback checks only the intent. Help is built into a real activity,
 * and the loaded URL is read back from the WebView's shadow.
 */
package com.galmeno.thefamilynexus.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void helpAndFeedbackDrawerItemsOpenTheirPagesAndBackCloses() throws Exception {
        Context app = AppHost.start();
        assertNull(AppHost.signIn(app, "ana.garcia", "Tree-Ana-85"));
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView drawer = main.findViewById(R.id.nav_view);

        drawer.getMenu().performIdentifierAction(R.id.nav_feedback, 0);
        Intent feedback = AppHost.nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), feedback.getComponent().getClassName());
        // The extra's key is a Kotlin top-level constant, which Java reaches through the
        // WebViewActivityKt class.
        assertEquals(app.getString(R.string.endpoint_fnex_url_feedback), feedback.getStringExtra(WebViewActivityKt.URL_INTENT_KEY));

        drawer.getMenu().performIdentifierAction(R.id.nav_help, 0);
        Intent help = AppHost.nextStarted(main);
        Activity web = Robolectric.buildActivity(WebViewActivity.class, help).setup().get();
        // ShadowWebView records the last URL passed to loadUrl without fetching it, so the check
        // needs no network.
        ShadowWebView page = Shadow.extract(web.findViewById(R.id.webview));
        assertEquals(app.getString(R.string.endpoint_fnex_url_help), page.getLastLoadedUrl());

        // The toolbar's left button acts as back, so isFinishing must be true right after the
        // click.
        web.findViewById(R.id.left_button).performClick();
        assertTrue(web.isFinishing());
    }
}
