/*
 * Describes one onboarding page by its resource ids and flags, and forwards the start action to
 * its handler.
 */
package com.galmeno.thefamilynexus.models

data class OnboardingModel(
        val title: Int?,
        val header : Int?,
        val imageResources : Array<Int?>?,
        val footer: Int?,
        val showStartAction : Boolean,
        val handler: OnboardingHandler) {

    interface OnboardingHandler {
        fun startExploring()
    }

    fun startExploring() {
        handler.startExploring()
    }
}
