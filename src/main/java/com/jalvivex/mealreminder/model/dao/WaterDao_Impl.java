/*
 * Room-backed implementation of WaterDao that writes and reads rows of the `water` table. One
 * OffsetDateTimeConverter turns dates into text both when rows are written and when range bounds
 * are bound, so stored values and bounds share one format. insert writes one row inside a
 * transaction. selectAllInRangeLiveData wraps the range query in a LiveData that re-runs when the
 * table changes, while selectAllInRange runs the same query once on the calling thread. Query
 * statements come from RoomSQLiteQuery's pool and are released after use.
 */
package com.jalvivex.mealreminder.model.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvivex.mealreminder.model.entity.WaterEntity;
import com.jalvivex.mealreminder.model.entity.type.converter.OffsetDateTimeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.OffsetDateTime;

public final class WaterDao_Impl implements WaterDao {
  /**
   * Database that every query and transaction in this class runs against; it is supplied by the
   * caller.
   */
  private final RoomDatabase __db;

  /**
   * One converter instance is shared by the insert binding and both range queries, so written
   * dates and query bounds are always formatted the same way.
   */
  private final OffsetDateTimeConverter __offsetDateTimeConverter = new OffsetDateTimeConverter();

  /**
   * Built once in the constructor and reused for every insert.
   */
  private final EntityInsertionAdapter<WaterEntity> __insertionAdapterOfWaterEntity;

