/*
 * Callback taking an optional Throwable that shows the person detail card for the stored item's
 * life event and hides the historic-site card.
 */
package com.galmeno.thefamilynexus.customComponents

import com.galmeno.thefamilynexus.models.FNClusterItem

@Suppress("ImplicitThis", "NAME_SHADOWING")
private class FNMapViewSelectMarkerInlinedLet1(var marker: FNClusterItem, var mapView: FNMapView, var withZoom: Float?) : (Throwable?) -> Unit {
    /**
     * The argument is ignored, so the same card switch happens for any value, including null.
     */
    override fun invoke(it: Throwable?) {
        // The labelled this reaches the callback's marker, because plain this inside apply is the
        // map view.
        this.mapView.apply { detailPersonCardViewListener?.show(this@FNMapViewSelectMarkerInlinedLet1.marker.lifeEvent) }
        mapView.detailHistoricSiteCardViewListener?.hide(null)
    }
}
