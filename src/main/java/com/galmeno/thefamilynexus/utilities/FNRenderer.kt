/*
 * Customises how the maps clustering library draws FNClusterItem markers on a GoogleMap. The
 * library calls onBeforeClusterItemRendered for each lone item, which swaps in a pin drawable
 * chosen from the item's edited and selected flags, while clusters keep the base renderer's look.
 * shouldRenderAsCluster and getBucket both use the raw item count, so any group of two or more is
 * clustered, and getClusterText turns that count into its label. A cluster bitmap and text
 * dimensions are read from resources when the renderer is constructed.
 */
package com.galmeno.thefamilynexus.utilities

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.models.FNClusterItem

class FNRenderer(
        context: Context, map: GoogleMap, clusterManager: ClusterManager<FNClusterItem>)
    : DefaultClusterRenderer<FNClusterItem>(context, map, clusterManager) {

    private var icons: MutableMap<String, BitmapDescriptor>
    private var icon: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_cluster_edited)

    private var clusterStrokeWidth: Float = 0f
    private var clusterTextSize: Float = 0f

    init {
            clusterStrokeWidth = context.resources.getDimension(R.dimen.map_cluster_text_stroke_width)
            clusterTextSize = context.resources.getDimension(R.dimen.map_cluster_text_text_size)

            icons = mutableMapOf()
    }

    /**
     * Edited is checked before selected, so an item that is both shows the edited pin. icon()
     * returns the options object, so the let block is non-null when both arguments are present;
     * super runs when item or markerOptions is null, because either makes the left side null.
     */
    override fun onBeforeClusterItemRendered(item: FNClusterItem?, markerOptions: MarkerOptions?) {
        item?.let {
            markerOptions?.icon(BitmapDescriptorFactory.fromResource(
                    when {
                        it.isEdited -> R.drawable.ic_location_edited
                        it.selected -> R.drawable.ic_location_green
                        else -> R.drawable.ic_location
                    }))
        }
                        ?: super.onBeforeClusterItemRendered(item, markerOptions)
    }

    /**
     * Cluster markers are left entirely to the base renderer.
     */
    override fun onBeforeClusterRendered(cluster: Cluster<FNClusterItem>?, markerOptions: MarkerOptions?) {
        super.onBeforeClusterRendered(cluster, markerOptions)
    }

    /**
     * Returns the exact item count rather than a rounded group, so with getClusterText a cluster
     * of 7 items is labelled "7"; a null cluster counts as 0.
     */
    override fun getBucket(cluster: Cluster<FNClusterItem>?): Int {
        return cluster?.size ?: 0
    }

    override fun getClusterText(bucket: Int): String {
        return bucket.toString()
    }

    /**
     * A size of 1 gives false, and a null cluster or size also gives false, so only groups of two
     * or more become cluster markers.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<FNClusterItem>?): Boolean {
        return cluster?.size?.let { it > 1 } ?: false
    }

    private fun hasEditedAccupin(cluster: Cluster<FNClusterItem>?): Boolean {
        cluster?.items?.iterator()?.let {
            while (it.hasNext()) {
                if (it.next().isEdited)
                    return true
            }
        }

        return false
    }

    private fun getIconFor(cluster: Cluster<FNClusterItem>?): BitmapDescriptor? {
        cluster?.let {
            val clusterText = getClusterText(getBucket(it))
            if (!icons.containsKey(clusterText)) {
                try {
                    // Create a new modifiable bitmap of the same icon for each cluster
                    val bm = icon.copy(Bitmap.Config.ARGB_8888, true)

                    val canvas = Canvas(bm)

                    val bound = Rect()
                    val paint = Paint()
                    paint.color = Color.WHITE
                    paint.strokeWidth = clusterStrokeWidth
                    paint.textSize = clusterTextSize

                    paint.getTextBounds(clusterText, 0, clusterText.length, bound)

                    canvas.drawText(clusterText, icon.width / 2.0f - bound.width() / 2, icon.height / 2.0f + bound.height() / 2, paint)

                    icons.put(clusterText, BitmapDescriptorFactory.fromBitmap(bm))
                } catch (ex: Exception) {
                    return null
                }
            }

            return icons[clusterText]
        }

        return null
    }
}
