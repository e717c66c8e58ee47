/*
 * Declares the Retrofit calls for after-sales support: FAQs, contact details and contact-us
 * submissions, installation orders and their questionnaires, and service orders with their types,
 * faults and reviews. Every method is a suspend function whose path starts with GATEWAY_PREFIX,
 * sends the header Domain-Name: domain_primary, and returns its payload wrapped in BaseResponse.
 * Most write calls take a prebuilt okhttp RequestBody, so callers decide the JSON shape; lookups
 * pass ids and codes as query or path values. Paged endpoints return BasePageInfo, and the
 * installation flow saves draft answers with a PUT and reads them back by id.
 */
package net.talritor.bluetticloud.data.api

import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.ui.service.data.bean.DeviceModelFault
import net.talritor.bluetticloud.ui.service.data.bean.OrderInfoBean
import net.talritor.bluetticloud.ui.service.data.bean.RegionContactBean
import net.talritor.bluetticloud.ui.service.data.bean.ServiceDeviceBean
import net.talritor.bluetticloud.ui.service.data.bean.ServiceOrderBean
import net.talritor.bluetticloud.ui.service.data.bean.ServiceOrderDetails
import net.talritor.bluetticloud.ui.service.data.bean.ServiceTypeBean
import net.talritor.bluetticloud.ui.settings.bean.ContactUsDeviceModel
import net.talritor.bluetticloud.ui.settings.bean.FaqBean
import net.talritor.bluetticloud.ui.settings.bean.FaqCategoryListBean
import net.talritor.bluetticloud.ui.settings.bean.FeedbackDictionary
import net.talritor.bluetticloud.ui.settings.bean.RegionBean
import net.talritor.bluetticloud.ui.sop.data.InstallApplyBean
import net.talritor.bluetticloud.ui.sop.data.InstallApplyDetailBean
import net.talritor.bluetticloud.ui.sop.data.InstallApplyModel
import net.talritor.bluetticloud.ui.sop.data.InstallerBean
import net.talritor.bluetticloud.ui.sop.data.OfficialContactInfoBean
import net.talritor.bluetticloud.ui.sop.data.QuestionBean
import net.talritor.lib_network.BaseResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/*
 * 售后接口
 */
interface AfterSaleApiService {
    companion object {
        const val GATEWAY_PREFIX = "/api/bluas"
        /**
         * Ends with "id=" so the caller appends the FAQ id, for example 42 gives
         * "/api/bluas/faq/v1/detail?id=42"; it is a relative path with no host.
         */
        const val FAQ_DETAIL_URL = "$GATEWAY_PREFIX/faq/v1/detail?id="
    }


    /**
     * A POST that sends no body; businessType travels as a query parameter.
     */
    @Headers("Domain-Name: domain_primary")
    @POST("$GATEWAY_PREFIX/faq/v1/faqCategoryList")
    suspend fun faqCategoryList(@Query("businessType") businessType: Int): BaseResponse<List<FaqCategoryListBean>>

    /**
     * Retrofit sends the RequestBody unchanged, so its content type and JSON fields come entirely
     * from the caller.
     */
    @Headers("Domain-Name: domain_primary")
    @POST("$GATEWAY_PREFIX/faq/v1/findByCategoryId")
    suspend fun faqList(@Body requestBody: RequestBody): BaseResponse<FaqBean>

    /**
     * Returns contact details grouped per region as a list.
     */
    @GET("$GATEWAY_PREFIX/contact/v1/info")
    @Headers("Domain-Name: domain_primary")
    suspend fun contactInfo(): BaseResponse<List<RegionContactBean>>

    /**
     * Returns the countries offered as regions, for example to fill a region picker.
     */
    @GET("$GATEWAY_PREFIX/contactUs/v1/queryNotificationCountry")
    @Headers("Domain-Name: domain_primary")
    suspend fun regionList(): BaseResponse<List<RegionBean>>

    @Headers("Domain-Name: domain_primary")
    @POST("$GATEWAY_PREFIX/installation/v1/page")
    suspend fun installApplyList(@Body requestBody: RequestBody): BaseResponse<InstallApplyBean>

