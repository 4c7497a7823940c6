/*
 * Wraps a HistoricalSite as a map cluster item whose position comes from the site's coordinates.
 */
package com.galmeno.thefamilynexus.models

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.galmeno.thefamilynexus.database.data.tables.HistoricalSite

class FNClusterHistoricSiteItem(var historicalSite: HistoricalSite) : ClusterItem {
    private var mPosition: LatLng
    private var mTitle: String? = null
    private var mSnippet: String? = null

    var selected = false

    /**
     * The position is computed once, here, so later changes to historicalSite do not move the
     * item. A null latitude or longitude becomes 0.0. Title and snippet are never assigned, so
     * both stay null.
     */
    init {
        mPosition = LatLng(
            historicalSite.latitude ?: 0.0 ,
            historicalSite.longitude ?: 0.0
        )
    }

    override fun getPosition(): LatLng {
        return mPosition
    }

    override fun getTitle(): String? {
        return mTitle
    }

    override fun getSnippet(): String? {
        return mSnippet
    }
}
