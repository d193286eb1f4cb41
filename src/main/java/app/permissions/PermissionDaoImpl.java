package app.permissions;

import android.database.Cursor;

import androidx.room.i_2;

import java.util.ArrayList;
import java.util.List;

import app.permission.PermissionState;
import app.permission.SitePermissions;
import app.permissions.storage.PermissionStateMapper;

import u8.d_2;

import app.db.e_2;

import y0.f_2;

/**
 * Permission states are stored as integer codes through PermissionStateMapper, and reads decode
 * them with the same mapper, so renumbering the codes changes the meaning of rows already stored.
 */
public final class PermissionDaoImpl implements PermissionDao {
   private final i_2 database;

   private final PermissionStateMapper converter = new PermissionStateMapper();

   private final v0.c_2<SitePermissions> insertAdapter;

   public PermissionDaoImpl(i_2 __db) {
      this.database = __db;
      this.insertAdapter = new v0.c_2<SitePermissions>(__db) {
         @Override
         public String d() {
            // With OR REPLACE, a row that conflicts with an existing one overwrites it instead of
            // failing.
            return "INSERT OR REPLACE INTO `permissions` (`host`,`camera`,`microphone`,`midi`,`mediaId`) VALUES (?,?,?,?,?)";
         }

         @Override
         public void g(f_2 statement, SitePermissions entity) {
            // Placeholder positions 1 to 5 follow the column list in the INSERT above; reordering
            // either one breaks the mapping.
            if (entity.getHost() == null) {
               statement.x(1);
            } else {
               statement.n(1, entity.getHost());
            }
            statement.S(2, converter.toCode(entity.getCamera()));
            statement.S(3, converter.toCode(entity.getMicrophone()));
            statement.S(4, converter.toCode(entity.getMidi()));
            statement.S(5, converter.toCode(entity.getMediaId()));
         }
      };
   }

   @Override
    public Object insert(SitePermissions permissions, d_2<? super Long> continuation) {
      return v0.a_2.a(this.database, true, () -> {
         // The finally block makes g run whether or not the insert throws, so every c is paired
         // with a g.
         database.c();
         try {
             long result_ = this.insertAdapter.i(permissions);
             database.t();
             return result_;
         } finally {
            database.g();
         }
      }, continuation);
   }

   @Override
    public Object findByHost(String host, d_2<? super SitePermissions> continuation) {
      e_2 _statement = e_2.E("select * from permissions where host = ?", 1);
      if (host == null) {
         _statement.x(1);
      } else {
         _statement.n(1, host);
      }
      return v0.a_2.a(this.database, false, () -> {
          SitePermissions result = null;
          Cursor _cursor = x0.c_2.b(database, _statement, false, null);
          try {
             // Indices are looked up by column name, so the column order returned by select * does
             // not matter.
             final int _cursorIndexOfHost = x0.b_2.b(_cursor, "host");
             final int _cursorIndexOfCamera = x0.b_2.b(_cursor, "camera");
             final int _cursorIndexOfMicrophone = x0.b_2.b(_cursor, "microphone");
             final int _cursorIndexOfMidi = x0.b_2.b(_cursor, "midi");
             final int _cursorIndexOfMediaId = x0.b_2.b(_cursor, "mediaId");
             // Only the first matching row is read; when none matches, the result stays null.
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
             // Both calls sit in finally so they run even if decoding a row throws.
             _cursor.close();
             _statement.L();
          }
          return result;
      }, continuation);
   }

   @Override
    public Object getAll(d_2<? super List<SitePermissions>> continuation) {
      // Rows come back sorted by host; an empty table yields an empty list, not null.
      e_2 _statement = e_2.E("select * from permissions order by host", 0);
      return v0.a_2.a(this.database, false, () -> {
          Cursor _cursor = x0.c_2.b(database, _statement, false, null);
          try {
             final int _cursorIndexOfHost = x0.b_2.b(_cursor, "host");
             final int _cursorIndexOfCamera = x0.b_2.b(_cursor, "camera");
             final int _cursorIndexOfMicrophone = x0.b_2.b(_cursor, "microphone");
             final int _cursorIndexOfMidi = x0.b_2.b(_cursor, "midi");
             final int _cursorIndexOfMediaId = x0.b_2.b(_cursor, "mediaId");
              // Sized from getCount so the list does not grow while every row is copied.
              List<SitePermissions> _result = new ArrayList<>(_cursor.getCount());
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
              return _result;
          } finally {
             _cursor.close();
             _statement.L();
          }
      }, continuation);
   }

}
