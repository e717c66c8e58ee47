package net.talritor.bluetticloud.ui.shop.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.google.gson.Gson
import kotlinx.coroutines.flow.flow
import net.talritor.bluetticloud.ui.shop.data.bean.BucksLevel
import net.talritor.bluetticloud.ui.shop.data.bean.BucksLevelBean
import net.talritor.bluetticloud.ui.shop.data.bean.GiftListBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShoppingCartBean
import net.talritor.bluetticloud.ui.shop.data.repository.ShopRepositoryV2
import net.talritor.lib_base.utils.toJson
import net.talritor.lib_network.ApiResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class ShopViewModelV2 : ViewModel() {

    /**
     * Must be assigned before any returned LiveData is observed; the repository is first read when
     * the flow is collected, and reading it unassigned throws.
     */
    lateinit var shopRepositoryV2: ShopRepositoryV2


    fun shoppingCartList(): LiveData<ApiResult<ShoppingCartBean>> = flow {
        emit(shopRepositoryV2.shoppingCartList())
    }.asLiveData()


    fun shoppingCartRemove(variantId: String): LiveData<ApiResult<String>> = flow {
        emit(shopRepositoryV2.shoppingCartRemove(variantId))
    }.asLiveData()


    /**
     * The body is a bare JSON array of the ids, e.g. ["a","b"]; an empty list sends "[]".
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
     * Each call builds a new LiveData, and the request runs once it gains an active observer.
     * Pages are fixed at 10 items.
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



    fun bucksLevel(): LiveData<ApiResult<List<BucksLevel>>> = flow {
        emit(shopRepositoryV2.bucksLevel())
    }.asLiveData()


    fun levelData(): LiveData<ApiResult<BucksLevelBean>> = flow {
        emit(shopRepositoryV2.levelData())
    }.asLiveData()

}
