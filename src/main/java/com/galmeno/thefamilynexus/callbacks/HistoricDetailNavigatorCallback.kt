/*
 * One navigation action, goBack, that a historic detail screen's owner supplies.
 */
package com.galmeno.thefamilynexus.callbacks

interface HistoricDetailNavigatorCallback {
    fun goBack()
}
