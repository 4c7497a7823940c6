/*
 * Defines the app's Room database of eleven entity tables, exposes a DAO accessor for each table,
 * and hands out one shared instance. getInstance builds the database lazily from the application
 * context under a class lock. It registers MIGRATION_1_2 so that a version 1 file is upgraded in
 * place rather than rejected. Schedule lists in entity fields are stored as JSON text through
 * ScheduleConverter. destroyInstance only clears the cached reference, so the next getInstance
 * call builds a new database object.
 */
package com.galmeno.thefamilynexus.database

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.Database
import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.arch.persistence.room.TypeConverters
import android.arch.persistence.room.migration.Migration
import android.content.Context
import android.support.annotation.VisibleForTesting

import com.galmeno.thefamilynexus.database.dao.dao.HistoricSiteImageDAO
import com.galmeno.thefamilynexus.database.dao.dao.HistoricSitesDAO
import com.galmeno.thefamilynexus.database.dao.dao.LifeEventDAO
import com.galmeno.thefamilynexus.database.dao.dao.LifeEventTypeDAO
import com.galmeno.thefamilynexus.database.dao.dao.NotificationDAO
import com.galmeno.thefamilynexus.database.dao.dao.NotificationTypeDAO
import com.galmeno.thefamilynexus.database.dao.dao.PersonDAO
import com.galmeno.thefamilynexus.database.dao.dao.PlaceDAO
import com.galmeno.thefamilynexus.database.dao.dao.RelationshipDAO
import com.galmeno.thefamilynexus.database.dao.dao.SubscriptionDAO
import com.galmeno.thefamilynexus.database.dao.dao.UserDAO
import com.galmeno.thefamilynexus.database.data.tables.HistoricalSite
import com.galmeno.thefamilynexus.database.data.tables.HistoricalSiteImages
import com.galmeno.thefamilynexus.database.data.tables.LifeEvent
import com.galmeno.thefamilynexus.database.data.tables.LifeEventType
import com.galmeno.thefamilynexus.database.data.tables.Notification
import com.galmeno.thefamilynexus.database.data.tables.NotificationType
import com.galmeno.thefamilynexus.database.data.tables.Person
import com.galmeno.thefamilynexus.database.data.tables.Place
import com.galmeno.thefamilynexus.database.data.tables.Relationship
import com.galmeno.thefamilynexus.database.data.tables.Subscription
import com.galmeno.thefamilynexus.database.data.tables.User

/**
 * Version 2 must match the migration's end version; raising it needs another Migration added to
 * the builder, or Room fails to open older files.
 */
@Database(
    entities = [
        User::class,
        Subscription::class,
        Person::class,
        Place::class,
        LifeEventType::class,
        LifeEvent::class,
        Relationship::class,
        Notification::class,
        NotificationType::class,
        HistoricalSite::class,
        HistoricalSiteImages::class
    ],
    version = 2)
/**
 * Registers ScheduleConverter so entity fields of type ArrayList<Schedules> are read and written
 * as JSON strings.
 */
@TypeConverters(ScheduleConverter::class)
abstract class DataBaseFNEX : RoomDatabase() {
    abstract fun userDataDao(): UserDAO
    abstract fun subcriptionDataDao(): SubscriptionDAO
    abstract fun personDataDao(): PersonDAO
    abstract fun placeDataDao(): PlaceDAO
    abstract fun lifeEventTypeDataDao(): LifeEventTypeDAO
    abstract fun lifeEventsDao():LifeEventDAO
    abstract fun relationShipDao():RelationshipDAO
    abstract fun notificationDao(): NotificationDAO
    abstract fun notificationTypeDao(): NotificationTypeDAO
    abstract fun historicSitesDao(): HistoricSitesDAO
    abstract fun historicSitesImagesDao(): HistoricSiteImageDAO

    companion object {
        /**
         * Volatile makes a write by the building thread visible to threads doing the unlocked null
         * check in getInstance.
         */
        @Volatile
        private var INSTANCE: DataBaseFNEX? = null
        @VisibleForTesting
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE `historicalSite` (`id` TEXT NOT NULL, `category` TEXT, `type` TEXT, `name` TEXT, `description` TEXT, `city` TEXT, `state` TEXT, `country` TEXT, `address` TEXT, `zipCode` TEXT, `latitude` REAL, `longitude` REAL, `phone` TEXT, `url` TEXT, `createdDate` TEXT, `updatedDate` TEXT, `schedules` TEXT, PRIMARY KEY(`id`))")
                database.execSQL("CREATE TABLE `historicalSiteImages` (`photoId` TEXT NOT NULL, `historicPlaceId` TEXT, `isMain` INTEGER, `description` TEXT, `imageByteArray` BLOB, PRIMARY KEY(`photoId`), FOREIGN KEY(`historicPlaceId`) REFERENCES `historicalSite`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                // Existing notification rows get a null historicalSiteId.
                database.execSQL("ALTER TABLE `notification` ADD `historicalSiteId` TEXT")
                // Seeds id 9 so the new notification type exists in upgraded databases; a fresh
                // install never runs this migration.
                database.execSQL("INSERT INTO `notificationType` VALUES(9, 'HistoricalSite')")
            }
        }
        /**
         * Uses applicationContext so the singleton does not hold on to an Activity or other
         * short-lived context.
         */
        fun getInstance(context: Context): DataBaseFNEX? {
            // The unlocked check skips synchronization once the instance exists.
            if (INSTANCE == null) {
                synchronized(DataBaseFNEX::class) {
                    // Another thread may have built the database while this one waited for the lock
                    if (INSTANCE == null) {
                        INSTANCE = Room.databaseBuilder(
                            context.applicationContext,
                            DataBaseFNEX::class.java,
                            "fnexdatabase.db"
                        )
                            .addMigrations(MIGRATION_1_2)
                            .build()
                    }
                }
            }
            return INSTANCE
        }

        fun destroyInstance() {
            INSTANCE = null
        }
    }

}
