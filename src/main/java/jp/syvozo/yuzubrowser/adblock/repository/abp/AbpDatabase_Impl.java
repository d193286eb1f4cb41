/*
 * Room database for ad-block list entries, kept in one table, download, with one row per list.
 * createOpenHelper wires a version 1 RoomOpenHelper whose delegate creates, drops, opens and
 * checks the schema of that table and passes each event on to the callbacks registered on the
 * builder. createInvalidationTracker watches the same table so that queries on it are told about
 * writes. getAbpEntryDao lazily builds the single DownloadDao that reads and writes those rows,
 * and clearAllTables empties the table inside one transaction.
 */
package jp.syvozo.yuzubrowser.adblock.repository.abp;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.db.RoomMasterQuery;
import app.download.model.DownloadDao_Impl;
import app.download.model.DownloadDao;

/**
 * Room database with the single table download, one row per ad-block list (DownloadItem).
 */
public final class AbpDatabase_Impl extends AbpDatabase {
  /**
   * Volatile so that the double-checked locking in getAbpEntryDao hands other threads a fully
   * built DAO.
   */
  private volatile DownloadDao _abpEntryDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views: the tracker follows only the download table.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "download");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The number 1 is the schema version. The two strings after the delegate are identity hashes
    // that Room compares with the one stored in room_master_table to tell whether the schema on
    // disk still matches.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The NOT NULL columns here must agree with the notNull flags in onValidateSchema, or
        // opening the database fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `download` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `title` TEXT, `description` TEXT, `sizeBytes` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `path` TEXT, `mimeType` TEXT, `fileName` TEXT, `finished` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash that later opens compare, so it must equal the first hash
        // passed to RoomOpenHelper.
        _db.execSQL(RoomMasterQuery.createInsertIdentityQuery("320b68e07361bf50fb5a71d738092015"));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Room calls this when it falls back to destructive migration; listeners are told only
        // after the table is gone.
        _db.execSQL("DROP TABLE IF EXISTS `download`");
        if (mCallbacks != null) {
          for (int _i = 0; _i < mCallbacks.size(); _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0; _i < mCallbacks.size(); _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before the user callbacks run, so any
        // query a callback makes already uses this connection and is tracked.
        mDatabase = _db;
        AbpDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0; _i < mCallbacks.size(); _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Mirrors createAllTables: NOT NULL for the Kotlin non-null fields of DownloadItem.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(10);
        // The arguments are name, type, notNull, primary key position (1 only for id), default
        // value and origin.
        _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columns.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columns.put("sizeBytes", new TableInfo.Column("sizeBytes", "INTEGER", true, 0, null, 1));
        _columns.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, 1));
        _columns.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
        _columns.put("mimeType", new TableInfo.Column("mimeType", "TEXT", false, 0, null, 1));
        _columns.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, 1));
        _columns.put("finished", new TableInfo.Column("finished", "INTEGER", true, 0, null, 1));
        final TableInfo _info = new TableInfo("download", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(_db, "download");
        // On a mismatch, Room refuses to open the database and reports the expected and found
        // table descriptions built here.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "download(app.download.model.DownloadItem).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "320b68e07361bf50fb5a71d738092015", "e779ee58f03d69a88bc429e4006681d4");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed on the builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The delete runs in a transaction, so a failure leaves the table as it was and endTransaction
    // always runs.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `download`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public DownloadDao getAbpEntryDao() {
    if (_abpEntryDao != null) {
      return _abpEntryDao;
    } else {
      synchronized(this) {
        if(_abpEntryDao == null) {
          _abpEntryDao = new DownloadDao_Impl(this);
        }
        return _abpEntryDao;
      }
    }
  }
}
