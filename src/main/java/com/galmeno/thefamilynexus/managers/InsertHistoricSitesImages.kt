/*
 * Hands one HistoricalSiteImages record to its DAO's insert, silently doing nothing while
 * FNDatabaseManager.mDb is null.
 */
package com.galmeno.thefamilynexus.managers

import com.galmeno.thefamilynexus.database.data.tables.HistoricalSiteImages

fun insertHistoricSitesImages(images: HistoricalSiteImages){
     FNDatabaseManager.mDb?.historicSitesImagesDao()?.insert(
        images
    )
}
