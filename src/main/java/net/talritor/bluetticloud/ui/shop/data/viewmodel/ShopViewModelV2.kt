/*
 * Turns shop screen requests into repository calls and hands each result back as LiveData. Most
 * methods build a JSON body, or for refunds a list of multipart form parts, from their arguments
 * when they are called. They then wrap one repository call in a flow or liveData builder, so the
 * request runs only once the returned LiveData has an active observer. Two results are kept as
 * shared state instead of being returned: returnable order lines loaded by refundCheck and read
 * through getRefundList, and referral activity info loaded by referQueryByShopId and read through
 * getReferralActInfo. Each call to a request method creates a new LiveData, so calling one twice
 * sends the request twice.
 */
package net.talritor.bluetticloud.ui.shop.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.google.gson.Gson
import kotlinx.coroutines.flow.flow
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.ui.shop.data.bean.BucksGoods
import net.talritor.bluetticloud.ui.shop.data.bean.CouponItem
import net.talritor.bluetticloud.ui.shop.data.bean.OrderDetail
import net.talritor.bluetticloud.ui.shop.data.bean.ShopOrderItem
import net.talritor.bluetticloud.ui.shop.data.bean.ShopOrderLineItem
import net.talritor.bluetticloud.ui.shop.data.bean.ShopReferralActivityInfo
import net.talritor.bluetticloud.ui.shop.data.repository.ShopRepositoryV2
import net.talritor.lib_network.ApiResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.ui.shop.data.bean.BucksRecordBean
import net.talritor.bluetticloud.ui.shop.data.bean.ExchangeRecord
import net.talritor.bluetticloud.ui.shop.data.bean.RefundOrderBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShopBannerBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShopInfoBean
import net.talritor.bluetticloud.ui.shop.data.bean.UserStatisticalBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsCategory
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsDetailsBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsPageParams
import net.talritor.bluetticloud.ui.shop.data.bean.ShopHomeDataBean
import okhttp3.RequestBody
import net.talritor.bluetticloud.ui.shop.data.bean.CouponBean
import net.talritor.bluetticloud.ui.shop.data.bean.CouponDetailBean
import net.talritor.bluetticloud.ui.shop.data.bean.CouponUsableResp
import net.talritor.bluetticloud.ui.shop.data.bean.ShopAddCartGoodsItem
import net.talritor.bluetticloud.ui.shop.data.bean.ShoppingCartBean
import net.talritor.lib_base.utils.toJson
import net.talritor.bluetticloud.ui.shop.data.bean.BucksLevel
import net.talritor.bluetticloud.ui.shop.data.bean.BucksLevelBean
import net.talritor.bluetticloud.ui.shop.data.bean.GiftListBean
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.ui.partner.data.bean.KeyValueBean
import net.talritor.bluetticloud.ui.shop.data.bean.ExchangeHistoryBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShopCheckoutCreateParams
import net.talritor.bluetticloud.ui.shop.data.bean.ShopCheckoutResult
import net.talritor.bluetticloud.ui.shop.data.bean.ShopOrderDetailsBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShopOrderItemBean
import java.io.File
import net.talritor.bluetticloud.ui.shop.data.bean.RefundDetails
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper

/**
 * The repository is supplied through the constructor and is the only source of data; every network
 * call below goes through it.
 */
class ShopViewModelV2(var shopRepositoryV2: ShopRepositoryV2) : ViewModel() {

    /**
     * 是否获取了推荐活动回调
     */
    private var isReferralActInfoGet = false

    /**
     * 可用退货商品列表
     */
    private val _refundList = MutableLiveData<List<ShopOrderLineItem>>()

    /**
     * 推荐活动信息
     */
    private val _referralActInfo = MutableLiveData<ShopReferralActivityInfo>()

