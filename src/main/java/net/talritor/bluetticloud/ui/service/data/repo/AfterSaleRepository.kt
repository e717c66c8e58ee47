/*
 * Wraps the after-sale, contact, FAQ and installation endpoints of AfterSaleApiService as suspend
 * functions that return ApiResult. Each method first builds its request input: a JSON body from a
 * map or a Gson-serialised object, multipart parts, or plain arguments passed straight through. It
 * then runs the service call inside callRequest and passes the response to handleResponse, both
 * from BaseRepository. No state is kept besides the injected service, so the methods can be called
 * in any order.
 */
package net.talritor.bluetticloud.ui.service.data.repo

import com.google.gson.Gson
import java.io.File
import net.talritor.bluetticloud.data.api.AfterSaleApiService
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.data.model.BasePageParams
import net.talritor.bluetticloud.ui.service.data.bean.DeviceModelFault
import net.talritor.bluetticloud.ui.service.data.bean.OrderInfoBean
import net.talritor.bluetticloud.ui.service.data.bean.RegionContactBean
import net.talritor.bluetticloud.ui.service.data.bean.ServiceDeviceBean
import net.talritor.bluetticloud.ui.service.data.bean.ServiceOrderBean
import net.talritor.bluetticloud.ui.service.data.bean.ServiceOrderDetails
import net.talritor.bluetticloud.ui.service.data.bean.ServiceTypeBean
import net.talritor.bluetticloud.ui.settings.bean.ContactUsDeviceModel
import net.talritor.bluetticloud.ui.settings.bean.ContactUsReq
import net.talritor.bluetticloud.ui.settings.bean.FaqBean
import net.talritor.bluetticloud.ui.settings.bean.FaqCategoryListBean
import net.talritor.bluetticloud.ui.settings.bean.FeedbackDictionary
import net.talritor.bluetticloud.ui.settings.bean.RegionBean
import net.talritor.bluetticloud.ui.sop.data.InstallApplyModel
import net.talritor.lib_base.utils.toJson
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Every public method is a thin suspend wrapper around the service method of the same or similar
 * name. The result type of each method is the payload type that handleResponse unwraps into
 * ApiResult.
 */
