/*
 * Stores and reads LifeEventType rows in a SQLite table through Room's RoomDatabase. Each write
 * method opens a transaction, runs one prepared statement that the constructor set up, marks the
 * transaction successful and ends it in a finally block, so an exception rolls the write back.
 * Inserts and updates go through adapters that bind the id and name by position. The two deletes
 * reuse shared statements that are acquired before each run and released after it. getAll walks a
 * cursor over every row and copies its columns into new LifeEventType objects.
 */
package com.galmeno.thefamilynexus.database.dao.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.galmeno.thefamilynexus.database.data.tables.LifeEventType;

import java.util.ArrayList;
import java.util.List;

public class LifeEventTypeDAO_Impl implements LifeEventTypeDAO {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter __insertionAdapterOfLifeEventType;
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLifeEventType;
  /**
   * Shared statements are compiled once and handed out by acquire(); release() returns the
   * statement so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;
  public LifeEventTypeDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLifeEventType = new EntityInsertionAdapter<LifeEventType>(__db) {
      public String createQuery() {
        // OR REPLACE makes an insert whose lifeEventTypeId already exists overwrite that row
        // instead of failing on the key.
        return "INSERT OR REPLACE INTO `LifeEventType`(`lifeEventTypeId`,`lifeEventTypeName`) VALUES (?,?)";
      }
      public void bind(SupportSQLiteStatement stmt, LifeEventType value) {
        // Null fields are bound with bindNull, so a missing id or name is stored as SQL NULL.
        if (value.getLifeEventTypeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLifeEventTypeId());
        }
        if (value.getLifeEventTypeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLifeEventTypeName());
        }
      }
    };
    this.__updateAdapterOfLifeEventType = new EntityDeletionOrUpdateAdapter<LifeEventType>(__db) {
      public String createQuery() {
        return "UPDATE OR REPLACE `LifeEventType` SET `lifeEventTypeId` = ?,`lifeEventTypeName` = ? WHERE `lifeEventTypeId` = ?";
      }
      public void bind(SupportSQLiteStatement stmt, LifeEventType value) {
        if (value.getLifeEventTypeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLifeEventTypeId());
        }
        if (value.getLifeEventTypeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLifeEventTypeName());
        }
        // The id is bound again as parameter 3 for the WHERE clause, so the row matched is the one
        // whose key equals the object's current id.
        if (value.getLifeEventTypeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLifeEventTypeId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "DELETE from lifeEventType";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "DELETE from LifeEventType WHERE lifeEventTypeId=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(LifeEventType lifeEventType) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfLifeEventType.insert(lifeEventType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(LifeEventType[] lifeEventTypeList) {
    __db.beginTransaction();
    try {
      // All elements are inserted inside one transaction, so if one element fails the whole batch
      // is rolled back.
      __insertionAdapterOfLifeEventType.insert(lifeEventTypeList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(LifeEventType lifeEventType) {
    __db.beginTransaction();
    try {
      // If no row has this id, the update matches nothing and the table is left unchanged.
      __updateAdapterOfLifeEventType.handle(lifeEventType);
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
      // The statement is released after endTransaction, in finally, so it returns to the shared
      // slot even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteById(String id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null id binds NULL, and `lifeEventTypeId=NULL` is never true in SQL, so no row is
      // deleted.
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
  public List<LifeEventType> getAll() {
    final String _sql = "SELECT * from LifeEventType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow fails before any row is read if the result lacks either column.
      final int _cursorIndexOfLifeEventTypeId = _cursor.getColumnIndexOrThrow("lifeEventTypeId");
      final int _cursorIndexOfLifeEventTypeName = _cursor.getColumnIndexOrThrow("lifeEventTypeName");
      // The list is sized to the row count, so an empty table yields an empty list, not null.
      final List<LifeEventType> _result = new ArrayList<LifeEventType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LifeEventType _item;
        _item = new LifeEventType();
        final String _tmpLifeEventTypeId;
        _tmpLifeEventTypeId = _cursor.getString(_cursorIndexOfLifeEventTypeId);
        _item.setLifeEventTypeId(_tmpLifeEventTypeId);
        final String _tmpLifeEventTypeName;
        _tmpLifeEventTypeName = _cursor.getString(_cursorIndexOfLifeEventTypeName);
        _item.setLifeEventTypeName(_tmpLifeEventTypeName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed in finally even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
