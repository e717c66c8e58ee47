/*
 * Exposes the partner back end as suspend functions that each return an ApiResult. Most methods
 * make one call on the injected PartnerApiService inside callRequest and pass its response to
 * handleResponse, written either as a plain call or in extension form. Methods that take a ready
 * RequestBody forward it untouched. The others build the JSON body first: from a request object
 * through Gson, from a map through toJson, or by filling a caller's map with account and paging
 * keys. The current user id is read from BluettiUtils at call time, and the class keeps no state
 * of its own between calls.
 */
package net.talritor.bluetticloud.ui.partner.data.repository

import com.google.gson.Gson
import java.io.File
import net.talritor.bluetticloud.data.api.PartnerApiService
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.ui.partner.data.bean.PNOrderPageReq
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerInfoDetailsBean
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerRegisterEnums
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerServiceOrder
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerStatusBean
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerUploadResp
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.BaseRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import net.talritor.bluetticloud.ui.partner.data.bean.OptionsBean
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerArea
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.model.BasePageParams
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerBankCardVo
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPrincipalBean
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPropertyInfo
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerSubDistributor
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerSubDistributorSub
import net.talritor.lib_base.utils.toJson
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerOrderStatistics
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPaymentOrder
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPurchaseOrderDetails
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPurchaseOrderItem
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerReturnOrderDetails
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerReturnOrderItem
import net.talritor.bluetticloud.ui.partner.data.bean.CoinsDetailsBean
import net.talritor.bluetticloud.ui.partner.data.bean.FilterBean
import net.talritor.bluetticloud.ui.partner.data.bean.PNTransactionHistoriesReq
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerTransactionItem
import net.talritor.bluetticloud.ui.partner.data.bean.RechargeRecord
import net.talritor.bluetticloud.ui.partner.data.bean.WithdrawalDetailBean
import net.talritor.bluetticloud.ui.partner.data.bean.BankCardBean
import net.talritor.bluetticloud.ui.partner.data.bean.ChannelBean
import net.talritor.bluetticloud.ui.partner.data.bean.CreditLine
import net.talritor.bluetticloud.ui.partner.data.bean.ProductStorageBean
import net.talritor.bluetticloud.ui.partner.activity.PrincicpalBean

/**
 * Holds only the service reference. The property is internal, so code in the same module can reach
 * the service directly and bypass the callRequest wrapping used here.
 */
