/*
 * Wraps the after-sale installation (SOP) calls of AfterSaleApiService as suspend functions that
 * each return an ApiResult. Every method runs its request inside callRequest from BaseRepository
 * and passes the service's raw response to handleResponse, so error handling and result wrapping
 * live in the base class. Methods that take only ids or filters pass them straight to the service.
 * The others first build a JSON request body, either from a string-keyed map or by serializing a
 * SopInstallerAddParam with Gson. The class keeps no state besides the injected service and
 * imposes no order between calls.
 */
package net.talritor.bluetticloud.ui.sop.repository

import com.google.gson.Gson
import net.talritor.bluetticloud.data.api.AfterSaleApiService
import net.talritor.bluetticloud.ui.sop.data.InstallApplyBean
import net.talritor.bluetticloud.ui.sop.data.InstallApplyDetailBean
import net.talritor.bluetticloud.ui.sop.data.InstallerBean
import net.talritor.bluetticloud.ui.sop.data.OfficialContactInfoBean
import net.talritor.bluetticloud.ui.sop.data.QuestionBean
import net.talritor.bluetticloud.ui.sop.data.SopInstallerAddParam
import net.talritor.lib_base.utils.toJson
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The service is injected rather than created here, so one repository instance only forwards calls
 * and can be shared or given a test double.
 */
class SopRepository(private val afterSaleApiService: AfterSaleApiService) : BaseRepository() {
    /**
     * 工单列表
     */
    suspend fun installApplyList(pageNo: Int, status: Int): ApiResult<InstallApplyBean> {
        return callRequest {
            // The map is typed String to Any so integer, string and list values can sit together
            // before the whole map is turned into one JSON object.
            val params = mutableMapOf<String, Any>()
            params["pageNo"] = pageNo
            params["status"] = status
            // The page size is fixed here, so callers choose only the page number and every
            // request asks for ten entries per page.
            params["pageSize"] = 10
            // 创建请求体
            val requestBody = params.toJson().toRequestBody(
                "application/json;charset=utf-8".toMediaType()
            )
            // handleResponse gets the service result directly, so the body must be built before
            // this line and inside callRequest.
            handleResponse(afterSaleApiService.installApplyList(requestBody))
        }
    }

    /**
     * 工单详情
     */
    suspend fun installApplyDetail(id: String): ApiResult<InstallApplyDetailBean> {
        return callRequest {
            handleResponse(afterSaleApiService.installApplyDetail(id))
        }
    }

    /**
     * 装机商确认
     */
    suspend fun installationVendorCheck(id: String): ApiResult<Boolean> {
        return callRequest {
            handleResponse(afterSaleApiService.installationVendorCheck(id))
        }
    }

    /**
     * 装机商提交
     */
    suspend fun installationVendorSubmit(model: SopInstallerAddParam): ApiResult<String> {
        return callRequest {
            //创建请求体
            val requestBody = Gson().toJson(model).toRequestBody("application/json; charset=utf-8".toMediaType())
            handleResponse(afterSaleApiService.installationVendorSubmit(requestBody))
        }
    }

    /**
     * 开始装机
     */
    suspend fun installationBegins(id: String, installationId: String): ApiResult<String> {
        return callRequest {
            handleResponse(afterSaleApiService.installationBegins(id, installationId))
        }
    }


    /**
     * getSopQuestionList
     */
    suspend fun getSopQuestionList(
        countryCode: String,
        model: String,
        type: String
    ): ApiResult<out List<QuestionBean>> {
        // This and getQuestionList take the same three arguments and return the same type, but
        // they call different service endpoints, so callers must choose the right one.
        return callRequest { handleResponse(afterSaleApiService.getSopQuestionList(countryCode, model, type)) }
    }

    /**
     * getQuestionList
     */
    suspend fun getQuestionList(
        countryCode: String,
        model: String,
        type: String
    ): ApiResult<out List<QuestionBean>> {
        return callRequest {
            handleResponse(afterSaleApiService.getQuestionList(countryCode, model, type))
        }
    }

    /**
     * 装机商信息列表
     */
    suspend fun getInstallerDataSource(
        address: String, cityName: String, countryId: String,
        provinceName: String, id: String, pageNo: Int
    ): ApiResult<InstallerBean> {
        return callRequest {
            // The six filter values are always sent even when empty, so the server receives every
            // key on each page request.
            val params = mutableMapOf<String, Any>()
            params["address"] = address
            params["cityName"] = cityName
            params["countryId"] = countryId
            params["provinceName"] = provinceName
            params["id"] = id
            params["pageNo"] = pageNo
            // The page size is fixed at ten, as in installApplyList.
            params["pageSize"] = 10
            // 创建请求体
            val requestBody = params.toJson().toRequestBody(
                "application/json;charset=utf-8".toMediaType()
            )
            handleResponse(afterSaleApiService.getInstallerDataSource(requestBody))
        }
    }

