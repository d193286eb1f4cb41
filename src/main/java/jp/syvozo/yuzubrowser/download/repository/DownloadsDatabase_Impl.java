/*
 * Room database holding the single downloads table at schema version 3. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates, drops, validates and opens that table and forwards each
 * lifecycle step to the registered callbacks. The SQLite open helper itself comes from the
 * configured factory. The invalidation tracker watches only downloads, clearAllTables empties it
 * in a transaction, and getDownloadDao lazily builds one DownloadDaoImpl that all callers share.
 */
package jp.syvozo.yuzubrowser.download.repository;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import jp.syvozo.yuzubrowser.download.core.DownloadDao;
import dao.DownloadDaoImpl;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

public final class DownloadsDatabase_Impl extends DownloadsDatabase {
  /**
   * volatile so that the double-checked locking in getDownloadDao publishes a fully built DAO to
   * other threads.
   */
  private volatile DownloadDao downloadDao;

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // The 3 is the schema version. The first string after the delegate is the same identity hash
    // that createAllTables stores in room_master_table, and the open helper checks the stored
    // value against it.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `downloads` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `root` TEXT NOT NULL, `name` TEXT NOT NULL, `size` INTEGER NOT NULL, `resumable` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `state` INTEGER NOT NULL, `currentSize` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row. Re-running creation therefore
        // overwrites the stored hash instead of adding a row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd2d48b9f63695bf4f729b817871d5e8c')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `downloads`");
        // Callbacks hear of the destructive migration only after the table is gone. mCallbacks is
        // null-checked because it may be unset when none were registered.
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set up before any callback's onOpen runs, so
        // callbacks can already query and observe the database.
        mDatabase = _db;
        DownloadsDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Runs before any migration step to drop FTS sync triggers present in the database.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsDownloads = new HashMap<String, TableInfo.Column>(10);
        // Each column gives name, SQL type, not-null flag and primary-key position. id is position
        // 1, the only key column, and every other column is 0.
        _columnsDownloads.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDownloads.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsDownloads.put("mimeType", new TableInfo.Column("mimeType", "TEXT", true, 0, null, 1));
        _columnsDownloads.put("root", new TableInfo.Column("root", "TEXT", true, 0, null, 1));
        _columnsDownloads.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsDownloads.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        _columnsDownloads.put("resumable", new TableInfo.Column("resumable", "INTEGER", true, 0, null, 1));
        _columnsDownloads.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
        _columnsDownloads.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        _columnsDownloads.put("currentSize", new TableInfo.Column("currentSize", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloads = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloads = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloads = new TableInfo("downloads", _columnsDownloads, _foreignKeysDownloads, _indicesDownloads);
        final TableInfo _existingDownloads = TableInfo.read(_db, "downloads");
        // TableInfo equality compares columns, foreign keys and indices. A file whose downloads
        // table lacks, say, currentSize fails validation, and the message shows both the expected
        // and the found layout.
        if (!_infoDownloads.equals(_existingDownloads)) {
          return new RoomOpenHelper.ValidationResult(false, "downloads(jp.syvozo.yuzubrowser.download.core.data.DownloadFileInfo).\n"
                  + " Expected:\n" + _infoDownloads + "\n"
                  + " Found:\n" + _existingDownloads);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d2d48b9f63695bf4f729b817871d5e8c", "3cc046125ba931948a67f5df9cdddd70");
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are mapped, so change notifications cover only the downloads
    // table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "downloads");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread because the delete does blocking disk work.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `downloads`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public DownloadDao getDownloadDao() {
    if (downloadDao != null) {
      return downloadDao;
    } else {
      // The second null check under the lock stops two threads that both saw null from each
      // creating a DAO.
      synchronized(this) {
        if(downloadDao == null) {
          downloadDao = new DownloadDaoImpl(this);
        }
        return downloadDao;
      }
    }
  }
}
