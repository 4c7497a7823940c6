/*
 * Builds the app's database file with Room at the current schema and fills it with related rows.
 * Through the open helper it then strips what version 2 adds and marks the file as version 1.
 * Opening the file through FNDatabaseManager then has to migrate it to version 2. The test checks
 * that the joined life event, the notification's event link and the new tables and rows all come
 * out as expected.
 */
package com.galmeno.thefamilynexus.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Room;
import android.content.Context;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.data.LifeEventJoin;
import com.galmeno.thefamilynexus.database.data.tables.LifeEvent;
import com.galmeno.thefamilynexus.database.data.tables.LifeEventType;
import com.galmeno.thefamilynexus.database.data.tables.Notification;
import com.galmeno.thefamilynexus.database.data.tables.NotificationType;
import com.galmeno.thefamilynexus.database.data.tables.Person;
import com.galmeno.thefamilynexus.database.data.tables.Place;
import com.galmeno.thefamilynexus.managers.FNDatabaseManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseFNEXTest {

    @Test
    public void aVersion1DatabaseMigratesToVersion2AndKeepsItsRows() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The app's database file at version 1: the version-2 schema without what MIGRATION_1_2 adds,
        // holding a life event (inserted as the download inserts it) and a notification about it.
        DataBaseFNEX old = Room.databaseBuilder(app, DataBaseFNEX.class, "fnexdatabase.db").build();
        AppHost.offMain(() -> {
            Person person = new Person();
            person.setPersonId("P1");
            person.setName("Ana García López");
            old.personDataDao().insert(new Person[] {person});
            old.placeDataDao().insert(new Place[] {new Place("PL1", false, 20.66, -103.35, "Guadalajara", "FS-1")});
            old.lifeEventTypeDataDao().insert(new LifeEventType[] {new LifeEventType("1", "Birth")});
            // The event refers to person P1, place PL1 and type 1, so the join after the migration
            // must return all three.
            old.lifeEventsDao().insert(new LifeEvent[] {new LifeEvent("E1", "1985-04-12T00:00:00", "Birth", false, "PL1", "P1", "1", 0, null)});
            old.notificationTypeDao().insert(new NotificationType(5, "Share"));
            Notification shared = new Notification();
            shared.setNotificationId("N1");
            shared.setNotificationTypeId(5);
            shared.setLifeEventId("E1");
            shared.setPublishDate("2019-01-01T10:00:00");
            old.notificationDao().insert(shared);
            SupportSQLiteDatabase db = old.getOpenHelper().getWritableDatabase();
            // Removes the historic-site tables and the notification's site column, which version 2
            // adds and the migration must recreate.
            db.execSQL("DROP TABLE historicalSiteImages");
            db.execSQL("DROP TABLE historicalSite");
            db.execSQL("ALTER TABLE notification DROP COLUMN historicalSiteId");
            // Writes SQLite's user_version. Room reads it on the next open and chooses the
            // migration from 1.
            db.setVersion(1);
            // Closing makes the manager's access a fresh open, which is when Room migrates and
            // validates the schema.
            old.close();
            return null;
        });

        // The app opens it through FNDatabaseManager: Room runs MIGRATION_1_2 and checks the schema.
        LifeEventJoin birth = AppHost.offMain(() -> FNDatabaseManager.INSTANCE.getLifeEventJoinsById("E1"));

        assertEquals("Ana García López", birth.getPersons().get(0).getName());
        assertEquals("Guadalajara", birth.getPlaces().get(0).getPlaceName());
        assertEquals("Birth", birth.getLifeEventType().get(0).getLifeEventTypeName());
        Notification shared = AppHost.offMain(() -> FNDatabaseManager.INSTANCE.getNotification("N1"));
        assertEquals("E1", shared.getLifeEventId());
        // The migration leaves the added site column null on existing rows.
        assertNull(shared.getHistoricalSiteId());
        // The migration must add a notification type named HistoricalSite with id 9.
        assertEquals(9, (int) AppHost.offMain(() -> FNDatabaseManager.INSTANCE.getNotificationType("HistoricalSite")).getNotificationTypeId());
        DataBaseFNEX migrated = DataBaseFNEX.Companion.getInstance(app);
        assertEquals(2, (int) AppHost.offMain(() -> migrated.getOpenHelper().getReadableDatabase().getVersion()));
        // The recreated site-image table exists and starts empty.
        assertEquals(0, (int) AppHost.offMain(() -> migrated.historicSitesImagesDao().getAll().size()));
    }
}
