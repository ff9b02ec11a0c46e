/*
 * Returns one of three DELETE statements on notifications, chosen by kind.
 */
package app.data;

import androidx.room.SharedSQLiteStatement;

import com.app.bmspulsa.database.AppDatabase;

public final class NotifDeleteStatement extends SharedSQLiteStatement {
    public final int kind;

    public NotifDeleteStatement(AppDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // strftime('%s', ...) gives the Unix seconds of seven days ago, and the product
                // with 1000 is compared with a millisecond timestamp. For example, now = 1,000,000
                // s gives a cutoff of 395,200,000.
                return "\n        DELETE FROM notifications\n        WHERE timestamp < strftime('%s','now','-7 days') * 1000\n    ";
            case 1:
                return "DELETE FROM notifications WHERE id = ?";
            default:
                return "DELETE FROM notifications";
        }
    }
}
