/*
 * Callback for a click on a search result of any type.
 */
package com.galmeno.thefamilynexus.adapters

import com.galmeno.thefamilynexus.data.SearchResult

interface OnItemSearchResultClick {
    fun onClick(result: SearchResult<*>)
}
