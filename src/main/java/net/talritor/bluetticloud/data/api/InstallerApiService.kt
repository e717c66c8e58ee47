/*
 * Declares the Retrofit suspend calls for the installer gateway. They check a device serial
 * number, check whether the caller has installer permission, read a station overview and a paged
 * station list, and read, add, edit and delete installment orders and stations. Each call wraps
 * the server payload in BaseResponse. GET and DELETE calls send the user id as an X-uid header.
 * POST calls instead take a RequestBody built by the caller, so encoding the body is the caller's
 * job.
 */
package net.talritor.bluetticloud.data.api

import net.talritor.bluetticloud.ui.installer.bean.ContinueInstallBean
import net.talritor.bluetticloud.ui.installer.bean.InstallmentDetail
import net.talritor.bluetticloud.ui.installer.bean.PowerStationsEntity
import net.talritor.bluetticloud.ui.installer.bean.StationOverviewBean
import net.talritor.lib_network.BaseResponse

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface InstallerApiService {

    // 检验sn是否可用
    @GET("/api/bluinstp/app/order/v1/checkSn")
    suspend fun checkDeviceSnUseful(
        @Header("X-uid") uid: String?,
        @Query("id") id: String?,
        @Query("sn") sn: String?
    ): BaseResponse<Boolean>

    /**
     * The uid is nullable; Retrofit leaves out a header whose value is null, so the request then
     * goes without X-uid.
     */
    @GET("/api/bluinstp/app/merchant/v1/checkPermissions")
    suspend fun checkInstallerPermission(
        @Header("X-uid") uid: String?
    ): BaseResponse<Boolean>

    @GET("/api/bluinstp/app/device/v1/overview")
    suspend fun getPowerStationOverview(
        @Header("X-uid") uid: String?
    ): BaseResponse<StationOverviewBean>

    /**
     * Paging and any filters come only from the caller-built body; unlike the GET calls, no X-uid
     * header is added here.
     */
    @POST("/api/bluinstp/app/device/v1/page")
    suspend fun getPowerStationList(@Body requestBody: RequestBody): BaseResponse<PowerStationsEntity>


    /**
     * The id comes first and uid second, the reverse of checkDeviceSnUseful's header-first order,
     * so mind the order when passing them by position.
     */
    @GET("/api/bluinstp/app/order/v2/detail")
    suspend fun getPowerStationDetails(@Query("id") id: String?, @Header("X-uid") uid: String?): BaseResponse<InstallmentDetail>



    // 添加/编辑分期订单
    @POST("/api/bluinstp/app/order/v2/add")
    suspend fun addInstallmentOrder(@Body requestBody: RequestBody): BaseResponse<InstallmentDetail>

    /**
     * Only the status in BaseResponse is meaningful, because the payload is typed Any, whereas add
     * returns a full InstallmentDetail.
     */
    @POST("/api/bluinstp/app/order/v2/edit")
    suspend fun editInstallmentOrder(@Body requestBody: RequestBody): BaseResponse<Any>

    // 电站信息删除接口
    @DELETE("/api/bluinstp/app/device/v1/del")
    suspend fun deletePowerStation(@Query("id") id: String?, @Header("X-uid") uid: String?): BaseResponse<Any>

    // 继续安装列表
    @POST("/api/bluinstp/app/order/v2/page")
    suspend fun getContinueInstallList(@Body requestBody: RequestBody): BaseResponse<ContinueInstallBean>

    companion object {
        // This is the same leading segment that every path in this interface repeats as a literal;
        // the annotations do not read this constant.
        const val GATEWAY_PREFIX =  "/api/bluinstp"
    }
}
