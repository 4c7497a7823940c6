/*
 * Embeds a Street View panorama aimed at the first place of a life event and layers overlay icons
 * on top. Each constructor runs initMap, which creates the view and requests the panorama
 * asynchronously. onStreetViewPanoramaReady then positions it and registers this view as its
 * change listener. The first non-null location change checks the subscription in the background
 * and adds the overlay once. A null location replaces this view with a not-available layout.
 */
package com.galmeno.thefamilynexus.customComponents

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback
import com.google.android.gms.maps.StreetViewPanorama
import com.google.android.gms.maps.StreetViewPanoramaView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.StreetViewPanoramaLocation
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.data.LifeEventJoin
import com.galmeno.thefamilynexus.utilities.SubscriptionUtils
import com.galmeno.thefamilynexus.utilities.ViewGroupUtils
import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.withContext

class FNStreetView : StreetViewPanoramaView, OnStreetViewPanoramaReadyCallback,
        StreetViewPanorama.OnStreetViewPanoramaChangeListener {

    /**
     * Must be set before the panorama becomes ready; otherwise nothing is positioned and no change
     * listener is registered.
     */
    var lifeEvent: LifeEventJoin? = null

    /**
     * Set before the coroutine launches, so changes that arrive during the subscription check
     * cannot add a second overlay.
     */
    private var overlayAdded = false

    constructor(context: Context) : super(context) {
        initMap()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initMap()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initMap()
    }

    @SuppressLint("InflateParams")
    override fun onStreetViewPanoramaChange(p0: StreetViewPanoramaLocation?) {
        // A null location means no panorama exists at the position, so this view is swapped in its
        // parent for the not-available layout.
        if (p0 == null) {
            val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.item_streeview_not_available, parent as ViewGroup, false)

            ViewGroupUtils.replaceView(this, view)

        } else if (!overlayAdded) {
            overlayAdded = true
            launch(UI) {
                // The subscription check runs on the background pool, and the overlay is built
                // back on the UI thread.
                val subscribed = withContext(CommonPool){SubscriptionUtils.isUserSubscribed()}
                addNonPaidIconAndZoom(subscribed)
            }
        }
    }

    // Keeps the parent from intercepting touches while the panorama is being dragged
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val action = ev?.action
        if (action == MotionEvent.ACTION_DOWN ){
            parent.requestDisallowInterceptTouchEvent(true)
        }else if (action == MotionEvent.ACTION_UP){
            parent.requestDisallowInterceptTouchEvent(false)
        }

        // The superclass result is discarded and true is returned, so this view claims every touch
        // event it receives.
        super.dispatchTouchEvent(ev)

        return true
    }

     override fun onStreetViewPanoramaReady(p0: StreetViewPanorama?) {
        lifeEvent?.let {
            val latitude = it.places?.firstOrNull()?.latitude?:0.0
            val longitude = it.places?.firstOrNull()?.longitude?:0.0

            // A coordinate of exactly 0.0, including one from a missing place, skips positioning.
            // For example, latitude 0.0 with longitude 12.5 is never shown.
            if (latitude != 0.0 && longitude != 0.0) {
                val latLng = LatLng(latitude, longitude)
                p0?.setPosition(latLng)
                p0?.isZoomGesturesEnabled = true
                p0?.isStreetNamesEnabled = true

                p0?.setOnStreetViewPanoramaChangeListener(this)
            }
        }
    }

    private fun initMap() {
        // onCreate runs with an empty Bundle before the asynchronous request; the remaining
        // lifecycle calls come through setState.
        onCreate(Bundle())
        getStreetViewPanoramaAsync(this)
    }

    /**
     * Runs on the first non-null panorama change and adds the overlay layer once.
     */
    private fun addNonPaidIconAndZoom(isSubscribed: Boolean) {
        val relativeLayout = RelativeLayout(context)

        if (!isSubscribed) {
            val iconImageView = ImageView(context)
            iconImageView.setImageDrawable(context.getDrawable(R.drawable.ic_padlock))
            val iconLayout = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            iconLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            iconLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            iconImageView.layoutParams = iconLayout

            relativeLayout.addView(iconImageView)
        }

        val zoomImageView = ImageView(context)
        zoomImageView.setImageDrawable(context.getDrawable(R.drawable.ic_zoom))
        val layout = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        layout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        layout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        layout.bottomMargin = 25
        layout.rightMargin = 15
        zoomImageView.layoutParams = layout

        zoomImageView.setOnClickListener {
            // Subscribers still get the zoom icon, but clicking it does nothing.
            if (!isSubscribed){
                SubscriptionUtils.showPremiumDialog(this)
            }
        }

        relativeLayout.addView(zoomImageView)

        addView(relativeLayout)
    }

    /**
     * Codes 2 to 6 map to start, resume, pause, stop and destroy; any other value is ignored.
     */
    fun setState(state: Int) {
        when (state) {
            2 -> onStart()
            3 -> onResume()
            4 -> onPause()
            5 -> onStop()
            6 -> onDestroy()
        }
    }
}
