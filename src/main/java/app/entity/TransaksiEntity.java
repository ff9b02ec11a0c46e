/*
 * Immutable record of nineteen fields: trxId, status and createdAt must be non-null, userId is an
 * int, three amounts are doubles, and the other twelve Strings may be null. The constructor throws
 * when any of the three required Strings is null. hashCode relies on that by calling hashCode() on
 * trxId and createdAt without a guard. equals and hashCode cover every field in declared order,
 * and both handle doubles through Double.compare and Double.hashCode so they agree.
 */
package app.entity;

import app.util.HashUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TransaksiEntity {

    public final String trxId;
    public final int userId;
    public final String message;
    public final String rc;
    public final String respons;
    public final double buyerLastSaldo;
    public final String tele;
    public final String wa;
    public final String jenisTransaksi;
    public final String produk;
    public final String tanggalBeli;
    public final double amount;
    public final double price;
    public final String status;
    public final String refId;
    public final String buyerSkuCode;
    public final String customerNo;
    public final String sn;
    public final String createdAt;

    public TransaksiEntity(String trxId, int userId, String message, String rc, String respons, double buyerLastSaldo, String tele, String wa, String jenisTransaksi, String produk, String tanggalBeli, double amount, double price, String status, String refId, String buyerSkuCode, String customerNo, String sn, String createdAt) {
        // These three checks run before any assignment, so a failed check throws before any field
        // is set; the other String arguments may be null.
        Intrinsics.checkNotNullParameter(trxId, "trxId");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        this.trxId = trxId;
        this.userId = userId;
        this.message = message;
        this.rc = rc;
        this.respons = respons;
        this.buyerLastSaldo = buyerLastSaldo;
        this.tele = tele;
        this.wa = wa;
        this.jenisTransaksi = jenisTransaksi;
        this.produk = produk;
        this.tanggalBeli = tanggalBeli;
        this.amount = amount;
        this.price = price;
        this.status = status;
        this.refId = refId;
        this.buyerSkuCode = buyerSkuCode;
        this.customerNo = customerNo;
        this.sn = sn;
        this.createdAt = createdAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransaksiEntity)) {
            return false;
        }
        TransaksiEntity other = (TransaksiEntity) obj;
        // Double.compare treats NaN as equal to NaN but 0.0 as unequal to -0.0 for buyerLastSaldo,
        // amount and price. For example, amounts of 0.0 and -0.0 give unequal records.
        if (!Intrinsics.areEqual(this.trxId, other.trxId) || this.userId != other.userId || !Intrinsics.areEqual(this.message, other.message) || !Intrinsics.areEqual(this.rc, other.rc) || !Intrinsics.areEqual(this.respons, other.respons) || Double.compare(this.buyerLastSaldo, other.buyerLastSaldo) != 0 || !Intrinsics.areEqual(this.tele, other.tele) || !Intrinsics.areEqual(this.wa, other.wa) || !Intrinsics.areEqual(this.jenisTransaksi, other.jenisTransaksi) || !Intrinsics.areEqual(this.produk, other.produk) || !Intrinsics.areEqual(this.tanggalBeli, other.tanggalBeli) || Double.compare(this.amount, other.amount) != 0 || Double.compare(this.price, other.price) != 0 || !Intrinsics.areEqual(this.status, other.status) || !Intrinsics.areEqual(this.refId, other.refId) || !Intrinsics.areEqual(this.buyerSkuCode, other.buyerSkuCode) || !Intrinsics.areEqual(this.customerNo, other.customerNo) || !Intrinsics.areEqual(this.sn, other.sn)) {
            return false;
        }
        return Intrinsics.areEqual(this.createdAt, other.createdAt);
    }

    @Override
    public final int hashCode() {
        // trxId is hashed first with no null guard, which relies on the constructor check; userId
        // is then folded in through HashUtils.combineInt.
        int withUserId = HashUtils.combineInt(this.userId, this.trxId.hashCode() * 31, 31);
        int snHash = 0;
        int result = (withUserId + (this.message == null ? 0 : this.message.hashCode())) * 31;
        result = (result + (this.rc == null ? 0 : this.rc.hashCode())) * 31;
        result = (result + (this.respons == null ? 0 : this.respons.hashCode())) * 31;
        // Double.hashCode matches the Double.compare test in equals, so records that are equal
        // there also hash alike.
        result = (Double.hashCode(this.buyerLastSaldo) + result) * 31;
        result = (result + (this.tele == null ? 0 : this.tele.hashCode())) * 31;
        result = (result + (this.wa == null ? 0 : this.wa.hashCode())) * 31;
        result = (result + (this.jenisTransaksi == null ? 0 : this.jenisTransaksi.hashCode())) * 31;
        result = (result + (this.produk == null ? 0 : this.produk.hashCode())) * 31;
        result = (result + (this.tanggalBeli == null ? 0 : this.tanggalBeli.hashCode())) * 31;
        result = (Double.hashCode(this.amount) + result) * 31;
        result = (Double.hashCode(this.price) + result) * 31;
        // status is non-null once constructed, so it goes through HashUtils.combineString instead
        // of a null-guarded ternary like the fields around it.
        int withStatus = HashUtils.combineString(this.status, result, 31);
        result = (withStatus + (this.refId == null ? 0 : this.refId.hashCode())) * 31;
        result = (result + (this.buyerSkuCode == null ? 0 : this.buyerSkuCode.hashCode())) * 31;
        result = (result + (this.customerNo == null ? 0 : this.customerNo.hashCode())) * 31;
        // sn is nullable and contributes 0 when null.
        if (this.sn != null) {
            snHash = this.sn.hashCode();
        }
        // createdAt is added last, after the running total including sn is multiplied by 31; it
        // needs no null guard because the constructor rejects null.
        return this.createdAt.hashCode() + ((result + snHash) * 31);
    }

    @Override
    public final String toString() {
        // Fields print in declared order with null ones shown as null; this toString builds the
        // whole text itself, ending with the closing parenthesis.
        StringBuilder sb = new StringBuilder("TransaksiEntity(trxId=");
        sb.append(this.trxId);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", rc=");
        sb.append(this.rc);
        sb.append(", respons=");
        sb.append(this.respons);
        sb.append(", buyerLastSaldo=");
        sb.append(this.buyerLastSaldo);
        sb.append(", tele=");
        sb.append(this.tele);
        sb.append(", wa=");
        sb.append(this.wa);
        sb.append(", jenisTransaksi=");
        sb.append(this.jenisTransaksi);
        sb.append(", produk=");
        sb.append(this.produk);
        sb.append(", tanggalBeli=");
        sb.append(this.tanggalBeli);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", refId=");
        sb.append(this.refId);
        sb.append(", buyerSkuCode=");
        sb.append(this.buyerSkuCode);
        sb.append(", customerNo=");
        sb.append(this.customerNo);
        sb.append(", sn=");
        sb.append(this.sn);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(")");
        return sb.toString();
    }
}
