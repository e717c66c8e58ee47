/*
 * Declares the Retrofit contract for the virtual power plant service. It covers sites, their
 * devices and reserve settings, device support checks, enrollments, programs and dispatches. Each
 * suspend method makes one HTTP call and yields the BaseResponse envelope. Single records are
 * addressed by query parameters, where siteId pairs with deviceId, flipEnrollmentId or programId.
 * Creation and some list calls post a RequestBody the caller has built. Only the three site calls,
 * getSites, createSite and modifySite, add the Domain-Name header with value domain_primary.
 */
package net.talritor.bluetticloud.data.api

import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.ui.vpp.data.CreateSiteModel
import net.talritor.bluetticloud.ui.vpp.data.DeviceDetailBean
import net.talritor.bluetticloud.ui.vpp.data.DispatchListBean
import net.talritor.bluetticloud.ui.vpp.data.ProgramDetailModel
import net.talritor.bluetticloud.ui.vpp.data.SiteProgramBean
import net.talritor.bluetticloud.ui.vpp.data.UserDeviceModel
import net.talritor.bluetticloud.ui.vpp.data.VppApplyDetailBean
import net.talritor.bluetticloud.ui.vpp.data.VppDeviceEntryBean
import net.talritor.bluetticloud.ui.vpp.data.VppDeviceListModel
import net.talritor.bluetticloud.ui.vpp.data.VppSitesModel
import net.talritor.lib_network.BaseResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface VppApiService {
    companion object {
        /**
         * Every path below starts with this value, but the annotations repeat it literally rather
         * than referencing it.
         */
        const val GATEWAY_PREFIX = "/api/blusmartprod"
    }

    /**
     * Takes no arguments, so the caller gives no identifier to choose which sites come back.
     */
    @Headers("Domain-Name: domain_primary")
    @GET("/api/blusmartprod/vpp/site/v1/user/sites")
    suspend fun getSites(
    ): BaseResponse<List<VppSitesModel>>

    /**
     * 创建虚拟电厂站点
     * */
    @Headers("Domain-Name: domain_primary")
    @POST("/api/blusmartprod/vpp/site/v1/create")
    suspend fun createSite(@Body requestBody: RequestBody): BaseResponse<List<CreateSiteModel>>


    /**
     * Site edits use a path separate from creation and return an untyped payload.
     */
    @Headers("Domain-Name: domain_primary")
    @POST("/api/blusmartprod/vpp/v1/site")
    suspend fun modifySite(@Body requestBody: RequestBody): BaseResponse<*>

    /**
     * 获取虚拟电厂设备
     * */
    @GET("/api/blusmartprod/vpp/v1/site/devices")
    suspend fun getDevices(@Query("siteId") siteId: String): BaseResponse<List<VppDeviceListModel>>

    /**
     * Shares its path with modifyDeviceInfo, but the ids are named differently: deviceId and
     * siteId here, vppDeviceId and vppSiteId on the PATCH.
     */
    @GET("/api/blusmartprod/vpp/v1/site/device")
    suspend fun deviceDetail(
        @Query("deviceId") deviceId: String,
        @Query("siteId") siteId: String,
    ): BaseResponse<DeviceDetailBean>

    /**
     * reservePercentage is sent as decimal text alongside the two ids. For example, 20 gives
     * reservePercentage=20.
     */
    @PATCH("/api/blusmartprod/vpp/v1/site/device")
    suspend fun modifyDeviceInfo(
        @Query("vppDeviceId") vppDeviceId: String,
        @Query("vppSiteId") vppSiteId: String,
        @Query("reservePercentage") reservePercentage: Int,
    ): BaseResponse<*>


    /**
     * Looks a device up by its sn query value, yet the reply is a paged BasePageInfo.
     */
    @GET("/api/blusmartprod/vpp/v1/endpoint/device")
    suspend fun getDevicesEntry(
        @Query("sn") sn: String,
    ): BaseResponse<BasePageInfo<VppDeviceEntryBean, Any>>

    @GET("/api/blusmartprod/vpp/v1/enrollment")
    suspend fun vppApplyDetail(
        @Query("flipEnrollmentId") flipEnrollmentId: String,
        @Query("siteId") siteId: String,
    ): BaseResponse<VppApplyDetailBean>

    @GET("/api/blusmartprod/vpp/v1/enrollments")
    suspend fun getApplyOrderList(
        @Query("siteId") siteId: String,
    ): BaseResponse<List<VppApplyDetailBean>>

    /**
     * vppApplyDetail and this delete both address one enrollment by flipEnrollmentId plus siteId
     * in the query string, while getApplyOrderList needs only siteId.
     */
    @DELETE("/api/blusmartprod/vpp/v1/enrollment")
    suspend fun deleteApplyOrder(
        @Query("flipEnrollmentId") flipEnrollmentId: String,
        @Query("siteId") siteId: String,
    ): BaseResponse<Boolean>

    @POST("/api/blusmartprod/vpp/v1/enrollment")
    suspend fun vppCreateApplyOrder(
        @Body requestBody: RequestBody,
    ): BaseResponse<VppApplyDetailBean>

    /**
     * Dispatch changes return the same enrollment model as vppCreateApplyOrder.
     */
    @POST("/api/blusmartprod/vpp/v1/dispatch")
    suspend fun modifyDispatch(
        @Body requestBody: RequestBody,
    ): BaseResponse<VppApplyDetailBean>

    @GET("/api/blusmartprod/vpp/endpoint/v1/devices")
    suspend fun getUserDevices(): BaseResponse<List<UserDeviceModel>>

    @GET("/api/blusmartprod/vpp/v1/endpoint/support")
    suspend fun supportVpp(
        @Query("model") model: String,
    ): BaseResponse<Boolean>

    /**
     * Posts its criteria in a body rather than the query string and may yield a null payload, as
     * getSiteProgramDetail and deleteSiteDetail may.
     */
    @POST("/api/blusmartprod/vpp/v1/programs")
    suspend fun getAllSiteDetail(
        @Body requestBody: RequestBody,
    ): BaseResponse<SiteProgramBean?>

    @GET("/api/blusmartprod/vpp/v1/program")
    suspend fun getSiteProgramDetail(
        @Query("siteId") siteId: String,
        @Query("programId") programId: String,
    ): BaseResponse<ProgramDetailModel?>

    /**
     * Shares its path and the siteId plus programId pair with getSiteProgramDetail, differing only
     * in HTTP verb.
     */
    @DELETE("/api/blusmartprod/vpp/v1/program")
    suspend fun deleteSiteDetail(
        @Query("siteId") siteId: String,
        @Query("programId") programId: String,
    ): BaseResponse<Boolean?>

    @POST("/api/blusmartprod/vpp/v1/dispatches")
    suspend fun getDispatchList(
        @Body requestBody: RequestBody,
    ): BaseResponse<DispatchListBean?>
}
