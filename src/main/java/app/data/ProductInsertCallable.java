/*
 * Inserts a list of product entities through the DAO's prabayarAdapter for kind 0, or its
 * pascabayarAdapter for any other kind, inside a single transaction.
 */
package app.data;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import holder.ProdukDaoImpl;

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
        switch (kind) {
            case 0:
                // One transaction spans the whole list: either every item is written, or, if any
                // insert throws, endTransaction rolls them all back.
                this.dao.database.beginTransaction();
                try {
                    this.dao.prabayarAdapter.insert(this.items);
                    this.dao.database.setTransactionSuccessful();
                } finally {
                    this.dao.database.endTransaction();
                }
                return Unit.INSTANCE;
            default:
                this.dao.database.beginTransaction();
                try {
                    this.dao.pascabayarAdapter.insert(this.items);
                    this.dao.database.setTransactionSuccessful();
                } finally {
                    this.dao.database.endTransaction();
                }
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object call() {
        // Both kinds go through runTransaction(), which picks the adapter by kind and returns
        // Unit.INSTANCE.
        switch (kind) {
            case 0:
                return runTransaction();
            default:
                return runTransaction();
        }
    }
}
