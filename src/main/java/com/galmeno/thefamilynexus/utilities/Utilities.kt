/*
 * Holds app-wide constants and one helper: lifecycle state codes that the source-only
 * LifecycleState IntDef annotation limits int parameters to, a date pattern, mile and meter
 * conversion factors, notification type codes, and showStatusMessage, which posts text to
 * PreferencesUtils.downloadProgress from a coroutine on the UI dispatcher.
 */
package com.galmeno.thefamilynexus.utilities

import android.support.annotation.IntDef
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

class Utilities {

    companion object {

        const val ON_CREATE = 1
        const val ON_START = 2
        const val ON_RESUME = 3
        const val ON_PAUSE = 4
        const val ON_STOP = 5
        const val ON_DESTROY = 6
        const val UNDEFINED = 0
        const val DATE_DEFAULT_FORMAT = "yyyy-MM-dd'T'hh:mm:ss"
        /**
         * Multiply meters by this to get miles; for example, 1000 m gives 0.62137 mi, and
         * MILES_TO_METERS reverses it.
         */
        const val METERS_TO_MILES = 0.00062137
        const val MILES_TO_METERS = 1609.34



        fun showStatusMessage(message : String) = launch(UI) {

            PreferencesUtils.downloadProgress.postValue(message)
        }

        object NOTIFICATION_TYPE {

            const val DATE = 1
            const val PAYMENT = 2
            const val CHECKIN = 3
            const val SHARE = 4
            const val EDITLOCATION = 5
            const val CLUSTER = 6

        }

        @kotlin.annotation.Retention(AnnotationRetention.SOURCE)

        @IntDef(flag = true, value = [
            ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, UNDEFINED])

        annotation class LifecycleState

    }
}
