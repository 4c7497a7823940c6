/*
 * Callback taking an optional Throwable that shows the historic-site detail card for the stored
 * item and hides the person detail card.
 */
package com.galmeno.thefamilynexus.customComponents

import com.galmeno.thefamilynexus.models.FNClusterHistoricSiteItem

@Suppress("ImplicitThis", "NAME_SHADOWING")
private class FNMapViewSelectMarkerHistoricalSiteInlinedLet1(var marker: FNClusterHistoricSiteItem, var mapView: FNMapView, var withZoom: Float?) : (Throwable?) -> Unit {
    /**
     * The Throwable argument is never examined, so the cards switch whether it is null or not.
     */
    override fun invoke(it: Throwable?) {
        // Inside apply, this refers to the map view, so the labelled this is needed to reach the
        // stored marker.
        this.mapView.apply { detailHistoricSiteCardViewListener?.show(this@FNMapViewSelectMarkerHistoricalSiteInlinedLet1.marker.historicalSite) }
        mapView.detailPersonCardViewListener?.hide(null)
    }
}