    /**
     * Reads an installation application from the installation/v1 path; getInstallationOrderDetails
     * returns the same bean type from the user/v1 path.
     */
    @GET("$GATEWAY_PREFIX/installation/v1/details")
    @Headers("Domain-Name: domain_primary")
    suspend fun installApplyDetail(@Query("id") id: String): BaseResponse<InstallApplyDetailBean>

    @Headers("Domain-Name: domain_primary")
    @POST("$GATEWAY_PREFIX/user/v1/userCheck")
    suspend fun userCheckInfo(@Body body: RequestBody): BaseResponse<String>

    /**
     * The Kotlin parameter and the query key share the name countryId, so the value is sent under
     * that key as given.
     */
    @GET("$GATEWAY_PREFIX/user/v1/officialInfo")
    @Headers("Domain-Name: domain_primary")
    suspend fun getOfficialInfo(
        @Query("countryId") countryId: String
    ): BaseResponse<OfficialContactInfoBean>

    /**
     * A PUT with no body: both ids go in the query string, and Retrofit rejects neither being
     * empty.
     */
    @Headers("Domain-Name: domain_primary")
    @PUT("$GATEWAY_PREFIX/user/v1/userConfirm")
    suspend fun userConfirmInstaller(
        @Query("installationOrderId") installationOrderId: String,
        @Query("installationVendorId") installationVendorId: String,
    ): BaseResponse<String>

    /**
     * Cancels an installation order identified only by the installationOrderId query value.
     */
    @Headers("Domain-Name: domain_primary")
    @PUT("$GATEWAY_PREFIX/user/v1/userCancel")
    suspend fun userCancelInstallOrder(
        @Query("installationOrderId") installationOrderId: String
    ): BaseResponse<String>

    /**
     * Returns model names as plain strings for the given type filter.
     */
    @Headers("Domain-Name: domain_primary")
    @GET("$GATEWAY_PREFIX/user/v1/getModel")
    suspend fun getModel(@Query("type") type: String): BaseResponse<List<String>>

    /**
     * The Kotlin parameter countryCode is sent under the query key countryId; this variant reads
     * from user/v1, while getSopQuestionList below reads the same query shape from
     * installation/v1.
     */
    @Headers("Domain-Name: domain_primary")
    @GET("$GATEWAY_PREFIX/user/v1/findQuestionList")
    suspend fun getQuestionList(
        @Query("countryId") countryCode: String,
        @Query("model") model: String, @Query("type") type:
        String
    ): BaseResponse<List<QuestionBean>>

    @Headers("Domain-Name: domain_primary")
    @GET("$GATEWAY_PREFIX/installation/v1/findQuestionList")
    suspend fun getSopQuestionList(
        @Query("countryId") countryCode: String,
        @Query("model") model: String, @Query("type") type:
        String
    ): BaseResponse<List<QuestionBean>>

    /**
     * Paged lookup of installers; the page size and filters are carried in the caller-built body.
     */
    @Headers("Domain-Name: domain_primary")
    @POST("$GATEWAY_PREFIX/user/v1/installationDataSource/page")
    suspend fun getInstallerDataSource(@Body requestBody: RequestBody): BaseResponse<InstallerBean>

    /**
     * Submits a dispatch request; the response carries only a string payload.
     */
    @Headers("Domain-Name: domain_primary")
    @POST("$GATEWAY_PREFIX/user/v1/dispatch")
    suspend fun sopDispatch(@Body body: RequestBody): BaseResponse<String>

    /**
     * The second type argument of BasePageInfo is Any, so any extra page data stays untyped.
     */
    @Headers("Domain-Name: domain_primary")
    @POST("$GATEWAY_PREFIX/user/v1/installationOrder/page")
    suspend fun getInstallationOrder(@Body body: RequestBody): BaseResponse<BasePageInfo<InstallApplyModel, Any>>

    /**
     * Despite the get prefix, this posts a new installation order built by the caller.
     */
    @Headers("Domain-Name: domain_primary")
    @POST("$GATEWAY_PREFIX/user/v1/installationOrder/add")
    suspend fun getInstallationOrderAdd(@Body body: RequestBody): BaseResponse<String>

