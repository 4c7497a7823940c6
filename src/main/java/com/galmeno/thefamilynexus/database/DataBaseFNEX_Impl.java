/*
 * Implements the app's Room database over SQLite. It declares eleven tables with their keys,
 * foreign keys and one unique index, and after a migration it checks the schema on disk against
 * those same definitions. It also hands out eleven data-access objects. Room calls
 * createOpenHelper to get the SQLite helper, whose callback creates the tables on a fresh file,
 * turns on foreign keys at each open and sets up the invalidation tracker. clearAllTables empties
 * every table in one transaction, with foreign-key checks either deferred or switched off. The DAO
 * getters share a lock on this instance, and each one builds its DAO lazily, at most once.
 */
package com.galmeno.thefamilynexus.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;
import android.os.Build;

import com.galmeno.thefamilynexus.database.dao.dao.HistoricSiteImageDAO;
import com.galmeno.thefamilynexus.database.dao.dao.HistoricSiteImageDAO_Impl;
import com.galmeno.thefamilynexus.database.dao.dao.HistoricSitesDAO;
import com.galmeno.thefamilynexus.database.dao.dao.HistoricSitesDAO_Impl;
import com.galmeno.thefamilynexus.database.dao.dao.LifeEventDAO;
import com.galmeno.thefamilynexus.database.dao.dao.LifeEventDAO_Impl;
import com.galmeno.thefamilynexus.database.dao.dao.LifeEventTypeDAO;
import com.galmeno.thefamilynexus.database.dao.dao.LifeEventTypeDAO_Impl;
import com.galmeno.thefamilynexus.database.dao.dao.NotificationDAO;
import com.galmeno.thefamilynexus.database.dao.dao.NotificationDAO_Impl;
import com.galmeno.thefamilynexus.database.dao.dao.NotificationTypeDAO;
import com.galmeno.thefamilynexus.database.dao.dao.NotificationTypeDAO_Impl;
import com.galmeno.thefamilynexus.database.dao.dao.PersonDAO;
import com.galmeno.thefamilynexus.database.dao.dao.PersonDAO_Impl;
import com.galmeno.thefamilynexus.database.dao.dao.PlaceDAO;
import com.galmeno.thefamilynexus.database.dao.dao.PlaceDAO_Impl;
import com.galmeno.thefamilynexus.database.dao.dao.RelationshipDAO;
import com.galmeno.thefamilynexus.database.dao.dao.RelationshipDAO_Impl;
import com.galmeno.thefamilynexus.database.dao.dao.SubscriptionDAO;
import com.galmeno.thefamilynexus.database.dao.dao.SubscriptionDAO_Impl;
import com.galmeno.thefamilynexus.database.dao.dao.UserDAO;
import com.galmeno.thefamilynexus.database.dao.dao.UserDAO_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database for the abstract base. The eleven volatile fields cache DAO instances and stay
 * null until their getter first runs. The open helper, the invalidation tracker and table clearing
 * are supplied here.
 */
public class DataBaseFNEX_Impl extends DataBaseFNEX {
  /**
   * The field is volatile so that a thread reading a non-null value outside the lock in
   * userDataDao sees a fully constructed UserDAO_Impl. Every DAO field below relies on the same
   * guarantee.
   */
  private volatile UserDAO _userDAO;

  private volatile PersonDAO _personDAO;

  private volatile SubscriptionDAO _subscriptionDAO;

  private volatile PlaceDAO _placeDAO;

  private volatile LifeEventTypeDAO _lifeEventTypeDAO;

  private volatile LifeEventDAO _lifeEventDAO;

  private volatile RelationshipDAO _relationshipDAO;

  private volatile NotificationTypeDAO _notificationTypeDAO;

  private volatile NotificationDAO _notificationDAO;

  private volatile HistoricSitesDAO _historicSitesDAO;

  private volatile HistoricSiteImageDAO _historicSiteImageDAO;

