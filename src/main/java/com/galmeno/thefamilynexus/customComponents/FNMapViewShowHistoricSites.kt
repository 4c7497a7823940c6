/*
 * Fetches every historic site from the database. It then either starts observing them or
 * re-delivers the value that is already held, on the UI thread.
 */
package com.galmeno.thefamilynexus.customComponents

import com.galmeno.thefamilynexus.managers.FNDatabaseManager
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

internal suspend fun FNMapView.showHistoricSites() {
    val historicSites = FNDatabaseManager.getAllHistoricSites().await()
    historicSites?.let {
        @Suppress("RedundantIf")
        if (this@showHistoricSites.historicalSites == null || this@showHistoricSites.historicalSites!!.hasActiveObservers() == false)
            addObserverHistoricSites(historicSites)
        else {
            launch(UI) {
                observerHistoricalSites.onChanged(this@showHistoricSites.historicalSites?.value)
            }
        }
    }
}
