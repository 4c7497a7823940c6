/*
 * Routes every read and write of the app's local database through the DAOs of one shared handle,
 * mDb. Writes and many reads are launched with async and return a Deferred for callers to await.
 * The plain functions and the user property run their DAO call on whatever thread calls them. The
 * public async wrappers return LiveData or entities by delegating to the Intern suspend functions.
 * Name search and the two nearest-location queries build raw SQL text in createCustomQueryLike and
 * createCustomQueryDistance. That text is wrapped in an argument-free SupportSQLiteQuery before it
 * reaches a DAO.
 */
package com.galmeno.thefamilynexus.managers

import android.arch.lifecycle.LiveData
import android.arch.persistence.db.SupportSQLiteProgram
import android.arch.persistence.db.SupportSQLiteQuery

import com.galmeno.thefamilynexus.data.LifeEventJoin
import com.galmeno.thefamilynexus.data.NotificationJoin
import com.galmeno.thefamilynexus.data.PeopleResponse
import com.galmeno.thefamilynexus.data.PlaceLifeEventJoin
import com.galmeno.thefamilynexus.database.DataBaseFNEX
import com.galmeno.thefamilynexus.database.data.tables.HistoricalSite
import com.galmeno.thefamilynexus.database.data.tables.HistoricalSiteImages
import com.galmeno.thefamilynexus.database.data.tables.LifeEvent
import com.galmeno.thefamilynexus.database.data.tables.LifeEventType
import com.galmeno.thefamilynexus.database.data.tables.Notification
import com.galmeno.thefamilynexus.database.data.tables.NotificationType
import com.galmeno.thefamilynexus.database.data.tables.Person
import com.galmeno.thefamilynexus.database.data.tables.Place
import com.galmeno.thefamilynexus.database.data.tables.Relationship
import com.galmeno.thefamilynexus.database.data.tables.User
import com.galmeno.thefamilynexus.utilities.MainApplication
import com.galmeno.thefamilynexus.utilities.SubscriptionUtils

import java.util.Locale

import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.suspendCancellableCoroutine

object FNDatabaseManager {

    /**
     * Obtained from the application context when the object is first touched. Every member reaches
     * the DAOs through safe calls, so while this is null, reads give null, writes do nothing, and
     * getUnreadNotificationsCount gives 0.
     */
    internal var mDb: DataBaseFNEX? = DataBaseFNEX.getInstance(MainApplication.applicationContext())

    /**
     * Each insert wrapper starts a coroutine with async's default context and returns its
     * Deferred. The Deferred's value is the DAO result, or null when mDb is null.
     */
    fun insertHistoricSitesImages(historicSites: HistoricalSiteImages) = async {
        mDb?.historicSitesImagesDao()?.insert(historicSites)
    }

    fun insertHistoricSites(historicSites: Array<HistoricalSite>) = async {
        mDb?.historicSitesDao()?.insert(historicSites)
    }

    fun insertNotificationsInDb(notification: Notification) = async {
        mDb?.notificationDao()?.insert(notification)
    }

    fun insertNotificationsTypeInDb(notificationType: NotificationType) = async {
        mDb?.notificationTypeDao()?.insert(notificationType)
    }

    /**
     * Batch overload taking a List, alongside the single-item form above.
     */
    fun insertNotificationsTypeInDb(notificationType: List<NotificationType>) = async {
        mDb?.notificationTypeDao()?.insert(notificationType)
    }

    fun insertPlacesInDb(places: Array<Place>) = async {
        mDb?.placeDataDao()?.insert(places)
    }

    fun insertLifeEventTypeInDb(lifeEventTypes: Array<LifeEventType>) = async {
        mDb?.lifeEventTypeDataDao()?.insert(lifeEventTypes)
    }

    fun insertLifeEventsInDb(lifeEvents: Array<LifeEvent>) = async {
        mDb?.lifeEventsDao()?.insert(lifeEvents)
    }

    internal fun insertRelationshipsInDb(relationships: Array<Relationship>) = async {
        mDb?.relationShipDao()?.insert(relationships)
    }

    internal fun insertPeopleInDb(persons: Array<Person>) = async {
        mDb?.personDataDao()?.insert(persons)
    }

    /**
     * Blocking read on the caller's thread. It loads every stored user and keeps the first,
     * returning null when the table is empty or mDb is null.
     */
    val user: User? get() {
        val user = mDb?.userDataDao()?.getAll()

        if (user != null && !user.isEmpty()) {
            return user[0]
        }

        return null
    }

    fun getAllHistoricSites() = async {
        mDb?.historicSitesDao()?.getAll()
    }

    fun getHistoricSiteById(id: String) = async {
        mDb?.historicSitesDao()?.selectById(id)
    }

