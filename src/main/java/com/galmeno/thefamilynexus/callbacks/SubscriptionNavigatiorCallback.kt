/*
 * A single navigation action, goBack, that a subscription screen's owner supplies.
 */
package com.galmeno.thefamilynexus.callbacks

interface SubscriptionNavigatiorCallback {
    fun goBack()
}
