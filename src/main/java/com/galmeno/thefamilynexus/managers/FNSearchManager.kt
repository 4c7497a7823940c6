/*
 * Runs paged name searches for people in the local database and place lookups through the Places
 * autocomplete client, keeping the last result type, word and page offset in shared singleton
 * state. searchResults reads that state through its default arguments, so loadMoreResults only
 * moves the offset and repeats the last query. Changing the result type resets the offset to the
 * first page, and place lookups ignore paging.
 */
package com.galmeno.thefamilynexus.managers

import com.google.android.gms.location.places.AutocompletePrediction
import com.google.android.gms.location.places.GeoDataClient
import com.galmeno.thefamilynexus.data.SearchResult
import com.galmeno.thefamilynexus.data.SearchResultTYPE
import com.galmeno.thefamilynexus.database.data.tables.Person
import com.galmeno.thefamilynexus.utilities.SubscriptionUtils
import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.Deferred
import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.suspendCancellableCoroutine
import kotlinx.coroutines.experimental.withContext

object FNSearchManager {

    private var isSubscribed: Boolean = false
    /**
     * Row offset passed to the person query; zero means the first page.
     */
    private var currentOffset = 0
    private var defaultPageSize = 15
    private var currentSearch: String = ""
    private var searchingResultType: SearchResultTYPE = SearchResultTYPE.PERSON


    /**
     * Setting PERSON here matches the field's initial value, so no reset happens; the subscription
     * check runs on CommonPool and its result is stored on the UI thread.
     */
    init {
        setSearchingResultType(SearchResultTYPE.PERSON)
        launch(UI) {
            isSubscribed = withContext(CommonPool) { SubscriptionUtils.isUserSubscribed()}
        }
    }

    internal fun setSearchingResultType(type: SearchResultTYPE) {
        // Compared before assigning, so only a real type change sends paging back to offset 0.
        if (type != searchingResultType) reset()
        searchingResultType = type
    }

    /**
     * With no arguments the last type and word are reused, repeating the previous search at the
     * current offset.
     */
    fun searchResults(
        mGeoDataClient: GeoDataClient? = null,
        type: SearchResultTYPE = searchingResultType,
        wordToSearch: String = currentSearch
    ): Deferred<MutableList<SearchResult<*>>> = async(CommonPool) {
        setSearchingResultType(type)
        currentSearch = wordToSearch
        ArrayList<SearchResult<*>>()
            .apply {
                when (searchingResultType) {
                    SearchResultTYPE.PERSON -> {
                        // Awaits one page from the database; a null result leaves the list empty.
                        FNDatabaseManager
                            .getPersonByName(wordToSearch, defaultPageSize, currentOffset)
                            .await()
                            ?.forEach { item ->
                                add(SearchResult(SearchResultTYPE.PERSON, item as Person))
                            }
                    }
                    SearchResultTYPE.PLACES -> {
                        loadPlaces(mGeoDataClient, wordToSearch).forEach { item ->
                            add(
                                SearchResult(
                                    SearchResultTYPE.PLACES,
                                    item
                                )
                            )
                        }

                    }
                }
            }
    }

	/**
	 * Suspends until the autocomplete task completes, then resumes with its predictions.
	 */
	@Suppress("UNCHECKED_CAST")
    internal suspend fun loadPlaces(mGeoDataClient: GeoDataClient?, wordToSearch: String) =
        suspendCancellableCoroutine<List<AutocompletePrediction>> { continuation ->
            mGeoDataClient
                ?.getAutocompletePredictions(wordToSearch, null, null)
                ?.addOnCompleteListener { currentItem ->
                    val predictions = currentItem.result!!
                    // The prediction buffer is copied into a list first.
                    continuation.resume(predictions.toMutableList())
                }
                // Without a client there is nothing to ask, so no places are found.
                ?: continuation.resume(listOf())
        }

    fun reset() {
        currentOffset = 0
    }

    suspend fun loadMoreResults(page: Int) = withContext(CommonPool) {
        // Page n starts after n pages, e.g. page 1 then page 2 gives 15 then 30.
        currentOffset = page * defaultPageSize
        // Called without arguments, so the last type and word are searched at the new offset.
        searchResults().await()
    }
}
