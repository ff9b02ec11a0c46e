/*
 * Maps the rows of an already built Room query into product entities and returns them as one
 * ArrayList, in cursor order. The constructor fixes the database, the query and the row kind, and
 * call() runs the query once. For each row, call() picks which entity constructor to use. The two
 * static helpers read a nullable text or whole-number column by name, so SQL NULL reaches the
 * entities as null. The cursor and the query are given up in a finally block, so they are released
 * whether the mapping succeeds or throws.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.entity.ProdukPascabayarEntity;
import app.entity.ProdukPrabayarEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * One-shot read of the product tables: kind 0 maps produk_prabayar rows, any other kind
 * produk_pascabayar rows. The query is released after the read.
 */
public final class ProductQueryCallable implements Callable {
    /**
     * Set once in the constructor, so every row of one run is mapped the same way.
     */
    public final int kind;
    public final RoomDatabase database;
    public final RoomSQLiteQuery query;

    public ProductQueryCallable(RoomDatabase database, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.database = database;
        this.query = query;
    }

    /**
     * Looks the column up by name on each call, so a column missing from the result throws
     * IllegalArgumentException instead of returning a value.
     */
    private static String text(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    /**
     * Boxes the value so a NULL price, admin or commission stays null instead of becoming 0.
     */
    private static Long number(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : Long.valueOf(cursor.getLong(index));
    }

    @Override
    public final Object call() {
        // The null argument means no cancellation signal is passed, so the read cannot be
        // cancelled from outside.
        Cursor cursor = DBUtil.query(this.database, this.query, false, null);
        try {
            // Sized from the row count, so an empty result gives an empty list, not null.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                if (kind == 0) {
                    list.add(new ProdukPrabayarEntity(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")), text(cursor, "buyer_sku_code"), text(cursor, "product_name"), text(cursor, "category"), text(cursor, "brand"), text(cursor, "type"), text(cursor, "seller_name"), number(cursor, "price"), text(cursor, "buyer_product_status"), text(cursor, "seller_product_status"), text(cursor, "unlimited_stock"), text(cursor, "stock"), text(cursor, "multi"), text(cursor, "start_cut_off"), text(cursor, "end_cut_off"), text(cursor, "desc"), text(cursor, "status"), text(cursor, "created_at"), text(cursor, "updated_at")));
                } else {
                    // The pascabayar id is read as a nullable Long and narrowed with intValue,
                    // which keeps only the low 32 bits; for example, 5 becomes Integer 5 and NULL
                    // stays null.
                    Long id = number(cursor, "id");
                    list.add(new ProdukPascabayarEntity(id == null ? null : Integer.valueOf(id.intValue()), text(cursor, "buyer_sku_code"), text(cursor, "product_name"), text(cursor, "category"), text(cursor, "brand"), text(cursor, "seller_name"), number(cursor, "admin"), number(cursor, "commission"), text(cursor, "buyer_product_status"), text(cursor, "seller_product_status"), text(cursor, "desc"), text(cursor, "status"), text(cursor, "created_at"), text(cursor, "updated_at")));
                }
            }
            return list;
        } finally {
            // The cursor is closed before the query is released, and both happen even when a
            // column lookup throws partway through.
            cursor.close();
            this.query.release();
        }
    }
}
