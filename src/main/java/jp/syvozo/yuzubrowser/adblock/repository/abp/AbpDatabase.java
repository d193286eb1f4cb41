package jp.syvozo.yuzubrowser.adblock.repository.abp;

import androidx.room.RoomDatabase;

import app.download.model.DownloadDao;

/**
 * Ad-block lists (table download of DownloadItem rows, schema version 1); AbpDatabase_Impl holds
 * the schema.
 */
public abstract class AbpDatabase extends RoomDatabase {
  public abstract DownloadDao getAbpEntryDao();
}
