/*
 * Declares the Retrofit contract for the user-center gateway. It covers the basic profile, account
 * closing, notification permissions, app links and contact messages. It also covers per-function
 * enable checks, postal addresses, extended info, avatar upload and partner applications. Each
 * suspend method issues one HTTP request and returns the BaseResponse envelope. Updates take a
 * RequestBody built by the caller. Multipart uploads put their text fields in the URL query string
 * and only the file parts in the body. Nullable query arguments left null are omitted from the
 * URL, and BaseResponse<*> results expose no typed payload.
 */
package net.talritor.bluetticloud.data.api

import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.data.model.UserInfo
import net.talritor.bluetticloud.ui.common.bean.AppFuncLink
import net.talritor.bluetticloud.ui.push.data.PushPermissionModel
import net.talritor.bluetticloud.ui.service.data.entity.MerchantEntity
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.lib_network.BaseResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface UserCenterService {
    companion object {
        /**
         * Every path below begins with this value, yet each annotation repeats it literally, so
         * editing the constant alone changes no request.
         */
        const val GATEWAY_PREFIX = "/api/bluuc"
    }


    @GET("/api/bluuc/uc/v1/basic/get")
    suspend fun getUserMessage(): BaseResponse<UserInfo>


    /**
     * profileUpdate and profileUpdateBatch share one path and differ only in HTTP verb, PUT here
     * and POST below, with the same untyped result.
     */
    @PUT("/api/bluuc/uc/v1/profile")
    suspend fun profileUpdate(@Body body: RequestBody): BaseResponse<*>

    @POST("/api/bluuc/uc/v1/profile")
    suspend fun profileUpdateBatch(@Body body: RequestBody): BaseResponse<*>

    /**
     * 关闭账号
     *
     * @param captcha 验证码
     * */
    @DELETE("/api/bluuc/uc/v1/basic/closing")
    suspend fun closeAccount(@Query("captcha") captcha: String): BaseResponse<String?>

    /**
     * Reads the notification permission list; setPermission posts changes to the sibling path.
     */
    @GET("/api/bluuc/app/UserNoticePermission/v1/getPermission")
    suspend fun getPermission(): BaseResponse<List<PushPermissionModel>>

    @POST("/api/bluuc/app/UserNoticePermission/v1/setPermission")
    suspend fun setPermission(@Body body: RequestBody): BaseResponse<*>

    @GET("/api/bluuc/uc/v1/getAppLink")
    suspend fun getFuncItemLink(): BaseResponse<AppFuncLink?>

    /**
     * The five text fields go in the URL query string, so long content lengthens the URL, and only
     * the files form the multipart body. Each element of parts becomes one part, and an empty list
     * sends no file parts.
     */
    @Multipart
    @POST("/api/bluuc/uc/contactUs/v1/add")
    suspend fun contactUs(
        @Query("name") name: String,
        @Query("phone") phone: String,
        @Query("email") email: String,
        @Query("content") content: String,
        @Query("afterSaleOrderId") afterSaleOrderId: String,
        @Part parts: List<MultipartBody.Part>
    ): BaseResponse<String>

    /**
     * Returns a map from key to enabled flag; the keys present depend on what the caller's body
     * asks about.
     */
    @POST("/api/bluuc/uc/functionGrayscale/v1/checkFunction")
    suspend fun checkFuncEnable(@Body body: RequestBody): BaseResponse<Map<String, Boolean>>

    @POST("/api/bluuc/uc/functionGrayscale/effect/v1/addDetail")
    suspend fun effectAdd(@Body body: RequestBody): BaseResponse<*>

    @GET("/api/bluuc/uc/v1/address/preferred")
    suspend fun addressPreferred(): BaseResponse<UserAddressBean?>

    /**
     * Paging parameters travel in the posted body, and the reply wraps the addresses in
     * BasePageInfo with an untyped second type argument.
     */
    @POST("/api/bluuc/uc/v1/address/list/paged")
    suspend fun addressList(@Body body: RequestBody): BaseResponse<BasePageInfo<UserAddressBean, Any>>

    @PUT("/api/bluuc/uc/v1/address/add")
    suspend fun addressAdd(@Body body: RequestBody): BaseResponse<String>

    /**
     * The update path is under v3, while add and delete use v1 paths.
     */
    @PUT("/api/bluuc/uc/v3/address/update")
    suspend fun addressUpdate(@Body body: RequestBody): BaseResponse<String>

    /**
     * The address id goes in the query string because this DELETE has no body.
     */
    @DELETE("/api/bluuc/uc/v1/address/delete")
    suspend fun addressDelete(@Query("addrId") addrId: String): BaseResponse<String>

    // ---------------------------------拓展信息---------------------------------

    @POST("/api/bluuc/uc/v1/basic/updateExtendInfo")
    suspend fun updateExtendInfo(@Body body: RequestBody): BaseResponse<*>

    /**
     * Retrofit substitutes userId into the path and URL-encodes it, so a value containing a slash
     * becomes %2F rather than an extra segment.
     */
    @PUT("/api/bluuc/uc/v1/basic/update/{userId}")
    suspend fun updateUserInfo(
        @Path("userId") userId: String,
        @Body userInfo: RequestBody
    ): BaseResponse<String>

    /**
     * userId fills the path, and each element of the list, named idCardFile here, is sent as one
     * avatar part.
     */
    @Multipart
    @POST("/api/bluuc/uc/v1/basic/update/avatar/{userId}")
    suspend fun setUserAvatar(
        @Path("userId") userId: String,
        @Part idCardFile: List<MultipartBody.Part>, // 头像
    ): BaseResponse<String>

    /**
     * 用户申请合伙人
     * */
    @Multipart
    @POST("/api/bluuc/uc/v1/merchant/apply/applyMerchant")
    suspend fun applyPartner(
        @Query("address") address: String,  // 地址
        @Query("applyRemark") applyRemark: String? = null,  // 申请备注
        @Query("cityCode") cityCode: String? = null,  // 市级代码
        @Query("cityName") cityName: String? = null,  // 市级名称
        @Query("countryCode") countryCode: String? = null,  // 国家代码
        @Query("countryName") countryName: String? = null,  // 国家名称
        @Query("districtCode") districtCode: String? = null,  // 区级代码
        @Query("districtName") districtName: String? = null,  // 区级名称
        @Query("email") email: String,  // 邮件地址
        @Part idCardFile: List<MultipartBody.Part>,  // 身份证文件列表
        @Query("introduction") introduction: String? = null,  // 介绍
        @Query("latitude") latitude: String? = null,  // 纬度
        @Query("licenseCode") licenseCode: String,  // 许可证代码
        @Part licenseFile: List<MultipartBody.Part>,  // 营业执照文件列表
        @Query("longitude") longitude: String? = null,  // 经度
        @Query("name") name: String,  // 营业执照公司名称
        @Query("phone") phone: String,  // 联系电话
        @Query("provinceCode") provinceCode: String? = null,  // 省份代码
        @Query("provinceName") provinceName: String? = null,  // 省份名称
        @Part surroundingFiles: List<MultipartBody.Part>,  // 周边环境图片列表
        @Query("userName") userName: String  // 姓名
    ): BaseResponse<String>

    /**
     * 用户申请撤回
     * */
    @POST("/api/bluuc/uc/v1/merchant/apply/withdraw")
    suspend fun merchantApplyWithdraw(
        @Body body: RequestBody,
    ): BaseResponse<String>
    /**
     * 获取审批合伙人信息
     *
     * @param userId 用户id
     * */
    @POST("/api/bluuc/uc/v1/merchant/get/userId/{userId}")
    suspend fun getApprovalMerchant(
        @Path("userId") userId: String,
    ): BaseResponse<MerchantEntity>

}
