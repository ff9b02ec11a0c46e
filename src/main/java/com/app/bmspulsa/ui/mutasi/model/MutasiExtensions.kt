/*
 * Converts MutasiItem values to MutasiSaldoEntity and back; toEntities sends every bucket of a
 * response through toEntity into one flat list.
 */
package com.app.bmspulsa.ui.mutasi.model

import app.entity.MutasiSaldoEntity

fun MutasiResponse.toEntities(memberId: Int = 0): List<MutasiSaldoEntity> {
    val result = mutableListOf<MutasiSaldoEntity>()
    // Null groups are skipped, and debet entries come before credit ones. For example, a null
    // debet and a credit with two today items give two entities.
    val types = listOfNotNull(debet, credit)
    for (group in types) {
        group.today.forEach { result.add(it.toEntity(memberId)) }
        group.yesterday.forEach { result.add(it.toEntity(memberId)) }
        group.week.forEach { result.add(it.toEntity(memberId)) }
        group.month.forEach { result.add(it.toEntity(memberId)) }
        group.last3Month.forEach { result.add(it.toEntity(memberId)) }
    }
    return result
}

fun MutasiItem.toEntity(memberId: Int = 0): MutasiSaldoEntity {
    return MutasiSaldoEntity(
        0,
        0,
        memberId,
        this.note,
        this.debet ?: 0.0,
        this.credit ?: 0.0,
        this.transactionType,
        this.sender,
        this.receiver,
        0.0,
        this.date
    )
}

fun MutasiSaldoEntity.toItemMutasi() : MutasiItem{
    return MutasiItem(
        note = this.note,
        debet = this.debet,
        credit = this.credit,
        transactionType = this.transactionType,
        date = this.createdAt,
        sender = this.sender,
        receiver = this.receiver
    )
}
