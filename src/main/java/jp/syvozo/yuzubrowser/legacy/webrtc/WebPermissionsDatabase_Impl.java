package jp.syvozo.yuzubrowser.legacy.webrtc;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.permissions.PermissionDao;
import app.permissions.PermissionDaoImpl;
import x0.e_2;

/**
 * Room database with a single table, permissions. Every column is NOT NULL and host is the primary
 * key, so there is one row per host.
 */
public final class WebPermissionsDatabase_Impl extends WebPermissionsDatabase {
  /**
   * Volatile so the unlocked read in getPermissionDao sees a fully built instance.
   */
  private volatile PermissionDao _permissionDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so only the permissions table is tracked for changes.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "permissions");
  }

  @Override
  protected y0.c_2 createOpenHelper(DatabaseConfiguration config) {
    // Schema version 2. The first hash passed after the delegate must equal the identity hash
    // written to room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(y0.b_2 _db) {
        _db.m("CREATE TABLE IF NOT EXISTS `permissions` (`host` TEXT NOT NULL, `camera` INTEGER NOT NULL, `microphone` INTEGER NOT NULL, `midi` INTEGER NOT NULL, `mediaId` INTEGER NOT NULL, PRIMARY KEY(`host`))");
        _db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at id 42, so reopening never adds a second identity
        // row.
        _db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '506a7b4b55eb3882e59250d57fd43d1d')");
      }

      @Override
      public void dropAllTables(y0.b_2 _db) {
        // The table is dropped first, then each callback is told about the destructive migration.
        _db.m("DROP TABLE IF EXISTS `permissions`");
        // mCallbacks can be null, and then no callback runs.
        if (WebPermissionsDatabase_Impl.this.mCallbacks != null) {
          final int _size = WebPermissionsDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            WebPermissionsDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(y0.b_2 _db) {
        if (WebPermissionsDatabase_Impl.this.mCallbacks != null) {
          final int _size = WebPermissionsDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            WebPermissionsDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(y0.b_2 _db) {
        // Stored before the tracker is initialised and the callbacks run, so both see mDatabase
        // already set.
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
      public void onPostMigrate(y0.b_2 _db) {
      }

      @Override
      public void onPreMigrate(y0.b_2 _db) {
        x0.c_2.a(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(y0.b_2 _db) {
        // Expected schema, mirroring createAllTables: host TEXT plus four INTEGER columns, with no
        // foreign keys or indices. Changing one side without the other makes validation fail.
        final HashMap<String, e_2.a_2> _columnsPermissions = new HashMap<String, e_2.a_2>(5);
        _columnsPermissions.put("host", new e_2.a_2("host", "TEXT", true, 1, null, 1));
        _columnsPermissions.put("camera", new e_2.a_2("camera", "INTEGER", true, 0, null, 1));
        _columnsPermissions.put("microphone", new e_2.a_2("microphone", "INTEGER", true, 0, null, 1));
        _columnsPermissions.put("midi", new e_2.a_2("midi", "INTEGER", true, 0, null, 1));
        _columnsPermissions.put("mediaId", new e_2.a_2("mediaId", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.b_2> _foreignKeysPermissions = new HashSet<e_2.b_2>(0);
        final HashSet<e_2.d_2> _indicesPermissions = new HashSet<e_2.d_2>(0);
        final e_2 _infoPermissions = new e_2("permissions", _columnsPermissions, _foreignKeysPermissions, _indicesPermissions);
        final e_2 _existingPermissions = e_2.a(_db, "permissions");
        // A mismatch reports both the expected and found descriptions, so the differing column can
        // be read off.
        if (!_infoPermissions.equals(_existingPermissions)) {
          return new RoomOpenHelper.ValidationResult(false, "permissions(jp.syvozo.yuzubrowser.legacy.webrtc.core.WebPermissions).\n"
                  + " Expected:\n" + _infoPermissions + "\n"
                  + " Found:\n" + _existingPermissions);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "506a7b4b55eb3882e59250d57fd43d1d", "34605e3e7dbc63ed4d3fb4bb9581b200");
    // The helper is built from the config's context and name with the callback above, through the
    // configured factory.
    final y0.c_2.b_2 _sqliteConfig = y0.c_2.b_2.a(config.context).c(config.name).b(_openCallback).a();
    final y0.c_2 _helper = config.sqliteOpenHelperFactory.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public PermissionDao getPermissionDao() {
    // Double-checked locking: at most one PermissionDaoImpl is created per database instance.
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
