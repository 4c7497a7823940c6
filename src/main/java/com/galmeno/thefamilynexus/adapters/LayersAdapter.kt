/*
 * Shows a list of Layers items in a RecyclerView and applies new lists by diffing them against the
 * shown one. Callers pass a list to update, which hands it to an actor; the actor computes the
 * diff, then swaps mItems and dispatches the changes on the UI dispatcher before taking the next
 * list. DiffCallback reads mItems as the old list, so mItems must only change at that swap. Each
 * holder wraps an inflated ItemLayersBinding and gets the shared item listener.
 */
package com.galmeno.thefamilynexus.adapters

import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galmeno.thefamilynexus.data.Layers
import com.galmeno.thefamilynexus.databinding.ItemLayersBinding
import com.galmeno.thefamilynexus.viewHolders.LayersHolder
import kotlin.LazyThreadSafetyMode
import kotlin.collections.emptyList
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.channels.Channel
import kotlinx.coroutines.experimental.channels.actor
import kotlinx.coroutines.experimental.launch

class LayersAdapter(private val mListener: LayersHolder.ItemListener):RecyclerView.Adapter<LayersHolder>() {

    private var mRecyclerView: RecyclerView? = null
    private val diffCallback by lazy(LazyThreadSafetyMode.NONE) { DiffCallback() }
    var mItems :List<Layers> = emptyList()
    // Only the most recent pending list is kept; updates are applied one at a time
    private val eventActor = actor<List<Layers>>(capacity = Channel.CONFLATED) {
        for (entry in channel) internalUpdate(entry)
    }

    /**
     * Waiting on the UI job before returning means the next diff starts from the list that is
     * actually shown.
     */
    private suspend fun internalUpdate(list: List<Layers>) {
        diffCallback.newList = list
        val result = DiffUtil.calculateDiff(diffCallback, false)
        // mItems is replaced here, not earlier, because calculateDiff read it as the old list;
        // setting it beside dispatchUpdatesTo keeps getItemCount in step with the change
        // notifications.
        launch(UI) {
            mItems = list
            result.dispatchUpdatesTo(this@LayersAdapter)
        }.join()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LayersHolder  =
        LayersHolder(ItemLayersBinding.inflate(LayoutInflater.from(parent!!.context), parent, false),
            mListener)

    /**
     * Returns the result of offer; a list still pending is overwritten by this one.
     */
    fun update(list: List<Layers>): Boolean = eventActor.offer(list)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        mRecyclerView = recyclerView

        mRecyclerView?.setHasFixedSize(true)
        mRecyclerView?.setItemViewCacheSize(20)
        mRecyclerView?.isDrawingCacheEnabled = true
        mRecyclerView?.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH

        val itemAnimator = mRecyclerView?.itemAnimator

        // Turning off change animations stops the item animator from cross-fading a rebound row.
        if (itemAnimator is android.support.v7.widget.SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
    }



    /**
     * Derives the id from the item's hashCode, so equal items get equal ids.
     */
    override fun getItemId(position: Int): Long = mItems[position].hashCode().toLong()

    override fun onBindViewHolder(holder: LayersHolder, position: Int) = holder.bind(
        mItems[position])

    override fun getItemCount(): Int = mItems.size

    private inner class DiffCallback : DiffUtil.Callback() {

        lateinit var newList: List<Layers>

        override fun getOldListSize(): Int = mItems.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Items match only when they are equal as values.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = mItems[oldItemPosition] == newList[newItemPosition]

        /**
         * Matched items are already equal, so their contents are reported as unchanged.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = true

    }
}
