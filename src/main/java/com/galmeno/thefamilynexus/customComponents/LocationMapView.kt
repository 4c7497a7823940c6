/*
 * A Google map view that shows a draggable location pin and, once a source point is set, an origin
 * pin joined to it by a dashed line whose info window shows the distance between the two. Each
 * constructor forwards onCreate, requests the map asynchronously and reads the mode from XML, and
 * onMapReady then wires the listeners for that mode, starts device location updates in
 * SET_LOCATION mode and redraws any points stored before the map existed. Device location updates
 * pass through an inner listener to the replaceable mMapLocationListener, and host lifecycle
 * events reach the MapView through setState. Until onMapReady runs, setLocation and the
 * one-argument setSourceLocation only store their points.
 */
package com.galmeno.thefamilynexus.customComponents

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.util.AttributeSet

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnMapClickListener
import com.google.android.gms.maps.GoogleMap.OnMarkerDragListener
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.activities.PermissionActivity
import com.galmeno.thefamilynexus.callbacks.MapViewStateListener
import com.galmeno.thefamilynexus.managers.PermissionManager
import com.galmeno.thefamilynexus.models.PermissionModel
import com.galmeno.thefamilynexus.utilities.NotificationUtilities

import kotlin.annotation.AnnotationRetention

class LocationMapView: MapView, OnMapReadyCallback, MapViewStateListener, OnMarkerDragListener {
    /**
     * Null until onMapReady; every drawing call goes through a safe call, so before that point
     * nothing is drawn.
     */
    private var googleMap: GoogleMap? = null
    private var location: LatLng? = null
    /**
     * When non-null, each setLocation also redraws the origin pin and the dashed line towards the
     * new location.
     */
    private var sourceLocation: LatLng? = null
    private var locationMarker: Marker? = null
    private var sourceMarker: Marker? = null
    private var sourcePolyline: Polyline? = null

    /**
     * Read only in onMapReady and in setLocation, so it must be set before the map is ready for
     * its listener wiring to apply.
     */
    @MapMode
    var mapMode: Int = SET_LOCATION
    /**
     * Attached to the map in onMapReady, so it must be assigned before then; it also receives the
     * final position of a dragged pin.
     */
    var onMapClickListener: OnMapClickListener? = null

    /**
     * Map location listener and manager
     */
    var mMapLocationListener: LocationListener? = null
    /**
     * Assigned in every constructor before anything can start location updates.
     */
    private lateinit var mLocationManager: LocationManager
    /**
     * Updates arrive at most every 5000 ms and only after at least 10 m of movement.
     */
    private val LOCATION_UPDATE_MIN_DISTANCE = 10f
    private val LOCATION_UPDATE_MIN_TIME = 5000L
    /**
     * Used only when the location pin is first created; later moves keep the current zoom.
     */
    private val DEFAULT_ZOOM_LEVEL = 10f

    /**
     * The object registered with LocationManager; it forwards to mMapLocationListener, so the
     * consumer can be swapped or nulled without registering again.
     */
    private val mLocationListener = object: LocationListener{
        override fun onProviderEnabled(provider: String?) {
            mMapLocationListener?.onProviderEnabled(provider);
        }

        override fun onProviderDisabled(provider: String?) {
            mMapLocationListener?.onProviderDisabled(provider)
        }

        override fun onLocationChanged(location: Location?) {
            mMapLocationListener?.onLocationChanged(location)
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            mMapLocationListener?.onStatusChanged(provider, status, extras)
        }

    }

    @JvmOverloads
    constructor(context: Context): super(context){
        // The MapView needs onCreate before it renders; an empty Bundle restores no saved map
        // state.
        onCreate(Bundle())
        // Triggers onMapReady later on the main thread.
        this.getMapAsync(this)
        mLocationManager = getContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With no attributes, mapMode stays at SET_LOCATION.
        processAttributes(context, null)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet): super(context, attrs){
        onCreate(Bundle())
        this.getMapAsync(this)
        mLocationManager = getContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        processAttributes(context, attrs)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle){
        onCreate(Bundle())
        this.getMapAsync(this)
        mLocationManager = getContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        processAttributes(context, attrs)
    }

