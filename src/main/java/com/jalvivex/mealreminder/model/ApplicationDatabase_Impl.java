/*
 * Builds the helper that creates, checks and opens the app's database file, and hands out one DAO
 * of each kind, all sharing this database. The delegate below creates the tables and the stored
 * identity hash on a new file, lists what each table must look like when Room asks for validation,
 * and on open records the database and starts the invalidation tracker. That tracker watches the
 * three tables named in createInvalidationTracker, which is what lets the DAOs' LiveData queries
 * rerun after a write. clearAllTables empties every table in one transaction and then compacts the
 * file.
 */
package com.jalvivex.mealreminder.model;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.jalvivex.mealreminder.model.dao.AlarmDao;
import com.jalvivex.mealreminder.model.dao.AlarmDao_Impl;
import com.jalvivex.mealreminder.model.dao.MealDao;
import com.jalvivex.mealreminder.model.dao.MealDao_Impl;
import com.jalvivex.mealreminder.model.dao.WaterDao;
import com.jalvivex.mealreminder.model.dao.WaterDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for MEALS, ALARM and WATER, schema version 1. The WATER columns are named as
 * WaterDao_Impl reads them; the cursor looks columns up by exact name.
 */
public final class ApplicationDatabase_Impl extends ApplicationDatabase {
  /**
   * Volatile so that the unlocked null check in the accessor below sees a DAO only after its
   * construction has finished on another thread.
   */
  private volatile MealDao _mealDao;

  private volatile AlarmDao _alarmDao;

