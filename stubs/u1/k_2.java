// Stand-in for androidx.sqlite.db.SupportSQLiteQuery under its R8 name "u1.k_2".
package u1;

import androidx.sqlite.db.SupportSQLiteQuery;

public interface k_2 extends SupportSQLiteQuery {
}
