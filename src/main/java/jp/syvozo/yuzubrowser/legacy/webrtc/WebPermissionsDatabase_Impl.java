/*
 * Implements a Room database holding one `permissions` table with one row per host and integer
 * camera, microphone, midi and mediaId columns. createOpenHelper wires a RoomOpenHelper delegate
 * that creates, drops and validates that table at schema version 2. The delegate also passes each
 * lifecycle event on to any registered callbacks. onOpen stores the opened database and starts
 * invalidation tracking before the callbacks see it. getPermissionDao lazily builds one
 * PermissionDaoImpl that all callers share, and clearAllTables empties the table inside a
 * transaction.
 */
package jp.syvozo.yuzubrowser.legacy.webrtc;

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

import app.permissions.PermissionDao;
import app.permissions.PermissionDaoImpl;

public final class WebPermissionsDatabase_Impl extends WebPermissionsDatabase {
  /**
   * Volatile so that the unlocked read in getPermissionDao sees a fully constructed DAO once
   * another thread has published it.
   */
  private volatile PermissionDao _permissionDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the `permissions` table is observed; there are no shadow tables or views, so both maps
    // stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "permissions");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 2 is the schema version; the two hash strings passed after the delegate are compared by
    // Room with the one stored in room_master_table when the database opens.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // `host` is the primary key, so inserting a second row for the same host conflicts with
        // the first; every column is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `permissions` (`host` TEXT NOT NULL, `camera` INTEGER NOT NULL, `microphone` INTEGER NOT NULL, `midi` INTEGER NOT NULL, `mediaId` INTEGER NOT NULL, PRIMARY KEY(`host`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This stored hash must equal the first hash passed to RoomOpenHelper below, or opening
        // reports a schema identity mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '506a7b4b55eb3882e59250d57fd43d1d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped; room_master_table stays, and callbacks are told a
        // destructive migration happened.
        _db.execSQL("DROP TABLE IF EXISTS `permissions`");
        if (WebPermissionsDatabase_Impl.this.mCallbacks != null) {
          final int _size = WebPermissionsDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            WebPermissionsDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (WebPermissionsDatabase_Impl.this.mCallbacks != null) {
          final int _size = WebPermissionsDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            WebPermissionsDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before invalidation tracking starts and before callbacks run, so
        // both can already use it.
        WebPermissionsDatabase_Impl.this.mDatabase = _db;
        WebPermissionsDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (WebPermissionsDatabase_Impl.this.mCallbacks != null) {
          final int _size = WebPermissionsDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            WebPermissionsDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before migrating; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsPermissions = new HashMap<String, TableInfo.Column>(5);
        // The arguments are name, type, not-null, primary key position, default and origin;
        // position 1 makes `host` the sole key column, while 0 on the others keeps them out of the
        // key.
        _columnsPermissions.put("host", new TableInfo.Column("host", "TEXT", true, 1, null, 1));
        _columnsPermissions.put("camera", new TableInfo.Column("camera", "INTEGER", true, 0, null, 1));
        _columnsPermissions.put("microphone", new TableInfo.Column("microphone", "INTEGER", true, 0, null, 1));
        _columnsPermissions.put("midi", new TableInfo.Column("midi", "INTEGER", true, 0, null, 1));
        _columnsPermissions.put("mediaId", new TableInfo.Column("mediaId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPermissions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPermissions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPermissions = new TableInfo("permissions", _columnsPermissions, _foreignKeysPermissions, _indicesPermissions);
        final TableInfo _existingPermissions = TableInfo.read(_db, "permissions");
        // Any difference in columns, types, nullability, key positions, foreign keys or indices
        // fails validation, and the message prints the expected and found layouts.
        if (!_infoPermissions.equals(_existingPermissions)) {
          return new RoomOpenHelper.ValidationResult(false, "permissions(jp.syvozo.yuzubrowser.legacy.webrtc.core.WebPermissions).\n"
                  + " Expected:\n" + _infoPermissions + "\n"
                  + " Found:\n" + _existingPermissions);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "506a7b4b55eb3882e59250d57fd43d1d", "34605e3e7dbc63ed4d3fb4bb9581b200");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Rejects calls made on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // endTransaction in the finally block rolls the DELETE back if setTransactionSuccessful was
      // not reached, so rows are removed all together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `permissions`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public PermissionDao getPermissionDao() {
    // The fast path skips the lock; the second null check inside it stops two racing threads from
    // each building a DAO.
    if (_permissionDao != null) {
      return _permissionDao;
    } else {
      synchronized(this) {
        if(_permissionDao == null) {
          _permissionDao = new PermissionDaoImpl(this);
        }
        return _permissionDao;
      }
    }
  }
}
