package jp.syvozo.yuzubrowser.download.repository;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import jp.syvozo.yuzubrowser.download.core.DownloadDao;

/**
 * Download history (table downloads, schema version 3); DownloadsDatabase_Impl holds the schema.
 */
public abstract class DownloadsDatabase extends RoomDatabase {
  private static volatile DownloadsDatabase instance;

  public abstract DownloadDao getDownloadDao();

  /** The one shared instance, built on first use. */
  public static DownloadsDatabase getInstance(Context context) {
    if (instance == null) {
      synchronized (DownloadsDatabase.class) {
        if (instance == null) {
          instance = Room.databaseBuilder(context.getApplicationContext(), DownloadsDatabase.class, "downloads.db").build();
        }
      }
    }
    return instance;
  }
}
