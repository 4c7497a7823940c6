/*
 * Fetches an image by photo id within one historic site, an overload of the lookup that takes only
 * the site id.
 */
package com.galmeno.thefamilynexus.managers

import com.galmeno.thefamilynexus.database.DataBaseFNEX

internal suspend fun getImageHistoricSitesById(db: DataBaseFNEX?, photoId: String, historicSiteId: String) = db?.historicSitesImagesDao()?.selectByPhotoId(photoId, historicSiteId)
