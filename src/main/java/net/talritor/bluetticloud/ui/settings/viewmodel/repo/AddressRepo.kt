/*
 * Sends shipping-address calls to UserCenterService: add, update, delete, fetch the default
 * address and fetch a paged list. Each method runs its service call inside the inherited
 * callRequest, passes the response through handleResponse, and returns an ApiResult. Add and
 * update serialize their argument with a new Gson into a UTF-8 JSON body.
 */
package net.talritor.bluetticloud.ui.settings.viewmodel.repo

import com.google.gson.Gson
import net.talritor.bluetticloud.data.api.UserCenterService
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class AddressRepo(private val apiService: UserCenterService) : BaseRepository() {

    //添加收货地址
    suspend fun <T> addressAdd(
        addressEntity: T
    ): ApiResult<String> {
        return callRequest {
            // Because the method is generic, Gson serializes whatever object the caller passes by
            // its runtime fields, and nothing limits it to UserAddressBean.
            val postInfoStr = Gson().toJson(addressEntity)
            val body = postInfoStr.toRequestBody("application/json; charset=utf-8".toMediaType())
            handleResponse(
                apiService.addressAdd(body)
            )
        }
    }

    //修改收货地址
    suspend fun addressUpdate(addressBean: UserAddressBean): ApiResult<String> {
        return callRequest {
            val addressJson = Gson().toJson(addressBean)
            val body = addressJson.toRequestBody("application/json; charset=utf-8".toMediaType())
            handleResponse(
                apiService.addressUpdate(body)
            )
        }
    }

    //删除收货地址
    suspend fun addressDelete(addressId: String): ApiResult<String> {
        // The id goes to the service unchanged, with no check here for empty input.
        return callRequest {
            handleResponse(
                apiService.addressDelete(addressId)
            )
        }
    }

    //查询默认收货地址
    suspend fun addressPreferred(): ApiResult<UserAddressBean> {
        return callRequest {
            handleResponse(
                apiService.addressPreferred()
            )
        }
    }

    //地址列表
    suspend fun addressList(body: RequestBody): ApiResult<BasePageInfo<UserAddressBean, Any>> {
        // The caller builds this body, so its JSON shape and media type are set outside this
        // class.
        return callRequest {
            handleResponse(
                apiService.addressList(body)
            )
        }
    }


}