    private fun processAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.LocationMapView).apply {
                // Index 0 of the LocationMapView styleable holds the mode, defaulting to
                // SET_LOCATION.
                mapMode = getInt(0, SET_LOCATION)
                recycle()
            }
        }
    } // End processAttributes


    /**
     * Initialize the map
     * and set the current position
     * If the location is not null a marker is displayed
     *
     * @param map
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map

        // In ADOPT_LOCATION mode the map gets no click or drag listener.
        if (mapMode != ADOPT_LOCATION){
            googleMap?.setOnMapClickListener(onMapClickListener)
            googleMap?.setOnMarkerDragListener(this)
        }

        if (mapMode == SET_LOCATION){
            // Only SET_LOCATION mode follows the device position.
            listenForCurrentLocation()
        }

        location?.let { setLocation(it) }
        // The source is drawn only when a location is known too, since the line and camera bounds
        // need both points.
        sourceLocation?.let { sLocation -> location?.let { setSourceLocation(sLocation, it)} }

        showMyLocation()
    } // End onMapReady



    /**
     * Turns on the map's own location layer only when fine location permission is granted, and
     * does nothing before the map is ready.
     */
    fun showMyLocation(){
        googleMap?.let { map: GoogleMap ->
            if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED){
                map.isMyLocationEnabled = true
            }
        }
    } // End showMyLocation


    /**
     * MapViewStateListener
     */

    // States 2 to 6 forward start, resume, pause, stop and destroy to the map view
    override fun setState(state: Int) {
        // Any other state value is ignored.
        when (state) {
            2 -> onStart()
            3 -> {
                onResume()
                // Rechecked on resume so that a permission granted while paused shows the location
                // layer.
                showMyLocation()
            }
            4 -> onPause()
            5 -> onStop()
            6 -> onDestroy()
        }
    }

    /**
     * OnMarkerDragListener
     */

    override fun onMarkerDrag(marker: Marker) {}
    override fun onMarkerDragStart(marker: Marker) {}
    /**
     * Reports the dropped pin position through the click listener, as if the map had been tapped
     * there.
     */
    override fun onMarkerDragEnd(marker: Marker) {
        onMapClickListener?.onMapClick(marker.position)
    }

    /**
     * Switches to ADOPT_LOCATION and detaches the click and drag listeners; a pin created earlier
     * keeps its draggable flag, but drag ends are no longer reported.
     */
    fun setSourceLocation(location: LatLng){
        this.sourceLocation = location
        this.mapMode = ADOPT_LOCATION

        googleMap?.apply {
            setOnMapClickListener(null)
            setOnMarkerDragListener(null)
            // Draws the source only if a location is already set; otherwise setLocation draws it
            // later.
            this@LocationMapView.location?.let {
                setSourceLocation(location, it)
            }
        }
    }

    /**
     * Removes the previous origin pin and line first, so repeated calls leave exactly one of each.
     */
    fun setSourceLocation(source: LatLng, target: LatLng){
        googleMap?.apply {
            // sourceMarker refers to the origin pin, which carries the info window.
            sourceMarker?.remove()
            sourcePolyline?.remove()
            sourceMarker = addMarker(MarkerOptions()
                .position(source)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_origin))
                .draggable(false))

            val builder = LatLngBounds.Builder().apply {
                include(source)
                include(target)
            }

            val bounds = builder.build()

            // Fits both points on screen, with the padding in pixels taken from a dimension
            // resource.
            val cu = CameraUpdateFactory.newLatLngBounds(bounds, context.resources.getDimensionPixelSize(R.dimen.map_markers_padding))
            animateCamera(cu)

            sourcePolyline = addPolyline(PolylineOptions()
                .clickable(false)
                .pattern(listOf(Dash(5f), Gap(5f), Dash(5f)))
                .color(ContextCompat.getColor(context, R.color.colorRedTwo))
                .add(source, target)
            )

            setUpInfoWindow(source, target)

        }

    } // End setSourceLocation


    /**
     * Sets the origin pin title and a snippet formatted with the distance from getDistance; it
     * does nothing when no origin pin exists.
     */
    fun setUpInfoWindow(source: LatLng, target: LatLng){
        sourceMarker?.apply {
            title = context.getString(R.string.edit_location_popup_title)
            snippet = String.format(context.getString(R.string.edit_location_popup_text), NotificationUtilities.Notifications.getDistance(source, target))
        }
    }

    /**
     * Stores the point first, so a call made before the map is ready is replayed by onMapReady.
     */
    fun setLocation(location: LatLng){
        this.location = location

        // A new pin uses zoom 10, while an existing pin keeps the user's zoom: after zooming to
        // 15, moving the pin stays at 15.
        var zoom = DEFAULT_ZOOM_LEVEL

        googleMap?.apply {
            locationMarker?.apply {
                setPosition(location)
                zoom = cameraPosition.zoom
            } ?: run {
                locationMarker = addMarker(MarkerOptions().apply {
                    position(location)
                    icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location))
                    // A pin created in ADOPT_LOCATION mode cannot be dragged.
                    draggable(mapMode != ADOPT_LOCATION)
                })
            }

            sourceLocation?.let { setUpInfoWindow(it, location) }

            animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(location.latitude, location.longitude), zoom
                )
            )

            // This bounds animation is issued after the zoom animation, so with a source set the
            // camera ends up framing both points.
            sourceLocation?.let {
                setSourceLocation(it, location)
            }
        }
    } // End setLocation

    /**
     * Get current position
     */

    private fun listenForCurrentLocation() {
        // Location updates run only with fine location permission.
        if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            val isGPSEnable = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val isNetworkEnable = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            if (!isGPSEnable && !isNetworkEnable)
                // With neither provider enabled, only a message is shown and no updates are
                // requested.
                Snackbar.make(this, getContext().getString(R.string.error_unable_to_get_current_position), Snackbar.LENGTH_LONG).show()
            else {
                if (isNetworkEnable) {
                    mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, LOCATION_UPDATE_MIN_TIME, LOCATION_UPDATE_MIN_DISTANCE, mLocationListener)
                    // The last known fix is sent right away, before any update arrives, and it can
                    // be null.
                    mMapLocationListener?.onLocationChanged(mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER))
                }

                if (isGPSEnable) {
                    // GPS registers the same listener as the network provider, so with both
                    // enabled updates come from both providers.
                    mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, LOCATION_UPDATE_MIN_TIME, LOCATION_UPDATE_MIN_DISTANCE, mLocationListener)
                    mMapLocationListener?.onLocationChanged(mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER))
                }
            }
        } else {
            // Opens PermissionActivity only when getLocationPermission returns false, passing the
            // LOCATION ordinal as the extra.
            if (!PermissionManager.getLocationPermission()){
                val intent = Intent(getContext(), PermissionActivity::class.java);
                intent.putExtra("SHARED_PREF_LOCATION_KEY", PermissionModel.PermissionType.LOCATION.ordinal)
                getContext().startActivity(intent)
            }
        }
    } // End listenForCurrentLocation

    override fun onDetachedFromWindow() {
        // Drops the consumer and unregisters from LocationManager so that no updates arrive after
        // detaching.
        mMapLocationListener = null
        if (mLocationListener != null) mLocationManager.removeUpdates(mLocationListener)
        super.onDetachedFromWindow()
    }

    /**
     * The three map modes; MapMode is a source-only annotation for Int values that hold them.
     */
    companion object {
        const val SET_LOCATION = 0
        const val EDIT_LOCATION = 1
        const val ADOPT_LOCATION = 2

        @Retention(AnnotationRetention.SOURCE)
        annotation class MapMode
    }
}
