/*
 * Abstract base for notification row holders. A tap on the row calls the subclass's onClickHolder.
 * A long press builds a delete-confirmation DialogWithOKCancel from string resources and hands it
 * to attemptDeleteNotification. Subclasses supply bind, the click handling and the deletion flow.
 */
package com.galmeno.thefamilynexus.viewHolders

import android.support.v7.widget.RecyclerView
import android.view.View
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.data.NotificationJoin
import com.galmeno.thefamilynexus.dialogs.DialogWithOKCancel
import org.jetbrains.anko.AnkoContext

abstract class NotificationBaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    , View.OnClickListener {

    init {

        itemView.setOnClickListener(this@NotificationBaseHolder)


        itemView.setOnLongClickListener {

            // The lazy delegate is first read at the call below, so a new dialog is built on each
            // long press.
            val errorDialog by lazy {
                DialogWithOKCancel(
                        AnkoContext.create(itemView.context, itemView),
                        itemView.context.getString(R.string.notifications_title_dialog_delete),
                        itemView.context.getString(R.string.notifications_subtitle_dialog_delete)
                )
            }

            attemptDeleteNotification(errorDialog)
            // Returning true consumes the long press.
            true
        }

    }

    abstract fun bind(item: NotificationJoin)

    abstract fun onClickHolder()

    override fun onClick(v: View?) {

        onClickHolder()
    }

    abstract fun attemptDeleteNotification(errorDialog: DialogWithOKCancel?)
}
