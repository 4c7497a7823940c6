/*
 * Shows one notification row. The row's title, subtitle and distance text are filled in by a
 * coroutine after the data is bound. `binding.notification`, set in `bind`, is the shared state:
 * the delete dialog and the row click both read it at click time, so `bind` has to run before
 * either of them. Deleting is wired onto the OK button of a confirmation dialog. A click first
 * marks the notification as opened and then tells the listener.
 */
package com.galmeno.thefamilynexus.viewHolders

import android.location.Location
import android.view.View

import com.galmeno.thefamilynexus.data.NotificationJoin
import com.galmeno.thefamilynexus.databinding.ItemNotificationNumberBinding
import com.galmeno.thefamilynexus.dialogs.DialogWithOKCancel
import com.galmeno.thefamilynexus.managers.FNDatabaseManager
import com.galmeno.thefamilynexus.utilities.NotificationUtilities

import kotlinx.coroutines.experimental.launch

class NotificationNumbersHolder(
        var binding: ItemNotificationNumberBinding,
        private val onTableItemClickListener: NotificationHolder.ItemListener?,
        private val currentPosition: Location?
) : NotificationBaseHolder(binding.root) {
    var title: String? = null
    /**
     * The item and listener are set on the binding right away. The three styled strings are built
     * later, inside a coroutine started with launch's default dispatcher.
     */
    override fun bind(item: NotificationJoin) {
        binding.notification = item
        binding.listener = onTableItemClickListener
        launch {
            val notificationManager = NotificationUtilities
            val cntx = itemView.context
            binding.title = notificationManager.styleTitleTextBasedOnNotificationType(item, cntx)
            binding.subtitle = notificationManager.styleTextSubTitleBasedOnNotificationType(item, cntx)
            // `currentPosition` may be null and is passed on unchanged.
            binding.distance = notificationManager.styleTextDistance(cntx, item, currentPosition)
        }
    }

    /**
     * A null dialog leaves both buttons unwired. Because OK reads `binding.notification` only when
     * pressed, it deletes whatever item is bound at that moment.
     */
    override fun attemptDeleteNotification(errorDialog: DialogWithOKCancel?) {
        if (errorDialog != null) {
            errorDialog.okButton?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    launch {
                        binding.notification?.let {
                            val dbNotification = it.notification
                            // If the join has no notification row, nothing is deleted, but the
                            // dialog still closes.
                            if (dbNotification != null) {
                                FNDatabaseManager.deleteNotification(dbNotification)
                            }
                        }
                    }
                    // The dialog closes at once and does not wait for the delete coroutine.
                    errorDialog.dialog.dismiss()
                }
            })
        }
        if (errorDialog != null) {
            errorDialog.cancelButton?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    errorDialog.dialog.dismiss()
                }
            })
        }
    }

    /**
     * The opened flag is updated first. Then the listener call is posted to the view's thread. The
     * listener is called even when `item` is null.
     */
    override fun onClickHolder() {
        launch {
            val item = binding.notification
            if (item != null) {
                val dbNotification = item.notification
                // Mark the notification as read the first time it is opened
                if (dbNotification != null && !dbNotification.opened) {
                    // Nothing is written unless the flag changes, so reopening a notification that
                    // was already opened does no database work.
                    dbNotification.opened = true
                    FNDatabaseManager.updateNotification(dbNotification)
                }
            }
            itemView.post { onTableItemClickListener?.onTableItemClick(item) }
        }
    }
}