    /**
     * Pages coupon items inside a bucks range, with a fixed page size of 10. For example,
     * couponDatas(minBucks = 100, pageNo = 1) posts {"minBucks":100,"pageNo":1,"pageSize":10} with
     * no maxBucks key.
     */
    fun couponDatas(
        minBucks: Int,
        maxBucks: Int = -1,
        pageNo: Int
    ): LiveData<ApiResult<BasePageInfo<CouponItem, Any>>> {
        val param = mutableMapOf<String, Any>()
        param["minBucks"] = minBucks
        param["pageNo"] = pageNo
        param["pageSize"] = 10
        // -1 is the default and means there is no upper bound, so the key is left out; any other
        // value, including 0, is sent as given.
        if (maxBucks != -1) {
            param["maxBucks"] = maxBucks
        }
        // The body is serialized right away when the method is called, not when the flow starts,
        // so later changes to the arguments do not reach the request.
        val requestBody = Gson().toJson(param).toRequestBody("application/json;charset=utf-8".toMediaType())
        // A cold flow that emits exactly one repository result; asLiveData runs it when the
        // LiveData gains an active observer.
        return flow {
            emit(
                shopRepositoryV2.couponDatas(
                    requestBody
                )
            )
        }.asLiveData()
    }

    /**
     * Builds the same range query as couponDatas, with minBucks, pageNo, a page size of 10 and an
     * optional maxBucks, but fetches bucks goods instead of coupons.
     */
    fun bucksGoods(minBucks: Int, maxBucks: Int = -1, pageNo: Int): LiveData<ApiResult<BasePageInfo<BucksGoods, Any>>> {
        val param = mutableMapOf<String, Any>()
        param["minBucks"] = minBucks
        param["pageNo"] = pageNo
        param["pageSize"] = 10
        if (maxBucks != -1) {
            param["maxBucks"] = maxBucks
        }
        val requestBody = Gson().toJson(param).toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(
                shopRepositoryV2.bucksGoods(
                    requestBody
                )
            )
        }.asLiveData()
    }

    /**
     * Confirms receipt of an order, sending both identifiers as strings in one JSON object.
     */
    fun orderSign(
        orderId: String,
        orderNo: String
    ): LiveData<ApiResult<Any?>> {
        val param = mutableMapOf("orderId" to orderId, "orderNo" to orderNo)
        val requestBody = Gson().toJson(param).toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(
                shopRepositoryV2.orderSign(
                    requestBody
                )
            )
        }.asLiveData()
    }

    /**
     * The id is sent under the key orderFulfillmentId, so it must identify a fulfillment record,
     * not an order.
     */
    fun logisticsSign(
        id: String
    ): LiveData<ApiResult<Any?>> {
        val param = mutableMapOf("orderFulfillmentId" to id)
        val requestBody = Gson().toJson(param).toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(
                shopRepositoryV2.logisticsSign(
                    requestBody
                )
            )
        }.asLiveData()
    }

    /**
     * No body is built here; orderNo and email, which may be null, are passed straight to the
     * repository.
     */
    fun orderDetail(orderNo: String, email: String?): LiveData<ApiResult<OrderDetail?>> {
        return flow {
            emit(
                shopRepositoryV2.orderDetail(
                    orderNo,
                    email
                )
            )
        }.asLiveData()
    }

    /**
     * The status string is passed through unchanged and the page size is fixed at 10.
     */
    fun order(
        pageNo: Int,
        fulfillmentStatus: String
    ): LiveData<ApiResult<BasePageInfo<ShopOrderItem, Any>>> {
        val param = mutableMapOf<String, Any>(
            "fulfillmentStatus" to fulfillmentStatus,
            "pageNo" to pageNo,
            "pageSize" to 10
        )
        val requestBody = Gson().toJson(param).toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(
                shopRepositoryV2.order(
                    requestBody
                )
            )
        }.asLiveData()
    }

    /**
     * The liveData builder passes this view model, the optional invoice header (null by default)
     * and the order id to emitCreateInvoice, which emits the result.
     */
    fun createInvoice(invoiceHeader: String? = null, orderId: String): LiveData<ApiResult<Any>> {
        return liveData {
            emitCreateInvoice(this@ShopViewModelV2, invoiceHeader, orderId)
        }
    }



    /**
     * Refund orders are paged 10 at a time; only pageNo and pageSize are sent.
     */
    fun refundOrder(pageNo: Int): LiveData<ApiResult<RefundOrderBean>> {
        val map = mutableMapOf<Any, Any>()
        map.put("pageNo", pageNo)
        map.put("pageSize", 10)
        val toJson = Gson().toJson(map)
        val body = toJson.toRequestBody("application/json;charset=utf-8".toMediaType())

        return flow {
            emit(shopRepositoryV2.refundOrder(body))
        }.asLiveData()
    }

    /**
     * Exchange records use a page size of 20, twice that of most other lists here, so paging code
     * must not assume 10.
     */
    fun exchangeRecord(pageNo: Int): LiveData<ApiResult<BasePageInfo<ExchangeRecord, Any>>> {
        val map = mutableMapOf<Any, Any>()
        map.put("pageNo", pageNo)
        map.put("pageSize", 20)
        val toJson = Gson().toJson(map)
        val body = toJson.toRequestBody("application/json;charset=utf-8".toMediaType())

        return flow {
            emit(shopRepositoryV2.exchangeRecord(body))
        }.asLiveData()
    }

    /**
     * Bucks records are also paged 20 at a time.
     */
    fun bucksRecord(pageNo: Int): LiveData<ApiResult<BucksRecordBean>> {
        val map = mutableMapOf<Any, Any>()
        map.put("pageNo", pageNo)
        map.put("pageSize", 20)
        val toJson = Gson().toJson(map)
        val body = toJson.toRequestBody("application/json;charset=utf-8".toMediaType())

        return flow {
            emit(shopRepositoryV2.bucksRecord(body))
        }.asLiveData()
    }

    /**
     * Fire-and-forget: the repository result is discarded and the coroutine is cancelled if the
     * view model is cleared before it finishes.
     */
    fun customerAdd() {
        viewModelScope.launch {
            shopRepositoryV2.customerAdd()
        }
    }

    fun statistical(): LiveData<ApiResult<UserStatisticalBean>> {
        // The country id is read once, when statistical is called, and converted with toString
        // before the flow runs.
        val countryId = BluettiUtils.userCountryId.toString()
        return flow {
            emit(shopRepositoryV2.statistical(countryId))
        }.asLiveData()
    }

    /**
     * Passes the country code straight to the repository with no body.
     */
    fun getShopInfo(countryCode: String): LiveData<ApiResult<ShopInfoBean>> {
        return flow {
            emit(shopRepositoryV2.getShopInfo(countryCode))
        }.asLiveData()
    }

    fun bannerList(): LiveData<ApiResult<List<ShopBannerBean>>> {
        return flow {
            emit(shopRepositoryV2.bannerList())
        }.asLiveData()
    }

    /**
     * The return type is inferred from the repository call; like hotList and promotionList below,
     * it takes no arguments.
     */
    fun getHomeData() = flow {
        emit(shopRepositoryV2.getHomeData())
    }.asLiveData()

    fun hotList() = flow {
        emit(shopRepositoryV2.hotList())
    }.asLiveData()

    fun promotionList() = flow {
        emit(shopRepositoryV2.promotionList())
    }.asLiveData()

    /**
     * The whole params object is serialized by Gson, so every field it holds becomes part of the
     * request.
     */
    fun specialList(params: ShopGoodsPageParams): LiveData<ApiResult<BasePageInfo<ShopGoodsBean, Any>>> {
        val body =
            Gson().toJson(params).toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(shopRepositoryV2.specialList(body))
        }.asLiveData()
    }


    /**
     * The goods id goes into the repository call as is.
     */
    fun goodsDetail(goodsId: String) = flow {
        emit(shopRepositoryV2.goodsDetail(goodsId))
    }.asLiveData()


    fun goodsCollections() = flow {
        emit(shopRepositoryV2.goodsCollections())
    }.asLiveData()


    /**
     * Uses the same params type and serialization as specialList but calls the search endpoint.
     */
    fun goodsSearch(params: ShopGoodsPageParams): LiveData<ApiResult<BasePageInfo<ShopGoodsBean, Any>>> {
        val body =
            Gson().toJson(params).toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(shopRepositoryV2.goodsSearch(body))
        }.asLiveData()
    }


    /**
     * Maps the tab type to a state filter: 2 becomes "unused", 3 becomes "invalid", and any other
     * value, such as 1, sends an empty string. The page size is 10.
     */
    fun couponList(pageNo: Int, type: Int): LiveData<ApiResult<BasePageInfo<CouponBean, Any>>> {
        val state = when (type) {
            2 -> "unused"
            3 -> "invalid"
            else -> ""
        }
        // Uses the lib_base toJson extension rather than a Gson instance to build the body.
        val body = mutableMapOf<String, Any>(
            "pageSize" to 10,
            "pageNo" to pageNo,
            "state" to state
        ).toJson().toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(shopRepositoryV2.couponList(body))
        }.asLiveData()
    }

    fun couponDetails(id: String): LiveData<ApiResult<CouponDetailBean>> {
        return flow {
            emit(shopRepositoryV2.couponDetails(id))
        }.asLiveData()
    }

    fun couponGoodsDetails(couponId: String): LiveData<ApiResult<CouponDetailBean>> {
        return flow {
            emit(shopRepositoryV2.couponGoodsDetails(couponId))
        }.asLiveData()
    }

    /**
     * Wraps the goods list under one key, giving a body of the form {"goodsList":[...]}, with each
     * item serialized by Gson.
     */
    fun couponUsableList(params: List<ShopAddCartGoodsItem>): LiveData<ApiResult<CouponUsableResp>> {
        val json = mutableMapOf(
            "goodsList" to params
        ).let {
            Gson().toJson(it)
        }
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(shopRepositoryV2.couponUsableList(body))
        }.asLiveData()
    }

    /**
     * source defaults to 1 when the caller gives none; both values go into one JSON object.
     */
    fun couponExchange(id: String, source: Int = 1): LiveData<ApiResult<String>> {
        val json = mutableMapOf(
            "id" to id,
            "source" to source
        ).let {
            Gson().toJson(it)
        }
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(shopRepositoryV2.couponExchange(body))
        }.asLiveData()
    }

    /**
     * The cart item is serialized as the whole request body, and the same shape is reused by
     * shoppingCartUpdate.
     */
    fun shoppingCartAdd(params: ShopAddCartGoodsItem): LiveData<ApiResult<String>> {
        val json = Gson().toJson(params)
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(shopRepositoryV2.shoppingCartAdd(body))
        }.asLiveData()
    }

    /**
     * Unlike shoppingCartAdd, this returns the whole cart bean, so the caller can refresh from the
     * response.
     */
    fun shoppingCartUpdate(params: ShopAddCartGoodsItem): LiveData<ApiResult<ShoppingCartBean>> {

        val json = Gson().toJson(params)
        val body = json.toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(shopRepositoryV2.shoppingCartUpdate(body))
        }.asLiveData()
    }



    fun shoppingCartList(): LiveData<ApiResult<ShoppingCartBean>> = flow {
        emit(shopRepositoryV2.shoppingCartList())
    }.asLiveData()


    /**
     * Removes one variant by id, with no body built here.
     */
    fun shoppingCartRemove(variantId: String): LiveData<ApiResult<String>> = flow {
        emit(shopRepositoryV2.shoppingCartRemove(variantId))
    }.asLiveData()


    /**
     * The body is a bare JSON array of ids, for example ["a","b"], not an object.
     */
    fun shoppingCartRemoveBatch(variantIds: List<String>): LiveData<ApiResult<String>> = run {
        val jsonStr = Gson().toJson(variantIds)
        val requestBody = jsonStr.toRequestBody(
            "application/json;charset=utf-8".toMediaType()
        )
        flow {
            emit(shopRepositoryV2.shoppingCartRemoveBatch(requestBody))
        }.asLiveData()
    }


    fun shoppingCartClear(): LiveData<ApiResult<String>> = flow {
        emit(shopRepositoryV2.shoppingCartClear())
    }.asLiveData()


    /**
     * lessBucks may be null and is put into the map as is, while moreBucks is always present; the
     * page size is 10.
     */
    fun giftList(pageNo: Int, lessBucks: Int?, moreBucks: Int): LiveData<ApiResult<GiftListBean>> = run {
        val requestBody = toJson(
            mutableMapOf(
                "pageSize" to 10,
                "pageNo" to pageNo,
                "lessBucks" to lessBucks,
                "moreBucks" to moreBucks,
            )
        ).toRequestBody(
            "application/json;charset=utf-8".toMediaType()
        )
        flow {
            emit(shopRepositoryV2.giftList(requestBody))
        }.asLiveData()
    }



    /**
     * Bucks levels come back as a plain list, not a paged result.
     */
    fun bucksLevel(): LiveData<ApiResult<List<BucksLevel>>> = flow {
        emit(shopRepositoryV2.bucksLevel())
    }.asLiveData()


    fun levelData(): LiveData<ApiResult<BucksLevelBean>> = flow {
        emit(shopRepositoryV2.levelData())
    }.asLiveData()

    /**
     * The checkout params object is serialized whole, like specialList.
     */
    fun checkoutCreate(params: ShopCheckoutCreateParams): LiveData<ApiResult<ShopCheckoutResult>> {
        val body = Gson().toJson(params).toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow { emit(shopRepositoryV2.checkoutCreate(body)) }.asLiveData()
    }

    /**
     * The caller builds the map, so this method adds no keys of its own.
     */
    fun presetCountryList(params: Map<String, Any?>): LiveData<ApiResult<List<CountryItemBean>>> {
        val body = Gson().toJson(params).toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow { emit(shopRepositoryV2.presetCountryList(body)) }.asLiveData()
    }

    /**
     * The status is sent under the key "state", and the page size here is 15.
     */
    fun orderListPage(status: String, pageNo: Int): LiveData<ApiResult<BasePageInfo<ShopOrderItemBean, Any>>> {
        val map = mutableMapOf<String, Any?>()
        map["state"] = status
        map["pageNo"] = pageNo
        map["pageSize"] = 15
        val body = Gson().toJson(map).toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow { emit(shopRepositoryV2.orderList(body)) }.asLiveData()
    }

    /**
     * Sends id and type together in a JSON body.
     */
    fun orderDetails(id: String, type: String): LiveData<ApiResult<ShopOrderDetailsBean>> {
        val map = mutableMapOf<String, Any?>()
        map["id"] = id
        map["type"] = type
        val body = Gson().toJson(map).toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow { emit(shopRepositoryV2.orderDetails(body)) }.asLiveData()
    }

    /**
     * Exchange history is paged 10 at a time.
     */
    fun history(pageNo: Int): LiveData<ApiResult<ExchangeHistoryBean>> {
        val body = mutableMapOf<String, Any?>().apply {
            put("pageSize", 10)
            put("pageNo", pageNo)
        }.toJson().toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow { emit(shopRepositoryV2.history(body)) }.asLiveData()
    }

    /**
     * selfOrderReturnId defaults to an empty string. This is the same repository call that
     * refundCheck makes, but here the result is returned instead of stored.
     */
    fun refundGoods(orderId: String, selfOrderReturnId: String = ""): LiveData<ApiResult<List<ShopOrderLineItem>>> {
        return flow { emit(shopRepositoryV2.refundGoods(orderId, selfOrderReturnId)) }.asLiveData()
    }

    /**
     * Loads return reasons as key–value pairs, with no arguments.
     */
    fun reasonList(): LiveData<ApiResult<List<KeyValueBean>>> {
        return flow { emit(shopRepositoryV2.reasonList()) }.asLiveData()
    }


    //查看退货详情
    fun refundDetails(id: String): LiveData<ApiResult<RefundDetails>> = flow {
        // The id is passed directly to the repository.
        emit(shopRepositoryV2.refundDetails(id))
    }.asLiveData()

    //新建物流信息
    fun createLogistics(
        company: String,
        companyId: String,
        logisticsNo: String,
        logisticsRemarks: String,
        orderReturnId: String
    ): LiveData<ApiResult<Any>> {
        // All five values are non-null strings placed into one JSON object.
        val postData: MutableMap<String, Any> = mutableMapOf()
        postData.put("company", company)
        postData.put("companyId", companyId)
        postData.put("logisticsNo", logisticsNo)
        postData.put("logisticsRemarks", logisticsRemarks)
        postData.put("orderReturnId", orderReturnId)
        val requestBody = Gson().toJson(postData)
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(shopRepositoryV2.createLogistics(requestBody))
        }.asLiveData()
    }

    //修改物流信息
    fun updateLogistics(
        id: String,
        company: String,
        companyId: String,
        logisticsNo: String,
        logisticsRemarks: String,
        orderReturnId: String
    ): LiveData<ApiResult<Any>> {
        // Same fields as createLogistics plus the record id, which picks the entry to change.
        val postData: MutableMap<String, Any> = mutableMapOf()
        postData.put("id", id)
        postData.put("company", company)
        postData.put("companyId", companyId)
        postData.put("logisticsNo", logisticsNo)
        postData.put("logisticsRemarks", logisticsRemarks)
        postData.put("orderReturnId", orderReturnId)
        val requestBody = Gson().toJson(postData)
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(shopRepositoryV2.updateLogistics(requestBody))
        }.asLiveData()
    }

    //撤销申请
    fun repealApply(
        orderReturnId: String
    ): LiveData<ApiResult<Any>> = flow {
        // The return id is passed straight to the repository.
        emit(shopRepositoryV2.repealApply(orderReturnId))
    }.asLiveData()

    //退货申请
    fun refundCreate(
        orderId: String = "",
        orderNo: String = "",
        returnDescribe: String = "",
        returnNum: Int = 0,
        returnReason: String = "",
        imageFile: List<File>,
        returnVariantList: List<ShopOrderLineItem>
    ): LiveData<ApiResult<Any>> {
        // Builds a multipart form. Plain fields become text parts and selected SKUs become indexed
        // keys such as returnVariantList[0].variantId.
        val postData: MutableMap<String, Any> = mutableMapOf()
        postData.put("orderId", orderId)
        postData.put("orderNo", orderNo)
        postData.put("returnDescribe", returnDescribe)
        postData.put("returnNum", returnNum)
        postData.put("returnReason", returnReason)
        // Flattens the SKUs of every line item and keeps only the selected ones, so indices run on
        // across line items. For example, line A with one selected SKU and line B with one
        // selected SKU give indices 0 and 1.
        returnVariantList.flatMap {
            it.orderLineitemSkus
        }.filter { it.isSelected }.forEachIndexed { index, orderLineItemSku ->
            postData["returnVariantList[${index}].variantId"] = orderLineItemSku.variantId.toString()
            postData["returnVariantList[${index}].variantSkuId"] =
                orderLineItemSku.variantSkuId.toString()
            postData["returnVariantList[${index}].returnSkuNum"] =
                orderLineItemSku.quantitySelected
            postData["returnVariantList[${index}].goodsId"] = orderLineItemSku.goodsId.toString()
        }
        // mutableMapOf keeps insertion order, so the text parts follow the order of the puts
        // above, and each value is sent through toString.
        val params: MutableList<MultipartBody.Part> = mutableListOf()
        postData.forEach { (t, u) ->
            params.add(MultipartBody.Part.createFormData(t, u.toString()))
        }
        imageFile.forEachIndexed { index, file ->
            val requestBody = file.asRequestBody("image/*".toMediaType())
            params.add(
                MultipartBody.Part.createFormData(
                    "imageUrl[$index]",
                    file.name,
                    requestBody
                )
            )
        }
        return flow {
            emit(shopRepositoryV2.refundCreate(params))
        }.asLiveData()
    }


    fun refundUpdate(
        orderId: String?,
        orderNo: String?,
        orderReturnId: String?,
        returnDescribe: String?,
        returnNum: Int?,
        returnReason: String?,
        imageFile: List<File>,
        deleteCertificates: List<String>,
        returnVariantList: List<ShopOrderLineItem>
    ): LiveData<ApiResult<Any>> {
        // These values may be null, and the toString call below turns a null value into the text
        // "null" in its form part.
        val map = mutableMapOf<String, Any?>(
            "orderId" to orderId,
            "orderNo" to orderNo,
            "orderReturnId" to orderReturnId,
            "returnDescribe" to returnDescribe,
            "returnNum" to returnNum,
            "returnReason" to returnReason
        )
        // Each certificate to remove gets its own key, deleteCertificates[0],
        // deleteCertificates[1] and so on.
        deleteCertificates.forEachIndexed { index, certificate ->
            map["deleteCertificates[%s]".format(index)] = certificate
        }
        // Only the SKUs the user selected are submitted for return
        val selectedSkus = returnVariantList.map { item ->
            item.orderLineitemSkus.filter { it.isSelected }
        }.flatten()
        // Each selected SKU adds three keys: variantId, variantSkuId and returnSkuNum; unlike
        // refundCreate, no goodsId is added.
        selectedSkus.forEachIndexed { index, sku ->
            map["returnVariantList[%s].variantId".format(index)] = sku.variantId
            map["returnVariantList[%s].variantSkuId".format(index)] = sku.variantSkuId
            map["returnVariantList[%s].returnSkuNum".format(index)] = sku.quantitySelected
        }
        // Every map entry becomes a text part through toString, in map insertion order.
        val parts = mutableListOf<MultipartBody.Part>()
        for ((key, value) in map) {
            parts.add(MultipartBody.Part.createFormData(key, value.toString()))
        }
        for (i in imageFile.indices) {
            val body = imageFile[i].asRequestBody("image/*".toMediaType())
            parts.add(
                MultipartBody.Part.createFormData("imageUrl[%s]".format(i), imageFile[i].name, body)
            )
        }
        return flow {
            emit(shopRepositoryV2.refundUpdate(parts))
        }.asLiveData()
    }

    /**
     * Exposes the private mutable list as read-only LiveData so only refundCheck can change it.
     */
    fun getRefundList() = _refundList as LiveData<List<ShopOrderLineItem>>

    /**
     * On success, the returnable lines are stored in _refundList, and a null payload becomes an
     * empty list. On error, onError gets the message and null for noRefund. Any other result type
     * is ignored. A null orderId is sent as the text "null".
     */
    fun refundCheck(orderId: String?, onError: (errorMsg: String, noRefund: Boolean?) -> Unit) {
        viewModelScope.launch {
            val result = shopRepositoryV2.refundGoods(orderId = orderId.toString())
            if (result is ApiResult.Success) {
                // viewModelScope runs on the main dispatcher, so setting value directly is allowed
                // here.
                _refundList.value = result.data ?: arrayListOf()
            } else if (result is ApiResult.Error) {
                onError(result.exception.msg.toString(), null)
            }
        }
    }

    /**
     * Unlike most methods, this uses the liveData builder, which also starts its block when it
     * gains an active observer; a null orderId becomes "null".
     */
    fun getNsLogistics(orderId: String?): LiveData<ApiResult<Boolean>> = liveData {
        emit(shopRepositoryV2.getNsLogistics(orderId.toString()))
    }

    /**
     * Read-only view of the referral info that referQueryByShopId fills.
     */
    fun getReferralActInfo() = _referralActInfo as LiveData<ShopReferralActivityInfo>

    /**
     * Loads referral activity info for the current shop at most once after a success. The flag is
     * set only on success, so a failed call can be retried, and calls made before the first one
     * finishes each start their own request.
     */
    fun referQueryByShopId() {
        if (isReferralActInfoGet) {
            return
        }
        viewModelScope.launch {
            // A missing shop id is sent as an empty string.
            val result = shopRepositoryV2.referQueryByShopId(ShopHelper.getShopId() ?: "")
            if (result is ApiResult.Success) {
                isReferralActInfoGet = true
                _referralActInfo.value = result.data
                // The same result is also stored in ShopHelper, so other screens can read it
                // without this view model.
                ShopHelper.referralActivityInfo = result.data
            }
        }
    }
}
