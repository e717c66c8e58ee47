/*
 * Exposes AddressRepo's address add, update, delete, preferred lookup and list calls to the UI as
 * LiveData. Each method wraps one repo call in a cold flow that emits its ApiResult once and
 * converts it with asLiveData, so the request starts only when the returned LiveData gets an
 * active observer.
 */
package net.talritor.bluetticloud.ui.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.google.gson.Gson

import kotlinx.coroutines.flow.flow

import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.bluetticloud.ui.settings.viewmodel.repo.AddressRepo
import net.talritor.lib_network.ApiResult

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds no state of its own, and each call returns a new LiveData, so each invocation sends its
 * own request.
 */
class AddressViewModel(
    private val repo: AddressRepo,
) : ViewModel() {

    /**
     * 新增地址
     */
    fun <T> addressAdd(addressEntity: T): LiveData<ApiResult<String>> = flow {
        emit(repo.addressAdd(addressEntity))
    }.asLiveData()

    /**
     * 修改地址
     */
    fun addressUpdate(addressBean: UserAddressBean): LiveData<ApiResult<String>> = flow {
        emit(repo.addressUpdate(addressBean))
    }.asLiveData()

    /**
     * 删除地址
     */
    fun addressDelete(addressId: String): LiveData<ApiResult<String>> = flow {
        emit(repo.addressDelete(addressId))
    }.asLiveData()

    /**
     * 获取首选地址
     */
    fun addressPreferred(): LiveData<ApiResult<UserAddressBean>> = flow {
        emit(repo.addressPreferred())
    }.asLiveData()

    /**
     * 地址列表
     * @param addressOwnerUid 地址所有者id（未写入请求参数）
     * @param addressType 地址类型
     * @return 地址列表
     */
    fun addressList(
        addressOwnerUid: String,
        addressType: Int,
    ): LiveData<ApiResult<BasePageInfo<UserAddressBean, Any>>> = Gson().toJson(
        mutableMapOf(
            "addressType" to addressType,
            "pageNo" to 1,
            "pageSize" to 99,
        )
    )
        .toRequestBody("application/json; charset=utf-8".toMediaType())
        .let {
            // The JSON body is built as soon as addressList is called, but the request waits for
            // an observer. It always asks for page 1 with at most 99 entries.
            flow {
                emit(repo.addressList(it))
            }.asLiveData()
        }

}
