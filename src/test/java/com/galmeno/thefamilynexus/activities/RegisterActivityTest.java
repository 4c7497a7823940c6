/*
 * Checks the registration screen shown after a first sign-in: the user's name and email, the two
 * links in the terms text, and the terms checkbox. Exploring is refused until the checkbox is
 * ticked. Each clickable span in the terms text opens WebViewActivity, with the terms or the
 * policy URL chosen by the span's linked text. Ticking the box enables the explore button, which
 * saves acceptance, starts onboarding and finishes the screen.
 */
package com.galmeno.thefamilynexus.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.Views;
import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.utilities.PreferencesUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void termsMustBeCheckedBeforeExploringAndTheirPagesOpen() throws Exception {
        Context app = AppHost.start();
        // A null result from signIn is expected before the screen reads the signed-in user's
        // details.
        assertNull(AppHost.signIn(app, "ana.garcia", "Tree-Ana-85"));
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();

        TextView name = register.findViewById(R.id.userName);
        // The name is filled in asynchronously, so the test waits for it; the email is checked
        // once it has appeared.
        AppHost.waitFor(() -> "Ana García López".contentEquals(name.getText()));
        assertEquals("ana.garcia@example.com", ((TextView) register.findViewById(R.id.userEmail)).getText().toString());

        TextView terms = register.findViewById(R.id.txvTerms);
        Spanned text = (Spanned) terms.getText();
        // Calls each span's click handler directly; a span whose text equals register_terms must
        // open the terms URL, and any other span the policy URL.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            span.onClick(terms);
            Intent web = AppHost.nextStarted(register);
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            String linked = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
            int page = linked.equals(app.getString(R.string.register_terms)) ? R.string.endpoint_fnex_url_terms : R.string.endpoint_fnex_url_policy;
            assertEquals(app.getString(page), web.getStringExtra(WebViewActivityKt.URL_INTENT_KEY));
        }
        // Exactly two links are expected, so both branches above are used.
        assertEquals(2, text.getSpans(0, text.length(), ClickableSpan.class).length);

        TextView explore = register.findViewById(R.id.btnExplore);
        assertFalse(explore.isEnabled());
        // performClick runs the click listener even on a disabled view, so this press still shows
        // the accept-terms dialog and saves nothing.
        explore.performClick();
        AppHost.waitFor(() -> Views.withText(AppHost.latestDialog(), app.getString(R.string.register_accept_terms_message)) != null);
        assertFalse(PreferencesUtils.INSTANCE.getTermsNConditionsAccepted());

        register.findViewById(R.id.chkbxTerms).performClick();
        // Ticking the checkbox enables the button, perhaps not at once, hence the wait.
        AppHost.waitFor(explore::isEnabled);
        explore.performClick();
        assertEquals(OnboardingActivity.class.getName(), AppHost.nextStarted(register).getComponent().getClassName());
        assertTrue(PreferencesUtils.INSTANCE.getTermsNConditionsAccepted());
        assertTrue(register.isFinishing());
    }
}
