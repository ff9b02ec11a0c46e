/*
 * Holds one JSON object's descriptive fields, which Gson maps into an immutable Kotlin value with
 * one nullable property per key and a nested list in detail. Nothing here checks or converts
 * values beyond Gson's own type mapping, so code that reads these fields handles any format or
 * meaning.
 */
package com.app.bmspulsa.ui.product.model

import com.google.gson.annotations.SerializedName

data class DescData(

    val tarif: String?,

    val daya: Int?,

    val lembarTagihan: Int?,

    val jatuhTempo: String?,

    val alamat: String?,

    val jumlahPeserta: String?,

    val transaksi: String?,

    @SerializedName("no_registrasi") val noRegistrasi: String?,

    @SerializedName("tanggal_registrasi") val tanggalRegistrasi: String?,

    @SerializedName("kode_iuran") val kodeIuran: String?,

    @SerializedName("kode_program") val kodeProgram: String?,

    val jkk: String?,

    val jkm: String?,

    val jnt: String?,

    val jht: String?,

    val jpk: String?,

    val jpn: String?,

    val npp: String?,

    @SerializedName("kode_divisi") val kodeDivisi: String?,

    @SerializedName("kantor_cabang") val kantorCabang: String?,

    @SerializedName("tgl_efektif") val tglEfektif: String?,

    @SerializedName("tgl_expired") val tglExpired: String?,

    @SerializedName("item_name") val itemName: String?,

    @SerializedName("no_rangka") val noRangka: String?,

    @SerializedName("no_pol") val noPol: String?,

    @SerializedName("nomor_polisi") val nomorPolisi: String?,

    @SerializedName("merek_kb") val merekKb: String?,

    @SerializedName("milik_kenama") val milikKenama: String?,

    @SerializedName("biaya_pokok_pkb") val biayaPokokPkb: String?,

    @SerializedName("biaya_pokok_swd") val biayaPokokSwd: String?,

    @SerializedName("biaya_pokok_bbn") val biayaPokokBbn: String?,

    @SerializedName("biaya_denda_pkb") val biayaDendaPkb: String?,

    @SerializedName("biaya_denda_swd") val biayaDendaSwd: String?,

    @SerializedName("biaya_denda_bbn") val biayaDendaBbn: String?,

    @SerializedName("biaya_admin_stnk") val biayaAdminStnk: String?,

    @SerializedName("biaya_admin_tnkb") val biayaAdminTnkb: String?,

    @SerializedName("biaya_pajak_progresif") val biayaPajakProgresif: String?,

    @SerializedName("biaya_parkir_pokok") val biayaParkirPokok: String?,

    @SerializedName("tgl_akhir_pajak_baru") val tglAkhirPajakBaru: String?,

    @SerializedName("model_kb") val modelKb: String?,

    @SerializedName("nomor_identitas") val nomorIdentitas: String?,

    @SerializedName("nomor_rangka") val nomorRangka: String?,

    @SerializedName("nomor_mesin") val nomorMesin: String?,

    @SerializedName("tahun_buatan") val tahunBuatan: String?,

    val tenor: String?,

    @SerializedName("tahun_pajak") val tahunPajak: String?,

    val kelurahan: String?,

    val kecamatan: String?,

    @SerializedName("kab_kota") val kabKota: String?,

    @SerializedName("kode_kab_kota") val kodeKabKota: String?,

    val luasTanah: String?,

    val luasGedung: String?,

    val provinsi: String?,

    val detail: List<DetailData>?
)
