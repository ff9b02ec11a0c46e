/*
 * Immutable record of eleven fields: three int identifiers, three doubles and five Strings that
 * may be null. equals and hashCode cover every field in declared order. Doubles are compared with
 * Double.compare and hashed with Double.hashCode, so the two methods agree on edge values. The
 * constructor checks no argument, and every method allows for null Strings.
 */
package app.entity;

import app.util.HashUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MutasiSaldoEntity {

    /**
     * id and localId are separate fields and both must match, so two records with the same id but
     * different localId are unequal.
     */
    public final int id;
    public final int localId;

    public final int userId;
    public final String note;
    public final double debet;
    public final double credit;
    public final String transactionType;
    public final String sender;
    public final String receiver;
    public final double currentBalance;
    public final String createdAt;

    public MutasiSaldoEntity(int id, int localId, int userId, String note,
                             double debet, double credit, String transactionType,
                             String sender, String receiver,
                             double currentBalance, String createdAt) {
        this.id = id;
        this.localId = localId;
        this.userId = userId;
        this.note = note;
        this.debet = debet;
        this.credit = credit;
        this.transactionType = transactionType;
        this.sender = sender;
        this.receiver = receiver;
        this.currentBalance = currentBalance;
        this.createdAt = createdAt;

    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MutasiSaldoEntity)) {
            return false;
        }
        MutasiSaldoEntity other = (MutasiSaldoEntity) obj;
        // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as unequal to -0.0. For
        // example, a debet of 0.0 against -0.0 makes the records unequal. Double.hashCode also
        // gives those two values different hashes, which keeps equals and hashCode consistent.
        if (this.id != other.id
                || this.localId != other.localId || this.userId != other.userId
                || !Intrinsics.areEqual(this.note, other.note)
                || Double.compare(this.debet, other.debet) != 0
                || Double.compare(this.credit, other.credit) != 0
                || !Intrinsics.areEqual(this.transactionType, other.transactionType)
                || !Intrinsics.areEqual(this.sender, other.sender)
                || !Intrinsics.areEqual(this.receiver, other.receiver)
                || Double.compare(this.currentBalance, other.currentBalance) != 0) {
            return false;
        }
        return Intrinsics.areEqual(this.createdAt, other.createdAt);
    }

    @Override
    public final int hashCode() {
        // The inner call folds in id, then localId, then userId; the following lines continue the
        // same multiply-by-31 pattern, and a null String contributes 0.
        int withUserId = HashUtils.combineInt(this.userId, HashUtils.combineInt(this.localId, Integer.hashCode(this.id) * 31, 31), 31);
        int noteHash = this.note == null ? 0 : this.note.hashCode();
        int result = ((((((withUserId + noteHash) * 31 + Double.hashCode(this.debet)) * 31 + Double.hashCode(this.credit)) * 31 + (this.transactionType == null ? 0 : this.transactionType.hashCode())) * 31 + (this.sender == null ? 0 : this.sender.hashCode())) * 31 + (this.receiver == null ? 0 : this.receiver.hashCode())) * 31;
        // currentBalance and createdAt are folded in last, and createdAt is added without a
        // further multiply.
        return (result + Double.hashCode(this.currentBalance)) * 31 + (this.createdAt == null ? 0 : this.createdAt.hashCode());
    }

    @Override
    public final String toString() {
        return "MutasiSaldoEntity(id=" + this.id
                + ", localId=" + this.localId
                + ", userId=" + this.userId
                + ", note=" + this.note
                + ", debet=" + this.debet
                + ", credit=" + this.credit
                + ", transactionType=" + this.transactionType
                + ", sender=" + this.sender
                + ", receiver=" + this.receiver
                + ", currentBalance=" + this.currentBalance
                + ", createdAt=" + this.createdAt
                + ")";
    }
}
