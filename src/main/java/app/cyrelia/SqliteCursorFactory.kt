package app.cyrelia

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import kotlin.jvm.functions.Function4
import u1.k_2
import app.cyrelia.i_2

class SqliteCursorFactory(
    val binder: k_2,
) : Function4<
    SQLiteDatabase?,
    SQLiteCursorDriver?,
    String?,
    SQLiteQuery?,
    SQLiteCursor,
    > {
    override fun invoke(
        p1: SQLiteDatabase?,
        p2: SQLiteCursorDriver?,
        p3: String?,
        p4: SQLiteQuery?,
    ): SQLiteCursor {
        // Arguments are bound before the cursor is built. A null query throws NullPointerException
        // here.
        binder.bindTo(i_2(p4!!))
        return SQLiteCursor(p2, p3, p4)
    }
}
