/*
 * Displays LifeEventJoin rows in a RecyclerView and applies list changes through DiffUtil without
 * overlapping updates. Callers pass new lists to update, which hands them to a conflated actor.
 * The actor computes the diff between the current mItems and the new list in its own coroutine,
 * then switches to the UI thread to replace mItems and dispatch the changes. It waits for that UI
 * step before taking the next list. The attach, recycle and detach callbacks tune view caching and
 * cancel image loads held by APIClient and Glide.
 */
package com.galmeno.thefamilynexus.adapters

import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.galmeno.thefamilynexus.BR
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.data.LifeEventJoin
import com.galmeno.thefamilynexus.databinding.ItemLifeeventTableBinding
import com.galmeno.thefamilynexus.managers.APIClient
import com.galmeno.thefamilynexus.viewHolders.LifeEventHolder
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.channels.Channel
import kotlinx.coroutines.experimental.channels.actor
import kotlinx.coroutines.experimental.launch

class LifeEventTableAdapter(private val mListener : LifeEventHolder.ItemListener) : RecyclerView.Adapter<LifeEventHolder>() {

    var mItems : List<LifeEventJoin> = emptyList()
    private var mRecyclerView : RecyclerView? = null

    private val diffCallback by lazy(LazyThreadSafetyMode.NONE) { DiffCallback() }
    /**
     * With conflated capacity, only the newest unprocessed list is kept. The for loop handles
     * lists one at a time, so diffs never overlap and each one starts from the mItems left by the
     * previous one.
     */
    private val eventActor = actor<List<LifeEventJoin>>(capacity = Channel.CONFLATED) { for (list in channel) internalUpdate(list) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifeEventHolder {
        val binding = ItemLifeeventTableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.setVariable(BR.shimmerFrameLayout, binding.shimmerViewContainer)
        return LifeEventHolder(binding,mListener)
    }

    // !!! ACTOR CONCURRENCY
    // Evita que varias solicitudes se empalmen en el thread
    // Recuerda, el metodo usa localmente mItems para analizar los cambios
    fun update(list: List<LifeEventJoin>): Boolean {
        // offer never suspends. On a conflated channel it returns true unless the actor is closed,
        // and it replaces any list still waiting.
        val result = eventActor.offer(list)
        return result
    }

    /**
     * Runs inside the actor, and join makes it wait for the UI block. Without that wait, the next
     * diff could read mItems before it is replaced.
     */
    private suspend fun internalUpdate(list: List<LifeEventJoin>) {
        // Retorna regla de diferencia de listas
        diffCallback.newList = list
        // Move detection is off. The old side is mItems, so mItems must stay unchanged until the
        // UI block assigns it.
        val result = DiffUtil.calculateDiff(diffCallback, false)
        // Retornamos a uiThread
        launch(UI) {
            // Actualizamos la lista
            this@LifeEventTableAdapter.mItems = list
            // mItems is assigned before dispatching so that getItemCount and onBindViewHolder see
            // the new list when the notifications arrive.
            result.dispatchUpdatesTo(this@LifeEventTableAdapter)
        }.join()
    }

    // Se ejecuta la primera vez
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.mRecyclerView = recyclerView
        // Ajustamos el cache del recyclerView
        mRecyclerView?.setHasFixedSize(true)
        mRecyclerView?.setItemViewCacheSize(20)
        mRecyclerView?.setDrawingCacheEnabled(true)
        mRecyclerView?.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)
        // Evita el parpadeo
        (mRecyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    /**
     * Throws NullPointerException when lifeEvent or its lifeEventId is null. Different ids with
     * equal hash codes produce equal item ids.
     */
    override fun getItemId(position: Int): Long { return mItems[position].lifeEvent?.lifeEventId!!.hashCode().toLong() }

    // Devuelve el contenido para mostrar
    override fun onBindViewHolder(holder: LifeEventHolder, position: Int) { holder.bind(mItems[position]) }

    /**
     * Cancels the APIClient request keyed by the image view's toString and clears Glide's load for
     * it. A reused holder then starts from the default avatar.
     */
    override fun onViewRecycled(holder: LifeEventHolder) {
        // Removemos la descarga
        APIClient.removeImageRequest(holder.binding.imageView2.toString())
        // Limpiamos el holder
        Glide.with(holder.itemView.context).clear(holder.binding.imageView2)
        holder.binding.imageView2.setImageResource(R.drawable.ic_avatar)
        super.onViewRecycled(holder)
    }

    /**
     * Cancels every pending image request and empties Glide's memory cache once the adapter leaves
     * the RecyclerView.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Removemos las descargas de imagenes
        APIClient.removeAllImageRequest()
        // Removemos su cache
        Glide.get(recyclerView.context).clearMemory()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun getItemCount(): Int = mItems.size

    private inner class DiffCallback : DiffUtil.Callback() {

        lateinit var newList: List<LifeEventJoin>

        override fun getOldListSize() = mItems.size
        override fun getNewListSize() = newList.size

        /**
         * Rows match only when LifeEventJoin's equals says so. Because contents always count as
         * the same, an edited row is dispatched as a removal plus an insertion, not a change.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = mItems[oldItemPosition] == newList[newItemPosition]

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = true

    }
}
