/*
 * Exposes the shop features of ShopRepository to the UI as LiveData. Most methods wrap a single
 * suspend repository call in a cold flow and convert it with asLiveData. The request therefore
 * runs only when the returned LiveData gets an active observer, and the single ApiResult it
 * produces is emitted once. Methods that send data first serialize a map to a JSON request body
 * and then hand it to the repository. Two paged lists build DataSource factories that record their
 * latest source in private fields, and two helpers build page URLs from EnvManager's base URL.
 */
package net.talritor.bluetticloud.ui.shop.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import kotlinx.coroutines.flow.flow
import net.talritor.bluetticloud.data.model.ShippingCountry
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.shop.data.bean.GoodsBean
import net.talritor.bluetticloud.ui.shop.data.bean.GoodsCategory
import net.talritor.bluetticloud.ui.shop.data.bean.GoodsCheckoutBean
import net.talritor.bluetticloud.ui.shop.data.bean.GoodsDetailsBean
import net.talritor.bluetticloud.ui.shop.data.bean.GoodsOrder
import net.talritor.bluetticloud.ui.shop.data.bean.GoodsOrderDetails
import net.talritor.bluetticloud.ui.shop.data.bean.ShopArticleBean
import net.talritor.bluetticloud.ui.shop.data.datasource.FavoritesPageDataSource
import net.talritor.bluetticloud.ui.shop.data.datasource.OrdersPageDataSource
import net.talritor.bluetticloud.ui.shop.data.repository.ShopRepository
import net.talritor.lib_base.utils.toJson
import net.talritor.lib_network.ApiResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Every LiveData method returns a new LiveData, so calling it again issues a fresh request instead
 * of reusing an earlier result.
 */
class ShopViewModel(private var repository:ShopRepository):ViewModel(){

    // 获取轮播图
    fun bannerList(): LiveData<ApiResult<List<GoodsBean>>> = flow {
        emit(repository.bannerList())
    }.asLiveData()

    // 热销商品
    fun hotList(): LiveData<ApiResult<List<GoodsBean>>> = flow {
        emit(repository.hotList())
    }.asLiveData()

    // 商品详情
    fun productDetails(id:String): LiveData<ApiResult<GoodsDetailsBean>> = flow {
        emit(repository.productDetails(id))
    }.asLiveData()

    // 商品分类
    fun categoryList():LiveData<ApiResult<List<GoodsCategory>>> = flow {
        emit(repository.categoryList())
    }.asLiveData()

    // 分类相关的商品
    fun queryProducts(categoryId:String):LiveData<ApiResult<List<GoodsBean>>> = flow {
        emit(repository.queryProducts(categoryId))
    }.asLiveData()

    //商品推荐
    fun homeProductsRecommend()
    :LiveData<ApiResult<List<GoodsBean>>> = flow {
        emit(repository.homeProductsRecommend())
    }.asLiveData()

    //获取首页文章
    fun getHomeArticleList()
    :LiveData<ApiResult<List<ShopArticleBean>>> = flow {
        emit(repository.getHomeArticleList())
    }.asLiveData()

