/*
 * Looks up one historic site by id, giving null when db is null.
 */
package com.galmeno.thefamilynexus.managers

import com.galmeno.thefamilynexus.database.DataBaseFNEX

internal suspend fun getHistoricSiteById(db: DataBaseFNEX?, id: String) = db?.historicSitesDao()?.selectById(id)
