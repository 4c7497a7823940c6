/*
 * Inserts the given historical sites; returns null without inserting when mDb or its DAO is null.
 */
package com.galmeno.thefamilynexus.managers

import com.galmeno.thefamilynexus.database.data.tables.HistoricalSite

internal suspend fun FNDatabaseManagerInsertHistoricSites(sites : Array<HistoricalSite>) : Unit? =
        FNDatabaseManager.mDb?.historicSitesDao()?.insert(sites)
