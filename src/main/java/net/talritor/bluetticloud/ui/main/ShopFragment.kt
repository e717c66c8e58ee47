/*
 * Shows the shop tab: a status-bar-aligned top bar with navigation icons, two banner carousels, a
 * broadcast image and a category TabLayout linked to a ViewPager2 of ShopGoodsFragment pages.
 * onViewCreated binds the layout and wires the views, and the first onResume (or a
 * pull-to-refresh) calls getData, which requests categories, banners and the preferred address.
 * Each category result rebuilds the tabs and pages from scratch. Selecting a tab centers it,
 * restyles every tab, updates the progress bar and asks that page to load. The fragment shares the
 * cached default address with other screens through ShopHelper.userAddressDefault.
 */
package net.talritor.bluetticloud.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.indicator.CircleIndicator
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.data.model.BannerBean
import net.talritor.bluetticloud.databinding.TabFragmentShopBinding
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.main.adapter.MyBannerAdapter
import net.talritor.bluetticloud.ui.settings.activity.UserCouponsActivity
import net.talritor.bluetticloud.ui.settings.viewmodel.AddressViewModel
import net.talritor.bluetticloud.ui.shop.activity.ShopGoodsListActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopGoodsSearchActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopOrdersActivity
import net.talritor.bluetticloud.ui.shop.activity.ShoppingCartActivity
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsCategory
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopViewModelV2
import net.talritor.bluetticloud.ui.shop.fragment.ShopGoodsFragment
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.base.ktxRunOnUiDelay
import net.talritor.lib_base.utils.Jutils
import net.talritor.lib_base.utils.getScreenWidth
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AnalyticsUtils
import kotlin.math.abs
import kotlin.math.absoluteValue

/**
 * 商城
 *
 */
class ShopFragment : Fragment(R.layout.tab_fragment_shop), View.OnClickListener {

    /**
     * Set first in onViewCreated; every other method reads it, so none of them may run before the
     * view is created.
     */
    internal lateinit var binding: TabFragmentShopBinding
    private var goodsCategoryAdapter: ShopGoodsCategoryHorizontalAdapter? = null

    private val viewModel: ShopViewModelV2 by viewModel()
    private val addressViewModel: AddressViewModel by viewModel()

    /**
     * The top and discount banner lists are handed to their adapters once and later cleared and
     * refilled in place, so each adapter keeps the same list reference and only needs
     * notifyDataSetChanged.
     */
    private lateinit var bannerTopAdapter: BannerImageAdapter<BannerBean>
    private val bannerListTop = mutableListOf<BannerBean>()
    private lateinit var bannerDiscountAdapter: BannerImageAdapter<BannerBean>
    private val bannerListDiscount = mutableListOf<BannerBean>()

    /**
     * Set by getData, so onResume loads only on first display; pull-to-refresh calls getData
     * directly and ignores this flag.
     */
    private var isLoaded = false

    /**
     * Kept so that initTabLayout can detach the previous mediator and remove the previous listener
     * before it builds new ones; otherwise a refresh would stack selection listeners on the same
     * TabLayout.
     */
    private var tabMediator: TabLayoutMediator? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    /**
     * Screen width minus the horizontal margin on both sides, e.g. 1080 - 16*2 = 1048 px; lazy and
     * using requireContext, so it is computed once, on first access after attach.
     */
    val containerWidth: Int by lazy {
        requireContext().getScreenWidth() - resources.getDimensionPixelSize(R.dimen.common_horizontal_margin) * 2
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound before initView and initData, which both touch binding.
        binding = TabFragmentShopBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    fun initView() {
        binding.clTopBar.run {
            // One-shot layout listener that pushes the top bar below the status bar, then removes
            // itself, so the layout pass its own margin change causes does not apply the margin
            // again.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val lp = layoutParams as ConstraintLayout.LayoutParams
                    lp.topMargin = Jutils.getStatusBarHeight(context)
                    layoutParams = lp
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }

        binding.swipeRefreshLayout.apply {
            setColorSchemeColors(requireContext().getThemeAttr(R.attr.app_color_primary).data)
            // A pull re-runs every request in getData; the spinner is cleared when the category
            // result arrives.
            setOnRefreshListener {
                isRefreshing = true
                getData()
            }
        }
        // Spinner shown for the initial load, but pulling stays disabled until the app bar offset
        // listener enables it.
        binding.swipeRefreshLayout.isRefreshing = true
        binding.swipeRefreshLayout.isEnabled = false

        bannerTopAdapter = MyBannerAdapter(bannerListTop)
        binding.bannerTop.setAdapter(bannerTopAdapter)
            .addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(requireContext()))

        bannerDiscountAdapter = MyBannerAdapter(bannerListDiscount)
        binding.bannerDiscount.setAdapter(bannerDiscountAdapter)
            .addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(requireContext()))

