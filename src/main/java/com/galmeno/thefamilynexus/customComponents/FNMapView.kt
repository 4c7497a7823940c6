/*
 * Shows a map whose markers come from two independent clustering managers, one for life events and
 * one for historical sites, both created on the same map once it is ready. LiveData observers hand
 * each new list to a refresh method that clears and rebuilds that manager's items, marks markers
 * as loaded and then resolves any selection that was requested by id before the items existed.
 * Selecting a marker or cluster rebuilds the affected items so their selected flag is redrawn,
 * moves the camera and tells the card and cluster-list listeners what to show or hide. The host
 * forwards lifecycle codes through setState, and an overlay adds a layers button and a locator
 * button.
 */
package com.galmeno.thefamilynexus.customComponents

import android.Manifest
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.activities.MainActivity
import com.galmeno.thefamilynexus.callbacks.MapViewStateListener
import com.galmeno.thefamilynexus.data.LayersType
import com.galmeno.thefamilynexus.data.LifeEventJoin
import com.galmeno.thefamilynexus.database.data.tables.HistoricalSite
import com.galmeno.thefamilynexus.dialogs.DialogLayers
import com.galmeno.thefamilynexus.models.FNClusterHistoricSiteItem
import com.galmeno.thefamilynexus.models.FNClusterItem
import com.galmeno.thefamilynexus.utilities.FNRenderer
import com.galmeno.thefamilynexus.utilities.FNRendererHistoricSite
import com.galmeno.thefamilynexus.utilities.SubscriptionUtils
import com.galmeno.thefamilynexus.viewModels.DetailPersonCardView
import com.galmeno.thefamilynexus.viewModels.HistoricPersonCardView
import com.galmeno.thefamilynexus.viewModels.OnClusterClickListener
import com.galmeno.thefamilynexus.viewModels.OnClusterHistoricSiteClickListener

import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.runBlocking

/**
 * Implements MapViewStateListener so the host can drive the map lifecycle through setState, and
 * OnItemSearchPlaceListener so a chosen search result moves the camera.
 */
class FNMapView : MapView, OnMapReadyCallback, MapViewStateListener, OnItemSearchPlaceListener {

    /**
     * Set to true only by the start and resume codes in setState, and it gates the pause, stop and
     * destroy calls so they are skipped until the map has been started.
     */
    var mapStarted : Boolean = false
    /**
     * Null until onMapReady runs; every camera call goes through ?. so calls made earlier do
     * nothing.
     */
    private var googleMap: GoogleMap?= null
    /**
     * Both managers are created in onMapReady; until then the refresh methods log and return
     * without adding anything.
     */
    private var clusterManager: ClusterManager<FNClusterItem>? = null
    private var clusterManagerHistoricalSites: ClusterManager<FNClusterHistoricSiteItem>? = null
    var detailPersonCardViewListener: DetailPersonCardView? = null
    var detailHistoricSiteCardViewListener: HistoricPersonCardView? = null

    var onClusterClickListener: OnClusterClickListener? = null
    var onClusterHistoricalSiteClickListener: OnClusterHistoricSiteClickListener? = null

    var onMapClickListener: GoogleMap.OnMapClickListener? = null

    /**
     * Becomes true after the first refresh of either manager; before that, selection requests by
     * id are stored in the pending fields instead of being looked up.
     */
    var markersLoaded: Boolean = false
    /**
     * Ids waiting for the next refresh; a later request overwrites an earlier one, so only the
     * last id of each kind is kept.
     */
    var pendingMarkerSelection: String? = null
    var pendingClusterSelection: String? = null
    private var pendingMarkerSelectionHistoricalSite: String? = null
    /**
     * refreshMarker replaces item instances, so these fields hold the instance that is currently
     * in its manager.
     */
    private var selectedCluster: Cluster<FNClusterItem>? = null
    private var selectedClusterHistoricalSite: Cluster<FNClusterHistoricSiteItem>? = null
    private var selectedMarker: FNClusterItem? = null
    private var selectedMarkerHistoricalSite: FNClusterHistoricSiteItem? = null
    /**
     * These flags are only ever set to true here; updateLocation reads them so the first location
     * fix does not pull the camera away from a selection.
     */
    var markerSelected: Boolean = false
    var markerSelectedHistoricalSite: Boolean = false

