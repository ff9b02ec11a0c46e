/*
 * Wraps one of two notification deletes for CoroutinesRoom.execute. Kind 0 removes rows older than
 * seven days through deleteOldStatement, and every other kind removes all rows through
 * deleteAllStatement. Both branches acquire the statement, run it inside a transaction, release it
 * in a finally block and return Unit.INSTANCE.
 */
package app.data;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class NotifDeleteCallable implements Callable {
    public final int kind;

    public NotifDeleteCallable(NotifDaoImpl dao, int kind) {
        this.kind = kind;
        this.dao = dao;
    }

    public final NotifDaoImpl dao;

    public final Unit runTransaction() {
        switch (kind) {
            case 0:
                SupportSQLiteStatement deleteOld = this.dao.deleteOldStatement.acquire();
                try {
                    this.dao.database.beginTransaction();
                    try {
                        deleteOld.executeUpdateDelete();
                        // Success is marked only after the delete completes; an exception skips
                        // this step, and endTransaction then rolls the delete back.
                        this.dao.database.setTransactionSuccessful();
                    } finally {
                        this.dao.database.endTransaction();
                    }
                } finally {
                    this.dao.deleteOldStatement.release(deleteOld);
                }
                return Unit.INSTANCE;
            default:
                // Kind 1, as passed by NotifDaoImpl.clear, reaches this branch.
                SupportSQLiteStatement deleteAll = this.dao.deleteAllStatement.acquire();
                try {
                    this.dao.database.beginTransaction();
                    try {
                        deleteAll.executeUpdateDelete();
                        this.dao.database.setTransactionSuccessful();
                    } finally {
                        this.dao.database.endTransaction();
                    }
                } finally {
                    this.dao.deleteAllStatement.release(deleteAll);
                }
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object call() {
        // Both branches call runTransaction(), which chooses the statement by kind itself.
        switch (kind) {
            case 0:
                return runTransaction();
            default:
                return runTransaction();
        }
    }
}
