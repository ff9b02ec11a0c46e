package app.storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.NotifDaoImpl;

import app.entity.BalanceEntity;
import app.entity.CarouselBannerEntity;
import app.entity.FcmTokenEntity;
import app.entity.MutasiSaldoEntity;
import app.entity.NotifEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import dao.TransaksiDaoImpl;
import dao.TableDaoImpl;

import analytics.AnalyticsCore;
import analytics.AnalyticsHost;
import analytics.AppSession;
import analytics.BundleResult;
import analytics.ClientStore;
import analytics.ConsentSettings;
import analytics.ConsentType;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Dispatches on queryKind, and owner and argument must be the types that kind casts to. In call(),
 * kinds 1, 3, 5, 7, 9 and 10 go to insertAll() and kinds 4 and 8 go to queryItems(). Any kind
 * above 12 takes the consent path.
 */
public final class InsertOrQueryCallable implements Callable {

    public final int queryKind;
    public final Object owner;
    public final Object argument;

    public InsertOrQueryCallable(Object owner, int queryKind, Object argument) {
        this.queryKind = queryKind;
        this.owner = owner;
        this.argument = argument;
    }

    public final ArrayList queryItems() {
        int queryKind = this.queryKind;
        Object argument = this.argument;
        Object owner = this.owner;

        // Kind 4 maps carousel banner rows. Every other kind, including 8 from call(), maps
        // MutasiSaldoEntity rows.
        switch (queryKind) {
            case 4: {
                Cursor cursor = DBUtil.query(((TableDaoImpl) owner).database, (RoomSQLiteQuery) argument, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "link");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "start_date");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "end_date");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "is_active");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                    // Sized from the row count. An empty result gives an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Nullable text columns stay null instead of being read, and is_active is
                        // true for any nonzero value.
                        arrayList.add(new CarouselBannerEntity(cursor.getInt(columnIndexOrThrow), cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2), cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3), cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4), cursor.getInt(columnIndexOrThrow5), cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6), cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7), cursor.getInt(columnIndexOrThrow8) != 0, cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9), cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    RoomSQLiteQuery roomSQLiteQuery = (RoomSQLiteQuery) argument;
                    roomSQLiteQuery.release();
                }
            }
            default: {
                Cursor cursor2 = DBUtil.query(((TableDaoImpl) owner).database, (RoomSQLiteQuery) argument, false, null);
                try {
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor2, "id");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor2, "local_id");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor2, "user_id");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor2, "note");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor2, "debet");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor2, "credit");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor2, "transaction_type");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor2, "sender");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor2, "receiver");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor2, "current_balance");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor2, "created_at");
                    ArrayList arrayList2 = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        arrayList2.add(new MutasiSaldoEntity(
                            cursor2.getInt(columnIndexOrThrow11),
                            cursor2.getInt(columnIndexOrThrow12),
                            cursor2.getInt(columnIndexOrThrow13),
                            cursor2.isNull(columnIndexOrThrow14) ? null : cursor2.getString(columnIndexOrThrow14),
                            cursor2.getDouble(columnIndexOrThrow15),
                            cursor2.getDouble(columnIndexOrThrow16),
                            cursor2.isNull(columnIndexOrThrow17) ? null : cursor2.getString(columnIndexOrThrow17),
                            cursor2.isNull(columnIndexOrThrow18) ? null : cursor2.getString(columnIndexOrThrow18),
                            cursor2.isNull(columnIndexOrThrow19) ? null : cursor2.getString(columnIndexOrThrow19),
                            cursor2.getDouble(columnIndexOrThrow20),
                            cursor2.isNull(columnIndexOrThrow21) ? null : cursor2.getString(columnIndexOrThrow21)));
                    }
                    return arrayList2;
                } finally {
                    cursor2.close();
                    RoomSQLiteQuery roomSQLiteQuery2 = (RoomSQLiteQuery) argument;
                    roomSQLiteQuery2.release();
                }
            }
        }
    }

    public final Unit insertAll() {
        // Every kind returns Unit.INSTANCE, and failures surface only as thrown exceptions.
        Unit unit = Unit.INSTANCE;
        int queryKind = this.queryKind;
        Object argument = this.argument;
        Object owner = this.owner;

        switch (queryKind) {
            case 1: {
                TableDaoImpl tableDao = (TableDaoImpl) owner;
                RoomDatabase roomDatabase = tableDao.database;
                // Room transaction pattern: setTransactionSuccessful() marks the work for commit
                // and endTransaction() commits it. If insert throws, endTransaction() runs without
                // that mark, the insert is rolled back, and the error is rethrown.
                roomDatabase.beginTransaction();
                try {
                    ((TableDaoImpl) owner).insertAdapter.insert((BalanceEntity) argument);
                    ((TableDaoImpl) owner).database.setTransactionSuccessful();
                    roomDatabase.endTransaction();
                    return unit;
                } catch (Throwable th) {
                    roomDatabase.endTransaction();
                    throw th;
                }
            }
            // Kinds 3 and 7 insert a whole List in one transaction, so one failing element rolls
            // back the entire batch.
            case 3: {
                TableDaoImpl tableDao = (TableDaoImpl) owner;
                RoomDatabase roomDatabase2 = tableDao.database;
                roomDatabase2.beginTransaction();
                try {
                    ((TableDaoImpl) owner).insertAdapter.insert((List) argument);
                    ((TableDaoImpl) owner).database.setTransactionSuccessful();
                    roomDatabase2.endTransaction();
                    return unit;
                } catch (Throwable th2) {
                    roomDatabase2.endTransaction();
                    throw th2;
                }
            }
            case 5: {
                TableDaoImpl tableDao = (TableDaoImpl) owner;
                RoomDatabase roomDatabase3 = tableDao.database;
                roomDatabase3.beginTransaction();
                try {
                    ((TableDaoImpl) owner).insertAdapter.insert((FcmTokenEntity) argument);
                    ((TableDaoImpl) owner).database.setTransactionSuccessful();
                    roomDatabase3.endTransaction();
                    return unit;
                } catch (Throwable th3) {
                    roomDatabase3.endTransaction();
                    throw th3;
                }
            }
            case 7: {
                TableDaoImpl tableDao = (TableDaoImpl) owner;
                RoomDatabase roomDatabase4 = tableDao.database;
                roomDatabase4.beginTransaction();
                try {
                    ((TableDaoImpl) owner).insertAdapter.insert((List) argument);
                    ((TableDaoImpl) owner).database.setTransactionSuccessful();
                    roomDatabase4.endTransaction();
                    return unit;
                } catch (Throwable th4) {
                    roomDatabase4.endTransaction();
                    throw th4;
                }
            }
            case 9: {
                NotifDaoImpl notifDaoImpl = (NotifDaoImpl) owner;
                RoomDatabase roomDatabase5 = notifDaoImpl.database;
                roomDatabase5.beginTransaction();
                try {
                    ((NotifDaoImpl) owner).__insertionAdapterOfNotifEntity.insert((NotifEntity) argument);
                    ((NotifDaoImpl) owner).database.setTransactionSuccessful();
                    roomDatabase5.endTransaction();
                    return unit;
                } catch (Throwable th5) {
                    roomDatabase5.endTransaction();
                    throw th5;
                }
            }
            // Reached by kind 10 from call() and by any unlisted kind; owner must then be a
            // TransaksiDaoImpl.
            default: {
                TransaksiDaoImpl transaksiDao = (TransaksiDaoImpl) owner;
                RoomDatabase roomDatabase6 = transaksiDao.database;
                roomDatabase6.beginTransaction();
                try {
                    ((TransaksiDaoImpl) owner).insertAdapter.insert((List) argument);
                    ((TransaksiDaoImpl) owner).database.setTransactionSuccessful();
                    roomDatabase6.endTransaction();
                    return unit;
                } catch (Throwable th6) {
                    roomDatabase6.endTransaction();
                    throw th6;
                }
            }
        }
    }

    @Override
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        int queryKind = this.queryKind;
        Object argument = this.argument;
        Object owner = this.owner;

        switch (queryKind) {
            case 0: {
                // Here the owner is a CountDatabase, unlike the TableDaoImpl used by kinds 2
                // to 8.
                Cursor query = DBUtil.query(((CountDatabase) owner).database, (RoomSQLiteQuery) argument, false, null);
                try {
                    // Null when there is no row or column 0 is SQL NULL; otherwise column 0 as a
                    // Long.
                    if (query.moveToFirst() && !query.isNull(0)) {
                        return Long.valueOf(query.getLong(0));
                    }
                    return null;
                } finally {
                    query.close();
                }
            }
            case 1: {
                insertAll();
                return unit;
            }
            case 2: {
                Cursor query2 = DBUtil.query(((TableDaoImpl) owner).database, (RoomSQLiteQuery) argument, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query2, "balance");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query2, "totalPoin");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query2, "totalKomisi");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "totalDownline");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "lastUpdated");
                    // Only the first row is read, and an empty result returns null.
                    if (query2.moveToFirst()) {
                        // balance and lastUpdated are read as long, and the three totals as int.
                        return new BalanceEntity(query2.getInt(columnIndexOrThrow), query2.getLong(columnIndexOrThrow2), query2.getInt(columnIndexOrThrow3), query2.getInt(columnIndexOrThrow4), query2.getInt(columnIndexOrThrow5), query2.getLong(columnIndexOrThrow6));
                    }
                    return null;
                } finally {
                    query2.close();
                }
            }
            case 3: {
                insertAll();
                return unit;
            }
            case 4: {
                return queryItems();
            }
            case 5: {
                insertAll();
                return unit;
            }
            case 6: {
                Cursor query3 = DBUtil.query(((TableDaoImpl) owner).database, (RoomSQLiteQuery) argument, false, null);
                try {
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query3, "token");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query3, "synced");
                    // Same single-row rule; synced maps any nonzero integer to true.
                    if (query3.moveToFirst()) {
                        return new FcmTokenEntity(query3.isNull(columnIndexOrThrow7) ? null : query3.getString(columnIndexOrThrow7), query3.getInt(columnIndexOrThrow8) != 0);
                    }
                    return null;
                } finally {
                    // Unlike kinds 0 and 2, this query is released as soon as it has been read.
                    query3.close();
                    RoomSQLiteQuery roomSQLiteQuery = (RoomSQLiteQuery) argument;
                    roomSQLiteQuery.release();
                }
            }
            case 7: {
                insertAll();
                return unit;
            }
            case 8: {
                return queryItems();
            }
            case 9: {
                insertAll();
                return unit;
            }
            case 10: {
                insertAll();
                return unit;
            }
            case 11: {
                AnalyticsHost analyticsHost = (AnalyticsHost) owner;
                analyticsHost.core.ensureReady();
                // The core is made ready before the bundle for the session's appId is fetched and
                // wrapped.
                return new BundleResult(analyticsHost.core.getBundle(((AppSession) argument).appId));
            }
            case 12: {
                AnalyticsHost analyticsHost2 = (AnalyticsHost) owner;
                analyticsHost2.core.ensureReady();
                ClientStore clientStore = analyticsHost2.core.clientStore;
                AnalyticsCore.checkInitialized(clientStore);
                return clientStore.lookup((String) argument);
            }
            default: {
                AnalyticsCore analyticsCore = (AnalyticsCore) owner;
                AppSession appSession = (AppSession) argument;
                // appId must be non-empty, and the check runs before any consent is read.
                Preconditions.checkNotEmpty(appSession.appId);
                ConsentSettings consentSettings = analyticsCore.getConsentSettings(appSession.appId);
                ConsentType consentType = ConsentType.ANALYTICS_STORAGE;
                // Both the stored consent for this appId and the consent carried by the session
                // must grant ANALYTICS_STORAGE. If either denies it, a warning is logged and null
                // is returned.
                if (consentSettings.isGranted(consentType) && ConsentSettings.fromValue(100, appSession.consent).isGranted(consentType)) {
                    return analyticsCore.getAppInfo(appSession).getAppInstanceId();
                }
                analyticsCore.getLog().warning.log("Analytics storage consent denied. Returning null app instance id");
                return null;
            }
        }
    }

    // Releases the queries that call() leaves open after reading.
    @Override
    public final void finalize() throws Throwable {
        int queryKind = this.queryKind;
        Object argument = this.argument;

        // Only kinds 0 and 2 release their query here. Kinds 4, 6 and 8 release it during the
        // read, and the remaining kinds pass no query.
        switch (queryKind) {
            case 0: {
                ((RoomSQLiteQuery) argument).release();
                return;
            }
            case 2: {
                ((RoomSQLiteQuery) argument).release();
                return;
            }
            default: {
                // Kinds holding no pending query keep the default finalization.
                super.finalize();
                return;
            }
        }
    }
}
