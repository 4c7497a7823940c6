/*
 * Turns stored notifications into display pieces for a notification list: an icon drawable, a
 * title, a subtitle, a distance line and a LifeEventWrapper. Each builder reads the id of the
 * first entry in NotificationJoin.notificationType and compares it with the Int type codes in the
 * companion object. The suspend builders first load the linked row through FNDatabaseManager and
 * wait for that lookup to finish. That row is a historical site for HISTORICAL_SITE notifications
 * and a life event join for every other type. They then pass the row to a private formatter that
 * fills a string resource. A missing row, id or type usually yields an empty SpannableString, not
 * null.
 */
package com.galmeno.thefamilynexus.utilities

import android.content.Context
import android.location.Location
import android.text.SpannableString
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.data.LifeEventJoin
import com.galmeno.thefamilynexus.data.NotificationJoin
import com.galmeno.thefamilynexus.database.data.tables.HistoricalSite
import com.galmeno.thefamilynexus.database.data.tables.Notification
import com.galmeno.thefamilynexus.database.data.tables.NotificationType
import com.galmeno.thefamilynexus.database.wrappers.LifeEventWrapper
import com.galmeno.thefamilynexus.managers.FNDatabaseManager
import java.text.DecimalFormat
import kotlinx.coroutines.experimental.DefaultDispatcher
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.withContext

class NotificationUtilities {

