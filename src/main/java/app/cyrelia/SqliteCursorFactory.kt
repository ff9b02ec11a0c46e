/*
 * Builds an SQLiteCursor for the platform's cursor-factory hook, first binding the stored query's
 * arguments onto the compiled SQLiteQuery the platform passes in.
 */
package app.cyrelia

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import kotlin.jvm.functions.Function4
import androidx.sqlite.db.SupportSQLiteQuery
import sqlite.FrameworkSQLiteProgram

class SqliteCursorFactory(
    val binder: SupportSQLiteQuery,
) : Function4<
    SQLiteDatabase?,
    SQLiteCursorDriver?,
    String?,
    SQLiteQuery?,
    SQLiteCursor,
    > {
    override fun invoke(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?,
    ): SQLiteCursor {
        // The !! throws NullPointerException if no query is given; binding happens before the
        // cursor is built, so the cursor is made from an already bound program.
        binder.bindTo(FrameworkSQLiteProgram(query!!))
        return SQLiteCursor(masterQuery, editTable, query)
    }
}
