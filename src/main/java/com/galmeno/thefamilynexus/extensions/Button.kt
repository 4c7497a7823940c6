/*
 * Makes a button act as a link: each tap starts WebViewActivity and hands it the given URL as an
 * intent extra.
 */
package com.galmeno.thefamilynexus.extensions

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import com.galmeno.thefamilynexus.activities.WebViewActivity

fun Button.goToWeb(context: Context, url: String){
    setOnClickListener(object : View.OnClickListener{
        override fun onClick(v: View) {
            context.startActivity(Intent(context, WebViewActivity::class.java).apply {
                // The receiving activity must look up the URL under this exact key.
                putExtra("INTENT_WEBVIEW_URL", url)
            })
        }
    })
}
