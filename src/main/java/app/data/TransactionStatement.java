/*
 * Gives a shared Room statement its SQL: id 0 empties the transaksi table, and any other id sets
 * status and sn on rows matching trx_id.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TransactionStatement extends SharedSQLiteStatement {
    public final int id;

    public TransactionStatement(RoomDatabase database, int id) {
        super(database);
        this.id = id;
    }

    @Override
    public final String createQuery() {
        switch (this.id) {
            case 0:
                return "DELETE FROM transaksi";
            default:
                // Placeholders bind as 1 status, 2 sn, 3 trx_id.
                return "\n        UPDATE transaksi SET\n            status = ?,\n            sn = ?\n        WHERE trx_id = ?\n    ";
        }
    }
}
