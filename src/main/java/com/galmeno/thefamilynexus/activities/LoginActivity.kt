/*
 * Sign-in screen. attemptLogin requires both fields filled and a one-time consent stored in shared
 * preferences before login calls FNAuthManager.login. On success the user goes to RegisterActivity
 * or MainActivity and this screen finishes; on failure an error dialog shows the request's
 * message. onResume reads the stored user off the main thread and, if present, fills in and locks
 * the username field, and login also refuses any username other than FNAuthManager's. onStop
 * cancels tagged auth requests and hides the spinner.
 */
package com.galmeno.thefamilynexus.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.android.volley.Response
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.dialogs.DialogWithOK
import com.galmeno.thefamilynexus.dialogs.DialogWithOKCancel
import com.galmeno.thefamilynexus.extensions.goToWeb
import com.galmeno.thefamilynexus.managers.FNAuthManager
import com.galmeno.thefamilynexus.network.NetworkManager
import com.galmeno.thefamilynexus.network.VolleyErrorHelper
import com.galmeno.thefamilynexus.utilities.MainApplication
import com.galmeno.thefamilynexus.utilities.PreferenceHelper
import com.galmeno.thefamilynexus.utilities.PreferencesUtils
import com.galmeno.thefamilynexus.managers.FNDatabaseManager

import kotlinx.android.synthetic.main.activity_login.*
import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

import org.jetbrains.anko.AnkoContext

/**
 * Preference key for whether the user accepted the permission dialog; reads default to false.
 */
private const val GRANT_PERMISSION = "SHARED_PREF_GRANT_PERMISSION"

class LoginActivity : AppCompatActivity() {

    /**
     * Opened lazily, on the first read or write of the consent flag.
     */
    private val pref: SharedPreferences by lazy {
        PreferenceHelper.defaultPrefs(MainApplication.applicationContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // Set up the login form.
        edt_password.setOnEditorActionListener(TextView.OnEditorActionListener { _, id, _ ->
            if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                // Returning false after Done or Enter leaves the event unconsumed, so default
                // editor handling still runs; any other action is reported as consumed and does
                // nothing.
                attemptLogin()
                return@OnEditorActionListener false
            }
            return@OnEditorActionListener true
        })

        btn_register.goToWeb(this, getString(R.string.endpoint_fs_url_register))
        btn_recover_password.goToWeb(this, getString(R.string.endpoint_fs_url_password))

        btn_signin.setOnClickListener{
            attemptLogin()
        }

        // Tapping the logo only shows an information dialog.
        image_family_search.setOnClickListener{
            showErrorDialog(getString(R.string.dialog_title_family_search),
                    getString(R.string.dialog_subtitle_family_search))
        }
    }

    override fun onResume() {
        super.onResume()
        // The database read runs on CommonPool, and the view changes are posted back with
        // launch(UI), because views may be touched only on the main thread.
        launch(CommonPool) {
            // A stored user locks the username field to that account
            val user = FNDatabaseManager.user
            if (user != null) {
                val username = user.username
                if (username != null) {
                    launch(UI) {
                        edt_username.setText(username)
                        edt_username.isFocusable = false
                        edt_username.isClickable = false
                        edt_username.isCursorVisible = false
                        // Non-focusable plus TYPE_NULL keeps the keyboard from editing the
                        // filled-in name.
                        edt_username.inputType = InputType.TYPE_NULL
                    }
                }
            }
        }
    }

    private fun displayGrantPermissonDialog() {
        // Built on first access below, on the content view's first child; if there is no such
        // child it stays null and each safe call after it is skipped.
        val grantPermissonDialog: DialogWithOKCancel? by lazy {
            findViewById<View>(android.R.id.content)
                    ?.let { it as? ViewGroup }
                    ?.getChildAt(0)
                    ?.let{
                        DialogWithOKCancel(
                                AnkoContext.create(this, it),getString(R.string.dialog_title_grant_permission),
                                getString(R.string.dialog_subtitle_grant_permission),
                                getString(R.string.dialog_ok_accept_button),
                                getString(R.string.dialog_cancel_decline_button)
                        )
                    }
        }
        grantPermissonDialog?.okButton?.setOnClickListener{
            grantPermissonDialog?.dialog?.dismiss()
            // The consent is saved before logging in, so later attempts go straight to login.
            PreferenceHelper.set(pref, GRANT_PERMISSION, true)
            login()
        }
        // Declining stores nothing, so the next attempt asks again.
        grantPermissonDialog?.cancelButton?.setOnClickListener{
            grantPermissonDialog?.dialog?.dismiss()
        }
    }

