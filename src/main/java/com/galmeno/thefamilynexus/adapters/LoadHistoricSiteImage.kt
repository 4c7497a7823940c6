/*
 * Reads a historic site's stored image by photo and site id, then decodes its bytes into a bitmap
 * for the view.
 */
package com.galmeno.thefamilynexus.adapters

import android.graphics.BitmapFactory
import android.widget.ImageView

import com.galmeno.thefamilynexus.database.data.tables.HistoricalSiteImages
import com.galmeno.thefamilynexus.managers.FNDatabaseManager

suspend fun loadHistoricSiteImage(photoId: String, idHistoricSite: String, imageView: ImageView) {
    val imageObj: HistoricalSiteImages? = FNDatabaseManager.getImageHistoricSitesById(photoId, idHistoricSite).await()
    imageObj?.imageByteArray?.let { imageByteArray ->
        val bitmap = BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.count())
        // Posting queues the update on the view's UI thread; nothing is shown when the row or its
        // bytes are null.
        val r = Runnable { imageView.setImageBitmap(bitmap) }
        imageView.post(r)
    }
}