class AfterSaleRepository(
    private val afterSaleApiService: AfterSaleApiService
) : BaseRepository() {

    // 转单
    suspend fun changeMerchant(afterSaleOrderId: String, changeReason: String): ApiResult<Any> {
        return callRequest {
            // The two arguments become a flat JSON object, such as
            // {"afterSaleOrderId":"A1","changeReason":"r"}, sent as a UTF-8 JSON body.
            val json = mutableMapOf<String, Any>(
                "afterSaleOrderId" to afterSaleOrderId,
                "changeReason" to changeReason
            ).toJson()
            val body =
                json.toRequestBody("application/json;charset=utf-8".toMediaType())
            handleResponse(afterSaleApiService.changeMerchant(body))
        }
    }

    // 查询订单信息
    suspend fun findOrder(orderChannel: String, orderNumber: String): ApiResult<OrderInfoBean> {
        return callRequest {
            val json = mutableMapOf<String, Any>(
                "orderChannel" to orderChannel,
                "orderNumber" to orderNumber
            ).toJson()
            val body =
                json.toRequestBody("application/json;charset=utf-8".toMediaType())

            handleResponse(afterSaleApiService.findOrder(body))
        }
    }

    // 订单来源列表
    suspend fun getOrderChannel(): ApiResult<List<String>> {
        return callRequest {
            handleResponse(afterSaleApiService.getOrderChannel())
        }
    }

    // 查找绑定设备列表
    suspend fun getAfterSaleApplyDevice(params: BasePageParams): ApiResult<BasePageInfo<ServiceDeviceBean, Any>> {
        // Gson serialises the whole BasePageParams object, so the JSON keys follow its field
        // names. This encoding runs before callRequest, so an exception here is thrown outside the
        // callRequest block.
        val json = Gson().toJson(params)
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return callRequest {
            handleResponse(afterSaleApiService.getAfterSaleApplyDevice(body))
        }
    }

    // 查找售后类型
    suspend fun getAfterSaleType(deviceMode: String): ApiResult<List<ServiceTypeBean>> {
        return callRequest {
            handleResponse(afterSaleApiService.getAfterSaleType(deviceMode))
        }
    }

    // 查找售后订单列表
    suspend fun getAfterSaleOrderList(orderGroup: Int): ApiResult<BasePageInfo<ServiceOrderBean, Any>> {
        // Paging is fixed to page 1 with 999 rows, so callers get at most 999 orders in one
        // request and cannot ask for later pages.
        val json = mutableMapOf<String, Any>(
            "orderGroup" to orderGroup,
            "pageNo" to 1,
            "pageSize" to 999
        ).toJson()
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())

        return callRequest {
            handleResponse(afterSaleApiService.getAfterSaleOrderList(body))
        }
    }

    // 根据ID查找售后订单
    suspend fun getAfterSaleOrderById(orderId: String): ApiResult<ServiceOrderDetails> {
        return callRequest {
            handleResponse(afterSaleApiService.getAfterSaleOrderById(orderId))
        }
    }

    suspend fun getFaultTypeList(deviceMode: String): ApiResult<List<DeviceModelFault>> {
        return callRequest {
            handleResponse(afterSaleApiService.getFaultTypeList(deviceMode))
        }
    }

    // 提交申请
    suspend fun afterSaleServiceApply(requestBody: RequestBody): ApiResult<String> {
        return callRequest {
            handleResponse(afterSaleApiService.afterSaleServiceApply(requestBody))
        }
    }

    // 订单取消
    suspend fun serviceOrderCancel(body: RequestBody): ApiResult<String> {
        return callRequest {
            handleResponse(afterSaleApiService.serviceOrderCancel(body))
        }
    }

    // 售后订单评价
    suspend fun afterSaleOrderReview(body: RequestBody): ApiResult<String> {
        return callRequest {
            handleResponse(afterSaleApiService.afterSaleOrderReview(body))
        }
    }

    // 售后订单状态统计
    suspend fun afterSaleOrderStatistics(principal: String): ApiResult<Int> {
        return callRequest {
            handleResponse(afterSaleApiService.afterSaleOrderStatistics(principal))
        }
    }

    // 获取反馈字典
    suspend fun feedbackDictionary(): ApiResult<FeedbackDictionary> {
        return callRequest {
            handleResponse(afterSaleApiService.feedbackDictionary())
        }
    }

    // Contact Us
    suspend fun contactUs(contactUsReq: ContactUsReq): ApiResult<String> {
        val list = arrayListOf<MultipartBody.Part>()
        contactUsReq.files.forEach {
            val requestFile = it.asRequestBody("image/*".toMediaType())
            list.add(MultipartBody.Part.createFormData("files", it.name, requestFile))
        }

        // With no attachments, one part with an empty name and empty value is added, so the list
        // passed to the service always has at least one part.
        if (list.isEmpty()) {
            list.add(MultipartBody.Part.createFormData("", ""))
        }

        // The text fields of ContactUsReq are passed as separate service arguments in this fixed
        // order. This order must match the parameter order of AfterSaleApiService.contactUs.
        return callRequest {
            handleResponse(
                afterSaleApiService.contactUs(
                    contactUsReq.name,
                    contactUsReq.phone,
                    contactUsReq.email,
                    contactUsReq.content,
                    contactUsReq.afterSaleOrderId,
                    contactUsReq.regionId,
                    contactUsReq.model,
                    contactUsReq.deviceSn,
                    list
                )
            )
        }
    }

    /**
     * This overload takes loosely typed fields. Only the "files" entry is treated as attachments,
     * and every other non-empty entry is sent as a string form field.
     */
    suspend fun contactUs(map: Map<String, Any?>): ApiResult<String> {
        // If the "files" key is missing, or its value is not a List, the result is an empty list.
        // The element type is not checked by the as? cast.
        val files = map["files"] as? List<File> ?: run {
            mutableListOf()
        }
        val list = files.map {
            val requestFile = it.asRequestBody("image/*".toMediaType())
            MultipartBody.Part.createFormData("files", it.name, requestFile)
        }.toMutableList()

        // As in the other overload, an empty-named placeholder part keeps the multipart list from
        // being empty.
        if (list.isEmpty()) {
            list.add(MultipartBody.Part.createFormData("", ""))
        }

        return callRequest {
            // 除文件外的非空字段作为表单参数
            val params = map.filter { it.key != "files" && !it.value?.toString().isNullOrEmpty() }
                .mapValues { it.value.toString() }

            handleResponse(afterSaleApiService.contactUs(params, list))
        }
    }

    // 区域列表
    suspend fun regionList(): ApiResult<List<RegionBean>> {
        return callRequest {
            handleResponse(afterSaleApiService.regionList())
        }
    }

    // 联系我们设备列表
    suspend fun contactUsDeviceModels(): ApiResult<List<ContactUsDeviceModel>> {
        return callRequest {
            handleResponse(afterSaleApiService.contactUsDeviceModels())
        }
    }

    // 获取帮助中心列表
    suspend fun faqCategoryList(businessType: Int): ApiResult<List<FaqCategoryListBean>> {
        return callRequest {
            handleResponse(afterSaleApiService.faqCategoryList(businessType))
        }
    }

    // 查询问答列表
    suspend fun faqList(pageNo: Int, categoryId: String): ApiResult<FaqBean> {
        // Only pageNo comes from the caller. pageSize is fixed at 999, so each page can hold up to
        // 999 questions from the given category.
        return callRequest {
            val bodyJson = mutableMapOf<String, Any>(
                "pageNo" to pageNo,
                "categoryId" to categoryId,
                "pageSize" to 999
            ).toJson()
            val body = bodyJson.toRequestBody("application/json;charset=utf-8".toMediaType())

            handleResponse(afterSaleApiService.faqList(body))
        }
    }

    suspend fun contactInfo(): ApiResult<List<RegionContactBean>> {
        return callRequest {
            handleResponse(afterSaleApiService.contactInfo())
        }
    }
    //=========================安装商申请========================//

    // 查找安装订单列表
    suspend fun getInstallationOrder(params: BasePageParams): ApiResult<BasePageInfo<InstallApplyModel, Any>> {
        // As in getAfterSaleApplyDevice, the params object is serialised by Gson outside
        // callRequest, with keys taken from its field names.
        val json = Gson().toJson(params)
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())

        return callRequest {
            handleResponse(afterSaleApiService.getInstallationOrder(body))
        }
    }

}
