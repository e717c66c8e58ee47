/*
 * Declares the Retrofit contract the app uses to talk to its cloud backend: device models and
 * manuals, binding, sharing, alarms and firmware for single devices, plain and parallel device
 * groups, on-site commissioning scenes, and dashboard energy, power and SoC statistics. Retrofit
 * builds the implementation at runtime, and each suspend method becomes one HTTP call. Most calls
 * decode the JSON envelope into BaseResponse of a bean, and many take a RequestBody that the
 * caller has already serialized, so this file does not fix those body fields. Paths are built from
 * the companion constants, except for the data and weather endpoints under other roots. The file
 * keeps no state and imposes no call order, though group and scene calls expect ids returned by
 * earlier calls.
 */
package net.talritor.bluetticloud.data.api

import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.ui.connect.bean.DeviceDisasterWarningInfo
import net.talritor.bluetticloud.ui.connect.bean.DevicePVEnergyData
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceBindInfoBean
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceSoftwareVerResp
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceUpgradeBroadcastBean
import net.talritor.bluetticloud.ui.device.data.AttachmentBean
import net.talritor.bluetticloud.ui.device.data.Kvalue
import net.talritor.bluetticloud.ui.device.data.Locales
import net.talritor.bluetticloud.ui.device.data.bean.BeanDeviceGroup
import net.talritor.bluetticloud.ui.device.data.bean.BeanGroupMember
import net.talritor.bluetticloud.ui.device.data.bean.DeviceAlarm
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceCategoryBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceDictionaryBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceExtendFieldBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer
import net.talritor.bluetticloud.ui.device.data.bean.DeviceLastAliveInfo
import net.talritor.bluetticloud.ui.device.data.bean.DeviceModelBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceModelSimple
import net.talritor.bluetticloud.ui.device.data.bean.DeviceShareMember
import net.talritor.bluetticloud.ui.device.data.bean.DeviceSocStatsBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceStatisticsSavingsBean
import net.talritor.bluetticloud.ui.device.data.bean.EnergyStatisticsBean
import net.talritor.bluetticloud.ui.device.data.bean.ManualBean
import net.talritor.bluetticloud.ui.device.data.bean.ManualDetailBean
import net.talritor.lib_network.BaseResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Kotlin default arguments such as the gwcredentials and pageSize values apply only when a Kotlin
 * caller leaves the argument out. Retrofit still receives a concrete value for every parameter, so
 * each defaulted query parameter is always put on the URL.
 */
interface SmartProductService {

    /**
     * The members are const val because they are interpolated into annotation arguments, and
     * Kotlin accepts only compile-time constants there. A plain val would stop every annotation
     * that uses them from compiling.
     */
    companion object {

        /**
         * The leading slash matters. Retrofit resolves a path that starts with "/" from the host
         * root and drops any path segment in the base URL. With a base path of /app/, a call still
         * goes to /api/blusmartprod/..., not /app/api/blusmartprod/....
         */
        const val GATEWAY_PREFIX = "/api/blusmartprod"

        /**
         * Joined to GATEWAY_PREFIX with no separator, so "$GATEWAY_PREFIX$DEVICE_BASE/v1/bind"
         * expands to "/api/blusmartprod/device/basic/v1/bind". The value must keep its leading
         * slash and have no trailing slash, or the joined paths gain or lose a separator.
         */
        const val DEVICE_BASE = "/device/basic"

        const val FIRMWARE_DOWNLOAD_URL = "$GATEWAY_PREFIX/device/firmware/encrypted/v1/download"
        const val FIRMWARE_DOWNLOAD_GWCREDENTIALS =
            "7plHLMKU7rc92SATG1brZp2WOKG/MVcwDP0jDucHdG9fYoM1ZNjGlCpCtENCnlYuCJWRZ0wiwB0E5hg4W525F5mBTDiZKrCBqjg6L5vLmeM="
    }


    //region device model

