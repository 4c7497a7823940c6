package com.galmeno.thefamilynexus.utilities

import android.view.View
import android.view.ViewGroup

object ViewGroupUtils {

    /**
     * Puts newView in currentView's place (same parent, index and layout params).
     */
    fun replaceView(currentView: View, newView: View) {
        val parent = currentView.parent as? ViewGroup ?: return
        val index = parent.indexOfChild(currentView)
        parent.removeView(currentView)
        (newView.parent as? ViewGroup)?.removeView(newView)
        parent.addView(newView, index, currentView.layoutParams)
    }
}