    private fun showErrorDialog(title: String, message: String) {
        val errorDialog: DialogWithOK? by lazy {
            findViewById<View>(android.R.id.content)
                    ?.let { it as? ViewGroup }
                    ?.getChildAt(0)
                    ?.let {
                        DialogWithOK(AnkoContext.create(this, it), title, message)
                    }
        }
        errorDialog?.okButton?.setOnClickListener{
            errorDialog?.dialog?.dismiss()
        }
    }

    /**
     * Attempts to sign in with the credentials in the login form.
     * If a field is missing, an error dialog is shown and no login attempt
     * is made. Without a granted permission, the permission dialog is shown first.
     */
    private fun attemptLogin() {

        // Reset errors.
        edt_username.error = null
        edt_password.error = null

        // Store values at the time of the login attempt.
        val emailStr = edt_username.text.toString()
        val passwordStr = edt_password.text.toString()

        val passwordEmpty = TextUtils.isEmpty(passwordStr)
        val usernameEmpty = TextUtils.isEmpty(emailStr)

        // Both missing-data cases show the same message. Example: an empty username with any
        // password falls to the second branch; only when both are filled does the flow continue.
        if (passwordEmpty && !usernameEmpty) {
            showErrorDialog(getString(R.string.dialog_title_error),
                    getString(R.string.dialog_subtitle_error_missing_data))
        } else if (usernameEmpty) {
            showErrorDialog(getString(R.string.dialog_title_error),
                    getString(R.string.dialog_subtitle_error_missing_data))
        } else {
            // With the default false, the consent dialog appears on the first attempt after
            // install.
            val userPref = pref.getBoolean(GRANT_PERMISSION, false)
            if (!userPref) {
                displayGrantPermissonDialog()
            } else {
                val email = edt_username.text.toString().trim()
                val password = edt_password.text.toString().trim()
                login()
            }
        }
    }

    private fun login() {
        val email = edt_username.text.toString().trim()
        val password = edt_password.text.toString().trim()

        // Any name is accepted while no user is known; otherwise names compare case-insensitively.
        // Example: stored "Ana" and typed " ana " pass after trim and lowercasing, while typed
        // "Bob" gets the different-user error.
        if (FNAuthManager.username.isNullOrBlank() || FNAuthManager.username?.toLowerCase() == email.toLowerCase()) {
            // The spinner is shown before the request, and both listeners hide it again.
            showProgress(true)
            FNAuthManager.login(this, email, password, Response.Listener<String> {
                showProgress(false)
                // While alreadyOppenedApp is false, the user goes to RegisterActivity first.
                if (!PreferencesUtils.alreadyOppenedApp) {
                    startActivity(Intent(this, RegisterActivity::class.java))
                } else {
                    startActivity(Intent(this, MainActivity::class.java))
                }
                // Finishing removes the login screen from the back stack.
                finish()
            }, Response.ErrorListener {
                val errorMessage = VolleyErrorHelper.getMessage(it, this)
                showErrorDialog(getString(R.string.dialog_title_error), errorMessage)
                showProgress(false)
            })
        } else {
            showErrorDialog(getString(R.string.dialog_title_error),
                    getString(R.string.dialog_message_error_different_user))
        }
    }

    /**
     * Shows or hides the progress spinner.
     */
    @SuppressLint("ObsoleteSdkInt")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private fun showProgress(show: Boolean) {
        // Where the ViewPropertyAnimator APIs are available, use them to fade
        // the progress spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // The system short animation duration, in milliseconds.
            val shortAnimTime = resources.getInteger(android.R.integer.config_shortAnimTime)

            login_progress.visibility = if (show) View.VISIBLE else View.GONE
            login_progress.animate().setDuration(shortAnimTime.toLong()).alpha(
                    (if (show) 1 else 0).toFloat()).setListener(object : AnimatorListenerAdapter() {
                // The final visibility is applied again once the fade ends.
                override fun onAnimationEnd(animation: Animator) {
                    login_progress.visibility = if (show) View.VISIBLE else View.GONE
                }
            })
        } else {
            // The ViewPropertyAnimator APIs are not available, so simply show
            // and hide the spinner.
            login_progress.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override fun onStop() {
        // Volley does not deliver responses for cancelled requests, so no listener for a request
        // with this tag runs after the screen stops.
        NetworkManager.getInstance(this).requestQueue.cancelAll("FNAuthManager.requests")
        // No listener will hide the spinner for a cancelled request, so it is hidden here and
        // the form is usable again on return.
        showProgress(false)
        super.onStop()
    }

}