    /**
     * 获取设备型号分类
     */
    @GET("$GATEWAY_PREFIX/device/model/v1/category")
    suspend fun deviceCategoryList(
        @Query("hasManual") hasManual: Boolean = false,
        @Query("gwcredentials") gwcredentials: String = "7icc4ftf3RgkpskdQYkMSwo/SkG2PBICDoqUS/wflNPQVWzYVs0l3ypc819cnyhzFagMxjNeTynwhygTwP29wl=="
    ): BaseResponse<List<DeviceCategoryBean>>


    /**
     * 获取设备型号详细信息
     */
    @GET("/api/blusmartprod/device/model/v1/detail")
    suspend fun getDeviceModelInfo(
        @Query("model") model: String?,
        @Query("gwcredentials") gwcredentials: String = "LB034s9uqu0uI4TL8GqPKb5ct+fs38xb9mCqDHFAnCSb+6X4G+/9LJDly+LJpJy4Is95AwhqpG8NGdevzkmjAL=="
    ): BaseResponse<DeviceModelBean>


    /**
     * 获取设备型号详细信息 v2
     */
    @GET("/api/blusmartprod/device/model/v2/detail")
    suspend fun getDeviceModelInfoV2(
        @Query("model") model: String?,
        @Query("gwcredentials") gwcredentials: String = "LB034s9uqu0uI4TL8GqPKb5ct+fs38xb9mCqDHFAnCSb+6X4G+/9LJDly+LJpJy4Is95AwhqpG8NGdevzkmjAL=="
    ): BaseResponse<DeviceModelBean>


    /**
     * 获取产品说明书
     */
    @GET("/api/blusmartprod/device/manual/v1/get")
    suspend fun getProductManual(
        @Query("modelCode") modelCode: String,
        @Query("gwcredentials") gwcredentials: String = "oSjF8Cg/FWJO/MsvrZKG5QqQnRnlFDwG0B4kpSJghpdgK3A0QgHDmCovxtWjr87GflzCr4Y2DnvNbVrHNgG81r=="
    ): BaseResponse<String>

    /**
     * 并机设备型号列表
     */
    @GET("/api/blusmartprod/device/group/v1/findParallelModel")
    suspend fun findParallelModel(): BaseResponse<List<DeviceModelBean>>

    /**
     * 获取并机设备型号下的所有设备
     */
    @GET("/api/blusmartprod/device/group/v1/findParallelDevice")
    suspend fun findParallelDevice(@Query("model") model: String): BaseResponse<List<String>>


    /**
     * 根据型号编码获取设备型号列表
     */
    @GET("/api/blusmartprod/device/manual/v1/model")
    suspend fun deviceModelList(@Query("modelCode") modelCode: String? = ""): BaseResponse<List<DeviceModelBean>>


    /**
     * 根据功能ID获取产品型号
     */
    @GET("/api/blusmartprod/device/productConfig/v1/getAllByFunctionId")
    suspend fun getModelListByFuncId(@Query("function") function: Int): BaseResponse<List<DeviceModelSimple>>
    //endregion


    //region device


    /**
     * 根据sn返回设备信息
     */
    @POST("/api/blusmartprod/device/basic/v1/findDeviceByBluetooth")
    suspend fun getDeviceInfoBySn(@Body requestBody: RequestBody): BaseResponse<List<DeviceBean>>

    /**
     * 根据sn绑定设备
     */
    @POST("$GATEWAY_PREFIX$DEVICE_BASE/v1/bind")
    suspend fun deviceBindBySn(@Body requestBody: RequestBody): BaseResponse<DeviceBean>


    /**
     * 获取首页设备详细信息
     */
    @GET("$GATEWAY_PREFIX/device/group/v1/homeDevices")
    suspend fun homeDevices(): BaseResponse<List<DeviceBean>>

    /**
     * 首页设备置顶
     */
    @POST("$GATEWAY_PREFIX/device/group/v1/deviceTop")
    suspend fun deviceTop(@Query("sn") sn: String? = null, @Query("masterSn") masterSn: String? = null): BaseResponse<Any>

    /**
     * 获取某个设备详细信息
     */
    @GET("$GATEWAY_PREFIX/device/basic/v1/deviceRemoteSearch")
    suspend fun deviceRemoteSearch(@Query("deviceSn") deviceSn: String): BaseResponse<DeviceBean>

