/*
 * Rebuilds the life-event cluster. It clears the manager, adds a marker for each event in a child
 * coroutine, waits for it to complete, then reclusters the new items.
 */
package com.galmeno.thefamilynexus.customComponents

import com.google.maps.android.clustering.ClusterManager
import com.galmeno.thefamilynexus.data.LifeEventJoin
import com.galmeno.thefamilynexus.models.FNClusterItem
import kotlinx.coroutines.experimental.CoroutineScope
import kotlinx.coroutines.experimental.launch

@Suppress("ImplicitThis")
private suspend fun CoroutineScope.refreshMarkersInlinedLet1(mapView: FNMapView, cluster: ClusterManager<FNClusterItem>, lifeEvents: List<LifeEventJoin>): Unit {
    // Removes the previous events' items so that only the given list is shown afterwards.
    cluster.clearItems()
    val waitJob = launch {
        // The flag passed to addMarker is also true when places is null or empty, because
        // firstOrNull then gives null.
        lifeEvents.forEach { _lifeEvent ->
            // A life event whose first place has no place id is marked as such
            mapView.addMarker(_lifeEvent, { (_lifeEvent.places ?: emptyList()).firstOrNull()?.fsPlaceId == null }())
        }
    }
    // cluster() must wait for the join, otherwise it could group only some of the events.
    waitJob.join()
    cluster.cluster()
}
