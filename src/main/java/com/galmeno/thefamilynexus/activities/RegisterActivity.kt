/*
 * Registration screen where the user must accept the terms before going on. A RegisterModel is
 * built from the agreement sentence and the two phrases in it that become links, bound to the
 * layout, and answered through its callbacks. Accepting stores a flag in PreferencesUtils and
 * moves to onboarding. Continuing without acceptance shows a dialog. A tapped phrase opens its
 * page in WebViewActivity.
 */
package com.galmeno.thefamilynexus.activities

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.galmeno.thefamilynexus.BR
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.callbacks.TextSpanCallback
import com.galmeno.thefamilynexus.databinding.ActivityRegisterBinding
import com.galmeno.thefamilynexus.dialogs.DialogWithOK
import com.galmeno.thefamilynexus.models.RegisterModel
import com.galmeno.thefamilynexus.utilities.PreferencesUtils
import org.jetbrains.anko.AnkoContext

class RegisterActivity : AppCompatActivity(), RegisterModel.RegisterHandler, TextSpanCallback {
    /**
     * The two keys are compared by equality with the tapped text in onTextClicked, so they must be
     * the same strings given to the model as textsToLink.
     */
    private lateinit var termsText : String
    private lateinit var termsKey : String
    private lateinit var policyKey : String
    private lateinit var model: RegisterModel
    private lateinit var binding: ActivityRegisterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.termsText = this.getString(R.string.register_agreed_terms)
        this.termsKey = this.getString(R.string.register_terms)
        this.policyKey = this.getString(R.string.register_privacy_policy)

        val textsToLink = arrayOf(
            this.termsKey,
            this.policyKey
        )

        this.model = RegisterModel(
            this.termsText,
            textsToLink,
            this
        )

        this.binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_register
        )
        
        this.binding.setVariable(
            BR.model,
            this.model
        )

        this.binding.executePendingBindings()
    }

    override fun showErrorDialog() {
        val title = this.getString(R.string.register_terms)
        val body = this.getString(R.string.register_accept_terms_message)

        this.showDialog(title, body)
    }

    override fun startExploring() {
        // The model's acceptTerms value is read at the moment startExploring is called.
        if (this.model.acceptTerms) {
            // The flag is saved before leaving, so it is stored even though this screen finishes
            // right after.
            PreferencesUtils.termsNConditionsAccepted = true

            this.startActivity(
                Intent(this, OnboardingActivity::class.java)
            )

            // Finishing here keeps back navigation from onboarding from returning to registration.
            this.finish()
        } else {
            val title = this.getString(R.string.register_terms)
            val body = this.getString(R.string.register_accept_terms_message)

            this.showDialog(title, body)
        }
    }

    override fun onTextClicked(text: String) {
        // Matching is exact against the localized strings, and any other text only prints to
        // standard output.
        when {
            (text == this.termsKey) -> this.goToWebView(
                this.getString(R.string.endpoint_fnex_url_terms)
            )
            (text == this.policyKey) -> this.goToWebView(
                this.getString(R.string.endpoint_fnex_url_policy)
            )
            else -> println("No option found")
        }// end of when
    }
    
    private fun goToWebView(url : String) {
        val intent = Intent(this, WebViewActivity::class.java)
        // The URL travels under the literal key "INTENT_WEBVIEW_URL", which the receiving activity
        // has to read by the same name.
        intent.putExtra(
            "INTENT_WEBVIEW_URL",
            url
        )

        this.startActivity(intent)
    }

    private fun showDialog(title: String, message : String) {
        // The dialog is built lazily on first access, which the next line triggers, and the ?.let
        // yields null when root is null.
        val dialog by lazy {
            this.binding.root?.let { root ->
                DialogWithOK(
                    AnkoContext.create(
                        this,
                        root
                    ),
                    title,
                    message
                )
            }
        }

        // The OK button only dismisses the dialog, and no other action follows.
        dialog?.okButton?.setOnClickListener {
            dialog?.dialog?.dismiss()
        }
    }
}
