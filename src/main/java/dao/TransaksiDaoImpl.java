/*
 * Implements the transaksi DAO on Room's coroutine executor. Inserts go through
 * InsertOrQueryCallable, reads through TransactionListQuery and clear through DeleteTaskCallable,
 * each receiving this instance. The constructor also builds an insert adapter for the transaksi
 * table and two TransactionStatement objects, numbered 0 and 1, kept in fields.
 */
package dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.data.DeleteTaskCallable;
import app.data.TransactionListQuery;
import app.data.TransactionStatement;
import app.storage.InsertOrQueryCallable;

import com.app.bmspulsa.database.AppDatabase;
import com.app.bmspulsa.database.TransaksiDao;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * The transaksi DAO (mode 2): inserts through InsertOrQueryCallable kind 10, reads through
 * TransactionListQuery and the delete through DeleteTaskCallable kind 4.
 */
public final class TransaksiDaoImpl implements TransaksiDao {
    public final RoomDatabase database;
    public final int mode;
    public final TableInsertAdapter insertAdapter;
    public final TransactionStatement deleteStatement;
    public final TransactionStatement updateStatement;

    public TransaksiDaoImpl(AppDatabase database, int mode) {
        this.database = database;
        this.mode = mode;
        // Kind 10 is fixed whatever the mode, so this adapter always writes the transaksi table.
        this.insertAdapter = new TableInsertAdapter(this, database, 10);
        this.deleteStatement = new TransactionStatement(database, 0);
        this.updateStatement = new TransactionStatement(database, 1);
    }

    @Override
    public final Object insertAll(List list, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new InsertOrQueryCallable(this, 10, list), continuation);
    }

    @Override
    public final Object getAllOnce(Continuation continuation) {
        // created_at is TEXT, so the order comes from string comparison. It is newest first only
        // while timestamps sort as strings, as the yyyy-MM-dd HH:mm:ss form does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM transaksi ORDER BY created_at DESC", 0);
        return CoroutinesRoom.execute(this.database, false, new TransactionListQuery(this, query, 1), continuation);
    }

    @Override
    public final Object clear(Continuation continuation) {
        // Delete kind 4 follows the four kinds 0-3 that TableDaoImpl derives from its modes.
        return CoroutinesRoom.execute(this.database, true, new DeleteTaskCallable(4, this), continuation);
    }
}