    @GET("$GATEWAY_PREFIX/user/v1/installationOrder/details")
    @Headers("Domain-Name: domain_primary")
    suspend fun getInstallationOrderDetails(@Query("id") id: String): BaseResponse<InstallApplyDetailBean>

    /**
     * Cancels a service order whose id and reason are carried in the caller-built body.
     */
    @Headers("Domain-Name: domain_primary")
    @POST("$GATEWAY_PREFIX/afterSaleOrder/v1/cancel")
    suspend fun serviceOrderCancel(@Body body: RequestBody): BaseResponse<String>

    /**
     * Submits a new after-sales service application.
     */
    @Headers("Domain-Name: domain_primary")
    @POST("$GATEWAY_PREFIX/afterSaleOrder/v1/apply")
    suspend fun afterSaleServiceApply(@Body body: RequestBody): BaseResponse<String>

    /**
     * Looks up an order from the criteria in the body and returns it as an OrderInfoBean.
     */
    @Headers("Domain-Name: domain_primary")
    @POST("$GATEWAY_PREFIX/afterSaleInstall/v1/findOrder")
    suspend fun findOrder(@Body body: RequestBody): BaseResponse<OrderInfoBean>

    /**
     * Each map entry becomes a URL query parameter rather than a form part, so only the files
     * travel in the multipart body; OkHttp refuses to build a multipart body with no parts, so an
     * empty fileList fails before anything is sent.
     */
    @Headers("Domain-Name: domain_primary")
    @Multipart
    @POST("$GATEWAY_PREFIX/contactUs/v2/add")
    suspend fun contactUs(
        @QueryMap body: Map<String, String>,
        @Part fileList: MutableList<MultipartBody.Part>
    ): BaseResponse<String>


    /**
     * Same endpoint as the map overload, with each field as its own query value; the last four may
     * be null and are then left out.
     */
    @Headers("Domain-Name: domain_primary")
    @Multipart
    @POST("$GATEWAY_PREFIX/contactUs/v2/add")
    suspend fun contactUs(
        @Query("name") name: String,
        @Query("phone") phone: String,
        @Query("email") email: String,
        @Query("content") content: String,
        @Query("afterSaleOrderId") afterSaleOrderId: String?,
        @Query("regionId") regionId: String?,
        @Query("model") model: String?,
        @Query("deviceSn") deviceSn: String?,
        @Part fileList: MutableList<MultipartBody.Part>
    ): BaseResponse<String>

    /**
     * The Kotlin parameter deviceMode is sent under the query key modelCode.
     */
    @Headers("Domain-Name: domain_primary")
    @GET("$GATEWAY_PREFIX/afterSaleOrder/v1/afterSaleType")
    suspend fun getAfterSaleType(@Query("modelCode") deviceMode: String): BaseResponse<List<ServiceTypeBean>>

    /**
     * Returns the available order channels as plain strings.
     */
    @Headers("Domain-Name: domain_primary")
    @GET("$GATEWAY_PREFIX/afterSaleInstall/v1/getOrderChannel")
    suspend fun getOrderChannel(): BaseResponse<List<String>>

    /**
     * The payload type is Any, so callers should rely only on the BaseResponse wrapper and not on
     * a typed result.
     */
    @Headers("Domain-Name: domain_primary")
    @POST("$GATEWAY_PREFIX/afterSaleOrder/v1/changeMerchant")
    suspend fun changeMerchant(@Body body: RequestBody): BaseResponse<Any>

    /**
     * Returns the device models offered on the contact-us form.
     */
    @GET("$GATEWAY_PREFIX/contactUs/v2/showDeviceModel")
    @Headers("Domain-Name: domain_primary")
    suspend fun contactUsDeviceModels(): BaseResponse<List<ContactUsDeviceModel>>

    /**
     * Posts the user's evaluation of a finished service order.
     */
    @Headers("Domain-Name: domain_primary")
    @POST("$GATEWAY_PREFIX/afterSaleOrder/v1/evaluate")
    suspend fun afterSaleOrderReview(@Body body: RequestBody): BaseResponse<String>

