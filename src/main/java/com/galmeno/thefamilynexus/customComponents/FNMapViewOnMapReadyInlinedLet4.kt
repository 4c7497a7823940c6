/*
 * Handles a tap on a single historic-site cluster item by asking the map view to select it as a
 * historical site.
 */
package com.galmeno.thefamilynexus.customComponents

import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterManager
import com.galmeno.thefamilynexus.models.FNClusterHistoricSiteItem

@Suppress("ImplicitThis")
private class FNMapViewOnMapReadyInlinedLet4(var googleMap: GoogleMap, var mapView: FNMapView) : ClusterManager.OnClusterItemClickListener<FNClusterHistoricSiteItem> {
    /**
     * True consumes the click so no default marker handling follows. A null item gives false,
     * which lets the cluster manager's default behaviour run instead.
     */
    override fun onClusterItemClick(item: FNClusterHistoricSiteItem?): Boolean {
        if (item != null) {
            this.mapView.selectMarkerHistoricalSite(item)
            return true
        }

        return false
    }
}
