/*
 * Binds product entities into INSERT OR REPLACE statements for two tables, chosen by kind. Kind 0
 * binds ProdukPrabayarEntity into the 19 columns of produk_prabayar. Any other value binds
 * ProdukPascabayarEntity into the 14 columns of produk_pascabayar. EntityInsertionAdapter prepares
 * the SQL from createQuery and calls bind once for each entity, so every bind index must match its
 * column's position in the matching query. Nullable fields are checked first, because bindString
 * and bindLong do not take a null value.
 */
package app.data;

import androidx.room.EntityInsertionAdapter;

import app.entity.ProdukPascabayarEntity;
import app.entity.ProdukPrabayarEntity;

import com.app.bmspulsa.database.AppDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProductInsertAdapter extends EntityInsertionAdapter {
    /**
     * bind and createQuery switch on this same value, so the entity cast and the column list stay
     * in step.
     */
    public final int kind;

    public ProductInsertAdapter(AppDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 0:
                ProdukPrabayarEntity prabayar = (ProdukPrabayarEntity) entity;
                // id is bound without a null check, unlike every other prabayar field.
                statement.bindLong(1, prabayar.id);
                // Each nullable column follows the same pattern: a null field binds NULL at that
                // index; otherwise its value is bound.
                if (prabayar.buyerSkuCode == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, prabayar.buyerSkuCode);
                }
                if (prabayar.productName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, prabayar.productName);
                }
                if (prabayar.category == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, prabayar.category);
                }
                if (prabayar.brand == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, prabayar.brand);
                }
                if (prabayar.type == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, prabayar.type);
                }
                if (prabayar.sellerName == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, prabayar.sellerName);
                }
                // price is the only numeric column in this branch besides id, so it goes through
                // bindLong.
                if (prabayar.price == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, prabayar.price);
                }
                if (prabayar.buyerProductStatus == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, prabayar.buyerProductStatus);
                }
                if (prabayar.sellerProductStatus == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, prabayar.sellerProductStatus);
                }
                if (prabayar.unlimitedStock == null) {
                    statement.bindNull(11);
                } else {
                    // unlimitedStock, stock and multi are bound as text, not as numbers.
                    statement.bindString(11, prabayar.unlimitedStock);
                }
                if (prabayar.stock == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, prabayar.stock);
                }
                if (prabayar.multi == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, prabayar.multi);
                }
                if (prabayar.startCutOff == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, prabayar.startCutOff);
                }
                if (prabayar.endCutOff == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, prabayar.endCutOff);
                }
                if (prabayar.desc == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, prabayar.desc);
                }
                if (prabayar.status == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, prabayar.status);
                }
                if (prabayar.createdAt == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, prabayar.createdAt);
                }
                // Parameter 19 is updated_at, the last of the 19 listed columns; each branch
                // returns directly because the switch has no break.
                if (prabayar.updatedAt == null) {
                    statement.bindNull(19);
                    return;
                } else {
                    statement.bindString(19, prabayar.updatedAt);
                    return;
                }
            default:
                ProdukPascabayarEntity pascabayar = (ProdukPascabayarEntity) entity;
                // Unlike the prabayar id, this id is nullable: it is unwrapped with intValue() and
                // widened to long, and a null id becomes SQL NULL.
                if (pascabayar.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, pascabayar.id.intValue());
                }
                if (pascabayar.buyerSkuCode == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, pascabayar.buyerSkuCode);
                }
                if (pascabayar.productName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, pascabayar.productName);
                }
                if (pascabayar.category == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, pascabayar.category);
                }
                if (pascabayar.brand == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, pascabayar.brand);
                }
                if (pascabayar.sellerName == null) {
                    // Indexes shift from here on: pascabayar has no type column, so seller_name is
                    // parameter 6 rather than 7.
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, pascabayar.sellerName);
                }
                // admin and commission are this branch's numeric fields and go through bindLong
                // after their null checks.
                if (pascabayar.admin == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, pascabayar.admin);
                }
                if (pascabayar.commission == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, pascabayar.commission);
                }
                if (pascabayar.buyerProductStatus == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, pascabayar.buyerProductStatus);
                }
                if (pascabayar.sellerProductStatus == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, pascabayar.sellerProductStatus);
                }
                // desc is parameter 11 here but 16 in the prabayar branch, because pascabayar
                // lacks type, price, the stock fields and the cut-off fields.
                if (pascabayar.desc == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, pascabayar.desc);
                }
                if (pascabayar.status == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, pascabayar.status);
                }
                if (pascabayar.createdAt == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, pascabayar.createdAt);
                }
                // Parameter 14 is updated_at, the final column of the pascabayar list.
                if (pascabayar.updatedAt == null) {
                    statement.bindNull(14);
                    return;
                } else {
                    statement.bindString(14, pascabayar.updatedAt);
                    return;
                }
        }
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // INSERT OR REPLACE deletes any row that violates a uniqueness constraint and then
                // inserts the new one, so inserting a product with an existing key overwrites it.
                // The 19 placeholders match bind indexes 1 to 19.
                return "INSERT OR REPLACE INTO `produk_prabayar` (`id`,`buyer_sku_code`,`product_name`,`category`,`brand`,`type`,`seller_name`,`price`,`buyer_product_status`,`seller_product_status`,`unlimited_stock`,`stock`,`multi`,`start_cut_off`,`end_cut_off`,`desc`,`status`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // This is the same replace behaviour with 14 columns and placeholders; desc is
                // backquoted because DESC is an SQL keyword.
                return "INSERT OR REPLACE INTO `produk_pascabayar` (`id`,`buyer_sku_code`,`product_name`,`category`,`brand`,`seller_name`,`admin`,`commission`,`buyer_product_status`,`seller_product_status`,`desc`,`status`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }
}
