/*
 * Deletes the notification with one id by binding that id to deleteByIdStatement and executing it
 * inside a transaction.
 */
package app.data;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class NotifDeleteByIdCallable implements Callable {
    public final NotifDaoImpl dao;

    public final int id;

    public NotifDeleteByIdCallable(NotifDaoImpl dao, int id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.deleteByIdStatement.acquire();
        // Index 1 is the lone ? in DELETE ... WHERE id = ?; the int id is widened to long.
        statement.bindLong(1, this.id);
        try {
            this.dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.dao.database.setTransactionSuccessful();
            } finally {
                this.dao.database.endTransaction();
            }
        } finally {
            // The release runs after endTransaction, so the shared statement is returned whether
            // the delete commits or rolls back.
            this.dao.deleteByIdStatement.release(statement);
        }
        return Unit.INSTANCE;
    }
}
