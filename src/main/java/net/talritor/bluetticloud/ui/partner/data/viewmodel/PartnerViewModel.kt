/*
 * Turns the partner repository's suspend calls, plus one payment-creation call, into LiveData that
 * UI screens can observe. Most methods build their request first, as a JSON RequestBody from a map
 * or bean or as multipart parts. They then wrap the single repository call in a one-shot flow
 * converted with asLiveData, so the network call runs only once the returned LiveData is observed,
 * and each invocation gives a new LiveData and a new request. The service-order list works
 * differently: ordersPage builds a paged LiveData whose factory records the newest data source in
 * a shared field, and refreshOrdersPage invalidates that source to force a reload. A few helpers
 * are plain synchronous transforms of image lists into URLs or display beans.
 */
package net.talritor.bluetticloud.ui.partner.data.viewmodel

import net.talritor.bluetticloud.ui.partner.data.viewmodel.setTransactionChannels as setTransactionChannelsOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import java.io.File
import kotlinx.coroutines.flow.flow
import net.talritor.bluetticloud.ui.common.repo.PaymentRepository
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerInfoDetailsBean
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerRegisterEnums
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerServiceOrder
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerStatusBean
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerUploadResp
import net.talritor.bluetticloud.ui.partner.data.datasource.PartnerServiceOrdersPageDataSource
import net.talritor.bluetticloud.ui.partner.data.repository.PartnerRepository
import net.talritor.lib_base.utils.toJson
import net.talritor.lib_network.ApiResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import com.google.gson.Gson
import net.talritor.bluetticloud.ui.partner.data.bean.OptionsBean
import net.talritor.bluetticloud.ui.partner.data.bean.PNRequestSupportReq
import net.talritor.bluetticloud.ui.partner.data.bean.ImageShowBean
import net.talritor.bluetticloud.ui.partner.data.bean.ImageType
import net.talritor.bluetticloud.ui.partner.data.bean.NerworkImageBean
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerArea
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPrincipalBean
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPropertyInfo
import okhttp3.RequestBody
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.data.model.BasePageParams
import net.talritor.bluetticloud.ui.partner.data.bean.PNChildPageReq
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerBankCardVo
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerOrderStatistics
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPurchaseOrderDetails
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPurchaseOrderItem
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerSubDistributor
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerSubDistributorSub
import net.talritor.bluetticloud.ui.partner.data.bean.PNTransactionHistoriesReq
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPaymentOrder
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerReturnOrderDetails
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerReturnOrderItem
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerTransactionItem
import net.talritor.bluetticloud.ui.partner.data.bean.RechargeRecord
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.ui.partner.data.bean.CoinsDetailsBean
import net.talritor.bluetticloud.ui.partner.data.bean.CreditLine
import net.talritor.bluetticloud.ui.partner.data.bean.FilterBean
import net.talritor.bluetticloud.ui.partner.data.bean.WithdrawalDetailBean
import net.talritor.bluetticloud.ui.partner.data.bean.BankCardBean
import net.talritor.bluetticloud.ui.partner.data.bean.ChannelBean
import net.talritor.bluetticloud.ui.partner.data.bean.DistGoods
import net.talritor.bluetticloud.ui.partner.data.bean.ProductStorageBean
import net.talritor.bluetticloud.ui.partner.data.bean.RefundGoodsBean
import net.talritor.bluetticloud.ui.partner.activity.GoodsSku
import net.talritor.bluetticloud.ui.partner.activity.ImgFileBean
import net.talritor.bluetticloud.ui.partner.activity.PrincicpalBean
import net.talritor.bluetticloud.ui.partner.data.bean.TaxExemptBean
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.ui.common.bean.PaymentCreateResult
import net.talritor.bluetticloud.ui.partner.activity.TaxBean
import net.talritor.bluetticloud.ui.partner.activity.TaxFileBean
import okhttp3.MultipartBody

/**
 * partnerRepository is a var that each flow body reads when it runs, so reassigning it affects any
 * request whose flow has not yet started; paymentRepository is used only by createPay.
 */
