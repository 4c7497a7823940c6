package com.galmeno.thefamilynexus.managers

import com.galmeno.thefamilynexus.database.data.tables.Relationship

/**
 * Inserts the given relationships through the relationship DAO; returns null when there is no database.
 */
internal suspend fun relationshipsInsertion(relationships: Array<Relationship>) = FNDatabaseManager.mDb?.relationShipDao()?.insert(relationships)
