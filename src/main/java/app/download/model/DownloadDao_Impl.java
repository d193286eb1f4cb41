/*
 * Reads and writes DownloadItem rows. The constructor builds three statement adapters on one
 * database: one inserts a row, one deletes by id, and one rewrites every column of a row by id.
 * The query method maps each cursor row into a DownloadItem by column name. Each write method
 * wraps one adapter call in begin, mark successful and end, so an exception thrown before the mark
 * leaves the transaction uncommitted. The boolean passed to CoroutinesRoom.execute is true for the
 * writes and false for the read.
 */
package app.download.model;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.EntityInsertAdapter;
import app.db.EntityUpdateAdapter;
import app.db.PooledStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the `download` table. Each public method passes its work and the continuation to
 * CoroutinesRoom. Every write runs in its own transaction.
 */
public final class DownloadDao_Impl implements DownloadDao {
   /**
    * Shared by all three adapters and by every query and transaction in this class.
    */
   private final RoomDatabase database;

   /**
    * Inserts a full row and reports the new row id; see its createQuery for how an id of 0 is
    * handled.
    */
   private final EntityInsertAdapter<DownloadItem> insertionAdapter;

   /**
    * Runs the DELETE below, keyed only on the item's id; every other field of the item is ignored.
    */
   private final EntityUpdateAdapter<DownloadItem> deletionAdapter;

   /**
    * Rewrites all ten columns of the row whose id equals the item's id.
    */
   private final EntityUpdateAdapter<DownloadItem> updateAdapter;

