/*
 * Loads one historic site's stored image by id and shows it in the given ImageView. load suspends
 * while awaiting the database result, so it must run in a coroutine.
 */
package com.galmeno.thefamilynexus.adapters

import android.graphics.BitmapFactory
import android.widget.ImageView

import com.galmeno.thefamilynexus.database.data.tables.HistoricalSiteImages
import com.galmeno.thefamilynexus.managers.FNDatabaseManager

class HistoricSiteImageLoader(private val idHistoricSite: String, private val imageView: ImageView) {

    suspend fun load() {
        // If no record or no image bytes come back, nothing happens and the view keeps its current
        // content.
        FNDatabaseManager.getImageHistoricSitesById(idHistoricSite).await()?.let {
            it.imageByteArray?.let { image ->
                val bmp = BitmapFactory.decodeByteArray(image, 0, image.size)
                // Bitmap is decoded off the main thread, then applied on the view's thread
                imageView.post { imageView.setImageBitmap(bmp) }
            }
        }
    }

}
