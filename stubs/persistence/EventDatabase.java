// Stand-in for datatransport's scheduling.persistence.SQLiteEventStore, whose getDb and toIdList
// app/sync/SyncTask can't reach (package-private and private there): toInClause, getDatabase,
// record (= recordLogEventDropped).
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import upload.EventRecord;

public final class EventDatabase {
    private final SQLiteOpenHelper helper;

    public EventDatabase(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /** "(id1,id2,...)" for an IN clause. */
    public static String toInClause(Iterable<?> ids) {
        // Appends each element's own string form, while the library's toIdList takes persisted
        // events and appends their ids.
        StringBuilder sb = new StringBuilder("(");
        for (Object id : ids) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append(id);
        }
        return sb.append(')').toString();
    }

    /**
     * Opens the database at once with no retry, unlike the library's getDb, which retries while
     * the database is locked.
     */
    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /** Adds count to the dropped-events counter of (logSource, reason). */
    public void record(EventRecord record) {
        SQLiteDatabase db = getDatabase();
        String[] args = {record.logSource, String.valueOf(record.reason.getNumber())};
        db.beginTransaction();
        try {
            boolean exists;
            try (Cursor c = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args)) {
                exists = c.getCount() > 0;
            }
            if (exists) {
                db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                        new Object[]{record.count, args[0], args[1]});
            } else {
                db.execSQL("INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)",
                        new Object[]{args[0], args[1], record.count});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