    /**
     * Kept so that showHistoricSites and hideHistoricalSites can attach and detach the same
     * observer on the same LiveData.
     */
    var historicalSites: LiveData<List<HistoricalSite>>? = null

    /**
     * Null until the first updateLocation, which uses the null as its first-fix test; the locator
     * button needs a value to move.
     */
    var lastLocationRegistered: Location? = null

    /**
     * Each constructor creates the MapView with a new empty Bundle instead of a saved state, then
     * asks for the map asynchronously; all map setup waits for onMapReady.
     */
    constructor(context: Context) : super(context) {
        onCreate(Bundle())
        getMapAsync(this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        onCreate(Bundle())
        getMapAsync(this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        onCreate(Bundle())
        getMapAsync(this)
    }

    /**
     * Runs once the GoogleMap is available and wires both clustering managers, the shared map
     * listeners and the button overlay.
     */
    override fun onMapReady(map: GoogleMap) {
        this.googleMap = map
        googleMap?.let {md ->
            md.setOnMapClickListener { lng -> onMapClickListener?.onMapClick(lng) }

            // Both managers draw on the same map; because the map holds a single marker-click and
            // a single camera-idle listener, those are set below to feed both managers.
            clusterManager = ClusterManager(context, md)
            clusterManagerHistoricalSites = ClusterManager(context, md)
            clusterManager?.let { mgr ->
                mgr.setOnClusterItemClickListener { clusterItem ->
                        selectMarker(clusterItem as FNClusterItem?)
                        clusterItem != null
                }

                mgr.setOnClusterClickListener { cluster ->
                    selectCluster(cluster as Cluster<FNClusterItem>?)
                    cluster != null
                }

                // Each manager gets its own renderer bound to the same map and to that manager.
                mgr.renderer = FNRenderer(context, md, mgr)
            }

            clusterManagerHistoricalSites?.let { mgr ->
                mgr.setOnClusterItemClickListener { clusterItem ->
                    selectMarkerHistoricalSite(clusterItem as FNClusterHistoricSiteItem?)
                    clusterItem != null
                }

                mgr.setOnClusterClickListener { cluster ->
                    selectClusterHistoricalSite(cluster as Cluster<FNClusterHistoricSiteItem>?)
                    cluster != null
                }

                mgr.renderer = FNRendererHistoricSite(context, md, mgr)
            }

            // Every marker click is offered to both managers, and returning true stops the map's
            // default marker handling such as centering and opening an info window.
            md.setOnMarkerClickListener {marker ->
                clusterManager?.onMarkerClick(marker)
                clusterManagerHistoricalSites?.onMarkerClick(marker)
                true
            }

            // Both managers recompute their clusters when the camera stops, so grouping follows
            // the current zoom.
            md.setOnCameraIdleListener {
                clusterManager?.onCameraIdle()
                clusterManagerHistoricalSites?.onCameraIdle()
            }

            addCompassRoseAndLayersLogo()

            // Enables the location layer here as soon as permission allows; it is checked again on
            // resume.
            showMyLocation()
            // Companion flag shared by every instance and set only to true here.
            MAP_READY = true
            Log.v(TAG, "MAP READY")
        }
    }

    /**
     * Does nothing without a map or without fine location permission; when both are present it
     * shows the location dot but hides the built-in button, since the overlay has its own locator
     * button.
     */
    fun showMyLocation(){
        if (googleMap != null) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED) {

                googleMap?.isMyLocationEnabled = true
                val settings = googleMap?.uiSettings
                settings?.isMyLocationButtonEnabled = false
            }
        }
    }

