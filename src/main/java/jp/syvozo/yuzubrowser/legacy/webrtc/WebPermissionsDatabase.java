package jp.syvozo.yuzubrowser.legacy.webrtc;

import androidx.room.RoomDatabase;

import app.permissions.PermissionDao;

/**
 * Site permissions (table permissions, schema version 2); WebPermissionsDatabase_Impl holds the
 * schema.
 */
public abstract class WebPermissionsDatabase extends RoomDatabase {
  public abstract PermissionDao getPermissionDao();
}
