/*
 * Declares the HTTP endpoints, as Retrofit suspend functions, for merchant registration and
 * approval, service and purchase orders, return orders, tax-exempt records, deposits and order
 * payments, finance account and transaction queries, and warehouse goods lists. Each path is one
 * of the gateway prefixes in the companion object plus an endpoint path, and each method carries
 * the same Domain-Name header. Callers pass a prebuilt RequestBody, query and path values, or a
 * multipart part, and get the payload back inside BaseResponse; paged lists arrive as
 * BasePageInfo. The interface holds no state and imposes no call order of its own.
 */
package net.talritor.bluetticloud.data.api

import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.ui.partner.activity.PrincicpalBean
import net.talritor.bluetticloud.ui.partner.data.bean.BankCardBean
import net.talritor.bluetticloud.ui.partner.data.bean.ChannelBean
import net.talritor.bluetticloud.ui.partner.data.bean.CoinsDetailsBean
import net.talritor.bluetticloud.ui.partner.data.bean.CreditLine
import net.talritor.bluetticloud.ui.partner.data.bean.FilterBean
import net.talritor.bluetticloud.ui.partner.data.bean.OptionsBean
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerArea
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerBankCardVo
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerInfoDetailsBean
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerOrderStatistics
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPaymentOrder
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPrincipalBean
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPropertyInfo
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPurchaseOrderDetails
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPurchaseOrderItem
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerRegisterEnums
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerReturnOrderDetails
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerReturnOrderItem
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerServiceOrder
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerStatusBean
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerSubDistributor
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerSubDistributorSub
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerTransactionItem
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerUploadResp
import net.talritor.bluetticloud.ui.partner.data.bean.ProductStorageBean
import net.talritor.bluetticloud.ui.partner.data.bean.RechargeRecord
import net.talritor.bluetticloud.ui.partner.data.bean.RefundGoodsBean
import net.talritor.bluetticloud.ui.partner.data.bean.TaxExemptBean
import net.talritor.bluetticloud.ui.partner.data.bean.WithdrawalDetailBean
import net.talritor.lib_network.BaseResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface PartnerApiService {

    /**
     * The prefixes are const val so they can be spliced into annotation strings, which must be
     * compile-time constants; editing one moves every endpoint built from it at once. The
     * Domain-Name header value, by contrast, is written out literally on each method, so changing
     * it means editing each annotation. Methods typed BaseResponse<*> (withdrawal,
     * setTransactionChannels, deleteTax, balancePay, depositThirdparty, orderPayThrid) give
     * callers no typed payload, only the envelope.
     */
    companion object {
        const val GATEWAY_PREFIX = "/api/bluas"

        /**
         * Prefix for the purchase-order calls (add, preload, paged list, detail, cancel,
         * setTransactionChannels), return orders, tax-exempt records, balance and third-party
         * payments, offline payment orders, payCertificate, receiving-address post-code lookups,
         * order statistics and allowedPay. Example: cancelOrder("A1") issues DELETE
         * "/api/bludistc/app/order/v1/cancelOrder?orderNumber=A1" with no body, as do deleteTax
         * and refundCancel. Creation here goes through PUT (orderAdd, refundAdd, taxAdd,
         * depositOffline), while paged lists go through POST with the filter in the body.
         */
        const val GATEWAY_PREFIX_PARTNER = "/api/bludistc"

        const val GATEWAY_PREFIX_FINANCE = "/api/blufic"

        /**
         * Used here only by channelList, which returns the payment channels for an app key.
         * PaymentCenterApiService writes the same prefix out literally for its own ability, create
         * and query calls, so a change to this constant does not reach that interface; the two
         * stay in step only if both are edited. Example: channelList("k") issues GET
         * "/api/midppayc/payment/v1/ability?appkey=k".
         */
        const val GATEWAY_PREFIX_PAY = "/api/midppayc"

        /**
         * Prefix for the two warehouse goods calls, productStorage and inventoryList; both POST a
         * filter body and return paged ProductStorageBean lists, differing only in the final path
         * segment (list versus inventory).
         */
        const val GATEWAY_PREFIX_STORAGE = "/api/bluwmsc"
    }

    /**
     * Check whether the payment is allowed.
     */
    @Headers("Domain-Name:domain_primary")
    @POST("$GATEWAY_PREFIX_PARTNER/app/pay/v1/allowedPayTransaction")
    suspend fun allowedPay(@Body body: RequestBody): BaseResponse<Boolean>

    /**
     * 代理商注册提交
     */
    @Headers("Domain-Name:domain_primary")
    @POST("$GATEWAY_PREFIX/merchant/v1/save")
    suspend fun partnerApply(@Body body: RequestBody): BaseResponse<PartnerInfoDetailsBean>

    /**
     * 查询代理商注册信息
     */
    @Headers("Domain-Name:domain_primary")
    @GET("$GATEWAY_PREFIX/merchant/v1/query")
    suspend fun partnerInfoQuery(): BaseResponse<PartnerInfoDetailsBean>

    /**
     * 查询代理商已签约信息
     */
    @Headers("Domain-Name:domain_primary")
    @POST("$GATEWAY_PREFIX/merchant/v1/getMerchantDetail")
    suspend fun partnerInfoDetails(@Body body: RequestBody): BaseResponse<PartnerInfoDetailsBean>

    /**
     * Request support.
     */
    @Headers("Domain-Name:domain_primary")
    @POST("$GATEWAY_PREFIX/merchant/v1/requestSupport")
    suspend fun requestSupport(@Body body: RequestBody): BaseResponse<String>

    /**
     * 查询代理商注册的状态
     */
    @Headers("Domain-Name:domain_primary")
    @GET("$GATEWAY_PREFIX/merchant/v1/status")
    suspend fun partnerStatus(): BaseResponse<Int>

    /**
     * 取消代理商申请
     */
    @Headers("Domain-Name:domain_primary")
    @GET("$GATEWAY_PREFIX/merchant/v1/cancel")
    suspend fun partnerApplicationCancel(@Query("id") id: String): BaseResponse<String>

    /**
     * Get partner approve status.
     */
    @Headers("Domain-Name:domain_primary")
    @GET("$GATEWAY_PREFIX/merchant/v1/queryApproveStatus")
    suspend fun queryApproveStatus(): BaseResponse<PartnerStatusBean>

    /**
     * 渠道商子渠道列表接口
     */
    @Headers("Domain-Name:domain_primary")
    @POST("$GATEWAY_PREFIX/merchant/v1/findChildrenMerchants")
    suspend fun findChildrenMerchants(@Body body: RequestBody): BaseResponse<BasePageInfo<PartnerSubDistributor, PartnerSubDistributorSub>>


    /**
     * 代理商签批
     */
    @Headers("Domain-Name:domain_primary")
    @POST("$GATEWAY_PREFIX/merchant/v1/signApply")
    @Multipart
    suspend fun signApply(@Query("signContractFileId") signContractFileId: String,
                                  @Query("principalCode") principalCode: String,
                                  @Part file: MultipartBody.Part): BaseResponse<String>

    /**
     * Get partner service order list by page.
     */
    @Headers("Domain-Name:domain_primary")
    @POST("$GATEWAY_PREFIX/merchant/v1/orderPage")
    suspend fun partnerOrderPage(@Body body: RequestBody): BaseResponse<BasePageInfo<PartnerServiceOrder, Any>>

    /**
     * 查询代理商注册选项
     */
    @Headers("Domain-Name:domain_primary")
    @GET("$GATEWAY_PREFIX/merchant/v1/register/getEnumsAll")
    suspend fun registerEnumsAll(): BaseResponse<PartnerRegisterEnums>

    /**
     * Confirm taking the order.
     */
    @Headers("Domain-Name:domain_primary")
    @POST("$GATEWAY_PREFIX/merchant/v1/confirmTaking")
    suspend fun partnerTakeOrder(@Body body: RequestBody): BaseResponse<String>

    /**
     * 完成工单
     */
    @Headers("Domain-Name:domain_primary")
    @POST("$GATEWAY_PREFIX/merchant/v1/finish")
    suspend fun orderComplete(@Body body: RequestBody): BaseResponse<String>

    /**
     * yearRevenueTypes
     */
    @Headers("Domain-Name:domain_primary")
    @POST("$GATEWAY_PREFIX/merchant/v1/yearRevenueTypes")
    suspend fun yearRevenueTypes(): BaseResponse<List<OptionsBean>?>

    /**
     * employeeTypes
     */
    @Headers("Domain-Name:domain_primary")
    @POST("$GATEWAY_PREFIX/merchant/v1/employeeTypes")
    suspend fun employeeTypes(): BaseResponse<List<OptionsBean>?>

    /**
     * File upload
     */
    @Headers("Domain-Name:domain_primary")
    @POST("$GATEWAY_PREFIX/merchant/v1/upload")
    @Multipart
    suspend fun fileUpload(@Query("inputName") inputName: String,
                                   @Part files: MultipartBody.Part): BaseResponse<PartnerUploadResp>

    /**
     * Find area by post code.
     */
    @Headers("Domain-Name:domain_primary")
    @POST("$GATEWAY_PREFIX_PARTNER/me/receivingAddress/v1/queryByPostCode")
    suspend fun findAreaByPostCode(@Body body: RequestBody): BaseResponse<PartnerArea>

    /**
     * Fill post code by address.
     */
    @Headers("Domain-Name:domain_primary")
    @POST("$GATEWAY_PREFIX_PARTNER/me/receivingAddress/v1/fillByPostCode")
    suspend fun getPostCodeByAddress(@Body body: RequestBody): BaseResponse<Any?>

    /**
     * Get partner order statistics.
     */
    @Headers("Domain-Name:domain_primary")
    @GET("$GATEWAY_PREFIX_PARTNER/app/merchant/v1/orderStatistics")
    suspend fun partnerOrderStatistics(@Query("principalCode") principalCode: String): BaseResponse<PartnerOrderStatistics>

    /**
     * 查询渠道商信息
     */
    @Headers("Domain-Name:domain_primary")
    @GET("$GATEWAY_PREFIX_FINANCE/fic/principal/v1/findByPrincipalCode")
    suspend fun partnerPrincipalDetails(@Query("companyCode") companyCode: String,
                                        @Query("uid") userId: String,
                                        @Query("principalCode") principalCode: String): BaseResponse<PartnerPrincipalBean>

    /**
     * Get partner purchase order list page by filter
     */
    @Headers("Domain-Name:domain_primary")
    @POST("$GATEWAY_PREFIX_PARTNER/app/order/v1/paged")
    suspend fun partnerOrderListPage(@Body body: RequestBody): BaseResponse<BasePageInfo<PartnerPurchaseOrderItem, Any>>

    /**
     * 查询渠道商渠账户信息 总计信息
     */
    @Headers("Domain-Name:domain_primary")
    @GET("$GATEWAY_PREFIX_FINANCE/fic/app/distributor/v1/accountStats")
    suspend fun partnerPropertyInfoStatistic(@Query("companyCode") companyCode: String,
                                             @Query("principalCode") principalCode: String,
                                             @Query("userId") userId: String): BaseResponse<PartnerPropertyInfo>

    /**
     * 查询渠道商银行卡信息
     */
    @Headers("Domain-Name:domain_primary")
    @GET("$GATEWAY_PREFIX_FINANCE/fic/app/bankCard/v1/info")
    suspend fun bankCardDetails(@Query("principalCode") principalCode: String): BaseResponse<PartnerBankCardVo?>

    /**
     * 查询代理商钱包
     */
    @Headers("Domain-Name:domain_primary")
    @GET("$GATEWAY_PREFIX_FINANCE/fic/app/bankCard/v1/info")
    suspend fun cardInfo(@Query("principalCode") principalCode: String): BaseResponse<BankCardBean?>

    /**
     * 充值记录
     */
    @Headers("Domain-Name:domain_primary")
    @POST("$GATEWAY_PREFIX_FINANCE/fic/pay/v1/list/page")
    suspend fun rechargeRecordList(@Body body: RequestBody): BaseResponse<BasePageInfo<RechargeRecord, Any>>

    /**
     * 提现记录
     */
    @Headers("Domain-Name:domain_primary")
    @POST("$GATEWAY_PREFIX_FINANCE/fic/withdrawal/v1/list/page")
    suspend fun withdrawalRecordList(@Body body: RequestBody): BaseResponse<BasePageInfo<RechargeRecord, Any>>

    /**
     * Get withdraw record detail
     */
    @Headers("Domain-Name:domain_primary")
    @GET("$GATEWAY_PREFIX_FINANCE/fic/withdrawal/v1/findDetailByOrderNumber/{orderNumber}")
    suspend fun withdrawalDetails(@Path("orderNumber") orderNumber: String,
                                  @Query("companyCode") companyCode: String,
                                  @Query("uid") userId: String,
                                  @Query("principalCode") principalCode: String): BaseResponse<WithdrawalDetailBean>

    /**
     * Get channel list.
     */
    @Headers("Domain-Name:domain_primary")
    @GET("$GATEWAY_PREFIX_PAY/payment/v1/ability")
    suspend fun channelList(@Query("appkey") appKey: String): BaseResponse<List<ChannelBean>>

    /**
     * Request withdrawal
     */
    @Headers("Domain-Name:domain_primary")
    @POST("$GATEWAY_PREFIX_FINANCE/fic/app/withdrawal/v1/add")
    suspend fun withdrawal(@Body body: RequestBody): BaseResponse<*>

    /**
     * Request withdrawal条件
     */
    @Headers("Domain-Name:domain_primary")
    @GET("$GATEWAY_PREFIX_FINANCE/fic/app/select/v1/transaction/{refValue}")
    suspend fun withdrawalCondition(@Path("refValue") refValue: String,
                                    @Query("companyCode") companyCode: String,
                                    @Query("uid") userId: String,
                                    @Query("principalCode") principalCode: String): BaseResponse<List<FilterBean>?>

    /**
     * Get coins details(deduct and recharge).
     */
    @Headers("Domain-Name:domain_primary")
    @GET("$GATEWAY_PREFIX_FINANCE/fic/transaction/v1/findCoinsById/{orderNo}")
    suspend fun coinsDetails(@Path("orderNo") orderNo: String,
                             @Query("companyCode") companyCode: String,
                             @Query("uid") userId: String,
                             @Query("principalCode") principalCode: String): BaseResponse<CoinsDetailsBean>

    /**
     * Get credit line.
     */
    @Headers("Domain-Name:domain_primary")
    @POST("$GATEWAY_PREFIX_FINANCE/fic/app/transaction/v1/page")
    suspend fun creditLine(@Body body: RequestBody): BaseResponse<CreditLine>

    /**
     * Get trade histories by page.
     */
    @Headers("Domain-Name:domain_primary")
    @POST("$GATEWAY_PREFIX_FINANCE/fic/transaction/v1/list/page")
    suspend fun tradeHistories(@Body body: RequestBody): BaseResponse<BasePageInfo<PartnerTransactionItem, Any>>

    /**
     * Create order from partner
     */
    @Headers("Domain-Name:domain_primary")
    @PUT("$GATEWAY_PREFIX_PARTNER/app/order/v1/add")
    suspend fun orderAdd(@Body body: RequestBody): BaseResponse<String>

    /**
     * Get returnable goods list.
     */
    @Headers("Domain-Name:domain_primary")
    @GET("$GATEWAY_PREFIX_PARTNER/app/orderReturn/v1/detail/returnGoods")
    suspend fun returnGoodsList(@Query("orderNumber") orderNumber: String): BaseResponse<RefundGoodsBean>

    /**
     * Get partner purchase order record details
     *
     * 查询渠道商采购单详情
     */
    @Headers("Domain-Name:domain_primary")
    @GET("$GATEWAY_PREFIX_PARTNER/app/order/v1/detail")
    suspend fun purchaseOrderDetails(@Query("orderNumber") orderNumber: String,
                                     @Query("principalCode") principalCode: String): BaseResponse<PartnerPurchaseOrderDetails>

    /**
     * Sign the order.
     */
    @Headers("Domain-Name:domain_primary")
    @GET("$GATEWAY_PREFIX/app/order/v1/signOrder")
    suspend fun signOrder(@Query("orderNumber") orderNumber: String): BaseResponse<Boolean>

    /**
     * 取消采购单
     */
    @Headers("Domain-Name:domain_primary")
    @DELETE("$GATEWAY_PREFIX_PARTNER/app/order/v1/cancelOrder")
    suspend fun cancelOrder(@Query("orderNumber") orderNumber: String): BaseResponse<Boolean>

    /**
     * Preload order.
     */
    @Headers("Domain-Name:domain_primary")
    @PUT("$GATEWAY_PREFIX_PARTNER/app/order/v1/preload")
    suspend fun preload(@Body body: RequestBody): BaseResponse<PartnerPurchaseOrderDetails>

    /**
     * Set transaction channels.
     */
    @Headers("Domain-Name:domain_primary")
    @PUT("$GATEWAY_PREFIX_PARTNER/app/order/v1/setTransactionChannels")
    suspend fun setTransactionChannels(@Body body: RequestBody): BaseResponse<*>

    /**
     * 税控信息新增
     */
    @Headers("Domain-Name:domain_primary")
    @PUT("$GATEWAY_PREFIX_PARTNER/app/taxExempt/v1/add")
    suspend fun taxAdd(@Body body: RequestBody): BaseResponse<String>

    /**
     * 税控信息列表
     */
    @Headers("Domain-Name:domain_primary")
    @POST("$GATEWAY_PREFIX_PARTNER/app/taxExempt/v1/paged")
    suspend fun taxExemptList(@Body body: RequestBody): BaseResponse<BasePageInfo<TaxExemptBean, Any>>

    /**
     * Delete tax exempt.
     */
    @Headers("Domain-Name:domain_primary")
    @DELETE("$GATEWAY_PREFIX_PARTNER/app/taxExempt/v1/delete")
    suspend fun deleteTax(@Query("id") id: String): BaseResponse<*>

    /**
     * Get return order record list by page and filter
     */
    @Headers("Domain-Name:domain_primary")
    @POST("$GATEWAY_PREFIX_PARTNER/app/orderReturn/v1/paged")
    suspend fun returnOrderListPage(@Body body: RequestBody): BaseResponse<BasePageInfo<PartnerReturnOrderItem, Any>>

    /**
     * Get return order details.
     */
    @Headers("Domain-Name:domain_primary")
    @GET("$GATEWAY_PREFIX_PARTNER/app/orderReturn/v1/detail")
    suspend fun refundOrderDetailsById(@Query("orderReturnNumber") id: String): BaseResponse<PartnerReturnOrderDetails>

    /**
     * Create return order
     */
    @Headers("Domain-Name:domain_primary")
    @PUT("$GATEWAY_PREFIX_PARTNER/app/orderReturn/v1/add")
    suspend fun refundAdd(@Body body: RequestBody): BaseResponse<String>

    /**
     * Cancel return order record item
     */
    @Headers("Domain-Name:domain_primary")
    @DELETE("$GATEWAY_PREFIX_PARTNER/app/orderReturn/v1/cancel")
    suspend fun refundCancel(@Query("orderReturnNumber") orderReturnNumber: String?): BaseResponse<Boolean>

    /**
     * Pay order with balance.
     */
    @Headers("Domain-Name:domain_primary")
    @POST("$GATEWAY_PREFIX_PARTNER/app/pay/v1/balance/order")
    suspend fun balancePay(@Body body: RequestBody): BaseResponse<*>

    /**
     * Deposit platform ways.
     */
    @Headers("Domain-Name:domain_primary")
    @POST("$GATEWAY_PREFIX_PARTNER/app/pay/v1/thirdPartyPayment/recharge")
    suspend fun depositThirdparty(@Body body: RequestBody): BaseResponse<*>

    /**
     * Deposit offline ways.
     */
    @Headers("Domain-Name:domain_primary")
    @PUT("$GATEWAY_PREFIX_PARTNER/app/paymentOrder/v1/add")
    suspend fun depositOffline(@Body body: RequestBody): BaseResponse<String>

    /**
     * Pay order by third-party ways.
     */
    @Headers("Domain-Name:domain_primary")
    @POST("$GATEWAY_PREFIX_PARTNER/app/pay/v1/thirdPartyPayment/order")
    suspend fun orderPayThrid(@Body body: RequestBody): BaseResponse<*>

    /**
     * 凭证支付锁定方法
     */
    @Headers("Domain-Name:domain_primary")
    @PUT("$GATEWAY_PREFIX_PARTNER/app/merchant/v1/updateDistFile")
    suspend fun payCertificate(@Body body: RequestBody): BaseResponse<Boolean>

    /**
     * Get offline paynent order list by page and filter
     */
    @Headers("Domain-Name:domain_primary")
    @POST("$GATEWAY_PREFIX_PARTNER/app/paymentOrder/v1/paged")
    suspend fun paymentOrderListPage(@Body body: RequestBody): BaseResponse<BasePageInfo<PartnerPaymentOrder, Any>>

    /**
     * Get paymen order details
     */
    @Headers("Domain-Name:domain_primary")
    @GET("$GATEWAY_PREFIX_PARTNER/app/paymentOrder/v1/detail")
    suspend fun paymentOrderDetailsById(@Query("paymentNumber") id: String, @Query("principalCode") principalCode: String): BaseResponse<PartnerPaymentOrder>

    /**
     * List with page info.
     */
    @Headers("Domain-Name:domain_primary")
    @POST("$GATEWAY_PREFIX_STORAGE/app/wms/goods/v1/list")
    suspend fun productStorage(@Body body: RequestBody): BaseResponse<BasePageInfo<ProductStorageBean, Any>>

    /**
     * List with page info.
     */
    @Headers("Domain-Name:domain_primary")
    @POST("$GATEWAY_PREFIX_STORAGE/app/wms/goods/v1/inventory")
    suspend fun inventoryList(@Body body: RequestBody): BaseResponse<BasePageInfo<ProductStorageBean, Any>>

    /**
     * Select the current principal.
     */
    @Headers("Domain-Name:domain_primary")
    @PUT("$GATEWAY_PREFIX/merchant/v1/selectPrincipal")
    suspend fun selectPrincipal(@Query("principalCode") principalCode: String): BaseResponse<Boolean>

    /**
     * 查询渠道商信息
     */
    @Headers("Domain-Name:domain_primary")
    @GET("$GATEWAY_PREFIX_FINANCE/fic/principal/v1/getPrincipalInfo")
    suspend fun getPrincipalInfo(@Query("principalCode") principalCode: String): BaseResponse<PrincicpalBean>

    /**
     * 查询渠道商信息
     */
    @Headers("Domain-Name:domain_primary")
    @GET("$GATEWAY_PREFIX/merchant/account/v1/getMerchantInfo")
    suspend fun getRegisterInfo(): BaseResponse<PartnerInfoDetailsBean>
}