    companion object Notifications {

        /**
         * Int type ids compared with NotificationType.notificationTypeId. PAYMENT has no icon,
         * title or subtitle branch of its own, so it always reaches the else branch of each when
         * below.
         */
        const val DATE = 1
        const val DATE_MULTIPLE = 2
        const val PAYMENT = 3
        const val CHECKIN = 4
        const val SHARE = 5
        const val EDITLOCATION = 6
        const val LOCATION = 7
        const val CLUSTER = 8
        const val HISTORICAL_SITE = 9

        const val DATE_NAME = "Date"
        const val CHECKIN_NAME = "Checkin"
        const val SHARE_NAME = "Share"
        const val EDITLOCATION_NAME = "EditLocation"
        const val LOCATION_NAME = "Location"
        const val CLUSTER_NAME = "Cluster"
        const val HISTORICAL_SITE_NAME = "HistoricalSite"

        const val HOME_ZONE_NAME = "HomeZone"
        const val RELOAD_ZONE_NAME = "ReloadZone"

        const val EVENT_DATE_SEPARATOR = "-"

        /**
         * Life event type codes are Strings, unlike the Int notification ids above, so they cannot
         * match the Int when-branches in this class.
         */
        const val BIRTH = "1"
        const val MARRIAGE = "2"
        const val RESIDENCE = "3"
        const val OTHER = "4"
        const val DEATH = "5"
        const val BURIAL = "6"
        const val MILITARY_SERVICE = "7"
        const val OCCUPATION = "8"
        const val NATURALIZATION = "9"

        /**
         * Picks the list icon from the type id. PAYMENT, LOCATION and any unknown id all fall
         * through to the generic location icon.
         */
        fun imageResourceForNotificationType(notificationType: NotificationType): Int =
                when (notificationType.notificationTypeId) {
                    DATE -> R.drawable.ic_date
                    CHECKIN -> R.drawable.ic_notification_checkin
                    SHARE -> R.drawable.ic_notification_share
                    EDITLOCATION -> R.drawable.ic_notification_edit_location
                    CLUSTER -> R.drawable.ic_cluster
                    HISTORICAL_SITE -> R.drawable.ic_historical_site_icon
                    DATE_MULTIPLE -> R.drawable.ic_multiple_date
                    else -> R.drawable.ic_notification_location
                }

        /**
         * Only SHARE, CHECKIN, HISTORICAL_SITE, CLUSTER and EDITLOCATION get a title. DATE,
         * DATE_MULTIPLE, LOCATION, PAYMENT, a null type list and an empty type list give an empty
         * string. Only the CLUSTER branch touches the database, which is why this function
         * suspends.
         */
        suspend fun styleTitleTextBasedOnNotificationType(item: NotificationJoin, context: Context): SpannableString =
                when (item.notificationType?.firstOrNull()?.notificationTypeId) {
                    SHARE -> SpannableString(context.getString(R.string.notifications_title_share))
                    CHECKIN -> SpannableString(context.getString(R.string.notifications_title_checkin))
                    HISTORICAL_SITE -> SpannableString(context.getString(R.string.notifications_title_historical_site))
                    CLUSTER -> generateTitleClusterType(item.notification, context)
                    EDITLOCATION -> SpannableString(context.getString(R.string.edit_location_title_adopt_location))
                    else -> SpannableString("")
                }

        /**
         * Loads the row the subtitle needs and then dispatches on the type id. Exactly one of the
         * two locals is filled. For HISTORICAL_SITE only historicalSite is loaded, and for every
         * other type only lifeEventJoin is loaded. The formatters therefore receive null for
         * whichever row was not loaded.
         */
        suspend fun styleTextSubTitleBasedOnNotificationType(item: NotificationJoin, context: Context): SpannableString {
            var lifeEventJoin: LifeEventJoin? = null
            var historicalSite: HistoricalSite? = null

            // Types with no subtitle branch, such as DATE_MULTIPLE or PAYMENT, still take the else
            // path and query the life event before ending as an empty string.
            if (item.notificationType?.firstOrNull()?.notificationTypeId == HISTORICAL_SITE) {
                item.notification?.historicalSiteId?.let {id ->
                    val event = launch {
                        FNDatabaseManager.getHistoricSiteById(id).await()?.let {
                            historicalSite = it
                        }
                    }
                    // join suspends until the launched lookup has assigned historicalSite. Without
                    // it, the when below could read the local before the coroutine writes it.
                    event.join()
                }
            }else{
                item.notification?.lifeEventId?.let { id ->
                    val event = launch {
                        FNDatabaseManager.getLifeEventJoinsById(id)?.let {
                            lifeEventJoin = it
                        }
                    }
                    // Same wait as above, so lifeEventJoin is set before the dispatch reads it.
                    event.join()
                }
            }

            return when (item.notificationType?.firstOrNull()?.notificationTypeId) {
                SHARE -> generateSubTitleShareType(item.notification, lifeEventJoin, context)
                CHECKIN -> generateSubTitleCheckInType(item.notification, lifeEventJoin, context)
                HISTORICAL_SITE -> generateSubTitleHistoricalSiteType(historicalSite, context)
                CLUSTER -> generateSubTitleClusterType(lifeEventJoin, context)
                EDITLOCATION -> generateSubTitleEditLocationType(item.notification, lifeEventJoin, context)
                DATE -> generateSubTitleDateType(lifeEventJoin, context)
                LOCATION -> generateSubTitleLocationType(lifeEventJoin, context)
                else -> SpannableString("")
            }
        }

        /**
         * Returns the straight-line distance between two points as a miles string. If anything
         * throws, the initial single-space string is returned instead.
         */
        fun getDistance(origin: LatLng, destiny: LatLng): String{
            var distance = " "
            try {
                val distances = FloatArray(1)

                Location.distanceBetween(origin.latitude, origin.longitude,destiny.latitude, destiny.longitude, distances)

                // convert from meters to miles
                distances.firstOrNull()?.let {
                    // 0.00062137 converts metres to miles, and the result is formatted with at
                    // most one fraction digit in the default locale. For example, 2500 m gives
                    // 1.553 mi, shown as 1.6, and 1609.34 m gives 1.0 mi, shown as 1 because
                    // trailing zeros are dropped.
                    distance = (0.00062137 * it).let { miles ->
                        DecimalFormat.getInstance().apply {
                            maximumFractionDigits = 1
                        }.format(miles)
                    }
                }
            } catch (e: Exception){
                e.printStackTrace()
            }
            return distance
        }

        /**
         * Reads the suggested coordinates out of a notification's JSON payload. The payload must
         * be an object whose entry under the push_key_suggest_place string holds latitude and
         * longitude under the endpoint parameter keys. A null notification, null payload, missing
         * entry or missing key gives null.
         */
        fun getSuggestedPlace(context: Context ,notification: com.galmeno.thefamilynexus.database.data.tables.Notification?):LatLng?{
            notification?.payload?.let {
                // Gson parses into plain maps. The unchecked cast assumes every top-level value is
                // itself a map of strings.
                val payload: Map<String, Map<String, String>> = Gson().fromJson(it, Map::class.java) as Map<String, Map<String, String>>
                val placeMap: Map<String, String>? = payload[context.getString(R.string.push_key_suggest_place)]

                placeMap?.let {
                    it[context.getString(R.string.endpoint_fnex_param_latitude)]?.let { latitude ->
                        it[context.getString(R.string.endpoint_fnex_param_longitude)]?.let { longitude ->
                            return try{
                                LatLng(latitude.toDouble(), longitude.toDouble())
                            }catch (e: Exception){
                                null
                            }
                        }
                    }
                }
            }
            return null
        }

        /**
         * Builds the "miles away" line from the device position to the notification's historical
         * site, or to the first place of its life event. A null position, missing id or missing
         * row leaves the text empty.
         */
        suspend fun styleTextDistance(context: Context , item: NotificationJoin, position: Location?): SpannableString{
            var textString: SpannableString = SpannableString("")

            if(position != null) {
                if (item.notificationType?.firstOrNull()?.notificationTypeId == HISTORICAL_SITE) {
                    item.notification?.historicalSiteId?.let {
                        // withContext runs the lookup and the arithmetic on DefaultDispatcher and
                        // suspends the caller until they finish. As a result, textString is
                        // already assigned when this function returns.
                        withContext(DefaultDispatcher) {
                            val historicSite = FNDatabaseManager.getHistoricSiteById(it).await()
                            historicSite?.let {
                                // A site with no latitude or longitude is measured against 0.0, so
                                // the distance is taken to that coordinate rather than being
                                // skipped.
                                val lat = it.latitude ?: 0.0
                                val long = it.longitude ?: 0.0
                                val distance = FloatArray(1)
                                Location.distanceBetween(
                                        position.latitude, position.longitude, lat, long, distance
                                )
                                distance.firstOrNull()?.let {
                                    val distanceInMiles = 0.00062137 * it
                                    val mileString =  DecimalFormat.getInstance().apply {
                                        // Zero fraction digits round to whole miles. For example,
                                        // 2500 m gives 1.553 mi and prints as 2.
                                        maximumFractionDigits = 0
                                    }.format(distanceInMiles)
                                    String.format(context.getString(R.string.notifications_miles_away), mileString).let {
                                        textString = SpannableString(it)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    item.notification?.lifeEventId?.let {
                        withContext(DefaultDispatcher) {
                            // Same conversion and rounding as the historical-site branch, but the
                            // coordinates come from the life event's first place.
                            val lifeEventJoin = FNDatabaseManager.getLifeEventJoinsById(it)
                            lifeEventJoin?.let {
                                // A null or empty places list falls back to 0.0.
                                val lat = it.places?.firstOrNull()?.latitude ?: 0.0
                                val long = it.places?.firstOrNull()?.longitude ?: 0.0
                                FloatArray(1).let { distances ->
                                    Location.distanceBetween(
                                            position.latitude, position.longitude, lat, long, distances)
                                    distances.firstOrNull()?.let {
                                        val distanceInMiles = 0.00062137 * it
                                        val mileString =  DecimalFormat.getInstance().apply {
                                            maximumFractionDigits = 0
                                        }.format(distanceInMiles)
                                        String.format(context.getString(R.string.notifications_miles_away), mileString).let {
                                            textString = SpannableString(it)
                                        }
                                    }

                                }
                            }
                        }

                    }
                }
            }
            return textString
        }

        /**
         * Wraps the notification's life event and its places for callers that work with
         * LifeEventWrapper. It returns null when there is no lifeEventId, no matching join, or a
         * join without a lifeEvent. join makes the lookup finish before the local is returned.
         */
        suspend fun generateLifeEventWrapperBasedOnNotification(item: NotificationJoin): LifeEventWrapper?{
            var lifeEventWrapper: LifeEventWrapper? = null
            item.notification?.lifeEventId?.let {
                val event = launch {
                    FNDatabaseManager.getLifeEventJoinsById(it)?.let { lifeEventJoin ->
                        lifeEventJoin.lifeEvent?.let { lifeEvent ->
                            lifeEventWrapper = LifeEventWrapper(lifeEvent, lifeEventJoin.places)
                        }
                    }
                }
                event.join()
            }
            return lifeEventWrapper
        }

        /**
         * Fills the share template with the sender name and the first person's name. A missing
         * person becomes an empty string, but a null senderName is printed as "null".
         */
        private fun generateSubTitleShareType(notification: Notification?, lifeEventJoin: LifeEventJoin?, context: Context): SpannableString{
            var textString: SpannableString = SpannableString("")

            String.format(context.getString(R.string.notifications_subtitle_share), notification?.senderName, lifeEventJoin?.persons?.firstOrNull()?.name ?: "").let {
                textString = SpannableString(it)
            }

            return textString
        }

        /**
         * The sender name fills the first slot, and a null senderName prints as "null", just as a
         * missing place does.
         */
        private fun generateSubTitleCheckInType(notification: Notification?, lifeEventJoin: LifeEventJoin?, context: Context): SpannableString{
            var textString: SpannableString = SpannableString("")

            // A null or empty places list, or a null placeName, is printed as "null".
            String.format(context.getString(R.string.notifications_subtitle_checkin), notification?.senderName, lifeEventJoin?.places?.firstOrNull()?.placeName).let {
                textString = SpannableString(it)
            }

            return textString
        }

        /**
         * The site name and address fill the template and fall back to empty strings. When the
         * lookup found no site, both slots are empty.
         */
        private fun generateSubTitleHistoricalSiteType(historicalSite: HistoricalSite?, context: Context): SpannableString {
            var textString: SpannableString = SpannableString("")

            String.format(context.getString(R.string.notifications_subtitle_historical_site), historicalSite?.name?: "", historicalSite?.address ?: "").let {
                textString = SpannableString(it)
            }

            return textString
        }

        /**
         * The cluster subtitle names only the first place of the life event, or an empty string
         * when the event or its places are missing.
         */
        private fun generateSubTitleClusterType(lifeEventJoin: LifeEventJoin?, context: Context): SpannableString {
            var textString: SpannableString = SpannableString("")

            String.format(context.getString(R.string.notifications_subtitle_cluster), lifeEventJoin?.places?.firstOrNull()?.placeName ?: "").let {
                textString = SpannableString(it)
            }

            return textString
        }

        /**
         * Slots, in order, are sender, life event type name and first person. A null lifeEventType
         * list prints "null", while an empty one makes first() throw NoSuchElementException,
         * unlike the firstOrNull calls beside it.
         */
        private fun generateSubTitleEditLocationType(notification: Notification?, lifeEventJoin: LifeEventJoin?, context: Context): SpannableString{
            var textString: SpannableString = SpannableString("")

            String.format(context.getString(R.string.notifications_subtitle_edit_location), notification?.senderName, lifeEventJoin?.lifeEventType?.first()?.lifeEventTypeName, lifeEventJoin?.persons?.firstOrNull()?.name ?: "").let {
                textString = SpannableString(it)
            }

            return textString
        }

        /**
         * Slots, in order, are first person, the wrapper's date passed through
         * notification_date_format, and first place name. A missing person or place prints "null".
         * A join without a lifeEvent leaves the text empty.
         */
        private fun generateSubTitleDateType(lifeEventJoin: LifeEventJoin?, context: Context): SpannableString{
            var textString: SpannableString = SpannableString("")

            lifeEventJoin?.lifeEvent?.let { lifeEvent ->
                val lifeEventWrapper = LifeEventWrapper(lifeEvent, lifeEventJoin.places)
                val dateFormat = context.getString(R.string.notification_date_format)
                String.format(
                                context.getString(R.string.notifications_subtitle_date),
                                lifeEventJoin.persons?.firstOrNull()?.name,
                                String.format(dateFormat, lifeEventWrapper.date),
                                lifeEventWrapper.places?.firstOrNull()?.placeName
                ).let {
                    textString = SpannableString(it)
                }
            }

            return textString
        }

        /**
         * Builds the same person/date/place sentence as the date subtitle, except that a missing
         * place becomes an empty string.
         */
        private fun generateSubTitleLocationType(lifeEventJoin: LifeEventJoin?, context: Context): SpannableString{
            var textString: SpannableString = SpannableString("")

            lifeEventJoin?.lifeEvent?.let { lifeEvent ->
                val lifeEventWrapper = LifeEventWrapper(lifeEvent, lifeEventJoin.places)
                val dateFormat = context.getString(R.string.notification_date_format)
                String.format(
                                context.getString(R.string.notifications_subtitle_date),
                                lifeEventJoin.persons?.firstOrNull()?.name,
                                String.format(dateFormat, lifeEventWrapper.date),
                                lifeEventWrapper.places?.firstOrNull()?.let {
                                    it.placeName
                                } ?: ""
                ).let {
                    // The whole date sentence becomes the single argument of the location
                    // template, so the location subtitle wraps the date subtitle text.
                    String.format(context.getString(R.string.notifications_subtitle_location), it).let {
                        textString = SpannableString(it)
                    }
                }
            }

            return textString
        }

        /**
         * Counts life events at the notification's first place whose types are in the
         * geotification type list, then puts that count into the cluster title.
         */
        private suspend fun generateTitleClusterType(notification: Notification?, context: Context): SpannableString {
            var textString: SpannableString = SpannableString("")
            notification?.lifeEventId?.let {
                val event = launch {
                    // A join with no places passes an empty placeId to the count query.
                    val eventJoin = FNDatabaseManager.getLifeEventJoinsById(it)
                    eventJoin?.let {
                        eventJoin ->
                        val count = FNDatabaseManager.getLifeEventsCountByPlaceIdAndType(
                                eventJoin.places?.firstOrNull()?.placeId ?: "",
                                SubscriptionUtils.getGeotificationsEventTypes().toTypedArray()
                        )
                        // A null count is shown as 0. join below makes textString hold this result
                        // before it is returned.
                        String.format(context.getString(R.string.notifications_title_cluster), count ?: 0).let {
                            textString = SpannableString(it)
                        }
                    }
                }
                event.join()
            }
            return textString
        }
    }
}
