/*
 * Defines a private suspending CoroutineScope extension with an empty body.
 */
package com.galmeno.thefamilynexus.customComponents

import kotlinx.coroutines.experimental.CoroutineScope

@Suppress("ImplicitThis")
private suspend fun CoroutineScope.selectMarker15(): Unit {
}
