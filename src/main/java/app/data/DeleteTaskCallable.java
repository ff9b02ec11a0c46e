/*
 * Runs one of three kinds of work chosen by kind. Kinds 0 to 4 execute a DAO's shared delete
 * statement inside a database transaction. Kind 5 trims a DiskCache while holding the cache's
 * monitor. Any other kind wraps a MetricsSource value in a MetricsValue. The target must be the
 * class that the kind expects, or the cast throws ClassCastException. On each delete path the
 * finally blocks keep the order acquire, begin, execute, mark success, end, release, even when a
 * step throws.
 */
package app.data;

import java.io.IOException;
import java.util.concurrent.Callable;

import cache.DiskCache;

import dao.TransaksiDaoImpl;
import dao.TableDaoImpl;

import kotlin.Unit;

import metrics.MetricsSource;
import metrics.MetricsValue;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteTaskCallable implements Callable {
    /**
     * Selects the branch in both call() and runTransaction(); it is final, so one instance always
     * does the same work.
     */
    public final int kind;

    public DeleteTaskCallable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Its type depends on kind: TableDaoImpl for 0 to 3, TransaksiDaoImpl for 4, DiskCache for 5,
     * MetricsSource otherwise.
     */
    public final Object target;

    /**
     * Kinds 0 to 3 cast target to TableDaoImpl and every other kind to TransaksiDaoImpl, so
     * only kind 4 reaches the default branch from call().
     */
    public final Unit runTransaction() {
        // Cases 0 to 3 hold the same code; each returns Unit.INSTANCE, so call() yields a value
        // that Kotlin callers see as Unit.
        switch (kind) {
            case 0:
                {
                    TableDaoImpl dao = (TableDaoImpl) this.target;
                    // acquire hands out the DAO's shared statement. The release in the outer
                    // finally returns it even when beginTransaction throws, so it can be reused.
                    SupportSQLiteStatement statement = dao.deleteStatement.acquire();
                    try {
                        dao.database.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            // This is reached only after executeUpdateDelete returns; if that call
                            // throws, endTransaction runs without this mark and the delete is
                            // rolled back.
                            dao.database.setTransactionSuccessful();
                        } finally {
                            dao.database.endTransaction();
                        }
                    } finally {
                        dao.deleteStatement.release(statement);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    TableDaoImpl dao = (TableDaoImpl) this.target;
                    SupportSQLiteStatement statement = dao.deleteStatement.acquire();
                    try {
                        dao.database.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            dao.database.setTransactionSuccessful();
                        } finally {
                            dao.database.endTransaction();
                        }
                    } finally {
                        dao.deleteStatement.release(statement);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    TableDaoImpl dao = (TableDaoImpl) this.target;
                    SupportSQLiteStatement statement = dao.deleteStatement.acquire();
                    try {
                        dao.database.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            dao.database.setTransactionSuccessful();
                        } finally {
                            dao.database.endTransaction();
                        }
                    } finally {
                        dao.deleteStatement.release(statement);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    TableDaoImpl dao = (TableDaoImpl) this.target;
                    SupportSQLiteStatement statement = dao.deleteStatement.acquire();
                    try {
                        dao.database.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            dao.database.setTransactionSuccessful();
                        } finally {
                            dao.database.endTransaction();
                        }
                    } finally {
                        dao.deleteStatement.release(statement);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Kind 4 from call() arrives here. The steps mirror the TableDaoImpl branch
                    // but use TransaksiDaoImpl's database and deleteStatement.
                    TransaksiDaoImpl dao = (TransaksiDaoImpl) this.target;
                    SupportSQLiteStatement statement = dao.deleteStatement.acquire();
                    try {
                        dao.database.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            dao.database.setTransactionSuccessful();
                        } finally {
                            dao.database.endTransaction();
                        }
                    } finally {
                        dao.deleteStatement.release(statement);
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    @Override
    public final Object call() throws IOException {
        // Kinds 0 to 4 all delegate to runTransaction(), which switches on kind again to pick the
        // DAO type.
        switch (kind) {
            case 0:
                return runTransaction();
            case 1:
                return runTransaction();
            case 2:
                return runTransaction();
            case 3:
                return runTransaction();
            case 4:
                return runTransaction();
            case 5:
                // trim the cache and rebuild it when required
                DiskCache cache = (DiskCache) this.target;
                // Locking on the DiskCache object serializes this work with any other code
                // synchronized on the same cache; when writer is null, nothing is trimmed or
                // rebuilt.
                synchronized (cache) {
                    if (cache.writer != null) {
                        cache.trim();
                        if (cache.needsRebuild()) {
                            cache.rebuild();
                            // opCount is reset only after a rebuild, not after a plain trim.
                            cache.opCount = 0;
                        }
                    }
                }
                // Kind 5 yields null rather than Unit.
                return null;
            default:
                // Any kind outside 0 to 5, including a negative value, lands here and returns a
                // new MetricsValue built from the source's current value.
                MetricsSource source = (MetricsSource) this.target;
                return new MetricsValue(source.value);
        }
    }
}
