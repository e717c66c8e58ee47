/*
 * Declares the Retrofit suspend calls for the midpnc notify gateway: captcha send and validation,
 * the paged user notification list, unread counts, marking as read, deleting, and registering a
 * device for push. Most notification actions come in two forms. The plain form uses midpnc paths
 * and no Domain-Name header. The Old form sends Domain-Name: domain_primary and, for unread, read
 * and delete, goes to blumktc paths instead.
 */
package net.talritor.bluetticloud.data.api

import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.ui.push.data.UserNotifyModel
import net.talritor.lib_network.BaseResponse

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface MessageNotifyService {

    /**
     * The gwcredentials query has a built-in default, so callers usually pass only the body.
     * Passing a value replaces the default on this request. The response payload is a String.
     */
    @POST("/api/midpnc/captcha/send/v1")
    suspend fun getCaptcha(
        @Body requestBody: RequestBody,
        @Query("gwcredentials") gwcredentials: String = "07mp46EM3XR2ASEIVQmAmYdQ53nxGY9VGFiL3zU/WAKJXMRx73xr2/zfA5uNOXlb",
    ): BaseResponse<String>

    //验证码校验
    @POST("/api/midpnc/captcha/validate/v1")
    suspend fun captchaValidate(
        @Body requestBody: RequestBody,
        @Query("gwcredentials") gwcredentials: String = "fMciV3vYyRjbxipsLk9jgQps1W2ne7Sazim0sMOufA4GjVdzq1xqIq8KLDhiGvAKekM7+myTCNo=",
    ): BaseResponse<String>

    /**
     * This differs from userNotifyOld only in the order of path segments (push/v1/message against
     * push/message/v1) and in the missing Domain-Name header.
     */
    @POST("/api/midpnc/notify/push/v1/message/userNotify")
    suspend fun userNotify(@Body body: RequestBody): BaseResponse<BasePageInfo<UserNotifyModel, Any>>

    @Headers("Domain-Name: domain_primary")
    @POST("/api/midpnc/notify/push/message/v1/userNotify")
    suspend fun userNotifyOld(@Body body: RequestBody): BaseResponse<BasePageInfo<UserNotifyModel, Any>>

    /**
     * The unread total comes back as an Int payload. unReadPushMessageOld reads the same count
     * from the blumktc path.
     */
    @GET("/api/midpnc/notify/push/v1/user/unreadTotal")
    suspend fun unReadPushMessage(): BaseResponse<Int>

    @GET("/api/blumktc/push/task/v1/user/unreadNum")
    @Headers("Domain-Name: domain_primary")
    suspend fun unReadPushMessageOld(): BaseResponse<Int>

    @POST("/api/midpnc/notify/push/v1/user/read")
    suspend fun getPushMessageRead(@Body body: RequestBody): BaseResponse<Any>

    @POST("/api/blumktc/push/task/v1/read")
    @Headers("Domain-Name: domain_primary")
    suspend fun getPushMessageReadOld(@Body body: RequestBody): BaseResponse<Any>

    /**
     * The message id goes as a query on a DELETE, with no body; the Old variant sends it the same
     * way.
     */
    @DELETE("/api/midpnc/notify/push/v1/user/deleteNotify")
    suspend fun deletePushMessage(@Query("id") id: String): BaseResponse<Any>

    @DELETE("/api/blumktc/push/task/v1/delete")
    @Headers("Domain-Name: domain_primary")
    suspend fun deletePushMessageOld(@Query("id") id: String): BaseResponse<Any>

    /**
     * Registration sends no body; every value goes in a header. Date, ETag and the Authorization
     * signature are all supplied by the caller, so they must already agree with each other before
     * the call. The FCM token travels as X-Att-DeviceId. Only uid is nullable, and a null uid
     * leaves out the X-uid header.
     */
    @POST("/api/midpnc/notify/push/device/v1/client-register")
    suspend fun clientRegister(
        @Header("Date") dateString: String,
        @Header("ETag") eTag: String,
        @Header("X-Att-DeviceId") fcmToken: String,
        @Header("Authorization") sign: String,
        @Header("X-uid") uid: String?,
        @Header("X-Att-ResourceId") apiKey: String
    ): BaseResponse<Any>

    companion object {
        // This matches the leading segment of most paths here. The Old variants under blumktc do
        // not use it.
        const val GATEWAY_PREFIX = "/api/midpnc"
    }
}
