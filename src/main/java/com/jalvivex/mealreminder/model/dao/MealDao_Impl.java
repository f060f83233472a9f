/*
 * Implements MealDao on a RoomDatabase. The constructor builds one insertion adapter and one
 * shared update statement, and the query method builds a new statement on each call. insertAll
 * replaces rows by key inside one transaction, and deactivateAll clears the active flag on every
 * row in its own transaction. selectAllActive reads rows back through the same converter instances
 * that the insert uses, so stored values round-trip through one pair of conversions. Each of the
 * three DAO methods asserts it is not inside a suspending transaction before touching the
 * database.
 */
package com.jalvivex.mealreminder.model.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvivex.mealreminder.model.entity.MealEntity;
import com.jalvivex.mealreminder.model.entity.type.MealLayout;
import com.jalvivex.mealreminder.model.entity.type.converter.BooleanConverter;
import com.jalvivex.mealreminder.model.entity.type.converter.LocalTimeConverter;
import com.jalvivex.mealreminder.model.entity.type.converter.MealLayoutConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.threeten.bp.LocalTime;

/**
 * Room DAO for the MEALS table. Rows map to MealEntity. TIME is stored as the second of the day,
 * LAYOUT as the layout number and ACTIVE as 0 or 1, each through its converter.
 */
public final class MealDao_Impl implements MealDao {
  /**
   * The database that every statement, transaction and query in this DAO runs on; it is set once
   * in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * One converter instance per DAO, shared by the insert binding and by selectAllActive, so both
   * directions of the TIME mapping go through the same object.
   */
  private final LocalTimeConverter __localTimeConverter = new LocalTimeConverter();

  private final MealLayoutConverter __mealLayoutConverter = new MealLayoutConverter();

  private final BooleanConverter __booleanConverter = new BooleanConverter();

  /**
   * Built once in the constructor; it holds the INSERT statement that bind fills for each entity.
   */
  private final EntityInsertionAdapter<MealEntity> __insertionAdapterOfMealEntity;

  /**
   * Shared statement, so repeated deactivateAll calls can reuse one compiled UPDATE between
   * acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeactivateAll;

  public MealDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMealEntity = new EntityInsertionAdapter<MealEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a row that conflicts on a key overwrite the stored row instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `MEALS` (`MEAL_ID`,`NAME`,`TIME`,`LAYOUT`,`ACTIVE`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MealEntity value) {
        // Placeholders are numbered from 1 in the column order of the query above, so the binding
        // order must match that list.
        if (value.getMealId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getMealId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // A null from the converter is bound as SQL NULL. If it returns LocalTime's second of the
        // day, 07:30 binds as 7*3600 + 30*60 = 27000.
        final Integer _tmp = __localTimeConverter.toSecondOfDay(value.getTime());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Integer _tmp_1 = __mealLayoutConverter.toInt(value.getLayout());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        // The primitive flag is boxed and passed to the converter, and a null result would be
        // bound as NULL.
        final Integer _tmp_2 = __booleanConverter.fromBoolean(value.isActive());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfDeactivateAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is updated, including rows that are already
        // inactive.
        final String _query = "UPDATE MEALS SET ACTIVE = 0";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<MealEntity> allMeals) {
    // Room guard against running this blocking call where a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    // All rows go in one transaction: if any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls the whole list back. An empty list commits with nothing written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMealEntity.insert(allMeals);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deactivateAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and given back in the finally block after the
    // transaction ends, so it is released on both success and failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeactivateAll.acquire();
    __db.beginTransaction();
    try {
      // The number of rows the UPDATE changed is returned to the caller after commit.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeactivateAll.release(_stmt);
    }
  }

  @Override
  public List<MealEntity> selectAllActive() {
    // Only rows whose ACTIVE equals 1 match, so rows with 0 or NULL are left out.
    final String _sql = "SELECT * FROM MEALS WHERE ACTIVE = 1";
    // There are no bind arguments, hence 0. The pooled statement is released in the finally block
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws here
      // instead of yielding wrong data.
      final int _cursorIndexOfMealId = CursorUtil.getColumnIndexOrThrow(_cursor, "MEAL_ID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TIME");
      final int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "LAYOUT");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "ACTIVE");
      // The list is sized from the row count. No matching rows gives an empty list, not null.
      final List<MealEntity> _result = new ArrayList<MealEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MealEntity _item;
        final Long _tmpMealId;
        // Cursor.getLong returns 0 for NULL, so NULL is checked first to keep a missing id as
        // null.
        if (_cursor.isNull(_cursorIndexOfMealId)) {
          _tmpMealId = null;
        } else {
          _tmpMealId = _cursor.getLong(_cursorIndexOfMealId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final LocalTime _tmpTime;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfTime);
        }
        // A NULL TIME column reaches the converter as null. Whatever fromSecondOfDay returns for
        // it goes into the entity as is.
        _tmpTime = __localTimeConverter.fromSecondOfDay(_tmp);
        final MealLayout _tmpLayout;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLayout)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfLayout);
        }
        _tmpLayout = __mealLayoutConverter.fromInt(_tmp_1);
        // Because of the WHERE clause the ACTIVE column is 1 for every row read here. The
        // converter's result is stored in a primitive boolean.
        final boolean _tmpIsActive;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsActive);
        }
        _tmpIsActive = __booleanConverter.toBoolean(_tmp_2);
        // The argument order must match MealEntity's constructor: id, name, time, layout, active.
        _item = new MealEntity(_tmpMealId,_tmpName,_tmpTime,_tmpLayout,_tmpIsActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on both normal return and
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, since this DAO creates its three converters itself with new.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
