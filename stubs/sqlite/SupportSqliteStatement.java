// Stand-in for androidx.sqlite.db.SupportSQLiteStatement under the truncated name
// "sqlite.SupportSqliteStatement".
package sqlite;

import androidx.sqlite.db.SupportSQLiteStatement;

public interface SupportSqliteStatement extends SupportSQLiteStatement {
}
