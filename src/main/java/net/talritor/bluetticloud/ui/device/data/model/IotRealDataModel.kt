/*
 * Exposes device data requests to the UI as LiveData. Each method serializes its input to a JSON
 * request body with Gson, then wraps one repository call in a flow that emits a single ApiResult.
 * The request runs only once the returned LiveData has an active observer. Each call builds a new
 * LiveData and a new request, so callers should keep the returned object instead of calling again.
 */
package net.talritor.bluetticloud.ui.device.data.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.google.gson.Gson

import kotlinx.coroutines.flow.flow

import net.talritor.bluetticloud.ui.device.data.bean.DataSendCmd
import net.talritor.bluetticloud.ui.device.data.bean.DataSnToday
import net.talritor.bluetticloud.ui.device.data.bean.DataYearMonth
import net.talritor.bluetticloud.ui.device.data.repository.IotRealDataRepository
import net.talritor.lib_network.ApiResult

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class IotRealDataModel(
    val repo: IotRealDataRepository
) : ViewModel() {

    fun toSetOperationOrder(dataSendCmd: DataSendCmd): LiveData<ApiResult<String>> {
        val json = Gson().toJson(dataSendCmd)
        val body: RequestBody = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        return flow {
            // The suspend call runs inside the flow, so it starts when the LiveData becomes
            // active, not when this method returns.
            emit(repo.toSetOperationOrder(body))
        }.asLiveData()
    }

    fun querySumData(
        sn: String,
        year: String = "",
        month: String = "",
    ): LiveData<ApiResult<List<DataYearMonth>>> {
        // Empty year and month are still sent, not omitted: querySumData("X") yields
        // {"sn":"X","year":"","month":""}.
        val params = mutableMapOf("sn" to sn, "year" to year, "month" to month)
        val json = Gson().toJson(params)
        val body: RequestBody = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        return flow {
            emit(repo.querySumData(body))
        }.asLiveData()
    }

    fun queryCurrentData(sn: String, year: String = "", month: String = ""): LiveData<ApiResult<DataSnToday>> {
        val params = mutableMapOf("sn" to sn, "year" to year, "month" to month)
        val json = Gson().toJson(params)
        val body: RequestBody = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        return flow {
            emit(repo.queryCurrentData(body))
        }.asLiveData()
    }

}
