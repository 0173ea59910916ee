/*
 * Concrete Room database behind AppDb. It builds the SQLite open helper, with SchemaDelegate
 * handling creation and checks. It watches the MediaData, FavouriteData and TagData tables for
 * changes and hands out one lazily created DAO of each type. clearAllTables empties those three
 * tables in one transaction and then reclaims file space. SchemaDelegate receives this instance in
 * its constructor and reaches RoomDatabase state during open through the public getCallbacks,
 * setDatabase and initInvalidationTracker.
 */
package com.zalnelin.hindibollywoodringtone.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.database.FavouriteDao;
import app.database.FavouriteDao_Impl;
import app.database.MediaDao;
import app.database.MediaDao_Impl;
import app.database.schema.SchemaDelegate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** AppDb in the form Room's compiler gives it; Room.databaseBuilder finds it by name. */
public final class AppDb_Impl extends AppDb {
  /**
   * volatile so that the unlocked first check in mediaDao only sees a fully built instance.
   */
  private volatile MediaDao _mediaDao;

  private volatile FavouriteDao _favouriteDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // RoomOpenHelper compares the hash stored in the database file with these two hashes and lets
    // SchemaDelegate create, check or migrate the schema to match.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new SchemaDelegate(this), "59fe5cd2eff7a16e44fbe9fa5aadbebf", "cac29d372a6fa44518c0e306544c726a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the entity tables, so that writes to them notify the observers of
    // queries that read them.
    return new InvalidationTracker(this, "MediaData", "FavouriteData", "TagData");
  }

  @Override
  public void clearAllTables() {
    // Throws at once when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MediaData`");
      _db.execSQL("DELETE FROM `FavouriteData`");
      _db.execSQL("DELETE FROM `TagData`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, whether it succeeded or not; a full WAL checkpoint folds
      // the log into the main file before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction, so it is skipped while the connection is
      // still inside an outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MediaDao.class, MediaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavouriteDao.class, FavouriteDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations: this method and getAutoMigrations both return empty collections.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  // Room's generated delegate is an inner class that reaches these protected members directly;
  // SchemaDelegate is a separate class, so it goes through these.
  public List<? extends RoomDatabase.Callback> getCallbacks() {
    return mCallbacks;
  }

  public void setDatabase(SupportSQLiteDatabase db) {
    mDatabase = db;
  }

  public void initInvalidationTracker(SupportSQLiteDatabase db) {
    internalInitInvalidationTracker(db);
  }

  @Override
  public MediaDao mediaDao() {
    // Double-checked locking. Once the field is set, the fast path skips the lock; the second
    // check inside the lock stops two racing threads from each creating a MediaDao_Impl.
    if (_mediaDao != null) {
      return _mediaDao;
    }
    synchronized (this) {
      if (_mediaDao == null) {
        _mediaDao = new MediaDao_Impl(this);
      }
      return _mediaDao;
    }
  }

  @Override
  public FavouriteDao favouriteDao() {
    // Same scheme as mediaDao, and it shares this instance's lock.
    if (_favouriteDao != null) {
      return _favouriteDao;
    }
    synchronized (this) {
      if (_favouriteDao == null) {
        _favouriteDao = new FavouriteDao_Impl(this);
      }
      return _favouriteDao;
    }
  }
}
