/*
 * Callback for a tapped map cluster of FNClusterItem entries, which may arrive null.
 */
package com.galmeno.thefamilynexus.viewModels

import com.google.maps.android.clustering.Cluster
import com.galmeno.thefamilynexus.models.FNClusterItem

interface OnClusterClickListener {
    fun onClusterClick(cluster: Cluster<FNClusterItem>?): Boolean
}
