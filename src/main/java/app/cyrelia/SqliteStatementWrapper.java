package app.cyrelia;

import android.database.sqlite.SQLiteStatement;

import sqlite.SupportSqliteStatement;

/**
 * Adapts a platform SQLiteStatement to SupportSqliteStatement; every execute method forwards
 * directly to the wrapped statement.
 */
public final class SqliteStatementWrapper extends BaseSqliteStatement implements SupportSqliteStatement {

    /**
     * Kept alongside the reference handed to the superclass so the execute methods can reach the
     * platform API.
     */
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public final void execute() {
        // SQLiteStatement punya execute() yang tidak return apa-apa
        statement.execute();
    }

    @Override
    public final int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    @Override
    public final long executeInsert() {
        return statement.executeInsert();
    }

    @Override
    public final long simpleQueryForLong() {
        return statement.simpleQueryForLong();
    }

    @Override
    public final String simpleQueryForString() {
        return statement.simpleQueryForString();
    }
}
