/*
 * A span for a plain TextView: tapping it passes its fixed clickedText to the TextSpanCallback.
 */
package com.galmeno.thefamilynexus.adapters

import android.graphics.Color
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.galmeno.thefamilynexus.callbacks.TextSpanCallback

class TextViewSpan(private val clickedText: String, private val spannableString: SpannableString, private val text: String, private val callback: TextSpanCallback, private val view: TextView) : ClickableSpan() {

    override fun onClick(textView: View) {callback.onTextClicked(clickedText)}

    /**
     * Skipping super drops ClickableSpan's default underline, leaving blue text only.
     */
    override fun updateDrawState(ds: TextPaint) {ds.color = Color.BLUE}

}
