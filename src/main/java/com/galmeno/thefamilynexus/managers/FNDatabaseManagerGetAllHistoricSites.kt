/*
 * Loads every historic site row, or gives null when db is null.
 */
package com.galmeno.thefamilynexus.managers

import com.galmeno.thefamilynexus.database.DataBaseFNEX

internal suspend fun getAllHistoricSites(db: DataBaseFNEX?) = db?.historicSitesDao()?.getAll()
