/*
 * Declares backend HTTP endpoints for a Retrofit proxy. Each method only builds a Call, which
 * sends nothing until the caller executes or enqueues it. Paths resolve against the base URL of
 * the Retrofit instance. Authenticated methods take the whole Authorization header value as a
 * string and send it verbatim. Login, register, checkReferral and the two product lists send no
 * such header. Request bodies and replies are converted by the instance's converter.
 */
package com.app.bmspulsa.network

import com.app.bmspulsa.model.ApiResponse
import com.app.bmspulsa.model.BalanceResponse
import com.app.bmspulsa.model.CheckReferralResponse
import com.app.bmspulsa.model.RegisterRequest
import com.app.bmspulsa.model.RegisterResponse
import com.app.bmspulsa.ui.bonus.BonusResponse
import com.app.bmspulsa.ui.carousel.model.CarouselResponse
import com.app.bmspulsa.ui.deposit.model.ApiDepositResponse
import com.app.bmspulsa.ui.deposit.model.DepositRequest
import com.app.bmspulsa.ui.deposit.model.DepositResponse
import com.app.bmspulsa.ui.downline.DownlineResponse
import com.app.bmspulsa.ui.mutasi.model.MutasiResponse
import com.app.bmspulsa.ui.point.PointResponse
import com.app.bmspulsa.ui.product.model.ProdukPascabayar
import com.app.bmspulsa.ui.product.model.ProdukPrabayar
import com.app.bmspulsa.ui.product.model.TransaksiPascaRequest
import com.app.bmspulsa.ui.product.model.TransaksiPascabayarResponse
import com.app.bmspulsa.ui.product.model.TransaksiPrabayarResponse
import com.app.bmspulsa.ui.product.model.TransaksiRequest
import com.app.bmspulsa.ui.product.model.TransaksiResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    /**
     * Sends the three values as a form-encoded body. All three parameters are non-null, so a
     * caller without an fcm token must still pass a string.
     */
    @FormUrlEncoded
    @POST("login")
    fun login(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("fcm_token") fcmToken: String
    ): Call<LoginResponse>

    /**
     * The converter serializes RegisterRequest into the body. No Authorization header is attached.
     */
    @POST("register")
    fun register(
        @Body request: RegisterRequest
    ): Call<RegisterResponse>

    /**
     * Check Referral
     * GET: check-referral/{code}
     *
     * Path Parameters:
     * - code: Kode referral untuk dicek (string, required)
     */
    @GET("check-referral/{code}")
    fun checkReferral(
        @Path("code") code: String
    ): Call<CheckReferralResponse>

    @POST("logout")
    fun logout(
        @Header("Authorization") bearerToken: String
    ): Call<BaseResponse>

    @GET("user/balance")
    fun getBalance(
        @Header("Authorization") bearerToken: String
    ): Call<BalanceResponse>

    @GET("mutasi")
    fun getMutasi(
        @Header("Authorization") bearerToken: String
    ): Call<MutasiResponse>

    /**
     * Both product lists are fetched without authentication, and each wraps its items in the
     * generic ApiResponse.
     */
    @GET("produk/prabayar")
    fun getProdukPrabayar(): Call<ApiResponse<ProdukPrabayar>>

    @GET("produk/pascabayar")
    fun getProdukPascabayar(): Call<ApiResponse<ProdukPascabayar>>

    @POST("isipulsa")
    fun transaksiPrabayar(
        @Header("Authorization") bearerToken: String,
        @Body request: TransaksiRequest
    ): Call<TransaksiPrabayarResponse>

    /**
     * cekTagihan and bayarTagihan take the same request type and return the same response type;
     * they differ only in path.
     */
    @POST("cektagihan")
    fun cekTagihan(
        @Header("Authorization") bearerToken: String,
        @Body request: TransaksiPascaRequest
    ): Call<TransaksiPascabayarResponse>


    @POST("bayartagihan")
    fun bayarTagihan(
        @Header("Authorization") bearerToken: String,
        @Body request: TransaksiPascaRequest
    ): Call<TransaksiPascabayarResponse>

    @GET("riwayat")
    fun getTransaksi(
        @Header("Authorization") bearerToken: String
    ): Call<TransaksiResponse>

    @POST("profile/update")
    fun updateProfile(
        @Header("Authorization") bearerToken: String,
        @Body request: UpdateProfileRequest
    ): Call<UpdateProfileResponse>

    /**
     * A MultipartBody.Part carries its own form-data name, so the field name is set when the
     * caller builds the part, not here.
     */
    @Multipart
    @POST("profile/update-photo")
    fun updateProfilePhoto(
        @Header("Authorization") bearerToken: String,
        @Part photo: MultipartBody.Part
    ): Call<UpdatePhotoResponse>

    /**
     * The text fields go out as parts named in their annotations. Both file parts are non-null, so
     * every change request must include a photo and a supporting document.
     */
    @Multipart
    @POST("user/change-request")
    fun submitChangeRequest(
        @Header("Authorization") bearerToken: String,
        @Part("new_phone") newPhone: RequestBody,
        @Part("new_email") newEmail: RequestBody,
        @Part photo: MultipartBody.Part,
        @Part supportingDoc: MultipartBody.Part
    ): Call<BaseResponse>

    // === DEPOSIT ENDPOINTS ===
    @POST("deposit")
    fun createDeposit(
        @Header("Authorization") bearerToken: String,
        @Body request: DepositRequest
    ): Call<DepositResponse>

    /**
     * depositId is placed into the path, so 17 yields deposit/17/confirm. trx_id travels as a text
     * part next to the proof file.
     */
    @Multipart
    @POST("deposit/{id}/confirm")
    fun confirmDeposit(
        @Header("Authorization") bearerToken: String,
        @Path("id") depositId: Int,
        @Part("trx_id") trxId: RequestBody,
        @Part payment_proof: MultipartBody.Part
    ): Call<ApiDepositResponse>


    /**
     * Sends no body. The parameter is named token but fills the same Authorization header as
     * bearerToken does elsewhere.
     */
    @POST("withdraw")
    fun withdraw(@Header("Authorization") token: String): Call<BaseResponse>

    @POST("withdrawreferral")
    fun withdrawReferral(
        @Header("Authorization") bearerToken: String
    ): Call<BaseResponse>



    /**
     * Both dates are non-null, so start_date and end_date always appear in the query string.
     */
    @GET("downline")
    fun getDownline(
        @Header("Authorization") bearerToken: String,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String
    ): Call<DownlineResponse>

    /**
     * Omitted from/to arrive as null, and Retrofit leaves null query parameters out, so
     * getReferral(token) requests referral with no date filter.
     */
    @GET("referral")
    fun getReferral(
        @Header("Authorization") bearerToken: String,
        @Query("from") from: String? = null,
        @Query("to") to: String? = null
    ): Call<BonusResponse>

    /**
     * Takes the same optional range as getReferral, so passing only from sends no to parameter.
     */
    @GET("point")
    fun getPoint(
        @Header("Authorization") bearerToken: String,
        @Query("from") from: String? = null,
        @Query("to") to: String? = null
    ): Call<PointResponse>

    @GET("carousel")
    fun getCarousel(
        @Header("Authorization") bearerToken: String
    ): Call<CarouselResponse>



}
