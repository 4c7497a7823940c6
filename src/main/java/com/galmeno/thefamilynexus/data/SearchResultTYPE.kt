/*
 * Lists the categories a SearchResult can carry: people or places.
 */
package com.galmeno.thefamilynexus.data

enum class SearchResultTYPE {
    PERSON,
    PLACES
}