    fun countImagesHistoricSiteById(id: String) = async {
        mDb?.historicSitesImagesDao()?.countByHistoricSideId(id)
    }

    fun getImageHistoricSitesById(historicSiteId: String) = async {
        mDb?.historicSitesImagesDao()?.selectByHistoricSideId(historicSiteId)
    }

    fun getImageHistoricSitesById(photoId: String, historicSiteId: String) = async {
        mDb?.historicSitesImagesDao()?.selectByPhotoId(photoId, historicSiteId)
    }

    /**
     * Unlike the async wrappers, this runs the DAO lookup directly on the calling thread.
     */
    fun getNotificationType(name: String): NotificationType? {
        return mDb?.notificationTypeDao()?.getNotificationType(name)
    }

    /**
     * Forwards the counts to peopleInsertion in the order previous, total, actual, which differs
     * from this function's parameter order.
     */
    fun insertPeopleInDb(arrayResponse: PeopleResponse, actualCount: Int, previousCount: Int, total: Int) = async {
        peopleInsertion(arrayResponse, previousCount, total, actualCount)
    }

    /**
     * The allowed life event types are read from SubscriptionUtils when the coroutine runs, then
     * passed as the filter of the joined query.
     */
    fun getLifeEvents() = async(CommonPool) {
        getLifeEventIntern(SubscriptionUtils.getEventTypesOnMap())
    }

    fun getNotifications() = async(CommonPool) {
        getNotificationsIntern()
    }

    /**
     * Because this is a property getter, each read launches a new coroutine and returns a fresh
     * Deferred.
     */
    val notificationsSorted get() = async(CommonPool) {
        getNotificationsSortedIntern()
    }

    fun deleteNotification(notification: Notification) = async {
        mDb?.notificationDao()?.delete(notification)
    }

    fun updateNotification(notification: Notification) = async {
        mDb?.notificationDao()?.update(notification)
    }

    /**
     * Runs synchronously, whereas markAsReadNotifications below is launched with async.
     */
    fun markAsRead(notificationId: String) {
        mDb?.notificationDao()?.markAsRead(notificationId)
    }

    fun markAsReadNotifications() = async {
        mDb?.notificationDao()?.markAllAsRead()
    }

    fun getCountPeople() = async(CommonPool) {
        getCountPeopleIntern()
    }

    fun getUserByUsername(username: String) = async(CommonPool) {
        getUserByUsernameIntern(username)
    }

    fun getNotification(id: String): Notification? {
        return mDb?.notificationDao()?.getNotification(id)
    }

    /**
     * Returns 0 when there is no database. When there is one, the DAO is asserted non-null with
     * !!, so a null DAO throws.
     */
    fun getUnreadNotificationsCount(): Int {
        val db = mDb ?: return 0
        return db.notificationDao()!!.getUnreadNotificationsCount()
    }

    /**
     * Each Intern function resumes its continuation inside the block itself. The DAO call
     * therefore runs on the calling coroutine's thread, which is CommonPool for the public
     * wrappers.
     */
    internal suspend fun getCountPeopleIntern(): LiveData<Int>? = suspendCancellableCoroutine { continuation ->
        continuation.resume(mDb?.personDataDao()?.count())
    }

    internal suspend fun getLifeEventIntern(filters: ArrayList<Int>): LiveData<List<LifeEventJoin>>? = suspendCancellableCoroutine { continuation ->
        continuation.resume(mDb?.lifeEventsDao()?.getAllWithJoinTables(filters.toTypedArray()))
    }

    internal suspend fun getNotificationsIntern(): LiveData<List<NotificationJoin>>? = suspendCancellableCoroutine { continuation ->
        continuation.resume(mDb?.notificationDao()?.getAllWithJoinTables())
    }

    internal suspend fun getNotificationsSortedIntern(): LiveData<List<NotificationJoin>>? = suspendCancellableCoroutine { continuation ->
        continuation.resume(mDb?.notificationDao()?.getAllWithJoinTablesSorted())
    }

    internal suspend fun getUserByUsernameIntern(username: String): User? = suspendCancellableCoroutine { continuation ->
        continuation.resume(mDb?.userDataDao()?.selectByUserName(username))
    }

    fun getPerson(personId: String): List<Person>? {
        return mDb?.personDataDao()?.getPerson(personId)
    }

    fun getPersonByName(personName: String, take: Int, offset: Int) = async(CommonPool) {
        getPersonByNameIntern(personName, take, offset)
    }

