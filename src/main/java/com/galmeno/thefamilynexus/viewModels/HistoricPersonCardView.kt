/*
 * Contract for a card that shows a historic site and hides itself.
 */
package com.galmeno.thefamilynexus.viewModels

import android.view.View

import com.galmeno.thefamilynexus.database.data.tables.HistoricalSite

interface HistoricPersonCardView {

    fun show(historicSite: HistoricalSite)

    fun hide(informationImageView: View?)
}
