/*
 * Wraps a LifeEventJoin as an open map cluster item. One constructor places the item at the
 * event's first place and records whether it was edited. The other pins it at 0,0 with a given
 * title and snippet.
 */
package com.galmeno.thefamilynexus.models

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.galmeno.thefamilynexus.data.LifeEventJoin

open class FNClusterItem : ClusterItem {
    private lateinit var mPosition: LatLng
    private var mTitle: String? = null
    private var mSnippet: String? = null
    var selected = false
    lateinit var lifeEvent: LifeEventJoin
    /**
     * Only the first constructor sets this; items built with a title and snippet always report
     * isEdited as false.
     */
    private var edited = false
    val isEdited: Boolean
        get() = edited

    /**
     * Position comes from the first place only. Null or empty places gives 0,0.
     */
    constructor(lifeEvent: LifeEventJoin, edited: Boolean) {
        mPosition = LatLng(
            lifeEvent.places?.firstOrNull()?.latitude ?: 0.0,
            lifeEvent.places?.firstOrNull()?.longitude ?: 0.0
        )
        this.edited = edited
        this.lifeEvent = lifeEvent
    }

    constructor(lifeEvent: LifeEventJoin, title: String, snippet: String) {
        this.lifeEvent = lifeEvent
        // This constructor ignores the event's places, so these items always sit at 0,0 whatever
        // the event holds.
        mPosition = LatLng(0.0, 0.0)
        mTitle = title
        mSnippet = snippet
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
