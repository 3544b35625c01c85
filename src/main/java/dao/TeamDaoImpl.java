/*
 * Implements TeamDao on Room. The constructor builds one insert adapter and one delete adapter.
 * insert runs its adapter in a blocking transaction on the calling thread, while delete runs its
 * adapter in a transaction through CoroutinesRoom as the caller suspends. getTeams wraps a cursor
 * read in a Flow that Room re-runs on every change to the Team table. Each transaction ends in
 * finally, and each read closes its cursor.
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

import game.Team;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * TeamDao over the Team table, in the shape Room generates for it.
 */
public final class TeamDaoImpl implements TeamDao {
   private final RoomDatabase __db;

   private final EntityInsertionAdapter<Team> __insertionAdapterOfTeam;

   private final EntityDeletionOrUpdateAdapter<Team> __deletionAdapterOfTeam;

   public TeamDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      // Bind positions follow the query's column list: 1 to 4 are the strings, 5 is isDefault and
      // 6 is the id passed to nullif.
      this.__insertionAdapterOfTeam = new EntityInsertionAdapter<Team>(__db) {
         @Override
         public String createQuery() {
            // nullif turns id 0 into NULL, so SQLite picks the next id.
            return "INSERT OR REPLACE INTO `Team` (`name`,`photo`,`photoIsWin`,`photoIsLose`,`isDefault`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, Team value) {
            // A null name, photo, photoIsWin or photoIsLose is stored as SQL NULL, and getTeams
            // reads it back as null.
            if (value.name == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, value.name);
            }
            if (value.photo == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, value.photo);
            }
            if (value.photoIsWin == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, value.photoIsWin);
            }
            if (value.photoIsLose == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, value.photoIsLose);
            }
            // Stored as 1 or 0; getTeams turns any non-zero value back into true.
            final int _tmp = value.isDefault ? 1 : 0;
            stmt.bindLong(5, _tmp);
            // Example: id 0 becomes NULL and gets a fresh id; id 7 inserts row 7, or replaces it
            // if it exists.
            stmt.bindLong(6, value.id);
         }
      };
      // Only the id is bound, so the team's other fields do not affect which row is deleted.
      this.__deletionAdapterOfTeam = new EntityDeletionOrUpdateAdapter<Team>(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM `Team` WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, Team value) {
            stmt.bindLong(1, value.id);
         }
      };
   }

   @Override
   public void insert(final Team team) {
      // Room's check throws if this blocking call is made from inside a suspending transaction.
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         __insertionAdapterOfTeam.insert(team);
         // If the adapter throws, this line is skipped and endTransaction in finally rolls the
         // insert back.
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public Object delete(final Team team, final Continuation<? super Unit> continuation) {
      // true makes Room run the Callable in its transaction context; the continuation resumes with
      // Unit once the Callable returns.
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            __db.beginTransaction();
            try {
               __deletionAdapterOfTeam.handle(team);
               __db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               __db.endTransaction();
            }
         }
      }, continuation);
   }

   @Override
   public Flow<List<Team>> getTeams() {
      final String _sql = "SELECT * FROM Team";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // Room observes the Team table and re-runs call after each change; false runs each read
      // outside a transaction, and every read shares the one acquired statement.
      return CoroutinesRoom.createFlow(__db, false, new String[]{"Team"}, new Callable<List<Team>>() {
         @Override
         public List<Team> call() throws Exception {
            // The cursor is closed in finally even when reading a row throws; an empty table
            // yields an empty list.
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
               final int _cursorIndexOfPhotoIsWin = CursorUtil.getColumnIndexOrThrow(_cursor, "photoIsWin");
               final int _cursorIndexOfPhotoIsLose = CursorUtil.getColumnIndexOrThrow(_cursor, "photoIsLose");
               final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
               final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               final List<Team> _result = new ArrayList<Team>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                  final String _tmpPhoto = _cursor.isNull(_cursorIndexOfPhoto) ? null : _cursor.getString(_cursorIndexOfPhoto);
                  final String _tmpPhotoIsWin = _cursor.isNull(_cursorIndexOfPhotoIsWin) ? null : _cursor.getString(_cursorIndexOfPhotoIsWin);
                  final String _tmpPhotoIsLose = _cursor.isNull(_cursorIndexOfPhotoIsLose) ? null : _cursor.getString(_cursorIndexOfPhotoIsLose);
                  final boolean _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault) != 0;
                  final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                  _result.add(new Team(_tmpName, _tmpPhoto, _tmpPhotoIsWin, _tmpPhotoIsLose, _tmpIsDefault, _tmpId));
               }
               return _result;
            } finally {
               _cursor.close();
            }
         }

         @Override
         protected void finalize() {
            // The pooled statement returns to Room only when the garbage collector finalizes this
            // Callable, not after each read.
            _statement.release();
         }
      });
   }
}
