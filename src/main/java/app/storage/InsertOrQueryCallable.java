/*
 * Runs Room database work and analytics lookups behind one Callable, choosing the operation by the
 * integer kind fixed at construction. call() is the single entry point. Kinds 0, 2 and 6 read one
 * row inline, kinds 4 and 8 hand off to queryItems() to map every row into a list, and the insert
 * kinds hand off to insertAll(), which wraps one adapter insert in a transaction. Kinds 11 and
 * above use analytics objects. owner supplies the database or analytics receiver and argument the
 * query, entity, list, session or key, so both must match the kind. A query argument is released
 * in the read's finally block or, for kinds 0 and 2, in finalize().
 */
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
 * Dispatches on kind, and owner and argument must be the types that kind casts to. In call(),
 * kinds 1, 3, 5, 7, 9 and 10 go to insertAll() and kinds 4 and 8 go to queryItems(). Any kind
 * above 12 takes the consent path.
 */
public final class InsertOrQueryCallable implements Callable {

    /**
     * Each of the four methods switches on this value separately, and the same value picks
     * matching branches. For example, 4 in call() leads to the banner branch of queryItems().
     */
    public final int kind;
    /**
     * For the database kinds this is a DAO implementation, for kind 0 a CountDatabase, for kinds
     * 11 and 12 an AnalyticsHost, and for the kinds reaching call()'s default an AnalyticsCore.
     */
    public final Object owner;
    /**
     * The query, entity, list, session or string that the kind operates on; the query kinds also
     * release it once done.
     */
    public final Object argument;

