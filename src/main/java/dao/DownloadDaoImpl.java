/*
 * Implements DownloadDao over the downloads table with hand-written statements. Writes go through
 * three Room adapters, two of which share bindInfo for the ten columns, while reads rebuild rows
 * through readInfo. insert, update and delete each run inside a transaction that commits only when
 * the adapter call returns normally. load, getInfo, insert and update run synchronously after
 * checking that they are not inside a suspending transaction, while delete suspends and goes
 * through Room's coroutine path.
 */
package dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.net.UriConverter;
import jp.syvozo.yuzubrowser.download.core.DownloadDao;
import jp.syvozo.yuzubrowser.download.core.DownloadInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * root is stored as its string form through UriConverter; booleans are stored as 1 or 0.
 */
public final class DownloadDaoImpl implements DownloadDao {
   private final RoomDatabase database;

   /**
    * One converter per DAO turns root into the text stored in its column and back.
    */
   private final UriConverter converter = new UriConverter();

   private final EntityInsertionAdapter<DownloadInfo> insertAdapter;

   private final EntityDeletionOrUpdateAdapter<DownloadInfo> deleteAdapter;

   private final EntityDeletionOrUpdateAdapter<DownloadInfo> updateAdapter;

   public DownloadDaoImpl(RoomDatabase __db) {
      this.database = __db;
      // Each adapter compiles its statement once and reuses it for every call.
      this.insertAdapter = new EntityInsertionAdapter<DownloadInfo>(__db) {
         @Override
         public String createQuery() {
            // nullif(?, 0) binds NULL in place of an id of 0, so a new entity does not store 0 as
            // its id, while a nonzero id is stored as given; OR ABORT fails the statement on a
            // constraint conflict.
            return "INSERT OR ABORT INTO `downloads` (`id`,`url`,`mimeType`,`root`,`name`,`size`,`resumable`,`startTime`,`state`,`currentSize`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, DownloadInfo entity) {
            bindInfo(statement, entity);
         }
      };
      this.deleteAdapter = new EntityDeletionOrUpdateAdapter<DownloadInfo>(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM `downloads` WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, DownloadInfo entity) {
            // Only the key is bound, so rows are matched by id alone and the other fields are
            // ignored.
            statement.bindLong(1, entity.getId());
         }
      };
      this.updateAdapter = new EntityDeletionOrUpdateAdapter<DownloadInfo>(__db) {
         @Override
         public String createQuery() {
            // The SET list takes bindInfo's positions 1 to 10, id included, and position 11 picks
            // the row by its current id.
            return "UPDATE OR ABORT `downloads` SET `id` = ?,`url` = ?,`mimeType` = ?,`root` = ?,`name` = ?,`size` = ?,`resumable` = ?,`startTime` = ?,`state` = ?,`currentSize` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, DownloadInfo entity) {
            bindInfo(statement, entity);
            // Since position 1 holds the same id, the row keeps its key after the update.
            statement.bindLong(11, entity.getId());
         }
      };
   }

   /**
    * Positions 1 to 10 follow the column order of the INSERT and UPDATE above.
    */
   private void bindInfo(SupportSQLiteStatement statement, DownloadInfo entity) {
      statement.bindLong(1, entity.getId());
      statement.bindString(2, entity.getUrl());
      statement.bindString(3, entity.getMimeType());
      statement.bindString(4, converter.toUriString(entity.getRoot()));
      statement.bindString(5, entity.getName());
      statement.bindLong(6, entity.getSize());
      // readInfo reads any nonzero resumable as true, so the 1 written here comes back as true.
      statement.bindLong(7, entity.isResumable() ? 1 : 0);
      statement.bindLong(8, entity.getStartTime());
      statement.bindLong(9, entity.getState());
      statement.bindLong(10, entity.getCurrentSize());
   }

   /**
    * Each column is found by name, so the order of columns in the query does not matter; a missing
    * column throws.
    */
   private DownloadInfo readInfo(Cursor _cursor) {
      return new DownloadInfo(
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "url")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType")),
            converter.parseUri(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "root"))),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "name")),
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "size")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "resumable")) != 0,
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "startTime")),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "state")),
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "currentSize")));
   }

   @Override
   public List<DownloadInfo> load(int offset, int limit) {
      // Newest first; limit binds position 1 and offset position 2, so offset 20 with limit 10
      // returns the 21st to 30th newest downloads.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from downloads order by startTime desc limit ? offset ?", 2);
      _statement.bindLong(1, limit);
      _statement.bindLong(2, offset);
      database.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
         // The cursor's row count sizes the list up front.
         List<DownloadInfo> _result = new ArrayList<>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            _result.add(readInfo(_cursor));
         }
         return _result;
      } finally {
         // Runs even when readInfo throws, closing the cursor and returning the statement to
         // Room's pool.
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public DownloadInfo getInfo(long id) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from downloads where id = ?", 1);
      _statement.bindLong(1, id);
      database.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(database, _statement, false, null);
      try {
         // Only the first row is read; an id with no row gives null.
         return _cursor.moveToFirst() ? readInfo(_cursor) : null;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public long insert(DownloadInfo info) {
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
         // Returns the row id SQLite reports for the new row, which is the assigned key when id
         // was 0.
         long result_ = this.insertAdapter.insertAndReturnId(info);
         // If the adapter throws, this is skipped and endTransaction rolls the insert back.
         database.setTransactionSuccessful();
         return result_;
      } finally {
         database.endTransaction();
      }
   }

   @Override
   public void update(DownloadInfo info) {
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
         // The changed-row count is dropped, so an id matching no row passes silently.
         this.updateAdapter.handle(info);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
   }

   @Override
   public Object delete(List<DownloadInfo> list, Continuation<? super Unit> continuation) {
      // The true flag has Room run the callable in a transaction; the begin and end inside nest
      // within it.
      return CoroutinesRoom.execute(this.database, true, () -> {
         database.beginTransaction();
         try {
            // Deletes each entity by id in turn; an empty list deletes nothing but still commits.
            this.deleteAdapter.handleMultiple(list);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
         } finally {
            database.endTransaction();
         }
      }, continuation);
   }
}
