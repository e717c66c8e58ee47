/*
 * Wraps three IotRealDataService calls so callers receive ApiResult values. Each method forwards
 * the caller's prebuilt RequestBody unchanged, passes the service reply to handleResponse, and
 * runs that inside callRequest; both helpers come from BaseRepository.
 */
package net.talritor.bluetticloud.ui.device.data.repository

import net.talritor.bluetticloud.data.api.IotRealDataService
import net.talritor.bluetticloud.ui.device.data.bean.DataSnToday
import net.talritor.bluetticloud.ui.device.data.bean.DataYearMonth
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository
import okhttp3.RequestBody

class IotRealDataRepository(val api: IotRealDataService): BaseRepository() {

    /**
     * The payload type is a String. The request content is assembled entirely by the caller.
     */
    suspend fun toSetOperationOrder(requestBody: RequestBody): ApiResult<String> {
        return callRequest {
            handleResponse(api.toSetOperationOrder(requestBody))
        }
    }

    suspend fun querySumData(
        requestBody: RequestBody
    ): ApiResult<List<DataYearMonth>> {
        return callRequest {
            handleResponse(api.querySumData(requestBody))
        }
    }

    suspend fun queryCurrentData(
        requestBody: RequestBody
    ): ApiResult<DataSnToday> {
        return callRequest {
            handleResponse(api.queryCurrentData(requestBody))
        }
    }

}
