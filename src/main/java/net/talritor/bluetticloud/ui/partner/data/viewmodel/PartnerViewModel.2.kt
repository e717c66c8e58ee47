package net.talritor.bluetticloud.ui.partner.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.google.gson.Gson
import kotlinx.coroutines.flow.flow
import net.talritor.bluetticloud.ui.partner.data.bean.OptionsBean
import net.talritor.bluetticloud.ui.partner.data.bean.PNRequestSupportReq
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerInfoDetailsBean
import net.talritor.bluetticloud.ui.partner.data.repository.PartnerRepository
import net.talritor.lib_base.utils.toJson
import net.talritor.lib_network.ApiResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class PartnerViewModel : ViewModel() {
    /**
     * Must be assigned before any returned LiveData is observed. The flows read it only when
     * collected, so an unset repository fails at that point, not when the method is called.
     */
    lateinit var partnerRepository: PartnerRepository
    fun requestSupport(reqParams: PNRequestSupportReq): LiveData<ApiResult<String>> {
        // A default Gson instance leaves null fields out of the JSON body.
        val json = Gson().toJson(reqParams)
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        // Nothing is sent until the LiveData gains an active observer. Each call builds a new
        // LiveData that emits a single result.
        return flow {
            emit(partnerRepository.requestSupport(body))
        }.asLiveData()
    }

    fun orderComplete(
        afterSaleOrderId: String,
        finishDesc: String,
        finishTime: String,
        fileIds: String?,
        preUploadId: String?,
    ): LiveData<ApiResult<String>> {
        // mutableMapOf keeps insertion order, so the keys are serialized in the order listed.
        // fileIds and preUploadId may be null.
        val body =
            toJson(
                mutableMapOf(
                    "afterSaleOrderId" to afterSaleOrderId,
                    "finishDesc" to finishDesc,
                    "finishTime" to finishTime,
                    "fileIds" to fileIds,
                    "preUploadId" to preUploadId
                )
            ).toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(partnerRepository.orderComplete(body))
        }.asLiveData()
    }

    /**
     * 合作伙伴状态查询
     * */
    fun partnerInfoQuery(): LiveData<ApiResult<PartnerInfoDetailsBean>> {

        return flow {
            emit(partnerRepository.partnerInfoQuery())
        }.asLiveData()
    }

    /**
     * 合作伙伴申请
     * */
    fun partnerApply(reqParams: PartnerInfoDetailsBean): LiveData<ApiResult<PartnerInfoDetailsBean>> {
        val json = Gson().toJson(reqParams)
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())

        return flow {
            emit(partnerRepository.partnerApply(body))
        }.asLiveData()
    }

    /**
     * 取消合作伙伴申请
     * */
    fun partnerApplicationCancel(id: String): LiveData<ApiResult<String>> {
        return flow {
            emit(partnerRepository.partnerApplicationCancel(id))
        }.asLiveData()
    }

    /**
     * 年营业额字典项查询
     * */
    fun yearRevenueTypes(): LiveData<ApiResult<List<OptionsBean>>> {

        return flow {
            emit(partnerRepository.yearRevenueTypes())
        }.asLiveData()
    }

    /**
     * 员工数字典项查询
     * */
    fun employeeTypes(): LiveData<ApiResult<List<OptionsBean>>> {

        return flow {
            emit(partnerRepository.employeeTypes())
        }.asLiveData()
    }
}
