/*
 * View holder for a Layers row that binds the layer and reports each toggle of its switch as a
 * layer type plus checked state to the optional ItemListener.
 */
package com.galmeno.thefamilynexus.viewHolders

import android.support.v7.widget.RecyclerView
import com.galmeno.thefamilynexus.data.Layers
import com.galmeno.thefamilynexus.data.LayersType
import com.galmeno.thefamilynexus.databinding.ItemLayersBinding

class LayersHolder(var binding: ItemLayersBinding, private val onSwitchChangeListener: ItemListener?) : RecyclerView.ViewHolder(binding.root) {


    fun bind(item: Layers) {

        binding.layer = item

        // The listener is set again on every bind, so a recycled row reports the type of the item
        // it now shows; a null listener makes toggles no-ops.
        binding.permissionNotificationsSwitch.setOnCheckedChangeListener { _, isChecked ->

            onSwitchChangeListener?.onSwitchChanged(item.type, isChecked)

        }
    }

    interface ItemListener {

        fun onSwitchChanged(type: LayersType, checked: Boolean)
    }
}
