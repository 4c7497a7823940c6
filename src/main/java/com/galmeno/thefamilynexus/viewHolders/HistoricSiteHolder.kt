/*
 * View holder that binds a HistoricalSite into its data-binding layout. A tap anywhere on the row
 * passes the bound site to the optional ItemListener.
 */
package com.galmeno.thefamilynexus.viewHolders

import android.support.v7.widget.RecyclerView
import android.view.View
import com.galmeno.thefamilynexus.database.data.tables.HistoricalSite
import com.galmeno.thefamilynexus.databinding.ItemHistoricsiteTableBinding

class HistoricSiteHolder(var binding: ItemHistoricsiteTableBinding,
                         private val onTableItemClickListener: HistoricSiteHolder.ItemListener?) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

    init {

        itemView.setOnClickListener(this)
    }

    fun bind(item: HistoricalSite) {

        binding.historicSite = item
    }

    override fun onClick(v: View) {

        // The site comes from the binding rather than a field, so a tap before bind or with no
        // listener set is ignored.
        val item = binding.historicSite

        if (item != null) {

            if (onTableItemClickListener != null) {

                onTableItemClickListener.onTableItemClick(item)
            }
        }
    }

    interface ItemListener {

        fun onTableItemClick(item: HistoricalSite)
    }
}
