/*
 * Retrofit interface for the IoT data gateway, with three suspend POST calls. Each takes an okhttp
 * RequestBody that the caller builds and returns the server reply wrapped in BaseResponse. The
 * reply is today's data, a list of year/month sums, or a plain string after a command is sent.
 */
package net.talritor.bluetticloud.data.api

import net.talritor.bluetticloud.ui.device.data.bean.DataSnToday
import net.talritor.bluetticloud.ui.device.data.bean.DataYearMonth
import net.talritor.lib_network.BaseResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface IotRealDataService {

    @POST("/api/blurtdata/iot/v1/currentData")
    suspend fun queryCurrentData(
        @Body requestBody: RequestBody
    ): BaseResponse<DataSnToday>


    @POST("/api/blurtdata/iot/v1/sumData")
    suspend fun querySumData(
        @Body requestBody: RequestBody
    ): BaseResponse<List<DataYearMonth>>

    @POST("/api/blurtdata/iot/v1/sendcmd")
    suspend fun toSetOperationOrder(
        @Body requestBody: RequestBody
    ): BaseResponse<String>

    companion object {
        /**
         * 接口前缀
         */
        const val GATEWAY_PREFIX = "/api/blurtdata"
    }
}
