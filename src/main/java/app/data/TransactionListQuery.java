/*
 * Runs a Room query on the DAO's database and turns each result row into a TransaksiEntity,
 * returning them as an ArrayList. call() always goes to queryTransactions, and both branches there
 * read rows the same way. The id only decides when the RoomSQLiteQuery is released. With id 0 it
 * is released in finalize, so the same query can be run again. With any other id it is released in
 * the finally block once the rows have been read.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import dao.TransaksiDaoImpl;
import app.entity.TransaksiEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * With any id but 0, sqlQuery is released at the end of the first call, so such a task should run
 * its query only once.
 */
public final class TransactionListQuery implements Callable {
    /**
     * Only 0 versus non-zero matters: every non-zero value behaves the same in each switch.
     */
    public final int id;
    /**
     * Only its database field is read here.
     */
    public final TransaksiDaoImpl dao;
    /**
     * Owned by this task. It is released either in the default branch's finally or, for id 0, in
     * finalize.
     */
    public final RoomSQLiteQuery sqlQuery;

    /**
     * Takes the query as given and does not run it. Nothing touches the database until call or
     * queryTransactions runs.
     */
    public TransactionListQuery(TransaksiDaoImpl dao, RoomSQLiteQuery sqlQuery, int id) {
        this.id = id;
        this.dao = dao;
        this.sqlQuery = sqlQuery;
    }