class PartnerViewModel(
    var partnerRepository: PartnerRepository, private val paymentRepository: PaymentRepository
) : ViewModel() {

    /**
     * 查询认证状态
     */
    fun queryApproveStatus(): LiveData<ApiResult<PartnerStatusBean>> {
        // The flow emits one ApiResult and completes; asLiveData starts it only when the LiveData
        // gets an active observer, so a result that is never observed never triggers the request.
        return flow {
            emit(partnerRepository.queryApproveStatus())
        }.asLiveData()
    }

    fun partnerStatus(): LiveData<ApiResult<Int>> {
        return flow {
            emit(partnerRepository.partnerStatus())
        }.asLiveData()
    }

    fun registerEnumsAll(): LiveData<ApiResult<PartnerRegisterEnums>> {
        return flow {
            emit(partnerRepository.registerEnumsAll())
        }.asLiveData()
    }

    /**
     * The file and its form field name are handed to the repository unread; this method neither
     * checks that the file exists nor opens it.
     */
    fun fileUpload(inputName: String, file: File): LiveData<ApiResult<PartnerUploadResp>> = flow {
        emit(partnerRepository.fileUpload(inputName, file))
    }.asLiveData()

    fun getRegisterInfo(): LiveData<ApiResult<PartnerInfoDetailsBean>> {
        return flow {
            emit(partnerRepository.getRegisterInfo())
        }.asLiveData()
    }

    // region 服务工单
    private var orderListDataSource: DataSource<Int, PartnerServiceOrder>? = null

    /**
     * Returns a paged list of service orders for one groupFlag; the data source it creates is also
     * stored in orderListDataSource so that refreshOrdersPage can reach it later.
     */
    fun ordersPage(groupFlag: Int): LiveData<PagedList<PartnerServiceOrder>> {
        // Pages hold 15 items, and the next page loads once the list is scrolled within 3 items of
        // the loaded end; config.pageSize is handed to each data source so its requests use the
        // same page size as the list.
        val config = PagedList.Config.Builder().setPageSize(15).setPrefetchDistance(3).build()

        // The paging library calls create() once for the first load and again after every
        // invalidation, so each refresh gets a new data source built with the same repository,
        // groupFlag and page size.
        val dataSourceFactory = object : DataSource.Factory<Int, PartnerServiceOrder>() {
            override fun create(): DataSource<Int, PartnerServiceOrder> {
                val dataSource = PartnerServiceOrdersPageDataSource(
                    partnerRepository,
                    groupFlag,
                    config.pageSize
                )
                // Only the most recently created source is kept, so if two lists with different
                // groupFlag values are live, a refresh reaches only the one created last.
                orderListDataSource = dataSource
                return dataSource
            }
        }
        // 构建LiveData
        return dataSourceFactory.toLiveData(config)
    }

    /**
     * 重新调用接口拉取数据
     */
    fun refreshOrdersPage() {
        // Invalidating makes the paged LiveData ask the factory for a new source, which then
        // replaces this reference; before any order list has been created the field is null and
        // the call does nothing.
        orderListDataSource?.invalidate()
    }

    /**
     * dayInterval is 7 unless the caller passes another value; the ids are sent as a list under
     * afterSaleOrderIds, so several orders are taken in one request.
     */
    fun partnerTakeOrder(orderIds: List<String>, dayInterval: Int = 7): LiveData<ApiResult<String>> {
        val body = mutableMapOf<String, Any>()
        body["afterSaleOrderIds"] = orderIds
        body["dayInterval"] = dayInterval
        // The map holds mixed value types (a list and an Int), which is why it is typed
        // MutableMap<String, Any> before being serialized with the toJson extension.
        val requestBody = body.toJson().toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(partnerRepository.partnerTakeOrder(requestBody))
        }.asLiveData()
    }
    // endregion

    fun requestSupport(reqParams: PNRequestSupportReq): LiveData<ApiResult<String>> {
        // Gson serializes the whole bean, so every serialized field name of PNRequestSupportReq
        // becomes a key of the request JSON.
        val json = Gson().toJson(reqParams)
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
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
        // fileIds and preUploadId may be null and go into the map as null values, so whether they
        // appear in the JSON as null or are left out depends on how toJson treats nulls.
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
        // The request bean and the result share the type PartnerInfoDetailsBean, so a screen can
        // send the form it edited and show what comes back in the same model.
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
        // The id goes to the repository as a plain argument; no request body is built for this
        // call.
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



    /**
     * Wraps each usable URL as a server-side ImageShowBean with a null second field, so the result
     * has exactly as many entries as getImageUrlList returns.
     */
    fun getImageBeanList(imageList: List<NerworkImageBean>?): MutableList<ImageShowBean> {

        return getImageUrlList(imageList).map {
            ImageShowBean(ImageType.SERVER, null, it)
        }.toMutableList()
    }

    // Keeps only images that have a URL
    fun getImageUrlList(imageList: List<NerworkImageBean>?): MutableList<String> {
        // Entries whose fileUrl is null are dropped, so a list with URLs a, null, b gives [a, b],
        // and a null input list gives a new empty mutable list.
        return imageList
            ?.filter { it.fileUrl != null }
            ?.map { it.fileUrl ?: "" }?.toMutableList() ?: mutableListOf()
    }

    /**
     * Returns the URL of the first entry only, without looking at later entries.
     */
    fun getSingleImageUrl(imageList: List<NerworkImageBean>?): String {
        imageList?.let {
            if (it.isNotEmpty()) {
                // If the first entry's fileUrl is null, the result is an empty string even when
                // later entries have URLs.
                return it[0].fileUrl ?: ""
            }
        }
        // A null or empty image list also gives an empty string, so callers must treat "" as no
        // image.
        return ""
    }

    fun findAreaByPostCode(
        country: String,
        postCode: String
    ): LiveData<ApiResult<PartnerArea>> {
        // The post code is sent under the key zip, not under a key named after the parameter.
        val paramsMap = mutableMapOf("country" to country, "zip" to postCode)
        val requestBody: RequestBody =
            paramsMap.toJson().toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(partnerRepository.findAreaByPostCode(requestBody))
        }.asLiveData()
    }

    fun getPostCodeByAddress(
        country: String, state: String, city: String,
        address: String
    ): LiveData<ApiResult<Any>> {
        // The country, state, city and address strings are sent as given; the result is typed Any,
        // so callers must know its shape.
        val paramsMap = mutableMapOf("country" to country, "state" to state, "city" to city
            , "address" to address)
        val requestBody: RequestBody =
            paramsMap.toJson().toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(partnerRepository.getPostCodeByAddress(requestBody))
        }.asLiveData()
    }

    fun partnerInfoDetails(): LiveData<ApiResult<PartnerInfoDetailsBean>> {
        return flow {
            emit(partnerRepository.partnerInfoDetails())
        }.asLiveData()
    }

    fun partnerPrincipalDetails(principalCode: String): LiveData<ApiResult<PartnerPrincipalBean>> {
        return flow {
            emit(partnerRepository.partnerPrincipalDetails(principalCode))
        }.asLiveData()
    }

    fun partnerPropertyInfoStatistic(principalCode: String):
            LiveData<ApiResult<PartnerPropertyInfo>> {
        return flow {
            emit(partnerRepository.partnerPropertyInfoStatistic(principalCode))
        }.asLiveData()
    }


    /**
     * Loads one page of child merchants for the given page number, ten per page.
     */
    fun merchants(pageNo: Int): LiveData<ApiResult<BasePageInfo<PartnerSubDistributor, PartnerSubDistributorSub>>> {
        return flow {
            emit(
                partnerRepository.findChildrenMerchants(
                    PNChildPageReq("").apply {
                        pageSize = 10
                        this.pageNo = pageNo
                    }
                )
            )
        }.asLiveData()
    }

    fun bankCardDetails(principalCode: String): LiveData<ApiResult<PartnerBankCardVo>> {
        return flow { emit(partnerRepository.bankCardDetails(principalCode)) }.asLiveData()
    }

    fun selectPrincipal(principalCode: String): LiveData<ApiResult<Boolean>> {
        return flow { emit(partnerRepository.selectPrincipal(principalCode)) }.asLiveData()
    }


    fun partnerOrderStatistics(principalCode: String): LiveData<ApiResult<PartnerOrderStatistics>> {
        return flow { emit(partnerRepository.partnerOrderStatistics(principalCode)) }.asLiveData()
    }

    fun partnerOrderListPage(principalCode: String, pageNo: Int = 1): LiveData<ApiResult<BasePageInfo<PartnerPurchaseOrderItem, Any>>> {
        // Purchase orders are requested 20 per page, starting from page 1 when no pageNo is given.
        return flow { emit(partnerRepository.partnerOrderListPage(principalCode, BasePageParams(pageNo, 20))) }.asLiveData()
    }

    fun purchaseOrderDetails(
        orderNumber: String,
        principalCode: String
    ): LiveData<ApiResult<PartnerPurchaseOrderDetails>> {
        return flow { emit(partnerRepository.purchaseOrderDetails(orderNumber,principalCode)) }.asLiveData()
    }

    // Loads the first page of return orders, up to 99 entries.
    fun returnOrderListPage(
        principalCode: String,
        orderNumber: String? = null
    ): LiveData<ApiResult<BasePageInfo<PartnerReturnOrderItem, Any>>> =
        flow {
            // A null orderNumber is sent as an empty string, so the repository always receives a
            // non-null order number.
            emit(partnerRepository.returnOrderListPage(principalCode, BasePageParams(1, 99), orderNumber ?: ""))
        }.asLiveData()

    fun refundOrderDetailsById(returnOrderId: String): LiveData<ApiResult<PartnerReturnOrderDetails?>> =
        flow {
            emit(partnerRepository.refundOrderDetailsById(returnOrderId))
        }.asLiveData()

    fun paymentOrderListPage(
        principalCode: String,
        pageNo: Int = 1
    ): LiveData<ApiResult<BasePageInfo<PartnerPaymentOrder, Any>>> = flow {
        // Payment orders use the same paging as purchase orders: 20 per page, page 1 by default.
        emit(partnerRepository.paymentOrderListPage(principalCode, BasePageParams(pageNo, 20)))
    }.asLiveData()

    fun paymentOrderDetailsById(
        orderId: String,
        principalCode: String
    ): LiveData<ApiResult<PartnerPaymentOrder?>> = flow {
        emit(partnerRepository.paymentOrderDetailsById(orderId, principalCode))
    }.asLiveData()

    fun tradeHistoriesPage(
        principalCode: String,
        map: MutableMap<String, Any>,
        pnTransactionHistoriesReq: PNTransactionHistoriesReq
    ): LiveData<ApiResult<BasePageInfo<PartnerTransactionItem, Any>?>> = flow {
        // The filter map and the request object are passed through unchanged; this method adds no
        // paging values of its own.
        emit(partnerRepository.tradeHistories(principalCode, map, pnTransactionHistoriesReq))
    }.asLiveData()

    fun rechargeRecordList(
        principalCode: String,
        map: MutableMap<String, Any>,
        pageNo: Int
    ): LiveData<ApiResult<BasePageInfo<RechargeRecord, Any>?>> = flow {
        // Only pageNo is passed along with the filters; no page size is set here.
        emit(partnerRepository.rechargeRecordList(principalCode, map, pageNo))
    }.asLiveData()


    fun withdrawalRecordList(
        principalCode: String,
        map: MutableMap<String, Any>,
        pageNo: Int
    ): LiveData<ApiResult<BasePageInfo<RechargeRecord, Any>>> {
        return flow {
            // Withdrawal records use the same RechargeRecord item type as recharge records, and
            // unlike rechargeRecordList the result data is declared non-null.
            emit(partnerRepository.withdrawalRecordList(principalCode, map, pageNo))
        }.asLiveData()
    }

    private fun getDefaultPageConfig(): PagedList.Config =
        PagedList.Config.Builder()
            .setPageSize(20)
            .setPrefetchDistance(3)
            .setInitialLoadSizeHint(20)
            .build()


    fun withdrawalCondition(
        refValue: String,
        principalCode: String
    ): LiveData<ApiResult<List<FilterBean>>> =
        flow { emit(partnerRepository.withdrawalCondition(refValue, principalCode)) }.asLiveData()

    fun withdrawalDetails(id: String, principalCode: String): LiveData<ApiResult<WithdrawalDetailBean>> =
        flow { emit(partnerRepository.withdrawalDetails(id, principalCode)) }.asLiveData()

    fun coinsDetails(orderNo: String, principalCode: String): LiveData<ApiResult<CoinsDetailsBean>> =
        flow { emit(partnerRepository.coinsDetails(orderNo, principalCode)) }.asLiveData()


    /**
     * The contract file id, the principal and the signed file go to the repository in one call;
     * the file is not read or checked here.
     */
    fun signApply(signContractFileId: String, principalCode: String, signedFile: File): LiveData<ApiResult<String>> =
        flow {
            emit(
                partnerRepository.signApply(
                    signContractFileId,
                    principalCode,
                    signedFile
                )
            )
        }.asLiveData()

    fun creditLine(principalCode: String, pageNo: Int, pageSize: Int = 10): LiveData<ApiResult<CreditLine>> {
        // transactionSource is a fixed value, not a parameter, and uid comes from
        // BluettiUtils.getUserId() when this method is called, not when the flow runs.
        val paramsMap = mutableMapOf(
            "principalCode" to principalCode,
            "pageNo" to pageNo,
            "pageSize" to pageSize,
            "transactionSource" to 4,
            "uid" to BluettiUtils.getUserId()
        )
        // Gson serializes the mixed String and Int values under their map keys, for example pageNo
        // 2 and pageSize 10 become numbers 2 and 10 in the JSON.
        val toJson = Gson().toJson(paramsMap)
        val body = toJson.toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(
                partnerRepository.creditLine(body)
            )
        }.asLiveData()
    }

    fun productStorage(principalCode: String,name: String = ""): LiveData<ApiResult<BasePageInfo<ProductStorageBean, Any>>> {
        // When no name is given, an empty string is sent as name rather than leaving the key out.
        val paramsMap: MutableMap<String, Any> = mutableMapOf("principalCode" to principalCode,"name" to name)
        val json = Gson().toJson(paramsMap)
        val body: RequestBody = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(partnerRepository.productStorage(body))
        }.asLiveData()
    }

    fun preload(invoiceAddressId: String,distGoodsDetailRequestList: List<DistGoods>,principalCode: String,receivingAddressId: String,takeType: Int): LiveData<ApiResult<PartnerPurchaseOrderDetails>> {
        // Sends the same five fields that orderAdd sends, but returns full order details, so a
        // screen can show the computed order before creating it with orderAdd.
        val paramsMap: MutableMap<String, Any> = mutableMapOf("invoiceAddressId" to invoiceAddressId,"distGoodsDetailRequestList" to distGoodsDetailRequestList,"principalCode" to principalCode,"receivingAddressId" to receivingAddressId,"takeType" to takeType)
        val json = Gson().toJson(paramsMap)
        val body: RequestBody = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(partnerRepository.preload(body))
        }.asLiveData()
    }

    fun inventoryList(principalCode: String,goodsName : String
                      , pageNo: Int = 1, pageSize: Int=999,): LiveData<ApiResult<BasePageInfo<ProductStorageBean, Any>>> {
        // pageSize defaults to 999, so a caller that does not pass one asks for one large page
        // starting at page 1.
        val paramsMap: MutableMap<String, Any> = mutableMapOf("goodsName" to goodsName,"principalCode" to principalCode,"pageNo" to pageNo,"pageSize" to pageSize)
        val json = Gson().toJson(paramsMap)
        val body: RequestBody = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(partnerRepository.inventoryList(body))
        }.asLiveData()
    }


    /**
     * Takes only the principal code as a direct argument; no request body is built here.
     */
    fun cardInfo(principalCode: String): LiveData<ApiResult<BankCardBean>> = flow {
        emit(partnerRepository.cardInfo(principalCode))
    }.asLiveData()

    fun withdrawal(principalCode: String,companyCode: String,amount: String,remark: String): LiveData<ApiResult<Any>> {
        // amount is sent as the string the caller passes, so its format is whatever the caller
        // passed in.
        val paramsMap: MutableMap<String, Any> = mutableMapOf("principalCode" to principalCode,"companyCode" to companyCode,"amount" to amount, "remark" to remark)
        val json = Gson().toJson(paramsMap)
        val body: RequestBody = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(partnerRepository.withdrawal(body))
        }.asLiveData()
    }

    /**
     * appKey defaults to an empty string, and its string form is what gets passed to the
     * repository.
     */
    fun channelList(appKey : String? = ""): LiveData<ApiResult<List<ChannelBean>>> = flow {
        emit(partnerRepository.channelList(appKey.toString()))
    }.asLiveData()


    fun depositThirdparty(principalCode: String, payConfigId: String, sum: String): LiveData<ApiResult<Any>> {
        // sum is sent as a string together with the chosen payment configuration id.
        val paramsMap: MutableMap<String, Any> = mutableMapOf(
            "principalCode" to principalCode,
            "payConfigId" to payConfigId,
            "sum" to sum
        )
        val body = Gson().toJson(paramsMap).toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(partnerRepository.depositThirdparty(body))
        }.asLiveData()
    }

    fun depositOffline(
        principalCode: String,
        applyPaymentMoney: String,
        autoBalance: Int = 0,
        patternPayment: Int = 1,
        paymentType: Int = 0,
        orderNumber: String = "",
        remarks: String = "",
    ): LiveData<ApiResult<String>> {
        // Unless the caller overrides them, autoBalance is 0, patternPayment is 1, paymentType is
        // 0, and orderNumber and remarks are empty strings; every key is always present in the
        // body.
        val paramsMap: MutableMap<String, Any> = mutableMapOf(
            "principalCode" to principalCode,
            "applyPaymentMoney" to applyPaymentMoney,
            "autoBalance" to autoBalance,
            "patternPayment" to patternPayment,
            "paymentType" to paymentType,
            "remarks" to remarks,
            "orderNumber" to orderNumber
        )
        val body = Gson().toJson(paramsMap).toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(partnerRepository.depositOffline(body))
        }.asLiveData()
    }

    fun returnGoodsList(orderNumber: String): LiveData<ApiResult<RefundGoodsBean>> {
        return flow {
            // The order number is handed straight to the repository to fetch the goods that can be
            // returned for that order.
            emit(partnerRepository.returnGoodsList(orderNumber))
        }.asLiveData()
    }

    fun orderAdd(
        principalCode: String,
        invoiceAddressId: String,
        receivingAddressId: String,
        takeType: Int,
        distGoodsDetailRequestList: List<DistGoods>
    ): LiveData<ApiResult<String>> {
        // Holds the same fields as preload, so building the order with the same arguments used for
        // a preload request keeps the preview and the created order consistent.
        val paramsMap: MutableMap<String, Any> = mutableMapOf(
            "principalCode" to principalCode,
            "invoiceAddressId" to invoiceAddressId,
            "receivingAddressId" to receivingAddressId,
            "takeType" to takeType,
            "distGoodsDetailRequestList" to distGoodsDetailRequestList
        )
        val body = Gson().toJson(paramsMap).toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(partnerRepository.orderAdd(body))
        }.asLiveData()
    }

    fun balancePay(
        actualPaymentAmount: String,
        principalCode: String,
        orderNumberList: List<String>,
        transactionType: Int = 2,
        bluettiCoin: Int = 0
    ): LiveData<ApiResult<Any>> {
        // transactionType defaults to 2 and bluettiCoin to 0 when the caller leaves them out;
        // orderNumberList is sent as a JSON array, so several orders can be paid at once.
        val paramsMap: MutableMap<String, Any> = mutableMapOf(
            "orderNumberList" to orderNumberList,
            "actualPaymentAmount" to actualPaymentAmount,
            "bluettiCoin" to bluettiCoin,
            "principalCode" to principalCode,
            "transactionType" to transactionType
        )
        val body = Gson().toJson(paramsMap).toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(partnerRepository.balancePay(body))
        }.asLiveData()
    }


    fun orderPayThrid(
        actualPaymentAmount: String,
        principalCode:String,
        orderNumberList: List<String>,
        invoiceId:String,
        payConfigId:String,
        shippingId: String,
        bluettiCoin: Int
    ): LiveData<ApiResult<Any>> {
        // Unlike balancePay, bluettiCoin has no default here, and the invoice, payment
        // configuration and shipping ids are sent together with the order list.
        val paramsMap = mutableMapOf(
            "actualPaymentAmount" to actualPaymentAmount,
            "bluettiCoin" to bluettiCoin,
            "principalCode" to principalCode,
            "invoiceId" to invoiceId,
            "payConfigId" to payConfigId,
            "shippingId" to shippingId,
            "orderNumberList" to orderNumberList,
        )
        val body = Gson().toJson(paramsMap).toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(partnerRepository.orderPayThrid(body))
        }.asLiveData()
    }

    /**
     *  查询免税信息列表
     */
    fun taxExemptList(principalCode: String,pageNo:Int,pageSize:Int=999): LiveData<ApiResult<BasePageInfo<TaxExemptBean, Any>>> {
        // pageSize defaults to 999; pageNo must be given by the caller.
        val paramsMap = mutableMapOf(
            "principalCode" to principalCode,
            "pageNo" to pageNo,
            "pageSize" to pageSize,
        )
        val body = Gson().toJson(paramsMap)
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(partnerRepository.taxExemptList(body))
        }.asLiveData()
    }

    /**
     *  删除免税信息
     */
    fun deleteTax(id: String): LiveData<ApiResult<Any>> {
        // The record id is passed as a plain argument, with no request body.
        return flow {
            emit(partnerRepository.deleteTax(id))
        }.asLiveData()
    }

    /**
     *  退货申请
     */
    fun refundAdd(cause:String, orderNumber:String, fileList:List<ImgFileBean>, orderReturnGoodsSkuList:List<GoodsSku>): LiveData<ApiResult<String>> {
        // fileList and orderReturnGoodsSkuList are serialized by Gson as JSON arrays of objects,
        // using the fields of ImgFileBean and GoodsSku as keys.
        val paramsMap = mutableMapOf(
            "cause" to cause,
            "orderNumber" to orderNumber,
            "fileList" to fileList,
            "orderReturnGoodsSkuList" to orderReturnGoodsSkuList,
        )
        val body = Gson().toJson(paramsMap)
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(partnerRepository.refundAdd(body))
        }.asLiveData()
    }

    /**
     * 获取经销商信息
     */
    fun getPrincipalInfo(principalCode: String): LiveData<ApiResult<PrincicpalBean>> {
        return flow {
            emit(partnerRepository.getPrincipalInfo(principalCode))
        }.asLiveData()
    }

    /**
     * 认款凭证
     */
    fun payCertificate(
        linkDate:String,
        fileType:Int,
        fileList:List<ImgFileBean>
    ): LiveData<ApiResult<Boolean>> {
        // linkDate is sent as the caller formats it, together with the file type and the list of
        // image files.
        val paramsMap = mutableMapOf(
            "linkDate" to linkDate,
            "fileType" to fileType,
            "fileList" to fileList,
        )
        val body = Gson().toJson(paramsMap)
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(partnerRepository.payCertificate(body))
        }.asLiveData()
    }


    /**
     * The result is a nullable Boolean, so observers must handle a success that carries no value.
     */
    fun refundCancel(orderReturnNumber: String): LiveData<ApiResult<Boolean?>> =
        flow {
            emit(
                partnerRepository.refundCancel(orderReturnNumber),
            )
        }.asLiveData()

    fun cancelOrder(orderNumber: String): LiveData<ApiResult<Boolean?>> =
        flow {
            emit(
                partnerRepository.cancelOrder(orderNumber),
            )
        }.asLiveData()

    /**
     * Unlike the other requests, this one goes to paymentRepository and sends multipart form
     * fields instead of a JSON body.
     */
    fun createPay(
        abilityId: String,
        currency: String,
        amount: Int,
        appkey: String,
        orderNo: String
    ): LiveData<ApiResult<PaymentCreateResult?>> {
        // The dotted keys such as transaction.currency are sent literally as form field names;
        // they are not nested here.
        val map: MutableMap<String, Any> = mutableMapOf(
            "abilityId" to abilityId,
            "transaction.currency" to currency,
            "transaction.amount" to amount,
            "merchant.appkey" to appkey,
            "orderNo" to orderNo
        )
        // mutableMapOf keeps insertion order, so the parts are added in the same order as the
        // entries above.
        val parts: MutableList<MultipartBody.Part> = ArrayList()
        for ((key, value) in map) {
            // Each value becomes text through toString, so an amount of 1999 is sent as the form
            // value "1999".
            val keyPart = MultipartBody.Part.createFormData(key, value.toString())
            parts.add(keyPart)
        }
        // The parts list is fully built before the flow starts, so the flow only sends it.
        return flow {
            emit(paymentRepository.paymentCreate(parts))
        }.asLiveData()
    }

    fun taxAdd(
        countryId: Int,
        countryName: String,
        fileList: MutableList<TaxFileBean>,
        principalCode: String,
        taxExemptAreaBOList: MutableList<TaxBean>
    ): LiveData<ApiResult<String?>> {
        // Both lists are put into the map as they are and serialized by Gson as arrays of their
        // beans' fields.
        val map: MutableMap<String, Any> = mutableMapOf(
            "countryId" to countryId,
            "countryName" to countryName,
            "fileList" to fileList,
            "principalCode" to principalCode,
            "taxExemptAreaBOList" to taxExemptAreaBOList,
        )
        val json = Gson().toJson(map)
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(partnerRepository.taxAdd(body))
        }.asLiveData()
    }

    fun allowedPay(
        appkey: String,
        orderNo: String,
        principalCode: String,
        transactionChannel: String? = null
    ): LiveData<ApiResult<Boolean?>> {
        // These three keys are always sent; the channel is added only when one is given.
        val map: MutableMap<String, Any> = mutableMapOf(
            "appkey" to appkey,
            "orderNo" to orderNo,
            "principalCode" to principalCode,
        )
        // isNullOrEmpty lets Kotlin smart-cast transactionChannel to a non-null String inside the
        // block, so a null or empty channel leaves the key out instead of sending it empty.
        if (!transactionChannel.isNullOrEmpty()) {
            map["transactionChannel"] = transactionChannel
        }
        // Gson serializes the map after the optional key has been added.
        val json = Gson().toJson(map)
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(partnerRepository.allowedPay(body))
        }.asLiveData()
    }

    /**
     * Forwards to the package-level setTransactionChannels function imported under an alias, since
     * the member has the same name and an unqualified call here would resolve to this method.
     */
    fun setTransactionChannels(
        orderNumber: String?,
        transactionChannel: String?,
        type: Int
    ) {
        // Returns silently if either the order number or the channel is null or empty, so nothing
        // is forwarded in that case and the caller gets no error.
        if (orderNumber.isNullOrEmpty() || transactionChannel.isNullOrEmpty()) {
            return
        }
        // After the check above, both values are smart-cast to non-null Strings for the aliased
        // call.
        setTransactionChannelsOf(orderNumber, transactionChannel, type)
    }

    /**
     * The order number is passed directly, and the result is a nullable Boolean, like cancelOrder
     * and refundCancel.
     */
    fun signOrder(orderNumber: String): LiveData<ApiResult<Boolean?>> {
        return flow {
            emit(
                partnerRepository.signOrder(orderNumber),
            )
        }.asLiveData()
    }
}
