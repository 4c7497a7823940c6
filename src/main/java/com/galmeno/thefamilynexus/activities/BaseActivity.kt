package com.galmeno.thefamilynexus.activities

import android.content.Intent
import android.support.v7.app.AppCompatActivity

/**
 * Common base of the app's screens: status bar colour and the WebView screen.
 */
open class BaseActivity : AppCompatActivity() {

    fun applyStatusBarColor(color: Int) {
        window.statusBarColor = color
    }

    fun goToWebView(url: String) {
        startActivity(Intent(this, WebViewActivity::class.java).putExtra(URL_INTENT_KEY, url))
    }
}
