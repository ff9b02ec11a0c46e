/*
 * Room's EntityInsertionAdapter compiles createQuery once and calls bind for each entity it
 * inserts. Here the kind picks both the SQL text and the entity type cast in bind. The two
 * switches must stay in step: in every case the placeholder positions of the query match the bind
 * indexes. Any kind other than 1-4 and 10 falls to the notifications branch in both methods.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.BalanceEntity;
import app.entity.CarouselBannerEntity;
import app.entity.FcmTokenEntity;
import app.entity.MutasiSaldoEntity;
import app.entity.NotifEntity;
import app.entity.TransaksiEntity;

/**
 * INSERT OR REPLACE for one table, picked by kind: 1 balance, 2 carousel_banner, 3 fcm_token,
 * 4 mutasi_saldo (the TableDaoImpl modes), 10 transaksi, 11 notifications. A 0 in the
 * generated keys (notifications.id, mutasi_saldo.local_id) lets SQLite assign one.
 */
public final class TableInsertAdapter extends EntityInsertionAdapter {
    public final Object owner;
    /**
     * Fixed for the adapter's life. An entity of a different type than the kind expects fails the
     * cast in bind with a ClassCastException.
     */
    public final int kind;

    public TableInsertAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Nullable text columns go through here, because SupportSQLiteStatement.bindString does not
     * accept null. The fields bound directly with bindString (token, trxId, status, createdAt,
     * title, body) all go into NOT NULL columns.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 1: {
                BalanceEntity balance = (BalanceEntity) entity;
                statement.bindLong(1, balance.id);
                statement.bindLong(2, balance.balance);
                statement.bindLong(3, balance.totalPoin);
                statement.bindLong(4, balance.totalKomisi);
                statement.bindLong(5, balance.totalDownline);
                statement.bindLong(6, balance.lastUpdated);
                return;
            }
            case 2: {
                CarouselBannerEntity banner = (CarouselBannerEntity) entity;
                statement.bindLong(1, banner.id);
                bindText(statement, 2, banner.title);
                bindText(statement, 3, banner.imageUrl);
                bindText(statement, 4, banner.link);
                statement.bindLong(5, banner.position);
                bindText(statement, 6, banner.startDate);
                bindText(statement, 7, banner.endDate);
                // SQLite has no boolean type, so flags such as isActive and synced are stored as 1
                // or 0 in INTEGER columns.
                statement.bindLong(8, banner.isActive ? 1L : 0L);
                bindText(statement, 9, banner.createdAt);
                bindText(statement, 10, banner.updatedAt);
                return;
            }
            case 3: {
                FcmTokenEntity token = (FcmTokenEntity) entity;
                statement.bindString(1, token.token);
                statement.bindLong(2, token.synced ? 1L : 0L);
                return;
            }
            case 4: {
                MutasiSaldoEntity mutasi = (MutasiSaldoEntity) entity;
                statement.bindLong(1, mutasi.id);
                // A localId of 0 becomes NULL through nullif in the query, so SQLite assigns the
                // next AUTOINCREMENT key. Any other value is stored as given and replaces the row
                // that has that key.
                statement.bindLong(2, mutasi.localId);
                statement.bindLong(3, mutasi.userId);
                bindText(statement, 4, mutasi.note);
                statement.bindDouble(5, mutasi.debet);
                statement.bindDouble(6, mutasi.credit);
                bindText(statement, 7, mutasi.transactionType);
                bindText(statement, 8, mutasi.sender);
                bindText(statement, 9, mutasi.receiver);
                statement.bindDouble(10, mutasi.currentBalance);
                bindText(statement, 11, mutasi.createdAt);
                return;
            }
            case 10: {
                TransaksiEntity trx = (TransaksiEntity) entity;
                statement.bindString(1, trx.trxId);
                statement.bindLong(2, trx.userId);
                bindText(statement, 3, trx.message);
                bindText(statement, 4, trx.rc);
                bindText(statement, 5, trx.respons);
                statement.bindDouble(6, trx.buyerLastSaldo);
                bindText(statement, 7, trx.tele);
                bindText(statement, 8, trx.wa);
                bindText(statement, 9, trx.jenisTransaksi);
                bindText(statement, 10, trx.produk);
                bindText(statement, 11, trx.tanggalBeli);
                statement.bindDouble(12, trx.amount);
                statement.bindDouble(13, trx.price);
                statement.bindString(14, trx.status);
                bindText(statement, 15, trx.refId);
                bindText(statement, 16, trx.buyerSkuCode);
                bindText(statement, 17, trx.customerNo);
                bindText(statement, 18, trx.sn);
                statement.bindString(19, trx.createdAt);
                return;
            }
            default: {
                NotifEntity notif = (NotifEntity) entity;
                // Treated like local_id: an id of 0 is turned into NULL, so the row gets a newly
                // generated id.
                statement.bindLong(1, notif.id);
                statement.bindString(2, notif.title);
                statement.bindString(3, notif.body);
                statement.bindLong(4, notif.timestamp);
                return;
            }
        }
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 1:
                // Six placeholders for the six binds of case 1. A row whose id already exists is
                // replaced.
                return "INSERT OR REPLACE INTO `balance` (`id`,`balance`,`totalPoin`,`totalKomisi`,`totalDownline`,`lastUpdated`) VALUES (?,?,?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `carousel_banner` (`id`,`title`,`image_url`,`link`,`position`,`start_date`,`end_date`,`is_active`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 3:
                // token is the primary key, so inserting the same token again deletes the old row
                // and inserts a new one, which gives it a new rowid.
                return "INSERT OR REPLACE INTO `fcm_token` (`token`,`synced`) VALUES (?,?)";
            case 4:
                // nullif(?, 0) wraps only the second placeholder, which matches bind index 2
                // (localId).
                return "INSERT OR REPLACE INTO `mutasi_saldo` (`id`,`local_id`,`user_id`,`note`,`debet`,`credit`,`transaction_type`,`sender`,`receiver`,`current_balance`,`created_at`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            case 10:
                // trx_id is the primary key, so a transaction stored again overwrites the earlier
                // row, status included.
                return "INSERT OR REPLACE INTO `transaksi` (`trx_id`,`user_id`,`message`,`rc`,`respons`,`buyer_last_saldo`,`tele`,`wa`,`jenis_transaksi`,`produk`,`tanggal_beli`,`amount`,`price`,`status`,`ref_id`,`buyer_sku_code`,`customer_no`,`sn`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `notifications` (`id`,`title`,`body`,`timestamp`) VALUES (nullif(?, 0),?,?,?)";
        }
    }
}