  /**
   * Builds the SQLite open helper from Room's configuration. The RoomOpenHelper callback wraps the
   * delegate below together with two hash strings. Room uses the delegate to create tables on a
   * new file, to drop them, and to check the schema after migrations.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 passed to the delegate is the schema version. Room compares it with the version stored
    // in the file to decide whether migrations must run.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs only on a new, empty database file. SQLite accepts a REFERENCES clause naming a table
      // not yet created, such as user pointing at person before person exists, because foreign
      // keys are checked only when rows change.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // userId is the text primary key and must be non-null. personId may be null, and a null
        // child key always satisfies a foreign key, so a user row need not point at any person
        // row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`userId` TEXT NOT NULL, `email` TEXT, `fullName` TEXT, `isSubscribed` INTEGER, `personId` TEXT, `treeUserId` TEXT, `gender` TEXT, `personTypeId` TEXT, `username` TEXT, PRIMARY KEY(`userId`), FOREIGN KEY(`personId`) REFERENCES `person`(`personId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after the highest
        // row is deleted. Inserting a null subscriptionId lets SQLite pick the next one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `subscription` (`subscriptionId` INTEGER PRIMARY KEY AUTOINCREMENT, `subscriptionDate` TEXT, `subscriptionExpirationDate` TEXT, `subscriptionStartDate` TEXT, `subscriptionType` TEXT, `userId` TEXT, FOREIGN KEY(`userId`) REFERENCES `user`(`userId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `person` (`personId` TEXT NOT NULL, `given` TEXT, `surname` TEXT, `name` TEXT, `gender` TEXT, `lifespan` TEXT, `birthDate` TEXT, `birthPlace` TEXT, `ascendancyNumber` TEXT, `descendancyNumber` TEXT, `isSpouseAncestor` INTEGER, `master` TEXT, `relationshipTo` TEXT, PRIMARY KEY(`personId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `place` (`placeId` TEXT NOT NULL, `isAccupin` INTEGER, `latitude` REAL, `longitude` REAL, `placeName` TEXT, `fsPlaceId` TEXT, PRIMARY KEY(`placeId`))");
        // Both columns are NOT NULL, so an insert of a type without a name is rejected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LifeEventType` (`lifeEventTypeId` TEXT NOT NULL, `lifeEventTypeName` TEXT NOT NULL, PRIMARY KEY(`lifeEventTypeId`))");
        // lifeEvent is tied to LifeEventType and place by foreign keys. personId carries no
        // foreign key, so any text value is accepted in that column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lifeEvent` (`lifeEventId` TEXT NOT NULL, `date` TEXT, `descriptionEvent` TEXT, `multipleFacts` INTEGER, `placeId` TEXT, `personId` TEXT, `lifeEventTypeId` TEXT, `origin` INTEGER, PRIMARY KEY(`lifeEventId`), FOREIGN KEY(`lifeEventTypeId`) REFERENCES `LifeEventType`(`lifeEventTypeId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`placeId`) REFERENCES `place`(`placeId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // relationship declares no foreign keys, so personId and relatedPersonId are not checked
        // against the person table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `relationship` (`relationshipId` INTEGER PRIMARY KEY AUTOINCREMENT, `personId` TEXT, `relatedPersonId` TEXT, `relationshipType` TEXT)");
        // The unique index forbids a second row with the same ordered pair. Inserting (A, B) twice
        // fails, while (B, A) is a different pair and is accepted. Rows where either id is NULL
        // never collide, because SQLite treats NULLs as distinct in unique indexes.
        _db.execSQL("CREATE UNIQUE INDEX `index_relationship_personId_relatedPersonId` ON `relationship` (`personId`, `relatedPersonId`)");
        // publishDate and opened are NOT NULL, so every notification insert must supply both.
        // notificationTypeId and lifeEventId must match existing parent rows when they are
        // non-null, while historicalSiteId is not checked.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`notificationId` TEXT NOT NULL, `notificationTypeId` INTEGER, `lifeEventId` TEXT, `historicalSiteId` TEXT, `payload` TEXT, `publishDate` TEXT NOT NULL, `senderId` TEXT, `senderName` TEXT, `opened` INTEGER NOT NULL, PRIMARY KEY(`notificationId`), FOREIGN KEY(`notificationTypeId`) REFERENCES `notificationType`(`notificationTypeId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`lifeEventId`) REFERENCES `lifeEvent`(`lifeEventId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notificationType` (`notificationTypeId` INTEGER NOT NULL, `notificationTypeName` TEXT, PRIMARY KEY(`notificationTypeId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `historicalSite` (`id` TEXT NOT NULL, `category` TEXT, `type` TEXT, `name` TEXT, `description` TEXT, `city` TEXT, `state` TEXT, `country` TEXT, `address` TEXT, `zipCode` TEXT, `latitude` REAL, `longitude` REAL, `phone` TEXT, `url` TEXT, `createdDate` TEXT, `updatedDate` TEXT, `schedules` TEXT, PRIMARY KEY(`id`))");
        // Images are stored inline as BLOBs. historicPlaceId refers to historicalSite.id, so the
        // child and parent column names differ here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `historicalSiteImages` (`photoId` TEXT NOT NULL, `historicPlaceId` TEXT, `isMain` INTEGER, `description` TEXT, `imageByteArray` BLOB, PRIMARY KEY(`photoId`), FOREIGN KEY(`historicPlaceId`) REFERENCES `historicalSite`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // room_master_table holds the schema identity hash. The value inserted next must equal the
        // identity hash passed to RoomOpenHelper below, because Room compares the stored value
        // with it on open and refuses to open a file whose hash differs. INSERT OR REPLACE keeps a
        // single row under the fixed id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"58f6f5971037d81f44860923073a60d3\")");
      }

      // Drops every entity table, and IF EXISTS lets it pass over tables that are already gone.
      // Room uses this when it discards the old schema instead of migrating it, then rebuilds the
      // tables with createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `subscription`");
        _db.execSQL("DROP TABLE IF EXISTS `person`");
        _db.execSQL("DROP TABLE IF EXISTS `place`");
        _db.execSQL("DROP TABLE IF EXISTS `LifeEventType`");
        _db.execSQL("DROP TABLE IF EXISTS `lifeEvent`");
        _db.execSQL("DROP TABLE IF EXISTS `relationship`");
        _db.execSQL("DROP TABLE IF EXISTS `notification`");
        _db.execSQL("DROP TABLE IF EXISTS `notificationType`");
        _db.execSQL("DROP TABLE IF EXISTS `historicalSite`");
        _db.execSQL("DROP TABLE IF EXISTS `historicalSiteImages`");
      }

      // Runs after the tables have been created on a new file. It passes the database to each
      // callback registered with the builder, in registration order, and a null mCallbacks means
      // none were registered.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, whether the file was just created, migrated or already current.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the base class field so that later operations work on this
        // database.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Installs change tracking for the tables listed in createInvalidationTracker. It runs
        // before the user callbacks, so tracking is already in place when they touch the database.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations to prove that the resulting schema matches what the entities expect.
      // For each table it builds the expected TableInfo from columns, foreign keys and indices,
      // reads the actual one with TableInfo.read, and compares them. On the first mismatch it
      // throws IllegalStateException with both descriptions, so the tables after it are not
      // checked.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(9);
        // The Column arguments are the name, the declared type, notNull and the primary-key
        // position. userId is NOT NULL and the first and only key column, while 0 marks a column
        // outside the key.
        _columnsUser.put("userId", new TableInfo.Column("userId", "TEXT", true, 1));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsUser.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0));
        _columnsUser.put("isSubscribed", new TableInfo.Column("isSubscribed", "INTEGER", false, 0));
        _columnsUser.put("personId", new TableInfo.Column("personId", "TEXT", false, 0));
        _columnsUser.put("treeUserId", new TableInfo.Column("treeUserId", "TEXT", false, 0));
        _columnsUser.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
        _columnsUser.put("personTypeId", new TableInfo.Column("personTypeId", "TEXT", false, 0));
        _columnsUser.put("username", new TableInfo.Column("username", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey arguments are the parent table, the ON DELETE and ON UPDATE actions, then
        // child columns matched by position to parent columns. Here user.personId refers to
        // person.personId.
        _foreignKeysUser.add(new TableInfo.ForeignKey("person", "NO ACTION", "NO ACTION", Arrays.asList("personId"), Arrays.asList("personId")));
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        // equals compares the whole description. An extra column, a changed type or nullability,
        // or a missing foreign key in the migrated table each makes this check throw.
        if (! _infoUser.equals(_existingUser)) {
          throw new IllegalStateException("Migration didn't properly handle user(com.galmeno.thefamilynexus.database.data.tables.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsSubscription = new HashMap<String, TableInfo.Column>(6);
        // notNull is false even though this is the key, because the CREATE statement declares
        // INTEGER PRIMARY KEY without NOT NULL. The expectation has to mirror the SQL exactly to
        // pass.
        _columnsSubscription.put("subscriptionId", new TableInfo.Column("subscriptionId", "INTEGER", false, 1));
        _columnsSubscription.put("subscriptionDate", new TableInfo.Column("subscriptionDate", "TEXT", false, 0));
        _columnsSubscription.put("subscriptionExpirationDate", new TableInfo.Column("subscriptionExpirationDate", "TEXT", false, 0));
        _columnsSubscription.put("subscriptionStartDate", new TableInfo.Column("subscriptionStartDate", "TEXT", false, 0));
        _columnsSubscription.put("subscriptionType", new TableInfo.Column("subscriptionType", "TEXT", false, 0));
        _columnsSubscription.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubscription = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSubscription.add(new TableInfo.ForeignKey("user", "NO ACTION", "NO ACTION", Arrays.asList("userId"), Arrays.asList("userId")));
        final HashSet<TableInfo.Index> _indicesSubscription = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubscription = new TableInfo("subscription", _columnsSubscription, _foreignKeysSubscription, _indicesSubscription);
        final TableInfo _existingSubscription = TableInfo.read(_db, "subscription");
        if (! _infoSubscription.equals(_existingSubscription)) {
          throw new IllegalStateException("Migration didn't properly handle subscription(com.galmeno.thefamilynexus.database.data.tables.Subscription).\n"
                  + " Expected:\n" + _infoSubscription + "\n"
                  + " Found:\n" + _existingSubscription);
        }
        final HashMap<String, TableInfo.Column> _columnsPerson = new HashMap<String, TableInfo.Column>(13);
        _columnsPerson.put("personId", new TableInfo.Column("personId", "TEXT", true, 1));
        _columnsPerson.put("given", new TableInfo.Column("given", "TEXT", false, 0));
        _columnsPerson.put("surname", new TableInfo.Column("surname", "TEXT", false, 0));
        _columnsPerson.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsPerson.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
        _columnsPerson.put("lifespan", new TableInfo.Column("lifespan", "TEXT", false, 0));
        _columnsPerson.put("birthDate", new TableInfo.Column("birthDate", "TEXT", false, 0));
        _columnsPerson.put("birthPlace", new TableInfo.Column("birthPlace", "TEXT", false, 0));
        _columnsPerson.put("ascendancyNumber", new TableInfo.Column("ascendancyNumber", "TEXT", false, 0));
        _columnsPerson.put("descendancyNumber", new TableInfo.Column("descendancyNumber", "TEXT", false, 0));
        _columnsPerson.put("isSpouseAncestor", new TableInfo.Column("isSpouseAncestor", "INTEGER", false, 0));
        _columnsPerson.put("master", new TableInfo.Column("master", "TEXT", false, 0));
        _columnsPerson.put("relationshipTo", new TableInfo.Column("relationshipTo", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPerson = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPerson = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPerson = new TableInfo("person", _columnsPerson, _foreignKeysPerson, _indicesPerson);
        final TableInfo _existingPerson = TableInfo.read(_db, "person");
        if (! _infoPerson.equals(_existingPerson)) {
          throw new IllegalStateException("Migration didn't properly handle person(com.galmeno.thefamilynexus.database.data.tables.Person).\n"
                  + " Expected:\n" + _infoPerson + "\n"
                  + " Found:\n" + _existingPerson);
        }
        final HashMap<String, TableInfo.Column> _columnsPlace = new HashMap<String, TableInfo.Column>(6);
        _columnsPlace.put("placeId", new TableInfo.Column("placeId", "TEXT", true, 1));
        _columnsPlace.put("isAccupin", new TableInfo.Column("isAccupin", "INTEGER", false, 0));
        _columnsPlace.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0));
        _columnsPlace.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0));
        _columnsPlace.put("placeName", new TableInfo.Column("placeName", "TEXT", false, 0));
        _columnsPlace.put("fsPlaceId", new TableInfo.Column("fsPlaceId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlace = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlace = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlace = new TableInfo("place", _columnsPlace, _foreignKeysPlace, _indicesPlace);
        final TableInfo _existingPlace = TableInfo.read(_db, "place");
        if (! _infoPlace.equals(_existingPlace)) {
          throw new IllegalStateException("Migration didn't properly handle place(com.galmeno.thefamilynexus.database.data.tables.Place).\n"
                  + " Expected:\n" + _infoPlace + "\n"
                  + " Found:\n" + _existingPlace);
        }
        final HashMap<String, TableInfo.Column> _columnsLifeEventType = new HashMap<String, TableInfo.Column>(2);
        _columnsLifeEventType.put("lifeEventTypeId", new TableInfo.Column("lifeEventTypeId", "TEXT", true, 1));
        // Unlike most columns, the type name is expected to be NOT NULL, matching its CREATE
        // statement.
        _columnsLifeEventType.put("lifeEventTypeName", new TableInfo.Column("lifeEventTypeName", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLifeEventType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLifeEventType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLifeEventType = new TableInfo("LifeEventType", _columnsLifeEventType, _foreignKeysLifeEventType, _indicesLifeEventType);
        final TableInfo _existingLifeEventType = TableInfo.read(_db, "LifeEventType");
        if (! _infoLifeEventType.equals(_existingLifeEventType)) {
          throw new IllegalStateException("Migration didn't properly handle LifeEventType(com.galmeno.thefamilynexus.database.data.tables.LifeEventType).\n"
                  + " Expected:\n" + _infoLifeEventType + "\n"
                  + " Found:\n" + _existingLifeEventType);
        }
        final HashMap<String, TableInfo.Column> _columnsLifeEvent = new HashMap<String, TableInfo.Column>(8);
        _columnsLifeEvent.put("lifeEventId", new TableInfo.Column("lifeEventId", "TEXT", true, 1));
        _columnsLifeEvent.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsLifeEvent.put("descriptionEvent", new TableInfo.Column("descriptionEvent", "TEXT", false, 0));
        _columnsLifeEvent.put("multipleFacts", new TableInfo.Column("multipleFacts", "INTEGER", false, 0));
        _columnsLifeEvent.put("placeId", new TableInfo.Column("placeId", "TEXT", false, 0));
        _columnsLifeEvent.put("personId", new TableInfo.Column("personId", "TEXT", false, 0));
        _columnsLifeEvent.put("lifeEventTypeId", new TableInfo.Column("lifeEventTypeId", "TEXT", false, 0));
        _columnsLifeEvent.put("origin", new TableInfo.Column("origin", "INTEGER", false, 0));
        // Two foreign keys are expected. They sit in a set, so the order in which the CREATE
        // statement lists them does not affect the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLifeEvent = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysLifeEvent.add(new TableInfo.ForeignKey("LifeEventType", "NO ACTION", "NO ACTION", Arrays.asList("lifeEventTypeId"), Arrays.asList("lifeEventTypeId")));
        _foreignKeysLifeEvent.add(new TableInfo.ForeignKey("place", "NO ACTION", "NO ACTION", Arrays.asList("placeId"), Arrays.asList("placeId")));
        final HashSet<TableInfo.Index> _indicesLifeEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLifeEvent = new TableInfo("lifeEvent", _columnsLifeEvent, _foreignKeysLifeEvent, _indicesLifeEvent);
        final TableInfo _existingLifeEvent = TableInfo.read(_db, "lifeEvent");
        if (! _infoLifeEvent.equals(_existingLifeEvent)) {
          throw new IllegalStateException("Migration didn't properly handle lifeEvent(com.galmeno.thefamilynexus.database.data.tables.LifeEvent).\n"
                  + " Expected:\n" + _infoLifeEvent + "\n"
                  + " Found:\n" + _existingLifeEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsRelationship = new HashMap<String, TableInfo.Column>(4);
        _columnsRelationship.put("relationshipId", new TableInfo.Column("relationshipId", "INTEGER", false, 1));
        _columnsRelationship.put("personId", new TableInfo.Column("personId", "TEXT", false, 0));
        _columnsRelationship.put("relatedPersonId", new TableInfo.Column("relatedPersonId", "TEXT", false, 0));
        _columnsRelationship.put("relationshipType", new TableInfo.Column("relationshipType", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelationship = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRelationship = new HashSet<TableInfo.Index>(1);
        // The unique index must exist under this exact name with the columns in this order,
        // personId then relatedPersonId. A migration that creates an otherwise identical index
        // under another name fails the check.
        _indicesRelationship.add(new TableInfo.Index("index_relationship_personId_relatedPersonId", true, Arrays.asList("personId","relatedPersonId")));
        final TableInfo _infoRelationship = new TableInfo("relationship", _columnsRelationship, _foreignKeysRelationship, _indicesRelationship);
        final TableInfo _existingRelationship = TableInfo.read(_db, "relationship");
        if (! _infoRelationship.equals(_existingRelationship)) {
          throw new IllegalStateException("Migration didn't properly handle relationship(com.galmeno.thefamilynexus.database.data.tables.Relationship).\n"
                  + " Expected:\n" + _infoRelationship + "\n"
                  + " Found:\n" + _existingRelationship);
        }
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(9);
        _columnsNotification.put("notificationId", new TableInfo.Column("notificationId", "TEXT", true, 1));
        _columnsNotification.put("notificationTypeId", new TableInfo.Column("notificationTypeId", "INTEGER", false, 0));
        _columnsNotification.put("lifeEventId", new TableInfo.Column("lifeEventId", "TEXT", false, 0));
        _columnsNotification.put("historicalSiteId", new TableInfo.Column("historicalSiteId", "TEXT", false, 0));
        _columnsNotification.put("payload", new TableInfo.Column("payload", "TEXT", false, 0));
        // publishDate, and opened below it, are the only non-key notification columns expected to
        // be NOT NULL.
        _columnsNotification.put("publishDate", new TableInfo.Column("publishDate", "TEXT", true, 0));
        _columnsNotification.put("senderId", new TableInfo.Column("senderId", "TEXT", false, 0));
        _columnsNotification.put("senderName", new TableInfo.Column("senderName", "TEXT", false, 0));
        _columnsNotification.put("opened", new TableInfo.Column("opened", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysNotification.add(new TableInfo.ForeignKey("notificationType", "NO ACTION", "NO ACTION", Arrays.asList("notificationTypeId"), Arrays.asList("notificationTypeId")));
        _foreignKeysNotification.add(new TableInfo.ForeignKey("lifeEvent", "NO ACTION", "NO ACTION", Arrays.asList("lifeEventId"), Arrays.asList("lifeEventId")));
        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotification = new TableInfo("notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final TableInfo _existingNotification = TableInfo.read(_db, "notification");
        if (! _infoNotification.equals(_existingNotification)) {
          throw new IllegalStateException("Migration didn't properly handle notification(com.galmeno.thefamilynexus.database.data.tables.Notification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        final HashMap<String, TableInfo.Column> _columnsNotificationType = new HashMap<String, TableInfo.Column>(2);
        // notificationTypeId is an INTEGER key declared NOT NULL. This differs from the
        // auto-increment keys of subscription and relationship, which are expected as nullable.
        _columnsNotificationType.put("notificationTypeId", new TableInfo.Column("notificationTypeId", "INTEGER", true, 1));
        _columnsNotificationType.put("notificationTypeName", new TableInfo.Column("notificationTypeName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationType = new TableInfo("notificationType", _columnsNotificationType, _foreignKeysNotificationType, _indicesNotificationType);
        final TableInfo _existingNotificationType = TableInfo.read(_db, "notificationType");
        if (! _infoNotificationType.equals(_existingNotificationType)) {
          throw new IllegalStateException("Migration didn't properly handle notificationType(com.galmeno.thefamilynexus.database.data.tables.NotificationType).\n"
                  + " Expected:\n" + _infoNotificationType + "\n"
                  + " Found:\n" + _existingNotificationType);
        }
        final HashMap<String, TableInfo.Column> _columnsHistoricalSite = new HashMap<String, TableInfo.Column>(17);
        _columnsHistoricalSite.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsHistoricalSite.put("category", new TableInfo.Column("category", "TEXT", false, 0));
        _columnsHistoricalSite.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsHistoricalSite.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsHistoricalSite.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsHistoricalSite.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsHistoricalSite.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsHistoricalSite.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsHistoricalSite.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsHistoricalSite.put("zipCode", new TableInfo.Column("zipCode", "TEXT", false, 0));
        _columnsHistoricalSite.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0));
        _columnsHistoricalSite.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0));
        _columnsHistoricalSite.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsHistoricalSite.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsHistoricalSite.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0));
        _columnsHistoricalSite.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0));
        _columnsHistoricalSite.put("schedules", new TableInfo.Column("schedules", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoricalSite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoricalSite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoricalSite = new TableInfo("historicalSite", _columnsHistoricalSite, _foreignKeysHistoricalSite, _indicesHistoricalSite);
        final TableInfo _existingHistoricalSite = TableInfo.read(_db, "historicalSite");
        if (! _infoHistoricalSite.equals(_existingHistoricalSite)) {
          throw new IllegalStateException("Migration didn't properly handle historicalSite(com.galmeno.thefamilynexus.database.data.tables.HistoricalSite).\n"
                  + " Expected:\n" + _infoHistoricalSite + "\n"
                  + " Found:\n" + _existingHistoricalSite);
        }
        final HashMap<String, TableInfo.Column> _columnsHistoricalSiteImages = new HashMap<String, TableInfo.Column>(5);
        _columnsHistoricalSiteImages.put("photoId", new TableInfo.Column("photoId", "TEXT", true, 1));
        _columnsHistoricalSiteImages.put("historicPlaceId", new TableInfo.Column("historicPlaceId", "TEXT", false, 0));
        _columnsHistoricalSiteImages.put("isMain", new TableInfo.Column("isMain", "INTEGER", false, 0));
        _columnsHistoricalSiteImages.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsHistoricalSiteImages.put("imageByteArray", new TableInfo.Column("imageByteArray", "BLOB", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoricalSiteImages = new HashSet<TableInfo.ForeignKey>(1);
        // Maps the child column historicPlaceId to the parent's id column. Both lists must line up
        // position by position.
        _foreignKeysHistoricalSiteImages.add(new TableInfo.ForeignKey("historicalSite", "NO ACTION", "NO ACTION", Arrays.asList("historicPlaceId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesHistoricalSiteImages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoricalSiteImages = new TableInfo("historicalSiteImages", _columnsHistoricalSiteImages, _foreignKeysHistoricalSiteImages, _indicesHistoricalSiteImages);
        final TableInfo _existingHistoricalSiteImages = TableInfo.read(_db, "historicalSiteImages");
        if (! _infoHistoricalSiteImages.equals(_existingHistoricalSiteImages)) {
          throw new IllegalStateException("Migration didn't properly handle historicalSiteImages(com.galmeno.thefamilynexus.database.data.tables.HistoricalSiteImages).\n"
                  + " Expected:\n" + _infoHistoricalSiteImages + "\n"
                  + " Found:\n" + _existingHistoricalSiteImages);
        }
      }
    }, "58f6f5971037d81f44860923073a60d3", "f450508cf86fc7da44a57b0190f097af");
    // The name becomes the database file name. A null name, as Room uses for in-memory databases,
    // gives a database held only in memory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
      .name(configuration.name)
      .callback(_openCallback)
      .build();
    // The factory carried in the configuration chooses the concrete helper. The file is opened
    // later, on first access, and that is when the callback above runs.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists every table whose changes observers can watch. A table that is not named here cannot be
   * observed, so a new entity table needs an entry.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "user","subscription","person","place","LifeEventType","lifeEvent","relationship","notification","notificationType","historicalSite","historicalSiteImages");
  }

  /**
   * Deletes all rows but keeps the tables and the schema. assertNotMainThread throws when this is
   * called on the main thread.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // On API 21 and later the code defers foreign-key checks, and older devices switch enforcement
    // off instead. Either way, the deletes below can run without a foreign-key check firing
    // halfway through.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      // foreign_keys cannot be changed inside a transaction, so the older path turns enforcement
      // off before beginTransaction.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // defer_foreign_keys resets when each transaction ends, so it is set after
        // beginTransaction. Violations are then checked only at commit, when every table is
        // already empty.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Child tables such as subscription, notification and historicalSiteImages come before their
      // parents. With checks deferred or off, though, the order does not decide whether the
      // transaction succeeds.
      _db.execSQL("DELETE FROM `subscription`");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `person`");
      _db.execSQL("DELETE FROM `notification`");
      _db.execSQL("DELETE FROM `lifeEvent`");
      _db.execSQL("DELETE FROM `place`");
      _db.execSQL("DELETE FROM `LifeEventType`");
      _db.execSQL("DELETE FROM `relationship`");
      _db.execSQL("DELETE FROM `notificationType`");
      _db.execSQL("DELETE FROM `historicalSiteImages`");
      _db.execSQL("DELETE FROM `historicalSite`");
      // Marks the transaction to commit. If any delete throws, this line is skipped and
      // endTransaction in the finally block rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it runs only when no outer transaction is still
      // open. It rebuilds the file to give back the space freed by the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation. The unlocked read returns the cached DAO cheaply once it exists,
   * and the second check under the lock stops two threads that both saw null from building two
   * instances. The result is never null, because the locked path assigns the field before
   * returning it.
   */
  @Override
  public UserDAO userDataDao() {
    if (_userDAO != null) {
      return _userDAO;
    } else {
      synchronized(this) {
        if(_userDAO == null) {
          _userDAO = new UserDAO_Impl(this);
        }
        return _userDAO;
      }
    }
  }

