package com.galmeno.thefamilynexus.viewModels

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import com.galmeno.thefamilynexus.callbacks.DialogCallback

import java.lang.ref.WeakReference

class EditLocationDialogViewModel : ViewModel(), DialogCallback {

    /**
     * Call back that allows us to use this viewmodel into dialogs
     */
    private var callback: WeakReference<DialogCallback>? = null

    /**
     * Text that show up in to the Dialog
     */
    var sender = MutableLiveData<String>()

    /**
     * To use this view model into another window
     */
    fun setCallback(callback: DialogCallback) {
        // The reference is weak, so this view model does not keep the dialog alive.
        this.callback = WeakReference(callback)
    }

    /**
     * Function ok
     * Callback from dialog
     */
    override fun ok() {
        // If the callback was never set or has been collected, nothing happens.
        callback?.get()?.ok()
    }
}
