/*
 * Declares the Retrofit contract for the authentication gateway. It covers password, code and
 * social login, logout, and social account binding. It also covers account lookup, changes to
 * country, password, phone and email, password recovery and registration. Retrofit builds the
 * implementation from the annotations, and each suspend method performs one HTTP call that yields
 * the BaseResponse envelope. Most requests send a RequestBody the caller has already built, so the
 * caller sets its content. login, socialLogin and forgotpwd instead build form bodies from named
 * fields. The interface holds no state, so nothing is shared between calls.
 */
package net.talritor.bluetticloud.data.api

import net.talritor.bluetticloud.data.model.LoginResult
import net.talritor.bluetticloud.data.model.UserAccount
import net.talritor.bluetticloud.ui.login.data.BindingSocialModel
import net.talritor.bluetticloud.ui.settings.bean.SocialAccountModel
import net.talritor.lib_network.BaseResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface UserAccountService {

    companion object {
        /**
         * Matches the leading segment of most paths below, but each annotation spells its path out
         * in full, so changing this value alone moves no endpoint.
         */
        const val GATEWAY_PREFIX = "/api/midpauthc"
    }

    /**
     * Sent as an application/x-www-form-urlencoded body in parameter order. Retrofit skips only
     * null fields, so every defaulted empty string still goes out as an empty key. For example,
     * passing only username "a" yields
     * phoneCountry=&username=a&password=&passOpen=&encryptedpwd=&authType=&verifyCode=&country=.
     * The openId argument travels under the form key encryptedpwd.
     */
    @FormUrlEncoded
    @Headers("Domain-Name: domain_login")
    @POST("/accessToken")
    suspend fun login(
        @Field("phoneCountry") phoneCountry: String = "",
        @Field("username") username: String,
        @Field("password")
        password: String = "",
        @Field("passOpen")
        passOpen: String = "",
        @Field("encryptedpwd")
        openId: String = "",
        @Field("authType")
        authType: String = "",
        @Field("verifyCode")  // 验证码
        verifyCode: String = "",
        @Field("country")  // 国家
        country: String = ""
    ): BaseResponse<LoginResult>

    /**
     * A path with a leading slash resolves against the host of the base URL and drops any path the
     * base URL carries; this holds for every path in these interfaces.
     */
    @Headers("Domain-Name: domain_login")
    @DELETE("/api/logout")
    suspend fun logout(): BaseResponse<String>

    /**
     * The body's content type and fields come entirely from the caller's RequestBody; the reply
     * reuses the model that socialLogin returns.
     */
    @POST("/api/midpauthc/account/social/v1/bind")
    suspend fun bindAccount(@Body body: RequestBody): BaseResponse<BindingSocialModel>

    /**
     * rebindConfirm is an Int sent as decimal text, so the default gives rebindConfirm=0; as in
     * login, empty string defaults are still sent as empty keys.
     */
    @FormUrlEncoded
    @Headers("Domain-Name: domain_sso")
    @POST("/social/login")
    suspend fun socialLogin(
        @Field("platform")
        platform: String = "",
        @Field("email")
        email: String = "",
        @Field("nickname")
        nickname: String = "",
        @Field("openId")
        openId: String = "",
        @Field("verifyCode") verifyCode: String = "",
        @Field("country") country: String = "",
        @Field("rebindConfirm") rebindConfirm: Int = 0
    ): BaseResponse<BindingSocialModel>

    @GET("/api/midpauthc/account/social/v1/list")
    suspend fun socialAccountList(): BaseResponse<List<SocialAccountModel>>

    /**
     * DELETE here carries its single argument in the query string. For example, id "7" gives
     * unbind?id=7.
     */
    @DELETE("/api/midpauthc/account/social/v1/unbind")
    suspend fun unbindAccount(@Query("id") id: String): BaseResponse<String>

    @GET("/api/midpauthc/user/account/v1")
    suspend fun getAccount(@Query("uid") userId: String): BaseResponse<UserAccount>

    /**
     * The star projection leaves the payload untyped, so callers can inspect only the envelope.
     */
    @POST("/api/midpauthc/user/v1/country/reset")
    suspend fun resetCountry(@Body body: RequestBody): BaseResponse<*>

    @PUT("/api/midpauthc/user/v1/update/password")
    suspend fun changePwd(@Body body: RequestBody): BaseResponse<String>

    @PUT("/api/midpauthc/user/v1/update/phone/verify")
    suspend fun verifyPhone(@Body body: RequestBody): BaseResponse<String>

    @PUT("/api/midpauthc/user/v1/update/phone/change")
    suspend fun changePhone(@Body body: RequestBody): BaseResponse<String>

    @PUT("/api/midpauthc/user/v1/update/phone")
    suspend fun updatePhone(@Body requestBody: RequestBody): BaseResponse<String>

    @PUT("/api/midpauthc/user/update/mail/v1")
    suspend fun updateEmail(@Body requestBody: RequestBody): BaseResponse<String>

    @PUT("/api/midpauthc/user/v1/update/mail/verify")
    suspend fun verifyMail(@Body body: RequestBody): BaseResponse<String>

    @PUT("/api/midpauthc/user/v1/update/mail/change")
    suspend fun changeMail(@Body body: RequestBody): BaseResponse<String>

    /**
     * The gwcredentials query parameter has a constant default that is appended to the URL
     * whenever the caller omits it; step1 and step2 each use a different constant.
     */
    @POST("/api/midpauthc/user/mgt/forgotpwd/step1/v1")
    suspend fun forgotPwdStep1(
        @Body requestBody: RequestBody,
        @Query("gwcredentials") gwcredentials: String = "FGuIu6eIiOJC3Ly/BBHO29e69RaikAhi0Re0Bh4oz1JuRDo6SI/NztwFfs9wOnYtdGCAMTO8FnKWikZu66olcN=="
    ): BaseResponse<String>

    @POST("/api/midpauthc/user/mgt/forgotpwd/step2/v1")
    suspend fun forgotPwdStep2(
        @Body requestBody: RequestBody,
        @Query("gwcredentials") gwcredentials: String = "FJMVOjSqX2SdXiVF9WXfERDENPl4fVa4DUQd20INcMnJdJBd6tektTqTQhk3xCSFhqlObJtrGqy6OUtPtl3YXa=="
    ): BaseResponse<String>

    /**
     * Combines a form body for the six account fields, all of them required, with gwcredentials in
     * the query string; the payload is a Boolean.
     */
    @FormUrlEncoded
    @POST("/api/midpauthc/user/v1/mgt/forgotpwd")
    suspend fun forgotpwd(
        @Field("account") account: String,
        @Field("captcha") captcha: String,
        @Field("passwordConfirm") passwordConfirm: String,
        @Field("passwordNew") passwordNew: String,
        @Field("phoneCountry") phoneCountry: String,
        @Field("mode") mode: String,
        @Query("gwcredentials") gwcredentials: String = "hlUnB01XiGCmyqJuggR/M6omm8mj1cYRf+s0nfFEUBgOE+skF/qH5iFuhyL2aseDY7MNo4tj2Kd=",
    ): BaseResponse<Boolean>

    /**
     * gwcredentials is nullable. Passing null explicitly makes Retrofit drop the query parameter,
     * while omitting the argument sends the default constant.
     */
    @POST("/api/midpauthc/user/mgt/register/v1")
    suspend fun register(
        @Body requestBody: RequestBody,
        @Query("gwcredentials") gwcredentials: String?="zwAbq5V+ey/uv/5xxhpWtTvPuYSWubEsgfYYAdm9DFdf5aDS/ofI8FIoGyZFwCkJG3qkXRKNVJ5="
    ): BaseResponse<String>
}
