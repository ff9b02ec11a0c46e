// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteProgram under its R8 name
// "app.cyrelia.i_2" (the same class as BaseSqliteStatement).
package app.cyrelia;

import android.database.sqlite.SQLiteProgram;

public class i_2 extends BaseSqliteStatement {
    public i_2(SQLiteProgram delegate) {
        super(delegate);
    }
}