    /**
     * The parameter order is owner, kind, argument, which differs from the field order.
     */
    public InsertOrQueryCallable(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Maps every row of the query into a new list whose initial capacity is cursor.getCount(), so
     * zero rows give an empty list rather than null. Only kind 4 has its own branch, so kind 8 and
     * any other kind read balance-movement rows.
     */
    public final ArrayList queryItems() {
        switch (kind) {
            case 4: {
                Cursor cursor = DBUtil.query(((TableDaoImpl) this.owner).database, (RoomSQLiteQuery) this.argument, false, null);
                try {
                    // Column positions are resolved once by name before iterating. A missing
                    // column throws before any row is read, and the finally block still runs.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                    int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
                    int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                    int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_date");
                    int endDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_date");
                    int isActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_active");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                    ArrayList banners = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Text columns are null-checked so SQL NULL stays null, while id and
                        // position are read as ints with no check. is_active becomes true for any
                        // nonzero value, e.g. 1 or 2 give true and 0 gives false.
                        banners.add(new CarouselBannerEntity(cursor.getInt(idIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex), cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex), cursor.getInt(positionIndex), cursor.isNull(startDateIndex) ? null : cursor.getString(startDateIndex), cursor.isNull(endDateIndex) ? null : cursor.getString(endDateIndex), cursor.getInt(isActiveIndex) != 0, cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex), cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex)));
                    }
                    return banners;
                } finally {
                    // Closing the cursor and releasing the query happen both on success and on any
                    // exception thrown while mapping.
                    cursor.close();
                    ((RoomSQLiteQuery) this.argument).release();
                }
            }
            // This branch serves kind 8, and each row becomes a MutasiSaldoEntity.
            default: {
                Cursor cursor = DBUtil.query(((TableDaoImpl) this.owner).database, (RoomSQLiteQuery) this.argument, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int localIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "local_id");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                    int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
                    int debetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "debet");
                    int creditIndex = CursorUtil.getColumnIndexOrThrow(cursor, "credit");
                    int transactionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "transaction_type");
                    int senderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sender");
                    int receiverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receiver");
                    int currentBalanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "current_balance");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    ArrayList movements = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // debet, credit and current_balance are read as doubles with no null
                        // check, while note, transaction_type, sender, receiver and created_at
                        // keep SQL NULL as null.
                        movements.add(new MutasiSaldoEntity(
                            cursor.getInt(idIndex),
                            cursor.getInt(localIdIndex),
                            cursor.getInt(userIdIndex),
                            cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex),
                            cursor.getDouble(debetIndex),
                            cursor.getDouble(creditIndex),
                            cursor.isNull(transactionTypeIndex) ? null : cursor.getString(transactionTypeIndex),
                            cursor.isNull(senderIndex) ? null : cursor.getString(senderIndex),
                            cursor.isNull(receiverIndex) ? null : cursor.getString(receiverIndex),
                            cursor.getDouble(currentBalanceIndex),
                            cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex)));
                    }
                    return movements;
                } finally {
                    cursor.close();
                    ((RoomSQLiteQuery) this.argument).release();
                }
            }
        }
    }

    /**
     * Performs one insert through the owner's insertion adapter inside a transaction and returns
     * Unit.INSTANCE. Kinds 1, 5 and 9 insert a single entity. Kinds 3 and 7 and the default insert
     * a whole List in one adapter call, so the list commits or rolls back as one unit.
     */
    public final Unit insertAll() {
        switch (kind) {
            case 1: {
                TableDaoImpl tableDao = (TableDaoImpl) this.owner;
                RoomDatabase roomDatabase = tableDao.database;
                // Marking the transaction successful before endTransaction() commits it. Any
                // throwable skips that mark, so the catch's endTransaction() rolls the insert back
                // and the same throwable is rethrown.
                roomDatabase.beginTransaction();
                try {
                    tableDao.insertAdapter.insert((BalanceEntity) this.argument);
                    roomDatabase.setTransactionSuccessful();
                    roomDatabase.endTransaction();
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    roomDatabase.endTransaction();
                    throw th;
                }
            }
            // Kinds 3 and 7 run identical code, and both pass the List to the same TableDaoImpl
            // adapter.
            case 3: {
                TableDaoImpl tableDao = (TableDaoImpl) this.owner;
                RoomDatabase roomDatabase = tableDao.database;
                roomDatabase.beginTransaction();
                try {
                    tableDao.insertAdapter.insert((List) this.argument);
                    roomDatabase.setTransactionSuccessful();
                    roomDatabase.endTransaction();
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    roomDatabase.endTransaction();
                    throw th;
                }
            }
            case 5: {
                TableDaoImpl tableDao = (TableDaoImpl) this.owner;
                RoomDatabase roomDatabase = tableDao.database;
                roomDatabase.beginTransaction();
                try {
                    tableDao.insertAdapter.insert((FcmTokenEntity) this.argument);
                    roomDatabase.setTransactionSuccessful();
                    roomDatabase.endTransaction();
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    roomDatabase.endTransaction();
                    throw th;
                }
            }
            case 7: {
                TableDaoImpl tableDao = (TableDaoImpl) this.owner;
                RoomDatabase roomDatabase = tableDao.database;
                roomDatabase.beginTransaction();
                try {
                    tableDao.insertAdapter.insert((List) this.argument);
                    roomDatabase.setTransactionSuccessful();
                    roomDatabase.endTransaction();
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    roomDatabase.endTransaction();
                    throw th;
                }
            }
            case 9: {
                // Kind 9 is the only branch whose owner is a NotifDaoImpl, and it inserts through
                // that DAO's NotifEntity adapter.
                NotifDaoImpl notifDao = (NotifDaoImpl) this.owner;
                RoomDatabase roomDatabase = notifDao.database;
                roomDatabase.beginTransaction();
                try {
                    notifDao.__insertionAdapterOfNotifEntity.insert((NotifEntity) this.argument);
                    roomDatabase.setTransactionSuccessful();
                    roomDatabase.endTransaction();
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    roomDatabase.endTransaction();
                    throw th;
                }
            }
            // Reached by kind 10 from call() and by any unlisted kind; owner must then be a
            // TransaksiDaoImpl.
            default: {
                TransaksiDaoImpl transaksiDao = (TransaksiDaoImpl) this.owner;
                RoomDatabase roomDatabase = transaksiDao.database;
                roomDatabase.beginTransaction();
                try {
                    transaksiDao.insertAdapter.insert((List) this.argument);
                    roomDatabase.setTransactionSuccessful();
                    roomDatabase.endTransaction();
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    roomDatabase.endTransaction();
                    throw th;
                }
            }
        }
    }

    /**
     * Every insert kind calls insertAll() and then returns Unit.INSTANCE itself. If owner or
     * argument has the wrong type for the kind, the first cast throws ClassCastException.
     */
    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                // Here the owner is a CountDatabase, unlike the TableDaoImpl used by kinds 2
                // to 8.
                Cursor cursor = DBUtil.query(((CountDatabase) this.owner).database, (RoomSQLiteQuery) this.argument, false, null);
                try {
                    // Returns the first column of the first row as a Long, e.g. a stored 7 gives
                    // 7L. No rows or a NULL value give null. This branch does not release the
                    // query; finalize() does that for kind 0.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        return Long.valueOf(cursor.getLong(0));
                    }
                    return null;
                } finally {
                    cursor.close();
                }
            }
            case 1: {
                insertAll();
                return Unit.INSTANCE;
            }
            case 2: {
                Cursor cursor = DBUtil.query(((TableDaoImpl) this.owner).database, (RoomSQLiteQuery) this.argument, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int balanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "balance");
                    int totalPoinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalPoin");
                    int totalKomisiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalKomisi");
                    int totalDownlineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalDownline");
                    int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
                    // Only the first row becomes a BalanceEntity; further rows are ignored and an
                    // empty result yields null. As with kind 0, the query is released in
                    // finalize() rather than in this finally block.
                    if (cursor.moveToFirst()) {
                        return new BalanceEntity(cursor.getInt(idIndex), cursor.getLong(balanceIndex), cursor.getInt(totalPoinIndex), cursor.getInt(totalKomisiIndex), cursor.getInt(totalDownlineIndex), cursor.getLong(lastUpdatedIndex));
                    }
                    return null;
                } finally {
                    cursor.close();
                }
            }
            case 3: {
                insertAll();
                return Unit.INSTANCE;
            }
            case 4: {
                return queryItems();
            }
            case 5: {
                insertAll();
                return Unit.INSTANCE;
            }
            case 6: {
                Cursor cursor = DBUtil.query(((TableDaoImpl) this.owner).database, (RoomSQLiteQuery) this.argument, false, null);
                try {
                    int tokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "token");
                    int syncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "synced");
                    // Builds the entity from the first row's token, which may be null, and synced
                    // is true for any nonzero stored value. An empty result yields null.
                    if (cursor.moveToFirst()) {
                        return new FcmTokenEntity(cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex), cursor.getInt(syncedIndex) != 0);
                    }
                    return null;
                } finally {
                    // Unlike kinds 0 and 2, kind 6 releases its query right after reading.
                    cursor.close();
                    ((RoomSQLiteQuery) this.argument).release();
                }
            }
            case 7: {
                insertAll();
                return Unit.INSTANCE;
            }
            case 8: {
                return queryItems();
            }
            case 9: {
                insertAll();
                return Unit.INSTANCE;
            }
            case 10: {
                insertAll();
                return Unit.INSTANCE;
            }
            case 11: {
                AnalyticsHost analyticsHost = (AnalyticsHost) this.owner;
                // ensureReady() runs before the bundle for the session's appId is fetched, and the
                // fetched value is wrapped in a BundleResult.
                analyticsHost.core.ensureReady();
                return new BundleResult(analyticsHost.core.getBundle(((AppSession) this.argument).appId));
            }
            case 12: {
                AnalyticsHost analyticsHost = (AnalyticsHost) this.owner;
                analyticsHost.core.ensureReady();
                ClientStore clientStore = analyticsHost.core.clientStore;
                // After ensureReady(), checkInitialized() is applied to the client store, and then
                // the string argument is used as the lookup key.
                AnalyticsCore.checkInitialized(clientStore);
                return clientStore.lookup((String) this.argument);
            }
            // Reached by every kind above 12 and also by negative kinds. owner must be an
            // AnalyticsCore and argument an AppSession.
            default: {
                AnalyticsCore analyticsCore = (AnalyticsCore) this.owner;
                AppSession appSession = (AppSession) this.argument;
                // A null or empty appId throws here, before any consent setting is read.
                Preconditions.checkNotEmpty(appSession.appId);
                ConsentSettings consentSettings = analyticsCore.getConsentSettings(appSession.appId);
                ConsentType consentType = ConsentType.ANALYTICS_STORAGE;
                // The app instance id is returned only when ANALYTICS_STORAGE is granted both by
                // the stored settings for the appId and by the session's own consent value. If
                // either one refuses, a warning is logged and null is returned.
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
        // Only kinds 0 and 2 have a query to release at this point; every other kind defers to the
        // superclass finalizer.
        switch (kind) {
            case 0: {
                ((RoomSQLiteQuery) this.argument).release();
                return;
            }
            case 2: {
                ((RoomSQLiteQuery) this.argument).release();
                return;
            }
            default: {
                super.finalize();
                return;
            }
        }
    }
}
