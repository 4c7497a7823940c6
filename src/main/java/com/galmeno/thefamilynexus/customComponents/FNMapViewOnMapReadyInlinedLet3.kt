/*
 * Handles a tap on a group of clustered items by passing the whole cluster to the map view's
 * selectCluster.
 */
package com.galmeno.thefamilynexus.customComponents

import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.galmeno.thefamilynexus.models.FNClusterItem

@Suppress("ImplicitThis")
private class FNMapViewOnMapReadyInlinedLet3(var googleMap: GoogleMap, var mapView: FNMapView) : ClusterManager.OnClusterClickListener<FNClusterItem> {
    /**
     * True means this listener consumed the click, which suppresses the cluster manager's default
     * behaviour. A null cluster returns false so the default still runs.
     */
    override fun onClusterClick(cluster: Cluster<FNClusterItem>?): Boolean {
        if (cluster != null) {
            this.mapView.selectCluster(cluster)
            return true
        }

        return false
    }
}