  /**
   * Same pattern: it returns the one PersonDAO_Impl built for this database and caches it in
   * _personDAO.
   */
  @Override
  public PersonDAO personDataDao() {
    if (_personDAO != null) {
      return _personDAO;
    } else {
      synchronized(this) {
        if(_personDAO == null) {
          _personDAO = new PersonDAO_Impl(this);
        }
        return _personDAO;
      }
    }
  }

  /**
   * Same pattern for the subscription DAO, cached in _subscriptionDAO. Like every DAO here, it is
   * constructed with this database instance.
   */
  @Override
  public SubscriptionDAO subcriptionDataDao() {
    if (_subscriptionDAO != null) {
      return _subscriptionDAO;
    } else {
      synchronized(this) {
        if(_subscriptionDAO == null) {
          _subscriptionDAO = new SubscriptionDAO_Impl(this);
        }
        return _subscriptionDAO;
      }
    }
  }

  /**
   * Same pattern; the PlaceDAO_Impl is created on first call and reused afterwards.
   */
  @Override
  public PlaceDAO placeDataDao() {
    if (_placeDAO != null) {
      return _placeDAO;
    } else {
      synchronized(this) {
        if(_placeDAO == null) {
          _placeDAO = new PlaceDAO_Impl(this);
        }
        return _placeDAO;
      }
    }
  }