   public DownloadDao_Impl(@NonNull RoomDatabase __db) {
      database = __db;
      insertionAdapter = new EntityInsertAdapter<DownloadItem>(__db) {
         @Override
         public void bind(@NonNull SupportSQLiteStatement statement, @NonNull DownloadItem entity) {
            // Parameter indexes follow the column list of createQuery, from 1 for id through 10
            // for finished. Reordering one side means the other must be reordered to match.
            statement.bindLong(1, entity.getId());
            // Nullable strings are bound with bindNull, since bindString expects a non-null value.
            if (entity.getUrl() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getUrl());
            }
            if (entity.getTitle() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getTitle());
            }
            if (entity.getDescription() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getDescription());
            }
            statement.bindLong(5, entity.getSizeBytes());
            statement.bindLong(6, entity.getProgress());
            if (entity.getPath() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getPath());
            }
            if (entity.getMimeType() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.getMimeType());
            }
            if (entity.getFileName() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getFileName());
            }
            // finished is stored as the integer 1 or 0; getAll turns any nonzero value back into
            // true.
            final int _tmp = entity.getFinished() ? 1 : 0;
            statement.bindLong(10, _tmp);
         }

         @Override
         @NonNull
         public String createQuery() {
            // nullif(?, 0) binds NULL in place of an id of 0, which leaves the id for the database
            // to assign; any other id is inserted as given. OR ABORT makes a constraint conflict,
            // such as a repeated key, fail the statement.
            return "INSERT OR ABORT INTO `download` (`id`,`url`,`title`,`description`,`sizeBytes`,`progress`,`path`,`mimeType`,`fileName`,`finished`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
         }
      };
      deletionAdapter = new EntityUpdateAdapter<DownloadItem>(__db) {
         @Override
         public void bind(@NonNull SupportSQLiteStatement statement, @NonNull DownloadItem entity) {
            statement.bindLong(1, entity.getId());
         }

         @Override
         @NonNull
         public String createQuery() {
            return "DELETE FROM `download` WHERE `id` = ?";
         }
      };
      updateAdapter = new EntityUpdateAdapter<DownloadItem>(__db) {
         @Override
         public void bind(@NonNull SupportSQLiteStatement statement, @NonNull DownloadItem entity) {
            // Indexes 1 to 10 match the SET list, in the same order the insert adapter binds them.
            statement.bindLong(1, entity.getId());
            if (entity.getUrl() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getUrl());
            }
            if (entity.getTitle() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getTitle());
            }
            if (entity.getDescription() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getDescription());
            }
            statement.bindLong(5, entity.getSizeBytes());
            statement.bindLong(6, entity.getProgress());
            if (entity.getPath() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getPath());
            }
            if (entity.getMimeType() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.getMimeType());
            }
            if (entity.getFileName() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getFileName());
            }
            final int _tmp = entity.getFinished() ? 1 : 0;
            statement.bindLong(10, _tmp);
            // Index 11 fills the WHERE clause with the same id as index 1, so the update finds the
            // row by id and leaves the id unchanged.
            statement.bindLong(11, entity.getId());
         }

         @Override
         @NonNull
         public String createQuery() {
            return "UPDATE OR ABORT `download` SET `id` = ?,`url` = ?,`title` = ?,`description` = ?,`sizeBytes` = ?,`progress` = ?,`path` = ?,`mimeType` = ?,`fileName` = ?,`finished` = ? WHERE `id` = ?";
         }
      };
   }

   @Nullable
   @Override
   public Object getAll(@NonNull final Continuation<? super List<DownloadItem>> continuation) {
      final String _sql = "SELECT * from download";
      // Acquired outside the Callable with zero arguments, and released in the Callable's finally
      // block once the cursor has been read.
      final PooledStatement statement = PooledStatement.acquire(_sql, 0);
      return CoroutinesRoom.execute(database, false, new Callable<List<DownloadItem>>() {
         @NonNull
         @Override
         public List<DownloadItem> call() {
            final Cursor _cursor = DBUtil.query(database, statement, false, null);
            try {
               // Column positions are looked up once by name before iterating; a column absent
               // from the result throws rather than yielding a default.
               final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
               final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
               final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
               final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeBytes");
               final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
               final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
               final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
               final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
               final int _cursorIndexOfIsFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
               // Sized from the row count, so an empty table returns an empty list rather than
               // null.
               final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  final DownloadItem _item;
                  final int _tmpId;
                  // id is read with getInt, so it is taken as a 32-bit value.
                  _tmpId = _cursor.getInt(_cursorIndexOfId);
                  final String _tmpUrl;
                  _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                  final String _tmpName;
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                  final String _tmpDescription;
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                  final long _tmpDateAdded;
                  // The constructor takes values by position in table column order. So the
                  // sizeBytes column is read as a long into _tmpDateAdded, and the progress column
                  // is read as an int into _tmpSizeBytes.
                  _tmpDateAdded = _cursor.getLong(_cursorIndexOfSize);
                  final int _tmpSizeBytes;
                  _tmpSizeBytes = _cursor.getInt(_cursorIndexOfProgress);
                  final String _tmpPath;
                  _tmpPath = _cursor.getString(_cursorIndexOfPath);
                  final String _tmpMimeType;
                  _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
                  final String _tmpFileName;
                  _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                  final boolean _tmpIsFinished;
                  final int _tmp;
                  _tmp = _cursor.getInt(_cursorIndexOfIsFinished);
                  // Any nonzero stored value counts as finished, which matches the 1 that the
                  // adapters write.
                  _tmpIsFinished = _tmp != 0;
                  _item = new DownloadItem(_tmpId,_tmpUrl,_tmpName,_tmpDescription,_tmpDateAdded,_tmpSizeBytes,_tmpPath,_tmpMimeType,_tmpFileName,_tmpIsFinished);
                  _result.add(_item);
               }
               return _result;
            } finally {
               // The cursor is closed and the pooled statement released in finally, even if a
               // column read or the constructor throws.
               _cursor.close();
               statement.release();
            }
         }
      }, continuation);
   }

   @Nullable
   @Override
   public Object delete(@NonNull final DownloadItem item,
         @NonNull final Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
         @NonNull
         @Override
         public Unit call() {
            // Every write here uses beginTransaction, setTransactionSuccessful and endTransaction
            // in this order. endTransaction commits only if the mark was set, so an exception from
            // the adapter rolls the delete back.
            database.beginTransaction();
            try {
               deletionAdapter.handle(item);
               database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               database.endTransaction();
            }
         }
      }, continuation);
   }

   @Nullable
   @Override
   public Object insert(@NonNull final DownloadItem item,
         @NonNull final Continuation<? super Long> continuation) {
      return CoroutinesRoom.execute(database, true, new Callable<Long>() {
         @NonNull
         @Override
         public Long call() {
            database.beginTransaction();
            try {
               // The id is captured before setTransactionSuccessful and returned only after the
               // mark. If the insert throws, nothing is returned and the transaction ends without
               // a commit.
               final long _result = insertionAdapter.insertAndGetId(item);
               database.setTransactionSuccessful();
               return _result;
            } finally {
               database.endTransaction();
            }
         }
      }, continuation);
   }

   @Nullable
   @Override
   public Object update(@NonNull final DownloadItem item,
         @NonNull final Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
         @NonNull
         @Override
         public Unit call() {
            database.beginTransaction();
            try {
               // Updates by the item's id; an id that matches no row changes nothing.
               updateAdapter.handle(item);
               database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               database.endTransaction();
            }
         }
      }, continuation);
   }

   @Nullable
   @Override
   public Object deleteAll(@NonNull final List<DownloadItem> urls,
         @NonNull final Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
         @NonNull
         @Override
         public Unit call() {
            database.beginTransaction();
            try {
               // All deletes in the list share one transaction, so they commit together or not at
               // all.
               deletionAdapter.handleAll(urls);
               database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               database.endTransaction();
            }
         }
      }, continuation);
   }
}
