/*
 * Concrete Room database. It builds the SQLite open helper and registers the eight table names
 * with the invalidation tracker. It can also wipe every table on request. Each DAO accessor
 * creates its object lazily with double-checked locking on this instance and then returns that
 * same object on every call. The public static helpers expose protected RoomDatabase state to code
 * outside this class.
 */
package com.app.bmspulsa.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import dao.TransaksiDaoImpl;
import dao.TableDaoImpl;

import data.AppDatabaseOpenDelegate;
import app.data.NotifDaoImpl;
import app.data.ProductDeleteStatement;
import app.data.ProductInsertAdapter;

import holder.ProdukDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile ProdukDaoImpl _produkDao;
    /**
     * One TableDaoImpl class backs four fields (carousel, fcm token, mutasi and balance), told
     * apart by the int passed at construction.
     */
    public volatile TableDaoImpl _carouselDao;
    public volatile NotifDaoImpl _notifDao;
    public volatile TableDaoImpl _fcmTokenDao;
    public volatile TransaksiDaoImpl _transaksiDao;
    public volatile TableDaoImpl _mutasiDao;
    public volatile TableDaoImpl _balanceDao;

    // Accessors that let the open-helper callback reach the protected RoomDatabase state
    public static List callbacksForDrop(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbacksForCreate(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void assignDatabase(AppDatabase_Impl impl, SupportSQLiteDatabase database) {
        // Stores the opened database handle in the field RoomDatabase's own methods use.
        impl.mDatabase = database;
    }

    public static List callbacksForOpen(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void initInvalidationTracker(AppDatabase_Impl impl, SupportSQLiteDatabase database) {
        // Calls the RoomDatabase hook that starts invalidation tracking on the opened database.
        impl.internalInitInvalidationTracker(database);
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // RoomOpenHelper takes the delegate that creates and validates tables, plus two identity
        // hash strings that it checks against those stored in the database file on open.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new AppDatabaseOpenDelegate(this), "f5d4d9e7a34744c7a17735454462f469", "3d4052d91c1eb973139b8e3f69de6837");
        Context context = databaseConfiguration.context;
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        // The configured factory builds the real helper, with RoomOpenHelper as its callback, so
        // create, upgrade and open events go through the delegate.
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views; every table is listed so that
        // observers of any of them hear about writes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "produk_prabayar", "produk_pascabayar", "carousel_banner", "notifications", "fcm_token", "transaksi", "mutasi_saldo", "balance");
    }

    @Override
    public final void clearAllTables() {
        // Throws if called on the main thread, because the deletes below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // All eight deletes commit together or not at all.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `produk_prabayar`");
            writableDatabase.execSQL("DELETE FROM `produk_pascabayar`");
            writableDatabase.execSQL("DELETE FROM `carousel_banner`");
            writableDatabase.execSQL("DELETE FROM `notifications`");
            writableDatabase.execSQL("DELETE FROM `fcm_token`");
            writableDatabase.execSQL("DELETE FROM `transaksi`");
            writableDatabase.execSQL("DELETE FROM `mutasi_saldo`");
            writableDatabase.execSQL("DELETE FROM `balance`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint moves pending pages into the main
            // file; VACUUM then shrinks it, but only when no outer transaction is open, since
            // SQLite rejects VACUUM inside one.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final List getAutoMigrations(Map map) {
        // No auto-migrations exist, so empty collections are returned.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Each DAO maps to an empty list, meaning none of them needs a type converter.
        HashMap hashMap = new HashMap();
        hashMap.put(ProdukDao.class, Collections.emptyList());
        hashMap.put(CarouselDao.class, Collections.emptyList());
        hashMap.put(NotifDao.class, Collections.emptyList());
        hashMap.put(FcmTokenDao.class, Collections.emptyList());
        hashMap.put(TransaksiDao.class, Collections.emptyList());
        hashMap.put(MutasiDao.class, Collections.emptyList());
        hashMap.put(BalanceDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final ProdukDao produkDao() {
        ProdukDaoImpl produkDao;
        // Fast path without locking once the DAO exists.
        if (this._produkDao != null) {
            return this._produkDao;
        }
        synchronized (this) {
            // Checked again inside the lock so that two threads racing past the first check still
            // build only one DAO.
            if (this._produkDao == null) {
                ProdukDaoImpl dao = new ProdukDaoImpl();
                dao.database = this;
                // Index 0 goes with the prabayar fields and 1 with the pascabayar ones, for both
                // the insert adapters and the delete statements.
                dao.prabayarAdapter = new ProductInsertAdapter(this, 0);
                dao.pascabayarAdapter = new ProductInsertAdapter(this, 1);
                dao.prabayarStatement = new ProductDeleteStatement(this, 0);
                dao.pascabayarStatement = new ProductDeleteStatement(this, 1);
                // The volatile field is assigned only after every field of the DAO is set, so
                // another thread never sees a half-built DAO.
                this._produkDao = dao;
            }
            produkDao = this._produkDao;
        }
        return produkDao;
    }

    @Override
    public final CarouselDao carouselDao() {
        TableDaoImpl carouselDao;
        if (this._carouselDao != null) {
            return this._carouselDao;
        }
        synchronized (this) {
            if (this._carouselDao == null) {
                // TableDaoImpl serves several DAOs; the int argument selects which one, so
                // each must keep its own distinct value.
                this._carouselDao = new TableDaoImpl(this, 2);
            }
            carouselDao = this._carouselDao;
        }
        return carouselDao;
    }

    @Override
    public final NotifDao notifDao() {
        NotifDaoImpl notifDaoImpl;
        if (this._notifDao != null) {
            return this._notifDao;
        }
        synchronized (this) {
            if (this._notifDao == null) {
                this._notifDao = new NotifDaoImpl(this);
            }
            notifDaoImpl = this._notifDao;
        }
        return notifDaoImpl;
    }

    @Override
    public final FcmTokenDao fcmTokenDao() {
        TableDaoImpl fcmTokenDao;
        if (this._fcmTokenDao != null) {
            return this._fcmTokenDao;
        }
        synchronized (this) {
            if (this._fcmTokenDao == null) {
                this._fcmTokenDao = new TableDaoImpl(this, 3);
            }
            fcmTokenDao = this._fcmTokenDao;
        }
        return fcmTokenDao;
    }

    @Override
    public final TransaksiDao transaksiDao() {
        TransaksiDaoImpl transaksiDao;
        if (this._transaksiDao != null) {
            return this._transaksiDao;
        }
        synchronized (this) {
            if (this._transaksiDao == null) {
                // This 2 belongs to TransaksiDaoImpl's own constructor and does not clash with the
                // carousel's TableDaoImpl mode 2.
                this._transaksiDao = new TransaksiDaoImpl(this, 2);
            }
            transaksiDao = this._transaksiDao;
        }
        return transaksiDao;
    }

    @Override
    public final MutasiDao mutasiDao() {
        TableDaoImpl mutasiDao;
        if (this._mutasiDao != null) {
            return this._mutasiDao;
        }
        synchronized (this) {
            if (this._mutasiDao == null) {
                this._mutasiDao = new TableDaoImpl(this, 4);
            }
            mutasiDao = this._mutasiDao;
        }
        return mutasiDao;
    }

    @Override
    public final BalanceDao balanceDao() {
        TableDaoImpl balanceDao;
        if (this._balanceDao != null) {
            return this._balanceDao;
        }
        synchronized (this) {
            if (this._balanceDao == null) {
                // Balance uses mode 1 of TableDaoImpl, separate from carousel 2, fcm 3 and
                // mutasi 4.
                this._balanceDao = new TableDaoImpl(this, 1);
            }
            balanceDao = this._balanceDao;
        }
        return balanceDao;
    }
}