    /**
     * 获取某个设备详细信息
     */
    @GET("$GATEWAY_PREFIX/device/basic/v1/installerDeviceRemoteSearch")
    suspend fun installerDeviceRemoteSearch(@Query("deviceSn") deviceSn: String): BaseResponse<DeviceBean>

    /**
     * 删除共享成员
     */
    @POST("$GATEWAY_PREFIX$DEVICE_BASE/v1/delShareMember")
    suspend fun deleteShareMember(@Body requestBody: RequestBody): BaseResponse<String>


    /**
     * 获取设备共享用户
     */
    @GET("$GATEWAY_PREFIX$DEVICE_BASE/v1/shareGroupMemberList")
    suspend fun deviceShareMemberList(@Query("deviceSn") deviceSn: String): BaseResponse<List<DeviceShareMember>?>


    /**
     * 根据 sn 获取固件升级信息
     */
    @POST("$GATEWAY_PREFIX/device/firmware/v2/latest/firmwareVerList")
    suspend fun firmwareVerList(
        @Body requestBody: RequestBody,
        @Query("gwcredentials") gwcredentials: String = "46qdFFhlSTtEngBGMj/PEJ2HKTv8UMLlNuwJUAmkb951SUzymt++xCRlrIZfscIzT0P8Vl45HjUsr9fhPQcfnrZOLeQ+7j1QVwC4Eur3Gyx="
    ): BaseResponse<List<DeviceFmVer>>


    /**
     * 根据 sn 批量获取固件升级信息
     */
    @POST("$GATEWAY_PREFIX/device/firmware/v1/latest/firmwareVerList/batch")
    suspend fun firmwareVerListBatch(
        @Body requestBody: RequestBody,
        @Query("gwcredentials") gwcredentials: String = "osUZ8ybax9r/qvlREJWcfzTOL/AH7aNMNIs/oKWugq72mvBny2ApQetDaJBR5hIoeaZKvkOK5HHkO/l375J35ahWdE7dKZ6+tmarhOaaL9CYiIrkCfHqNO=="
    ): BaseResponse<List<DeviceSoftwareVerResp>>

    /**
     * version  v2
     * 根据 sn 批量获取固件升级信息
     */
    @POST("$GATEWAY_PREFIX/device/firmware/v2/latest/firmwareVerList/batch")
    suspend fun firmwareVerListBatchV2(
        @Body requestBody: RequestBody,
        @Query("gwcredentials") gwcredentials: String = "osUZ8ybax9r/qvlREJWcfzTOL/AH7aNMNIs/oKWugq72mvBny2ApQetDaJBR5hIoeaZKvkOK5HHkO/l375J35ahWdE7dKZ6+tmarhOaaL9CYiIrkCfHqNO=="
    ): BaseResponse<List<DeviceSoftwareVerResp>>


    /**
     * version v3
     * 根据 sn 获取固件升级信息
     */
    @POST("$GATEWAY_PREFIX/device/firmware/v3/latest/firmwareVerList")
    suspend fun firmwareVerListV3(
        @Body requestBody: RequestBody,
        @Query("gwcredentials") gwcredentials: String = "Jlm47BJ0pkclcjIHnMTL/7oLeuD7l38iMm1fMRQrz6BoFbrBMq7xqXyZawvltcutrQSRPlB6c7OuUA9baPKZoSFf12dPF9d2kLzLfCCb4wy="
    ): BaseResponse<DeviceSoftwareVerResp>


    /**
     * 更新设备基础信息
     */
    @PUT("$GATEWAY_PREFIX$DEVICE_BASE/v1/update")
    suspend fun deviceBaseUpdate(@Body device: RequestBody): BaseResponse<String>

    /**
     * 更新排放率
     */
    @POST("$GATEWAY_PREFIX$DEVICE_BASE/v1/updateEmissionRate")
    suspend fun updateEmissionRate(@Body requestBody: RequestBody): BaseResponse<Any>


