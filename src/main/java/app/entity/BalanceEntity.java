/*
 * Immutable value holder of six primitive fields; equals, hashCode and toString each use every
 * field. No field can be null, so none of these methods needs a null check. Every field is final,
 * so an instance's hash never changes after it is built.
 */
package app.entity;

import app.util.HashUtils;

public final class BalanceEntity {

    public final int id;
    public final long balance;
    public final int totalPoin;
    public final int totalKomisi;
    public final int totalDownline;
    public final long lastUpdated;

    public BalanceEntity(int id, long balance, int totalPoin, int totalKomisi, int totalDownline, long lastUpdated) {
        this.id = id;
        this.balance = balance;
        this.totalPoin = totalPoin;
        this.totalKomisi = totalKomisi;
        this.totalDownline = totalDownline;
        this.lastUpdated = lastUpdated;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BalanceEntity)) {
            return false;
        }
        BalanceEntity other = (BalanceEntity) obj;
        // Primitive fields are compared with != directly, and any one differing field makes the
        // objects unequal; lastUpdated is compared last and its result is returned.
        if (this.id != other.id || this.balance != other.balance || this.totalPoin != other.totalPoin || this.totalKomisi != other.totalKomisi || this.totalDownline != other.totalDownline) {
            return false;
        }
        return this.lastUpdated == other.lastUpdated;
    }

    @Override
    public final int hashCode() {
        // The nested calls fold id in first and totalDownline last, then
        // Long.hashCode(lastUpdated) is added; for example a lastUpdated of 5 adds 5. A new field
        // must be added here and in equals together, or equal objects could get different hashes.
        return Long.hashCode(this.lastUpdated) + HashUtils.combineInt(this.totalDownline, HashUtils.combineInt(this.totalKomisi, HashUtils.combineInt(this.totalPoin,
                HashUtils.combineLong(this.balance,
                        Integer.hashCode(this.id) * 31, 31), 31),
                31), 31);
    }

    @Override
    public final String toString() {
        return "BalanceEntity(id=" + this.id + ", balance=" + this.balance + ", totalPoin=" + this.totalPoin + ", " +
                "totalKomisi=" + this.totalKomisi + ", totalDownline=" + this.totalDownline + "," +
                " lastUpdated=" + this.lastUpdated + ")";
    }
}
