/*
 * Reads and writes the ALARM table for the meal alarms, joining MEALS when a meal's name and
 * layout are needed. Every write runs in its own transaction on a prepared statement that this DAO
 * keeps and reuses, taking it and giving it back on each call; reads bind their arguments into a
 * pooled query and turn the cursor into AlarmEntity or MealAlarmPojo objects by column name. The
 * LiveData queries are rerun by the database's invalidation tracker whenever a table they name
 * changes. Range, equality and ordering clauses compare the stored date text itself, while clauses
 * using DATETIME() compare instants converted to UTC, so the two kinds of clause can disagree when
 * rows carry different offsets.
 */
package com.jalvivex.mealreminder.model.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvivex.mealreminder.model.entity.AlarmEntity;
import com.jalvivex.mealreminder.model.entity.type.AlarmStatus;
import com.jalvivex.mealreminder.model.entity.type.MealLayout;
import com.jalvivex.mealreminder.model.entity.type.converter.AlarmStatusConverter;
import com.jalvivex.mealreminder.model.entity.type.converter.MealLayoutConverter;
import com.jalvivex.mealreminder.model.entity.type.converter.OffsetDateTimeConverter;
import com.jalvivex.mealreminder.model.pojo.MealAlarmPojo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.OffsetDateTime;

/**
 * Room DAO for the ALARM table. Rows map to AlarmEntity, and the queries joined with MEALS map to
 * MealAlarmPojo by column name. Dates are ISO-8601 text made by OffsetDateTimeConverter; the
 * status is text made by AlarmStatusConverter.
 */
public final class AlarmDao_Impl implements AlarmDao {
  /**
   * The database that owns this DAO; all transactions and queries go through it.
   */
  private final RoomDatabase __db;

  /**
   * Converters are plain objects made here, so no converter instance has to be supplied from
   * outside.
   */
  private final OffsetDateTimeConverter __offsetDateTimeConverter = new OffsetDateTimeConverter();

  private final AlarmStatusConverter __alarmStatusConverter = new AlarmStatusConverter();

  private final MealLayoutConverter __mealLayoutConverter = new MealLayoutConverter();

  /**
   * Writes with INSERT OR REPLACE: an entity whose ALARM_ID already exists overwrites that row
   * instead of failing.
   */
  private final EntityInsertionAdapter<AlarmEntity> __insertionAdapterOfAlarmEntity;

