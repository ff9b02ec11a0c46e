package app.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import dao.TransaksiDaoImpl;
import app.entity.TransaksiEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads transaksi rows into TransaksiEntity objects from the query it was given. Id 0 keeps the
 * query for repeated calls; any other id frees the query after the first read.
 */
public final class TransactionListQuery implements Callable {
    public final int id;
    public final TransaksiDaoImpl dao;
    public final RoomSQLiteQuery sqlQuery;

    public TransactionListQuery(TransaksiDaoImpl dao, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.id = i;
        this.dao = dao;
        this.sqlQuery = roomSQLiteQuery;
    }

    public final ArrayList queryTransactions() {
        RoomDatabase roomDatabase = this.dao.database;
        RoomSQLiteQuery roomSQLiteQuery = this.sqlQuery;
        switch (this.id) {
            case 0: {
                // Runs outside any transaction and without a cancellation signal, so a long read
                // cannot be stopped from here.
                Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
                try {
                    // Column positions are looked up by name once, before the loop; a missing
                    // column throws IllegalArgumentException instead of reading the wrong field.
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "trx_id");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "user_id");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "message");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "rc");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "respons");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "buyer_last_saldo");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "tele");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "wa");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "jenis_transaksi");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "produk");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "tanggal_beli");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "amount");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "price");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "status");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "ref_id");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "buyer_sku_code");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "customer_no");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "sn");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "created_at");
                    // Presizes the list to the row count; an empty result gives an empty list,
                    // never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Every text column maps SQL NULL to a Java null instead of an empty
                        // string.
                        String string2 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        // user_id, buyer_last_saldo, amount and price are read without a null
                        // check, so a NULL in those columns comes back as 0 or 0.0 rather than
                        // null.
                        int i3 = query.getInt(columnIndexOrThrow5);
                        String string3 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                        String string4 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                        String string5 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                        double d = query.getDouble(columnIndexOrThrow9);
                        String string6 = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                        String string7 = query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11);
                        String string8 = query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12);
                        String string9 = query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13);
                        String string10 = query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14);
                        double d2 = query.getDouble(columnIndexOrThrow15);
                        double d3 = query.getDouble(columnIndexOrThrow16);
                        String string11 = query.isNull(columnIndexOrThrow17) ? null : query.getString(columnIndexOrThrow17);
                        String string12 = query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18);
                        String string13 = query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19);
                        String string14 = query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20);
                        String string15 = query.isNull(columnIndexOrThrow21) ? null : query.getString(columnIndexOrThrow21);
                        String string;
                        if (query.isNull(columnIndexOrThrow22)) {
                            string = null;
                        } else {
                            string = query.getString(columnIndexOrThrow22);
                        }
                        // Argument order must match the TransaksiEntity constructor exactly; the
                        // list has nineteen values, with user_id second and created_at last.
                        arrayList.add(new TransaksiEntity(string2, i3, string3, string4, string5, d, string6, string7, string8, string9, string10, d2, d3, string11, string12, string13, string14, string15, string));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here; the query stays bound so a later call can
                    // run it again.
                    query.close();
                }
            }
            default: {
                // Same mapping as id 0; the only difference is in the finally block below.
                Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
                try {
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "trx_id");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "user_id");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "message");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "rc");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "respons");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "buyer_last_saldo");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "tele");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "wa");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "jenis_transaksi");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "produk");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "tanggal_beli");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "amount");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "price");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "status");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "ref_id");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "buyer_sku_code");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "customer_no");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "sn");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "created_at");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String string2 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        int i3 = query.getInt(columnIndexOrThrow5);
                        String string3 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                        String string4 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                        String string5 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                        double d = query.getDouble(columnIndexOrThrow9);
                        String string6 = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                        String string7 = query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11);
                        String string8 = query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12);
                        String string9 = query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13);
                        String string10 = query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14);
                        double d2 = query.getDouble(columnIndexOrThrow15);
                        double d3 = query.getDouble(columnIndexOrThrow16);
                        String string11 = query.isNull(columnIndexOrThrow17) ? null : query.getString(columnIndexOrThrow17);
                        String string12 = query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18);
                        String string13 = query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19);
                        String string14 = query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20);
                        String string15 = query.isNull(columnIndexOrThrow21) ? null : query.getString(columnIndexOrThrow21);
                        String string;
                        if (query.isNull(columnIndexOrThrow22)) {
                            string = null;
                        } else {
                            string = query.getString(columnIndexOrThrow22);
                        }
                        arrayList.add(new TransaksiEntity(string2, i3, string3, string4, string5, d, string6, string7, string8, string9, string10, d2, d3, string11, string12, string13, string14, string15, string));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed before the query is released, so the query is never
                    // freed while rows are still being read.
                    query.close();
                    // One-shot query: released right after reading.
                    roomSQLiteQuery.release();
                }
            }
        }
    }

    @Override
    public final Object call() {
        // Both branches run the same method; what depends on id is when the query is released.
        switch (this.id) {
            case 0:
                return queryTransactions();
            default:
                return queryTransactions();
        }
    }

    // The repeatable query (id 0) is released only when this task is collected.
    @Override
    public final void finalize() throws Throwable {
        // For id 0 the query is released in place of super.finalize(); other ids already released
        // it after their single read.
        switch (this.id) {
            case 0:
                this.sqlQuery.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