    /**
     * Builds a vertical LinearLayout that fills the view and pushes its children to the bottom
     * end, holding the layers button above the locator button, and adds it on top of the map.
     */
    private fun addCompassRoseAndLayersLogo() {
        val nLayout = LinearLayout(context)
        val layoutParam = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        nLayout.layoutParams = layoutParam
        nLayout.gravity = Gravity.END or Gravity.BOTTOM
        nLayout.orientation = LinearLayout.VERTICAL


        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_layer)
        val roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(resources,
                bitmap)
        // Radius is in pixels and rounds the corners of the layers icon.
        roundedBitmapDrawable.cornerRadius = 10.0f


        val layerImage = ImageView(context)
        layerImage.setImageDrawable(roundedBitmapDrawable)
        layerImage.setOnClickListener {
            showLayers()
        }
        // Each side is the bitmap side plus 25%, for example a 96 px bitmap gives 96 + 24 = 120
        // px; the locator button reuses these sizes.
        val heightPxSize = bitmap.height + (bitmap.height * .25)
        val widthPxSize = bitmap.width + (bitmap.width * .25)
        val layerParams = RelativeLayout.LayoutParams(heightPxSize.toInt(), widthPxSize.toInt())
        layerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        // Margins are raw pixels, so their on-screen size depends on the screen density.
        layerParams.rightMargin = 50
        layerParams.bottomMargin = 50
        layerImage.layoutParams = layerParams
        layerImage.visibility = View.VISIBLE


        nLayout.addView(layerImage)


        val bottomMapLocation = ImageView(context)
        bottomMapLocation.setBackgroundColor(Color.WHITE)
        bottomMapLocation.background = context.getDrawable(R.drawable.ic_locator)
        bottomMapLocation.setOnClickListener {
            // Moves only if a location has already been registered; otherwise the tap does
            // nothing.
            showCurrentLocation(FOCUSED_ZOOM)
        }

        val locationParams = RelativeLayout.LayoutParams(heightPxSize.toInt(), widthPxSize.toInt())
        locationParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        locationParams.marginEnd = 50
        locationParams.bottomMargin = 50
        bottomMapLocation.layoutParams = locationParams


        nLayout.addView(bottomMapLocation)

