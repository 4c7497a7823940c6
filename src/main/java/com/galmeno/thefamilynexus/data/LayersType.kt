/*
 * Enumerates layer kinds; HISTORICAL_SITES is the only one.
 */
package com.galmeno.thefamilynexus.data

enum class LayersType {
    HISTORICAL_SITES
}
