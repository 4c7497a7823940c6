/*
 * View holder that binds a MenuCardOption into a data-binding layout and handles taps on the whole
 * row. A locked option opens the premium dialog through SubscriptionUtils. An unlocked option is
 * passed to the optional CardOptionListener.
 */
package com.galmeno.thefamilynexus.viewHolders

import android.support.v7.widget.RecyclerView
import android.view.View
import com.galmeno.thefamilynexus.BR
import com.galmeno.thefamilynexus.data.MenuCardOption
import com.galmeno.thefamilynexus.databinding.ItemCardOptionBinding
import com.galmeno.thefamilynexus.utilities.SubscriptionUtils

class CardOptionHolder(var binding: ItemCardOptionBinding,
                       private val onTableItemClickListener: CardOptionHolder.CardOptionListener?) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

    init {

        itemView.setOnClickListener(this)
    }

    fun bind(item: MenuCardOption) {

        binding.setVariable(BR.cardOption, item)
    }

    override fun onClick(v: View) {

        // The item is read back from the binding, so a tap before bind has run finds null and does
        // nothing.
        val item = binding.cardOption

        if (item != null) {

            // The lock check comes first, so a locked option never reaches the listener.
            if(item.locked){

                SubscriptionUtils.showPremiumDialog(itemView)

            }
            else if (onTableItemClickListener != null) {

                onTableItemClickListener.onItemCardOption(item)
            }
        }
    }

    interface CardOptionListener {

        fun onItemCardOption(item: MenuCardOption)
    }
}
