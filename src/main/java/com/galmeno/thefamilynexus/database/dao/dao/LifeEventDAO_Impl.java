/*
 * Reads and writes lifeEvent rows in a Room-managed SQLite database, turning cursor rows into
 * LifeEvent or LifeEventJoin objects and turning objects back into bound statement arguments.
 * Every method goes through the one RoomDatabase passed to the constructor, which also supplies
 * the invalidation tracker behind the two LiveData queries. Writes run inside a transaction that
 * commits only if no exception escapes. Join queries work in two phases: a pass over the lifeEvent
 * cursor builds each join and gives it empty lists keyed by placeId, personId and lifeEventTypeId,
 * and then one helper per related table runs an IN query that fills those lists in place. Booleans
 * are stored as 1 or 0, and null fields travel as SQL NULL in both directions.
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

import com.galmeno.thefamilynexus.data.LifeEventJoin;
import com.galmeno.thefamilynexus.database.data.tables.LifeEvent;
import com.galmeno.thefamilynexus.database.data.tables.LifeEventType;
import com.galmeno.thefamilynexus.database.data.tables.Person;
import com.galmeno.thefamilynexus.database.data.tables.Place;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The insertion and update adapters are held as raw types and called with LifeEvent values, so the
 * unchecked warnings those calls raise are silenced for the whole class.
 */
@SuppressWarnings("unchecked")
public class LifeEventDAO_Impl implements LifeEventDAO {
  /**
   * The single database handle behind every transaction, query and invalidation observer in this
   * class; each statement holder built in the constructor is tied to it.
   */
  private final RoomDatabase __db;

