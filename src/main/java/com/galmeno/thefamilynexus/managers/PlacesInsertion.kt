package com.galmeno.thefamilynexus.managers

import com.galmeno.thefamilynexus.database.data.tables.Place

/**
 * Inserts the given places through the place DAO; returns null when there is no database.
 *
 * @param places The places to insert.
 */
internal suspend fun placesInsertion(places: Array<Place>) = FNDatabaseManager.mDb?.placeDataDao()?.insert(places)
