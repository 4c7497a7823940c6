/*
 * Reads and writes rows of the notification table through a Room database, and pairs each
 * notification with rows from the notificationType table. The constructor builds the write
 * statements once, and each public write method reuses them inside its own transaction. The plain
 * queries build Notification objects column by column from a cursor, keeping SQL NULLs as null.
 * The two LiveData queries re-run whenever either table changes. They first collect one list per
 * distinct notificationTypeId, then fill every list in one batched lookup through the private
 * fetch helper, which splits key sets larger than SQLite's bind-parameter limit.
 */
package com.galmeno.thefamilynexus.database.dao.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;

import com.galmeno.thefamilynexus.data.NotificationJoin;
import com.galmeno.thefamilynexus.database.data.tables.Notification;
import com.galmeno.thefamilynexus.database.data.tables.NotificationType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class NotificationDAO_Impl implements NotificationDAO {
  /**
   * Database shared by every adapter and statement below; all transactions and queries in this
   * class go through it.
   */
  private final RoomDatabase __db;

  /**
   * Upsert adapter used by insert(); because of OR REPLACE, inserting a notificationId that
   * already exists replaces that row instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNotification;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNotification;

  /**
   * Full-row update adapter that matches on notificationId; see its bind method for how the key is
   * used.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNotification;

  /**
   * Compiled once and reused; each user must acquire() before binding and release() afterwards so
   * the next caller gets a usable statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkAsRead;

  private final SharedSQLiteStatement __preparedStmtOfMarkAllAsRead;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Only builds the adapters and statements; no SQL runs here, so the notification table does not
   * need to exist until a method is called.
   */
  public NotificationDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        // The nine placeholders are filled by bind() in this column order, so any change to the
        // column list must change the bind indexes with it.
        return "INSERT OR REPLACE INTO `notification`(`notificationId`,`notificationTypeId`,`lifeEventId`,`historicalSiteId`,`payload`,`publishDate`,`senderId`,`senderName`,`opened`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        // Each nullable field binds SQL NULL rather than a string, so a missing value is stored as
        // NULL and reads back as null in the queries below.
        if (value.getNotificationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNotificationId());
        }
        if (value.getNotificationTypeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getNotificationTypeId());
        }
        if (value.getLifeEventId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLifeEventId());
        }
        if (value.getHistoricalSiteId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHistoricalSiteId());
        }
        if (value.getPayload() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPayload());
        }
        if (value.getPublishDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPublishDate());
        }
        if (value.getSenderId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSenderId());
        }
        if (value.getSenderName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSenderName());
        }
        // opened is stored as an integer: true becomes 1 and false becomes 0, which the opened = 0
        // and opened = 1 filters in the statements below rely on.
        final int _tmp;
        _tmp = value.getOpened() ? 1 : 0;
        stmt.bindLong(9, _tmp);
      }
    };
    // Deletes match on notificationId only, so a Notification whose other fields are stale still
    // removes the right row.
    this.__deletionAdapterOfNotification = new EntityDeletionOrUpdateAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `notification` WHERE `notificationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        // With a null id the bound NULL makes notificationId = NULL, which matches no row in SQL,
        // so nothing is deleted.
        if (value.getNotificationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNotificationId());
        }
      }
    };
    this.__updateAdapterOfNotification = new EntityDeletionOrUpdateAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        // The tenth placeholder is the WHERE key; OR REPLACE lets the update overwrite another row
        // if it runs into a uniqueness conflict.
        return "UPDATE OR REPLACE `notification` SET `notificationId` = ?,`notificationTypeId` = ?,`lifeEventId` = ?,`historicalSiteId` = ?,`payload` = ?,`publishDate` = ?,`senderId` = ?,`senderName` = ?,`opened` = ? WHERE `notificationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        if (value.getNotificationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNotificationId());
        }
        if (value.getNotificationTypeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getNotificationTypeId());
        }
        if (value.getLifeEventId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLifeEventId());
        }
        if (value.getHistoricalSiteId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHistoricalSiteId());
        }
        if (value.getPayload() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPayload());
        }
        if (value.getPublishDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPublishDate());
        }
        if (value.getSenderId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSenderId());
        }
        if (value.getSenderName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSenderName());
        }
        final int _tmp;
        _tmp = value.getOpened() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        // Index 10 binds the same getter as index 1, so the row updated is the one whose id equals
        // the object's current id; this path cannot move a row to a new id.
        if (value.getNotificationId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNotificationId());
        }
      }
    };
    this.__preparedStmtOfMarkAsRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets opened for one row; a null or unknown id changes nothing.
        String _query = "UPDATE notification SET opened = 1 WHERE notificationId=?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkAllAsRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows still at 0 are touched, so rows that are already read are not rewritten.
        String _query = "UPDATE notification SET opened = 1 WHERE opened = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: empties the whole notification table.
        String _query = "DELETE from notification";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE from notification WHERE notificationId=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Notification notification) {
    // The write runs in its own transaction; if insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotification.insert(notification);
      // Must come before endTransaction in the finally block, or the insert is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Notification notification) {
    __db.beginTransaction();
    try {
      // handle() binds the id and runs the DELETE; a notification with no matching row is a no-op.
      __deletionAdapterOfNotification.handle(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Notification notification) {
    __db.beginTransaction();
    try {
      // handle() rewrites every column of the matching row; fields left null on the object
      // overwrite stored values with NULL.
      __updateAdapterOfNotification.handle(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void markAsRead(final String notificationId) {
    // Acquired before the transaction begins and released in finally after it ends, so the shared
    // statement is returned even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAsRead.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Binding NULL gives notificationId = NULL, which is never true in SQL, so a null id marks
      // nothing as read.
      if (notificationId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, notificationId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement stays bound until the transaction is
      // finished.
      __preparedStmtOfMarkAsRead.release(_stmt);
    }
  }

  @Override
  public void markAllAsRead() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllAsRead.acquire();
    __db.beginTransaction();
    try {
      // No arguments to bind; the statement updates every unread row in one step.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkAllAsRead.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Clears all rows inside a transaction, so a failure leaves the table as it was.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteById(final String notificationId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (notificationId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, notificationId);
      }
      // Same NULL rule as markAsRead: a null id deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<Notification> getAll() {
    final String _sql = "SELECT * from notification";
    // Zero bind arguments; the statement comes from Room's pool and is returned by release() in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name, outside the loop; getColumnIndexOrThrow fails
      // fast if the table lacks a column.
      final int _cursorIndexOfNotificationId = _cursor.getColumnIndexOrThrow("notificationId");
      final int _cursorIndexOfNotificationTypeId = _cursor.getColumnIndexOrThrow("notificationTypeId");
      final int _cursorIndexOfLifeEventId = _cursor.getColumnIndexOrThrow("lifeEventId");
      final int _cursorIndexOfHistoricalSiteId = _cursor.getColumnIndexOrThrow("historicalSiteId");
      final int _cursorIndexOfPayload = _cursor.getColumnIndexOrThrow("payload");
      final int _cursorIndexOfPublishDate = _cursor.getColumnIndexOrThrow("publishDate");
      final int _cursorIndexOfSenderId = _cursor.getColumnIndexOrThrow("senderId");
      final int _cursorIndexOfSenderName = _cursor.getColumnIndexOrThrow("senderName");
      final int _cursorIndexOfOpened = _cursor.getColumnIndexOrThrow("opened");
      // The list is sized to the row count up front, so it never grows while rows are added.
      final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Notification _item;
        _item = new Notification();
        final String _tmpNotificationId;
        _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
        _item.setNotificationId(_tmpNotificationId);
        final Integer _tmpNotificationTypeId;
        // notificationTypeId is an Integer, so NULL is checked first; getInt alone would turn NULL
        // into 0.
        if (_cursor.isNull(_cursorIndexOfNotificationTypeId)) {
          _tmpNotificationTypeId = null;
        } else {
          _tmpNotificationTypeId = _cursor.getInt(_cursorIndexOfNotificationTypeId);
        }
        _item.setNotificationTypeId(_tmpNotificationTypeId);
        final String _tmpLifeEventId;
        _tmpLifeEventId = _cursor.getString(_cursorIndexOfLifeEventId);
        _item.setLifeEventId(_tmpLifeEventId);
        final String _tmpHistoricalSiteId;
        _tmpHistoricalSiteId = _cursor.getString(_cursorIndexOfHistoricalSiteId);
        _item.setHistoricalSiteId(_tmpHistoricalSiteId);
        final String _tmpPayload;
        _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        _item.setPayload(_tmpPayload);
        final String _tmpPublishDate;
        _tmpPublishDate = _cursor.getString(_cursorIndexOfPublishDate);
        _item.setPublishDate(_tmpPublishDate);
        final String _tmpSenderId;
        _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        _item.setSenderId(_tmpSenderId);
        final String _tmpSenderName;
        _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        _item.setSenderName(_tmpSenderName);
        final Boolean _tmpOpened;
        final Integer _tmp;
        // getInt reads a NULL opened value as 0, so such a row reads back as not opened.
        _tmp = _cursor.getInt(_cursorIndexOfOpened);
        _tmpOpened = _tmp == null ? null : _tmp != 0;
        _item.setOpened(_tmpOpened);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor and releasing the pooled query happen even when mapping a row throws.
      _statement.release();
    }
  }

  @Override
  public Notification getNotification(final String notificationId) {
    final String _sql = "SELECT * from notification WHERE notificationId=?";
    // One bind argument for the id; a null id binds NULL and matches no row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (notificationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notificationId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfNotificationId = _cursor.getColumnIndexOrThrow("notificationId");
      final int _cursorIndexOfNotificationTypeId = _cursor.getColumnIndexOrThrow("notificationTypeId");
      final int _cursorIndexOfLifeEventId = _cursor.getColumnIndexOrThrow("lifeEventId");
      final int _cursorIndexOfHistoricalSiteId = _cursor.getColumnIndexOrThrow("historicalSiteId");
      final int _cursorIndexOfPayload = _cursor.getColumnIndexOrThrow("payload");
      final int _cursorIndexOfPublishDate = _cursor.getColumnIndexOrThrow("publishDate");
      final int _cursorIndexOfSenderId = _cursor.getColumnIndexOrThrow("senderId");
      final int _cursorIndexOfSenderName = _cursor.getColumnIndexOrThrow("senderName");
      final int _cursorIndexOfOpened = _cursor.getColumnIndexOrThrow("opened");
      final Notification _result;
      // Only the first row is mapped; any further rows with the same id are ignored.
      if(_cursor.moveToFirst()) {
        _result = new Notification();
        final String _tmpNotificationId;
        _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
        _result.setNotificationId(_tmpNotificationId);
        final Integer _tmpNotificationTypeId;
        if (_cursor.isNull(_cursorIndexOfNotificationTypeId)) {
          _tmpNotificationTypeId = null;
        } else {
          _tmpNotificationTypeId = _cursor.getInt(_cursorIndexOfNotificationTypeId);
        }
        _result.setNotificationTypeId(_tmpNotificationTypeId);
        final String _tmpLifeEventId;
        _tmpLifeEventId = _cursor.getString(_cursorIndexOfLifeEventId);
        _result.setLifeEventId(_tmpLifeEventId);
        final String _tmpHistoricalSiteId;
        _tmpHistoricalSiteId = _cursor.getString(_cursorIndexOfHistoricalSiteId);
        _result.setHistoricalSiteId(_tmpHistoricalSiteId);
        final String _tmpPayload;
        _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        _result.setPayload(_tmpPayload);
        final String _tmpPublishDate;
        _tmpPublishDate = _cursor.getString(_cursorIndexOfPublishDate);
        _result.setPublishDate(_tmpPublishDate);
        final String _tmpSenderId;
        _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        _result.setSenderId(_tmpSenderId);
        final String _tmpSenderName;
        _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        _result.setSenderName(_tmpSenderName);
        final Boolean _tmpOpened;
        final Integer _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOpened);
        _tmpOpened = _tmp == null ? null : _tmp != 0;
        _result.setOpened(_tmpOpened);
      } else {
        // No matching row gives null rather than an empty Notification, so callers must check for
        // null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getUnreadNotificationsCount() {
    // COUNT(*) returns exactly one row, 0 when nothing is unread.
    final String _sql = "SELECT COUNT(*) FROM notification WHERE opened = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // The fallback to 0 only applies if the cursor unexpectedly has no row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<NotificationJoin>> getAllWithJoinTables() {
    // The query is acquired once and reused by every recompute of the LiveData; it is released
    // only when the holder object is finalized.
    final String _sql = "select * from notification";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The list is recomputed on a background executor while the LiveData is observed, and again
    // after each invalidation.
    return new ComputableLiveData<List<NotificationJoin>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<NotificationJoin> compute() {
        // The observer is created on the first compute only, so repeated recomputes do not
        // register duplicates.
        if (_observer == null) {
          // Watches both tables: a change to a type name must refresh the joined lists, not just a
          // change to notifications.
          _observer = new InvalidationTracker.Observer("notificationType", "notification") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // The tracker holds the observer weakly, so this field keeps it alive; it stops firing
          // once the LiveData holder is collected.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Maps each distinct notificationTypeId to one list; rows that share a type share that
          // same list object, which the fetch below fills in place.
          final ArrayMap<Long, ArrayList<NotificationType>> _collectionNotificationType = new ArrayMap<Long, ArrayList<NotificationType>>();
          final int _cursorIndexOfNotificationId = _cursor.getColumnIndexOrThrow("notificationId");
          final int _cursorIndexOfNotificationTypeId = _cursor.getColumnIndexOrThrow("notificationTypeId");
          final int _cursorIndexOfLifeEventId = _cursor.getColumnIndexOrThrow("lifeEventId");
          final int _cursorIndexOfHistoricalSiteId = _cursor.getColumnIndexOrThrow("historicalSiteId");
          final int _cursorIndexOfPayload = _cursor.getColumnIndexOrThrow("payload");
          final int _cursorIndexOfPublishDate = _cursor.getColumnIndexOrThrow("publishDate");
          final int _cursorIndexOfSenderId = _cursor.getColumnIndexOrThrow("senderId");
          final int _cursorIndexOfSenderName = _cursor.getColumnIndexOrThrow("senderName");
          final int _cursorIndexOfOpened = _cursor.getColumnIndexOrThrow("opened");
          // Each cursor row becomes one NotificationJoin, in cursor order.
          final List<NotificationJoin> _result = new ArrayList<NotificationJoin>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Notification _tmpNotification;
            // A Notification is built unless every column is NULL; a row with at least one
            // non-null column still yields an object with null fields.
            if ((_cursor.isNull(_cursorIndexOfNotificationId) && _cursor.isNull(_cursorIndexOfNotificationTypeId) && _cursor.isNull(_cursorIndexOfLifeEventId) && _cursor.isNull(_cursorIndexOfHistoricalSiteId) && _cursor.isNull(_cursorIndexOfPayload) && _cursor.isNull(_cursorIndexOfPublishDate) && _cursor.isNull(_cursorIndexOfSenderId) && _cursor.isNull(_cursorIndexOfSenderName) && _cursor.isNull(_cursorIndexOfOpened))) {
              _tmpNotification = null;
            } else {
              _tmpNotification = new Notification();
              final String _tmpNotificationId;
              _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
              _tmpNotification.setNotificationId(_tmpNotificationId);
              final Integer _tmpNotificationTypeId;
              if (_cursor.isNull(_cursorIndexOfNotificationTypeId)) {
                _tmpNotificationTypeId = null;
              } else {
                _tmpNotificationTypeId = _cursor.getInt(_cursorIndexOfNotificationTypeId);
              }
              _tmpNotification.setNotificationTypeId(_tmpNotificationTypeId);
              final String _tmpLifeEventId;
              _tmpLifeEventId = _cursor.getString(_cursorIndexOfLifeEventId);
              _tmpNotification.setLifeEventId(_tmpLifeEventId);
              final String _tmpHistoricalSiteId;
              _tmpHistoricalSiteId = _cursor.getString(_cursorIndexOfHistoricalSiteId);
              _tmpNotification.setHistoricalSiteId(_tmpHistoricalSiteId);
              final String _tmpPayload;
              _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
              _tmpNotification.setPayload(_tmpPayload);
              final String _tmpPublishDate;
              _tmpPublishDate = _cursor.getString(_cursorIndexOfPublishDate);
              _tmpNotification.setPublishDate(_tmpPublishDate);
              final String _tmpSenderId;
              _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
              _tmpNotification.setSenderId(_tmpSenderId);
              final String _tmpSenderName;
              _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
              _tmpNotification.setSenderName(_tmpSenderName);
              final Boolean _tmpOpened;
              final Integer _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfOpened);
              _tmpOpened = _tmp == null ? null : _tmp != 0;
              _tmpNotification.setOpened(_tmpOpened);
            }
            final NotificationJoin _item;
            _item = new NotificationJoin();
            // A row with a NULL type id gets no list at all, so its NotificationJoin keeps
            // whatever default it was created with.
            if (!_cursor.isNull(_cursorIndexOfNotificationTypeId)) {
              // The key is read as a long to match the map's Long keys, even though the
              // Notification field above is read with getInt.
              final Long _tmpKey = _cursor.getLong(_cursorIndexOfNotificationTypeId);
              ArrayList<NotificationType> _tmpNotificationType = _collectionNotificationType.get(_tmpKey);
              if (_tmpNotificationType == null) {
                _tmpNotificationType = new ArrayList<NotificationType>();
                _collectionNotificationType.put(_tmpKey, _tmpNotificationType);
              }
              // The list is attached while still empty and filled after the loop ends. Example:
              // rows with types 2, 2 and 5 create lists L1 and L2, the first two joins both point
              // at L1, and one later query binding 2 and 5 fills both.
              _item.setNotificationType(_tmpNotificationType);
            }
            _item.setNotification(_tmpNotification);
            _result.add(_item);
          }
          // Must run after the loop, when every key is known, so all types are loaded with one
          // query instead of one per row.
          __fetchRelationshipnotificationTypeAscomGalmenoThefamilynexusDatabaseDataTablesNotificationType(_collectionNotificationType);
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned when this holder is finalized, since every compute call
        // reuses it.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<NotificationJoin>> getAllWithJoinTablesSorted() {
    // publishDate is bound and read as a string, so the sort is descending text order; for
    // example, the text 9 sorts ahead of 10.
    final String _sql = "SELECT * FROM notification ORDER BY publishDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Apart from the ORDER BY, this works exactly like getAllWithJoinTables: same observer on both
    // tables, same shared per-type lists and the same batched fetch.
    return new ComputableLiveData<List<NotificationJoin>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<NotificationJoin> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("notificationType", "notification") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final ArrayMap<Long, ArrayList<NotificationType>> _collectionNotificationType = new ArrayMap<Long, ArrayList<NotificationType>>();
          final int _cursorIndexOfNotificationId = _cursor.getColumnIndexOrThrow("notificationId");
          final int _cursorIndexOfNotificationTypeId = _cursor.getColumnIndexOrThrow("notificationTypeId");
          final int _cursorIndexOfLifeEventId = _cursor.getColumnIndexOrThrow("lifeEventId");
          final int _cursorIndexOfHistoricalSiteId = _cursor.getColumnIndexOrThrow("historicalSiteId");
          final int _cursorIndexOfPayload = _cursor.getColumnIndexOrThrow("payload");
          final int _cursorIndexOfPublishDate = _cursor.getColumnIndexOrThrow("publishDate");
          final int _cursorIndexOfSenderId = _cursor.getColumnIndexOrThrow("senderId");
          final int _cursorIndexOfSenderName = _cursor.getColumnIndexOrThrow("senderName");
          final int _cursorIndexOfOpened = _cursor.getColumnIndexOrThrow("opened");
          final List<NotificationJoin> _result = new ArrayList<NotificationJoin>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Notification _tmpNotification;
            // Same rule as the unsorted query: a row is skipped only when all nine columns are
            // NULL.
            if ((_cursor.isNull(_cursorIndexOfNotificationId) && _cursor.isNull(_cursorIndexOfNotificationTypeId) && _cursor.isNull(_cursorIndexOfLifeEventId) && _cursor.isNull(_cursorIndexOfHistoricalSiteId) && _cursor.isNull(_cursorIndexOfPayload) && _cursor.isNull(_cursorIndexOfPublishDate) && _cursor.isNull(_cursorIndexOfSenderId) && _cursor.isNull(_cursorIndexOfSenderName) && _cursor.isNull(_cursorIndexOfOpened))) {
              _tmpNotification = null;
            } else {
              _tmpNotification = new Notification();
              final String _tmpNotificationId;
              _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
              _tmpNotification.setNotificationId(_tmpNotificationId);
              final Integer _tmpNotificationTypeId;
              if (_cursor.isNull(_cursorIndexOfNotificationTypeId)) {
                _tmpNotificationTypeId = null;
              } else {
                _tmpNotificationTypeId = _cursor.getInt(_cursorIndexOfNotificationTypeId);
              }
              _tmpNotification.setNotificationTypeId(_tmpNotificationTypeId);
              final String _tmpLifeEventId;
              _tmpLifeEventId = _cursor.getString(_cursorIndexOfLifeEventId);
              _tmpNotification.setLifeEventId(_tmpLifeEventId);
              final String _tmpHistoricalSiteId;
              _tmpHistoricalSiteId = _cursor.getString(_cursorIndexOfHistoricalSiteId);
              _tmpNotification.setHistoricalSiteId(_tmpHistoricalSiteId);
              final String _tmpPayload;
              _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
              _tmpNotification.setPayload(_tmpPayload);
              final String _tmpPublishDate;
              _tmpPublishDate = _cursor.getString(_cursorIndexOfPublishDate);
              _tmpNotification.setPublishDate(_tmpPublishDate);
              final String _tmpSenderId;
              _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
              _tmpNotification.setSenderId(_tmpSenderId);
              final String _tmpSenderName;
              _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
              _tmpNotification.setSenderName(_tmpSenderName);
              final Boolean _tmpOpened;
              final Integer _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfOpened);
              _tmpOpened = _tmp == null ? null : _tmp != 0;
              _tmpNotification.setOpened(_tmpOpened);
            }
            final NotificationJoin _item;
            _item = new NotificationJoin();
            // Shared per-type lists, as in the unsorted query; rows with a NULL type id get none.
            if (!_cursor.isNull(_cursorIndexOfNotificationTypeId)) {
              final Long _tmpKey = _cursor.getLong(_cursorIndexOfNotificationTypeId);
              ArrayList<NotificationType> _tmpNotificationType = _collectionNotificationType.get(_tmpKey);
              if (_tmpNotificationType == null) {
                _tmpNotificationType = new ArrayList<NotificationType>();
                _collectionNotificationType.put(_tmpKey, _tmpNotificationType);
              }
              _item.setNotificationType(_tmpNotificationType);
            }
            _item.setNotification(_tmpNotification);
            _result.add(_item);
          }
          // Fills every collected list in place after the loop, so each join sees its types once
          // the query has run.
          __fetchRelationshipnotificationTypeAscomGalmenoThefamilynexusDatabaseDataTablesNotificationType(_collectionNotificationType);
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Fills the lists in _map in place with NotificationType rows whose notificationTypeId equals
   * the key; nothing is returned, and callers see the results through the list objects they
   * already hold.
   */
  private void __fetchRelationshipnotificationTypeAscomGalmenoThefamilynexusDatabaseDataTablesNotificationType(
      final ArrayMap<Long, ArrayList<NotificationType>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, and an empty IN () list is never built.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Oversized maps are cut into chunks of at most the bind limit and each chunk is handled by
      // a recursive call. With a limit of 999, 2500 keys go out as 999, 999 and 502.
      ArrayMap<Long, ArrayList<NotificationType>> _tmpInnerMap = new ArrayMap<Long, ArrayList<NotificationType>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk holds the same list objects as _map, so rows fetched for a chunk land in the
        // caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipnotificationTypeAscomGalmenoThefamilynexusDatabaseDataTablesNotificationType(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<Long, ArrayList<NotificationType>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial chunk; if the key count is an exact multiple of the limit, this is
      // 0 and no empty chunk is sent.
      if(_tmpIndex > 0) {
        __fetchRelationshipnotificationTypeAscomGalmenoThefamilynexusDatabaseDataTablesNotificationType(_tmpInnerMap);
      }
      // Returns so the full oversized key set is never bound in a single query.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only the two columns needed to build NotificationType are selected.
    _stringBuilder.append("SELECT `notificationTypeId`,`notificationTypeName` FROM `notificationType` WHERE `notificationTypeId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one ? per key, comma-separated, so the number of placeholders equals the number of
    // bound keys.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count passed to acquire must match the placeholders, or binding past the end
    // would fail.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    // Keys are bound in key-set order starting at index 1; the order does not matter for IN.
    for (Long _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      // Looked up with getColumnIndex, which returns -1 instead of throwing; in that case no lists
      // are filled.
      final int _itemKeyIndex = _cursor.getColumnIndex("notificationTypeId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfNotificationTypeId = _cursor.getColumnIndexOrThrow("notificationTypeId");
      final int _cursorIndexOfNotificationTypeName = _cursor.getColumnIndexOrThrow("notificationTypeName");
      while(_cursor.moveToNext()) {
        // Rows with a NULL key are skipped, since they cannot match any list.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final Long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // A key missing from the map is skipped rather than given a new list.
          final ArrayList<NotificationType> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final NotificationType _item_1;
            _item_1 = new NotificationType();
            final int _tmpNotificationTypeId;
            _tmpNotificationTypeId = _cursor.getInt(_cursorIndexOfNotificationTypeId);
            _item_1.setNotificationTypeId(_tmpNotificationTypeId);
            final String _tmpNotificationTypeName;
            _tmpNotificationTypeName = _cursor.getString(_cursorIndexOfNotificationTypeName);
            _item_1.setNotificationTypeName(_tmpNotificationTypeName);
            // Each matching row adds a new NotificationType object; lists with no matching row
            // stay empty.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed even if building an object throws.
      _cursor.close();
    }
  }
}
