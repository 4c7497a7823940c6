/*
 * Passes a clicked span's text to the implementer through onTextClicked.
 */
package com.galmeno.thefamilynexus.callbacks

interface TextSpanCallback {
    fun onTextClicked(text: String)
}
