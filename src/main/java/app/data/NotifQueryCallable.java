/*
 * Runs a notifications query handed in by NotifDaoImpl and maps its cursor. Kind 0 builds a list
 * of NotifEntity rows, and any other kind reads a single count. On both paths the cursor is closed
 * in a finally block. The RoomSQLiteQuery is released only in finalize, so the same callable can
 * run many times while its Flow queries again.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.entity.NotifEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class NotifQueryCallable implements Callable {
    public final int kind;

    public NotifQueryCallable(NotifDaoImpl dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    public final NotifDaoImpl dao;

    public final RoomSQLiteQuery query;

    @Override
    public final Object call() {
        Integer count = null;
        switch (kind) {
            case 0:
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    // getColumnIndexOrThrow fails at once if the result lacks a column, before any
                    // row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int bodyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "body");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    // The list is presized to the cursor's row count, at most 50 for the
                    // recent-notifications query.
                    List notifications = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        // title and body stay null when the column is NULL; id and timestamp are
                        // read with no null check.
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String body = cursor.isNull(bodyIndex) ? null : cursor.getString(bodyIndex);
                        long timestamp = cursor.getLong(timestampIndex);
                        notifications.add(new NotifEntity(id, title, body, timestamp));
                    }
                    return notifications;
                } finally {
                    cursor.close();
                }
            default:
                Cursor countCursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    // Returns null when the cursor has no row or its first column is NULL;
                    // otherwise it boxes the count, so 12 rows give Integer 12.
                    if (countCursor.moveToFirst() && !countCursor.isNull(0)) {
                        count = Integer.valueOf(countCursor.getInt(0));
                    }
                    return count;
                } finally {
                    countCursor.close();
                }
        }
    }

    @Override
    public final void finalize() {
        switch (kind) {
            case 0:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }
}
