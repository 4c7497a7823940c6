package com.galmeno.thefamilynexus.utilities

import android.app.Application
import android.content.Context

/**
 * The app's Application: keeps itself so that code without a Context of its own
 * (preferences, managers, workers) reaches the application context.
 */
class MainApplication : Application() {

    init {
        instance = this
    }

    companion object {
        private var instance: MainApplication? = null

        fun applicationContext(): Context = instance!!.applicationContext
    }
}
