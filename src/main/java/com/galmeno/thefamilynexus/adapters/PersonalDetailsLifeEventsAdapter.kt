/*
 * Shows a person's life events in a RecyclerView, one data-bound row per LifeEventWrapper. Each
 * row receives the optional EventDetailListener as its binding callback. Two view type codes are
 * declared, but getItemViewType returns UNDEFINED for every position, and both branches of
 * onCreateViewHolder build the same row.
 */
package com.galmeno.thefamilynexus.adapters

import android.support.annotation.IntDef
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galmeno.thefamilynexus.database.data.tables.Person
import com.galmeno.thefamilynexus.database.wrappers.LifeEventWrapper
import com.galmeno.thefamilynexus.databinding.ItemDetailsEventBinding

/**
 * Both properties are public vars, and no code here calls a notify method when events is
 * reassigned.
 */
class PersonalDetailsLifeEventsAdapter(
        var events: List<LifeEventWrapper>,
        var listener:PersonalDetailsLifeEventsAdapter.EventDetailListener?
):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val UNDEFINED = 0
        const val MARRIAGE = 1

        /**
         * The annotation is kept only in source, so it serves lint checks of the two codes and
         * nothing at runtime.
         */
        @Retention(AnnotationRetention.SOURCE)
        @IntDef(flag = false, value = [UNDEFINED, MARRIAGE])
        annotation class EventRowType
    }

    interface EventDetailListener{
        fun onEventClick(event: LifeEventWrapper)
        fun onPersonClick(person: Person)
        fun onInfoClickedFrom(view: View)
    }

    inner class EventDetailViewHolder( var binding: ItemDetailsEventBinding):RecyclerView.ViewHolder(binding.root){

        /**
         * listener may be null, and the binding then gets a null callback.
         */
        fun setUpItem(lifeEvent: LifeEventWrapper, listener: EventDetailListener?){
            binding.model = lifeEvent
            binding.callback = listener

        }
    }

    override fun getItemCount(): Int {
        return events.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val wrapper = events[position]
        // Only EventDetailViewHolder instances are created here, so this check passes for every
        // holder made by this adapter.
        if(holder is EventDetailViewHolder){
            holder.setUpItem(wrapper,listener)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            MARRIAGE -> {
                EventDetailViewHolder(
                        ItemDetailsEventBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                        )
                )
            }
            else -> {
                EventDetailViewHolder(
                        ItemDetailsEventBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                        )
                )
            }
        }
    }

    /**
     * Because this returns 0, onCreateViewHolder always takes its else branch.
     */
    override fun getItemViewType(position: Int): Int {
        return UNDEFINED
    }
}