    /**
     * Splits the search text on each single whitespace character. With two spaces, "Ann  Lee"
     * yields "Ann", "" and "Lee", and the empty word becomes LIKE '%%', which matches any non-null
     * name.
     */
    internal suspend fun getPersonByNameIntern(personName: String, take: Int, offset: Int): List<Person>? = suspendCancellableCoroutine { continuation ->
        val listArgs = personName.split("\\s".toRegex())
        val result = createCustomQueryLike(TABLES.PERSONS_TABLE_NAME, "name", listArgs, take, offset)
        // Raw query built from the text above, no bound arguments
        val query = object : SupportSQLiteQuery {
            override fun getSql(): String = result
            override fun bindTo(statement: SupportSQLiteProgram?) {}
            override fun getArgCount(): Int = 0
        }
        // The DAO returns one page of persons whose name contains every word.
        continuation.resume(mDb?.personDataDao()?.getPersonByNameRaw(query))
    }

    /**
     * Builds one LIKE condition per word, joined with AND, then adds a LIMIT/OFFSET page. For
     * example, table person, field name, words John and Smith, take 20 and offset 40 give SELECT *
     * FROM person WHERE name LIKE '%John%' AND name LIKE '%Smith%' LIMIT 20 OFFSET 40.
     */
    private fun createCustomQueryLike(table: String, field: String, argumentsLike: List<String>, take: Int, offset: Int): String {
        val sbQuery = StringBuilder()
        val sb = StringBuilder()
        val sbTake = StringBuilder()

        sbTake.append("LIMIT ")
        sbTake.append(take)
        sbTake.append(" OFFSET ")
        sbTake.append(offset)

        if (!argumentsLike.isEmpty()) {
            // In the format string %% emits a literal percent sign, and with quotes doubled O'Neil
            // is written as name LIKE '%O''Neil%'.
            for (argument in argumentsLike) {
                if (sbQuery.isNotEmpty()) {
                    sbQuery.append(" AND ")
                }

                // Quotes are doubled to keep the argument inside the SQL string literal
                sbQuery.append(String.format("%s LIKE '%%%s%%'", field, argument.replace("'", "''")))
            }
        }

        // Pieces are filled in a fixed order: table, the joined conditions, then the paging
        // clause.
        sb.append(String.format("SELECT * FROM %s WHERE %s %s", table, sbQuery.toString(), sbTake.toString()))

        return sb.toString()
    }

    /**
     * Returns a life event id and the coordinates of the nearest places holding events of the
     * given types, at most limitPlaces rows. Distance is in squared degrees with no square root:
     * from (10, 20), a place at (13, 24) scores 9 + 16 = 25, and the ordering stays the same.
     * GROUP BY on the coordinates leaves one row per location even when several events share it.
     */
    private fun createCustomQueryDistance(latitude: Double, longitude: Double, argumentsTypeOfLifeEvents: ArrayList<Int>, limitPlaces: Int): String {

        // Coordinates are printed with %g, which in Java keeps six significant digits, so
        // 51.507351 enters the SQL as 51.5074. Locale.US keeps the decimal point a dot whatever
        // the device locale.
        val sbWhere = StringBuilder()
        val sb = StringBuilder()
        val sbLimit = StringBuilder()

        sbLimit.append("LIMIT ")
        sbLimit.append(limitPlaces)

        // With no types, the WHERE clause becomes the literal 0, which SQLite treats as false, so
        // no rows come back.
        if (!argumentsTypeOfLifeEvents.isEmpty()) {
            for (argument in argumentsTypeOfLifeEvents) {
                if (sbWhere.isNotEmpty()) {
                    sbWhere.append(" OR ")
                }

                // Type ids are joined with OR; ids 3 and 7 give lifeEventTypeId = 3 OR
                // lifeEventTypeId = 7.
                sbWhere.append(String.format(Locale.US, "lifeEventTypeId = %d", argument))
            }
        }

        // Places ordered by squared distance to the given coordinates
        sb.append(String.format(Locale.US, "SELECT distinct lifeEvent.lifeEventId, place.latitude, place.longitude, ((place.latitude - %g) * (place.latitude - %g)) + (place.longitude - %g) * (place.longitude - %g) AS distance from lifeEvent inner join place on lifeEvent.placeId = place.placeId where %s GROUP BY place.latitude,place.longitude order by distance asc %s",
                latitude, latitude, longitude, longitude, if (sbWhere.isEmpty()) "0" else sbWhere.toString(), sbLimit.toString()))

        return sb.toString()
    }

