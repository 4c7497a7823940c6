/*
 * Passes each non-null list of historical sites from a lifecycle observer to the map view, which
 * rebuilds its markers from that list.
 */
package com.galmeno.thefamilynexus.customComponents

import android.arch.lifecycle.Observer
import com.galmeno.thefamilynexus.database.data.tables.HistoricalSite

@Suppress("ImplicitThis")
private class FNMapViewObserverHistoricalSites1(var mapView: FNMapView) : Observer<List<HistoricalSite>> {
    override fun onChanged(sites: List<HistoricalSite>?) {
        // A null emission is ignored, so the markers already on the map stay as they are.
        sites?.also { pair -> this.mapView.refreshMarkersHistoricSites(pair) }
    }
}
