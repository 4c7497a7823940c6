/*
 * Suspending FNMapView extension with an empty body, so calling it does nothing.
 */
package com.galmeno.thefamilynexus.customComponents

internal suspend fun FNMapView.selectMarkerHistoricalSite5() {
}
