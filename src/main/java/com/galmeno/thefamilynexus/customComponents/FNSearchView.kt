/*
 * FNSearchView is a hidden-by-default search panel that lets the user look up either people or
 * places and shows the hits in a list. It is revealed by show() and closed by cancel(). A query
 * runs in a UI coroutine through FNSearchManager, and the results land in items and are pushed to
 * a SearchAdapter. Person searches can page in more results through an endless scroll listener. A
 * tapped result either opens person details through the weakly held navigator or looks up the
 * place and reports its coordinates. Mode switches, new searches and cancel all go through
 * clear(), which empties items, detaches paging and resets FNSearchManager.
 */
package com.galmeno.thefamilynexus.customComponents

import android.content.Context
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.Toast

import com.google.android.gms.location.places.AutocompletePrediction
import com.google.android.gms.location.places.GeoDataClient
import com.google.android.gms.location.places.Place
import com.google.android.gms.location.places.Places
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.adapters.OnItemSearchResultClick
import com.galmeno.thefamilynexus.adapters.SearchAdapter
import com.galmeno.thefamilynexus.callbacks.MainNavigatorCallback
import com.galmeno.thefamilynexus.data.SearchResult
import com.galmeno.thefamilynexus.data.SearchResultTYPE
import com.galmeno.thefamilynexus.database.data.tables.Person
import com.galmeno.thefamilynexus.databinding.ContainerSearchViewBinding
import com.galmeno.thefamilynexus.dialogs.DialogWithOK
import com.galmeno.thefamilynexus.managers.FNSearchManager

import java.lang.ref.WeakReference

import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.withContext

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.textColor