    /**
     * The query must return all nineteen named columns. If one is missing, the lookup throws
     * before any row is read, and the cursor is still closed by the finally.
     */
    public final ArrayList queryTransactions() {
        switch (this.id) {
            case 0: {
                // Passing false asks Room not to copy the cursor into memory, and null means no
                // cancellation signal is attached.
                Cursor cursor = DBUtil.query(this.dao.database, this.sqlQuery, false, null);
                try {
                    // Indices are looked up once by name before the loop, so the column order in
                    // the SELECT does not matter and each row costs no name lookups.
                    int trxIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trx_id");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                    int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                    int rcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rc");
                    int responsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "respons");
                    int buyerLastSaldoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "buyer_last_saldo");
                    int teleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tele");
                    int waIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wa");
                    int jenisTransaksiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jenis_transaksi");
                    int produkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "produk");
                    int tanggalBeliIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tanggal_beli");
                    int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
                    int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int refIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ref_id");
                    int buyerSkuCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "buyer_sku_code");
                    int customerNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customer_no");
                    int snIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sn");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    // The list is sized to the row count, so an empty result gives an empty list,
                    // never null.
                    ArrayList transactions = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Text columns check isNull first, so a SQL NULL becomes a Java null
                        // rather than a string.
                        String trxId = cursor.isNull(trxIdIndex) ? null : cursor.getString(trxIdIndex);
                        // Numeric columns have no isNull check: on Android's SQLite cursor a NULL
                        // user_id reads as 0, and NULL amounts read as 0.0.
                        int userId = cursor.getInt(userIdIndex);
                        String message = cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex);
                        String rc = cursor.isNull(rcIndex) ? null : cursor.getString(rcIndex);
                        String respons = cursor.isNull(responsIndex) ? null : cursor.getString(responsIndex);
                        double buyerLastSaldo = cursor.getDouble(buyerLastSaldoIndex);
                        String tele = cursor.isNull(teleIndex) ? null : cursor.getString(teleIndex);
                        String wa = cursor.isNull(waIndex) ? null : cursor.getString(waIndex);
                        String jenisTransaksi = cursor.isNull(jenisTransaksiIndex) ? null : cursor.getString(jenisTransaksiIndex);
                        String produk = cursor.isNull(produkIndex) ? null : cursor.getString(produkIndex);
                        String tanggalBeli = cursor.isNull(tanggalBeliIndex) ? null : cursor.getString(tanggalBeliIndex);
                        double amount = cursor.getDouble(amountIndex);
                        double price = cursor.getDouble(priceIndex);
                        String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                        String refId = cursor.isNull(refIdIndex) ? null : cursor.getString(refIdIndex);
                        String buyerSkuCode = cursor.isNull(buyerSkuCodeIndex) ? null : cursor.getString(buyerSkuCodeIndex);
                        String customerNo = cursor.isNull(customerNoIndex) ? null : cursor.getString(customerNoIndex);
                        String sn = cursor.isNull(snIndex) ? null : cursor.getString(snIndex);
                        String createdAt;
                        if (cursor.isNull(createdAtIndex)) {
                            createdAt = null;
                        } else {
                            createdAt = cursor.getString(createdAtIndex);
                        }
                        // Arguments follow the entity constructor's positional order. Many of them
                        // are Strings, so swapping two would still compile but put values in the
                        // wrong fields.
                        transactions.add(new TransaksiEntity(trxId, userId, message, rc, respons, buyerLastSaldo, tele, wa, jenisTransaksi, produk, tanggalBeli, amount, price, status, refId, buyerSkuCode, customerNo, sn, createdAt));
                    }
                    return transactions;
                } finally {
                    // Runs on every path, including when a lookup throws. In this branch sqlQuery
                    // is left unreleased so it can be run again.
                    cursor.close();
                }
            }
            // The body matches case 0 row for row. The only difference is that the query is
            // released after the cursor closes.
            default: {
                Cursor cursor = DBUtil.query(this.dao.database, this.sqlQuery, false, null);
                try {
                    int trxIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trx_id");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                    int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                    int rcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rc");
                    int responsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "respons");
                    int buyerLastSaldoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "buyer_last_saldo");
                    int teleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tele");
                    int waIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wa");
                    int jenisTransaksiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jenis_transaksi");
                    int produkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "produk");
                    int tanggalBeliIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tanggal_beli");
                    int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
                    int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int refIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ref_id");
                    int buyerSkuCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "buyer_sku_code");
                    int customerNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customer_no");
                    int snIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sn");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    ArrayList transactions = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String trxId = cursor.isNull(trxIdIndex) ? null : cursor.getString(trxIdIndex);
                        int userId = cursor.getInt(userIdIndex);
                        String message = cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex);
                        String rc = cursor.isNull(rcIndex) ? null : cursor.getString(rcIndex);
                        String respons = cursor.isNull(responsIndex) ? null : cursor.getString(responsIndex);
                        double buyerLastSaldo = cursor.getDouble(buyerLastSaldoIndex);
                        String tele = cursor.isNull(teleIndex) ? null : cursor.getString(teleIndex);
                        String wa = cursor.isNull(waIndex) ? null : cursor.getString(waIndex);
                        String jenisTransaksi = cursor.isNull(jenisTransaksiIndex) ? null : cursor.getString(jenisTransaksiIndex);
                        String produk = cursor.isNull(produkIndex) ? null : cursor.getString(produkIndex);
                        String tanggalBeli = cursor.isNull(tanggalBeliIndex) ? null : cursor.getString(tanggalBeliIndex);
                        double amount = cursor.getDouble(amountIndex);
                        double price = cursor.getDouble(priceIndex);
                        String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                        String refId = cursor.isNull(refIdIndex) ? null : cursor.getString(refIdIndex);
                        String buyerSkuCode = cursor.isNull(buyerSkuCodeIndex) ? null : cursor.getString(buyerSkuCodeIndex);
                        String customerNo = cursor.isNull(customerNoIndex) ? null : cursor.getString(customerNoIndex);
                        String sn = cursor.isNull(snIndex) ? null : cursor.getString(snIndex);
                        String createdAt;
                        if (cursor.isNull(createdAtIndex)) {
                            createdAt = null;
                        } else {
                            createdAt = cursor.getString(createdAtIndex);
                        }
                        transactions.add(new TransaksiEntity(trxId, userId, message, rc, respons, buyerLastSaldo, tele, wa, jenisTransaksi, produk, tanggalBeli, amount, price, status, refId, buyerSkuCode, customerNo, sn, createdAt));
                    }
                    return transactions;
                } finally {
                    // Runs even if reading throws, so a non-zero-id task gives up its query after
                    // a single attempt, whether or not it succeeded.
                    cursor.close();
                    // One-shot query: released right after reading.
                    this.sqlQuery.release();
                }
            }
        }
    }

    /**
     * Both cases return the same ArrayList of TransaksiEntity. It is typed as Object only because
     * the Callable is raw.
     */
    @Override
    public final Object call() {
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
        // Id 0 releases its query here and returns without calling super.finalize. Other ids
        // already released their query in queryTransactions, so they only defer to the superclass.
        switch (this.id) {
            case 0:
                this.sqlQuery.release();
                return;
            default:
                // For non-zero ids nothing is released here, because doing so would release the
                // same query a second time.
                super.finalize();
                return;
        }
    }
}