    /**
     * Applies the same nearest-first ordering to historicalSite alone, with no type filter,
     * returning id and coordinates.
     */
    private fun createCustomQueryDistance(latitude: Double, longitude: Double, limitPlaces: Int): String {

        val sbLimit = StringBuilder()
        val sb = StringBuilder()

        sbLimit.append("LIMIT ")
        sbLimit.append(limitPlaces)

        // Historic sites ordered by squared distance to the given coordinates
        sb.append(String.format(Locale.US, "SELECT distinct historicalSite.id, historicalSite.latitude, historicalSite.longitude, ((historicalSite.latitude - %g) * (historicalSite.latitude - %g)) + (historicalSite.longitude - %g) * (historicalSite.longitude - %g) AS distance from historicalSite GROUP BY historicalSite.latitude,historicalSite.longitude order by distance asc %s",
                latitude, latitude, longitude, longitude, sbLimit.toString()))

        return sb.toString()
    }

    /**
     * Like the other plain getters below, this runs the DAO call on the calling thread.
     */
    fun getPeople(): List<Person>? {
        return mDb?.personDataDao()?.getAll()
    }

    /**
     * Suspending only by signature: it reads the allowed map types and queries directly, with no
     * dispatcher switch.
     */
    suspend fun getLifeEventJoinsFor(personId: String): List<LifeEventJoin>? {
        val allowedTypes = SubscriptionUtils.getEventTypesOnMap()
        return mDb?.lifeEventsDao()?.getLifeEventJoinsFor(personId, allowedTypes.toTypedArray())
    }

    fun getLifeEventCount(): Int? {
        return mDb?.lifeEventsDao()?.getCount()
    }

    fun getPeopleCount(): Int? {
        return mDb?.personDataDao()?.getCount()
    }

    /**
     * Overload that filters by a single type string instead of the subscription's type list.
     */
    fun getLifeEventJoinsFor(personId: String, type: String): List<LifeEventJoin>? {
        return mDb?.lifeEventsDao()?.getLifeEventJoinsFor(personId, type)
    }

    fun getLifeEventById(lifeEventId: String) : LifeEvent? {
        return mDb?.lifeEventsDao()?.getLifeEventById(lifeEventId)
    }

    fun getLifeEventJoinsById(lifeEventId: String) : LifeEventJoin? {
        return mDb?.lifeEventsDao()?.getLifeEventJoinsById(lifeEventId)
    }

    fun getRelationshipsFor(personId: String): List<Relationship>? {
        return mDb?.relationShipDao()?.getRelationshipsFor(personId)
    }

    fun getSpouseRelationshipsFor(personId: String): List<Relationship>? {
        return mDb?.relationShipDao()?.getSpouseRelationshipsFor(personId)
    }

    fun getPreferredSpouseRelationshipsFor(personId: String): List<Relationship>? {
        return mDb?.relationShipDao()?.getPreferredSpouseRelationshipsFor(personId)
    }

    fun getPlaceCount(): Int? {
        return mDb?.placeDataDao()?.getCount()
    }

    fun getPlaces(): List<Place>? {
        return mDb?.placeDataDao()?.getAll()
    }

    fun getPlacesById(placeId: String): Place? {
        return mDb?.placeDataDao()?.selectById(placeId)
    }

    fun getLifeEventsCountByPlaceId(placeId: String) : Int? {
        return mDb?.lifeEventsDao()?.getLifeEventsCountByPlaceId(placeId)
    }

    fun getLifeEventsCountByPlaceIdAndType(placeId: String, types: Array<Int>) : Int? {
        return mDb?.lifeEventsDao()?.getLifeEventsCountByPlaceIdAndType(placeId, types)
    }

    /**
     * Builds the historic-site distance SQL and hands it to the DAO as a query with zero bound
     * arguments. Returns null without a database.
     */
    fun getDistance(latitude: Double, longitude: Double, limitPlaces: Int): List<HistoricalSite>? {
        val sql = createCustomQueryDistance(latitude, longitude, limitPlaces)
        val query = object : SupportSQLiteQuery {
            override fun getSql(): String = sql
            override fun bindTo(statement: SupportSQLiteProgram?) {}
            override fun getArgCount(): Int = 0
        }

        return mDb?.historicSitesDao()?.getDistance(query)
    }

    /**
     * Wraps the place query the same way. filterLifeEventType selects which event types count, and
     * an empty list yields no rows.
     */
    fun getDistance(latitude: Double, longitude: Double, filterLifeEventType: ArrayList<Int>, limitPlaces: Int): List<PlaceLifeEventJoin>? {
        val sql = createCustomQueryDistance(latitude, longitude, filterLifeEventType, limitPlaces)
        val query = object : SupportSQLiteQuery {
            override fun getSql(): String = sql
            override fun bindTo(statement: SupportSQLiteProgram?) {}
            override fun getArgCount(): Int = 0
        }

        return mDb?.placeDataDao()?.getDistance(query)
    }

    /**
     * Table names used when building raw SQL; PERSONS_TABLE_NAME is the table searched by
     * getPersonByNameIntern.
     */
    object TABLES {
        const val PERSONS_TABLE_NAME = "person"
    }

}
