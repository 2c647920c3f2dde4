/*
 * Declares the backend endpoints as a Retrofit interface, where each method returns an RxJava
 * Observable whose payload is wrapped in BaseResponse. Retrofit turns a call into an HTTP request
 * only when the Observable is subscribed. The form-encoded POST and PUT methods send their
 * arguments in the request body, while the GET methods send theirs as URL query parameters. Asset
 * lookups, unit changes and the three category levels all use these same two styles.
 */
package com.dz.interactors.services

import com.dz.models.BaseResponse
import com.dz.models.responses.CategoryN1Response
import com.dz.models.responses.CategoryN2Response
import com.dz.models.responses.CategoryN3Response
import com.dz.models.responses.CheckUpdateResponse
import com.dz.models.responses.DetailOrganization
import com.dz.models.responses.LoginResponse
import com.dz.models.responses.Organization
import com.dz.models.responses.ProductResponse
import com.dz.models.responses.SeasonResponse
import com.dz.models.responses.ServiceResponse

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface IApiService {
    
    /**
     * Login sends only the email as a form field; no password or other credential goes in this
     * body.
     */
    @POST("login")
    @FormUrlEncoded
    fun login(
        @Field("email") email: String,
    ): Observable<BaseResponse<LoginResponse>>
    
    /**
     * Logout carries no parameters of its own and returns an untyped payload.
     */
    @POST("logout")
    fun logout(): Observable<BaseResponse<Any?>>

    @GET("assets")
    fun getListProduct(): Observable<BaseResponse<ArrayList<ProductResponse>>>

    /**
     * The scanner lookup passes the asset number together with an action string, and returns a
     * list rather than a single product.
     */
    @GET("scanner")
    fun checkProduct(
        @Query("assetNumber") assetNumber: String,
        @Query("action") action: String
    ): Observable<BaseResponse<ArrayList<ProductResponse>>>

    /**
     * This PUT and createProduct's POST share the same path, so only the HTTP method tells the
     * server whether to update or create.
     */
    @PUT("addAssets")
    @FormUrlEncoded
    fun updateProduct(
        @Field("assetNumber") assetNumber: String,
        @Field("lastUpdatedBy") lastUpdatedBy: String,
        @Field("currentUnits") currentUnits: String,
    ): Observable<BaseResponse<Any?>>

    /**
     * Every entry in the map becomes a form field, so the caller decides which keys are sent.
     */
    @POST("addAssets")
    @FormUrlEncoded
    fun createProduct(@FieldMap maps: HashMap<String, String>): Observable<BaseResponse<Any?>>
    
    /**
     * The Boolean isQuality is sent as its text form, for example "true", alongside the other
     * string fields.
     */
    @POST("updateUnits")
    @FormUrlEncoded
    fun updateUnit(
        @Field("assetNumber") assetNumber: String,
        @Field("currentUnits") currentUnits: String,
        @Field("action") action: String,
        @Field("isQuality") isQuality: Boolean,
        @Field("qualityUnit") qualityUnit: String,
        @Field("note") note: String,
    ): Observable<BaseResponse<Any?>>

    @GET("location")
    fun getDetailOrganization(
        @Query("search") search: String
    ): Observable<BaseResponse<ArrayList<DetailOrganization>>>

    @GET("organization")
    fun getOrganization(
        @Query("search") search: String
    ): Observable<BaseResponse<ArrayList<Organization>>>

    @GET("category")
    fun getCategory(
        @Query("assetType") assetType: String,
    ): Observable<BaseResponse<ArrayList<CategoryN1Response>>>

    @GET("categotyN2")
    fun getCategoryN2(
        @Query("categoryId") categoryId: Int,
    ): Observable<BaseResponse<ArrayList<CategoryN2Response>>>

    /**
     * This lookup needs both a categoryId and a maN2 value.
     */
    @GET("categoryN3")
    fun getCategoryN3(
        @Query("categoryId") categoryId: Int,
        @Query("maN2") maN2: String,
    ): Observable<BaseResponse<ArrayList<CategoryN3Response>>>

    @GET("services")
    fun getServices(): Observable<BaseResponse<ArrayList<ServiceResponse>>>

    @GET("checkupdate")
    fun checkUpdate(): Observable<BaseResponse<CheckUpdateResponse>>
    
    @GET("season")
    fun getSeason(): Observable<BaseResponse<ArrayList<SeasonResponse>>>
}
