/*
 * A span that makes a run of text tappable: a tap passes the fixed clickedText given at
 * construction to the TextSpanCallback.
 */
package com.galmeno.thefamilynexus.adapters

import android.graphics.Color
import android.support.v7.widget.AppCompatTextView
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.galmeno.thefamilynexus.callbacks.TextSpanCallback

class AppCompatTextViewSpan(private val clickedText: String, private val spannableString: SpannableString, private val text: String, private val callback: TextSpanCallback, private val view: AppCompatTextView) : ClickableSpan() {

    override fun onClick(textView: View) {callback.onTextClicked(clickedText)}

    /**
     * Only the colour is set and super is not called, so ClickableSpan's default underline is not
     * applied.
     */
    override fun updateDrawState(ds: TextPaint) {ds.color = Color.BLUE}
}