  /**
   * Same pattern for LifeEventTypeDAO. Its lock is this object, shared with every other getter, so
   * concurrent first calls to different getters also wait for each other.
   */
  @Override
  public LifeEventTypeDAO lifeEventTypeDataDao() {
    if (_lifeEventTypeDAO != null) {
      return _lifeEventTypeDAO;
    } else {
      synchronized(this) {
        if(_lifeEventTypeDAO == null) {
          _lifeEventTypeDAO = new LifeEventTypeDAO_Impl(this);
        }
        return _lifeEventTypeDAO;
      }
    }
  }

  /**
   * Same pattern; the LifeEventDAO_Impl is created once and cached in _lifeEventDAO.
   */
  @Override
  public LifeEventDAO lifeEventsDao() {
    if (_lifeEventDAO != null) {
      return _lifeEventDAO;
    } else {
      synchronized(this) {
        if(_lifeEventDAO == null) {
          _lifeEventDAO = new LifeEventDAO_Impl(this);
        }
        return _lifeEventDAO;
      }
    }
  }

  /**
   * Same pattern for RelationshipDAO, cached in _relationshipDAO.
   */
  @Override
  public RelationshipDAO relationShipDao() {
    if (_relationshipDAO != null) {
      return _relationshipDAO;
    } else {
      synchronized(this) {
        if(_relationshipDAO == null) {
          _relationshipDAO = new RelationshipDAO_Impl(this);
        }
        return _relationshipDAO;
      }
    }
  }

