/*
 * Shows shop goods in a two-column grid, loaded page by page from the view model either as a goods
 * search (collection id, tag) or as a promotion list. initView builds the views and listeners
 * first, then initData may load the collection tab bar and starts the first load. Every result
 * goes through handlePageList, which replaces the grid on page 1, appends on later pages and sets
 * isLastPage to stop further paging. pageNumber, isLastPage and selectedCollectionId are shared by
 * the scroll listener, the tab clicks and the refresh listener, which each reset or advance them
 * before calling getGoodsListPage.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.databinding.ShopGoodsListActivityBinding
import net.talritor.bluetticloud.ui.shop.adapter.ShopGoodsListAdapter
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsPageParams
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopViewModelV2
import net.talritor.bluetticloud.ui.shop.helper.ShopGoodsType
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.lib_base.utils.Jutils
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShopGoodsListActivity : BaseFullActivity() {

    private val viewModel: ShopViewModelV2 by viewModel()
    private lateinit var binding: ShopGoodsListActivityBinding

    internal lateinit var goodsListAdapter: ShopGoodsListAdapter

    /**
     * Set by handlePageList after each response; while true, reaching the bottom of the grid
     * requests no further page. Only the refresh listener sets it back to false.
     */
    private var isLastPage = false

    /**
     * Null until a collection tab is tapped; after that, scroll-loaded pages pass this id instead
     * of falling back to the intent's collection id.
     */
    private var selectedCollectionId: String? = null

    /**
     * 1-based page sent as pageNo; handlePageList treats the value 1 as "replace the list" and any
     * other value as "append".
     */
    internal var pageNumber = 1

    private lateinit var goodsType: ShopGoodsType

    override fun initView() {
        super.initView()

        binding = ShopGoodsListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        /*appbar设置top对齐状态栏*/
        binding.tvTitle.text = intent.getStringExtra(EXTRA_TITLE) ?: getString(R.string.shop_product_list)
        // Runs once after the first layout and then removes itself, so the status bar height is
        // added to the bar only once; left attached, every layout pass would grow the bar again.
        binding.clTopBar.viewTreeObserver.addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val layoutParams = binding.clTopBar.layoutParams as LayoutParams
                val statusBarHeight = Jutils.getStatusBarHeight(this@ShopGoodsListActivity)
                layoutParams.height += statusBarHeight
                binding.clTopBar.setPadding(0, statusBarHeight, 0, 0)
                binding.clTopBar.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        // The cast throws if the extra is absent or of another type; start always puts one,
        // defaulting to GENERAL.
        goodsType = intent.getSerializableExtra(EXTRA_GOODS_TYPE) as ShopGoodsType

        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            // 禁用刷新
            isEnabled = false
            // Resets paging and reloads page 1 with no collection argument, so the intent's
            // collection id is used rather than selectedCollectionId.
            setOnRefreshListener {
                pageNumber = 1
                isLastPage = false
                getGoodsListPage()
            }
        }


        binding.rvGoods.layoutManager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        binding.rvGoods.addItemDecoration(
            GridSpacingItemDecoration(
                2, dp2px(this, 12f), false
            )
        )

        goodsListAdapter = ShopGoodsListAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                ShopGoodsDetailsActivity.start(this@ShopGoodsListActivity, goodsListAdapter.data[position].id, null, "product_grouping")
            }
        }

        binding.rvGoods.adapter = goodsListAdapter

        // When the grid cannot scroll further down, the next page is requested for the selected
        // collection; promotion lists are never paged this way.
        binding.rvGoods.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (v != null) {
                if (!v.canScrollVertically(1)) {
                    if (!isLastPage && !intent.getBooleanExtra("isPromotion", false)) {
                        pageNumber++
                        getGoodsListPage(selectedCollectionId)
                    }
                }
            }
        }

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.ivShoppingCart.setOnClickListener {
            startActivity(Intent(this, ShoppingCartActivity::class.java))
        }
    }

    override fun initData() {
        super.initData()

        // let also runs when the extra is null; the check inside covers both null and empty.
        intent.getStringExtra(EXTRA_COLLECTION_ID).let {
            // 如果是商品分组页面，展示分组栏
            if (!it.isNullOrEmpty() && intent.getBooleanExtra("showCollectionTab", true)) {
                binding.tvTitle.text = getString(R.string.shop_products)
                getGoodsCollections(intent.getStringExtra(EXTRA_COLLECTION_ID))
            }
        }

        if (intent.getBooleanExtra("isPromotion", false)) {
            promotionList()
        } else {
            getGoodsListPage()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getGoodsCollections(selectedId: String? = null) {
        viewModel.goodsCollections().observe(this@ShopGoodsListActivity) { result ->
            if (result is ApiResult.Success) {
                // indexOfFirst gives -1 when no tab matches, and getOrNull(-1) then marks nothing;
                // the 0 fallback applies only when data is null. Example: ids [a, b, c] with
                // selectedId "b" give markId 1, so the second tab is marked and scrolled to.
                val markId =
                    result.data?.indexOfFirst {
                        it.collectionId == selectedId
                    } ?: 0
                result.data?.getOrNull(markId)?.apply {
                    isSelected = true
                }

                binding.rvCategory.visibility = View.VISIBLE

                val shopGoodsCategoryAdapter = ShopGoodsSelectAdapter()
                // A tap moves the single selection mark, returns to page 1, empties the grid and
                // stores the id so later scroll-loaded pages stay in that collection.
                shopGoodsCategoryAdapter.setOnItemClickListener { _, _, position ->
                    shopGoodsCategoryAdapter.data.forEach {
                        it.isSelected = false
                    }
                    shopGoodsCategoryAdapter.data[position].isSelected = true
                    shopGoodsCategoryAdapter.notifyDataSetChanged()
                    pageNumber = 1
                    goodsListAdapter.data.clear()
                    goodsListAdapter.notifyDataSetChanged()
                    selectedCollectionId = shopGoodsCategoryAdapter.data[position].collectionId
                    getGoodsListPage(selectedCollectionId)
                }


                shopGoodsCategoryAdapter.setNewInstance(result.data?.toMutableList())

                binding.rvCategory.adapter = shopGoodsCategoryAdapter
                binding.rvCategory.scrollToPosition(markId)
            } else if (result is ApiResult.Error) {
                XToastUtils.showError(this@ShopGoodsListActivity, result.exception.msg.toString())
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun getGoodsListPage(collectionId: String? = null) {
        // An explicit collectionId argument wins over the intent extra; onlyGeneral is always sent
        // as true.
        viewModel.goodsSearch(ShopGoodsPageParams().apply {
            pageNo = pageNumber
            this.collectionId = collectionId ?: intent.getStringExtra(EXTRA_COLLECTION_ID)
            tag = intent.getStringExtra(EXTRA_TAG)
            onlyGeneral = true
        }).observe(this@ShopGoodsListActivity) {
            handlePageList(it)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun handlePageList(result: ApiResult<BasePageInfo<ShopGoodsBean, Any>>) {
        // 结束刷新
        if (binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
        if (result is ApiResult.Success) {
            result.data?.let { pageInfo ->
                isLastPage = pageInfo.last || pageInfo.content.size < 15
                // Empty content leaves the current list untouched, even on page 1.
                if (pageInfo.content.isNotEmpty()) {
                    if (pageNumber == 1) {
                        goodsListAdapter.setList(pageInfo.content.toMutableList())
                    } else {
                        goodsListAdapter.data.addAll(pageInfo.content)
                        goodsListAdapter.notifyDataSetChanged()
                    }
                }
            }
        } else if (result is ApiResult.Error) {
            XToastUtils.showError(this@ShopGoodsListActivity, result.exception.msg.toString())
        }
        // Visibility is recomputed after both success and error, so a failed first load with
        // nothing in the adapter shows the empty view.
        binding.rvGoods.visibility = if (goodsListAdapter.data.isEmpty()) View.GONE else View.VISIBLE
        binding.viewEmpty.visibility = if (goodsListAdapter.data.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Promotion results share handlePageList; pageNumber stays at 1 here, so the response replaces
     * the grid.
     */
    private fun promotionList() {
        viewModel.promotionList().observe(this@ShopGoodsListActivity) {
            handlePageList(it)
        }
    }

    companion object {

        const val EXTRA_TITLE = "title"
        const val EXTRA_COLLECTION_ID = "collection_id"
        const val EXTRA_TAG = "tag"
        const val EXTRA_GOODS_TYPE = "goods_type"

        /**
         * Puts every extra, so collection id, title and tag read back as null when omitted; a null
         * title then falls back to shop_product_list in initView.
         */
        fun start(
            context: Context,
            collectionId: String? = null,
            tag: String? = null,
            title: String? = null,
            goodsType: ShopGoodsType = ShopGoodsType.GENERAL,
            showCollectionTab: Boolean = true,
            isPromotion: Boolean = false
        ) {
            context.startActivity(
                Intent(context, ShopGoodsListActivity::class.java).putExtra(EXTRA_COLLECTION_ID, collectionId).putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_TAG, tag).putExtra(EXTRA_GOODS_TYPE, goodsType).putExtra("showCollectionTab", showCollectionTab)
                    .putExtra("isPromotion", isPromotion)
            )
        }
    }
}