  private volatile WaterDao _waterDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The number given to the Delegate is the schema version this code expects; RoomOpenHelper
    // compares it with the version stored in the file to decide whether migrations must run.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // MEAL_ID uses AUTOINCREMENT, so SQLite never hands out an id again after its row is
        // deleted; TIME and LAYOUT are stored as integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MEALS` (`MEAL_ID` INTEGER PRIMARY KEY AUTOINCREMENT, `NAME` TEXT NOT NULL, `TIME` INTEGER NOT NULL, `LAYOUT` INTEGER NOT NULL, `ACTIVE` INTEGER NOT NULL)");
        // ALARM_ACTION_DATE is the only nullable column, and there is no foreign key to MEALS, so
        // an alarm row can outlive its meal; the DAO's LEFT JOINs still return such rows with a
        // null meal name and layout.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ALARM` (`ALARM_ID` INTEGER PRIMARY KEY AUTOINCREMENT, `MEAL_ID` INTEGER NOT NULL, `ALARM_INITIAL_DATE` TEXT NOT NULL, `ALARM_DATE` TEXT NOT NULL, `ALARM_ACTION_DATE` TEXT, `ALARM_STATUS` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WATER` (`water_id` INTEGER PRIMARY KEY AUTOINCREMENT, `action_date` TEXT NOT NULL, `volume` INTEGER NOT NULL, `units_system_code` TEXT NOT NULL)");
        // Room keeps its own bookkeeping table with a single row holding the schema identity hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must equal the identity hash passed to RoomOpenHelper at the end
        // of the delegate; when the stored one differs, Room treats the file as having a different
        // schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b7d1c0e46f2a4a4f9e3c5d8a1f6e2b90')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used by destructive migration: every row in all three tables is lost, and the registered
        // callbacks are told only after the drops.
        _db.execSQL("DROP TABLE IF EXISTS `MEALS`");
        _db.execSQL("DROP TABLE IF EXISTS `ALARM`");
        _db.execSQL("DROP TABLE IF EXISTS `WATER`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs once, when the file is new and createAllTables has already run, so callbacks can
        // seed data into existing tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database must be stored before the tracker is set up, because the tracker installs
        // its observers through it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears Room's full-text-search sync triggers before migration steps run, so a migration
        // can alter tables without those triggers firing.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each TableInfo.Column takes name, type, not-null flag, primary key position (1 for the
        // id, 0 otherwise) and default value; the maps must match what TableInfo.read finds in the
        // file exactly.
        final HashMap<String, TableInfo.Column> _columnsMEALS = new HashMap<String, TableInfo.Column>(5);
        // Not-null is false here because the CREATE statement gives the key column no NOT NULL
        // clause; changing one side without the other fails validation.
        _columnsMEALS.put("MEAL_ID", new TableInfo.Column("MEAL_ID", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMEALS.put("NAME", new TableInfo.Column("NAME", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMEALS.put("TIME", new TableInfo.Column("TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMEALS.put("LAYOUT", new TableInfo.Column("LAYOUT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMEALS.put("ACTIVE", new TableInfo.Column("ACTIVE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMEALS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMEALS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMEALS = new TableInfo("MEALS", _columnsMEALS, _foreignKeysMEALS, _indicesMEALS);
        final TableInfo _existingMEALS = TableInfo.read(_db, "MEALS");
        // Checking stops at the first mismatching table; the returned text holds both the expected
        // and the found layout so the mismatch can be read off directly.
        if (! _infoMEALS.equals(_existingMEALS)) {
          return new RoomOpenHelper.ValidationResult(false, "MEALS(com.jalvivex.mealreminder.model.entity.MealEntity).\n"
                  + " Expected:\n" + _infoMEALS + "\n"
                  + " Found:\n" + _existingMEALS);
        }
        final HashMap<String, TableInfo.Column> _columnsALARM = new HashMap<String, TableInfo.Column>(6);
        _columnsALARM.put("ALARM_ID", new TableInfo.Column("ALARM_ID", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsALARM.put("MEAL_ID", new TableInfo.Column("MEAL_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsALARM.put("ALARM_INITIAL_DATE", new TableInfo.Column("ALARM_INITIAL_DATE", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsALARM.put("ALARM_DATE", new TableInfo.Column("ALARM_DATE", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsALARM.put("ALARM_ACTION_DATE", new TableInfo.Column("ALARM_ACTION_DATE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsALARM.put("ALARM_STATUS", new TableInfo.Column("ALARM_STATUS", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysALARM = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesALARM = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoALARM = new TableInfo("ALARM", _columnsALARM, _foreignKeysALARM, _indicesALARM);
        final TableInfo _existingALARM = TableInfo.read(_db, "ALARM");
        if (! _infoALARM.equals(_existingALARM)) {
          return new RoomOpenHelper.ValidationResult(false, "ALARM(com.jalvivex.mealreminder.model.entity.AlarmEntity).\n"
                  + " Expected:\n" + _infoALARM + "\n"
                  + " Found:\n" + _existingALARM);
        }
        final HashMap<String, TableInfo.Column> _columnsWATER = new HashMap<String, TableInfo.Column>(4);
        _columnsWATER.put("water_id", new TableInfo.Column("water_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWATER.put("action_date", new TableInfo.Column("action_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWATER.put("volume", new TableInfo.Column("volume", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWATER.put("units_system_code", new TableInfo.Column("units_system_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWATER = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWATER = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWATER = new TableInfo("WATER", _columnsWATER, _foreignKeysWATER, _indicesWATER);
        final TableInfo _existingWATER = TableInfo.read(_db, "WATER");
        if (! _infoWATER.equals(_existingWATER)) {
          return new RoomOpenHelper.ValidationResult(false, "WATER(com.jalvivex.mealreminder.model.entity.WaterEntity).\n"
                  + " Expected:\n" + _infoWATER + "\n"
                  + " Found:\n" + _existingWATER);
        }
        // Only reached when MEALS, ALARM and WATER all matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b7d1c0e46f2a4a4f9e3c5d8a1f6e2b90", "b7d1c0e46f2a4a4f9e3c5d8a1f6e2b90");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration picks the SQLite implementation; the helper only opens
    // the file on first use.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables and no views; the names here must be spelt exactly as the DAOs
    // pass them to createLiveData, or those LiveData queries never rerun.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MEALS","ALARM","WATER");
  }

  @Override
  public void clearAllTables() {
    // Deleting everything blocks the calling thread, so calling this from the main thread throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MEALS`");
      _db.execSQL("DELETE FROM `ALARM`");
      _db.execSQL("DELETE FROM `WATER`");
      // Without this mark endTransaction rolls the deletes back, so an exception in any of them
      // leaves all three tables as they were.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint copies the write-ahead log into the main file first, so that VACUUM
      // can shrink the file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction; when the caller holds an outer transaction the
      // compaction is skipped and only the deletes happen.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the converters it needs from outside; AlarmDao_Impl builds its converters
    // itself and reports none.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MealDao.class, MealDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AlarmDao.class, AlarmDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WaterDao.class, WaterDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public MealDao mealDao() {
    // Double-checked creation: the first read needs no lock, and the second check under the lock
    // keeps two threads from each building a DAO.
    if (_mealDao != null) {
      return _mealDao;
    } else {
      synchronized(this) {
        if(_mealDao == null) {
          _mealDao = new MealDao_Impl(this);
        }
        return _mealDao;
      }
    }
  }

  @Override
  public AlarmDao alarmDao() {
    if (_alarmDao != null) {
      return _alarmDao;
    } else {
      synchronized(this) {
        if(_alarmDao == null) {
          _alarmDao = new AlarmDao_Impl(this);
        }
        return _alarmDao;
      }
    }
  }

  @Override
  public WaterDao waterDao() {
    if (_waterDao != null) {
      return _waterDao;
    } else {
      synchronized(this) {
        if(_waterDao == null) {
          _waterDao = new WaterDao_Impl(this);
        }
        return _waterDao;
      }
    }
  }
}