  public WaterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Values are bound by 1-based position in the order of the INSERT column list, so both orders
    // must change together.
    this.__insertionAdapterOfWaterEntity = new EntityInsertionAdapter<WaterEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row that hits a uniqueness constraint, such as an existing water_id,
        // replaces the old row instead of failing.
        return "INSERT OR REPLACE INTO `water` (`water_id`,`action_date`,`volume`,`units_system_code`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, WaterEntity value) {
        // A null Long id is bound as SQL NULL, because unboxing it for bindLong would throw
        // NullPointerException.
        if (value.getWaterId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getWaterId());
        }
        // A null result from the converter becomes SQL NULL rather than the text "null".
        final String _tmp = __offsetDateTimeConverter.toISO8601String(value.getActionDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // Volume is a primitive int, so it is always bound and needs no null branch.
        stmt.bindLong(3, value.getVolume());
        if (value.getUnitsSystemCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUnitsSystemCode());
        }
      }
    };
  }

  @Override
  public long insert(final WaterEntity waterEntity) {
    // Room check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // endTransaction in the finally block commits only if setTransactionSuccessful was reached, so
    // an exception during the insert rolls the write back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfWaterEntity.insertAndReturnId(waterEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns rows with rangeStartTime <= action_date < rangeEndTime, newest first. The end is
   * exclusive, so a row stamped exactly at rangeEndTime falls into the next range, and
   * back-to-back ranges never count it twice. The comparison is on text, so the bounds must come
   * from the same converter as the stored dates.
   */
  @Override
  public LiveData<List<WaterEntity>> selectAllInRangeLiveData(final OffsetDateTime rangeStartTime,
      final OffsetDateTime rangeEndTime) {
    // Must stay the same as the SQL in selectAllInRange so the observed and one-shot reads return
    // the same rows.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM water\n"
            + "        WHERE action_date >= ? AND action_date < ?\n"
            + "        ORDER BY action_date DESC\n"
            + "    ";
    // The 2 is the number of placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Start goes to placeholder 1 and end to placeholder 2. A null bound is bound as NULL, and
    // `action_date >= NULL` is never true in SQL, so the list comes back empty.
    final String _tmp = __offsetDateTimeConverter.toISO8601String(rangeStartTime);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1 = __offsetDateTimeConverter.toISO8601String(rangeEndTime);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    // The Callable re-runs each time the `water` table is invalidated while the LiveData is
    // observed; false means the query is not wrapped in a transaction. The statement is reused
    // across runs, so it is not released after each query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"water"}, false, new Callable<List<WaterEntity>>() {
      @Override
      public List<WaterEntity> call() throws Exception {
        // The cursor is used directly without being copied; no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop; a missing column throws
          // instead of reading the wrong data.
          final int _cursorIndexOfWaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "water_id");
          final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_date");
          final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
          final int _cursorIndexOfUnitsSystemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "units_system_code");
          // Presized to the row count; with no rows it returns an empty list, never null.
          final List<WaterEntity> _result = new ArrayList<WaterEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WaterEntity _item;
            final Long _tmpWaterId;
            if (_cursor.isNull(_cursorIndexOfWaterId)) {
              _tmpWaterId = null;
            } else {
              _tmpWaterId = _cursor.getLong(_cursorIndexOfWaterId);
            }
            final String _tmpActionDate;
            if (_cursor.isNull(_cursorIndexOfActionDate)) {
              _tmpActionDate = null;
            } else {
              _tmpActionDate = _cursor.getString(_cursorIndexOfActionDate);
            }
            final OffsetDateTime _tmpActionDate_1;
            // A NULL column reaches the converter as null, and the converter decides what the
            // entity's date becomes.
            _tmpActionDate_1 = __offsetDateTimeConverter.fromISO8601String(_tmpActionDate);
            final int _tmpVolume;
            _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
            final String _tmpUnitsSystemCode;
            if (_cursor.isNull(_cursorIndexOfUnitsSystemCode)) {
              _tmpUnitsSystemCode = null;
            } else {
              _tmpUnitsSystemCode = _cursor.getString(_cursorIndexOfUnitsSystemCode);
            }
            // Arguments are passed by position: id, date, volume, units code.
            _item = new WaterEntity(_tmpWaterId,_tmpActionDate_1,_tmpVolume,_tmpUnitsSystemCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the statement must survive for later re-runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // This is the only place this path returns the statement to the pool: it happens once the
        // Callable, and with it the LiveData, becomes unreachable.
        _statement.release();
      }
    });
  }

  @Override
  public List<WaterEntity> selectAllInRange(final OffsetDateTime rangeStartTime,
      final OffsetDateTime rangeEndTime) {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM water\n"
            + "        WHERE action_date >= ? AND action_date < ?\n"
            + "        ORDER BY action_date DESC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = __offsetDateTimeConverter.toISO8601String(rangeStartTime);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1 = __offsetDateTimeConverter.toISO8601String(rangeEndTime);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    // Checked just before the blocking query, which runs on the caller's thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "water_id");
      final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_date");
      final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
      final int _cursorIndexOfUnitsSystemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "units_system_code");
      final List<WaterEntity> _result = new ArrayList<WaterEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WaterEntity _item;
        final Long _tmpWaterId;
        if (_cursor.isNull(_cursorIndexOfWaterId)) {
          _tmpWaterId = null;
        } else {
          _tmpWaterId = _cursor.getLong(_cursorIndexOfWaterId);
        }
        final String _tmpActionDate;
        if (_cursor.isNull(_cursorIndexOfActionDate)) {
          _tmpActionDate = null;
        } else {
          _tmpActionDate = _cursor.getString(_cursorIndexOfActionDate);
        }
        final OffsetDateTime _tmpActionDate_1;
        _tmpActionDate_1 = __offsetDateTimeConverter.fromISO8601String(_tmpActionDate);
        final int _tmpVolume;
        _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
        final String _tmpUnitsSystemCode;
        if (_cursor.isNull(_cursorIndexOfUnitsSystemCode)) {
          _tmpUnitsSystemCode = null;
        } else {
          _tmpUnitsSystemCode = _cursor.getString(_cursorIndexOfUnitsSystemCode);
        }
        _item = new WaterEntity(_tmpWaterId,_tmpActionDate_1,_tmpVolume,_tmpUnitsSystemCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Runs after the cursor is closed, even if reading rows threw; the statement must not be
      // used after release.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // The DAO needs no converter classes supplied from outside, so the list is empty.
    return Collections.emptyList();
  }
}