    /**
     * 设置地理位置
     */
    @PUT("$GATEWAY_PREFIX$DEVICE_BASE/v1/188a37b9033f791157564c2ed8a")
    suspend fun updateLocation(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Query("gwcredentials") gwcredentials: String = "MPfQwAV3+9PumGdN3C5GBGWMC15mfsUEPofTwTrlfqafGrNawTCxKm/1lFV9G6uN9AyBIawEFzhZCRT+AUYtGrtx6u15EkJggfWtj2mpWUxKLtOL+CMU+E=="
    ): BaseResponse<Any>


    /**
     * 更新报警信息
     */
    @POST("$GATEWAY_PREFIX/device/deviceAlarm/v1/handlingAlarm")
    suspend fun handlingAlarm(@Body requestBody: RequestBody): BaseResponse<Boolean>

    /**
     * 查询设备报警信息(未登录调用)
     */
    @POST("$GATEWAY_PREFIX/device/deviceAlarm/v1/queryDeviceAlarm")
    suspend fun queryDeviceAlarm(
        @Body requestBody: RequestBody,
        @Query("gwcredentials") gwcredentials: String = "4TXbSy2mshxJt3PAXPSBZQexW9ZjAgmyi1KT9pW31uI8L8hLboqEpGETNl3qYC0IPN4JURlNcr6jKrAIpyUxR4ALmAyDA7s2hrYy1TgWgF4="
    ): BaseResponse<DeviceAlarm>


    /**
     * 查询设备报警信息(登陆调用)
     */
    @POST("$GATEWAY_PREFIX/device/deviceAlarm/v1/queryDeviceAlarmLoggedIn")
    suspend fun queryDeviceAlarmLoggedIn(@Body requestBody: RequestBody): BaseResponse<DeviceAlarm>

    /**
     * 更新设备信息
     */
    @POST("$GATEWAY_PREFIX$DEVICE_BASE/v1/updateUserDeviceInfo")
    suspend fun updateUserDeviceInfo(@Body requestBody: RequestBody): BaseResponse<Boolean>

    /**
     * 更新备注信息
     */
    @POST("/api/blusmartprod/business/v1/updateExtendField")
    suspend fun updateDeviceExtendField(@Body requestBody: RequestBody): BaseResponse<Any>

    /**
     * 获取备注信息
     */
    @GET("/api/blusmartprod/business/v1/getExtendFieldBySn")
    suspend fun getDeviceExtendField(@Query("businessSn") businessSn: String): BaseResponse<DeviceExtendFieldBean>


    /**
     * 解绑设备
     */
    @POST("$GATEWAY_PREFIX$DEVICE_BASE/v2/unbind")
    suspend fun deviceBaseUnBind(@Body requestBody: RequestBody): BaseResponse<String>


    /**
     * 设备灾害天气预警
     */
    @GET("/api/midplifec/meteo/v1/find")
    suspend fun deviceDisasterWarningBySN(@Query("iotSn") iotSn: String): BaseResponse<DeviceDisasterWarningInfo>


    /**
     * App发起远程升级
     */
    @POST("$GATEWAY_PREFIX/device/firmware/v1/appSentDeviceRemoteUpgrade")
    suspend fun remoteUpgrade(@Body requestBody: RequestBody): BaseResponse<String>

    /**
     * 广播升级记录保存
     */
    @POST("$GATEWAY_PREFIX/device/upgrade/record/v1/broadcastSave")
    suspend fun upgradeRecordBroadcastSave(@Body requestBody: RequestBody): BaseResponse<DeviceUpgradeBroadcastBean>

    /**
     * 升级记录保存
     */
    @POST("$GATEWAY_PREFIX/device/upgrade/record/v1/save")
    suspend fun upgradeRecordSave(
        @Body requestBody: RequestBody,
        @Query("gwcredentials") gwcredentials: String = "ZFKVULwVgU8ZShXZIFuDJgCKVxvluecgzPMLnDlDHNhcPzg36EV1tjVr95P7uFVukAsPSgahq28IHy3e2pPtj/6PUNSBZptv"
    ): BaseResponse<Any>

    //endregion

    //region group

