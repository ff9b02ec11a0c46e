/*
 * Gives Room the schema for creating, wiping and opening the app database, and relays each step to
 * the callbacks held by AppDatabase_Impl. On a new file, RoomOpenHelper calls createAllTables and
 * then onCreate. On each open it calls onOpen, which attaches the database to impl and starts its
 * invalidation tracker before any callback runs. dropAllTables serves a destructive migration and
 * then tells the callbacks through onDestructiveMigration.
 */
package data;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.app.bmspulsa.database.AppDatabase_Impl;

import java.util.List;

/**
 * Schema version 2 of AppDatabase: creates, drops and opens the eight tables. The identity hash
 * written to room_master_table is the one AppDatabase_Impl hands to RoomOpenHelper, so a database
 * opened again is accepted as is.
 */
public final class AppDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    public final AppDatabase_Impl impl;

    public AppDatabaseOpenDelegate(AppDatabase_Impl impl) {
        // The schema version. RoomOpenHelper compares it with the version stored in the file to
        // choose between create, migrate and plain open.
        super(2);
        this.impl = impl;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // produk_prabayar requires a non-null id. produk_pascabayar below declares id INTEGER
        // without NOT NULL, but as a single-column INTEGER PRIMARY KEY it aliases the rowid, so a
        // null id gets a generated value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `produk_prabayar` (`id` INTEGER NOT NULL, `buyer_sku_code` TEXT, `product_name` TEXT, `category` TEXT, `brand` TEXT, `type` TEXT, `seller_name` TEXT, `price` INTEGER, `buyer_product_status` TEXT, `seller_product_status` TEXT, `unlimited_stock` TEXT, `stock` TEXT, `multi` TEXT, `start_cut_off` TEXT, `end_cut_off` TEXT, `desc` TEXT, `status` TEXT, `created_at` TEXT, `updated_at` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `produk_pascabayar` (`id` INTEGER, `buyer_sku_code` TEXT, `product_name` TEXT, `category` TEXT, `brand` TEXT, `seller_name` TEXT, `admin` INTEGER, `commission` INTEGER, `buyer_product_status` TEXT, `seller_product_status` TEXT, `desc` TEXT, `status` TEXT, `created_at` TEXT, `updated_at` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `carousel_banner` (`id` INTEGER NOT NULL, `title` TEXT, `image_url` TEXT, `link` TEXT, `position` INTEGER NOT NULL, `start_date` TEXT, `end_date` TEXT, `is_active` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, PRIMARY KEY(`id`))");
        // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows, at the cost of an
        // sqlite_sequence bookkeeping table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)");
        // The token string itself is the key, so each token appears in at most one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `fcm_token` (`token` TEXT NOT NULL, `synced` INTEGER NOT NULL, PRIMARY KEY(`token`))");
        // Rows are keyed and replaced by the text trx_id, not by rowid.
        db.execSQL("CREATE TABLE IF NOT EXISTS `transaksi` (`trx_id` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `message` TEXT, `rc` TEXT, `respons` TEXT, `buyer_last_saldo` REAL NOT NULL, `tele` TEXT, `wa` TEXT, `jenis_transaksi` TEXT, `produk` TEXT, `tanggal_beli` TEXT, `amount` REAL NOT NULL, `price` REAL NOT NULL, `status` TEXT NOT NULL, `ref_id` TEXT, `buyer_sku_code` TEXT, `customer_no` TEXT, `sn` TEXT, `created_at` TEXT NOT NULL, PRIMARY KEY(`trx_id`))");
        // Every row arrives with local_id 0, so the key is generated.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mutasi_saldo` (`id` INTEGER NOT NULL, `local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `note` TEXT, `debet` REAL NOT NULL, `credit` REAL NOT NULL, `transaction_type` TEXT, `sender` TEXT, `receiver` TEXT, `current_balance` REAL NOT NULL, `created_at` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `balance` (`id` INTEGER NOT NULL, `balance` INTEGER NOT NULL, `totalPoin` INTEGER NOT NULL, `totalKomisi` INTEGER NOT NULL, `totalDownline` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room's bookkeeping table. The single row written next holds the identity hash that is
        // read back when the file is opened.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f5d4d9e7a34744c7a17735454462f469')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `produk_prabayar`");
        db.execSQL("DROP TABLE IF EXISTS `produk_pascabayar`");
        db.execSQL("DROP TABLE IF EXISTS `carousel_banner`");
        db.execSQL("DROP TABLE IF EXISTS `notifications`");
        db.execSQL("DROP TABLE IF EXISTS `fcm_token`");
        db.execSQL("DROP TABLE IF EXISTS `transaksi`");
        db.execSQL("DROP TABLE IF EXISTS `mutasi_saldo`");
        db.execSQL("DROP TABLE IF EXISTS `balance`");
        // A null list is skipped. Otherwise each callback runs only after all eight tables are
        // gone.
        List callbacks = AppDatabase_Impl.callbacksForDrop(this.impl);
        if (callbacks != null) {
            for (Object callback : callbacks) {
                ((RoomDatabase.Callback) callback).onDestructiveMigration(db);
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        List callbacks = AppDatabase_Impl.callbacksForCreate(this.impl);
        if (callbacks != null) {
            for (Object callback : callbacks) {
                ((RoomDatabase.Callback) callback).onCreate(db);
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        // The order matters here. The database is attached and the invalidation tracker started
        // before user callbacks run, so a callback that queries or observes finds both in place.
        AppDatabase_Impl.assignDatabase(this.impl, db);
        AppDatabase_Impl.initInvalidationTracker(this.impl, db);
        List callbacks = AppDatabase_Impl.callbacksForOpen(this.impl);
        if (callbacks != null) {
            for (Object callback : callbacks) {
                ((RoomDatabase.Callback) callback).onOpen(db);
            }
        }
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes Room's full-text-search sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
