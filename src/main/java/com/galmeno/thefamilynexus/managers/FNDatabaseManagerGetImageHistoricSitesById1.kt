/*
 * Fetches the images linked to one historic site, giving null when db is null.
 */
package com.galmeno.thefamilynexus.managers

import com.galmeno.thefamilynexus.database.DataBaseFNEX

internal suspend fun getImageHistoricSitesById(db: DataBaseFNEX?, historicSiteId: String) = db?.historicSitesImagesDao()?.selectByHistoricSideId(historicSiteId)