    /**
     * 分页获取分组下的设备
     */
    @GET("$GATEWAY_PREFIX/device/group/v1/findDevicePage")
    suspend fun findDevicePage(
        @Query("groupId") groupId: Long,
        @Query("pageSize") pageSize: Int,
        @Query("pageNo") pageNo: Int
    ): BaseResponse<BasePageInfo<DeviceBean, Any>>


    /**
     * 分页获取设备 v2
     */
    @GET("$GATEWAY_PREFIX/device/group/v2/findDevicePage")
    suspend fun findDevicePageV2(
        @Query("pageSize") pageSize: Int,
        @Query("pageNo") pageNo: Int
    ): BaseResponse<List<DeviceBean>>

    /**
     * 获取群组
     * 并机状态查询
     */
    @GET("$GATEWAY_PREFIX/device/group/v1/page")
    suspend fun deviceGroupList(
        @Query("userId") userId: String,
        @Query("pageSize") pageSize: Int = 100,
    ): BaseResponse<BeanDeviceGroup>

    /** Group add, rename, details and delete, beside the group page above. */
    @GET("$GATEWAY_PREFIX/device/group/v1/add")
    suspend fun deviceGroupAdd(@Query("groupName") groupName: String, @Query("userId") userId: String): BaseResponse<Any>

    /**
     * Sends a state change as a GET with the id and new name as query values. Retrofit URL-encodes
     * both values, so names with spaces or non-ASCII characters arrive intact. The group id is a
     * String here, while findDevicePage takes a Long groupId. Callers converting between the two
     * must keep the same numeric text.
     */
    @GET("$GATEWAY_PREFIX/device/group/v1/update")
    suspend fun deviceGroupUpdate(@Query("id") id: String, @Query("groupName") groupName: String): BaseResponse<Any>

    /**
     * Looks up one group by the id from deviceGroupList or deviceGroupAdd and decodes the result
     * as BeanGroupMember rather than BeanDeviceGroup. The two beans are therefore not
     * interchangeable when reading the group back.
     */
    @GET("$GATEWAY_PREFIX/device/group/v1/find")
    suspend fun deviceGroupFind(@Query("id") id: String): BaseResponse<BeanGroupMember>

    /**
     * Deletion also goes over GET with no body. The id is non-null, so Retrofit always sends the
     * query value; Retrofit drops a query parameter only when its value is null.
     */
    @GET("$GATEWAY_PREFIX/device/group/v1/delete")
    suspend fun deviceGroupDelete(@Query("id") id: String): BaseResponse<Any>

    /**
     * 获取说明书版本
     */
    @GET("$GATEWAY_PREFIX/device/manual/v1/versions")
    suspend fun deviceManualInfo(@Query("modelCode") modelCode: String?): BaseResponse<List<Locales>>


    /**
     * 获取说明书信息
     */
    @POST("$GATEWAY_PREFIX/device/manual/v1/getManual")
    suspend fun manualList(@Body requestBody: RequestBody): BaseResponse<List<AttachmentBean>>

    /**
     * 并机分组重命名
     */
    @GET("$GATEWAY_PREFIX/device/group/v1/parallel/parallelReName")
    suspend fun parallelReName(@Query("id") id: String, @Query("name") name: String): BaseResponse<Any>

    /**
     * 并机组设备解绑
     */
    @GET("$GATEWAY_PREFIX/device/group/v1/parallel/unbind")
    suspend fun parallelUnbind(@Query("id") id: String): BaseResponse<Any>

    /**
     * 并机组设备所有配置下发重新计算  重新组网
     * /device/group/v1/parallel/sendParallelCmd
     */
    @GET("$GATEWAY_PREFIX/device/group/v1/parallel/sendParallelCmd")
    suspend fun parallelSendParallelCmd(@Query("id") id: String): BaseResponse<Any>

    /**
     * 创建并机组
     */
    @POST("$GATEWAY_PREFIX/device/group/v1/parallel/create")
    suspend fun parallelCreate(@Body requestBody: RequestBody): BaseResponse<String>

    //endregion


