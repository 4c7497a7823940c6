/*
 * Counts the images stored for one historic site, giving null when db is null.
 */
package com.galmeno.thefamilynexus.managers

import com.galmeno.thefamilynexus.database.DataBaseFNEX

internal suspend fun countImagesHistoricSiteById(db: DataBaseFNEX?, id: String) = db?.historicSitesImagesDao()?.countByHistoricSideId(id)
