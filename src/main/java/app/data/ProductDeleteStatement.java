/*
 * Gives the SQL that clears a whole product table: kind 0 empties produk_prabayar and any other
 * kind empties produk_pascabayar, with no WHERE clause.
 */
package app.data;

import androidx.room.SharedSQLiteStatement;

import com.app.bmspulsa.database.AppDatabase;

public final class ProductDeleteStatement extends SharedSQLiteStatement {
    public final int kind;

    public ProductDeleteStatement(AppDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM produk_prabayar";
            default:
                return "DELETE FROM produk_pascabayar";
        }
    }
}
