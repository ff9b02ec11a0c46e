/*
 * Room database declaration listing eight entity tables at schema version 2, with one abstract
 * accessor per DAO. Both static getters hand off to the same AppDatabaseProvider, so they return
 * whatever database it supplies. AppDatabase_Impl is the concrete subclass.
 */
package com.app.bmspulsa.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.data.AppDatabaseProvider;

import app.entity.BalanceEntity;
import app.entity.CarouselBannerEntity;
import app.entity.FcmTokenEntity;
import app.entity.MutasiSaldoEntity;
import app.entity.NotifEntity;
import app.entity.ProdukPascabayarEntity;
import app.entity.ProdukPrabayarEntity;
import app.entity.TransaksiEntity;

/**
 * With exportSchema false, Room writes no schema file; changing any entity here requires raising
 * the version.
 */
@Database(entities = {ProdukPrabayarEntity.class, ProdukPascabayarEntity.class, CarouselBannerEntity.class, NotifEntity.class, FcmTokenEntity.class, TransaksiEntity.class, MutasiSaldoEntity.class, BalanceEntity.class}, exportSchema = false, version = 2)
public abstract class AppDatabase extends RoomDatabase {

    // Volatile so an instance stored by one thread is seen by all others.
    public static volatile AppDatabase instance;
    public static final AppDatabaseProvider Companion = new AppDatabaseProvider();

    public static AppDatabase getDatabase(Context context) {
        return Companion.getDatabase(context);
    }

    // Gives the same result as getDatabase.
    public static AppDatabase getInstance(Context context) {
        return Companion.getDatabase(context);
    }

    public abstract ProdukDao produkDao();

    public abstract CarouselDao carouselDao();

    public abstract NotifDao notifDao();

    public abstract FcmTokenDao fcmTokenDao();

    public abstract TransaksiDao transaksiDao();

    public abstract MutasiDao mutasiDao();

    public abstract BalanceDao balanceDao();
}
