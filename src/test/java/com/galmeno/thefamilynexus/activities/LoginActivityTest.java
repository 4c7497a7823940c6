/*
 * Exercises the sign-in screen: the consent dialog on a first sign-in, the route onward to
 * registration or to the main screen, and the refusal of incomplete, wrong, or second-user
 * credentials. A further test checks the web and logo buttons. The three private helpers type and
 * submit credentials, press a button on the latest dialog, and wait for a dialog to show a given
 * text. Every test calls AppHost.startEach first, and that sets the state the sign-in checks rely
 * on.
 */
package com.galmeno.thefamilynexus.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.Views;
import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.managers.FNAuthManager;
import com.galmeno.thefamilynexus.utilities.PreferencesUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Fills both fields and presses sign in; it returns the same activity so callers can chain
     * further calls.
     */
    private static Activity typeAndSignIn(Activity login, String username, String password) {
        ((EditText) login.findViewById(R.id.edt_username)).setText(username);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        login.findViewById(R.id.btn_signin).performClick();
        return login;
    }

    /**
     * Finds the button whose text is the given string resource in the most recent dialog and
     * presses it.
     */
    private static void click(Context app, int text) {
        Views.withText(AppHost.latestDialog(), app.getString(text)).performClick();
    }

    /**
     * Dialogs may appear after background work, so this waits for the text rather than checking it
     * once.
     */
    private static void assertDialogSays(String text) throws Exception {
        AppHost.waitFor(() -> Views.withText(AppHost.latestDialog(), text) != null);
    }

    @Test
    public void signInAsksConsentOnceThenGoesToRegisterAndLaterToMain() throws Exception {
        Context app = AppHost.startEach();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        typeAndSignIn(login, "ana.garcia", "Tree-Ana-85");
        // A first sign-in shows the consent dialog before anything else happens.
        assertDialogSays(app.getString(R.string.dialog_subtitle_grant_permission));
        click(app, R.string.dialog_ok_accept_button);

        // Accepting consent on a first sign-in leads to RegisterActivity, and the username is
        // kept.
        assertEquals(RegisterActivity.class.getName(), AppHost.nextStarted(login).getComponent().getClassName());
        assertEquals("ana.garcia", FNAuthManager.INSTANCE.getUsername());

        // MainActivity marks the app opened; the next sign-in (keyboard Done, no consent) goes to Main.
        PreferencesUtils.INSTANCE.setAlreadyOppenedApp(true);
        Activity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText username = again.findViewById(R.id.edt_username);
        // A new login screen fills in the saved username on its own and locks the field, so only
        // the password is typed.
        AppHost.waitFor(() -> "ana.garcia".contentEquals(username.getText()));
        assertFalse(username.isFocusable());
        EditText password = again.findViewById(R.id.edt_password);
        password.setText("Tree-Ana-85");
        // Pressing Done on the keyboard signs in just as the button does, and now leads to
        // MainActivity.
        password.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(MainActivity.class.getName(), AppHost.nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void missingFieldsWrongPasswordAndAnotherUserAreRefused() throws Exception {
        Context app = AppHost.startEach();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // An empty password, and then an empty username, each give the missing-data dialog.
        typeAndSignIn(login, "ana.garcia", "");
        assertDialogSays(app.getString(R.string.dialog_subtitle_error_missing_data));
        typeAndSignIn(login, "", "Tree-Ana-85");
        assertDialogSays(app.getString(R.string.dialog_subtitle_error_missing_data));

        typeAndSignIn(login, "ana.garcia", "wrong");
        // The accept button on the latest dialog is pressed before the error dialog for the wrong
        // password shows.
        click(app, R.string.dialog_ok_accept_button);
        assertDialogSays("The username or password is incorrect.");

        // A direct sign-in as the first user is expected to return null; after it, signing in as a
        // different user is refused.
        assertNull(AppHost.signIn(app, "ana.garcia", "Tree-Ana-85"));
        typeAndSignIn(login, "john.miller", "Tree-John-70");
        assertDialogSays(app.getString(R.string.dialog_message_error_different_user));
        // The refused attempt leaves the first user's name stored.
        assertEquals("ana.garcia", FNAuthManager.INSTANCE.getUsername());
    }

    @Test
    public void webButtonsOpenFamilySearchPagesAndTheLogoExplains() throws Exception {
        Context app = AppHost.startEach();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // Each web button starts WebViewActivity with its own URL string resource in the URL
        // extra.
        login.findViewById(R.id.btn_register).performClick();
        Intent register = AppHost.nextStarted(login);
        assertEquals(WebViewActivity.class.getName(), register.getComponent().getClassName());
        assertEquals(app.getString(R.string.endpoint_fs_url_register), register.getStringExtra(WebViewActivityKt.URL_INTENT_KEY));
        login.findViewById(R.id.btn_recover_password).performClick();
        assertEquals(app.getString(R.string.endpoint_fs_url_password), AppHost.nextStarted(login).getStringExtra(WebViewActivityKt.URL_INTENT_KEY));

        // Tapping the logo shows an explanatory dialog instead of starting a screen.
        login.findViewById(R.id.image_family_search).performClick();
        assertDialogSays(app.getString(R.string.dialog_subtitle_family_search));
    }
}