        addView(nLayout)
    }


    /**
     * Opens the layers dialog, filled with the layer types that SubscriptionUtils allows, before
     * showing it; only the historical-sites layer reacts to toggling, and other types fall into
     * the empty branch.
     */
    private fun showLayers() {
        val layers = DialogLayers(context, object : DialogLayers.LayersListener {
            override fun layersDidChanged(type: LayersType, active: Boolean) {
                when (type) {
                    LayersType.HISTORICAL_SITES -> {
                        if (active) {
                            showHistoricSites()
                        }else{
                            hideHistoricalSites()
                        }
                    }
                    else -> {

                    }
                }
            }
        })
        layers.update(SubscriptionUtils.getLayersTypes(context))
        layers.show()
    }

    /**
     * Detaching the observer first keeps later LiveData changes from adding the sites back;
     * clearing and reclustering then removes the markers already on the map.
     */
    fun hideHistoricalSites() {
        historicalSites?.removeObserver(observerHistoricalSites)
        clusterManagerHistoricalSites?.clearItems()
        clusterManagerHistoricalSites?.cluster()
    }

    fun showHistoricSites(){
        // Attaching observerHistoricalSites delivers the LiveData's current value, if any, once the
        // activity is started, and every later change.
        historicalSites?.observe(context as MainActivity, observerHistoricalSites)
    }

    /**
     * Uses the given zoom, which the locator button sets to FOCUSED_ZOOM.
     */
    private fun showCurrentLocation(zoom: Float) {
        if (lastLocationRegistered != null) {
            googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lastLocationRegistered!!.latitude, lastLocationRegistered!!.longitude), zoom))
        }
    }


    /**
     * Adds an observer to monitorList of items in the [LiveData].
     * @param listLifeEvents is a subject that contains the current  [LiveData]
     */
    fun addObserver(listLifeEvents: LiveData<List<LifeEventJoin>>){
        // The view context must be a MainActivity, which is also the lifecycle owner; null lists
        // are ignored, and each call adds another observer, so two calls refresh twice per change.
        listLifeEvents.observe(context as MainActivity, Observer {
            it?.let {
                refreshMarkers(it)
            }
        })
    }

    /**
     * Held in a field so that the same observer instance can be passed to observe and to
     * removeObserver; null lists are skipped.
     */
    var observerHistoricalSites: Observer<List<HistoricalSite>> = Observer {
        it?.let {
            refreshMarkersHistoricSites(it)
        }
    }

    /**
     * Adds an observer to monitorList of items in the [LiveData].
     * @param historicalSites is a subject that contains all the historical sites.
     */

    fun addObserverHistoricSites(historicalSites: LiveData<List<HistoricalSite>>) {
        // Only the first LiveData is kept and later calls are ignored; it is observed right away
        // only when the historical-site layer is active, otherwise showHistoricSites attaches it
        // later.
        if (this.historicalSites == null) {
            this.historicalSites = historicalSites
            if (DialogLayers.isHistoricalSiteLayerActive(context)) {
                this.historicalSites?.observe(context as MainActivity, observerHistoricalSites)
            }
        }
    }


    /**
     * Updates the current location.
     * @param location is the current [Location].
     * @param zoom is the zoom used when the camera focuses on the first registered location.
     */
    fun updateLocation(location: Location, zoom: Float){
        // The camera moves only on the very first fix and only when no marker or cluster has been
        // selected; for example the first fix animates to it at the given zoom, while every later
        // fix just replaces lastLocationRegistered.
        if (lastLocationRegistered == null && !markerSelected && !markerSelectedHistoricalSite) {
            googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), zoom))
        }
        lastLocationRegistered = location
    }

    /**
     * Refresh the current markers to show the updated [LifeEventJoin]
     * @param lifeEvents is the current list of life events.
     */
    private fun refreshMarkers(lifeEvents: List<LifeEventJoin>){
        // Rebuilds all life-event items from the list and then resolves pending selections; does
        // nothing but log when the manager is not yet created.
        Log.v(TAG, "REFRESH MARKERS")
        if (clusterManager != null) {
            // async without a context runs the block on the default dispatcher, and runBlocking
            // holds the calling thread until job.await returns, so the steps below see the rebuilt
            // items.
            runBlocking {
                val job = async {
                    clusterManager?.clearItems()
                    for (itm in lifeEvents){
                        // Events whose first place lacks coordinates are skipped inside addMarker;
                        // the edited flag is always false here.
                        addMarker(itm, false)
                    }
                    clusterManager?.cluster()
                }

                job.await()
            }
            Log.v(TAG, "MARKERS REFRESHED")
            markersLoaded = true

            Log.v(TAG, "VALIDATE PENDING SELECTIONS")
            // A pending cluster selection wins; if both ids are pending only the cluster one is
            // consumed, and the marker id waits for the next refresh.
            when {
                pendingClusterSelection != null -> {

                    // markersLoaded is now true, so this resolves at once; the pending id is
                    // cleared even if no item matches.
                    selectMarkerFromClusterEvent(pendingClusterSelection!!, FOCUSED_ZOOM)
                    pendingClusterSelection  = null
                }
                pendingMarkerSelection != null -> {
                    selectMarkerFromEvent(pendingMarkerSelection!!)
                    pendingMarkerSelection = null
                }
                else -> {
                    Log.v(TAG, "NOTING TO SELECT")
                }
            }
        }else{
            Log.v(TAG, "MARKERS NOT REFRESHED")
        }
    }

    /**
     * Same rebuild as refreshMarkers for historical sites, with the same blocking wait before
     * pending selections are checked.
     */
    internal fun refreshMarkersHistoricSites(historicSites: List<HistoricalSite>){
        Log.v(TAG, "REFRESH MARKERS")
        if (clusterManagerHistoricalSites != null) {
            runBlocking {
                async {
                    clusterManagerHistoricalSites?.clearItems()
                    for (itm in historicSites){
                        addMarkerHistoricalSite(itm)
                    }
                    clusterManagerHistoricalSites?.cluster()
                }.await()
            }
            Log.v(TAG, "MARKERS REFRESHED")
            // markersLoaded and the life-event pending ids are shared with refreshMarkers. Those
            // ids are looked up through getItemFromEvent, which searches the life-event manager.
            markersLoaded = true

            Log.v(TAG, "VALIDATE PENDING SELECTIONS")
            // Historical-site ids are looked up in this manager, so they are resolved here
            // unconditionally.
            pendingMarkerSelectionHistoricalSite?.let { pending ->
                selectMarkerFromEventHistoricalSite(pending)
                pendingMarkerSelectionHistoricalSite = null
            }
            when {
                // Unlike refreshMarkers, a life-event id is consumed only when its item already
                // exists; for example if sites load first and id e1 is not yet in the life-event
                // manager, it stays pending for refreshMarkers.
                pendingClusterSelection != null && getItemFromEvent(pendingClusterSelection!!) != null -> {

                    selectMarkerFromClusterEvent(pendingClusterSelection!!,
                        FOCUSED_ZOOM
                    )
                    pendingClusterSelection  = null
                }
                pendingMarkerSelection != null && getItemFromEvent(pendingMarkerSelection!!) != null -> {
                    selectMarkerFromEvent(pendingMarkerSelection!!)
                    pendingMarkerSelection = null
                }
                else -> {
                    Log.v(TAG, "NOTING TO SELECT")
                }
            }
        }else{
            Log.v(TAG, "MARKERS NOT REFRESHED")
        }
    }




    /**
     * Animate the camera to the specific location.
     * @param lat indicates the latitude.
     */
    private fun animateCamaraToPosition(lat: LatLng){
        // Always zooms to FOCUSED_ZOOM, whatever the current zoom is.
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(lat, FOCUSED_ZOOM))
    }

    /**
     * Adds a marker to indicate an specific [HistoricalSite]
     * @param historicSite is the historical site to be shown in the marker.
     */
    internal fun addMarkerHistoricalSite(historicSite: HistoricalSite) {
        // Missing coordinates become 0.0, and a site with either coordinate exactly 0.0 is
        // skipped, so a site at latitude 0.0, longitude 30.0 gets no marker.
        val lat = historicSite.latitude ?: 0.0
        val lng = historicSite.longitude ?: 0.0
        if (lat != 0.0 && lng != 0.0) {
            clusterManagerHistoricalSites?.addItem(FNClusterHistoricSiteItem(historicSite))
        }
    }

    /**
     * Adds a marker to indicate an specific [LifeEventJoin] into the cluster manager.
     * @param lifeEvent represents the [LifeEventJoin].
     * @param edited indicates if the item is trying to be edited.
     */
    internal fun addMarker(lifeEvent: LifeEventJoin, edited: Boolean) {
        // Only the first place of the event positions the marker; no places or missing coordinates
        // give 0.0, and the event is then skipped.
        val lat = lifeEvent.places?.firstOrNull()?.latitude?:0.0
        val lng = lifeEvent.places?.firstOrNull()?.longitude?:0.0
        if (lat != 0.0 && lng != 0.0) {
            clusterManager?.addItem(FNClusterItem(lifeEvent, edited))
        }
    }


    // 2 start, 3 resume, 4 pause, 5 stop, 6 destroy
    override fun setState(state: Int) {
        // Codes not listed, such as 1, are ignored; resume also re-runs showMyLocation so a
        // permission granted meanwhile turns the location layer on.
        when(state){
            2 -> {
                mapStarted = true
                onStart()
            }

            3 -> {
                mapStarted = true
                onResume()
                showMyLocation()
            }

            4 -> {
                // Pause, stop and destroy are passed to the MapView only after start or resume has
                // been seen.
                if (mapStarted) {
                    onPause()
                }
            }

            5 -> {
                if (mapStarted) {
                    onStop()
                }
            }

            6 -> {
                if (mapStarted) {
                    onDestroy()
                }
            }
        }
    }



    /**
     * A chosen search result centers the camera on it at FOCUSED_ZOOM.
     */
    override fun onItemSearchPlaceClickListener(location: LatLng) {
        animateCamaraToPosition(location)
    }

    /**
     * Refresh the information into the selected marker.
     * @param marker represents the selected marker.
     */
    private fun refreshMarker(marker: FNClusterItem): FNClusterItem {
        // Removes the item, adds a fresh copy and reclusters so the renderer draws it again; the
        // caller must keep the returned instance because the old one is no longer in the manager,
        // and without a manager the input comes back unchanged.
        clusterManager?.let { mgr ->
            mgr.removeItem(marker)
            // The new item is built only from the life event and edited flag, so callers set
            // selected on the returned instance.
            val m = FNClusterItem(marker.lifeEvent, marker.isEdited)
            mgr.addItem(m)
            mgr.cluster()
            return m
        } ?: run {
            return marker
        }
    }

    /**
     * Refresh the information into the selected marker.
     * @param marker represents the selected marker.
     */
    private fun refreshMarker(marker: FNClusterHistoricSiteItem): FNClusterHistoricSiteItem {
        // Historical-site version of refreshMarker; the copy is built only from historicalSite.
        clusterManagerHistoricalSites?.let { mgr ->
            mgr.removeItem(marker)
            val m = FNClusterHistoricSiteItem(marker.historicalSite)
            mgr.addItem(m)
            mgr.cluster()
            return m
        } ?: run {
            return marker
        }
    }

    /**
     * Select an specific marker from the event id.
     * @param event indicates the event id.
     */
    fun selectMarkerFromEvent(event: String){
        // Before any refresh the id is stored as pending; afterwards it is looked up right away
        // and a missing id is only logged.
        Log.v(TAG, "SELECT MARKER")
        if (markersLoaded) {
            getItemFromEvent(event)?.let { item ->
                selectMarker(item, FOCUSED_ZOOM)
                Log.v(TAG, "MARKER SELECTED")
            } ?: kotlin.run {
                Log.v(TAG, "MARKER NOT SELECTED")
            }
        }else{
            Log.v(TAG, "PENDING MARKER SELECTION")
            pendingMarkerSelection = event
        }
    }

    /**
     * Select an specific marker from the event id.
     * @param event indicates the event id.
     */
    fun selectMarkerFromEventHistoricalSite(event: String){
        // Same flow as selectMarkerFromEvent, but the lookup uses the historical-site manager.
        Log.v(TAG, "SELECT MARKER")
        if (markersLoaded) {
            getItemFromEventHistoricalSite(event)?.let { item ->
                selectMarkerHistoricalSite(item, FOCUSED_ZOOM)
                Log.v(TAG, "MARKER SELECTED")
            } ?: kotlin.run {
                Log.v(TAG, "MARKER NOT SELECTED")
            }
        }else{
            Log.v(TAG, "PENDING MARKER SELECTION")
            // The id is kept apart from life-event selections and is later resolved in
            // refreshMarkersHistoricSites.
            pendingMarkerSelectionHistoricalSite = event
        }
    }

    /**
     * Select an specific cluster from the event id.
     * @param event indicates the event id.
     */
    fun selectMarkerFromClusterEvent(event: String, zoom: Float? = null){
        // Animates to the item at FOCUSED_ZOOM, then asks the clustering algorithm for clusters at
        // that zoom and selects the first one containing the item; if none contains it, only the
        // camera moves.
        Log.v(TAG, "SELECT CLUSTER")
        if (markersLoaded) {
            getItemFromEvent(event)?.let { item ->
                googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(item.position, FOCUSED_ZOOM))
                clusterManager?.algorithm?.getClusters(FOCUSED_ZOOM.toDouble())?.firstOrNull { cls ->
                    cls.items.contains(item)
                }?.let { nit ->
                    selectCluster(nit, zoom)
                }

                Log.v(TAG, "CLUSTER SELECTED")
            } ?: kotlin.run {
                Log.v(TAG, "CLUSTER NOT SELECTED")
            }
        }else{
            Log.v(TAG, "PENDING CLUSTER SELECTION")
            pendingClusterSelection = event
        }
    }

    /**
     * Validate if exist an specific life event with the event id.
     * @param event indicates the event id.
     */
    private fun getItemFromEvent(event: String): FNClusterItem? {
        // Scans every item in the algorithm and returns the first whose life event id equals the
        // given id exactly, case included; items with a null life event never match, and a missing
        // manager gives null.
        if (clusterManager != null) {
            return clusterManager!!.algorithm.items.filter { item ->
                item is FNClusterItem && item.lifeEvent.lifeEvent != null &&
                        item.lifeEvent.lifeEvent?.lifeEventId.equals(event, ignoreCase = false)
            }.firstOrNull()
        }else{
            return null
        }
    }

    /**
     * Validate if exist an specific historical site with the given id.
     * @param event indicates the historical site id.
     */
    private fun getItemFromEventHistoricalSite(event: String): FNClusterHistoricSiteItem? {
        // Returns the first item whose historical site id equals the given id, or null when
        // nothing matches or the manager is missing.
        if (clusterManagerHistoricalSites != null) {
            return clusterManagerHistoricalSites!!.algorithm.items.filter { item ->
                item is FNClusterHistoricSiteItem && item.historicalSite.id == event
            }.firstOrNull()
        }else{
            return null
        }
    }

    /**
     * Select an specific marker from the cluster items.
     * @param marker represents an specific marker.
     * @param withZoom means an specific zoom only for the selected cluster item.
     */
    internal fun selectMarker(marker: FNClusterItem?, withZoom: Float? = null ) {
        // A null marker is ignored; for a new marker the old selection is rebuilt and the new one
        // is rebuilt and flagged, while picking the already selected marker skips the rebuild and
        // only moves the camera and updates the cards.
        marker?.let { mrk->
            selectedCluster = null
            if (selectedMarker != null) {
                if (selectedMarker != mrk) {
                    refreshMarker(selectedMarker!!)
                    selectedMarker = refreshMarker(mrk)
                    selectedMarker?.let { sm->
                        sm.selected = true
                    }
                }
            }else{
                selectedMarker = refreshMarker(mrk)
                selectedMarker?.let { sm->
                    sm.selected = true
                }
            }

            googleMap?.let {
                // Clicks pass no zoom and only pan; selections by id pass FOCUSED_ZOOM.
                if (withZoom != null) {
                    it.animateCamera(CameraUpdateFactory.newLatLngZoom(mrk.position, withZoom))
                }else{
                    it.animateCamera(CameraUpdateFactory.newLatLng(mrk.position))
                }
            }

            // The empty coroutine's completion handler posts the listener calls to the UI thread,
            // so the card updates run after this method has returned.
            launch {
            }.invokeOnCompletion {
                launch(UI) {
                    // Passing null clears the cluster list before the person card is shown and the
                    // site card is hidden.
                    onClusterClickListener?.onClusterClick(null)
                    detailPersonCardViewListener?.show(mrk.lifeEvent)
                    detailHistoricSiteCardViewListener?.hide(null)
                }
            }
            // Tells updateLocation not to move the camera on the first location fix.
            markerSelected = true
        }
    }

    /**
     * Select an specific marker from the cluster items.
     * @param marker represents an specific marker.
     * @param withZoom means an specific zoom only for the selected cluster item.
     */
    internal fun selectMarkerHistoricalSite(marker: FNClusterHistoricSiteItem?, withZoom: Float? = null ) {
        // Mirrors selectMarker for historical sites, keeping its own selected item and rebuilding
        // through the historical-site refreshMarker.
        marker?.let { mrk->
            selectedCluster = null
            if (selectedMarkerHistoricalSite != null) {
                if (selectedMarkerHistoricalSite != mrk) {
                    refreshMarker(selectedMarkerHistoricalSite!!)
                    selectedMarkerHistoricalSite = refreshMarker(mrk)
                    selectedMarkerHistoricalSite?.let { sm->
                        sm.selected = true
                    }
                }
            }else{
                selectedMarkerHistoricalSite = refreshMarker(mrk)
                selectedMarkerHistoricalSite?.let { sm->
                    sm.selected = true
                }
            }

            googleMap?.let {
                if (withZoom != null) {
                    it.animateCamera(CameraUpdateFactory.newLatLngZoom(mrk.position, withZoom))
                }else{
                    it.animateCamera(CameraUpdateFactory.newLatLng(mrk.position))
                }
            }

            launch {
            }.invokeOnCompletion {
                launch(UI) {
                    // On the UI thread, clears the site cluster list, hides the person card and
                    // shows the card for this site.
                    onClusterHistoricalSiteClickListener?.onClusterClick(null)
                    detailPersonCardViewListener?.hide(null)
                    detailHistoricSiteCardViewListener?.show(mrk.historicalSite)
                }
            }
            markerSelectedHistoricalSite = true
        }
    }

    /**
     * Select an specific cluster from the cluster items.
     * @param cluster represents an specific cluster.
     * @param withZoom means an specific zoom only for the selected cluster item.
     */
    internal fun selectCluster(cluster: Cluster<FNClusterItem>?, withZoom: Float? = null){
        // A null cluster is ignored; otherwise the cluster is stored, the camera moves to its
        // position, the cluster list listener receives it and both cards are hidden.
        cluster?.let { cls ->
            selectedCluster = null
            // Choosing a cluster drops any single-marker selection. The old marker is rebuilt
            // without selected.
            if (selectedMarker != null) {
                refreshMarker(selectedMarker!!)
                selectedMarker = null
            }

            selectedCluster = cluster
            googleMap?.let {
                if (withZoom != null) {
                    it.animateCamera(CameraUpdateFactory.newLatLngZoom(cls.position, withZoom))
                }else{
                    it.animateCamera(CameraUpdateFactory.newLatLng(cls.position))
                }
            }

            // selectMarker calls onClusterClick with null instead, which clears the cluster list.
            onClusterClickListener?.onClusterClick(cls)
            detailPersonCardViewListener?.hide(null)
            detailHistoricSiteCardViewListener?.hide(null)
            // Reuses the marker flag, so a selected cluster also keeps the first location fix from
            // moving the camera.
            markerSelected = true
        }
    }

    /**
     * Select an specific cluster from the cluster items.
     * @param cluster represents an specific cluster.
     * @param withZoom means an specific zoom only for the selected cluster item.
     */
    internal fun selectClusterHistoricalSite(cluster: Cluster<FNClusterHistoricSiteItem>?, withZoom: Float? = null){
        // Mirrors selectCluster for historical sites, using the site listener and the site
        // selection fields.
        cluster?.let { cls ->
            selectedClusterHistoricalSite = null
            if (selectedMarkerHistoricalSite != null) {
                refreshMarker(selectedMarkerHistoricalSite!!)
                selectedMarkerHistoricalSite = null
            }

            selectedClusterHistoricalSite = cluster
            googleMap?.let {
                if (withZoom != null) {
                    it.animateCamera(CameraUpdateFactory.newLatLngZoom(cls.position, withZoom))
                }else{
                    it.animateCamera(CameraUpdateFactory.newLatLng(cls.position))
                }
            }

            onClusterHistoricalSiteClickListener?.onClusterClick(cls)
            detailPersonCardViewListener?.hide(null)
            detailHistoricSiteCardViewListener?.hide(null)
            // Blocks the first-fix camera move in updateLocation in the same way as
            // markerSelected.
            markerSelectedHistoricalSite = true
        }
    }

    companion object {
        val TAG: String = FNMapView::class.java.canonicalName
        /**
         * Zoom used by the locator button, by selections made by id and by search results.
         */
        const val FOCUSED_ZOOM = 15f
        var MAP_READY = false

    }

}
