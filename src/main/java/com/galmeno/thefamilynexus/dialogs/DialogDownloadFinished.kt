/*
 * Untitled dialog showing the download-finished layout, stretched to full screen width and pinned
 * to the top once its window is attached.
 */
package com.galmeno.thefamilynexus.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.galmeno.thefamilynexus.databinding.DialogDownloadFinishedBinding

class DialogDownloadFinished(context:Context):Dialog(context){

    /*
    ----------------------------------------------------------
    Lifecycle
    ----------------------------------------------------------
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent, so the root view's own layout params are not applied; the
        // window size is set in onAttachedToWindow instead.
        val binding = DialogDownloadFinishedBinding.inflate(LayoutInflater.from(context),null,false)



        // The platform requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Full screen width, with height wrapping the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.TOP)

        val layoutParams = WindowManager.LayoutParams().apply {
            copyFrom(window.attributes)
            width = WindowManager.LayoutParams.MATCH_PARENT
        }
    }
}
