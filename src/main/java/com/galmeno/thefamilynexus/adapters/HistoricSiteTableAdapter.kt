/*
 * A RecyclerView adapter for historic sites that applies new lists as diffs. update sends a list
 * to a conflated actor, which computes the DiffUtil result in its coroutine. It then switches to
 * the UI thread to replace mItems and dispatch the changes, and waits for that before taking the
 * next list.
 */
package com.galmeno.thefamilynexus.adapters

import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.galmeno.thefamilynexus.database.data.tables.HistoricalSite
import com.galmeno.thefamilynexus.databinding.ItemHistoricsiteTableBinding
import com.galmeno.thefamilynexus.viewHolders.HistoricSiteHolder

import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.channels.Channel
import kotlinx.coroutines.experimental.channels.SendChannel
import kotlinx.coroutines.experimental.channels.actor
import kotlinx.coroutines.experimental.launch

class HistoricSiteTableAdapter(private val mListener: HistoricSiteHolder.ItemListener) : RecyclerView.Adapter<HistoricSiteHolder>() {

    private var mRecyclerView: RecyclerView? = null
    var mItems: List<HistoricalSite> = emptyList()

    /**
     * One callback is reused for every diff, and NONE means the lazy uses no locking.
     */
    private val diffCallback by lazy(LazyThreadSafetyMode.NONE) {DiffCallback()}

    // Only the latest pending list is kept; older ones are dropped
    private val eventActor: SendChannel<List<HistoricalSite>> = actor<List<HistoricalSite>>(capacity = Channel.CONFLATED) {for (entries in channel) {internalUpdate(entries)}}

    /**
     * The diff reads mItems as the old list. Joining the UI block makes the next diff compare
     * against the list just dispatched.
     */
    private suspend fun internalUpdate(list: List<HistoricalSite>) {
        diffCallback.newList = list
        val result = DiffUtil.calculateDiff(diffCallback, false)

        launch(UI) {
            mItems = list
            result.dispatchUpdatesTo(this@HistoricSiteTableAdapter)
        }.join()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoricSiteHolder {
        val binding = ItemHistoricsiteTableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoricSiteHolder(binding, mListener)
    }

    /**
     * offer never suspends, and on a conflated channel a newer list replaces any still waiting. So
     * lists A, B, C sent quickly may produce only the A and C diffs.
     */
    fun update(list: List<HistoricalSite>) = eventActor.offer(list)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
        mRecyclerView?.setHasFixedSize(true)
        mRecyclerView?.setItemViewCacheSize(20)
        mRecyclerView?.isDrawingCacheEnabled = true
        mRecyclerView?.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        val itemAnimator = mRecyclerView?.itemAnimator as? SimpleItemAnimator

        // With change animations off, changed rows are not cross-faded when updates are
        // dispatched.
        itemAnimator?.supportsChangeAnimations = false
    }

    /**
     * The id is the hashCode of the site's id, an Int widened to Long.
     */
    override fun getItemId(position: Int): Long = mItems[position].id.hashCode().toLong()

    override fun onBindViewHolder(holder: HistoricSiteHolder, position: Int) = holder.bind(mItems[position])

    override fun getItemCount(): Int = mItems.size

    private inner class DiffCallback : DiffUtil.Callback() {
        lateinit var newList: List<HistoricalSite>

        override fun getOldListSize(): Int = this@HistoricSiteTableAdapter.mItems.size
        override fun getNewListSize(): Int = newList.size

        /**
         * Identity is equality of the whole entry. Combined with areContentsTheSame always
         * returning true, an edited entry shows as a removal plus an insertion rather than a
         * change.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = this@HistoricSiteTableAdapter.mItems[oldItemPosition]
            val new = newList[newItemPosition]
            return old == new
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = true
    }
}
