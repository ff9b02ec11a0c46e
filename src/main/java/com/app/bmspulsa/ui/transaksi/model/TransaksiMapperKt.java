/*
 * Converts transaction records between TransaksiItem and TransaksiEntity. toEntity replaces
 * nullable item fields with defaults where the entity takes primitives or set values, and toItem
 * boxes the entity's numbers back into wrapper types. A round trip is therefore not exact: null
 * numbers come back as 0 or 0.0, and a null status comes back as "unknown".
 */
package com.app.bmspulsa.ui.transaksi.model;

import com.app.bmspulsa.ui.product.model.TransaksiItem;

import kotlin.jvm.internal.Intrinsics;

import app.entity.TransaksiEntity;

public final class TransaksiMapperKt {
    public static final TransaksiEntity toEntity(TransaksiItem transaksiItem) {
        // Throws if the item is null, before any field is read.
        Intrinsics.checkNotNullParameter(transaksiItem, "<this>");
        String trxId = transaksiItem.getTrxId();
        if (trxId == null) {
            trxId = "";
        }
        Integer userId = transaksiItem.getUserId();
        // A missing user id becomes 0, so a stored userId of 0 cannot be told apart from an item
        // that had no id.
        int userIdValue = userId != null ? userId.intValue() : 0;
        String message = transaksiItem.getMessage();
        String rc = transaksiItem.getRc();
        String respons = transaksiItem.getRespons();
        Double buyerLastSaldo = transaksiItem.getBuyerLastSaldo();
        // Missing numbers default to 0.0; amount and price below follow the same rule.
        double buyerLastSaldoValue = buyerLastSaldo != null ? buyerLastSaldo.doubleValue() : 0.0;
        String tele = transaksiItem.getTele();
        String wa = transaksiItem.getWa();
        String jenisTransaksi = transaksiItem.getJenisTransaksi();
        String produk = transaksiItem.getProduk();
        String tanggalBeli = transaksiItem.getTanggalBeli();
        Double amount = transaksiItem.getAmount();
        double amountValue = amount != null ? amount.doubleValue() : 0.0;
        Double price = transaksiItem.getPrice();
        double priceValue = price != null ? price.doubleValue() : 0.0;
        String status = transaksiItem.getStatus();
        // A null status is stored as "unknown". The other string fields, apart from trxId and
        // createdAt, keep null as it is.
        String statusValue = status == null ? "unknown" : status;
        String refId = transaksiItem.getRefId();
        String buyerSkuCode = transaksiItem.getBuyerSkuCode();
        String customerNo = transaksiItem.getCustomerNo();
        String sn = transaksiItem.getSn();
        String createdAt = transaksiItem.getCreatedAt();
        // Example: a null createdAt with tanggalBeli set gives createdAt equal to tanggalBeli, and
        // both null gives "". tanggalBeli is still passed separately and may be null.
        if (createdAt == null) {
            // Fall back to the purchase date when no creation time is present
            String purchaseDate = transaksiItem.getTanggalBeli();
            createdAt = purchaseDate == null ? "" : purchaseDate;
        }
        // The argument order follows the TransaksiEntity constructor, which differs from
        // TransaksiItem's. Changing either constructor means checking every field's position in
        // both methods.
        return new TransaksiEntity(trxId, userIdValue, message, rc, respons, buyerLastSaldoValue, tele, wa, jenisTransaksi, produk, tanggalBeli, amountValue, priceValue, statusValue, refId, buyerSkuCode, customerNo, sn, createdAt);
    }

    public static final TransaksiItem toItem(TransaksiEntity transaksiEntity) {
        // Throws if the entity is null.
        Intrinsics.checkNotNullParameter(transaksiEntity, "<this>");
        String trxId = transaksiEntity.trxId;
        String message = transaksiEntity.message;
        String rc = transaksiEntity.rc;
        String respons = transaksiEntity.respons;
        String tele = transaksiEntity.tele;
        String wa = transaksiEntity.wa;
        String jenisTransaksi = transaksiEntity.jenisTransaksi;
        String produk = transaksiEntity.produk;
        String tanggalBeli = transaksiEntity.tanggalBeli;
        String status = transaksiEntity.status;
        String refId = transaksiEntity.refId;
        String buyerSkuCode = transaksiEntity.buyerSkuCode;
        String customerNo = transaksiEntity.customerNo;
        String sn = transaksiEntity.sn;
        String createdAt = transaksiEntity.createdAt;
        // Here amount comes right after tanggalBeli, userId after status, and price after
        // customerNo. A value one slot off can still compile when its neighbours share a type.
        // Every number is boxed, so an item built from an entity never holds null numbers.
        return new TransaksiItem(trxId, message, rc, respons, Double.valueOf(transaksiEntity.buyerLastSaldo), tele, wa, jenisTransaksi, produk, tanggalBeli, Double.valueOf(transaksiEntity.amount), status, Integer.valueOf(transaksiEntity.userId), refId, buyerSkuCode, customerNo, Double.valueOf(transaksiEntity.price), sn, createdAt);
    }
}