    //region  start system
    /**
     * 获取售后类型下的设备型号
     */
    @GET("$GATEWAY_PREFIX/device/afterSaleType/v1/findModels")
    suspend fun findModels(@Query("saleType") saleType: Int): BaseResponse<List<String>>


    /**
     * 现场调试-配网-创建安装组网
     */
    @POST("$GATEWAY_PREFIX/device/scene/v1/generateMeshId")
    suspend fun sceneGenerateMeshId(@Body requestBody: RequestBody): BaseResponse<String>


    /**
     * 现场调试-添加设备
     */
    @POST("$GATEWAY_PREFIX/device/scene/v1/sceneAddDevice")
    suspend fun sceneAddDevice(@Body requestBody: RequestBody): BaseResponse<DeviceBean>


    /**
     * 现场调试-解绑设备
     */
    @POST("$GATEWAY_PREFIX/device/scene/v1/sceneUnbindDevice")
    suspend fun sceneUnbindDevice(@Body requestBody: RequestBody): BaseResponse<DeviceBean>


    /**
     * 现场调试-更新场景名
     */
    @POST("$GATEWAY_PREFIX/device/scene/v1/updateSceneName")
    suspend fun sceneUpdateName(@Body requestBody: RequestBody): BaseResponse<Any>


    /**
     * 现场调试-DC-AC连接
     */
    @POST("$GATEWAY_PREFIX/device/scene/v1/matchDcAc")
    suspend fun sceneMatchDcAc(@Body requestBody: RequestBody): BaseResponse<List<DeviceBindInfoBean>>


    /**
     * 现场调试-生成阳台场景[配置流程]
     */
    @POST("$GATEWAY_PREFIX/device/scene/v1/createScene")
    suspend fun sceneCreateBalconyPV(@Body requestBody: RequestBody): BaseResponse<String>


    /**
     * 现场调试-解绑场景
     */
    @POST("$GATEWAY_PREFIX/device/scene/v1/unbind")
    suspend fun sceneUnbind(@Body requestBody: RequestBody): BaseResponse<Any>
    //endregion


    /**
     * 获取实时数据
     */
    @POST("/api/bluiotdata/realtime/v1/getDeviceLastAlive")
    suspend fun getDeviceLastAliveData(@Body requestBody: RequestBody): BaseResponse<DeviceLastAliveInfo?>

    /**
     * 获取实时数据
     */
    @POST("/api/bluiotdata/realtime/v1/getSmartPlugDeviceLastAlive")
    suspend fun getSmartPlugDeviceLastAlive(@Body requestBody: RequestBody): BaseResponse<DeviceLastAliveInfo?>

    /**
     * 获取设备能量详情
     */
    @POST("/api/bluiotdata/dashboard/v1/getDeviceEnergyDetail")
    suspend fun getDevicePVEnergyDetail(@Body requestBody: RequestBody): BaseResponse<DevicePVEnergyData>

    /**
     * Despite its method name, this posts to the device energy statistics endpoint; the path, not
     * the name, decides what the server computes. It and the next three calls all decode into
     * EnergyStatisticsBean. The request fields, such as serial number and time range, come
     * entirely from the caller's RequestBody.
     */
    @POST("/api/bluiotdata/dashboard/v1/getDeviceEnergyStatistics")
    suspend fun getBatteryTotalBySn(@Body requestBody: RequestBody): BaseResponse<EnergyStatisticsBean>

    /**
     * Same request and response shape as getBatteryTotalBySn, but the server aggregates energy for
     * accessories attached to the device, not the device itself. Callers can reuse one parsing
     * path for both results.
     */
    @POST("/api/bluiotdata/dashboard/v1/getDeviceAccessoryEnergyStatistics")
    suspend fun getDeviceAccessoryEnergyStatistics(@Body requestBody: RequestBody): BaseResponse<EnergyStatisticsBean>

    /**
     * This is the only statistics call on the v2 dashboard path. A body built for a v1 statistics
     * call is not guaranteed to match what this endpoint reads, even though the response type is
     * the same.
     */
    @POST("/api/bluiotdata/dashboard/v2/getDevicePowerStatistics")
    suspend fun getDevicePowerStatistics(@Body requestBody: RequestBody): BaseResponse<EnergyStatisticsBean>

