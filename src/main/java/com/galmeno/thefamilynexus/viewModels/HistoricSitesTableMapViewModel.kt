/*
 * Drives a map-and-table screen of historical sites: a table tap shows the site in the detail
 * card, and a cluster tap fills historicSites with the cluster's sites and then posts true to
 * onClickCluster. Observers should read historicSites only after that signal, because the list is
 * replaced inside a coroutine.
 */
package com.galmeno.thefamilynexus.viewModels

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.MutableLiveData

import com.google.maps.android.clustering.Cluster
import com.galmeno.thefamilynexus.database.data.tables.HistoricalSite
import com.galmeno.thefamilynexus.models.FNClusterHistoricSiteItem
import com.galmeno.thefamilynexus.viewHolders.HistoricSiteHolder

import kotlinx.coroutines.experimental.launch

class HistoricSitesTableMapViewModel(application: Application) : AndroidViewModel(application),
        HistoricSiteHolder.ItemListener, OnClusterHistoricSiteClickListener, LifecycleObserver{

    var detailHistoricSiteCardViewListener: HistoricPersonCardView? = null

    override fun onTableItemClick(item: HistoricalSite) {
        detailHistoricSiteCardViewListener?.show(item)
    }

    var historicSites = ArrayList<HistoricalSite>()

    var onClickCluster = MutableLiveData<Boolean>()

    /**
     * Starting at false gives observers a defined value and lets the null-cluster branch compare
     * against it.
     */
    init {
        onClickCluster.value = false
    }


    override fun onClusterClick(cluster: Cluster<FNClusterHistoricSiteItem>?): Boolean {
        if(cluster != null){
            // The coroutine runs off the caller, so postValue is used, and the card is hidden
            // below without waiting for the list.
            launch {
                // A new list replaces the old one, skipping items without a site: five items, one
                // lacking a site, yield four entries.
                historicSites = ArrayList(cluster.items?.mapNotNull {
                    it.historicalSite
                })
                onClickCluster.postValue(true)
            }

        }else{
            // Posts false only if currently true, so repeated null taps notify nothing; the card
            // is left as is.
            if(onClickCluster.value == true){
                onClickCluster.postValue(false)
            }
            return true
        }
        detailHistoricSiteCardViewListener?.hide(null)
        return true
    }
}
