package app.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.entity.NotifEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads from the notifications table: kind 0 maps every row to a NotifEntity, any other kind reads
 * a single integer from the first column.
 */
public final class NotifQueryCallable implements Callable {
    public final int kind;

    public NotifQueryCallable(NotifDaoImpl classname, RoomSQLiteQuery classname2, int attribute2) {
        kind = attribute2;
        this.dao = classname;
        this.query = classname2;
    }

    public final NotifDaoImpl dao;

    public final RoomSQLiteQuery query;

    @Override
    public final Object call() {
        Integer classname2 = null;
        switch (kind) {
            case 0:
                Cursor classname = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    int attribute2 = CursorUtil.getColumnIndexOrThrow(classname, "id");
                    int attr2 = CursorUtil.getColumnIndexOrThrow(classname, "title");
                    int atts2 = CursorUtil.getColumnIndexOrThrow(classname, "body");
                    int attrs2 = CursorUtil.getColumnIndexOrThrow(classname, "timestamp");
                    // getCount sizes the list up front; an empty result gives an empty list, never
                    // null.
                    List notifications = new ArrayList(classname.getCount());
                    while (classname.moveToNext()) {
                        int id = classname.getInt(attribute2);
                        // title and body may be NULL in the table and stay null in the entity; id
                        // and timestamp are read as primitives, so a NULL there becomes 0.
                        String title = classname.isNull(attr2) ? null : classname.getString(attr2);
                        String body = classname.isNull(atts2) ? null : classname.getString(atts2);
                        long timestamp = classname.getLong(attrs2);
                        notifications.add(new NotifEntity(id, title, body, timestamp));
                    }
                    return notifications;
                } finally {
                    classname.close();
                }
            default:
                Cursor classname_5 = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    // With no rows or a NULL first column the result is null rather than 0.
                    if (classname_5.moveToFirst() && !classname_5.isNull(0)) {
                        classname2 = Integer.valueOf(classname_5.getInt(0));
                    }
                    return classname2;
                } finally {
                    classname_5.close();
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
