/*
 * Immutable record of nineteen fields: an int id, a nullable Long price and seventeen Strings that
 * may be null, none of them checked by the constructor. equals, hashCode and toString each cover
 * every field in declared order. Adding or reordering a field means changing all three and the
 * constructor, so that equal objects keep hashing alike. Stock, cut-off and date values are kept
 * as raw Strings, so comparisons are on exact text only.
 */
package app.entity;

import app.util.HashUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ProdukPrabayarEntity {

    /**
     * id is a primitive int, so equals compares it with != and hashCode needs no null guard for
     * it.
     */
    public final int id;
    public final String buyerSkuCode;
    public final String productName;
    public final String category;
    public final String brand;
    public final String type;
    public final String sellerName;
    /**
     * price is a boxed Long that may be null. A null price and a price of 0 are unequal, and
     * unboxing a null price throws.
     */
    public final Long price;
    public final String buyerProductStatus;
    public final String sellerProductStatus;
    /**
     * unlimitedStock and stock are Strings, so for example "10" and "010" count as different in
     * equals.
     */
    public final String unlimitedStock;
    public final String stock;
    public final String multi;
    /**
     * startCutOff and endCutOff are plain Strings; nothing in this class parses or checks them.
     */
    public final String startCutOff;
    public final String endCutOff;
    public final String desc;
    public final String status;
    public final String createdAt;
    public final String updatedAt;

    public ProdukPrabayarEntity(int id, String buyerSkuCode, String productName, String category, String brand, String type, String sellerName, Long price, String buyerProductStatus, String sellerProductStatus, String unlimitedStock, String stock, String multi, String startCutOff, String endCutOff, String desc, String status, String createdAt, String updatedAt) {
        this.id = id;
        this.buyerSkuCode = buyerSkuCode;
        this.productName = productName;
        this.category = category;
        this.brand = brand;
        this.type = type;
        this.sellerName = sellerName;
        this.price = price;
        this.buyerProductStatus = buyerProductStatus;
        this.sellerProductStatus = sellerProductStatus;
        this.unlimitedStock = unlimitedStock;
        this.stock = stock;
        this.multi = multi;
        this.startCutOff = startCutOff;
        this.endCutOff = endCutOff;
        this.desc = desc;
        this.status = status;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProdukPrabayarEntity)) {
            return false;
        }
        ProdukPrabayarEntity other = (ProdukPrabayarEntity) obj;
        // One short-circuiting condition checks the fields in declared order and returns false at
        // the first mismatch; updatedAt is checked separately, last.
        if (this.id != other.id || !Intrinsics.areEqual(this.buyerSkuCode, other.buyerSkuCode) || !Intrinsics.areEqual(this.productName, other.productName) || !Intrinsics.areEqual(this.category, other.category) || !Intrinsics.areEqual(this.brand, other.brand) || !Intrinsics.areEqual(this.type, other.type) || !Intrinsics.areEqual(this.sellerName, other.sellerName) || !Intrinsics.areEqual(this.price, other.price) || !Intrinsics.areEqual(this.buyerProductStatus, other.buyerProductStatus) || !Intrinsics.areEqual(this.sellerProductStatus, other.sellerProductStatus) || !Intrinsics.areEqual(this.unlimitedStock, other.unlimitedStock) || !Intrinsics.areEqual(this.stock, other.stock) || !Intrinsics.areEqual(this.multi, other.multi) || !Intrinsics.areEqual(this.startCutOff, other.startCutOff) || !Intrinsics.areEqual(this.endCutOff, other.endCutOff) || !Intrinsics.areEqual(this.desc, other.desc) || !Intrinsics.areEqual(this.status, other.status) || !Intrinsics.areEqual(this.createdAt, other.createdAt)) {
            return false;
        }
        return Intrinsics.areEqual(this.updatedAt, other.updatedAt);
    }

    @Override
    public final int hashCode() {
        // id contributes Integer.hashCode(id) times 31, and each of the seventeen lines after it
        // multiplies by 31 again. id therefore ends up scaled by 31 to the eighteenth power,
        // wrapped to int. With id 0 and every other field null, the result is 0.
        int withId = Integer.hashCode(this.id) * 31;
        int updatedHash = 0;
        int result = (withId + (this.buyerSkuCode == null ? 0 : this.buyerSkuCode.hashCode())) * 31;
        result = (result + (this.productName == null ? 0 : this.productName.hashCode())) * 31;
        result = (result + (this.category == null ? 0 : this.category.hashCode())) * 31;
        result = (result + (this.brand == null ? 0 : this.brand.hashCode())) * 31;
        result = (result + (this.type == null ? 0 : this.type.hashCode())) * 31;
        result = (result + (this.sellerName == null ? 0 : this.sellerName.hashCode())) * 31;
        result = (result + (this.price == null ? 0 : this.price.hashCode())) * 31;
        result = (result + (this.buyerProductStatus == null ? 0 : this.buyerProductStatus.hashCode())) * 31;
        result = (result + (this.sellerProductStatus == null ? 0 : this.sellerProductStatus.hashCode())) * 31;
        result = (result + (this.unlimitedStock == null ? 0 : this.unlimitedStock.hashCode())) * 31;
        result = (result + (this.stock == null ? 0 : this.stock.hashCode())) * 31;
        result = (result + (this.multi == null ? 0 : this.multi.hashCode())) * 31;
        result = (result + (this.startCutOff == null ? 0 : this.startCutOff.hashCode())) * 31;
        result = (result + (this.endCutOff == null ? 0 : this.endCutOff.hashCode())) * 31;
        result = (result + (this.desc == null ? 0 : this.desc.hashCode())) * 31;
        result = (result + (this.status == null ? 0 : this.status.hashCode())) * 31;
        result = (result + (this.createdAt == null ? 0 : this.createdAt.hashCode())) * 31;
        // updatedAt adds its hash, or 0 when null, after the final multiply.
        if (this.updatedAt != null) {
            updatedHash = this.updatedAt.hashCode();
        }
        return result + updatedHash;
    }

    @Override
    public final String toString() {
        // Fields print in declared order, and the earlier appends print null ones as null.
        // HashUtils.appendAndBuild receives the last field with the closing parenthesis and
        // returns the text.
        StringBuilder sb = new StringBuilder("ProdukPrabayarEntity(id=");
        sb.append(this.id);
        sb.append(", buyerSkuCode=");
        sb.append(this.buyerSkuCode);
        sb.append(", productName=");
        sb.append(this.productName);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", brand=");
        sb.append(this.brand);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", sellerName=");
        sb.append(this.sellerName);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", buyerProductStatus=");
        sb.append(this.buyerProductStatus);
        sb.append(", sellerProductStatus=");
        sb.append(this.sellerProductStatus);
        sb.append(", unlimitedStock=");
        sb.append(this.unlimitedStock);
        sb.append(", stock=");
        sb.append(this.stock);
        sb.append(", multi=");
        sb.append(this.multi);
        sb.append(", startCutOff=");
        sb.append(this.startCutOff);
        sb.append(", endCutOff=");
        sb.append(this.endCutOff);
        sb.append(", desc=");
        sb.append(this.desc);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", updatedAt=");
        return HashUtils.appendAndBuild(sb, this.updatedAt, ')');
    }
}
