/*
 * Pairs a search hit of any type with its result category.
 */
package com.galmeno.thefamilynexus.data

class SearchResult<T>(val type: SearchResultTYPE, val item: T)
