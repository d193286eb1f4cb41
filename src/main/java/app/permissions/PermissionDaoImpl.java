/*
 * Stores and reads per-host permission records in the `permissions` table through Room. On insert,
 * the adapter binds the host and four PermissionState values, each turned into an integer code by
 * the shared PermissionStateMapper. Both readers turn those codes back into states with the same
 * mapper and build SitePermissions objects. Every method hands its database work to
 * CoroutinesRoom.execute, and the result comes back through the continuation. A state reads back
 * as the same value only if the mapper's toCode and fromCode round-trip it.
 */
package app.permissions;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.permission.PermissionState;
import app.permission.SitePermissions;
import app.permissions.storage.PermissionStateMapper;

import kotlin.coroutines.Continuation;

public final class PermissionDaoImpl implements PermissionDao {
   private final RoomDatabase database;

   /**
    * One mapper instance serves both directions: the insertion adapter calls toCode when writing,
    * and findByHost and getAll call fromCode when reading.
    */
   private final PermissionStateMapper converter = new PermissionStateMapper();

   /**
    * Built once in the constructor and reused for every insert. Because of OR REPLACE, a row that
    * would break a uniqueness constraint replaces the existing row instead of making the insert
    * fail.
    */
   private final EntityInsertionAdapter<SitePermissions> insertAdapter;

   public PermissionDaoImpl(RoomDatabase __db) {
      this.database = __db;
      this.insertAdapter = new EntityInsertionAdapter<SitePermissions>(__db) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `permissions` (`host`,`camera`,`microphone`,`midi`,`mediaId`) VALUES (?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, SitePermissions entity) {
            // Placeholder indexes are 1-based and follow the column order in createQuery: host is
            // 1, camera 2, microphone 3, midi 4 and mediaId 5. A null host is stored as SQL NULL.
            if (entity.getHost() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getHost());
            }
            // Each state is stored as the integer code the mapper gives it, so the table holds
            // numbers, not PermissionState objects.
            statement.bindLong(2, converter.toCode(entity.getCamera()));
            statement.bindLong(3, converter.toCode(entity.getMicrophone()));
            statement.bindLong(4, converter.toCode(entity.getMidi()));
            statement.bindLong(5, converter.toCode(entity.getMediaId()));
         }
      };
   }

   @Override
    public Object insert(SitePermissions permissions, Continuation<? super Long> continuation) {
      // The true argument marks the call as transactional, and the callable's Long result resumes
      // the continuation.
      return CoroutinesRoom.execute(this.database, true, () -> {
         // The finally block makes endTransaction run whether or not the insert throws, so every
         // beginTransaction is paired with an endTransaction.
         database.beginTransaction();
         try {
             // Returns the row id of the row the statement wrote.
             long result_ = this.insertAdapter.insertAndReturnId(permissions);
             database.setTransactionSuccessful();
             return result_;
         } finally {
            database.endTransaction();
         }
      }, continuation);
   }

   @Override
    public Object findByHost(String host, Continuation<? super SitePermissions> continuation) {
      // The second argument to acquire is the number of bind arguments, here one for host.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from permissions where host = ?", 1);
      // If host is null, the query compares host = NULL, which is never true in SQL. In that case
      // no row matches and the continuation receives null.
      if (host == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, host);
      }
      return CoroutinesRoom.execute(this.database, false, () -> {
          SitePermissions result = null;
          // Arguments are the database, the query, false so the cursor is not copied, and no
          // cancellation signal.
          Cursor _cursor = DBUtil.query(database, _statement, false, null);
          try {
             // Column positions are found by name before any row is read. getColumnIndexOrThrow
             // fails if the table lacks one of these columns.
             final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
             final int _cursorIndexOfCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "camera");
             final int _cursorIndexOfMicrophone = CursorUtil.getColumnIndexOrThrow(_cursor, "microphone");
             final int _cursorIndexOfMidi = CursorUtil.getColumnIndexOrThrow(_cursor, "midi");
             final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
             // Only the first matching row is mapped. If there is no row, result stays null.
             if (_cursor.moveToFirst()) {
                 String _tmpHost;
                 _tmpHost = _cursor.getString(_cursorIndexOfHost);
                 PermissionState _tmpCamera;
                 int _tmp = _cursor.getInt(_cursorIndexOfCamera);
                  _tmpCamera = converter.fromCode(_tmp);
                 PermissionState _tmpMicrophone;
                 int _tmp_1 = _cursor.getInt(_cursorIndexOfMicrophone);
                  _tmpMicrophone = converter.fromCode(_tmp_1);
                 PermissionState _tmpMidi;
                 int _tmp_2 = _cursor.getInt(_cursorIndexOfMidi);
                  _tmpMidi = converter.fromCode(_tmp_2);
                 PermissionState _tmpMediaId;
                 int _tmp_3 = _cursor.getInt(_cursorIndexOfMediaId);
                  _tmpMediaId = converter.fromCode(_tmp_3);
                  result = new SitePermissions(_tmpHost, _tmpCamera, _tmpMicrophone, _tmpMidi, _tmpMediaId);

             }
          } finally {
             // Closing the cursor and releasing the pooled statement in finally also runs when
             // mapping a row throws.
             _cursor.close();
             _statement.release();
          }
          return result;
      }, continuation);
   }

   @Override
    public Object getAll(Continuation<? super List<SitePermissions>> continuation) {
      // The query takes no bind arguments and returns rows sorted by host in ascending order.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from permissions order by host", 0);
      return CoroutinesRoom.execute(this.database, false, () -> {
          Cursor _cursor = DBUtil.query(database, _statement, false, null);
          try {
             final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
             final int _cursorIndexOfCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "camera");
             final int _cursorIndexOfMicrophone = CursorUtil.getColumnIndexOrThrow(_cursor, "microphone");
             final int _cursorIndexOfMidi = CursorUtil.getColumnIndexOrThrow(_cursor, "midi");
             final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
              // The list is sized to the row count up front. An empty table yields an empty list,
              // never null.
              List<SitePermissions> _result = new ArrayList<>(_cursor.getCount());
             // The cursor starts before the first row, so the first moveToNext lands on row 0.
             while (_cursor.moveToNext()) {
                 SitePermissions _item;
                 String _tmpHost;
                 _tmpHost = _cursor.getString(_cursorIndexOfHost);
                 PermissionState _tmpCamera;
                 int _tmp = _cursor.getInt(_cursorIndexOfCamera);
                  _tmpCamera = converter.fromCode(_tmp);
                 PermissionState _tmpMicrophone;
                 int _tmp_1 = _cursor.getInt(_cursorIndexOfMicrophone);
                  _tmpMicrophone = converter.fromCode(_tmp_1);
                 PermissionState _tmpMidi;
                 int _tmp_2 = _cursor.getInt(_cursorIndexOfMidi);
                  _tmpMidi = converter.fromCode(_tmp_2);
                 PermissionState _tmpMediaId;
                 int _tmp_3 = _cursor.getInt(_cursorIndexOfMediaId);
                  _tmpMediaId = converter.fromCode(_tmp_3);
                  _item = new SitePermissions(_tmpHost, _tmpCamera, _tmpMicrophone, _tmpMidi, _tmpMediaId);
                 _result.add(_item);
             }
              // The list is returned from inside try, and finally still closes the cursor and
              // releases the statement before the value is delivered.
              return _result;
          } finally {
             _cursor.close();
             _statement.release();
          }
      }, continuation);
   }

}
