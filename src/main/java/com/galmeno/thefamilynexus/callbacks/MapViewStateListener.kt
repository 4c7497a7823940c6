/*
 * Receives a map view's state as a plain Int through setState.
 */
package com.galmeno.thefamilynexus.callbacks

interface MapViewStateListener {
    fun setState(state: Int)
}
