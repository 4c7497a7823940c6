/*
 * Shows a web page whose address arrives in the launching intent under URL_INTENT_KEY, inside a
 * WebView with JavaScript enabled. A missing address closes the screen, certificate errors cancel
 * the load, and the left button closes the screen.
 */
package com.galmeno.thefamilynexus.activities

import android.annotation.SuppressLint
import android.net.http.SslError
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import com.galmeno.thefamilynexus.R

/**
 * Extra key callers must use when putting the address into the intent that starts WebViewActivity.
 */
const val URL_INTENT_KEY = "INTENT_WEBVIEW_URL"

class WebViewActivity : AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        findViewById<WebView>(R.id.webview).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webview).settings.javaScriptCanOpenWindowsAutomatically = true

        val url = intent.getStringExtra(URL_INTENT_KEY)
        // Without an address there is nothing to show, so the activity finishes instead of
        // displaying an empty view.
        if(url != null)
            findViewById<WebView>(R.id.webview).loadUrl(url)
        else finish()

        // Setting a WebViewClient keeps followed links loading inside this view instead of handing
        // them to another app.
        findViewById<WebView>(R.id.webview).webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // reject pages with invalid certificates
                handler?.cancel()
            }
        }

        findViewById<ImageView>(R.id.left_button).setOnClickListener {
            finish()
        }
    }
}
