/*
 * Handles a tap on a single clustered item by asking the map view to select that item.
 */
package com.galmeno.thefamilynexus.customComponents

import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterManager
import com.galmeno.thefamilynexus.models.FNClusterItem

@Suppress("ImplicitThis")
private class FNMapViewOnMapReadyInlinedLet2(var googleMap: GoogleMap, var mapView: FNMapView) : ClusterManager.OnClusterItemClickListener<FNClusterItem> {
    /**
     * Returning true marks the click as consumed, so the cluster manager skips its default marker
     * handling. A null item returns false and leaves the click to that default.
     */
    override fun onClusterItemClick(item: FNClusterItem?): Boolean {
        if (item != null) {
            this.mapView.selectMarker(item)
            return true
        }

        return false
    }
}