    // 切换站点
    fun switchSite(paramsMap:Map<String,Any>) :LiveData<ApiResult<ShippingCountry>> {
        // The map is serialized when switchSite is called, but the network call inside the flow
        // waits until the LiveData is observed.
        val requestBody = paramsMap.toJson().toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(repository.switchSite(requestBody))
        }.asLiveData()
    }

    // 商品收藏
    fun favoritesAdd(productId:String) : LiveData<ApiResult<String>> {
        // The body has the shape {"id": productId}. favoritesRemove, checkoutCallback and
        // orderDetailById send this same single-key shape.
        val requestBody = mutableMapOf(
            "id" to productId
        ).toJson().toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(repository.favoritesAdd(requestBody))
        }.asLiveData()
    }

    // 删除收藏
    fun favoritesRemove(productId:String) : LiveData<ApiResult<String>> {
        val requestBody = mutableMapOf(
            "id" to productId
        ).toJson().toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(repository.favoritesRemove(requestBody))
        }.asLiveData()
    }

    /**
     * This field is replaced each time the factory below creates a source, so it refers to the
     * most recently created favorites source.
     */
    private var favoritesDataSource: DataSource<Int, GoodsBean>? = null
    // 收藏列表
    fun favoritesList(): LiveData<PagedList<GoodsBean>> {
        // The data source gets the same page size of 200, so it requests pages of the size the
        // PagedList expects. A prefetch distance of 3 starts the next load when the list is within
        // 3 items of its loaded end.
        val pageConfig = PagedList.Config.Builder()
            .setPageSize(200)
            .setPrefetchDistance(3).build()
        return object: DataSource.Factory<Int, GoodsBean>() {
            override fun create(): DataSource<Int, GoodsBean> {
                // Paging calls create again after a source is invalidated, and each new source
                // also replaces the stored reference.
                favoritesDataSource = FavoritesPageDataSource(repository,pageConfig.pageSize)
                return favoritesDataSource as FavoritesPageDataSource
            }
        }.toLiveData(pageConfig)
    }

    //创建订单
    /**
     *
     * @param quantity 必传，购买的数量
     * @param variantId 必传，要购买的 sku id
     * @param shippingAddressId 必传，要使用的收货地址信息
     */
    fun checkoutCreate(
        quantity: Int,
        variantId: String,
        shippingAddressId: String,
        inviteCode:String =""): LiveData<ApiResult<GoodsCheckoutBean>> {

        // inviteCode is always sent, as an empty string when the caller omits it, so the server
        // receives all four keys every time.
        val requestBody = mutableMapOf(
            "quantity" to quantity,
            "variantId" to variantId,
            "shippingAddressId" to shippingAddressId,
            "inviteCode" to inviteCode
        ).toJson().toRequestBody("application/json;charset=utf-8".toMediaType())

        return flow {
            emit(repository.checkoutCreate(requestBody))
        }.asLiveData()
    }

    //创建订单成功回调
    fun checkoutCallback(checkoutId:String): LiveData<ApiResult<String>> {
        val requestBody = mutableMapOf(
            "id" to checkoutId
        ).toJson().toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            emit(repository.checkoutCallback(requestBody))
        }.asLiveData()
    }


    /** The same lookup as checkoutCallback, for a caller already in a coroutine. */
    suspend fun checkOrderStatus(checkoutId: String): ApiResult<String> = repository.checkoutCallback(
        mutableMapOf("id" to checkoutId).toJson().toRequestBody("application/json;charset=utf-8".toMediaType())
    )

    /**
     * This follows the same pattern as favoritesDataSource: it holds the latest orders source
     * built by the factory.
     */
    private var ordersDataSource: DataSource<Int, GoodsOrder>? = null
    // 订单分页数据
    fun orderListPage(): LiveData<PagedList<GoodsOrder>> {
        // Orders load in pages of 20, with the same size passed to OrdersPageDataSource and a
        // prefetch distance of 3.
        val pageConfig = PagedList.Config.Builder()
            .setPageSize(20)
            .setPrefetchDistance(3).build()
        return object: DataSource.Factory<Int, GoodsOrder>() {
            override fun create(): DataSource<Int, GoodsOrder> {
                ordersDataSource = OrdersPageDataSource(repository,pageConfig.pageSize)
                return ordersDataSource as OrdersPageDataSource
            }
        }.toLiveData(pageConfig)
    }

    fun orderDetailById(orderId:String, orderIdSrc: Int = 1)
    :LiveData<ApiResult<GoodsOrderDetails>> {
        // Both lookups send an identical body, and only the repository endpoint differs.
        val requestBody = mutableMapOf("id" to orderId)
            .toJson().toRequestBody("application/json;charset=utf-8".toMediaType())
        return flow {
            // Only the value 1 selects the lookup by id. The default is 1, and any other value,
            // for example 2 or 0, takes the else branch.
            when(orderIdSrc){
                // id
                1 -> emit(repository.orderDetailById(requestBody))
                // shopifyId
                else -> emit(repository.orderDetailByShopifyId(requestBody))
            }
        }.asLiveData()
    }


    // 文章h5页面
    fun getShopArticleUrl(blogId:String,articleId:String):String{
        // The base URL is read on each call, so the link follows whichever environment EnvManager
        // currently reports. blogId and articleId are inserted into the query as given.
        return "${EnvManager.getBaseUrl()}/api/blumc/mall/home/v1/getH5ByArticleId?blogId=${blogId}&articleId=${articleId}"
    }

    // 商品规格页面
    fun getGoodsSpecificationUrl(id:String?):String{
        // The id is substituted for %s in the path. A null id is formatted as the text "null",
        // because String.format renders null arguments that way.
        return EnvManager.getBaseUrl() + "/api/blumc/mall/product/v1/%s/specification".format(id)
    }
}
