package com.galmeno.thefamilynexus.database.wrappers

import com.galmeno.thefamilynexus.database.data.tables.LifeEvent
import com.galmeno.thefamilynexus.database.data.tables.Place

/**
 * Wrapper class used to load necessary places related to the location to be edited.
 */
class EditLocationWrapper {
    var place: Place? = null
    /**
     * Both fields stay null until filled, so readers must handle null.
     */
    var lifeEvents:Array<LifeEvent>? = null
}