    /**
     * 获取外设功率
     */
    @POST("/api/bluiotdata/dashboard/v1/getDeviceAccessoryPowerStatistics")
    suspend fun getDeviceAccessoryPowerStatistics(@Body requestBody: RequestBody): BaseResponse<EnergyStatisticsBean>


    /**
     * The data type is a nullable list, so callers must handle a null payload as well as an empty
     * list. Otherwise a device with no recorded SoC changes can crash a non-null read.
     */
    @POST("/api/bluiotdata/dashboard/v1/getSocChangeList")
    suspend fun getSoCStatistics(@Body requestBody: RequestBody): BaseResponse<List<DeviceSocStatsBean>?>

    //region 说明书获取使用

    /**
     * 获取说明书可用国家
     */
    @GET("$GATEWAY_PREFIX/leafletContent/v1/findCountries")
    suspend fun findCountries(@Query("model") model: String): BaseResponse<List<Kvalue>>

    /**
     * 获取说明书详情 ManualDetailBean
     */
    @GET("$GATEWAY_PREFIX/leafletContent/v1/findManual")
    suspend fun findManual(@Query("model") model: String, @Query("countryId") countryId: String): BaseResponse<ManualDetailBean>

    /**
     * 获取说明书列表
     */
    @GET("$GATEWAY_PREFIX/leafletContent/v1/getManualList")
    suspend fun getManualList(@Query("countryId") countryId: String, @Query("searchText") searchText: String): BaseResponse<List<ManualBean>>

    /**
     * 获取说明书更加详细
     */
    @GET("$GATEWAY_PREFIX/leafletContent/v1/getManualDetail")
    suspend fun getManualDetail(@Query("contentId") contentId: String): BaseResponse<ManualDetailBean>

    //endregion

    //region  电费换算
    /**
     * 电费 电费换算
     */
    @POST("/api/bluiotdata/dashboard/v1/getElectricCostSaveStatistics")
    suspend fun getElectricCostSaveStatistics(@Body requestBody: RequestBody): BaseResponse<DeviceStatisticsSavingsBean>
    //endregion

    //region 结果统计

    @POST("/api/bluiotdata/dashboard/v1/exportDeviceEnergyStatistics")
    suspend fun exportDeviceEnergyStatistics(@Body requestBody: RequestBody): BaseResponse<Any>
    //endregion


    //region 设备电池老化更新
    /**
     *  设备电池老化更新
     */
    @POST("$GATEWAY_PREFIX/device/batteryAgingMaintenance/v1/handleAging")
    suspend fun batteryAgingRecords(@Body requestBody: RequestBody): BaseResponse<List<Any>?>


    /**
     * 设备电池老化更新
     */
    @POST("$GATEWAY_PREFIX/device/batteryAgingMaintenance/v1/handleAging")
    suspend fun batteryAgingStatus(@Body requestBody: RequestBody): BaseResponse<Any?>
    //endregion


    /**
     *  获取设备分享二维码
     */
    @GET("$GATEWAY_PREFIX$DEVICE_BASE/v1/getQrCodeEncrypt")
    suspend fun getDeviceShareQrCode(@Query("deviceSn") deviceSn: String): BaseResponse<String>


    /**
     * Fetches dictionary entries for one code. The gwcredentials default means a Kotlin caller can
     * pass only the code and the fixed value is still sent as a query parameter. Passing an
     * explicit value replaces that default on the URL.
     */
    @GET("$GATEWAY_PREFIX/dictionary/v1/getByCode")
    suspend fun getDictionaryByCode(
        @Query("code") code: String,
        @Query("gwcredentials") gwcredentials: String = "5k4+/Tl/gaeMgibopR3b4IXWkrkLjD8yLbNc3XcZDwj0HsqOoYpTKAgH6CLd2AIvIOC5nr14ynHEnnwGHfNn7o=="
    ): BaseResponse<List<DeviceDictionaryBean>>

    @Streaming
    @GET
    suspend fun downloadFirmwareFile(
        @Url url: String
    ): Response<ResponseBody>
}
