/*
 * Rebuilds the historic-site cluster from scratch. It empties the manager, adds one marker per
 * site in a child coroutine, waits for that coroutine to finish, then reclusters.
 */
package com.galmeno.thefamilynexus.customComponents

import com.google.maps.android.clustering.ClusterManager
import com.galmeno.thefamilynexus.database.data.tables.HistoricalSite
import com.galmeno.thefamilynexus.models.FNClusterHistoricSiteItem
import kotlinx.coroutines.experimental.CoroutineScope
import kotlinx.coroutines.experimental.launch

@Suppress("ImplicitThis")
private suspend fun CoroutineScope.refreshMarkersHistoricSitesInlinedLet1(mapView: FNMapView, cluster: ClusterManager<FNClusterHistoricSiteItem>, historicSites: List<HistoricalSite>): Unit {
    // Clearing first stops sites from an earlier list from lingering. An empty list therefore
    // leaves no site markers once cluster() runs.
    cluster.clearItems()
    val waitJob = launch {
        historicSites.forEach { historicSite ->
            mapView.addMarkerHistoricalSite(historicSite)
        }
    }
    // Joining before cluster() ensures every site has been added, so clustering never works on a
    // partial set.
    waitJob.join()
    cluster.cluster()
}
