/*
 * Immutable banner record with three primitive fields and seven String fields that may be null;
 * equals, hashCode and toString each cover every field in declared order. The constructor checks
 * no argument, and each method treats null as an ordinary value rather than failing. Dates and
 * timestamps are held as plain Strings, so equality compares their exact text, and two spellings
 * of one moment count as different.
 */
package app.entity;

import app.util.HashUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CarouselBannerEntity {

    public final int id;
    public final String title;
    public final String imageUrl;
    public final String link;
    public final int position;
    public final String startDate;
    public final String endDate;
    public final boolean isActive;
    public final String createdAt;
    public final String updatedAt;

    public CarouselBannerEntity(int id, String title, String imageUrl, String link, int position, String startDate, String endDate, boolean isActive, String createdAt, String updatedAt) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.link = link;
        this.position = position;
        this.startDate = startDate;
        this.endDate = endDate;
        this.isActive = isActive;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarouselBannerEntity)) {
            return false;
        }
        CarouselBannerEntity other = (CarouselBannerEntity) obj;
        // String fields go through Intrinsics.areEqual so that two null values count as equal rather
        // than throwing.
        if (this.id != other.id || !Intrinsics.areEqual(this.title, other.title) || !Intrinsics.areEqual(this.imageUrl, other.imageUrl) || !Intrinsics.areEqual(this.link, other.link) || this.position != other.position || !Intrinsics.areEqual(this.startDate, other.startDate) || !Intrinsics.areEqual(this.endDate, other.endDate) || this.isActive != other.isActive || !Intrinsics.areEqual(this.createdAt, other.createdAt)) {
            return false;
        }
        return Intrinsics.areEqual(this.updatedAt, other.updatedAt);
    }

    @Override
    public final int hashCode() {
        // Each String contributes 0 when null, which matches equals, where two nulls are equal.
        // Every step multiplies the running total by 31 before adding the next field, so the order
        // of fields changes the hash.
        int withId = Integer.hashCode(this.id) * 31;
        int updatedHash = 0;
        int result = (((withId + (this.title == null ? 0 : this.title.hashCode())) * 31 + (this.imageUrl == null ? 0 : this.imageUrl.hashCode())) * 31 + (this.link == null ? 0 : this.link.hashCode())) * 31;
        int withPosition = HashUtils.combineInt(this.position, result, 31);
        // isActive contributes 1 or 0. For example, if withPosition is 0, startDate, endDate and
        // createdAt are null and isActive is true, this line gives ((0*31 + 1)*31 + 0)*31 = 961.
        int withCreatedAt = ((((withPosition + (this.startDate == null ? 0 : this.startDate.hashCode())) * 31 + (this.endDate == null ? 0 : this.endDate.hashCode())) * 31 + (this.isActive ? 1 : 0)) * 31 + (this.createdAt == null ? 0 : this.createdAt.hashCode())) * 31;
        // updatedAt is the last field, so it is added without a further multiply.
        if (this.updatedAt != null) {
            updatedHash = this.updatedAt.hashCode();
        }
        return withCreatedAt + updatedHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CarouselBannerEntity(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", link=");
        sb.append(this.link);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(", startDate=");
        sb.append(this.startDate);
        sb.append(", endDate=");
        sb.append(this.endDate);
        sb.append(", isActive=");
        sb.append(this.isActive);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", updatedAt=");
        // The last field and the closing parenthesis are passed to HashUtils.appendAndBuild, whose
        // result is the returned text; the earlier appends print null Strings as null.
        return HashUtils.appendAndBuild(sb, this.updatedAt, ')');
    }
}
