/*
 * Serves the prepaid and postpaid product tables through Room coroutine calls. Reads hand a
 * RoomSQLiteQuery to ProductQueryCallable, and inserts hand the list and this instance to
 * ProductInsertCallable. Deletes run one of the shared delete statements through runDelete. All
 * five fields start null and must be assigned before any method is called.
 */
package holder;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.ProductDeleteStatement;
import app.data.ProductInsertAdapter;
import app.data.ProductInsertCallable;
import app.data.ProductQueryCallable;

import com.app.bmspulsa.database.ProdukDao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The produk DAO; AppDatabase_Impl sets the fields right after construction. Adapters and
 * statements index 0 is produk_prabayar, 1 produk_pascabayar.
 */
public final class ProdukDaoImpl implements ProdukDao {
    public RoomDatabase database;
    public ProductInsertAdapter prabayarAdapter;
    public ProductInsertAdapter pascabayarAdapter;
    public ProductDeleteStatement prabayarStatement;
    public ProductDeleteStatement pascabayarStatement;

    @Override
    public final Object getPrabayar(Continuation continuation) {
        // Sorted by brand, then by price within a brand. price is a nullable INTEGER, and SQLite
        // sorts nulls before numbers.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM produk_prabayar ORDER BY brand, price", 0);
        return CoroutinesRoom.execute(this.database, false, new ProductQueryCallable(this.database, query, 0), continuation);
    }

    @Override
    public final Object getPascabayar(Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM produk_pascabayar ORDER BY brand, product_name", 0);
        return CoroutinesRoom.execute(this.database, false, new ProductQueryCallable(this.database, query, 1), continuation);
    }

    @Override
    public final Object getPrabayarByCategoryAndBrand(String category, String brand, Continuation continuation) {
        // COLLATE NOCASE on both comparisons ignores ASCII case, so "pulsa" matches a category
        // stored as "Pulsa".
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM produk_prabayar WHERE category = ? COLLATE NOCASE AND brand = ? COLLATE NOCASE ORDER BY price", 2);
        query.bindString(1, category);
        query.bindString(2, brand);
        return CoroutinesRoom.execute(this.database, false, new ProductQueryCallable(this.database, query, 0), continuation);
    }

    @Override
    public final Object insertPrabayar(List list, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new ProductInsertCallable(this, list, 0), continuation);
    }

    @Override
    public final Object insertPascabayar(List list, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new ProductInsertCallable(this, list, 1), continuation);
    }

    @Override
    public final Object deleteAllPrabayar(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, () -> runDelete(this.prabayarStatement), continuation);
    }

    @Override
    public final Object deleteAllPascabayar(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, () -> runDelete(this.pascabayarStatement), continuation);
    }

    /**
     * Acquire, execute, release. setTransactionSuccessful is reached only if executeUpdateDelete
     * returns, so a failing delete is rolled back by endTransaction. The outer finally gives the
     * shared statement back even when the delete or the transaction throws.
     */
    private Unit runDelete(SharedSQLiteStatement deleteStatement) {
        SupportSQLiteStatement statement = deleteStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            deleteStatement.release(statement);
        }
        // Returning Unit lets the lambda satisfy the Callable that the Kotlin suspend signature
        // expects.
        return Unit.INSTANCE;
    }
}
