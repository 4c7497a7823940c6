/*
 * Handles a tap on a cluster of historic-site items by passing the cluster to the map view's
 * selectClusterHistoricalSite.
 */
package com.galmeno.thefamilynexus.customComponents

import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.galmeno.thefamilynexus.models.FNClusterHistoricSiteItem

@Suppress("ImplicitThis")
private class FNMapViewOnMapReadyInlinedLet5(var googleMap: GoogleMap, var mapView: FNMapView) : ClusterManager.OnClusterClickListener<FNClusterHistoricSiteItem> {
    /**
     * Only a non-null cluster is forwarded and consumed with true. A null cluster returns false so
     * the cluster manager falls back to its default click handling.
     */
    override fun onClusterClick(cluster: Cluster<FNClusterHistoricSiteItem>?): Boolean {
        if (cluster != null) {
            this.mapView.selectClusterHistoricalSite(cluster)
            return true
        }

        return false
    }
}
