/*
 * Stores and looks up NotificationType rows in a SQLite table through Room's RoomDatabase. The id
 * is an int bound with bindLong, and the name is text that may be null. Every write opens a
 * transaction, runs a statement built in the constructor, marks success and ends the transaction
 * in finally, so a thrown exception leaves the table unchanged. Inserts and updates bind through
 * adapters, while the two deletes acquire and release shared statements. getAll maps every row
 * into objects, and getNotificationType returns the first row with a given name, or null.
 */
package com.galmeno.thefamilynexus.database.dao.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.galmeno.thefamilynexus.database.data.tables.NotificationType;

import java.util.ArrayList;
import java.util.List;

public class NotificationTypeDAO_Impl implements NotificationTypeDAO {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter __insertionAdapterOfNotificationType;
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNotificationType;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public NotificationTypeDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationType = new EntityInsertionAdapter<NotificationType>(__db) {
      public String createQuery() {
        // OR REPLACE means inserting an existing notificationTypeId overwrites that row's name
        // rather than failing.
        return "INSERT OR REPLACE INTO `notificationType`(`notificationTypeId`,`notificationTypeName`) VALUES (?,?)";
      }

      public void bind(SupportSQLiteStatement stmt, NotificationType value) {
        // The id is a primitive, so it is always bound as a number; only the name needs a null
        // check.
        stmt.bindLong(1, value.getNotificationTypeId());
        if (value.getNotificationTypeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNotificationTypeName());
        }
      }
    };
    this.__updateAdapterOfNotificationType = new EntityDeletionOrUpdateAdapter<NotificationType>(__db) {
      public String createQuery() {
        return "UPDATE OR REPLACE `notificationType` SET `notificationTypeId` = ?,`notificationTypeName` = ? WHERE `notificationTypeId` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, NotificationType value) {
        stmt.bindLong(1, value.getNotificationTypeId());
        if (value.getNotificationTypeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNotificationTypeName());
        }
        // Parameter 3 repeats the id for the WHERE clause, so the update targets the row whose key
        // equals the object's id, and the SET leaves that key as it was.
        stmt.bindLong(3, value.getNotificationTypeId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "DELETE from notificationType";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "DELETE from notificationType WHERE notificationTypeId=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(NotificationType notificationType) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationType.insert(notificationType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<NotificationType> notificationTypeList) {
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any element undoes the
      // earlier ones too.
      __insertionAdapterOfNotificationType.insert(notificationTypeList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(NotificationType notificationType) {
    __db.beginTransaction();
    try {
      // An object whose id matches no row updates nothing.
      __updateAdapterOfNotificationType.handle(notificationType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction in finally, so the shared statement is handed back on
      // both success and failure.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteById(String id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The id arrives as a String and is bound as text; a null id binds NULL, which matches no
      // row, so nothing is deleted.
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<NotificationType> getAll() {
    final String _sql = "SELECT * from notificationType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfNotificationTypeId = _cursor.getColumnIndexOrThrow("notificationTypeId");
      final int _cursorIndexOfNotificationTypeName = _cursor.getColumnIndexOrThrow("notificationTypeName");
      // An empty table yields an empty list, never null.
      final List<NotificationType> _result = new ArrayList<NotificationType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NotificationType _item;
        _item = new NotificationType();
        final int _tmpNotificationTypeId;
        // The id column is read with getInt, matching the int setter on NotificationType.
        _tmpNotificationTypeId = _cursor.getInt(_cursorIndexOfNotificationTypeId);
        _item.setNotificationTypeId(_tmpNotificationTypeId);
        final String _tmpNotificationTypeName;
        _tmpNotificationTypeName = _cursor.getString(_cursorIndexOfNotificationTypeName);
        _item.setNotificationTypeName(_tmpNotificationTypeName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NotificationType getNotificationType(String name) {
    final String _sql = "SELECT * from notificationType WHERE notificationTypeName=?";
    // The query is acquired with one bind slot for the name placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Passing null binds NULL, and `notificationTypeName=NULL` is never true, so the lookup finds
    // nothing and returns null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfNotificationTypeId = _cursor.getColumnIndexOrThrow("notificationTypeId");
      final int _cursorIndexOfNotificationTypeName = _cursor.getColumnIndexOrThrow("notificationTypeName");
      final NotificationType _result;
      // Only the first row is used. If two rows share a name, the one SQLite returns first wins,
      // and with no match the result is null.
      if(_cursor.moveToFirst()) {
        _result = new NotificationType();
        final int _tmpNotificationTypeId;
        _tmpNotificationTypeId = _cursor.getInt(_cursorIndexOfNotificationTypeId);
        _result.setNotificationTypeId(_tmpNotificationTypeId);
        final String _tmpNotificationTypeName;
        _tmpNotificationTypeName = _cursor.getString(_cursorIndexOfNotificationTypeName);
        _result.setNotificationTypeName(_tmpNotificationTypeName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
