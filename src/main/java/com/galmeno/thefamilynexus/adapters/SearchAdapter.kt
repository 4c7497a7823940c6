/*
 * Shows person and place search results in a RecyclerView, with a different holder for each result
 * type. New lists go in through update, which hands them to a conflated actor. The actor runs
 * internalUpdate, which diffs each list against the previous one using the shared DiffCallback. It
 * then swaps mItems and dispatches the changes on the UI thread. clean also replaces the recycled
 * view pool of the attached RecyclerView.
 */
package com.galmeno.thefamilynexus.adapters

import android.annotation.SuppressLint
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galmeno.thefamilynexus.data.SearchResult
import com.galmeno.thefamilynexus.data.SearchResultTYPE
import com.galmeno.thefamilynexus.databinding.ItemSearchResultPersonBinding
import com.galmeno.thefamilynexus.databinding.ItemSearchResultPlaceBinding
import com.galmeno.thefamilynexus.viewHolders.SearchResultPersonHolder
import com.galmeno.thefamilynexus.viewHolders.SearchResultPlaceHolder
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.channels.Channel
import kotlinx.coroutines.experimental.channels.SendChannel
import kotlinx.coroutines.experimental.channels.actor
import kotlinx.coroutines.experimental.launch

class SearchAdapter(private val mListener: OnItemSearchResultClick) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    companion object {
        const val PERSON_TYPE = 1
        const val PLACE_TYPE  = 2
    }
    /**
     * The item count, view types and binding all read this list, and it is only written on the UI
     * thread after a diff has finished.
     */
    var mItems: List<SearchResult<*>> = emptyList()
    private var mRecyclerView: RecyclerView? = null
    
    // Diffs are computed off the UI thread; only the most recent pending list is kept.
    private val eventActor: SendChannel<List<SearchResult<*>>> = actor(capacity = Channel.CONFLATED) {
        for (list in channel) internalUpdate(list)
    }
    
    /**
     * Unsynchronized lazy init is used because only the actor coroutine touches it, and that
     * coroutine handles one list at a time.
     */
    private val diffCallback: DiffCallback by lazy(LazyThreadSafetyMode.NONE) { DiffCallback() }
    
    private fun internalUpdate(list: List<SearchResult<*>>) {
        // newList must be set before calculateDiff, and oldList is advanced after it, so the next
        // diff compares against this list; on the first call oldList is empty and every item comes
        // out as an insertion.
        diffCallback.newList = list
        val result = DiffUtil.calculateDiff(diffCallback,false)
        diffCallback.oldList = list
        // Adapter notifications and the swap of mItems happen on the UI thread, after the diff has
        // been computed in the actor.
        launch(UI) {
            mItems = list
            result.dispatchUpdatesTo(this@SearchAdapter)
            notifyDataSetChanged()
        }
        
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    
        // Any viewType other than PERSON_TYPE gets a place holder.
        return if (viewType == PERSON_TYPE) {
            val srb = ItemSearchResultPersonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SearchResultPersonHolder(srb, mListener)
        } else {
            val srb = ItemSearchResultPlaceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SearchResultPlaceHolder(srb, mListener)
        }
    }
    
    override fun getItemViewType(position: Int): Int {
        // Any result type other than PERSON maps to PLACE_TYPE.
        return if ( mItems[position].type == SearchResultTYPE.PERSON ) PERSON_TYPE else PLACE_TYPE
    }
    
    fun update(list: List<SearchResult<*>>): Boolean {
        // offer never suspends; if a list is still waiting, the conflated channel replaces it with
        // this one.
        return eventActor.offer(list)
    }
    
    @SuppressLint("ClickableViewAccessibility")
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
        mRecyclerView?.setHasFixedSize(true)
        mRecyclerView?.setItemViewCacheSize(20)
        mRecyclerView?.isDrawingCacheEnabled = true
        mRecyclerView?.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_LOW
        (mRecyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // itemViewType comes from getItemViewType, so the cast matches the holder built in
        // onCreateViewHolder.
        when(holder.itemViewType){
            PERSON_TYPE -> {
                val result = mItems[position]
                (holder as SearchResultPersonHolder).result = result
                holder.bind()
            }
            PLACE_TYPE -> {
                val result = mItems[position]
                (holder as SearchResultPlaceHolder).result = result
                holder.bind()
            }
        }
    }
    
    override fun getItemCount(): Int = mItems.size
    
    fun clean(list: List<SearchResult<*>>) {
        // update only queues the list, so the notifyDataSetChanged below runs against the current
        // mItems, and the new list arrives later.
        update(list)
        notifyDataSetChanged()
        // A fresh pool drops every cached holder.
        mRecyclerView?.recycledViewPool = RecyclerView.RecycledViewPool()
    }
    
    
    private inner class DiffCallback: DiffUtil.Callback(){
        lateinit var newList: List<SearchResult<*>>
        var oldList: List<SearchResult<*>> = emptyList()
        
        override fun getOldListSize(): Int = oldList.size
        
        override fun getNewListSize(): Int = newList.size
        
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val result1 = oldList[oldItemPosition]
            val result2 = newList[newItemPosition]
            // Items match only when the SearchResult objects are equal.
            return result1 == result2
        }
    
        /**
         * Matched items always count as unchanged, so they never get change notifications.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = true
    }
}
