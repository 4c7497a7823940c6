/*
 * Shows one place search result that holds a Places `AutocompletePrediction`. `result` must be
 * assigned before `bind` runs. A click on the whole row passes that same result to `mListener`, or
 * does nothing while it is null.
 */
package com.galmeno.thefamilynexus.viewHolders

import android.support.v7.widget.RecyclerView
import android.view.View

import com.google.android.gms.location.places.AutocompletePrediction
import com.galmeno.thefamilynexus.adapters.OnItemSearchResultClick
import com.galmeno.thefamilynexus.data.SearchResult
import com.galmeno.thefamilynexus.databinding.ItemSearchResultPlaceBinding

class SearchResultPlaceHolder(
        var binding: ItemSearchResultPlaceBinding,
        var mListener: OnItemSearchResultClick
) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {
    var result: SearchResult<*>? = null

    init {
        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        result?.let { mListener.onClick(it) }
    }

    fun bind() {
        // The cast is to a non-null `AutocompletePrediction`, so `bind` throws if `result` is null
        // or holds a different item type.
        binding.placeAutoComplete = result?.item as AutocompletePrediction
    }
}