  /**
   * Same pattern; the NotificationTypeDAO_Impl is built on first use.
   */
  @Override
  public NotificationTypeDAO notificationTypeDao() {
    if (_notificationTypeDAO != null) {
      return _notificationTypeDAO;
    } else {
      synchronized(this) {
        if(_notificationTypeDAO == null) {
          _notificationTypeDAO = new NotificationTypeDAO_Impl(this);
        }
        return _notificationTypeDAO;
      }
    }
  }

  /**
   * Same pattern; the NotificationDAO_Impl is cached in _notificationDAO.
   */
  @Override
  public NotificationDAO notificationDao() {
    if (_notificationDAO != null) {
      return _notificationDAO;
    } else {
      synchronized(this) {
        if(_notificationDAO == null) {
          _notificationDAO = new NotificationDAO_Impl(this);
        }
        return _notificationDAO;
      }
    }
  }

  /**
   * Same pattern for HistoricSitesDAO, with the instance held in _historicSitesDAO.
   */
  @Override
  public HistoricSitesDAO historicSitesDao() {
    if (_historicSitesDAO != null) {
      return _historicSitesDAO;
    } else {
      synchronized(this) {
        if(_historicSitesDAO == null) {
          _historicSitesDAO = new HistoricSitesDAO_Impl(this);
        }
        return _historicSitesDAO;
      }
    }
  }

  /**
   * The last getter follows the same pattern and caches the HistoricSiteImageDAO_Impl in
   * _historicSiteImageDAO.
   */
  @Override
  public HistoricSiteImageDAO historicSitesImagesDao() {
    if (_historicSiteImageDAO != null) {
      return _historicSiteImageDAO;
    } else {
      synchronized(this) {
        if(_historicSiteImageDAO == null) {
          _historicSiteImageDAO = new HistoricSiteImageDAO_Impl(this);
        }
        return _historicSiteImageDAO;
      }
    }
  }
}
