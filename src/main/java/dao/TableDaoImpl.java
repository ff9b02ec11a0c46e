/*
 * Routes the balance, carousel, FCM-token and mutasi DAO calls to Room coroutine calls on one
 * database. The table is chosen by the mode given at construction. Each method builds a callable
 * tagged with a kind number, passes this instance along with it, and hands it to
 * CoroutinesRoom.execute. The flag is true for writes and false for reads. The insert adapter and
 * the delete statement are both built once in the constructor from the same mode.
 */
package dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.data.DeleteTaskCallable;
import app.entity.BalanceEntity;
import app.entity.FcmTokenEntity;
import app.storage.InsertOrQueryCallable;

import com.app.bmspulsa.database.AppDatabase;
import com.app.bmspulsa.database.BalanceDao;
import com.app.bmspulsa.database.CarouselDao;
import com.app.bmspulsa.database.FcmTokenDao;
import com.app.bmspulsa.database.MutasiDao;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * One DAO implementation for four tables, picked by mode: 1 balance, 2 carousel_banner,
 * 3 fcm_token, 4 mutasi_saldo. Reads and writes run through InsertOrQueryCallable (kinds 1,
 * 3-8) and deletes through DeleteTaskCallable (kinds 0-3).
 */
public final class TableDaoImpl implements BalanceDao, CarouselDao, FcmTokenDao, MutasiDao {
    /**
     * Passed to every CoroutinesRoom.execute call below. The boolean beside it is true for writes,
     * so they run inside a Room transaction.
     */
    public final RoomDatabase database;
    /**
     * Values 1 to 4 select the table. The delete query sends any value other than 1, 2 or 3 to
     * mutasi_saldo, and insertAll and getAll test only for 2.
     */
    public final int mode;
    public final TableInsertAdapter insertAdapter;
    public final SharedSQLiteStatement deleteStatement;

    public TableDaoImpl(AppDatabase database, final int mode) {
        this.database = database;
        this.mode = mode;
        // Built with the same mode, so it writes the table the delete statement clears. Mode 1,
        // for example, gives the balance INSERT OR REPLACE.
        this.insertAdapter = new TableInsertAdapter(this, database, mode);
        // SharedSQLiteStatement compiles createQuery once and hands that statement out on acquire.
        // The text depends only on the captured final mode.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                switch (mode) {
                    case 1:
                        return "DELETE FROM balance";
                    case 2:
                        return "DELETE FROM carousel_banner";
                    case 3:
                        return "DELETE FROM fcm_token";
                    default:
                        return "DELETE FROM mutasi_saldo";
                }
            }
        };
    }

    /**
     * Kind 1 is fixed here, independent of mode.
     */
    @Override
    public final Object insert(BalanceEntity balance, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new InsertOrQueryCallable(this, 1, balance), continuation);
    }

    @Override
    public final Object insert(FcmTokenEntity token, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new InsertOrQueryCallable(this, 5, token), continuation);
    }

    @Override
    public final Object get(Continuation continuation) {
        // The token written last has the highest rowid, since a replaced row is inserted anew.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM fcm_token ORDER BY rowid DESC LIMIT 1", 0);
        return CoroutinesRoom.execute(this.database, false, new InsertOrQueryCallable(this, 6, query), continuation);
    }

    @Override
    public final Object insertAll(List list, Continuation continuation) {
        // Carousel (mode 2) uses kind 3, mutasi (mode 4) kind 7.
        return CoroutinesRoom.execute(this.database, true, new InsertOrQueryCallable(this, this.mode == 2 ? 3 : 7, list), continuation);
    }

    @Override
    public final Object getAll(Continuation continuation) {
        // Only mode 2 reads carousels. Every other mode, including 1 and 3, reads mutasi_saldo.
        if (this.mode == 2) {
            // Inactive banners are filtered out. With banners at positions 2 (active), 1
            // (inactive) and 1 (active), only the two active ones come back, the position 1 one
            // first.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM carousel_banner WHERE is_active = 1 ORDER BY position", 0);
            return CoroutinesRoom.execute(this.database, false, new InsertOrQueryCallable(this, 4, query), continuation);
        }
        // created_at is TEXT, so "newest first" is a string comparison. local_id orders rows that
        // share a timestamp.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM mutasi_saldo ORDER BY created_at DESC, local_id", 0);
        return CoroutinesRoom.execute(this.database, false, new InsertOrQueryCallable(this, 8, query), continuation);
    }

    @Override
    public final Object clear(Continuation continuation) {
        // Shifts mode 1-4 onto delete kinds 0-3; mode 4 (mutasi_saldo), for example, gives kind 3.
        return CoroutinesRoom.execute(this.database, true, new DeleteTaskCallable(this.mode - 1, this), continuation);
    }
}
