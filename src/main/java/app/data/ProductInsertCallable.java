package app.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import holder.ProdukDaoImpl;

/**
 * Inserts a whole list in one transaction: kind 0 goes to the prabayar adapter and any other value
 * to the pascabayar adapter.
 */
public final class ProductInsertCallable implements Callable {
    public final int kind;

    public ProductInsertCallable(ProdukDaoImpl dao, List items, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.items = items;
    }

    public final ProdukDaoImpl dao;

    public final List items;

    public final Unit runTransaction() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                ((RoomDatabase) this.dao.database).beginTransaction();
                try {
                    ((EntityInsertionAdapter) this.dao.prabayarAdapter).insert(this.items);
                    ((RoomDatabase) this.dao.database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) this.dao.database).endTransaction();
                }
                return unit;
            default:
                ((RoomDatabase) this.dao.database).beginTransaction();
                try {
                    ((EntityInsertionAdapter) this.dao.pascabayarAdapter).insert(this.items);
                    ((RoomDatabase) this.dao.database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) this.dao.database).endTransaction();
                }
                return unit;
        }
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return runTransaction();
            default:
                return runTransaction();
        }
    }
}
