/*
 * Implements HistoricSiteImageDAO with Room's SQLite classes for the historicalSiteImages table.
 * Each row holds a photo id, its place id, a main flag, a description and the raw image bytes. The
 * constructor builds the insert, update and delete statements once. Each write method runs its
 * statement inside a transaction on the shared database, so a thrown failure rolls it back. Each
 * read binds its parameters into a pooled query and copies cursor rows into HistoricalSiteImages
 * objects, and a finally block closes the cursor and releases the query. isMain is stored as 1, 0
 * or NULL and mapped back to a Boolean on read.
 */
package com.galmeno.thefamilynexus.database.dao.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.galmeno.thefamilynexus.database.data.tables.HistoricalSiteImages;

import java.util.ArrayList;
import java.util.List;

public class HistoricSiteImageDAO_Impl implements HistoricSiteImageDAO {
  /**
   * Database shared by every adapter and statement below; all transactions and queries run on it.
   */
  private final RoomDatabase __db;

  /**
   * Binds a HistoricalSiteImages into the INSERT OR REPLACE statement, so a row that hits a unique
   * constraint replaces the existing row instead of raising an error.
   */
  private final EntityInsertionAdapter __insertionAdapterOfHistoricalSiteImages;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfHistoricalSiteImages;

  /**
   * Both delete statements are shared objects: each call acquires one and must release it
   * afterwards so it can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public HistoricSiteImageDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoricalSiteImages = new EntityInsertionAdapter<HistoricalSiteImages>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `historicalSiteImages`(`photoId`,`historicPlaceId`,`isMain`,`description`,`imageByteArray`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoricalSiteImages value) {
        // Positions 1 to 5 follow the column order in the INSERT text above, and each null field
        // is bound as SQL NULL rather than skipped.
        if (value.getPhotoId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPhotoId());
        }
        if (value.getHistoricPlaceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHistoricPlaceId());
        }
        final Integer _tmp;
        // Maps the nullable Boolean to an integer column: true becomes 1, false becomes 0, and
        // null stays NULL.
        _tmp = value.isMain() == null ? null : (value.isMain() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getImageByteArray() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindBlob(5, value.getImageByteArray());
        }
      }
    };
    this.__updateAdapterOfHistoricalSiteImages = new EntityDeletionOrUpdateAdapter<HistoricalSiteImages>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 5 supply the new values and parameter 6 selects the row by photoId.
        // Because both come from the same object, the photoId value itself is rewritten with the
        // same text.
        return "UPDATE OR REPLACE `historicalSiteImages` SET `photoId` = ?,`historicPlaceId` = ?,`isMain` = ?,`description` = ?,`imageByteArray` = ? WHERE `photoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoricalSiteImages value) {
        if (value.getPhotoId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPhotoId());
        }
        if (value.getHistoricPlaceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHistoricPlaceId());
        }
        final Integer _tmp;
        _tmp = value.isMain() == null ? null : (value.isMain() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getImageByteArray() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindBlob(5, value.getImageByteArray());
        }
        // A null photoId binds NULL here, and `photoId = NULL` is never true in SQL, so such an
        // update changes no rows.
        if (value.getPhotoId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhotoId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from historicalSiteImages";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from historicalSiteImages WHERE photoId=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final HistoricalSiteImages image) {
    // setTransactionSuccessful is reached only if the insert did not throw; endTransaction in the
    // finally block then commits, or rolls back otherwise.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHistoricalSiteImages.insert(image);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final HistoricalSiteImages[] image) {
    __db.beginTransaction();
    try {
      // Every element of the array is inserted inside one transaction, so an exception in any
      // element rolls back the whole batch.
      __insertionAdapterOfHistoricalSiteImages.insert(image);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final HistoricalSiteImages image) {
    __db.beginTransaction();
    try {
      // Runs the UPDATE keyed by photoId; when no row has that id nothing changes, and no row is
      // inserted.
      __updateAdapterOfHistoricalSiteImages.handle(image);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the pool even when execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteById(final String photoId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Binding NULL makes `photoId=NULL` match nothing, so a null id deletes no rows.
      if (photoId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, photoId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<HistoricalSiteImages> getAll() {
    final String _sql = "SELECT * from historicalSiteImages";
    // The query has no parameters, hence the argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name, so the order returned by SELECT * does not matter; a
      // missing column throws instead of reading the wrong data.
      final int _cursorIndexOfPhotoId = _cursor.getColumnIndexOrThrow("photoId");
      final int _cursorIndexOfHistoricPlaceId = _cursor.getColumnIndexOrThrow("historicPlaceId");
      final int _cursorIndexOfIsMain = _cursor.getColumnIndexOrThrow("isMain");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImageByteArray = _cursor.getColumnIndexOrThrow("imageByteArray");
      // The list is presized from the row count; an empty table yields an empty list, never null.
      final List<HistoricalSiteImages> _result = new ArrayList<HistoricalSiteImages>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HistoricalSiteImages _item;
        _item = new HistoricalSiteImages();
        final String _tmpPhotoId;
        _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
        _item.setPhotoId(_tmpPhotoId);
        final String _tmpHistoricPlaceId;
        _tmpHistoricPlaceId = _cursor.getString(_cursorIndexOfHistoricPlaceId);
        _item.setHistoricPlaceId(_tmpHistoricPlaceId);
        final Boolean _tmpIsMain;
        final Integer _tmp;
        // Checking isNull first keeps a NULL isMain apart from 0, so it comes back as null rather
        // than false.
        if (_cursor.isNull(_cursorIndexOfIsMain)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsMain);
        }
        // Any nonzero value counts as true: 1 gives true, 0 gives false, and 5 would also give
        // true.
        _tmpIsMain = _tmp == null ? null : _tmp != 0;
        _item.setMain(_tmpIsMain);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final byte[] _tmpImageByteArray;
        _tmpImageByteArray = _cursor.getBlob(_cursorIndexOfImageByteArray);
        _item.setImageByteArray(_tmpImageByteArray);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HistoricalSiteImages selectByHistoricSideId(final String historicSideId) {
    // Only rows whose isMain equals 1 match; rows with 0 or NULL are left out. If several rows
    // match, only the first one the cursor returns is used.
    final String _sql = "SELECT * from historicalSiteImages where historicPlaceId=? and isMain = 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (historicSideId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, historicSideId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPhotoId = _cursor.getColumnIndexOrThrow("photoId");
      final int _cursorIndexOfHistoricPlaceId = _cursor.getColumnIndexOrThrow("historicPlaceId");
      final int _cursorIndexOfIsMain = _cursor.getColumnIndexOrThrow("isMain");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImageByteArray = _cursor.getColumnIndexOrThrow("imageByteArray");
      final HistoricalSiteImages _result;
      // With no matching row moveToFirst returns false and the method returns null, so callers
      // must handle a null result.
      if(_cursor.moveToFirst()) {
        _result = new HistoricalSiteImages();
        final String _tmpPhotoId;
        _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
        _result.setPhotoId(_tmpPhotoId);
        final String _tmpHistoricPlaceId;
        _tmpHistoricPlaceId = _cursor.getString(_cursorIndexOfHistoricPlaceId);
        _result.setHistoricPlaceId(_tmpHistoricPlaceId);
        final Boolean _tmpIsMain;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsMain)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsMain);
        }
        _tmpIsMain = _tmp == null ? null : _tmp != 0;
        _result.setMain(_tmpIsMain);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final byte[] _tmpImageByteArray;
        _tmpImageByteArray = _cursor.getBlob(_cursorIndexOfImageByteArray);
        _result.setImageByteArray(_tmpImageByteArray);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HistoricalSiteImages selectByPhotoId(final String photoId, final String historicPlaceId) {
    // Both ids must match. A null argument binds NULL, which never compares equal, so it finds no
    // row.
    final String _sql = "SELECT * from historicalSiteImages where photoId=? and historicPlaceId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (photoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, photoId);
    }
    // The place id goes in the second placeholder, after photoId at position 1, matching their
    // order in the WHERE clause.
    _argIndex = 2;
    if (historicPlaceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, historicPlaceId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPhotoId = _cursor.getColumnIndexOrThrow("photoId");
      final int _cursorIndexOfHistoricPlaceId = _cursor.getColumnIndexOrThrow("historicPlaceId");
      final int _cursorIndexOfIsMain = _cursor.getColumnIndexOrThrow("isMain");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImageByteArray = _cursor.getColumnIndexOrThrow("imageByteArray");
      final HistoricalSiteImages _result;
      if(_cursor.moveToFirst()) {
        _result = new HistoricalSiteImages();
        final String _tmpPhotoId;
        _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
        _result.setPhotoId(_tmpPhotoId);
        final String _tmpHistoricPlaceId;
        _tmpHistoricPlaceId = _cursor.getString(_cursorIndexOfHistoricPlaceId);
        _result.setHistoricPlaceId(_tmpHistoricPlaceId);
        final Boolean _tmpIsMain;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsMain)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsMain);
        }
        _tmpIsMain = _tmp == null ? null : _tmp != 0;
        _result.setMain(_tmpIsMain);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final byte[] _tmpImageByteArray;
        _tmpImageByteArray = _cursor.getBlob(_cursorIndexOfImageByteArray);
        _result.setImageByteArray(_tmpImageByteArray);
      } else {
        // No row for that photo and place pair yields null rather than an empty object.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> countByHistoricSideId(final String historicPlaceId) {
    // Returns the matching photoIds themselves rather than a number; the number of matching rows
    // is the list's size.
    final String _sql = "select photoId from historicalSiteImages where historicPlaceId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (historicPlaceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, historicPlaceId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 is used directly because the query selects only the photoId column.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even if reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
