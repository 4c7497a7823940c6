/*
 * Shows notification rows in a RecyclerView, choosing one of two holder layouts from the first
 * notification type id of each item. New lists go through update, which queues them on an
 * unbounded actor channel. The actor diffs each list against mItems in arrival order, then swaps
 * mItems and dispatches the changes on the UI thread, and waits for that before taking the next
 * list. The diff callback reads mItems as the old list, so replacing mItems outside internalUpdate
 * would make the dispatched changes disagree with the data.
 */
package com.galmeno.thefamilynexus.adapters

import android.location.Location
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.RecyclerView.ViewHolder
import android.support.v7.widget.SimpleItemAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.galmeno.thefamilynexus.data.NotificationJoin
import com.galmeno.thefamilynexus.databinding.ItemNotificationBinding
import com.galmeno.thefamilynexus.databinding.ItemNotificationNumberBinding
import com.galmeno.thefamilynexus.viewHolders.NotificationHolder
import com.galmeno.thefamilynexus.viewHolders.NotificationNumbersHolder

import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.channels.Channel
import kotlinx.coroutines.experimental.channels.actor
import kotlinx.coroutines.experimental.launch

class NotificationsAdapter
constructor(private val mListener: NotificationHolder.ItemListener) : RecyclerView.Adapter<ViewHolder>() {

    private var mRecyclerView: RecyclerView? = null
    var currentPosition: Location? = null

    override fun getItemId(position: Int): Long {
        // Stable ids come from the hash of lifeEventId, falling back to historicalSiteId; an item
        // with neither set throws here.
        return mItems[position].notification?.lifeEventId?.hashCode()?.toLong()
                ?: mItems[position].notification?.historicalSiteId!!.hashCode().toLong()
    }

    var mItems: List<NotificationJoin> = emptyList()

    /**
     * Update data set
     *
     * Update with diff algorithm with background thread
     *
     * @param list Recycler data
     *
     * @return boolean
     */
    fun update(list: List<NotificationJoin>) = eventActor.offer(list)

    override fun getItemCount(): Int {
        return mItems.size
    }

    // Items with no notification type get view type 0 and so the plain NotificationHolder.
    override fun getItemViewType(position: Int): Int =
            mItems[position].notificationType?.firstOrNull()?.notificationTypeId ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            when (viewType) {
                // This type list must match the one in onBindViewHolder, or the holder cast there
                // fails.
                2, 4, 5, 6, 8, 9 -> {
                    // The Location reference is taken when the holder is created, so later
                    // assignments to currentPosition do not reach holders already made.
                    NotificationNumbersHolder(ItemNotificationNumberBinding
                            .inflate(LayoutInflater.from(parent.context), parent, false), mListener, currentPosition)
                }
                else -> {
                    NotificationHolder(ItemNotificationBinding
                            .inflate(LayoutInflater.from(parent.context), parent, false), mListener, currentPosition)
                }
            }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
        mRecyclerView?.setHasFixedSize(true)
        mRecyclerView?.setItemViewCacheSize(20)
        mRecyclerView?.isDrawingCacheEnabled = true
        mRecyclerView?.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_LOW
        (mRecyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder.itemViewType) {
            2, 4, 5, 6, 8, 9 -> {
                (holder as NotificationNumbersHolder).bind(mItems[position])
            }
            else -> {
                (holder as NotificationHolder).bind(mItems[position])
            }
        }

    }

    private inner class DiffCallback : DiffUtil.Callback() {
        lateinit var newList: List<NotificationJoin>
        override fun getOldListSize(): Int {
            return mItems.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Whole items are compared, and areContentsTheSame is always true, so an edited item shows
         * up as a removal plus an insertion rather than a change.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = mItems[oldItemPosition]
            val newItem = newList[newItemPosition]
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return true
        }
    }

    // An unsynchronized lazy is enough because only the actor coroutine touches the callback.
    private val diffCallback by lazy(LazyThreadSafetyMode.NONE) { DiffCallback() }

    // Lists are handled one at a time in the order offered, and none are dropped because capacity
    // is unlimited.
    private val eventActor =
            actor<List<NotificationJoin>>(capacity = Channel.UNLIMITED) {
                for (newList in channel) {
                    internalUpdate(newList)
                }
            }

    internal suspend fun internalUpdate(newList: List<NotificationJoin>) {
        diffCallback.newList = newList
        // Passing false skips move detection, so reordered items appear as removals and
        // insertions.
        val result = DiffUtil.calculateDiff(diffCallback, false)
        // Joining holds the actor until mItems is replaced, so the next diff compares against the
        // list just shown.
        launch(UI) {
            mItems = newList
            result.dispatchUpdatesTo(this@NotificationsAdapter)
        }.join()
    }

}
