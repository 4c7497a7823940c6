/*
 * Shows a transparent, dialog-styled activity for a notification, holding the sender in an
 * EditLocationDialogViewModel and the notification id in a field. When ok() is called, it opens
 * EditLocationActivity with that notification id and closes itself.
 */
package com.galmeno.thefamilynexus.activities

import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.galmeno.thefamilynexus.BR
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.callbacks.DialogCallback
import com.galmeno.thefamilynexus.databinding.ActivityEditLocationDialogBinding
import com.galmeno.thefamilynexus.managers.NotificationsManager
import com.galmeno.thefamilynexus.viewModels.EditLocationDialogViewModel

class EditLocationDialogActivity : AppCompatActivity(), DialogCallback {
    val model: EditLocationDialogViewModel by lazy {
        ViewModelProviders.of(this).get(EditLocationDialogViewModel::class.java)
    }
    /**
     * Kept on the activity rather than in the ViewModel, so it is null on every new instance and
     * is read again in onCreate.
     */
    var notificationId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both sources are read in turn: the saved value is set first and then overwritten by the
        // intent extra whenever the intent holds one, so the intent wins when both are present.
        if (model.sender.value == null) {
            savedInstanceState?.let {
                it.getString(NotificationsManager.BROADCAST_NOTIFICATION_SENDER_ID_PARAM)?.let {
                    model.sender.value = it
                }?:return@let
            }

            intent.extras?.let {
                it.getString(NotificationsManager.BROADCAST_NOTIFICATION_SENDER_ID_PARAM)?.let {
                    model.sender.value = it
                }?:return@let
            }
        }

        // Because notificationId always starts null on a new instance, this lookup runs on every
        // creation, in the same saved-then-intent order.
        if(notificationId == null) {
            savedInstanceState?.let {
                it.getString(NotificationsManager.BROADCAST_NOTIFICATION_ID_PARAM)?.let {
                    notificationId = it
                }?:return@let
            }

            intent.extras?.let {
                it.getString(NotificationsManager.BROADCAST_NOTIFICATION_ID_PARAM)?.let {
                    notificationId = it
                }?:return@let
            }
        }
        // Registered before the layout is bound, so the model already holds a callback to this
        // instance when the bindings attach.
        model.setCallback(this)

        val binding = DataBindingUtil.setContentView<ActivityEditLocationDialogBinding>(this, R.layout.activity_edit_location_dialog)

        binding.setVariable(BR.model, model)
        binding.lifecycleOwner = this

        // Clears the window background so only the layout's own content is drawn over the activity
        // below.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun ok() {
        val intent = Intent(this, EditLocationActivity::class.java)
        // The extra may be null when neither source carried an id; EditLocationActivity then
        // leaves its model's notificationId unset.
        intent.putExtra(EditLocationActivity.PARAM_NOTIFICATION, notificationId)
        startActivity(intent)

        finish()
    }

}