    /**
     * 确认安装商
     */
    suspend fun getInstallationOrderAdd(model: SopInstallerAddParam): ApiResult<String> {
        return callRequest {
            //创建请求体
            val requestBody = Gson().toJson(model).toRequestBody("application/json; charset=utf-8".toMediaType())
            handleResponse(afterSaleApiService.getInstallationOrderAdd(requestBody))
        }
    }

    /**
     * 官方联系方式
     */
    suspend fun getOfficialInfo(countryId: String): ApiResult<OfficialContactInfoBean> {
        return callRequest {
            handleResponse(afterSaleApiService.getOfficialInfo(countryId))
        }
    }

    /**
     * 获取SOP详情
     */
    suspend fun getInstallationOrderDetails(id: String): ApiResult<InstallApplyDetailBean> {
        return callRequest {
            handleResponse(afterSaleApiService.getInstallationOrderDetails(id))
        }
    }

    /**
     * 用户取消安装
     */
    suspend fun userCancelInstallOrder(installationOrderId: String): ApiResult<String> {
        return callRequest {
            handleResponse(afterSaleApiService.userCancelInstallOrder(installationOrderId))
        }
    }

    /**
     * 用户信息验证
     */
    suspend fun userCheckInfo(installationOrderId: String, installationId: String, userName: String, model: String, sn: String):
        ApiResult<String> {
        return callRequest {
            // All five identity values go into one JSON body, so a wrong key name here would leave
            // that field missing on the server side.
            val params = mutableMapOf<String, Any>()
            params["installationOrderId"] = installationOrderId
            params["installationId"] = installationId
            params["userName"] = userName
            params["model"] = model
            params["sn"] = sn
            val requestBody = params.toJson().toRequestBody(
                "application/json;charset=utf-8".toMediaType()
            )
            handleResponse(afterSaleApiService.userCheckInfo(requestBody))
        }
    }

    /**
     * userConfirmInstaller
     */
    suspend fun userConfirmInstaller(installationOrderId: String, installationVendorId: String): ApiResult<String> {
        return callRequest {
            handleResponse(afterSaleApiService.userConfirmInstaller(installationOrderId, installationVendorId))
        }
    }

    /**
     * sopDispatch
     */
    suspend fun sopDispatch(installationIds: List<String>, installationOrderId: String): ApiResult<String> {
        return callRequest {
            val params = mutableMapOf<String, Any>()
            // installationIds is stored as a list, so several installers can be dispatched for one
            // order in a single request.
            params["installationIds"] = installationIds
            params["installationOrderId"] = installationOrderId
            val requestBody = params.toJson().toRequestBody(
                "application/json;charset=utf-8".toMediaType()
            )
            handleResponse(afterSaleApiService.sopDispatch(requestBody))
        }
    }

    /**
     * getOrderNumber
     */
    suspend fun getOrderNumber(): ApiResult<String> {
        return callRequest {
            // Takes no arguments, so the order number comes entirely from the server.
            handleResponse(afterSaleApiService.getOrderNumber())
        }
    }

    /**
     * 保存暂存结果
     */
    suspend fun installationTemporaryStorage(model: SopInstallerAddParam): ApiResult<String> {
        return callRequest {
            //创建请求体
            val requestBody = Gson().toJson(model).toRequestBody("application/json; charset=utf-8".toMediaType())
            handleResponse(afterSaleApiService.installationTemporaryStorage(requestBody))
        }
    }

    /**
     * 获取暂存结果
     */
    suspend fun getTemporaryStorage(id: String): ApiResult<out List<QuestionBean>> {
        // The saved draft comes back as a list of QuestionBean, the same shape as the question
        // lists, so one screen can fill itself from either source.
        return callRequest {
            handleResponse(afterSaleApiService.getTemporaryStorage(id))
        }
    }

    /**
     * 安装模块信息
     */
    suspend fun getModel(type: String): ApiResult<out List<String>> {
        // The result is declared as ApiResult of out List of String, a read-only view of the
        // models for the given type.
        return callRequest {
            handleResponse(afterSaleApiService.getModel(type))
        }
    }
}