        binding.tvSearch.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.ivShoppingCart.setOnClickListener(this)
        binding.ivOrders.setOnClickListener(this)
        binding.ivCoupons.setOnClickListener(this)
        initRecycleView()
    }

    private fun initRecycleView() {
        // verticalOffset is 0 when the app bar is fully expanded and negative while collapsing, so
        // pull-to-refresh only works from the fully expanded state.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            binding.swipeRefreshLayout.isEnabled = verticalOffset >= 0
        })
        // Clicking an item opens the goods list for that item's collectionId and title.
        goodsCategoryAdapter = ShopGoodsCategoryHorizontalAdapter(2).apply {
            setOnItemClickListener { _, _, position ->
                val item =
                    this.data[position]
                ShopGoodsListActivity.start(
                    requireContext(),
                    item.collectionId,
                    title = item.title,
                )
            }
        }
    }

    fun initData() {
        // Tied to the fragment's own lifecycle; when the deleted address id equals the cached
        // default's id, the cache is cleared so no deleted address is used as the default.
        LiveEventBus.get(
            "address_delete", String::class.java
        ).observe(this) {
            if (it == ShopHelper.userAddressDefault?.id) {
                // 默认地址被删除后，将默认地址置空
                ShopHelper.userAddressDefault = null
            }
        }
    }

    /**
     * Makes the back icon visible; its click finishes the host activity.
     */
    fun showBackIcon() {
        binding.ivBack.isVisible = true
    }

    override fun onClick(v: View?) {
        // Dispatches by view id; a null view or an unlisted id matches no branch and does nothing.
        when (v?.id) {
            binding.ivBack.id -> {
                requireActivity().finish()
            }

            binding.tvSearch.id -> {
                val intent = Intent(requireContext(), ShopGoodsSearchActivity::class.java)
                startActivity(intent)
            }

            binding.ivShoppingCart.id -> {
                startActivity(Intent(requireContext(), ShoppingCartActivity::class.java))
            }

            binding.ivOrders.id -> {
                startActivity(Intent(requireContext(), ShopOrdersActivity::class.java))
            }

            binding.ivCoupons.id -> {
                startActivity(Intent(requireContext(), UserCouponsActivity::class.java))
            }
        }
    }

    private fun getBannerInfo() {
        val viewModel: CommonViewModel by viewModel()
        // banner 位置编码
        val locationIds = mutableListOf(1002, 1007, 1008)
        // countryId may be null when no shop info is cached. Three location codes are requested,
        // but only 1002 (top) and 1008 (discount) are read below.
        viewModel.listBannerV2(locationIds, ShopHelper.getShopInfo()?.countryId)
            .observe(viewLifecycleOwner) { result ->
                if (result is ApiResult.Success) {
                    val data = result.data
                    val bannerTop = data?.find { it.locationEnum == 1002 }
                    // A banner is hidden when its location is missing or its list is empty. Its
                    // list is only replaced when the location is present, so a missing location
                    // leaves the old items in place behind the hidden view.
                    binding.bannerTop.isVisible = !bannerTop?.bannerList.isNullOrEmpty()
                    if (bannerTop != null) {
                        bannerListTop.clear()
                        bannerListTop.addAll(bannerTop.bannerList)
                        bannerTopAdapter.notifyDataSetChanged()
                        if (bannerListTop.size > 0) {
                            // Runs only after a non-empty reload, and moves the carousel to item
                            // 1.
                            binding.bannerTop.currentItem = 1
                        }
                    }
                    val bannerDiscount = data?.find { it.locationEnum == 1008 }
                    binding.bannerDiscount.isVisible = !bannerDiscount?.bannerList.isNullOrEmpty()
                    if (bannerDiscount != null) {
                        bannerListDiscount.clear()
                        bannerListDiscount.addAll(bannerDiscount.bannerList)
                        bannerDiscountAdapter.notifyDataSetChanged()
                        if (bannerListDiscount.size > 0) {
                            binding.bannerDiscount.currentItem = 1
                        }
                    }

                    // Image visibility follows the presence of a URL; the click handler rereads
                    // shop info at click time, so it opens the h5Url current at that moment.
                    val broadcastUrl = ShopHelper.getShopInfo()?.broadcastPictureUrl
                    binding.ivBroadcast.run {
                        isVisible = !broadcastUrl.isNullOrEmpty()
                        bluettiLoadUrl(broadcastUrl)

                    }
                    binding.ivBroadcast.setOnClickListener {
                        val info = ShopHelper.getShopInfo()
                        H5Activity.startAct(info?.h5Url, requireContext())
                    }

                }
            }
    }

    /**
     * 获取banner和商品分类数据
     */
    private fun getData() {
        // Set before the requests start, so an onResume during loading does not start them again.
        isLoaded = true
        getGoodsCategory()
        getBannerInfo()
        // The preferred address is cached in ShopHelper, where the address_delete observer can
        // clear it; a failed result leaves the old cache untouched.
        addressViewModel.addressPreferred().observe(viewLifecycleOwner) {
            if (it is ApiResult.Success) {
                ShopHelper.userAddressDefault = it.data
            }
        }
    }

    /**
     * 获取商品分类数据
     */
    private fun getGoodsCategory() {
        // The spinner stops on any result, including an error. A success with null data leaves the
        // existing tabs as they are but still calls referQueryByShopId.
        viewModel.goodsCollections().observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = false
            if (it is ApiResult.Success) {
                it.data?.let { list ->
                    initTabLayout(list.toMutableList())
                }
                viewModel.referQueryByShopId()
            } else if (it is ApiResult.Error) {
                XToastUtils.showError(requireActivity(), it.exception.msg.toString())
            }
        }
    }

    private fun initTabLayout(dataList: MutableList<ShopGoodsCategory>) {
        // Drops the previous binding before rebuilding, so a refresh does not leave two mediators
        // or listeners on the TabLayout.
        tabMediator?.detach()
        tabSelectedListener?.let { binding.tabCategory.removeOnTabSelectedListener(it) }
        // An empty list hides the tabs and progress bar, and the pager then gets an adapter with
        // zero items.
        binding.tabCategory.isVisible = dataList.isNotEmpty()
        binding.pbScroll.isVisible = dataList.isNotEmpty()

        // 分类名称
        val tabList = dataList.map { it.title }
        // 商品列表
        val fragList = dataList.map { ShopGoodsFragment() }

        // Page fragments are created up front and kept in fragList, so createFragment hands out
        // those same instances, each given its collectionId argument, and onTabSelected can call
        // loadData on the page it shows.
        binding.viewpager.adapter = object :
            FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
            override fun getItemCount() = tabList.size
            override fun createFragment(position: Int): Fragment {
                return fragList[position].apply {
                    arguments = bundleOf(
                        "collectionId" to dataList[position].collectionId
                    )
                }
            }
        }
        // A limit equal to the page count keeps every category page alive; an empty list falls
        // back to the library default.
        binding.viewpager.offscreenPageLimit = if (tabList.isNotEmpty()) tabList.size else ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        // tab真正内容控制
        tabMediator = TabLayoutMediator(
            binding.tabCategory, binding.viewpager,
            true, true
        ) { tab, position ->
            tab.setCustomView(R.layout.layout_custom_tab_view)
            // Each tab is half the container wide; the start and end spacers are a quarter wide
            // and only appear on the first and last tab, so those tabs can reach the center. With
            // containerWidth 1048: spacer 262 + half of a 524 tab = 524, the center.
            tab.customView?.findViewById<TextView>(
                R.id.tab_item_view
            )?.run {
                // 设置文字
                text = tabList[position]
                width = (containerWidth * 0.5f).toInt()
                gravity = Gravity.CENTER
            }
            tab.customView?.findViewById<TextView>(
                R.id.view_start
            )?.run {
                isVisible = position == 0
                width = (containerWidth * 0.25f).toInt()
            }
            tab.customView?.findViewById<TextView>(
                R.id.view_end
            )?.run {
                isVisible = position == tabList.size - 1
                width = (containerWidth * 0.25f).toInt()
            }

        }.also { it.attach() }
        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // 点击tab时，滚动到选中的tab位于中间位置
                val tabView = tab.view
                // Scrolls so the tab's center lines up with the container's center. With
                // containerWidth 1048, a second tab at left 786 and width 524: |786 + 262 - 524| =
                // 524 px of scroll. Tab 0 is skipped because it already sits centered at scroll 0.
                if (tab.position != 0) {
                    // 初始位置是[0,0]
                    val location = intArrayOf(0, 0)
                    tabView.getLocationOnScreen(location)
                    val moveDis =
                        abs((tabView.left + tabView.width / 2f - containerWidth / 2f))
                    // 通过距离移动至
                    binding.tabCategory.smoothScrollTo(moveDis.toInt(), 0)
                }
                // 选中的tab加粗并使用主文字颜色，其余tab取消粗体
                for (index in tabList.indices) {
                    // Every tab is restyled on each selection, so the previously selected tab goes
                    // back to the secondary color without relying on onTabUnselected.
                    binding.tabCategory.getTabAt(index)?.customView?.findViewById<TextView>(
                        R.id.tab_item_view
                    )?.run {
                        setTextColor(
                            requireContext().getThemeAttr(
                                if (tab.position == index)
                                    R.attr.app_textColor_primary else R.attr.app_textColor_secondary
                            ).data
                        )
                        paint.isFakeBoldText = index == tab.position
                    }
                }
                // 根据选中位置更新进度条
                binding.pbScroll.progress = (((tab.position + 1).toFloat() / tabList.size) * 100).toInt()
                // Progress is the share of tabs up to and including the selected one, e.g. 4 tabs
                // with index 1 selected gives (2/4)*100 = 50. A position outside fragList makes no
                // loadData call.
                fragList.getOrNull(tab.position)?.loadData()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        }.also { binding.tabCategory.addOnTabSelectedListener(it) }
        // On release or cancel, the tab positions are measured 500 ms later, and each tab's
        // distance from the screen center is computed; a tab without a view counts as distance 0.
        // The event is still passed to onTouchEvent, so the TabLayout keeps its normal scrolling.
        binding.tabCategory.setOnTouchListener { v, event ->
            // 手指抬起或事件取消时，选中距离屏幕中心最近的tab
            if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) {
                // 延迟500ms后再选择tab
                ktxRunOnUiDelay(500) {
                    //距离中心最小值
                    val distanceCenter = tabList.indices.map { index ->
                        binding.tabCategory.getTabAt(index)?.view?.run {
                            // 初始位置是[0,0]
                            val location = IntArray(2)
                            getLocationOnScreen(location)
                            ((location[0] + (this@run.width / 2.0f)) - (requireContext().getScreenWidth() / 2)).absoluteValue
                        } ?: 0f
                    }.toFloatArray()
                    val minValue = distanceCenter.min()
                    // On equal distances the lowest index wins.
                    val position = distanceCenter.indexOfFirst { it == minValue }
                    // Selecting a tab here runs onTabSelected, which scrolls it to the center; at
                    // scrollX 0 the first tab is forced so the strip and the selection agree.
                    binding.tabCategory.run {
                        // 如果滚动到最左侧,并且选中的tab不是第一个时,忽略,选中第一个.
                        if (scrollX == 0 && selectedTabPosition != 0) {
                            getTabAt(0)?.select()
                        } else if (selectedTabPosition != position) {
                            getTabAt(position)?.select()
                        }
                    }
                }
            }
            v.onTouchEvent(event)
        }
        // Styling and progress are set here directly, so the first tab looks selected even when
        // select() does not reach onTabSelected.
        binding.tabCategory.getTabAt(0)?.run {
            // tabLayout 加载后，默认选中第一个tab
            select()
            customView?.findViewById<TextView>(
                R.id.tab_item_view
            )?.run {
                // 设置选中商品分类的颜色
                setTextColor(requireContext().getThemeAttr(R.attr.app_textColor_primary).data)
                paint.isFakeBoldText = true
            }

            // The first tab's share, e.g. 4 tabs gives 25.
            binding.pbScroll.progress = (1.0f / tabList.size * 100).toInt()
        }

    }

    override fun onResume() {
        super.onResume()
        // 首次显示时加载数据
        if (!isLoaded) getData()
        AnalyticsUtils.fragmentScreenView(this::class.java.simpleName)
    }
}
