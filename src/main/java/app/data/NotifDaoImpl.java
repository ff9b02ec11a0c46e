/*
 * Implements NotifDao over Room. Writes pass a callable to CoroutinesRoom.execute, which runs it
 * as a suspend call inside a transaction. Reads return Flows that run their query again whenever
 * the notifications table changes. The three NotifDeleteStatement fields hold the prepared deletes
 * that the delete callables acquire and release.
 */
package app.data;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.entity.NotifEntity;

import com.app.bmspulsa.database.AppDatabase;
import com.app.bmspulsa.database.NotifDao;

import kotlin.coroutines.Continuation;

import dao.TableInsertAdapter;
import app.storage.InsertOrQueryCallable;

import kotlinx.coroutines.flow.Flow;

// Dao implementation uses TableInsertAdapter and exposes Flow + suspend functions
public final class NotifDaoImpl implements NotifDao {
     public final RoomDatabase database;
     public final TableInsertAdapter __insertionAdapterOfNotifEntity;
     public final NotifDeleteStatement deleteOldStatement;
     public final NotifDeleteStatement deleteByIdStatement;
     public final NotifDeleteStatement deleteAllStatement;

     public NotifDaoImpl(final AppDatabase __db) {
          this.database = __db;
          this.__insertionAdapterOfNotifEntity = new TableInsertAdapter(this, __db, 11);
          // Selector 0 deletes rows older than seven days, 1 deletes one row by id, and 2 deletes
          // every row, matching NotifDeleteStatement.createQuery.
          this.deleteOldStatement = new NotifDeleteStatement(__db, 0);
          this.deleteByIdStatement = new NotifDeleteStatement(__db, 1);
          this.deleteAllStatement = new NotifDeleteStatement(__db, 2);
     }

     @Override
     public final Object insert(final NotifEntity notif, final Continuation continuation) {
          return CoroutinesRoom.execute(this.database, true, new InsertOrQueryCallable(this, 9, notif), continuation);
     }

     @Override
     public final Object deleteById(final int id, final Continuation continuation) {
          // The id becomes the single ? parameter, bound inside NotifDeleteByIdCallable.
          return CoroutinesRoom.execute(this.database, true, new NotifDeleteByIdCallable(this, id), continuation);
     }

     @Override
     public final Object deleteOldNotificationsAuto(final Continuation continuation) {
          // NotifDeleteCallable kind 0 runs deleteOldStatement; kind 1 falls to its default
          // branch, which runs deleteAllStatement.
          return CoroutinesRoom.execute(this.database, true, new NotifDeleteCallable(this, 0), continuation);
     }

     @Override
     public final Object clear(final Continuation continuation) {
          return CoroutinesRoom.execute(this.database, true, new NotifDeleteCallable(this, 1), continuation);
     }

     @Override
     public final Flow getRecentNotifications() {
          // The query takes zero bind arguments and returns at most the 50 newest rows by
          // timestamp; NotifQueryCallable releases it in finalize.
          final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM notifications\n        ORDER BY timestamp DESC\n        LIMIT 50\n    ", 0);
          return CoroutinesRoom.createFlow(this.database, false, new String[]{"notifications"}, new NotifQueryCallable(this, query, 0));
     }

     @Override
     public final Flow countAll() {
          final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM notifications", 0);
          // With inTransaction false, the count runs outside a transaction and is emitted again
          // each time Room invalidates the notifications table.
          return CoroutinesRoom.createFlow(this.database, false, new String[]{"notifications"}, new NotifQueryCallable(this, query, 1));
     }
}
