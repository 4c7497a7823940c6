/*
 * Callback that receives the coordinates of a selected search place.
 */
package com.galmeno.thefamilynexus.customComponents

import com.google.android.gms.maps.model.LatLng

interface OnItemSearchPlaceListener {

    fun onItemSearchPlaceClickListener(location: LatLng)

}// End OnItemSearchPlaceListener
