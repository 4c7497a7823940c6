package com.galmeno.thefamilynexus.viewHolders

import android.location.Location
import com.galmeno.thefamilynexus.data.NotificationJoin
import com.galmeno.thefamilynexus.databinding.ItemNotificationBinding
import com.galmeno.thefamilynexus.dialogs.DialogWithOKCancel
import com.galmeno.thefamilynexus.managers.FNDatabaseManager
import com.galmeno.thefamilynexus.utilities.NotificationUtilities.Notifications
import kotlinx.coroutines.experimental.launch

class NotificationHolder (
        var binding: ItemNotificationBinding,
        private val onTableItemClickListener: ItemListener?,
        private val currentPosition: Location?
) : NotificationBaseHolder(binding.root) {

    interface ItemListener {
        fun onTableItemClick(item: NotificationJoin?)
        fun onTableItemAcceptClick(item: NotificationJoin?)
        fun onTableItemDeclineClick(item: NotificationJoin?)
    }

    /**
     * Binds the notification and fills in its subtitle, life event and distance in the background.
     */
    override fun bind(item: NotificationJoin) {
        binding.notification = item
        // Subtitle, life event and distance are computed inside the coroutine and set later on the
        // main thread, so bind returns with only the notification bound.
        launch {
            val subtitle = Notifications.styleTextSubTitleBasedOnNotificationType(item, itemView.context)
            val lifeEventWrapper = Notifications.generateLifeEventWrapperBasedOnNotification(item)
            val distance = Notifications.styleTextDistance(itemView.context, item, currentPosition)
            itemView.post {
                if (binding.notification === item) {
                    binding.subtitle = subtitle
                    binding.lifeEventWrapper = lifeEventWrapper
                    binding.distance = distance
                }
            }
        }
    }

    override fun onClickHolder() {
        val clickedItem = binding.notification
        launch {
            // Only an unopened notification is flagged and written back, so repeated taps cause no
            // further database updates; the listener is still called every time, after the update,
            // on the main thread.
            binding.notification?.notification?.let {
                if(!it.opened) {
                    it.opened = true
                    FNDatabaseManager.updateNotification(it)
                }
            }
            itemView.post { onTableItemClickListener?.onTableItemClick(clickedItem) }
        }
    }

    override fun attemptDeleteNotification(errorDialog: DialogWithOKCancel?) {
        errorDialog?.okButton?.setOnClickListener {
            launch {
                binding.notification?.notification?.let {
                    FNDatabaseManager.deleteNotification(it)
                }
            }
            // The dialog closes right away, without waiting for the launched delete to finish.
            errorDialog.dialog.dismiss()
        }

        errorDialog?.cancelButton?.setOnClickListener {
            errorDialog.dialog.dismiss()
        }
    }
}