class PartnerRepository(
    internal val partnerApiService: PartnerApiService
) : BaseRepository() {

    //查询审核状态
    suspend fun queryApproveStatus(): ApiResult<PartnerStatusBean> {
        // The service call sits inside the callRequest lambda, so the request runs and
        // handleResponse sees the response within whatever callRequest sets up around it. The
        // methods below follow the same shape.
        return callRequest {
            val response = partnerApiService.queryApproveStatus()
            handleResponse(response)
        }
    }

    //分公司/用户 服务商状态
    suspend fun partnerStatus(): ApiResult<Int> {
        return callRequest {
            val response = partnerApiService.partnerStatus()
            handleResponse(response)
        }
    }

    //获取合作商相关所有的枚举值
    suspend fun registerEnumsAll(): ApiResult<PartnerRegisterEnums> {
        return callRequest {
            val response = partnerApiService.registerEnumsAll()
            handleResponse(response)
        }
    }

    //上传文件
    suspend fun fileUpload(
        inputName: String,
        file: File
    ): ApiResult<PartnerUploadResp> {
        val requestBody = file.asRequestBody("image/*".toMediaType())
        // The multipart field name is always files and the file's own name is sent as the part
        // filename. inputName travels separately as its own service argument.
        val filePart = MultipartBody.Part.createFormData("files", file.name, requestBody)
        return callRequest {
            val response = partnerApiService.fileUpload(inputName, filePart)
            handleResponse(response)
        }
    }

    //获取申请信息
    suspend fun getRegisterInfo(): ApiResult<PartnerInfoDetailsBean> {
        return callRequest {
            val response = partnerApiService.getRegisterInfo()
            handleResponse(response)
        }
    }


    //通过服务商获取所有的订单
    suspend fun partnerOrderPage(reqParams: PNOrderPageReq): ApiResult<BasePageInfo<PartnerServiceOrder, Any>> {
        // A new Gson instance serializes the whole request object. With default Gson settings,
        // null properties of PNOrderPageReq are left out of the JSON rather than sent as null.
        val body =
            Gson().toJson(reqParams).toRequestBody("application/json;charset=utf-8".toMediaType())
        return callRequest {
            val response = partnerApiService.partnerOrderPage(body)
            handleResponse(response)
        }
    }

    //通过服务商接取订单
    suspend fun partnerTakeOrder(body: RequestBody): ApiResult<String> {
        // Takes a prebuilt body, so the caller decides the JSON shape and content type.
        return callRequest { handleResponse(partnerApiService.partnerTakeOrder(body)) }
    }


    suspend fun orderComplete(requestBody: RequestBody): ApiResult<String> = callRequest {
        // Same pattern as above, using the extension form of handleResponse. Both forms appear
        // throughout the class and are used interchangeably here.
        partnerApiService.orderComplete(requestBody).handleResponse()
    }

    suspend fun requestSupport(requestBody: RequestBody): ApiResult<String> = callRequest {
        partnerApiService.requestSupport(requestBody).handleResponse()
    }

    /**
     * 查询partner账号信息
     */
    suspend fun partnerInfoQuery(): ApiResult<PartnerInfoDetailsBean> = callRequest {
        partnerApiService.partnerInfoQuery().handleResponse()
    }

    suspend fun partnerApply(requestBody: RequestBody): ApiResult<PartnerInfoDetailsBean> = callRequest {
        partnerApiService.partnerApply(requestBody).handleResponse()
    }

    suspend fun partnerApplicationCancel(id: String): ApiResult<String> = callRequest {
        partnerApiService.partnerApplicationCancel(id).handleResponse()
    }

    suspend fun yearRevenueTypes(): ApiResult<List<OptionsBean>> = callRequest {
        partnerApiService.yearRevenueTypes().handleResponse()
    }

    suspend fun employeeTypes(): ApiResult<List<OptionsBean>> = callRequest {
        partnerApiService.employeeTypes().handleResponse()
    }

    suspend fun findAreaByPostCode(requestBody: RequestBody): ApiResult<PartnerArea> = callRequest {
        partnerApiService.findAreaByPostCode(requestBody).handleResponse()
    }

    /**
     * 根据地址获取邮政编码
     * @param requestBody RequestBody
     */
    suspend fun getPostCodeByAddress(requestBody: RequestBody): ApiResult<Any> = callRequest {
        // Declared as ApiResult<Any>, so callers must cast or inspect the payload themselves.
        handleResponse(partnerApiService.getPostCodeByAddress(requestBody))
    }

    /**
     * 合作伙伴信息详情
     */
    suspend fun partnerInfoDetails(): ApiResult<PartnerInfoDetailsBean> {
        // The endpoint is still sent a JSON body built from an empty map rather than no body at
        // all.
        val param = emptyMap<String, Any>()
        val body = param.toJson()
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return callRequest {
            handleResponse(partnerApiService.partnerInfoDetails(body))
        }
    }

    /**
     * 委托人详情信息
     * @param principalCode String
     */
    suspend fun partnerPrincipalDetails(principalCode:String): ApiResult<PartnerPrincipalBean> {
        return callRequest {
            // principalCode is passed twice, with the user id between them. The argument order
            // must match the service's parameter order, and partnerPropertyInfoStatistic below
            // places the user id last instead.
            handleResponse(
                partnerApiService.partnerPrincipalDetails(
                    principalCode,
                    BluettiUtils.userId,
                    principalCode
                )
            )
        }
    }

    /**
     * 获取资产统计
     */
    suspend fun partnerPropertyInfoStatistic(principalCode:String): ApiResult<PartnerPropertyInfo> {
        return callRequest {
            // Here principalCode fills the first two arguments and BluettiUtils.userId the third.
            // This is a different order from partnerPrincipalDetails, so check the service
            // signature before reordering either call.
            handleResponse(
                partnerApiService.partnerPropertyInfoStatistic(
                    principalCode,
                    principalCode,
                    BluettiUtils.userId
                )
            )
        }
    }
    
    /**
     * 获取子经销列表
     */
    suspend fun findChildrenMerchants(pageParams: BasePageParams): ApiResult<BasePageInfo<PartnerSubDistributor, PartnerSubDistributorSub>> {
        // Serializes the whole BasePageParams with Gson, unlike the order list methods below,
        // which copy only pageNo and pageSize into a map.
        val body = Gson().toJson(pageParams)
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return callRequest {
            handleResponse(partnerApiService.findChildrenMerchants(body))
        }
    }

    //接口获取委托人银行卡的信息
    suspend fun bankCardDetails(principalCode:String): ApiResult<PartnerBankCardVo> {
        return callRequest {
            handleResponse(partnerApiService.bankCardDetails(principalCode))
        }
    }

    /**
     * 关联经销商
     */
    suspend fun selectPrincipal(principalCode: String): ApiResult<Boolean> {
        return callRequest {
            handleResponse(partnerApiService.selectPrincipal(principalCode))
        }
    }

    /**
     * 统计合作商订单信息
     */
    suspend fun partnerOrderStatistics(principalCode: String): ApiResult<PartnerOrderStatistics> =
        callRequest { partnerApiService.partnerOrderStatistics(principalCode).handleResponse() }

    /**
     * 采购订单列表（分页）
     */
    suspend fun partnerOrderListPage(
        principalCode: String,
        pageParams: BasePageParams
    ): ApiResult<BasePageInfo<PartnerPurchaseOrderItem, Any>> {

        // Only these three keys are sent; any other field of pageParams is dropped. For example,
        // code P1 with pageNo 2 and pageSize 20 becomes a body with principalCode P1, pageNo 2 and
        // pageSize 20. The map goes through the toJson extension rather than Gson.
        val body = mutableMapOf<String, Any>(
            "principalCode" to principalCode,
            "pageNo" to pageParams.pageNo,
            "pageSize" to pageParams.pageSize
        ).toJson().toRequestBody("application/json;charset=utf-8".toMediaType())

        return callRequest { partnerApiService.partnerOrderListPage(body).handleResponse() }
    }

    /**
     * 采购订单详情
     */
    suspend fun purchaseOrderDetails(
        orderNumber: String,
        principalCode: String
    ): ApiResult<PartnerPurchaseOrderDetails> =
        callRequest { partnerApiService.purchaseOrderDetails(orderNumber, principalCode).handleResponse() }

    /**
     * 退货订单列表（分页）
     * @param orderNumber 非必填项
     */
    suspend fun returnOrderListPage(
        principalCode: String,
        pageParams: BasePageParams,
        orderNumber: String = ""
    ): ApiResult<BasePageInfo<PartnerReturnOrderItem, Any>> {

        // orderNumber is always present in the body. When the caller omits it, its default empty
        // string is sent, so the filter key exists even when no order is meant.
        val body = mutableMapOf<String, Any>(
            "principalCode" to principalCode,
            "orderNumber" to orderNumber,
            "pageNo" to pageParams.pageNo,
            "pageSize" to pageParams.pageSize
        ).toJson().toRequestBody("application/json;charset=utf-8".toMediaType())

        return callRequest { partnerApiService.returnOrderListPage(body).handleResponse() }
    }

    /**
     * 退款订单详情
     */
    suspend fun refundOrderDetailsById(returnOrderId: String): ApiResult<PartnerReturnOrderDetails> =
        callRequest { partnerApiService.refundOrderDetailsById(returnOrderId).handleResponse() }

    /**
     * 付款订单列表（分页）
     */
    suspend fun paymentOrderListPage(
        principalCode: String,
        pageParams: BasePageParams
    ): ApiResult<BasePageInfo<PartnerPaymentOrder, Any>> {

        // Builds the same three-key body as partnerOrderListPage but sends it to the payment order
        // endpoint.
        val body = mutableMapOf<String, Any>(
            "principalCode" to principalCode,
            "pageNo" to pageParams.pageNo,
            "pageSize" to pageParams.pageSize
        ).toJson().toRequestBody("application/json;charset=utf-8".toMediaType())

        return callRequest { partnerApiService.paymentOrderListPage(body).handleResponse() }
    }

    /**
     * 付款订单详情
     */
    suspend fun paymentOrderDetailsById(
        orderId: String,
        principalCode: String
    ): ApiResult<PartnerPaymentOrder> =
        callRequest { partnerApiService.paymentOrderDetailsById(orderId, principalCode).handleResponse() }

    /**
     * 获取交易明细
     */
    suspend fun tradeHistories(
        principalCode: String,
        map: MutableMap<String, Any>,
        pageParams: PNTransactionHistoriesReq
    ): ApiResult<BasePageInfo<PartnerTransactionItem, Any>> {
        // Writes into the caller's map, so these keys overwrite any entries the caller set under
        // the same names, and the map stays changed after return. companyCode and principalCode
        // both receive the same code.
        map["companyCode"] = principalCode  //必传
        map["uid"] = BluettiUtils.getUserId()
        map["principalCode"] = principalCode
        map["pageNo"] = pageParams.pageNo
        map["pageSize"] = pageParams.pageSize
        // transactionSource is added only when it is not null. A null leaves out the key entirely,
        // and any value the caller already put under that key is kept.
        pageParams.transactionSource?.let { map["transactionSource"] = it }

        val gson = Gson()
        // The whole map, with the caller's own filter entries plus the keys above, becomes the
        // JSON body. For example, a map holding a type filter with code P1 and page 3 is sent with
        // companyCode and principalCode P1, uid, pageNo 3 and the request's pageSize.
        val json = gson.toJson(map)
        val requestBody =
            json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return callRequest { handleResponse(partnerApiService.tradeHistories(requestBody)) }
    }

    /**
     * 充值记录明细
     */
    suspend fun rechargeRecordList(
        principalCode: String,
        map: MutableMap<String, Any>,
        pageNo: Int
    ): ApiResult<BasePageInfo<RechargeRecord, Any>> {
        // Like tradeHistories, this fills the caller's map in place and overwrites matching keys.
        map["companyCode"] = principalCode  //必传
        map["uid"] = BluettiUtils.getUserId()
        map["principalCode"] = principalCode
        map["pageNo"] = pageNo
        // The page size is fixed at 10 whatever the caller put in the map, so paging maths on the
        // caller's side must assume 10 rows per page.
        map["pageSize"] = 10

        val gson = Gson()
        val json = gson.toJson(map)
        val requestBody =
            json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return callRequest { handleResponse(partnerApiService.rechargeRecordList(requestBody)) }
    }

    /**
     * 提现记录
     */
    suspend fun withdrawalRecordList(
        principalCode: String,
        map: MutableMap<String, Any>,
        pageNo: Int
    ): ApiResult<BasePageInfo<RechargeRecord, Any>> {
        // Same body building as rechargeRecordList, with the page size again fixed at 10. Only the
        // endpoint differs, and the result is typed with RechargeRecord too.
        map["companyCode"] = principalCode  //必传
        map["uid"] = BluettiUtils.getUserId()
        map["principalCode"] = principalCode
        map["pageNo"] = pageNo
        map["pageSize"] = 10

        val gson = Gson()
        val json = gson.toJson(map)
        val requestBody =
            json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return callRequest { handleResponse(partnerApiService.withdrawalRecordList(requestBody)) }
    }

    /**
     * 提现条件
     */
    suspend fun withdrawalCondition(refValue: String, principalCode: String): ApiResult<List<FilterBean>> {
        // principalCode is passed twice, around the user id from BluettiUtils.getUserId().
        // withdrawalDetails and coinsDetails use the same argument layout.
        return callRequest { handleResponse(partnerApiService.withdrawalCondition(refValue, principalCode,BluettiUtils.getUserId(),principalCode)) }
    }

    /**
     * 提现详情
     */
    suspend fun withdrawalDetails(id: String, principalCode: String): ApiResult<WithdrawalDetailBean> {
        // The id comes first, followed by the same code, user id and code triple as
        // withdrawalCondition.
        return callRequest { handleResponse(partnerApiService.withdrawalDetails(id, principalCode,BluettiUtils.getUserId(),principalCode)) }
    }

    /**
     * 代币明细
     */
    suspend fun coinsDetails(orderNo: String, principalCode: String): ApiResult<CoinsDetailsBean> {
        // Same four-argument layout, keyed by the order number.
        return callRequest { handleResponse(partnerApiService.coinsDetails(orderNo, principalCode,BluettiUtils.getUserId(),principalCode)) }
    }

    /**
     * PN签署
     */
    suspend fun signApply(signContractFileId: String, principalCode: String, signedFile: File): ApiResult<String> {
        // Delegates to a signApply overload whose first parameter is the File. Because the
        // parameter types differ, this call does not recurse into itself. The contract file id and
        // the code are passed in the same relative order.
        return callRequest { signApply(signedFile, signContractFileId, principalCode) }
    }

    /**
     * 授信详情
     */
    suspend fun creditLine(
        body: RequestBody,
    ): ApiResult<CreditLine> = callRequest {
        // Forwards the caller's body unchanged. Its JSON fields are the caller's responsibility,
        // as with the body-taking methods that follow.
        partnerApiService.creditLine(body).handleResponse()
    }

    /**
     * 存货详情
     */
    suspend fun productStorage(
        body: RequestBody,
    ): ApiResult<BasePageInfo<ProductStorageBean, Any>> = callRequest {
        partnerApiService.productStorage(body).handleResponse()
    }

    /**
     * 采购销售单 - 预览
     */
    suspend fun preload(
        body: RequestBody,
    ): ApiResult<PartnerPurchaseOrderDetails> = callRequest {
        // Returns the same details type as purchaseOrderDetails, so a preview can be shown with
        // the order details model.
        partnerApiService.preload(body).handleResponse()
    }

    /**
     * 库存列表
     */
    suspend fun inventoryList(
        body: RequestBody
    ): ApiResult<BasePageInfo<ProductStorageBean, Any>> = callRequest {
        partnerApiService.inventoryList(body).handleResponse()
    }

    /**
     * 银行卡详情
     */
    suspend fun cardInfo(
        principalCode: String
    ): ApiResult<BankCardBean> = callRequest {
        // Looks up a single record by the code alone, with no user id added.
        partnerApiService.cardInfo(principalCode).handleResponse()
    }

    /**
     * 提现
     */
    suspend fun withdrawal(
        body: RequestBody,
    ): ApiResult<Any> = callRequest {
        partnerApiService.withdrawal(body).handleResponse()
    }

    /**
     * 获取通道列表
     */
    suspend fun channelList(
        appKey: String
    ): ApiResult<List<ChannelBean>> = callRequest {
        // appKey is passed through unchanged; no user or company values are added.
        partnerApiService.channelList(appKey).handleResponse()
    }

    /**
     * 第三方充值
     */
    suspend fun depositThirdparty(
        body: RequestBody
    ): ApiResult<Any> = callRequest {
        partnerApiService.depositThirdparty(body).handleResponse()
    }

    /**
     * No declared return type, so the ApiResult type is inferred from handleResponse and the
     * service method. Changing the service signature silently changes this method's public type,
     * and the same holds for the next several methods.
     */
    suspend fun depositOffline(body: RequestBody) = callRequest {
        handleResponse(partnerApiService.depositOffline(body))
    }
    suspend fun returnGoodsList(orderNumber: String) = callRequest {
        handleResponse(partnerApiService.returnGoodsList(orderNumber))
    }
    
    suspend fun orderAdd(body: RequestBody) = callRequest {
        handleResponse(partnerApiService.orderAdd(body))
    }
    suspend fun balancePay(body: RequestBody) = callRequest {
        handleResponse(partnerApiService.balancePay(body))
    }
    suspend fun orderPayThrid(body: RequestBody) = callRequest {
        handleResponse(partnerApiService.orderPayThrid(body))
    }
    suspend fun taxExemptList(body: RequestBody) = callRequest {
        handleResponse(partnerApiService.taxExemptList(body))
    }

    /**
     * Sends only the id; the result type is inferred as in the methods above.
     */
    suspend fun deleteTax(id: String) = callRequest {
        handleResponse(partnerApiService.deleteTax(id))
    }

    suspend fun refundAdd(body: RequestBody) = callRequest {
        handleResponse(partnerApiService.refundAdd(body))
    }

    /**
     * Returns an ApiResult of PrincicpalBean, which comes from the activity package rather than
     * the data bean package.
     */
    suspend fun getPrincipalInfo(principalCode: String): ApiResult<PrincicpalBean> {
        return callRequest { handleResponse(partnerApiService.getPrincipalInfo(principalCode)) }
    }

    //立即支付
    suspend fun payCertificate(body: RequestBody): ApiResult<Boolean> {
        // Returns ApiResult<Boolean>, whereas balancePay and orderPayThrid above have inferred
        // return types.
        return callRequest { handleResponse(partnerApiService.payCertificate(body)) }
    }

    //退款取消
    suspend fun refundCancel(orderReturnNumber: String): ApiResult<Boolean> {
        return callRequest { handleResponse(partnerApiService.refundCancel(orderReturnNumber)) }
    }

    //订单取消
    suspend fun cancelOrder(orderNumber: String): ApiResult<Boolean> {
        return callRequest { handleResponse(partnerApiService.cancelOrder(orderNumber)) }
    }

    /**
     * Explicitly typed as String, whereas deleteTax above has an inferred return type.
     */
    suspend fun taxAdd(body: RequestBody): ApiResult<String> {
        return callRequest { handleResponse(partnerApiService.taxAdd(body)) }
    }

    //允许结算
    suspend fun allowedPay(body: RequestBody): ApiResult<Boolean> {
        return callRequest { handleResponse(partnerApiService.allowedPay(body)) }
    }

    //更新交易渠道
    suspend fun setTransactionChannels(body: RequestBody): ApiResult<Any> {
        return callRequest { handleResponse(partnerApiService.setTransactionChannels(body)) }
    }

    //合作商销售确认
    suspend fun signOrder(orderNumber: String): ApiResult<Boolean> {
        // Sends only the order number; the endpoint takes no principal code or user id.
        return callRequest { handleResponse(partnerApiService.signOrder(orderNumber)) }
    }
}