  /**
   * The shared statements below are compiled once and reused; acquire hands out the cached
   * statement, or a new one while it is in use, and release returns it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAlarmDate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllMissed;

  public AlarmDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlarmEntity = new EntityInsertionAdapter<AlarmEntity>(__db) {
      @Override
      protected String createQuery() {
        // REPLACE removes the row that clashes on ALARM_ID and inserts the new one, so every
        // column is taken from the entity and none is kept from the old row.
        return "INSERT OR REPLACE INTO `ALARM` (`ALARM_ID`,`MEAL_ID`,`ALARM_INITIAL_DATE`,`ALARM_DATE`,`ALARM_ACTION_DATE`,`ALARM_STATUS`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AlarmEntity value) {
        // A null id is bound as NULL, which lets SQLite assign the next id; a set id updates or
        // creates exactly that row.
        if (value.getAlarmId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getAlarmId());
        }
        stmt.bindLong(2, value.getMealId());
        // ALARM_INITIAL_DATE, ALARM_DATE and ALARM_STATUS are NOT NULL, so if the converter
        // returns null for them the insert fails with a constraint error.
        final String _tmp = __offsetDateTimeConverter.toISO8601String(value.getAlarmInitialDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = __offsetDateTimeConverter.toISO8601String(value.getAlarmDate());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        // The action date is the one value allowed to stay empty, for example on an alarm that has
        // not been acted on.
        final String _tmp_2 = __offsetDateTimeConverter.toISO8601String(value.getAlarmActionDate());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        // The statements below match the literal words 'SCHEDULED' and 'MISSED', so the
        // converter's text for those two statuses must be exactly these words.
        final String _tmp_3 = __alarmStatusConverter.toText(value.getAlarmStatus());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
      }
    };
    this.__preparedStmtOfDeleteByStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Returns how many rows were removed; a status no row carries removes nothing.
        final String _query = "DELETE FROM ALARM WHERE ALARM_STATUS = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Status and action date change together in one statement, so a row is never seen with a
        // new status and its old action date.
        final String _query = "UPDATE ALARM SET ALARM_STATUS = ?, ALARM_ACTION_DATE = ? WHERE ALARM_ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAlarmDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rescheduling puts the row back into SCHEDULED whatever status it had, and overwrites the
        // action date with the given value, which may be null.
        final String _query = "UPDATE ALARM SET ALARM_DATE = ?, ALARM_ACTION_DATE = ?, ALARM_STATUS = 'SCHEDULED' WHERE ALARM_ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllMissed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The bound value is compared as text with DATETIME's output, which has the form
        // 'YYYY-MM-DD HH:MM:SS' in UTC; for example a row due at 08:00 UTC gives '… 08:00:00',
        // which is below '… 08:01:00', so it becomes MISSED, while a row due at 08:01 does not.
        // Rows in any other status are left alone, and rows whose date text SQLite cannot parse
        // give NULL and never match.
        final String _query = "UPDATE ALARM SET ALARM_STATUS = 'MISSED' WHERE DATETIME(ALARM_DATE) < ? AND ALARM_STATUS = 'SCHEDULED'";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<AlarmEntity> allAlarms) {
    // Throws if the caller is inside one of Room's suspending transactions, as this blocking call
    // would not take part in it.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction: if any row fails, none of them are kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAlarmEntity.insert(allAlarms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final AlarmEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned id is the row id SQLite assigned, or the entity's own id when it was set.
      long _result = __insertionAdapterOfAlarmEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByStatus(final AlarmStatus alarmStatus) {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before binding and given back in the finally block, even when the
    // delete throws, so the cached statement stays usable.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByStatus.acquire();
    int _argIndex = 1;
    final String _tmp = __alarmStatusConverter.toText(alarmStatus);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, zero when nothing matched.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByStatus.release(_stmt);
    }
  }

  @Override
  public int updateStatus(final long alarmId, final AlarmStatus alarmStatus,
      final OffsetDateTime alarmActionDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    int _argIndex = 1;
    final String _tmp = __alarmStatusConverter.toText(alarmStatus);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    // A null action date clears the column instead of leaving the old value.
    final String _tmp_1 = __offsetDateTimeConverter.toISO8601String(alarmActionDate);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    // An id with no row changes nothing, and the method then returns 0.
    _stmt.bindLong(_argIndex, alarmId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  @Override
  public int updateAlarmDate(final long alarmId, final OffsetDateTime alarmDate,
      final OffsetDateTime alarmActionDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAlarmDate.acquire();
    int _argIndex = 1;
    // A null alarm date would break the NOT NULL rule on ALARM_DATE and make the update throw.
    final String _tmp = __offsetDateTimeConverter.toISO8601String(alarmDate);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1 = __offsetDateTimeConverter.toISO8601String(alarmActionDate);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, alarmId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAlarmDate.release(_stmt);
    }
  }

  @Override
  public int updateAllMissed(final String currentMinute) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllMissed.acquire();
    int _argIndex = 1;
    // The caller must pass the current minute in DATETIME's UTC form described above; a null
    // argument makes the comparison NULL, so no row is updated.
    if (currentMinute == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentMinute);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllMissed.release(_stmt);
    }
  }

  @Override
  public List<AlarmEntity> selectAll() {
    // Ordered by the date text, newest first; this matches time order only while all rows share
    // one offset.
    final String _sql = "SELECT * FROM ALARM ORDER BY ALARM_DATE DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread; the cursor and the pooled statement are released in
    // the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws here
      // instead of yielding wrong fields.
      final int _cursorIndexOfAlarmId = CursorUtil.getColumnIndexOrThrow(_cursor, "ALARM_ID");
      final int _cursorIndexOfMealId = CursorUtil.getColumnIndexOrThrow(_cursor, "MEAL_ID");
      final int _cursorIndexOfAlarmInitialDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ALARM_INITIAL_DATE");
      final int _cursorIndexOfAlarmDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ALARM_DATE");
      final int _cursorIndexOfAlarmActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ALARM_ACTION_DATE");
      final int _cursorIndexOfAlarmStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ALARM_STATUS");
      final List<AlarmEntity> _result = new ArrayList<AlarmEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AlarmEntity _item;
        final Long _tmpAlarmId;
        // The entity keeps the id as a nullable Long, so it is read with a NULL check even though
        // every stored row has one.
        if (_cursor.isNull(_cursorIndexOfAlarmId)) {
          _tmpAlarmId = null;
        } else {
          _tmpAlarmId = _cursor.getLong(_cursorIndexOfAlarmId);
        }
        final long _tmpMealId;
        // MEAL_ID is NOT NULL, so a plain getLong is enough.
        _tmpMealId = _cursor.getLong(_cursorIndexOfMealId);
        final OffsetDateTime _tmpAlarmInitialDate;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAlarmInitialDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAlarmInitialDate);
        }
        // A NULL column reaches the converter as null; what it returns for that is up to the
        // converter.
        _tmpAlarmInitialDate = __offsetDateTimeConverter.fromISO8601String(_tmp);
        final OffsetDateTime _tmpAlarmDate;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAlarmDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAlarmDate);
        }
        _tmpAlarmDate = __offsetDateTimeConverter.fromISO8601String(_tmp_1);
        final OffsetDateTime _tmpAlarmActionDate;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAlarmActionDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAlarmActionDate);
        }
        _tmpAlarmActionDate = __offsetDateTimeConverter.fromISO8601String(_tmp_2);
        final AlarmStatus _tmpAlarmStatus;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAlarmStatus)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAlarmStatus);
        }
        _tmpAlarmStatus = __alarmStatusConverter.fromText(_tmp_3);
        // The arguments follow the constructor's order: id, meal id, initial date, alarm date,
        // action date, status.
        _item = new AlarmEntity(_tmpAlarmId,_tmpMealId,_tmpAlarmInitialDate,_tmpAlarmDate,_tmpAlarmActionDate,_tmpAlarmStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MealAlarmPojo> selectAllInRange(final OffsetDateTime rangeStartTime,
      final OffsetDateTime rangeEndTime) {
    // The range is half-open, start included and end excluded, compared as date text: with a day
    // from DateTimeHelper.startOfDay to endOfDay, an alarm at 23:59 that day is listed and one at
    // 00:00 the next day is not. Only ALARM's columns come from ALARM_LIST.*; MEALS.MEAL_ID is not
    // selected, so MEAL_ID always holds the alarm's own meal id.
    final String _sql = "SELECT ALARM_LIST.*, MEALS.NAME MEAL_NAME, MEALS.LAYOUT MEAL_LAYOUT FROM ALARM ALARM_LIST LEFT JOIN MEALS ON MEALS.MEAL_ID = ALARM_LIST.MEAL_ID WHERE ALARM_DATE >= ? AND ALARM_DATE < ? ORDER BY ALARM_DATE DESC";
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAlarmId = CursorUtil.getColumnIndexOrThrow(_cursor, "ALARM_ID");
      final int _cursorIndexOfMealId = CursorUtil.getColumnIndexOrThrow(_cursor, "MEAL_ID");
      // MEAL_NAME and MEAL_LAYOUT are the aliases set in the query; they are NULL when the meal
      // row no longer exists.
      final int _cursorIndexOfMealName = CursorUtil.getColumnIndexOrThrow(_cursor, "MEAL_NAME");
      final int _cursorIndexOfMealLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "MEAL_LAYOUT");
      final int _cursorIndexOfAlarmInitialDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ALARM_INITIAL_DATE");
      final int _cursorIndexOfAlarmDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ALARM_DATE");
      final int _cursorIndexOfAlarmActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ALARM_ACTION_DATE");
      final int _cursorIndexOfAlarmStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ALARM_STATUS");
      final List<MealAlarmPojo> _result = new ArrayList<MealAlarmPojo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MealAlarmPojo _item;
        final long _tmpAlarmId;
        // Here the id is read as a primitive long, as MealAlarmPojo takes one.
        _tmpAlarmId = _cursor.getLong(_cursorIndexOfAlarmId);
        final long _tmpMealId;
        _tmpMealId = _cursor.getLong(_cursorIndexOfMealId);
        final String _tmpMealName;
        if (_cursor.isNull(_cursorIndexOfMealName)) {
          _tmpMealName = null;
        } else {
          _tmpMealName = _cursor.getString(_cursorIndexOfMealName);
        }
        final MealLayout _tmpMealLayout;
        final Integer _tmp_2;
        // A missing meal leaves the layout NULL, and the converter then gets null.
        if (_cursor.isNull(_cursorIndexOfMealLayout)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfMealLayout);
        }
        _tmpMealLayout = __mealLayoutConverter.fromInt(_tmp_2);
        final OffsetDateTime _tmpAlarmInitialDate;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAlarmInitialDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAlarmInitialDate);
        }
        _tmpAlarmInitialDate = __offsetDateTimeConverter.fromISO8601String(_tmp_3);
        final OffsetDateTime _tmpAlarmDate;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAlarmDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfAlarmDate);
        }
        _tmpAlarmDate = __offsetDateTimeConverter.fromISO8601String(_tmp_4);
        final OffsetDateTime _tmpAlarmActionDate;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAlarmActionDate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAlarmActionDate);
        }
        _tmpAlarmActionDate = __offsetDateTimeConverter.fromISO8601String(_tmp_5);
        final AlarmStatus _tmpAlarmStatus;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfAlarmStatus)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfAlarmStatus);
        }
        _tmpAlarmStatus = __alarmStatusConverter.fromText(_tmp_6);
        // The arguments follow MealAlarmPojo's constructor order: id, meal id, meal name, meal
        // layout, initial date, alarm date, action date, status.
        _item = new MealAlarmPojo(_tmpAlarmId,_tmpMealId,_tmpMealName,_tmpMealLayout,_tmpAlarmInitialDate,_tmpAlarmDate,_tmpAlarmActionDate,_tmpAlarmStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<MealAlarmPojo>> selectAllInRangeLiveData(final OffsetDateTime rangeStartTime,
      final OffsetDateTime rangeEndTime) {
    // Same query as selectAllInRange, but observed: the range is bound once here, so every rerun
    // uses the same start and end, and another range needs another call.
    final String _sql = "SELECT ALARM_LIST.*, MEALS.NAME MEAL_NAME, MEALS.LAYOUT MEAL_LAYOUT FROM ALARM ALARM_LIST LEFT JOIN MEALS ON MEALS.MEAL_ID = ALARM_LIST.MEAL_ID WHERE ALARM_DATE >= ? AND ALARM_DATE < ? ORDER BY ALARM_DATE DESC";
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
    // Reruns after any change to ALARM or MEALS, so renaming a meal also refreshes its alarms. The
    // callable runs off the main thread whenever the LiveData is active and the tracker reports a
    // change.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ALARM","MEALS"}, false, new Callable<List<MealAlarmPojo>>() {
      @Override
      public List<MealAlarmPojo> call() throws Exception {
        // The cursor is closed after each run, but the statement must stay bound for later runs,
        // so it is not released here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAlarmId = CursorUtil.getColumnIndexOrThrow(_cursor, "ALARM_ID");
          final int _cursorIndexOfMealId = CursorUtil.getColumnIndexOrThrow(_cursor, "MEAL_ID");
          final int _cursorIndexOfMealName = CursorUtil.getColumnIndexOrThrow(_cursor, "MEAL_NAME");
          final int _cursorIndexOfMealLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "MEAL_LAYOUT");
          final int _cursorIndexOfAlarmInitialDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ALARM_INITIAL_DATE");
          final int _cursorIndexOfAlarmDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ALARM_DATE");
          final int _cursorIndexOfAlarmActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ALARM_ACTION_DATE");
          final int _cursorIndexOfAlarmStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ALARM_STATUS");
          final List<MealAlarmPojo> _result = new ArrayList<MealAlarmPojo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MealAlarmPojo _item;
            final long _tmpAlarmId;
            _tmpAlarmId = _cursor.getLong(_cursorIndexOfAlarmId);
            final long _tmpMealId;
            _tmpMealId = _cursor.getLong(_cursorIndexOfMealId);
            final String _tmpMealName;
            if (_cursor.isNull(_cursorIndexOfMealName)) {
              _tmpMealName = null;
            } else {
              _tmpMealName = _cursor.getString(_cursorIndexOfMealName);
            }
            final MealLayout _tmpMealLayout;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfMealLayout)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfMealLayout);
            }
            _tmpMealLayout = __mealLayoutConverter.fromInt(_tmp);
            final OffsetDateTime _tmpAlarmInitialDate;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAlarmInitialDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAlarmInitialDate);
            }
            _tmpAlarmInitialDate = __offsetDateTimeConverter.fromISO8601String(_tmp_1);
            final OffsetDateTime _tmpAlarmDate;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAlarmDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAlarmDate);
            }
            _tmpAlarmDate = __offsetDateTimeConverter.fromISO8601String(_tmp_2);
            final OffsetDateTime _tmpAlarmActionDate;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAlarmActionDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAlarmActionDate);
            }
            _tmpAlarmActionDate = __offsetDateTimeConverter.fromISO8601String(_tmp_3);
            final AlarmStatus _tmpAlarmStatus;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAlarmStatus)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAlarmStatus);
            }
            _tmpAlarmStatus = __alarmStatusConverter.fromText(_tmp_4);
            _item = new MealAlarmPojo(_tmpAlarmId,_tmpMealId,_tmpMealName,_tmpMealLayout,_tmpAlarmInitialDate,_tmpAlarmDate,_tmpAlarmActionDate,_tmpAlarmStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back only when the callable is collected, since the LiveData
        // can rerun it at any time until then.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<MealAlarmPojo> selectByIdLiveData(final long alarmId) {
    // At most one row can match the primary key, so the ordering has no effect.
    final String _sql = "SELECT ALARM_LIST.*, MEALS.NAME MEAL_NAME, MEALS.LAYOUT MEAL_LAYOUT FROM ALARM ALARM_LIST LEFT JOIN MEALS ON MEALS.MEAL_ID = ALARM_LIST.MEAL_ID WHERE ALARM_ID = ? ORDER BY ALARM_DATE DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, alarmId);
    // Reruns after changes to ALARM or MEALS, so the observer sees status updates and meal renames
    // for this alarm.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ALARM","MEALS"}, false, new Callable<MealAlarmPojo>() {
      @Override
      public MealAlarmPojo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAlarmId = CursorUtil.getColumnIndexOrThrow(_cursor, "ALARM_ID");
          final int _cursorIndexOfMealId = CursorUtil.getColumnIndexOrThrow(_cursor, "MEAL_ID");
          final int _cursorIndexOfMealName = CursorUtil.getColumnIndexOrThrow(_cursor, "MEAL_NAME");
          final int _cursorIndexOfMealLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "MEAL_LAYOUT");
          final int _cursorIndexOfAlarmInitialDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ALARM_INITIAL_DATE");
          final int _cursorIndexOfAlarmDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ALARM_DATE");
          final int _cursorIndexOfAlarmActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ALARM_ACTION_DATE");
          final int _cursorIndexOfAlarmStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ALARM_STATUS");
          final MealAlarmPojo _result;
          // When the alarm does not exist, for example after its row was deleted, the LiveData
          // emits null.
          if (_cursor.moveToFirst()) {
            final long _tmpAlarmId;
            _tmpAlarmId = _cursor.getLong(_cursorIndexOfAlarmId);
            final long _tmpMealId;
            _tmpMealId = _cursor.getLong(_cursorIndexOfMealId);
            final String _tmpMealName;
            if (_cursor.isNull(_cursorIndexOfMealName)) {
              _tmpMealName = null;
            } else {
              _tmpMealName = _cursor.getString(_cursorIndexOfMealName);
            }
            final MealLayout _tmpMealLayout;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfMealLayout)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfMealLayout);
            }
            _tmpMealLayout = __mealLayoutConverter.fromInt(_tmp);
            final OffsetDateTime _tmpAlarmInitialDate;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAlarmInitialDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAlarmInitialDate);
            }
            _tmpAlarmInitialDate = __offsetDateTimeConverter.fromISO8601String(_tmp_1);
            final OffsetDateTime _tmpAlarmDate;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAlarmDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAlarmDate);
            }
            _tmpAlarmDate = __offsetDateTimeConverter.fromISO8601String(_tmp_2);
            final OffsetDateTime _tmpAlarmActionDate;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAlarmActionDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAlarmActionDate);
            }
            _tmpAlarmActionDate = __offsetDateTimeConverter.fromISO8601String(_tmp_3);
            final AlarmStatus _tmpAlarmStatus;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAlarmStatus)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAlarmStatus);
            }
            _tmpAlarmStatus = __alarmStatusConverter.fromText(_tmp_4);
            _result = new MealAlarmPojo(_tmpAlarmId,_tmpMealId,_tmpMealName,_tmpMealLayout,_tmpAlarmInitialDate,_tmpAlarmDate,_tmpAlarmActionDate,_tmpAlarmStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<MealAlarmPojo> selectByIds(final List<Long> alarmIds) {
    // One placeholder per id is added: three ids give IN (?,?,?) and three bound arguments. An
    // empty list gives IN (), which SQLite accepts and which matches no row, so the result is
    // empty.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ALARM_LIST.*, MEALS.NAME MEAL_NAME, MEALS.LAYOUT MEAL_LAYOUT FROM ALARM ALARM_LIST LEFT JOIN MEALS ON MEALS.MEAL_ID = ALARM_LIST.MEAL_ID WHERE ALARM_ID IN (");
    final int _inputSize = alarmIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY ALARM_DATE DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : alarmIds) {
      // A null id is bound as NULL, which an IN comparison never matches, so it adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAlarmId = CursorUtil.getColumnIndexOrThrow(_cursor, "ALARM_ID");
      final int _cursorIndexOfMealId = CursorUtil.getColumnIndexOrThrow(_cursor, "MEAL_ID");
      final int _cursorIndexOfMealName = CursorUtil.getColumnIndexOrThrow(_cursor, "MEAL_NAME");
      final int _cursorIndexOfMealLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "MEAL_LAYOUT");
      final int _cursorIndexOfAlarmInitialDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ALARM_INITIAL_DATE");
      final int _cursorIndexOfAlarmDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ALARM_DATE");
      final int _cursorIndexOfAlarmActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ALARM_ACTION_DATE");
      final int _cursorIndexOfAlarmStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ALARM_STATUS");
      final List<MealAlarmPojo> _result = new ArrayList<MealAlarmPojo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MealAlarmPojo _item_1;
        final long _tmpAlarmId;
        _tmpAlarmId = _cursor.getLong(_cursorIndexOfAlarmId);
        final long _tmpMealId;
        _tmpMealId = _cursor.getLong(_cursorIndexOfMealId);
        final String _tmpMealName;
        if (_cursor.isNull(_cursorIndexOfMealName)) {
          _tmpMealName = null;
        } else {
          _tmpMealName = _cursor.getString(_cursorIndexOfMealName);
        }
        final MealLayout _tmpMealLayout;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfMealLayout)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfMealLayout);
        }
        _tmpMealLayout = __mealLayoutConverter.fromInt(_tmp);
        final OffsetDateTime _tmpAlarmInitialDate;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAlarmInitialDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAlarmInitialDate);
        }
        _tmpAlarmInitialDate = __offsetDateTimeConverter.fromISO8601String(_tmp_1);
        final OffsetDateTime _tmpAlarmDate;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAlarmDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAlarmDate);
        }
        _tmpAlarmDate = __offsetDateTimeConverter.fromISO8601String(_tmp_2);
        final OffsetDateTime _tmpAlarmActionDate;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAlarmActionDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAlarmActionDate);
        }
        _tmpAlarmActionDate = __offsetDateTimeConverter.fromISO8601String(_tmp_3);
        final AlarmStatus _tmpAlarmStatus;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAlarmStatus)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfAlarmStatus);
        }
        _tmpAlarmStatus = __alarmStatusConverter.fromText(_tmp_4);
        _item_1 = new MealAlarmPojo(_tmpAlarmId,_tmpMealId,_tmpMealName,_tmpMealLayout,_tmpAlarmInitialDate,_tmpAlarmDate,_tmpAlarmActionDate,_tmpAlarmStatus);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MealAlarmPojo> selectByTime(final OffsetDateTime alarmTime) {
    // Equality on the date text: the time must format to exactly the stored text, so the same
    // instant written with another offset finds nothing. Several alarms can share one time, so
    // this returns a list.
    final String _sql = "SELECT ALARM_LIST.*, MEALS.NAME MEAL_NAME, MEALS.LAYOUT MEAL_LAYOUT FROM ALARM ALARM_LIST LEFT JOIN MEALS ON MEALS.MEAL_ID = ALARM_LIST.MEAL_ID WHERE ALARM_DATE = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __offsetDateTimeConverter.toISO8601String(alarmTime);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAlarmId = CursorUtil.getColumnIndexOrThrow(_cursor, "ALARM_ID");
      final int _cursorIndexOfMealId = CursorUtil.getColumnIndexOrThrow(_cursor, "MEAL_ID");
      final int _cursorIndexOfMealName = CursorUtil.getColumnIndexOrThrow(_cursor, "MEAL_NAME");
      final int _cursorIndexOfMealLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "MEAL_LAYOUT");
      final int _cursorIndexOfAlarmInitialDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ALARM_INITIAL_DATE");
      final int _cursorIndexOfAlarmDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ALARM_DATE");
      final int _cursorIndexOfAlarmActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ALARM_ACTION_DATE");
      final int _cursorIndexOfAlarmStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ALARM_STATUS");
      final List<MealAlarmPojo> _result = new ArrayList<MealAlarmPojo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MealAlarmPojo _item;
        final long _tmpAlarmId;
        _tmpAlarmId = _cursor.getLong(_cursorIndexOfAlarmId);
        final long _tmpMealId;
        _tmpMealId = _cursor.getLong(_cursorIndexOfMealId);
        final String _tmpMealName;
        if (_cursor.isNull(_cursorIndexOfMealName)) {
          _tmpMealName = null;
        } else {
          _tmpMealName = _cursor.getString(_cursorIndexOfMealName);
        }
        final MealLayout _tmpMealLayout;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMealLayout)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfMealLayout);
        }
        _tmpMealLayout = __mealLayoutConverter.fromInt(_tmp_1);
        final OffsetDateTime _tmpAlarmInitialDate;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAlarmInitialDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAlarmInitialDate);
        }
        _tmpAlarmInitialDate = __offsetDateTimeConverter.fromISO8601String(_tmp_2);
        final OffsetDateTime _tmpAlarmDate;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAlarmDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAlarmDate);
        }
        _tmpAlarmDate = __offsetDateTimeConverter.fromISO8601String(_tmp_3);
        final OffsetDateTime _tmpAlarmActionDate;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAlarmActionDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfAlarmActionDate);
        }
        _tmpAlarmActionDate = __offsetDateTimeConverter.fromISO8601String(_tmp_4);
        final AlarmStatus _tmpAlarmStatus;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAlarmStatus)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAlarmStatus);
        }
        _tmpAlarmStatus = __alarmStatusConverter.fromText(_tmp_5);
        _item = new MealAlarmPojo(_tmpAlarmId,_tmpMealId,_tmpMealName,_tmpMealLayout,_tmpAlarmInitialDate,_tmpAlarmDate,_tmpAlarmActionDate,_tmpAlarmStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> selectIdsByTime(final OffsetDateTime alarmTime) {
    // Same exact-text rule as selectByTime, returning only the ids of every alarm due at that
    // time.
    final String _sql = "SELECT ALARM_ID FROM ALARM WHERE ALARM_DATE = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __offsetDateTimeConverter.toISO8601String(alarmTime);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        // Only one column is selected, so it is read by position 0.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AlarmStatus selectLastPastMealAlarmStatus() {
    // The filter converts both sides to UTC instants, but the ordering uses the raw text, so with
    // mixed offsets the row picked may not be the latest in time. Returns null when no alarm is
    // due before the current second.
    final String _sql = "SELECT ALARM_STATUS FROM ALARM WHERE DATETIME(ALARM_DATE) < DATETIME('now') ORDER BY ALARM_DATE DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final AlarmStatus _result;
      if (_cursor.moveToFirst()) {
        final String _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(0);
        }
        _result = __alarmStatusConverter.fromText(_tmp);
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
  public OffsetDateTime selectLastPastMealAlarmTime() {
    // The time of the same row that selectLastPastMealAlarmStatus picks, with the same rules; null
    // when no past alarm exists.
    final String _sql = "SELECT ALARM_DATE FROM ALARM WHERE DATETIME(ALARM_DATE) < DATETIME('now') ORDER BY ALARM_DATE DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final OffsetDateTime _result;
      if (_cursor.moveToFirst()) {
        final String _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(0);
        }
        _result = __offsetDateTimeConverter.fromISO8601String(_tmp);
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
  public OffsetDateTime selectLastMealAlarmTime() {
    // Considers every alarm, past or future, and picks the greatest date text; null on an empty
    // table.
    final String _sql = "SELECT ALARM_DATE FROM ALARM ORDER BY ALARM_DATE DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final OffsetDateTime _result;
      if (_cursor.moveToFirst()) {
        final String _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(0);
        }
        _result = __offsetDateTimeConverter.fromISO8601String(_tmp);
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
  public String selectSubsequentMealAlarmName() {
    // An alarm due in the current second still counts as upcoming, because the comparison is
    // greater-or-equal. The result is null both when no alarm lies ahead and when the next alarm's
    // meal row is gone, and the caller cannot tell these two apart.
    final String _sql = "SELECT MEALS.NAME MEAL_NAME FROM ALARM LEFT JOIN MEALS ON MEALS.MEAL_ID = ALARM.MEAL_ID WHERE DATETIME(ALARM_DATE) >= DATETIME('now') ORDER BY ALARM_DATE LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
  public OffsetDateTime selectSubsequentMealAlarmTime() {
    // The earliest alarm from the current second on, by date text; null when none lies ahead.
    final String _sql = "SELECT ALARM_DATE FROM ALARM WHERE DATETIME(ALARM_DATE) >= DATETIME('now') ORDER BY ALARM_DATE LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final OffsetDateTime _result;
      if (_cursor.moveToFirst()) {
        final String _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(0);
        }
        _result = __offsetDateTimeConverter.fromISO8601String(_tmp);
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
  public LiveData<OffsetDateTime> selectSubsequentMealAlarmTimeLiveData() {
    // The current time is read again on each rerun, but reruns happen only when ALARM changes: the
    // value does not move on by itself once that alarm's time has passed.
    final String _sql = "SELECT ALARM_DATE FROM ALARM WHERE DATETIME(ALARM_DATE) >= DATETIME('now') ORDER BY ALARM_DATE LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only ALARM is watched, since the query reads no meal columns.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ALARM"}, false, new Callable<OffsetDateTime>() {
      @Override
      public OffsetDateTime call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final OffsetDateTime _result;
          if (_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = __offsetDateTimeConverter.fromISO8601String(_tmp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Long selectSubsequentMealAlarmId() {
    // The id of the same upcoming alarm as selectSubsequentMealAlarmTime, with the same ties and
    // null cases.
    final String _sql = "SELECT ALARM_ID FROM ALARM WHERE DATETIME(ALARM_DATE) >= DATETIME('now') ORDER BY ALARM_DATE LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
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
  public List<MealAlarmPojo> selectFutureInRange(final OffsetDateTime rangeStartTime,
      final OffsetDateTime rangeEndTime) {
    // Filters by the half-open text range and by status SCHEDULED, not by the current time, so a
    // SCHEDULED alarm whose time has already passed is still returned if it lies in the range.
    final String _sql = "SELECT ALARM_LIST.*, MEALS.NAME MEAL_NAME, MEALS.LAYOUT MEAL_LAYOUT FROM ALARM ALARM_LIST LEFT JOIN MEALS ON MEALS.MEAL_ID = ALARM_LIST.MEAL_ID WHERE ALARM_DATE >= ? AND ALARM_DATE < ? AND ALARM_STATUS = 'SCHEDULED' ORDER BY ALARM_DATE DESC";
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAlarmId = CursorUtil.getColumnIndexOrThrow(_cursor, "ALARM_ID");
      final int _cursorIndexOfMealId = CursorUtil.getColumnIndexOrThrow(_cursor, "MEAL_ID");
      final int _cursorIndexOfMealName = CursorUtil.getColumnIndexOrThrow(_cursor, "MEAL_NAME");
      final int _cursorIndexOfMealLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "MEAL_LAYOUT");
      final int _cursorIndexOfAlarmInitialDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ALARM_INITIAL_DATE");
      final int _cursorIndexOfAlarmDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ALARM_DATE");
      final int _cursorIndexOfAlarmActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ALARM_ACTION_DATE");
      final int _cursorIndexOfAlarmStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ALARM_STATUS");
      // The capacity is sized from the cursor's row count, so the list never has to grow.
      final List<MealAlarmPojo> _result = new ArrayList<MealAlarmPojo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MealAlarmPojo _item;
        final long _tmpAlarmId;
        _tmpAlarmId = _cursor.getLong(_cursorIndexOfAlarmId);
        final long _tmpMealId;
        _tmpMealId = _cursor.getLong(_cursorIndexOfMealId);
        final String _tmpMealName;
        if (_cursor.isNull(_cursorIndexOfMealName)) {
          _tmpMealName = null;
        } else {
          _tmpMealName = _cursor.getString(_cursorIndexOfMealName);
        }
        final MealLayout _tmpMealLayout;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMealLayout)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfMealLayout);
        }
        _tmpMealLayout = __mealLayoutConverter.fromInt(_tmp_2);
        final OffsetDateTime _tmpAlarmInitialDate;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAlarmInitialDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAlarmInitialDate);
        }
        _tmpAlarmInitialDate = __offsetDateTimeConverter.fromISO8601String(_tmp_3);
        final OffsetDateTime _tmpAlarmDate;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAlarmDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfAlarmDate);
        }
        _tmpAlarmDate = __offsetDateTimeConverter.fromISO8601String(_tmp_4);
        final OffsetDateTime _tmpAlarmActionDate;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAlarmActionDate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAlarmActionDate);
        }
        _tmpAlarmActionDate = __offsetDateTimeConverter.fromISO8601String(_tmp_5);
        final AlarmStatus _tmpAlarmStatus;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfAlarmStatus)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfAlarmStatus);
        }
        _tmpAlarmStatus = __alarmStatusConverter.fromText(_tmp_6);
        // Same mapping as the other joined queries; meal name and layout stay null for alarms
        // whose meal is gone.
        _item = new MealAlarmPojo(_tmpAlarmId,_tmpMealId,_tmpMealName,_tmpMealLayout,_tmpAlarmInitialDate,_tmpAlarmDate,_tmpAlarmActionDate,_tmpAlarmStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The DAO needs no converter supplied from outside, as it creates its own.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