    /**
     * Returns the option lists used to build the feedback form.
     */
    @GET("$GATEWAY_PREFIX/contactUs/v2/zendesk/dictionary")
    @Headers("Domain-Name: domain_primary")
    suspend fun feedbackDictionary(): BaseResponse<FeedbackDictionary>

    /**
     * Reads back the draft questionnaire answers saved by installationTemporaryStorage, as a
     * QuestionBean list for the given id.
     */
    @GET("$GATEWAY_PREFIX/installation/v1/getTemporaryStorage")
    @Headers("Domain-Name: domain_primary")
    suspend fun getTemporaryStorage(@Query("id") id: String): BaseResponse<List<QuestionBean>>

    /**
     * A PUT that saves draft answers so they can be read back later through getTemporaryStorage.
     */
    @PUT("$GATEWAY_PREFIX/installation/v1/temporaryStorage")
    @Headers("Domain-Name: domain_primary")
    suspend fun installationTemporaryStorage(@Body requestBody: RequestBody): BaseResponse<String>

    /**
     * Returns an order number as a string, with no input from the caller.
     */
    @GET("$GATEWAY_PREFIX/installation/v1/orderNumber")
    @Headers("Domain-Name: domain_primary")
    suspend fun getOrderNumber(): BaseResponse<String>

    /**
     * Both ids go as query values on a PUT with no body.
     */
    @PUT("$GATEWAY_PREFIX/installation/v1/installationBegins")
    @Headers("Domain-Name: domain_primary")
    suspend fun installationBegins(@Query("id") id: String, @Query("installationId") installationId: String): BaseResponse<String>

    /**
     * Submits the installer's results through a PUT whose body is built by the caller.
     */
    @PUT("$GATEWAY_PREFIX/installation/v1/installationVendorSubmit")
    @Headers("Domain-Name: domain_primary")
    suspend fun installationVendorSubmit(@Body requestBody: RequestBody): BaseResponse<String>

    /**
     * Returns a Boolean payload for the installation id.
     */
    @GET("$GATEWAY_PREFIX/installation/v1/installationVendorCheck")
    @Headers("Domain-Name: domain_primary")
    suspend fun installationVendorCheck(@Query("id") id: String): BaseResponse<Boolean>

    /**
     * Paged list of service orders; the filters and paging go in the caller-built body.
     */
    @Headers("Domain-Name: domain_primary")
    @POST("$GATEWAY_PREFIX/afterSaleOrder/v1/orderPage")
    suspend fun getAfterSaleOrderList(@Body body: RequestBody): BaseResponse<BasePageInfo<ServiceOrderBean, Any>>

    /**
     * 获取售后申请可申请设备
     */
    @Headers("Domain-Name: domain_primary")
    @POST("$GATEWAY_PREFIX/afterSaleOrder/v1/applyDevicesPage")
    suspend fun getAfterSaleApplyDevice(@Body body: RequestBody): BaseResponse<BasePageInfo<ServiceDeviceBean, Any>>

    /**
     * 售后详情
     */
    @GET("$GATEWAY_PREFIX/afterSaleOrder/v1/detail")
    @Headers("Domain-Name: domain_primary")
    suspend fun getAfterSaleOrderById(@Query("id") id: String): BaseResponse<ServiceOrderDetails>

    /**
     * 获取售后故障类型列表   deviceModelFault
     */
    @Headers("Domain-Name: domain_primary")
    @GET("$GATEWAY_PREFIX/deviceModelFault/v1/getFaultsByModel/{deviceModel}")
    suspend fun getFaultTypeList(@Path("deviceModel") deviceModel: String): BaseResponse<List<DeviceModelFault>>

    /**
     * Returns a single Int for the given principal value, read from the statisticsOrder endpoint.
     */
    @GET("$GATEWAY_PREFIX/afterSaleOrder/v1/statisticsOrder")
    @Headers("Domain-Name: domain_primary")
    suspend fun afterSaleOrderStatistics(@Query("principal") principal: String): BaseResponse<Int>
}
