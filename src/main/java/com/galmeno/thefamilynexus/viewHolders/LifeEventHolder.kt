/*
 * View holder that binds a LifeEventJoin into its data-binding layout through the generated BR
 * variable id. A tap on the row passes the bound item to the optional ItemListener.
 */
package com.galmeno.thefamilynexus.viewHolders

import android.support.v7.widget.RecyclerView
import android.view.View
import com.galmeno.thefamilynexus.BR
import com.galmeno.thefamilynexus.data.LifeEventJoin
import com.galmeno.thefamilynexus.databinding.ItemLifeeventTableBinding

class LifeEventHolder(var binding: ItemLifeeventTableBinding,
                      private val onTableItemClickListener: LifeEventHolder.ItemListener?) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {


    init {

        itemView.setOnClickListener(this)
    }

    fun bind(item: LifeEventJoin) {

        binding.setVariable(BR.lifeEventJoin, item)
    }

    override fun onClick(v: View) {

        // The item is read back from the binding, so it is null until bind has run, and the tap is
        // then dropped.
        val item = binding.lifeEventJoin

        if (item != null) {

            if (onTableItemClickListener != null) {

                onTableItemClickListener.onTableItemClick(item)
            }
        }
    }

    interface ItemListener {

        fun onTableItemClick(item: LifeEventJoin)
    }
}
