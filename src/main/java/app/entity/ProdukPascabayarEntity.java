/*
 * Immutable product record of fourteen fields, each a reference that may be null: an Integer id,
 * two Long amounts and eleven Strings. The constructor checks no argument. equals, hashCode and
 * toString each walk the fields in declared order and treat null as an ordinary value. A record
 * built entirely from nulls is therefore valid, equals any other all-null record and hashes to 0.
 */
package app.entity;

import app.util.HashUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ProdukPascabayarEntity {

    /**
     * id is a boxed Integer and may be null, so code that unboxes it to int must check for null
     * first or get a NullPointerException.
     */
    public final Integer id;
    public final String buyerSkuCode;
    public final String productName;
    public final String category;
    public final String brand;
    public final String sellerName;
    /**
     * admin and commission are boxed Longs compared by value through Intrinsics.areEqual; a null
     * value is unequal to one holding 0.
     */
    public final Long admin;
    public final Long commission;
    public final String buyerProductStatus;
    public final String sellerProductStatus;
    public final String desc;
    public final String status;
    public final String createdAt;
    public final String updatedAt;

    public ProdukPascabayarEntity(Integer id, String buyerSkuCode, String productName, String category, String brand, String sellerName, Long admin, Long commission, String buyerProductStatus, String sellerProductStatus, String desc, String status, String createdAt, String updatedAt) {
        this.id = id;
        this.buyerSkuCode = buyerSkuCode;
        this.productName = productName;
        this.category = category;
        this.brand = brand;
        this.sellerName = sellerName;
        this.admin = admin;
        this.commission = commission;
        this.buyerProductStatus = buyerProductStatus;
        this.sellerProductStatus = sellerProductStatus;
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
        if (!(obj instanceof ProdukPascabayarEntity)) {
            return false;
        }
        ProdukPascabayarEntity other = (ProdukPascabayarEntity) obj;
        // id is an Integer, so it is compared with Intrinsics.areEqual instead of !=; two null ids
        // count as equal.
        if (!Intrinsics.areEqual(this.id, other.id) || !Intrinsics.areEqual(this.buyerSkuCode, other.buyerSkuCode) || !Intrinsics.areEqual(this.productName, other.productName) || !Intrinsics.areEqual(this.category, other.category) || !Intrinsics.areEqual(this.brand, other.brand) || !Intrinsics.areEqual(this.sellerName, other.sellerName) || !Intrinsics.areEqual(this.admin, other.admin) || !Intrinsics.areEqual(this.commission, other.commission) || !Intrinsics.areEqual(this.buyerProductStatus, other.buyerProductStatus) || !Intrinsics.areEqual(this.sellerProductStatus, other.sellerProductStatus) || !Intrinsics.areEqual(this.desc, other.desc) || !Intrinsics.areEqual(this.status, other.status) || !Intrinsics.areEqual(this.createdAt, other.createdAt)) {
            return false;
        }
        return Intrinsics.areEqual(this.updatedAt, other.updatedAt);
    }

    @Override
    public final int hashCode() {
        // Each field adds its hash, or 0 when null, and the running total is multiplied by 31
        // before the next field is added; int overflow just wraps. With every field null each step
        // adds 0, so the result is 0.
        int updatedHash = 0;
        int result = (this.id == null ? 0 : this.id.hashCode()) * 31;
        result = (result + (this.buyerSkuCode == null ? 0 : this.buyerSkuCode.hashCode())) * 31;
        result = (result + (this.productName == null ? 0 : this.productName.hashCode())) * 31;
        result = (result + (this.category == null ? 0 : this.category.hashCode())) * 31;
        result = (result + (this.brand == null ? 0 : this.brand.hashCode())) * 31;
        result = (result + (this.sellerName == null ? 0 : this.sellerName.hashCode())) * 31;
        result = (result + (this.admin == null ? 0 : this.admin.hashCode())) * 31;
        result = (result + (this.commission == null ? 0 : this.commission.hashCode())) * 31;
        result = (result + (this.buyerProductStatus == null ? 0 : this.buyerProductStatus.hashCode())) * 31;
        result = (result + (this.sellerProductStatus == null ? 0 : this.sellerProductStatus.hashCode())) * 31;
        result = (result + (this.desc == null ? 0 : this.desc.hashCode())) * 31;
        result = (result + (this.status == null ? 0 : this.status.hashCode())) * 31;
        result = (result + (this.createdAt == null ? 0 : this.createdAt.hashCode())) * 31;
        // updatedAt is the last field, so it is added after the final multiply and is not
        // multiplied again.
        if (this.updatedAt != null) {
            updatedHash = this.updatedAt.hashCode();
        }
        return result + updatedHash;
    }

    @Override
    public final String toString() {
        // Fields print in declared order, and the earlier appends print null fields as null. The
        // last field and the closing parenthesis are passed to HashUtils.appendAndBuild, whose
        // result is the returned text.
        StringBuilder sb = new StringBuilder("ProdukPascabayarEntity(id=");
        sb.append(this.id);
        sb.append(", buyerSkuCode=");
        sb.append(this.buyerSkuCode);
        sb.append(", productName=");
        sb.append(this.productName);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", brand=");
        sb.append(this.brand);
        sb.append(", sellerName=");
        sb.append(this.sellerName);
        sb.append(", admin=");
        sb.append(this.admin);
        sb.append(", commission=");
        sb.append(this.commission);
        sb.append(", buyerProductStatus=");
        sb.append(this.buyerProductStatus);
        sb.append(", sellerProductStatus=");
        sb.append(this.sellerProductStatus);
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
