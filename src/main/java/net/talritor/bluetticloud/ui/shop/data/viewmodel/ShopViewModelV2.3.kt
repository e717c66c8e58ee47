package net.talritor.bluetticloud.ui.shop.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.google.gson.Gson
import kotlinx.coroutines.flow.flow
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsCategory
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsDetailsBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsPageParams
import net.talritor.bluetticloud.ui.shop.data.bean.ShopHomeDataBean
import net.talritor.bluetticloud.ui.shop.data.repository.ShopRepositoryV2
import net.talritor.lib_network.ApiResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Exposes shop data as LiveData built from repository flows: home, hot, promotion,
 * special, goods detail, collections and search.
 */
class ShopViewModelV2(private val shopRepositoryV2: ShopRepositoryV2) :
    ViewModel() {

    /**
     * The request starts only when this LiveData first has an active observer. It emits one
     * result, so each call returns a new LiveData and fetching again needs a new call.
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
     * The JSON body is encoded now, so changes made to params after this call never reach the
     * request.
     */
    fun specialList(params: ShopGoodsPageParams): LiveData<ApiResult<BasePageInfo<ShopGoodsBean, Any>>> {
        val body =
            Gson().toJson(params).toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(shopRepositoryV2.specialList(body))
        }.asLiveData()
    }


    fun goodsDetail(goodsId: String) = flow {
        emit(shopRepositoryV2.goodsDetail(goodsId))
    }.asLiveData()


    fun goodsCollections() = flow {
        emit(shopRepositoryV2.goodsCollections())
    }.asLiveData()


    /**
     * The body is encoded as in specialList, also when the method is called.
     */
    fun goodsSearch(params: ShopGoodsPageParams): LiveData<ApiResult<BasePageInfo<ShopGoodsBean, Any>>> {
        val body =
            Gson().toJson(params).toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(shopRepositoryV2.goodsSearch(body))
        }.asLiveData()
    }


}
