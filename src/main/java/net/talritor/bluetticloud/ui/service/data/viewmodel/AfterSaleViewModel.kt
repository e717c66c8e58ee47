/*
 * Gives the UI its after-sale, contact, FAQ and feedback operations by passing each call on to
 * AfterSaleRepository. Most methods wrap one repository call in a cold flow that is turned into
 * LiveData, so each call returns a fresh LiveData that emits a single result. The request runs
 * only once that LiveData has an active observer. The apply, cancel and review methods first build
 * a JSON request body. feedbackDictionary works differently: it runs in viewModelScope and writes
 * into the shared feedbackDictionaryLiveData, so callers observe that field and then trigger the
 * method.
 */
package net.talritor.bluetticloud.ui.service.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import net.talritor.bluetticloud.common.FaqType
import net.talritor.bluetticloud.data.model.BasePageParams
import net.talritor.bluetticloud.ui.service.data.bean.ServiceApplyBean
import net.talritor.bluetticloud.ui.service.data.bean.ServiceReviewReq
import net.talritor.bluetticloud.ui.service.data.repo.AfterSaleRepository
import net.talritor.bluetticloud.ui.settings.bean.ContactUsReq
import net.talritor.bluetticloud.ui.settings.bean.FeedbackDictionary
import net.talritor.lib_base.utils.toJson
import net.talritor.lib_network.ApiResult

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class AfterSaleViewModel(
    private val afterSaleRepository: AfterSaleRepository
) : ViewModel() {

    /**
     * Created on first access and shared by every observer; only feedbackDictionary writes to it,
     * so it stays empty until that call succeeds.
     */
    val feedbackDictionaryLiveData: MutableLiveData<FeedbackDictionary> by lazy { MutableLiveData<FeedbackDictionary>() }
    /**
     * 更换代理商
     */
    fun changeMerchant(
        afterSaleOrderId: String,
        changeReason: String
    ) = flow {
        // Emits exactly once and completes; because asLiveData starts the flow only when observed,
        // calling changeMerchant without observing the returned LiveData sends no request.
        emit(
            afterSaleRepository.changeMerchant(afterSaleOrderId, changeReason)
        )
    }.asLiveData()

    /**
     * 根据渠道和编号，查询订单信息
     */
    fun findOrder(
        orderChannel: String,
        orderNumber: String
    ) = flow {
        emit(
            afterSaleRepository.findOrder(orderChannel, orderNumber)
        )
    }.asLiveData()

    /**
     * 订单渠道列表
     */
    fun getOrderChannel() = flow {
        emit(
            afterSaleRepository.getOrderChannel()
        )
    }.asLiveData()

    /**
     * 获取售后申请设备列表
     */
    fun getAfterSaleApplyDevice() = flow {
        // BasePageParams is built from the fixed values 1 and 999, so callers cannot choose these
        // parameters.
        emit(
            afterSaleRepository.getAfterSaleApplyDevice(
                BasePageParams(
                    1,
                    999
                )
            )
        )
    }.asLiveData()

    /**
     * 根据设备型号获取售后类型
     */
    fun getAfterSaleType(deviceMode: String) = flow {
        emit(afterSaleRepository.getAfterSaleType(deviceMode))
    }.asLiveData()

    /**
     *1. 分页获取售后申请单列表
     */
    fun getAfterSaleOrderList(orderGroup: Int) = flow {
        emit(
            afterSaleRepository.getAfterSaleOrderList(orderGroup)
        )
    }.asLiveData()

    /**
     * 2.根据订单号获取售后申请单详情
     */
    fun getAfterSaleOrderById(orderId: String) = flow {
        emit(afterSaleRepository.getAfterSaleOrderById(orderId))
    }.asLiveData()

    /**
     * 获取售后申请故障类型
     */
    fun getFaultTypeList(deviceMode: String) = flow {
        emit(afterSaleRepository.getFaultTypeList(deviceMode))
    }.asLiveData()

    /**
     * 3.手机端提交售后单
     */
    fun afterSaleServiceApply(applyBean: ServiceApplyBean): LiveData<ApiResult<Any>> {
        // The bean is serialised and the body built at once, when the method is called, even
        // though the network call waits for an observer.
        val json = Gson().toJson(applyBean)
        val requestBody =
            json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(afterSaleRepository.afterSaleServiceApply(requestBody))
        }.asLiveData()
    }

    /**
     * 取消
     * afterSaleOrderId  订单编号
     */
    fun serviceOrderCancel(orderId: String, desc: String? = null): LiveData<ApiResult<Any>> {
        // The map is built by hand rather than from a bean, and desc is passed in even when it is
        // null, so how toJson writes a null value decides what the server receives.
        val requestBody =
            toJson(mutableMapOf("afterSaleOrderId" to orderId, "desc" to desc))
                .toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(afterSaleRepository.serviceOrderCancel(requestBody))
        }.asLiveData()
    }

    /*** 评价 */
    fun serviceReview(req: ServiceReviewReq): LiveData<ApiResult<Any>> {
        val json = Gson().toJson(req)
        val requestBody =
            json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(afterSaleRepository.afterSaleOrderReview(requestBody))
        }.asLiveData()
    }


    /**
     * 售后单统计
     */
    fun afterSaleOrderStatistics(
        principal: String
    ) = flow {
        emit(
            afterSaleRepository.afterSaleOrderStatistics(principal)
        )
    }.asLiveData()

    /**
     * 联系我们
     */
    fun contactUs(
        contactUsReq: ContactUsReq
    ) = flow {
        // This overload sends a typed ContactUsReq; the overload below takes a loose map, and each
        // goes to the matching repository overload.
        emit(afterSaleRepository.contactUs(contactUsReq))
    }.asLiveData()

    /**
     * 联系我们
     */
    fun contactUs(
        contactUsReq: Map<String, Any?>
    ) = flow {
        emit(afterSaleRepository.contactUs(contactUsReq))
    }.asLiveData()

    //意见反馈类别
    fun feedbackDictionary() = viewModelScope.launch(Dispatchers.IO) {
        // Runs on the IO dispatcher and is cancelled together with the ViewModel.
        val apiResult = afterSaleRepository.feedbackDictionary()
        // Only a Success with non-null data reaches the LiveData; any other result leaves its
        // earlier value as it was, so observers get no signal of a failure.
        if (apiResult is ApiResult.Success) {
            apiResult.data?.let {
                // postValue is required because this coroutine runs off the main thread, where
                // setValue would throw.
                feedbackDictionaryLiveData.postValue(it)
            }
        }
    }

    /**
     * 地区列表
     */
    fun regionList() = flow {
        emit(
            afterSaleRepository.regionList()
        )
    }.asLiveData()

    /**
     * 联系我们设备型号
     */
    fun contactUsDeviceModels() = flow {
        emit(
            afterSaleRepository.contactUsDeviceModels()
        )
    }.asLiveData()


    /**
     * 联系我们/反馈页面获取FAQ类别列表
     */
    fun faqCategoryList(businessType: Int = FaqType.STANDARD.code) = flow {
        // Callers that leave out businessType get the list for FaqType.STANDARD.
        emit(
            afterSaleRepository.faqCategoryList(businessType)
        )
    }.asLiveData()

    /**
     * 联系我们/反馈页面获取FAQ列表
     *
     * @param pageNo     页码
     * @param categoryId 类别ID
     * */
    fun faqList(
        pageNo: Int,
        categoryId: String
    ) = flow {
        emit(
            afterSaleRepository.faqList(pageNo, categoryId)
        )
    }.asLiveData()

    fun getImageUrlList(map: Map<String, String>?): List<String> {
        // Keeps only the values, in the map's iteration order, and drops the keys; a null map
        // gives an empty list.
        return map?.map { it.value }?.toMutableList() ?: arrayListOf()
    }


    /**
     * 区域联系信息
     */
    fun contactInfo() = flow {
        emit(
            afterSaleRepository.contactInfo()
        )
    }.asLiveData()

    /**
     * 分页获取售后安装订单列表
     */
    fun getInstallationOrder() = flow {
        // Uses the same fixed paging values as getAfterSaleApplyDevice, so every call sends an
        // identical request.
        emit(
            afterSaleRepository.getInstallationOrder(
                BasePageParams(
                    1,
                    999
                )
            )
        )
    }.asLiveData()
}