class FNSearchView(context: Context,
                   attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Chooses the search branch in performSearch and the error message in showErrorDialog; the two
     * mode buttons toggle it, and it starts in person mode.
     */
    private var isSearchByPerson = true
    /**
     * Held weakly so this view does not keep the callback alive; if it was never set or has been
     * collected, tapping a person result does nothing.
     */
    private var navigator: WeakReference<MainNavigatorCallback>? = null
    /**
     * Attached to the result list only for person searches and detached again by clear(), so
     * paging never runs for places.
     */
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    var adapter: SearchAdapter? = null
    private val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    /**
     * Created only when a place search runs, so before that the place branch of a click does
     * nothing because of the safe call.
     */
    var mGeoDataClient: GeoDataClient? = null
    private lateinit var searchView: ContainerSearchViewBinding
    var onItemSearchPlaceListener: OnItemSearchPlaceListener? = null
    /**
     * Replaced wholesale by each search and appended to by paging; clear() empties whichever list
     * is current, which is also the list the adapter is cleaned with.
     */
    var items: MutableList<SearchResult<*>> = ArrayList()


    /**
     * Person results go to showPersonDetails; any other type is treated as an
     * AutocompletePrediction and resolved to a place whose coordinates go to
     * onItemSearchPlaceListener.
     */
    private val onItemSelectedListener = object : OnItemSearchResultClick {
        override fun onClick(result: SearchResult<*>) {

            launch(UI) {
                when (result.type) {

                    SearchResultTYPE.PERSON -> {
                        (result.item as Person).personId.apply {
                            showPersonDetails(this)
                        }
                    }
                    else -> withContext(CommonPool) {

                        (result.item as AutocompletePrediction).apply {

                            // The lookup is asynchronous: the first place of the response supplies
                            // latLng, and the response is released only after that read, and only
                            // on success.
                            mGeoDataClient?.getPlaceById(this.placeId)
                                    ?.addOnCompleteListener { task ->
                                        if (task.isSuccessful) {

                                            val place: Place = task.result!![0]

                                            onItemSearchPlaceListener?.onItemSearchPlaceClickListener(place.latLng)
                                            task.result!!.release()
                                        }
                                    }
                        }
                    }
                }

                // Resolves to the view's own cancel(), so the panel closes and results clear once
                // the click is handled; for places this happens right after the lookup is started,
                // before its listener fires.
                cancel()
            }

        }
    }

    /**
     * Runs off the UI thread and passes null as the second argument; a null id or a missing
     * navigator makes it a no-op.
     */
    suspend fun showPersonDetails(personId: String?) = withContext(CommonPool) {

        navigator?.let { referenceValue ->

            personId?.let {  id ->

                referenceValue.get()?.showPersonDetails(id, null)
            }
        }
    }


    init {

        // Inflated without a parent and attached later by addView at the end of init.
        searchView = ContainerSearchViewBinding.inflate(LayoutInflater.from(context), null, false)

        // Stays invisible until show() is called.
        this.visibility = View.GONE

        searchView.cancelButton.setOnClickListener { cancel() }

        searchView.searchButton.setOnClickListener { performSearch() }

        // Only the keyboard's search action triggers a search and is consumed; other actions
        // return false and keep their default handling.
        searchView.searchBox.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch()
                true
            } else { false
            }
        }

        // Switching mode wipes the text and results so hits from the other mode never linger, then
        // swaps the filled and thin styles between the two buttons.
        searchView.searchByPerson.setOnClickListener {

            isSearchByPerson = true

            searchView.searchBox.text.clear()

            clear()

            searchView.searchByPerson.apply {
                background = context.getDrawable(R.drawable.shape_rounded_corners_red_filled)
                textColor = Color.WHITE
            }
            searchView.searchByPlace.apply {
                background = context.getDrawable(R.drawable.shape_rounded_corners_red_thin)
                textColor = ContextCompat.getColor(context, R.color.colorPrimary)
            }


            imm.showSoftInput(searchView.searchBox, 0)
            searchView.searchBox.requestFocus()

        }

        searchView.searchByPlace.setOnClickListener {

            isSearchByPerson = false

            searchView.searchBox.text.clear()

            clear()

            searchView.searchByPlace.apply {
                background = context.getDrawable(R.drawable.shape_rounded_corners_red_filled)
                textColor = Color.WHITE
            }
            searchView.searchByPerson.apply {
                background = context.getDrawable(R.drawable.shape_rounded_corners_red_thin)
                textColor = ContextCompat.getColor(context, R.color.colorPrimary)
            }

            imm.showSoftInput(searchView.searchBox, 0)
            searchView.searchBox.requestFocus()
        }

        val layoutManager = LinearLayoutManager(context)


        // Each page from the listener is appended to items and the whole list is re-sent to the
        // adapter; loadMoreResults is used directly, without await.
        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {

                launch(UI) {
                    searchView.progressBar.visibility = View.VISIBLE

                    FNSearchManager.loadMoreResults(page)
                                   .forEach {
                                       items.add(it)
                                   }

                    adapter?.update(items)

                    searchView.progressBar.visibility = View.INVISIBLE
                }

            }

        }

        adapter = SearchAdapter(onItemSelectedListener)


        searchView.resultList.adapter = adapter
        searchView.resultList.layoutManager = layoutManager
        addView(searchView.root)
    }


    /**
     * clear() runs first, so a new search never mixes with old results or paging state.
     */
    private fun performSearch() {
        clear()
        searchView.progressBar.visibility = View.VISIBLE

        val searchText = searchView.searchBox.text


        if (searchText.isNotEmpty()) {

            launch(UI) {

                // The awaited result becomes the new items list; person mode also enables paging,
                // while place mode makes a fresh GeoDataClient that is handed to the manager and
                // kept for later clicks.
                items = if (isSearchByPerson) {
                    searchView.resultList.addOnScrollListener(scrollListener)

                    FNSearchManager.searchResults(null,
                                                  SearchResultTYPE.PERSON,
                                                  searchView.searchBox.text.toString())
                                   .await()
                } else {
                    mGeoDataClient = Places.getGeoDataClient(context)

                    FNSearchManager.searchResults(mGeoDataClient,
                                                  SearchResultTYPE.PLACES,
                                                  searchView.searchBox.text.toString())
                                   .await()
                }


                // An empty result shows the error dialog instead of updating the list.
                if (items.isNotEmpty()) {
                    adapter?.update(items)
                } else {
                    showErrorDialog()
                }

                searchView.progressBar.visibility = View.INVISIBLE
                searchView.resultList.visibility=View.VISIBLE

                // Focus is dropped and the keyboard hidden once results are in, leaving the list
                // visible.
                searchView.searchBox.clearFocus()
                imm.hideSoftInputFromWindow(searchView.searchBox.windowToken, 0)
            }


        } else {
            Toast.makeText(context, context.getString(R.string.error_least_one_character), Toast.LENGTH_SHORT)
                 .show()
        }
    }


    private fun showErrorDialog() {
        // The lazy delegate builds the dialog on first access below; if rootView is null, no
        // dialog is made and nothing is shown.
        val errorDialog: DialogWithOK? by lazy {
            rootView?.let { root ->
                val subtitle = context.getString(if (isSearchByPerson) R.string.error_person_not_found else R.string.error_place_not_found)
                DialogWithOK(AnkoContext.create(context, root),
                             context.getString(R.string.dialog_title_error),
                             subtitle)
            }
        }

        // Dismissing with OK also clears the failed search's state.
        errorDialog?.okButton?.setOnClickListener {
            errorDialog!!.dialog.dismiss()
            clear()
        }
    }


    private fun clear() {

        searchView.progressBar.visibility = View.INVISIBLE

        items.clear()

        // Resetting before detaching means the next person search starts paging from its first
        // page again.
        scrollListener?.resetState()
        searchView.resultList.removeOnScrollListener(scrollListener)

        adapter?.clean(items)

        FNSearchManager.reset()
    }

    /**
     * Hides the keyboard and the panel, then wipes the text and all result and paging state.
     */
    fun cancel() {

        imm.hideSoftInputFromWindow(searchView.searchBox.windowToken, 0)
        searchView.searchBox.clearFocus()
        visibility=View.GONE

        searchView.searchBox.text.clear()
        clear()
    }

    /**
     * Makes the panel visible and puts focus and the keyboard on the search box.
     */
    fun show() {
        visibility=View.VISIBLE
        searchView.searchBox.requestFocus()
        imm.showSoftInput(searchView.searchBox, 0)
    }


    /**
     * Must be called before person results can open details.
     */
    fun setNavigator(navigator: MainNavigatorCallback) {
        this.navigator = WeakReference(navigator)
    }

}
