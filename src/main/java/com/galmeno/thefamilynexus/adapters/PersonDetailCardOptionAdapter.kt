/*
 * Shows a list of menu card options in a RecyclerView and moves it to each new list through
 * DiffUtil. update and clean post a list to a conflated actor, which passes lists one at a time to
 * internalUpdate. There the shared diffCallback compares mItems with the new list inside the
 * actor's coroutine. Then, on the UI thread, mItems is swapped and the diff is dispatched to this
 * adapter. The actor waits for that UI step before it takes the next list.
 */
package com.galmeno.thefamilynexus.adapters

import android.annotation.SuppressLint
import android.graphics.Rect
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.galmeno.thefamilynexus.data.MenuCardOption
import com.galmeno.thefamilynexus.databinding.ItemCardOptionBinding
import com.galmeno.thefamilynexus.viewHolders.CardOptionHolder
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.channels.Channel
import kotlinx.coroutines.experimental.channels.actor
import kotlinx.coroutines.experimental.launch

class PersonDetailCardOptionAdapter(
        private val mListener: CardOptionHolder.CardOptionListener
) : RecyclerView.Adapter<CardOptionHolder>() {

    /**
     * This is both the list on screen and the old list for the next diff. internalUpdate replaces
     * it in the same UI block that dispatches the diff, so getItemCount agrees with the notified
     * changes.
     */
    var mItems : List<MenuCardOption> = listOf()
    private var mRecyclerView : RecyclerView? = null

    /**
     * One callback is reused for every diff, so newList must be set before each calculateDiff
     * call.
     */
    private val diffCallback: DiffCallback by lazy { DiffCallback() }

    private inner class DiffCallback: DiffUtil.Callback() {

        // I return the items in memory
        override fun getOldListSize(): Int = mItems.size
        /**
         * newList is lateinit; calling this before internalUpdate sets it throws
         * UninitializedPropertyAccessException.
         */
        override fun getNewListSize(): Int = newList.size

        // compare the old item with the new one
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = mItems[oldItemPosition]; val newItem = newList[newItemPosition]
            // Identity is MenuCardOption equality. Since contents always match, an item whose
            // equality changes shows up as a removal plus an insertion, never as a change.
            return oldItem == newItem
        }

        // equal items are always shown the same way
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = true

        // new values to be updated
        lateinit var newList : List<MenuCardOption>
    }

    // only the latest pending list is kept
    private val eventActor = actor<List<MenuCardOption>>(capacity = Channel.CONFLATED) {
        // The lists are handled in order, each to completion. With a conflated channel, offering
        // A, B and C while A is still diffing leaves only C to run next.
        for (list in channel) {
            internalUpdate(list)
        }
    }

    // diff is computed here, the result is applied on the UI thread
    internal suspend fun internalUpdate(list: List<MenuCardOption>) {
        diffCallback.newList = list
        // Passing false turns off move detection, so a reordered item is dispatched as a removal
        // and an insertion.
        val result = DiffUtil.calculateDiff(diffCallback, false)
        // join holds the actor until mItems is set, so the next diff compares against the list
        // that is actually shown.
        launch(UI) {
            mItems = list
            result.dispatchUpdatesTo(this@PersonDetailCardOptionAdapter)
        }.join()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardOptionHolder {
        val binding = ItemCardOptionBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return CardOptionHolder(binding, mListener)
    }

    /**
     * Returns offer's Boolean, which is true unless the channel has been closed.
     */
    fun update(list: List<MenuCardOption>) = eventActor.offer(list)

    /**
     * Diffing to an empty list notifies the removal of every current item.
     */
    fun clean() {
        update(listOf())
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView

        // turn off animations
        mRecyclerView?.itemAnimator = null

        // keep the parent from intercepting touches while the recyclerView is pressed
        mRecyclerView?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Returning true consumes the event, and the parent stops intercepting touches
                    // until ACTION_UP.
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    true
                }
                MotionEvent.ACTION_UP -> {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                    true
                }
                else -> false
            }
        }

        // no offsets around the items
        mRecyclerView?.addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect?, view: View?, parent: RecyclerView?, state: RecyclerView.State?) {
                        outRect?.left = 0
                        outRect?.right = 0
                        outRect?.bottom = 0
                        outRect?.top = 0
                        super.getItemOffsets(outRect, view, parent, state)
                    }
                }
        )
    }

    override fun onBindViewHolder(holder: CardOptionHolder, position: Int) {
        // position indexes mItems, which changes together with the dispatched diff.
        holder.bind(mItems[position])
    }

    override fun getItemCount(): Int = mItems.size
}
