/*
 * Callback for a tapped map cluster of FNClusterHistoricSiteItem entries; the cluster argument is
 * nullable.
 */
package com.galmeno.thefamilynexus.viewModels

import com.google.maps.android.clustering.Cluster
import com.galmeno.thefamilynexus.models.FNClusterHistoricSiteItem

interface OnClusterHistoricSiteClickListener {
    fun onClusterClick(cluster: Cluster<FNClusterHistoricSiteItem>?): Boolean
}
