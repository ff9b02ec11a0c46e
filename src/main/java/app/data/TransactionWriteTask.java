package app.data;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import dao.TransaksiDaoImpl;

/**
 * Runs one of two fixed writes on the DAO's database; id picks the statement, 0 for the delete
 * and anything else for the update.
 */
public final class TransactionWriteTask implements Callable {
    public final int id;
    public final TransaksiDaoImpl dao;
    // The values the update (any id but 0) binds: status as 1, sn as 2, trx_id as 3.
    public String status;
    public String sn;
    public String trxId;

    public TransactionWriteTask(TransaksiDaoImpl dao, int id) {
        this.id = id;
        this.dao = dao;
    }

    public TransactionWriteTask(TransaksiDaoImpl dao, String status, String sn, String trxId) {
        this(dao, 1);
        this.status = status;
        this.sn = sn;
        this.trxId = trxId;
    }

    // Id 0 runs the delete statement, any other id runs the update statement.
    public final Unit execute() {
        switch (this.id) {
            case 0: {
                SupportSQLiteStatement statement = this.dao.deleteStatement.acquire();
                // The outer finally hands the statement back to its shared pool even when the
                // transaction throws, so a failed write does not leave it acquired.
                try {
                    this.dao.database.beginTransaction();
                    // endTransaction always runs; without setTransactionSuccessful having run
                    // first, Room rolls the write back instead of committing it.
                    try {
                        statement.executeUpdateDelete();
                        this.dao.database.setTransactionSuccessful();
                    } finally {
                        this.dao.database.endTransaction();
                    }
                } finally {
                    this.dao.deleteStatement.release(statement);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Binds status, sn and trx_id before the update runs.
                SupportSQLiteStatement statement = this.dao.updateStatement.acquire();
                statement.bindString(1, this.status);
                if (this.sn == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, this.sn);
                }
                statement.bindString(3, this.trxId);
                try {
                    this.dao.database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        this.dao.database.setTransactionSuccessful();
                    } finally {
                        this.dao.database.endTransaction();
                    }
                } finally {
                    this.dao.updateStatement.release(statement);
                }
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object call() {
        // Both ids return Unit; the switch only forwards to execute, which makes the real choice.
        switch (this.id) {
            case 0:
                execute();
                return Unit.INSTANCE;
            default:
                execute();
                return Unit.INSTANCE;
        }
    }
}
