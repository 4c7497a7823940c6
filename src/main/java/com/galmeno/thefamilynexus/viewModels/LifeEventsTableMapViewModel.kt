/*
 * Drives a map-and-table screen of life events in the same way as the historic-sites model: a
 * table tap shows the event in the person detail card. A cluster tap rebuilds lifeEvents from the
 * cluster in a coroutine and then posts true to onClickCluster. A null cluster clears that flag.
 */
package com.galmeno.thefamilynexus.viewModels

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.MutableLiveData

import com.google.maps.android.clustering.Cluster
import com.galmeno.thefamilynexus.data.LifeEventJoin
import com.galmeno.thefamilynexus.models.FNClusterItem
import com.galmeno.thefamilynexus.viewHolders.LifeEventHolder

import kotlinx.coroutines.experimental.launch

class LifeEventsTableMapViewModel (application: Application) : AndroidViewModel(application),
        LifeEventHolder.ItemListener, OnClusterClickListener, LifecycleObserver{

    var detailPersonCardViewListener: DetailPersonCardView? = null

    override fun onTableItemClick(item: LifeEventJoin) {
        detailPersonCardViewListener?.show(item)
    }

    var lifeEvents = ArrayList<LifeEventJoin>()

    var onClickCluster = MutableLiveData<Boolean>()

    /**
     * Observers see false before any cluster is tapped.
     */
    init {
        onClickCluster.value = false
    }


    override fun onClusterClick(cluster: Cluster<FNClusterItem>?): Boolean {
        if(cluster != null){
            // postValue is needed because the flag is posted from inside the coroutine, after
            // lifeEvents has been reassigned.
            launch {
                // Items whose lifeEvent is null are left out of the new list.
                lifeEvents = ArrayList(cluster.items?.mapNotNull {
                    it.lifeEvent
                })
                onClickCluster.postValue(true)
            }

        }else{
            if(onClickCluster.value == true){
                onClickCluster.postValue(false)
            }
            return true
        }
        // Runs right after the coroutine is launched, not after it finishes.
        detailPersonCardViewListener?.hide(null)
        return true
    }
}