  /**
   * Built once per instance and shared by both insert overloads; its bind method fills the eight
   * placeholders in the same order as the column list in its query.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLifeEvent;

  /**
   * Shared by update; binds the eight column values plus a ninth WHERE key, so it takes one more
   * argument than the insertion adapter.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLifeEvent;

  /**
   * Holds one reusable DELETE statement with no arguments; deleteAll acquires it before each use
   * and hands it back afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Holds one reusable DELETE statement with one argument; deleteById rebinds that argument on
   * every call before executing.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Builds the four statement holders and keeps them for the life of this object, so every later
   * call shares them instead of rebuilding the SQL text.
   */
  public LifeEventDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLifeEvent = new EntityInsertionAdapter<LifeEvent>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, SQLite removes any existing row that clashes with the new one on a
        // uniqueness constraint, such as an equal key, and then inserts. Inserting an event whose
        // id is already stored overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `lifeEvent`(`lifeEventId`,`date`,`descriptionEvent`,`multipleFacts`,`placeId`,`personId`,`lifeEventTypeId`,`origin`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LifeEvent value) {
        // Each getter is checked for null before binding because bindString and bindLong take
        // plain values; a null field is written as SQL NULL. Positions 1 to 8 must match the
        // column order in createQuery, so adding or moving a column means changing both places
        // together.
        if (value.getLifeEventId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLifeEventId());
        }
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getDescriptionEvent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescriptionEvent());
        }
        // The Boolean is stored as an integer: true binds 1, false binds 0, and null binds NULL.
        // All three states survive the round trip, because the readers below turn NULL back into
        // null and any non-zero value into true.
        final Integer _tmp;
        if (value.getMultipleFacts() == null) {
          _tmp = null;
        } else {
          _tmp = value.getMultipleFacts() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getPlaceId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlaceId());
        }
        if (value.getPersonId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPersonId());
        }
        if (value.getLifeEventTypeId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLifeEventTypeId());
        }
        // The origin Integer is widened to long for bindLong; a null origin is written as NULL
        // rather than 0.
        if (value.getOrigin() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getOrigin());
        }
      }
    };
    this.__updateAdapterOfLifeEvent = new EntityDeletionOrUpdateAdapter<LifeEvent>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause matches on lifeEventId, and the ninth argument is bound from the same
        // getter as the first. The key is therefore set to its own value, and an object whose id
        // was changed updates the row carrying the new id, if one exists, instead of the row it
        // was read from. OR REPLACE settles any uniqueness clash by removing the clashing row.
        return "UPDATE OR REPLACE `lifeEvent` SET `lifeEventId` = ?,`date` = ?,`descriptionEvent` = ?,`multipleFacts` = ?,`placeId` = ?,`personId` = ?,`lifeEventTypeId` = ?,`origin` = ? WHERE `lifeEventId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LifeEvent value) {
        // Positions 1 to 8 repeat the insertion adapter's binding exactly, including the 1, 0 or
        // NULL encoding of multipleFacts, so both paths store the same values.
        if (value.getLifeEventId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLifeEventId());
        }
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getDescriptionEvent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescriptionEvent());
        }
        final Integer _tmp;
        if (value.getMultipleFacts() == null) {
          _tmp = null;
        } else {
          _tmp = value.getMultipleFacts() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getPlaceId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlaceId());
        }
        if (value.getPersonId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPersonId());
        }
        if (value.getLifeEventTypeId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLifeEventTypeId());
        }
        if (value.getOrigin() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getOrigin());
        }
        // Binds the WHERE key at position 9; it must stay in step with the last placeholder of the
        // UPDATE text.
        if (value.getLifeEventId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLifeEventId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has no WHERE clause, so it removes every lifeEvent row.
        final String _query = "DELETE from lifeEvent";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The id is compared with =, so a NULL argument matches no row, because comparing anything
        // with NULL is never true in SQL.
        final String _query = "DELETE from lifeEvent WHERE lifeEventId=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(LifeEvent lifeEvent) {
    // Opening the transaction before the adapter call means that if binding or the insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLifeEvent.insert(lifeEvent);
      // Marks the transaction for commit. It must come after the write and before endTransaction,
      // or the insert would be discarded.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(LifeEvent[] lifeEvent) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfLifeEvent.insert(lifeEvent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle returns the number of rows changed, and that count is dropped here. An event whose id
   * matches no row changes nothing and raises no error, so callers cannot tell an update from a
   * no-op.
   */
  @Override
  public void update(LifeEvent lifeEvent) {
    __db.beginTransaction();
    try {
      __updateAdapterOfLifeEvent.handle(lifeEvent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction begins and released only in finally,
    // after the transaction ends. It returns to its holder even when executeUpdateDelete throws.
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
  public void deleteById(String lifeId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      // The holder's statement keeps its earlier binding between calls, so slot 1 is overwritten
      // on every call before execution.
      int _argIndex = 1;
      if (lifeId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, lifeId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(*) FROM lifeEvent";
    // acquire takes a query object from a shared pool and sizes it for the given number of
    // arguments, 0 here; the matching release in finally must run exactly once to hand it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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
  public int getLifeEventsCountByPlaceId(String placeId) {
    final String _sql = "SELECT COUNT(*) FROM lifeEvent WHERE placeId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (placeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, placeId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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
  public int getLifeEventsCountByPlaceIdAndType(String placeId, Integer[] types) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(*) FROM lifeEvent WHERE placeId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND lifeEventTypeId IN(");
    final int _inputSize = types.length;
    // appendPlaceholders writes n question marks separated by commas, e.g. "?,?" for n = 2,
    // matching the n values bound in the loop below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One placeId slot plus one slot per type; the pooled query must be sized to this exact count.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (placeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, placeId);
    }
    // The index restarts at 2 because slot 1 already holds placeId.
    _argIndex = 2;
    for (Integer _item : types) {
      // A null element in types binds NULL, which IN never matches, so it adds nothing to the
      // count; the other elements are bound as longs.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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
  public LiveData<List<LifeEvent>> getAll() {
    final String _sql = "SELECT * FROM lifeEvent";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<LifeEvent>>() {
      // Created on the first compute and then kept, so the tracker receives one registration per
      // LiveData however many times compute runs.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<LifeEvent> compute() {
        if (_observer == null) {
          // Watches only the lifeEvent table; any write to it calls invalidate, which schedules
          // compute again and posts the new list to observers.
          _observer = new InvalidationTracker.Observer("lifeEvent") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // The tracker holds the observer weakly, so the strong reference in _observer keeps the
          // registration alive for as long as this LiveData object lives.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // A fresh cursor is opened and closed on each compute, while the statement stays bound and
        // is not released here, since later recomputes need it.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per cursor instead of once per row;
          // getColumnIndexOrThrow raises IllegalArgumentException if SELECT * no longer returns a
          // listed column.
          final int _cursorIndexOfLifeEventId = _cursor.getColumnIndexOrThrow("lifeEventId");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfDescriptionEvent = _cursor.getColumnIndexOrThrow("descriptionEvent");
          final int _cursorIndexOfMultipleFacts = _cursor.getColumnIndexOrThrow("multipleFacts");
          final int _cursorIndexOfPlaceId = _cursor.getColumnIndexOrThrow("placeId");
          final int _cursorIndexOfPersonId = _cursor.getColumnIndexOrThrow("personId");
          final int _cursorIndexOfLifeEventTypeId = _cursor.getColumnIndexOrThrow("lifeEventTypeId");
          final int _cursorIndexOfOrigin = _cursor.getColumnIndexOrThrow("origin");
          // The list is presized to the cursor's row count; an empty table yields an empty list,
          // never null.
          final List<LifeEvent> _result = new ArrayList<LifeEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LifeEvent _item;
            _item = new LifeEvent();
            final String _tmpLifeEventId;
            _tmpLifeEventId = _cursor.getString(_cursorIndexOfLifeEventId);
            _item.setLifeEventId(_tmpLifeEventId);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final String _tmpDescriptionEvent;
            _tmpDescriptionEvent = _cursor.getString(_cursorIndexOfDescriptionEvent);
            _item.setDescriptionEvent(_tmpDescriptionEvent);
            final Integer _tmpMultipleFacts;
            // isNull is checked before getInt because getInt cannot report NULL, and a NULL would
            // otherwise look like false. Any non-zero integer reads as true, so a stored 1 or 2
            // both give true, 0 gives false and NULL gives null.
            if (_cursor.isNull(_cursorIndexOfMultipleFacts)) {
              _tmpMultipleFacts = null;
            } else {
              _tmpMultipleFacts = _cursor.getInt(_cursorIndexOfMultipleFacts);
            }
            final Boolean _tmp;
            if (_tmpMultipleFacts == null) {
              _tmp = null;
            } else {
              _tmp = _tmpMultipleFacts != 0;
            }
            _item.setMultipleFacts(_tmp);
            final String _tmpPlaceId;
            _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
            _item.setPlaceId(_tmpPlaceId);
            final String _tmpPersonId;
            _tmpPersonId = _cursor.getString(_cursorIndexOfPersonId);
            _item.setPersonId(_tmpPersonId);
            final String _tmpLifeEventTypeId;
            _tmpLifeEventTypeId = _cursor.getString(_cursorIndexOfLifeEventTypeId);
            _item.setLifeEventTypeId(_tmpLifeEventTypeId);
            final Integer _tmpOrigin;
            // Origin is kept as a nullable Integer by the same isNull check, so an unset origin
            // reads back as null, not 0.
            if (_cursor.isNull(_cursorIndexOfOrigin)) {
              _tmpOrigin = null;
            } else {
              _tmpOrigin = _cursor.getInt(_cursorIndexOfOrigin);
            }
            _item.setOrigin(_tmpOrigin);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query goes back to the pool only when this object is finalized, because every
      // recompute until then still needs its binding.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<LifeEvent> getLifeEventsFor(String personId) {
    final String _sql = "SELECT * FROM lifeEvent WHERE personId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (personId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, personId);
    }
    // The query runs once, synchronously, on the caller's thread; there is no tracker observer, so
    // the list does not refresh after later writes.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLifeEventId = _cursor.getColumnIndexOrThrow("lifeEventId");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfDescriptionEvent = _cursor.getColumnIndexOrThrow("descriptionEvent");
      final int _cursorIndexOfMultipleFacts = _cursor.getColumnIndexOrThrow("multipleFacts");
      final int _cursorIndexOfPlaceId = _cursor.getColumnIndexOrThrow("placeId");
      final int _cursorIndexOfPersonId = _cursor.getColumnIndexOrThrow("personId");
      final int _cursorIndexOfLifeEventTypeId = _cursor.getColumnIndexOrThrow("lifeEventTypeId");
      final int _cursorIndexOfOrigin = _cursor.getColumnIndexOrThrow("origin");
      final List<LifeEvent> _result = new ArrayList<LifeEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LifeEvent _item;
        _item = new LifeEvent();
        final String _tmpLifeEventId;
        _tmpLifeEventId = _cursor.getString(_cursorIndexOfLifeEventId);
        _item.setLifeEventId(_tmpLifeEventId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpDescriptionEvent;
        _tmpDescriptionEvent = _cursor.getString(_cursorIndexOfDescriptionEvent);
        _item.setDescriptionEvent(_tmpDescriptionEvent);
        final Integer _tmpMultipleFacts;
        if (_cursor.isNull(_cursorIndexOfMultipleFacts)) {
          _tmpMultipleFacts = null;
        } else {
          _tmpMultipleFacts = _cursor.getInt(_cursorIndexOfMultipleFacts);
        }
        final Boolean _tmp;
        if (_tmpMultipleFacts == null) {
          _tmp = null;
        } else {
          _tmp = _tmpMultipleFacts != 0;
        }
        _item.setMultipleFacts(_tmp);
        final String _tmpPlaceId;
        _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
        _item.setPlaceId(_tmpPlaceId);
        final String _tmpPersonId;
        _tmpPersonId = _cursor.getString(_cursorIndexOfPersonId);
        _item.setPersonId(_tmpPersonId);
        final String _tmpLifeEventTypeId;
        _tmpLifeEventTypeId = _cursor.getString(_cursorIndexOfLifeEventTypeId);
        _item.setLifeEventTypeId(_tmpLifeEventTypeId);
        final Integer _tmpOrigin;
        if (_cursor.isNull(_cursorIndexOfOrigin)) {
          _tmpOrigin = null;
        } else {
          _tmpOrigin = _cursor.getInt(_cursorIndexOfOrigin);
        }
        _item.setOrigin(_tmpOrigin);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LifeEventJoin> getLifeEventJoinsFor(String personId, String connectorId) {
    final String _sql = "SELECT * FROM lifeEvent WHERE personId =? AND lifeEventTypeId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (personId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, personId);
    }
    // connectorId goes to slot 2, matching the second placeholder, lifeEventTypeId =?; a null
    // value there binds NULL and matches nothing.
    _argIndex = 2;
    if (connectorId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, connectorId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each map goes from a key value to one list shared by every join whose row has that value.
      // Two events with placeId "p1" get the same ArrayList instance, so the Place the helper adds
      // for "p1" shows up in both joins, and changing that list through one join changes it for
      // the other.
      final ArrayMap<String, ArrayList<Place>> _collectionplace = new ArrayMap<String, ArrayList<Place>>();
      final ArrayMap<String, ArrayList<Person>> _collectionperson = new ArrayMap<String, ArrayList<Person>>();
      final ArrayMap<String, ArrayList<LifeEventType>> _collectionLifeEventType = new ArrayMap<String, ArrayList<LifeEventType>>();
      final int _cursorIndexOfLifeEventId = _cursor.getColumnIndexOrThrow("lifeEventId");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfDescriptionEvent = _cursor.getColumnIndexOrThrow("descriptionEvent");
      final int _cursorIndexOfMultipleFacts = _cursor.getColumnIndexOrThrow("multipleFacts");
      final int _cursorIndexOfPlaceId = _cursor.getColumnIndexOrThrow("placeId");
      final int _cursorIndexOfPersonId = _cursor.getColumnIndexOrThrow("personId");
      final int _cursorIndexOfLifeEventTypeId = _cursor.getColumnIndexOrThrow("lifeEventTypeId");
      final int _cursorIndexOfOrigin = _cursor.getColumnIndexOrThrow("origin");
      final List<LifeEventJoin> _result = new ArrayList<LifeEventJoin>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LifeEventJoin _item;
        // A flag is read for each of the eight columns. A LifeEvent is built unless every column
        // is NULL; only in that all-NULL case does the join hold a null event.
        final boolean _cursorIndexIsNull = _cursor.isNull(_cursorIndexOfLifeEventId);
        final boolean _cursorIndexIsNull1 = _cursor.isNull(_cursorIndexOfDate);
        final boolean _cursorIndexIsNull2 = _cursor.isNull(_cursorIndexOfDescriptionEvent);
        final boolean _cursorIndexIsNull3 = _cursor.isNull(_cursorIndexOfMultipleFacts);
        final boolean _cursorIndexIsNull4 = _cursor.isNull(_cursorIndexOfPlaceId);
        final boolean _cursorIndexIsNull5 = _cursor.isNull(_cursorIndexOfPersonId);
        final boolean _cursorIndexIsNull6 = _cursor.isNull(_cursorIndexOfLifeEventTypeId);
        final boolean _cursorIndexIsNull7 = _cursor.isNull(_cursorIndexOfOrigin);
        final LifeEvent _tmpItem;
        if (!(_cursorIndexIsNull && _cursorIndexIsNull1 && _cursorIndexIsNull2 && _cursorIndexIsNull3 && _cursorIndexIsNull4 && _cursorIndexIsNull5 && _cursorIndexIsNull6 && _cursorIndexIsNull7)) {
          _tmpItem = new LifeEvent();
          final String _tmpLifeEventId;
          _tmpLifeEventId = _cursor.getString(_cursorIndexOfLifeEventId);
          _tmpItem.setLifeEventId(_tmpLifeEventId);
          final String _tmpDate;
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
          _tmpItem.setDate(_tmpDate);
          final String _tmpDescriptionEvent;
          _tmpDescriptionEvent = _cursor.getString(_cursorIndexOfDescriptionEvent);
          _tmpItem.setDescriptionEvent(_tmpDescriptionEvent);
          final Integer _tmpMultipleFacts;
          if (_cursor.isNull(_cursorIndexOfMultipleFacts)) {
            _tmpMultipleFacts = null;
          } else {
            _tmpMultipleFacts = _cursor.getInt(_cursorIndexOfMultipleFacts);
          }
          final Boolean _tmp;
          if (_tmpMultipleFacts == null) {
            _tmp = null;
          } else {
            _tmp = _tmpMultipleFacts != 0;
          }
          _tmpItem.setMultipleFacts(_tmp);
          final String _tmpPlaceId;
          _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
          _tmpItem.setPlaceId(_tmpPlaceId);
          final String _tmpPersonId;
          _tmpPersonId = _cursor.getString(_cursorIndexOfPersonId);
          _tmpItem.setPersonId(_tmpPersonId);
          final String _tmpLifeEventTypeId;
          _tmpLifeEventTypeId = _cursor.getString(_cursorIndexOfLifeEventTypeId);
          _tmpItem.setLifeEventTypeId(_tmpLifeEventTypeId);
          final Integer _tmpOrigin;
          if (_cursor.isNull(_cursorIndexOfOrigin)) {
            _tmpOrigin = null;
          } else {
            _tmpOrigin = _cursor.getInt(_cursorIndexOfOrigin);
          }
          _tmpItem.setOrigin(_tmpOrigin);
        } else  {
          _tmpItem = null;
        }
        // A new join is made for every cursor row, including a row whose event came out null, so
        // the result has one entry per matched row.
        _item = new LifeEventJoin();
        _item.setLifeEvent(_tmpItem);
        final ArrayList<Place> _tmpplaceCollection;
        // A NULL placeId gives no list, and setPlaces is skipped, so that join keeps the field's
        // default value instead of an empty list.
        if (!_cursor.isNull(_cursorIndexOfPlaceId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfPlaceId);
          ArrayList<Place> _tmpCollection = _collectionplace.get(_tmpKey);
          if (_tmpCollection == null) {
            _tmpCollection = new ArrayList<Place>();
            _collectionplace.put(_tmpKey, _tmpCollection);
          }
          _tmpplaceCollection = _tmpCollection;
        } else {
          _tmpplaceCollection = null;
        }
        if (_tmpplaceCollection != null) {
          _item.setPlaces(_tmpplaceCollection);
        }
        final ArrayList<Person> _tmppersonCollection;
        // The person list uses the same sharing rule as places, keyed by the row's personId; every
        // join here carries the queried personId, so all of them share one list.
        if (!_cursor.isNull(_cursorIndexOfPersonId)) {
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfPersonId);
          ArrayList<Person> _tmpCollection_1 = _collectionperson.get(_tmpKey_1);
          if (_tmpCollection_1 == null) {
            _tmpCollection_1 = new ArrayList<Person>();
            _collectionperson.put(_tmpKey_1, _tmpCollection_1);
          }
          _tmppersonCollection = _tmpCollection_1;
        } else {
          _tmppersonCollection = null;
        }
        if (_tmppersonCollection != null) {
          _item.setPersons(_tmppersonCollection);
        }
        final ArrayList<LifeEventType> _tmpLifeEventTypeCollection;
        // Type lists are keyed by lifeEventTypeId; since the query fixes that value, all joins
        // found here share a single type list.
        if (!_cursor.isNull(_cursorIndexOfLifeEventTypeId)) {
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfLifeEventTypeId);
          ArrayList<LifeEventType> _tmpCollection_2 = _collectionLifeEventType.get(_tmpKey_2);
          if (_tmpCollection_2 == null) {
            _tmpCollection_2 = new ArrayList<LifeEventType>();
            _collectionLifeEventType.put(_tmpKey_2, _tmpCollection_2);
          }
          _tmpLifeEventTypeCollection = _tmpCollection_2;
        } else {
          _tmpLifeEventTypeCollection = null;
        }
        if (_tmpLifeEventTypeCollection != null) {
          _item.setLifeEventType(_tmpLifeEventTypeCollection);
        }
        _result.add(_item);
      }
      // The helpers run after the cursor loop, so each related table is queried once with all
      // collected keys instead of once per row. They must finish before the return, because the
      // lists handed out in the loop are empty until then.
      __fetchRelationshipplaceAscomGalmenoThefamilynexusDatabaseDataTablesPlace(_collectionplace);
      __fetchRelationshippersonAscomGalmenoThefamilynexusDatabaseDataTablesPerson(_collectionperson);
      __fetchRelationshipLifeEventTypeAscomGalmenoThefamilynexusDatabaseDataTablesLifeEventType(_collectionLifeEventType);
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads at most one event: only the first row is mapped, and null is returned when no row
   * matches, including when lifeId is null.
   */
  @Override
  public LifeEvent getLifeEventById(String lifeId) {
    final String _sql = "SELECT * FROM lifeEvent WHERE lifeEventId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lifeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lifeId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLifeEventId = _cursor.getColumnIndexOrThrow("lifeEventId");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfDescriptionEvent = _cursor.getColumnIndexOrThrow("descriptionEvent");
      final int _cursorIndexOfMultipleFacts = _cursor.getColumnIndexOrThrow("multipleFacts");
      final int _cursorIndexOfPlaceId = _cursor.getColumnIndexOrThrow("placeId");
      final int _cursorIndexOfPersonId = _cursor.getColumnIndexOrThrow("personId");
      final int _cursorIndexOfLifeEventTypeId = _cursor.getColumnIndexOrThrow("lifeEventTypeId");
      final int _cursorIndexOfOrigin = _cursor.getColumnIndexOrThrow("origin");
      final LifeEvent _result;
      // moveToFirst returns false on an empty cursor, and that case is the only one that gives
      // null; any later rows with the same id would be ignored.
      if(_cursor.moveToFirst()) {
        _result = new LifeEvent();
        final String _tmpLifeEventId;
        _tmpLifeEventId = _cursor.getString(_cursorIndexOfLifeEventId);
        _result.setLifeEventId(_tmpLifeEventId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _result.setDate(_tmpDate);
        final String _tmpDescriptionEvent;
        _tmpDescriptionEvent = _cursor.getString(_cursorIndexOfDescriptionEvent);
        _result.setDescriptionEvent(_tmpDescriptionEvent);
        final Integer _tmpMultipleFacts;
        if (_cursor.isNull(_cursorIndexOfMultipleFacts)) {
          _tmpMultipleFacts = null;
        } else {
          _tmpMultipleFacts = _cursor.getInt(_cursorIndexOfMultipleFacts);
        }
        final Boolean _tmp;
        if (_tmpMultipleFacts == null) {
          _tmp = null;
        } else {
          _tmp = _tmpMultipleFacts != 0;
        }
        _result.setMultipleFacts(_tmp);
        final String _tmpPlaceId;
        _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
        _result.setPlaceId(_tmpPlaceId);
        final String _tmpPersonId;
        _tmpPersonId = _cursor.getString(_cursorIndexOfPersonId);
        _result.setPersonId(_tmpPersonId);
        final String _tmpLifeEventTypeId;
        _tmpLifeEventTypeId = _cursor.getString(_cursorIndexOfLifeEventTypeId);
        _result.setLifeEventTypeId(_tmpLifeEventTypeId);
        final Integer _tmpOrigin;
        if (_cursor.isNull(_cursorIndexOfOrigin)) {
          _tmpOrigin = null;
        } else {
          _tmpOrigin = _cursor.getInt(_cursorIndexOfOrigin);
        }
        _result.setOrigin(_tmpOrigin);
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
  public LifeEventJoin getLifeEventJoinsById(String lifeId) {
    final String _sql = "SELECT * FROM lifeEvent WHERE lifeEventId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lifeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lifeId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final ArrayMap<String, ArrayList<Place>> _collectionplace = new ArrayMap<String, ArrayList<Place>>();
      final ArrayMap<String, ArrayList<Person>> _collectionperson = new ArrayMap<String, ArrayList<Person>>();
      final ArrayMap<String, ArrayList<LifeEventType>> _collectionLifeEventType = new ArrayMap<String, ArrayList<LifeEventType>>();
      final int _cursorIndexOfLifeEventId = _cursor.getColumnIndexOrThrow("lifeEventId");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfDescriptionEvent = _cursor.getColumnIndexOrThrow("descriptionEvent");
      final int _cursorIndexOfMultipleFacts = _cursor.getColumnIndexOrThrow("multipleFacts");
      final int _cursorIndexOfPlaceId = _cursor.getColumnIndexOrThrow("placeId");
      final int _cursorIndexOfPersonId = _cursor.getColumnIndexOrThrow("personId");
      final int _cursorIndexOfLifeEventTypeId = _cursor.getColumnIndexOrThrow("lifeEventTypeId");
      final int _cursorIndexOfOrigin = _cursor.getColumnIndexOrThrow("origin");
      final LifeEventJoin _result;
      if(_cursor.moveToFirst()) {
        final LifeEvent _tmpLifeEventTmp;
        final boolean _cursorIndexIsNull = _cursor.isNull(_cursorIndexOfLifeEventId);
        final boolean _cursorIndexIsNull1 = _cursor.isNull(_cursorIndexOfDate);
        final boolean _cursorIndexIsNull2 = _cursor.isNull(_cursorIndexOfDescriptionEvent);
        final boolean _cursorIndexIsNull3 = _cursor.isNull(_cursorIndexOfMultipleFacts);
        final boolean _cursorIndexIsNull4 = _cursor.isNull(_cursorIndexOfPlaceId);
        final boolean _cursorIndexIsNull5 = _cursor.isNull(_cursorIndexOfPersonId);
        final boolean _cursorIndexIsNull6 = _cursor.isNull(_cursorIndexOfLifeEventTypeId);
        final boolean _cursorIndexIsNull7 = _cursor.isNull(_cursorIndexOfOrigin);
        final LifeEvent _tmpItem;
        // As in the list version, the event object is null only when all eight columns are NULL,
        // which a row matched by a non-null lifeEventId cannot be.
        if (!(_cursorIndexIsNull && _cursorIndexIsNull1 && _cursorIndexIsNull2 && _cursorIndexIsNull3 && _cursorIndexIsNull4 && _cursorIndexIsNull5 && _cursorIndexIsNull6 && _cursorIndexIsNull7)) {
          _tmpItem = new LifeEvent();
          final String _tmpLifeEventId;
          _tmpLifeEventId = _cursor.getString(_cursorIndexOfLifeEventId);
          _tmpItem.setLifeEventId(_tmpLifeEventId);
          final String _tmpDate;
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
          _tmpItem.setDate(_tmpDate);
          final String _tmpDescriptionEvent;
          _tmpDescriptionEvent = _cursor.getString(_cursorIndexOfDescriptionEvent);
          _tmpItem.setDescriptionEvent(_tmpDescriptionEvent);
          final Integer _tmpMultipleFacts;
          if (_cursor.isNull(_cursorIndexOfMultipleFacts)) {
            _tmpMultipleFacts = null;
          } else {
            _tmpMultipleFacts = _cursor.getInt(_cursorIndexOfMultipleFacts);
          }
          final Boolean _tmp;
          if (_tmpMultipleFacts == null) {
            _tmp = null;
          } else {
            _tmp = _tmpMultipleFacts != 0;
          }
          _tmpItem.setMultipleFacts(_tmp);
          final String _tmpPlaceId;
          _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
          _tmpItem.setPlaceId(_tmpPlaceId);
          final String _tmpPersonId;
          _tmpPersonId = _cursor.getString(_cursorIndexOfPersonId);
          _tmpItem.setPersonId(_tmpPersonId);
          final String _tmpLifeEventTypeId;
          _tmpLifeEventTypeId = _cursor.getString(_cursorIndexOfLifeEventTypeId);
          _tmpItem.setLifeEventTypeId(_tmpLifeEventTypeId);
          final Integer _tmpOrigin;
          if (_cursor.isNull(_cursorIndexOfOrigin)) {
            _tmpOrigin = null;
          } else {
            _tmpOrigin = _cursor.getInt(_cursorIndexOfOrigin);
          }
          _tmpItem.setOrigin(_tmpOrigin);
        } else  {
          _tmpItem = null;
        }
        _tmpLifeEventTmp = _tmpItem;
        _result = new LifeEventJoin();
        _result.setLifeEvent(_tmpLifeEventTmp);
        final ArrayList<Place> _tmpplaceCollection;
        if (!_cursor.isNull(_cursorIndexOfPlaceId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfPlaceId);
          ArrayList<Place> _tmpCollection = _collectionplace.get(_tmpKey);
          if (_tmpCollection == null) {
            _tmpCollection = new ArrayList<Place>();
            _collectionplace.put(_tmpKey, _tmpCollection);
          }
          _tmpplaceCollection = _tmpCollection;
        } else {
          _tmpplaceCollection = null;
        }
        if (_tmpplaceCollection != null) {
          _result.setPlaces(_tmpplaceCollection);
        }
        final ArrayList<Person> _tmppersonCollection;
        if (!_cursor.isNull(_cursorIndexOfPersonId)) {
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfPersonId);
          ArrayList<Person> _tmpCollection_1 = _collectionperson.get(_tmpKey_1);
          if (_tmpCollection_1 == null) {
            _tmpCollection_1 = new ArrayList<Person>();
            _collectionperson.put(_tmpKey_1, _tmpCollection_1);
          }
          _tmppersonCollection = _tmpCollection_1;
        } else {
          _tmppersonCollection = null;
        }
        if (_tmppersonCollection != null) {
          _result.setPersons(_tmppersonCollection);
        }
        final ArrayList<LifeEventType> _tmpLifeEventTypeCollection;
        if (!_cursor.isNull(_cursorIndexOfLifeEventTypeId)) {
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfLifeEventTypeId);
          ArrayList<LifeEventType> _tmpCollection_2 = _collectionLifeEventType.get(_tmpKey_2);
          if (_tmpCollection_2 == null) {
            _tmpCollection_2 = new ArrayList<LifeEventType>();
            _collectionLifeEventType.put(_tmpKey_2, _tmpCollection_2);
          }
          _tmpLifeEventTypeCollection = _tmpCollection_2;
        } else {
          _tmpLifeEventTypeCollection = null;
        }
        if (_tmpLifeEventTypeCollection != null) {
          _result.setLifeEventType(_tmpLifeEventTypeCollection);
        }
      } else {
        _result = null;
      }
      // The helpers run even when no row matched; the maps are then empty, and each helper returns
      // at once without querying.
      __fetchRelationshipplaceAscomGalmenoThefamilynexusDatabaseDataTablesPlace(_collectionplace);
      __fetchRelationshippersonAscomGalmenoThefamilynexusDatabaseDataTablesPerson(_collectionperson);
      __fetchRelationshipLifeEventTypeAscomGalmenoThefamilynexusDatabaseDataTablesLifeEventType(_collectionLifeEventType);
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<LifeEventJoin>> getAllWithJoinTables(Integer[] connectorId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM lifeEvent WHERE lifeEventTypeId IN (");
    final int _inputSize = connectorId.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No other argument comes before the list, so the count is just the list length and binding
    // starts at index 1.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : connectorId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    return new ComputableLiveData<List<LifeEventJoin>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<LifeEventJoin> compute() {
        if (_observer == null) {
          // Watches all four tables because each result includes related places, persons and event
          // types. Editing a single place row, for example, recomputes and reposts the whole list.
          _observer = new InvalidationTracker.Observer("place","person","LifeEventType","lifeEvent") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // The maps are rebuilt on every compute, so each recompute hands out new list instances
          // and fills them again from the current tables.
          final ArrayMap<String, ArrayList<Place>> _collectionplace = new ArrayMap<String, ArrayList<Place>>();
          final ArrayMap<String, ArrayList<Person>> _collectionperson = new ArrayMap<String, ArrayList<Person>>();
          final ArrayMap<String, ArrayList<LifeEventType>> _collectionLifeEventType = new ArrayMap<String, ArrayList<LifeEventType>>();
          final int _cursorIndexOfLifeEventId = _cursor.getColumnIndexOrThrow("lifeEventId");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfDescriptionEvent = _cursor.getColumnIndexOrThrow("descriptionEvent");
          final int _cursorIndexOfMultipleFacts = _cursor.getColumnIndexOrThrow("multipleFacts");
          final int _cursorIndexOfPlaceId = _cursor.getColumnIndexOrThrow("placeId");
          final int _cursorIndexOfPersonId = _cursor.getColumnIndexOrThrow("personId");
          final int _cursorIndexOfLifeEventTypeId = _cursor.getColumnIndexOrThrow("lifeEventTypeId");
          final int _cursorIndexOfOrigin = _cursor.getColumnIndexOrThrow("origin");
          final List<LifeEventJoin> _result = new ArrayList<LifeEventJoin>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LifeEventJoin _item;
            final boolean _cursorIndexIsNull = _cursor.isNull(_cursorIndexOfLifeEventId);
            final boolean _cursorIndexIsNull1 = _cursor.isNull(_cursorIndexOfDate);
            final boolean _cursorIndexIsNull2 = _cursor.isNull(_cursorIndexOfDescriptionEvent);
            final boolean _cursorIndexIsNull3 = _cursor.isNull(_cursorIndexOfMultipleFacts);
            final boolean _cursorIndexIsNull4 = _cursor.isNull(_cursorIndexOfPlaceId);
            final boolean _cursorIndexIsNull5 = _cursor.isNull(_cursorIndexOfPersonId);
            final boolean _cursorIndexIsNull6 = _cursor.isNull(_cursorIndexOfLifeEventTypeId);
            final boolean _cursorIndexIsNull7 = _cursor.isNull(_cursorIndexOfOrigin);
            final LifeEvent _tmpItem;
            if (!(_cursorIndexIsNull && _cursorIndexIsNull1 && _cursorIndexIsNull2 && _cursorIndexIsNull3 && _cursorIndexIsNull4 && _cursorIndexIsNull5 && _cursorIndexIsNull6 && _cursorIndexIsNull7)) {
              _tmpItem = new LifeEvent();
              final String _tmpLifeEventId;
              _tmpLifeEventId = _cursor.getString(_cursorIndexOfLifeEventId);
              _tmpItem.setLifeEventId(_tmpLifeEventId);
              final String _tmpDate;
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
              _tmpItem.setDate(_tmpDate);
              final String _tmpDescriptionEvent;
              _tmpDescriptionEvent = _cursor.getString(_cursorIndexOfDescriptionEvent);
              _tmpItem.setDescriptionEvent(_tmpDescriptionEvent);
              final Integer _tmpMultipleFacts;
              if (_cursor.isNull(_cursorIndexOfMultipleFacts)) {
                _tmpMultipleFacts = null;
              } else {
                _tmpMultipleFacts = _cursor.getInt(_cursorIndexOfMultipleFacts);
              }
              final Boolean _tmp;
              if (_tmpMultipleFacts == null) {
                _tmp = null;
              } else {
                _tmp = _tmpMultipleFacts != 0;
              }
              _tmpItem.setMultipleFacts(_tmp);
              final String _tmpPlaceId;
              _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
              _tmpItem.setPlaceId(_tmpPlaceId);
              final String _tmpPersonId;
              _tmpPersonId = _cursor.getString(_cursorIndexOfPersonId);
              _tmpItem.setPersonId(_tmpPersonId);
              final String _tmpLifeEventTypeId;
              _tmpLifeEventTypeId = _cursor.getString(_cursorIndexOfLifeEventTypeId);
              _tmpItem.setLifeEventTypeId(_tmpLifeEventTypeId);
              final Integer _tmpOrigin;
              if (_cursor.isNull(_cursorIndexOfOrigin)) {
                _tmpOrigin = null;
              } else {
                _tmpOrigin = _cursor.getInt(_cursorIndexOfOrigin);
              }
              _tmpItem.setOrigin(_tmpOrigin);
            } else  {
              _tmpItem = null;
            }
            _item = new LifeEventJoin();
            _item.setLifeEvent(_tmpItem);
            final ArrayList<Place> _tmpplaceCollection;
            if (!_cursor.isNull(_cursorIndexOfPlaceId)) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfPlaceId);
              ArrayList<Place> _tmpCollection = _collectionplace.get(_tmpKey);
              if (_tmpCollection == null) {
                _tmpCollection = new ArrayList<Place>();
                _collectionplace.put(_tmpKey, _tmpCollection);
              }
              _tmpplaceCollection = _tmpCollection;
            } else {
              _tmpplaceCollection = null;
            }
            if (_tmpplaceCollection != null) {
              _item.setPlaces(_tmpplaceCollection);
            }
            final ArrayList<Person> _tmppersonCollection;
            if (!_cursor.isNull(_cursorIndexOfPersonId)) {
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfPersonId);
              ArrayList<Person> _tmpCollection_1 = _collectionperson.get(_tmpKey_1);
              if (_tmpCollection_1 == null) {
                _tmpCollection_1 = new ArrayList<Person>();
                _collectionperson.put(_tmpKey_1, _tmpCollection_1);
              }
              _tmppersonCollection = _tmpCollection_1;
            } else {
              _tmppersonCollection = null;
            }
            if (_tmppersonCollection != null) {
              _item.setPersons(_tmppersonCollection);
            }
            final ArrayList<LifeEventType> _tmpLifeEventTypeCollection;
            if (!_cursor.isNull(_cursorIndexOfLifeEventTypeId)) {
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfLifeEventTypeId);
              ArrayList<LifeEventType> _tmpCollection_2 = _collectionLifeEventType.get(_tmpKey_2);
              if (_tmpCollection_2 == null) {
                _tmpCollection_2 = new ArrayList<LifeEventType>();
                _collectionLifeEventType.put(_tmpKey_2, _tmpCollection_2);
              }
              _tmpLifeEventTypeCollection = _tmpCollection_2;
            } else {
              _tmpLifeEventTypeCollection = null;
            }
            if (_tmpLifeEventTypeCollection != null) {
              _item.setLifeEventType(_tmpLifeEventTypeCollection);
            }
            _result.add(_item);
          }
          // The helpers run inside compute, on the same background thread and before the list is
          // returned, so observers never receive joins with unfilled lists.
          __fetchRelationshipplaceAscomGalmenoThefamilynexusDatabaseDataTablesPlace(_collectionplace);
          __fetchRelationshippersonAscomGalmenoThefamilynexusDatabaseDataTablesPerson(_collectionperson);
          __fetchRelationshipLifeEventTypeAscomGalmenoThefamilynexusDatabaseDataTablesLifeEventType(_collectionLifeEventType);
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

  @Override
  public List<LifeEventJoin> getLifeEventJoinsFor(String personId, Integer[] selectedEventType) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM lifeEvent WHERE lifeEventTypeId IN (");
    final int _inputSize = selectedEventType.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND personId =");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : selectedEventType) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // This must equal the position of the last placeholder, which follows the n placeholders of
    // the IN list; getting it wrong would bind personId into the type list.
    _argIndex = 1 + _inputSize;
    if (personId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, personId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final ArrayMap<String, ArrayList<Place>> _collectionplace = new ArrayMap<String, ArrayList<Place>>();
      final ArrayMap<String, ArrayList<Person>> _collectionperson = new ArrayMap<String, ArrayList<Person>>();
      final ArrayMap<String, ArrayList<LifeEventType>> _collectionLifeEventType = new ArrayMap<String, ArrayList<LifeEventType>>();
      final int _cursorIndexOfLifeEventId = _cursor.getColumnIndexOrThrow("lifeEventId");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfDescriptionEvent = _cursor.getColumnIndexOrThrow("descriptionEvent");
      final int _cursorIndexOfMultipleFacts = _cursor.getColumnIndexOrThrow("multipleFacts");
      final int _cursorIndexOfPlaceId = _cursor.getColumnIndexOrThrow("placeId");
      final int _cursorIndexOfPersonId = _cursor.getColumnIndexOrThrow("personId");
      final int _cursorIndexOfLifeEventTypeId = _cursor.getColumnIndexOrThrow("lifeEventTypeId");
      final int _cursorIndexOfOrigin = _cursor.getColumnIndexOrThrow("origin");
      final List<LifeEventJoin> _result = new ArrayList<LifeEventJoin>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LifeEventJoin _item_1;
        final boolean _cursorIndexIsNull = _cursor.isNull(_cursorIndexOfLifeEventId);
        final boolean _cursorIndexIsNull1 = _cursor.isNull(_cursorIndexOfDate);
        final boolean _cursorIndexIsNull2 = _cursor.isNull(_cursorIndexOfDescriptionEvent);
        final boolean _cursorIndexIsNull3 = _cursor.isNull(_cursorIndexOfMultipleFacts);
        final boolean _cursorIndexIsNull4 = _cursor.isNull(_cursorIndexOfPlaceId);
        final boolean _cursorIndexIsNull5 = _cursor.isNull(_cursorIndexOfPersonId);
        final boolean _cursorIndexIsNull6 = _cursor.isNull(_cursorIndexOfLifeEventTypeId);
        final boolean _cursorIndexIsNull7 = _cursor.isNull(_cursorIndexOfOrigin);
        final LifeEvent _tmpItem;
        if (!(_cursorIndexIsNull && _cursorIndexIsNull1 && _cursorIndexIsNull2 && _cursorIndexIsNull3 && _cursorIndexIsNull4 && _cursorIndexIsNull5 && _cursorIndexIsNull6 && _cursorIndexIsNull7)) {
          _tmpItem = new LifeEvent();
          final String _tmpLifeEventId;
          _tmpLifeEventId = _cursor.getString(_cursorIndexOfLifeEventId);
          _tmpItem.setLifeEventId(_tmpLifeEventId);
          final String _tmpDate;
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
          _tmpItem.setDate(_tmpDate);
          final String _tmpDescriptionEvent;
          _tmpDescriptionEvent = _cursor.getString(_cursorIndexOfDescriptionEvent);
          _tmpItem.setDescriptionEvent(_tmpDescriptionEvent);
          final Integer _tmpMultipleFacts;
          if (_cursor.isNull(_cursorIndexOfMultipleFacts)) {
            _tmpMultipleFacts = null;
          } else {
            _tmpMultipleFacts = _cursor.getInt(_cursorIndexOfMultipleFacts);
          }
          final Boolean _tmp;
          if (_tmpMultipleFacts == null) {
            _tmp = null;
          } else {
            _tmp = _tmpMultipleFacts != 0;
          }
          _tmpItem.setMultipleFacts(_tmp);
          final String _tmpPlaceId;
          _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
          _tmpItem.setPlaceId(_tmpPlaceId);
          final String _tmpPersonId;
          _tmpPersonId = _cursor.getString(_cursorIndexOfPersonId);
          _tmpItem.setPersonId(_tmpPersonId);
          final String _tmpLifeEventTypeId;
          _tmpLifeEventTypeId = _cursor.getString(_cursorIndexOfLifeEventTypeId);
          _tmpItem.setLifeEventTypeId(_tmpLifeEventTypeId);
          final Integer _tmpOrigin;
          if (_cursor.isNull(_cursorIndexOfOrigin)) {
            _tmpOrigin = null;
          } else {
            _tmpOrigin = _cursor.getInt(_cursorIndexOfOrigin);
          }
          _tmpItem.setOrigin(_tmpOrigin);
        } else  {
          _tmpItem = null;
        }
        _item_1 = new LifeEventJoin();
        _item_1.setLifeEvent(_tmpItem);
        final ArrayList<Place> _tmpplaceCollection;
        if (!_cursor.isNull(_cursorIndexOfPlaceId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfPlaceId);
          ArrayList<Place> _tmpCollection = _collectionplace.get(_tmpKey);
          if (_tmpCollection == null) {
            _tmpCollection = new ArrayList<Place>();
            _collectionplace.put(_tmpKey, _tmpCollection);
          }
          _tmpplaceCollection = _tmpCollection;
        } else {
          _tmpplaceCollection = null;
        }
        if (_tmpplaceCollection != null) {
          _item_1.setPlaces(_tmpplaceCollection);
        }
        final ArrayList<Person> _tmppersonCollection;
        if (!_cursor.isNull(_cursorIndexOfPersonId)) {
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfPersonId);
          ArrayList<Person> _tmpCollection_1 = _collectionperson.get(_tmpKey_1);
          if (_tmpCollection_1 == null) {
            _tmpCollection_1 = new ArrayList<Person>();
            _collectionperson.put(_tmpKey_1, _tmpCollection_1);
          }
          _tmppersonCollection = _tmpCollection_1;
        } else {
          _tmppersonCollection = null;
        }
        if (_tmppersonCollection != null) {
          _item_1.setPersons(_tmppersonCollection);
        }
        final ArrayList<LifeEventType> _tmpLifeEventTypeCollection;
        if (!_cursor.isNull(_cursorIndexOfLifeEventTypeId)) {
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfLifeEventTypeId);
          ArrayList<LifeEventType> _tmpCollection_2 = _collectionLifeEventType.get(_tmpKey_2);
          if (_tmpCollection_2 == null) {
            _tmpCollection_2 = new ArrayList<LifeEventType>();
            _collectionLifeEventType.put(_tmpKey_2, _tmpCollection_2);
          }
          _tmpLifeEventTypeCollection = _tmpCollection_2;
        } else {
          _tmpLifeEventTypeCollection = null;
        }
        if (_tmpLifeEventTypeCollection != null) {
          _item_1.setLifeEventType(_tmpLifeEventTypeCollection);
        }
        _result.add(_item_1);
      }
      // As elsewhere, the related tables are read only after the loop has collected every key, and
      // before the list is returned.
      __fetchRelationshipplaceAscomGalmenoThefamilynexusDatabaseDataTablesPlace(_collectionplace);
      __fetchRelationshippersonAscomGalmenoThefamilynexusDatabaseDataTablesPerson(_collectionperson);
      __fetchRelationshipLifeEventTypeAscomGalmenoThefamilynexusDatabaseDataTablesLifeEventType(_collectionLifeEventType);
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fills the lists in _map with Place rows whose placeId equals a key; nothing is returned, and
   * lists are changed in place. A key with no matching place keeps an empty list, so the join sees
   * an empty list, not null.
   */
  private void __fetchRelationshipplaceAscomGalmenoThefamilynexusDatabaseDataTablesPlace(
      ArrayMap<String, ArrayList<Place>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no row had a non-null placeId, so no query is sent.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into chunks of 999 to stay within SQLite's bind parameter limit.
    if (_map.size() > 999) {
      // Each inner map reuses the outer map's list objects, so places found for a chunk land in
      // the very lists the joins hold. Example: 2500 keys run as chunks of 999, 999 and 502, the
      // last sent by the check after the loop.
      ArrayMap<String, ArrayList<Place>> _tmpInnerMap = new ArrayMap<String, ArrayList<Place>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // keyAt and valueAt walk the ArrayMap by position from 0 to size minus 1, so each key is
        // copied into exactly one chunk.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          // The chunk holds exactly 999 keys, so this recursive call skips the chunking branch and
          // takes the direct query path below; a fresh map is then started for the next chunk.
          __fetchRelationshipplaceAscomGalmenoThefamilynexusDatabaseDataTablesPlace(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Place>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipplaceAscomGalmenoThefamilynexusDatabaseDataTablesPlace(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder is added per key, at most 999 by this point; the selected columns are
    // exactly the six the mapping loop reads.
    _stringBuilder.append("SELECT `placeId`,`isAccupin`,`latitude`,`longitude`,`placeName`,`fsPlaceId` FROM `place` WHERE `placeId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order. Only the count has to match the placeholders, since result
    // rows are matched back to lists by their key value, not by position.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      // getColumnIndex returns -1 instead of throwing; in that case the early return leaves every
      // list empty, and the cursor is still closed by finally.
      final int _itemKeyIndex = _cursor.getColumnIndex("placeId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPlaceId = _cursor.getColumnIndexOrThrow("placeId");
      final int _cursorIndexOfIsAccupin = _cursor.getColumnIndexOrThrow("isAccupin");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfPlaceName = _cursor.getColumnIndexOrThrow("placeName");
      final int _cursorIndexOfFsPlaceId = _cursor.getColumnIndexOrThrow("fsPlaceId");
      while(_cursor.moveToNext()) {
        // Rows with a NULL key, or a key that is not in _map, are skipped without creating a
        // Place.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<Place> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Place _item_1;
            _item_1 = new Place();
            final String _tmpPlaceId;
            _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
            _item_1.setPlaceId(_tmpPlaceId);
            final Integer _tmpIsAccupin;
            // isAccupin is stored as an integer and decoded like multipleFacts: NULL gives null,
            // and any non-zero value gives true.
            if (_cursor.isNull(_cursorIndexOfIsAccupin)) {
              _tmpIsAccupin = null;
            } else {
              _tmpIsAccupin = _cursor.getInt(_cursorIndexOfIsAccupin);
            }
            final Boolean _tmp;
            if (_tmpIsAccupin == null) {
              _tmp = null;
            } else {
              _tmp = _tmpIsAccupin != 0;
            }
            _item_1.setAccupin(_tmp);
            final Double _tmpLatitude;
            // Coordinates stay nullable Doubles, so a missing latitude or longitude reads as null
            // rather than 0.0.
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            _item_1.setLatitude(_tmpLatitude);
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            _item_1.setLongitude(_tmpLongitude);
            final String _tmpPlaceName;
            _tmpPlaceName = _cursor.getString(_cursorIndexOfPlaceName);
            _item_1.setPlaceName(_tmpPlaceName);
            final String _tmpFsPlaceId;
            _tmpFsPlaceId = _cursor.getString(_cursorIndexOfFsPlaceId);
            _item_1.setFsPlaceId(_tmpFsPlaceId);
            // Added to the shared list; if the table holds more than one row with the same
            // placeId, each becomes a separate element of that list.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills the person lists the same way the place helper fills its lists: it returns early on no
   * keys, chunks above 999 keys, runs one IN query per chunk and adds a Person to the list for
   * each matching row.
   */
  private void __fetchRelationshippersonAscomGalmenoThefamilynexusDatabaseDataTablesPerson(
      ArrayMap<String, ArrayList<Person>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into chunks of 999 to stay within SQLite's bind parameter limit.
    if (_map.size() > 999) {
      // The chunking mirrors the place helper: the inner maps share list objects with _map, so
      // results reach the lists the joins already hold.
      ArrayMap<String, ArrayList<Person>> _tmpInnerMap = new ArrayMap<String, ArrayList<Person>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshippersonAscomGalmenoThefamilynexusDatabaseDataTablesPerson(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Person>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshippersonAscomGalmenoThefamilynexusDatabaseDataTablesPerson(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Thirteen columns are selected, and the mapping loop below reads each of them by name; adding
    // a Person field means extending both.
    _stringBuilder.append("SELECT `personId`,`given`,`surname`,`name`,`gender`,`lifespan`,`birthDate`,`birthPlace`,`ascendancyNumber`,`descendancyNumber`,`isSpouseAncestor`,`master`,`relationshipTo` FROM `person` WHERE `personId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      // The same -1 guard as the place helper applies; when personId is missing from the result,
      // every person list stays empty.
      final int _itemKeyIndex = _cursor.getColumnIndex("personId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPersonId = _cursor.getColumnIndexOrThrow("personId");
      final int _cursorIndexOfGiven = _cursor.getColumnIndexOrThrow("given");
      final int _cursorIndexOfSurname = _cursor.getColumnIndexOrThrow("surname");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfLifespan = _cursor.getColumnIndexOrThrow("lifespan");
      final int _cursorIndexOfBirthDate = _cursor.getColumnIndexOrThrow("birthDate");
      final int _cursorIndexOfBirthPlace = _cursor.getColumnIndexOrThrow("birthPlace");
      final int _cursorIndexOfAscendancyNumber = _cursor.getColumnIndexOrThrow("ascendancyNumber");
      final int _cursorIndexOfDescendancyNumber = _cursor.getColumnIndexOrThrow("descendancyNumber");
      final int _cursorIndexOfIsSpouseAncestor = _cursor.getColumnIndexOrThrow("isSpouseAncestor");
      final int _cursorIndexOfMaster = _cursor.getColumnIndexOrThrow("master");
      final int _cursorIndexOfRelationshipTo = _cursor.getColumnIndexOrThrow("relationshipTo");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<Person> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Person _item_1;
            _item_1 = new Person();
            final String _tmpPersonId;
            _tmpPersonId = _cursor.getString(_cursorIndexOfPersonId);
            _item_1.setPersonId(_tmpPersonId);
            final String _tmpGiven;
            _tmpGiven = _cursor.getString(_cursorIndexOfGiven);
            _item_1.setGiven(_tmpGiven);
            final String _tmpSurname;
            _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
            _item_1.setSurname(_tmpSurname);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item_1.setName(_tmpName);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            _item_1.setGender(_tmpGender);
            final String _tmpLifespan;
            _tmpLifespan = _cursor.getString(_cursorIndexOfLifespan);
            _item_1.setLifespan(_tmpLifespan);
            final String _tmpBirthDate;
            _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
            _item_1.setBirthDate(_tmpBirthDate);
            final String _tmpBirthPlace;
            _tmpBirthPlace = _cursor.getString(_cursorIndexOfBirthPlace);
            _item_1.setBirthPlace(_tmpBirthPlace);
            final String _tmpAscendancyNumber;
            _tmpAscendancyNumber = _cursor.getString(_cursorIndexOfAscendancyNumber);
            _item_1.setAscendancyNumber(_tmpAscendancyNumber);
            final String _tmpDescendancyNumber;
            _tmpDescendancyNumber = _cursor.getString(_cursorIndexOfDescendancyNumber);
            _item_1.setDescendancyNumber(_tmpDescendancyNumber);
            final Integer _tmpIsSpouseAncestor;
            // isSpouseAncestor is decoded from 1, 0 or NULL to true, false or null, with any
            // non-zero value read as true.
            if (_cursor.isNull(_cursorIndexOfIsSpouseAncestor)) {
              _tmpIsSpouseAncestor = null;
            } else {
              _tmpIsSpouseAncestor = _cursor.getInt(_cursorIndexOfIsSpouseAncestor);
            }
            final Boolean _tmp;
            if (_tmpIsSpouseAncestor == null) {
              _tmp = null;
            } else {
              _tmp = _tmpIsSpouseAncestor != 0;
            }
            _item_1.setSpouseAncestor(_tmp);
            final String _tmpMaster;
            _tmpMaster = _cursor.getString(_cursorIndexOfMaster);
            _item_1.setMaster(_tmpMaster);
            final String _tmpRelationshipTo;
            _tmpRelationshipTo = _cursor.getString(_cursorIndexOfRelationshipTo);
            _item_1.setRelationshipTo(_tmpRelationshipTo);
            // Each matching row adds a new Person to the list shared by every join with that
            // personId.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills the type lists keyed by lifeEventTypeId, following the same steps as the place and
   * person helpers: early return on no keys, 999-key chunks, one IN query, then appending each
   * matching row.
   */
  private void __fetchRelationshipLifeEventTypeAscomGalmenoThefamilynexusDatabaseDataTablesLifeEventType(
      ArrayMap<String, ArrayList<LifeEventType>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into chunks of 999 to stay within SQLite's bind parameter limit.
    if (_map.size() > 999) {
      // Inner chunk maps reuse the outer lists, so types found for each chunk reach the joins
      // directly.
      ArrayMap<String, ArrayList<LifeEventType>> _tmpInnerMap = new ArrayMap<String, ArrayList<LifeEventType>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipLifeEventTypeAscomGalmenoThefamilynexusDatabaseDataTablesLifeEventType(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<LifeEventType>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipLifeEventTypeAscomGalmenoThefamilynexusDatabaseDataTablesLifeEventType(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only the id and the name are selected, matching the two setters used in the loop below.
    _stringBuilder.append("SELECT `lifeEventTypeId`,`lifeEventTypeName` FROM `LifeEventType` WHERE `lifeEventTypeId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      // Without a lifeEventTypeId column in the result, the helper returns and the type lists
      // remain empty.
      final int _itemKeyIndex = _cursor.getColumnIndex("lifeEventTypeId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfLifeEventTypeId = _cursor.getColumnIndexOrThrow("lifeEventTypeId");
      final int _cursorIndexOfLifeEventTypeName = _cursor.getColumnIndexOrThrow("lifeEventTypeName");
      while(_cursor.moveToNext()) {
        // Rows whose key is NULL or not among the requested ids are ignored; every other row adds
        // one LifeEventType to its shared list.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<LifeEventType> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final LifeEventType _item_1;
            _item_1 = new LifeEventType();
            final String _tmpLifeEventTypeId;
            _tmpLifeEventTypeId = _cursor.getString(_cursorIndexOfLifeEventTypeId);
            _item_1.setLifeEventTypeId(_tmpLifeEventTypeId);
            final String _tmpLifeEventTypeName;
            _tmpLifeEventTypeName = _cursor.getString(_cursorIndexOfLifeEventTypeName);
            _item_1.setLifeEventTypeName(_tmpLifeEventTypeName);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
