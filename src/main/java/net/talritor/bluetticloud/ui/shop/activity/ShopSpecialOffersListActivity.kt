/*
 * Shows a special-offers screen with a banner strip above tabs, one pager page per tab. initView
 * inflates the layout, wires the banner to an adapter over the shared bannerList, hides it, and
 * sizes it once after the first layout pass. initData asks CommonViewModel for banners and
 * ShopViewModelV2 for bucks levels, then observes both results. Banner results replace bannerList
 * in place and set the banner's visibility. A successful level list builds the pager and tabs
 * through initTabLayout. The observers use binding and bannerAdapter, which initView assigns.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.youth.banner.indicator.CircleIndicator
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.data.model.BannerBean
import net.talritor.bluetticloud.databinding.ShopGoodsSpecialOffersActivityBinding
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.main.adapter.MyBannerAdapter
import net.talritor.bluetticloud.ui.shop.data.bean.BucksLevel
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopViewModelV2
import net.talritor.bluetticloud.ui.shop.fragment.ShopSpecialOffersFragment
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.youth.banner.adapter.BannerImageAdapter

/**
 * @Description: 特惠商品列表
 */
class ShopSpecialOffersListActivity : BaseFullActivity() {
    private lateinit var binding: ShopGoodsSpecialOffersActivityBinding
    /**
     * Built over bannerList, so the list is changed in place and the adapter notified rather than
     * replaced.
     */
    private lateinit var bannerAdapter: BannerImageAdapter<BannerBean>
    private val bannerList = mutableListOf<BannerBean>()

    override fun initView() {
        super.initView()
        binding = ShopGoodsSpecialOffersActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bannerAdapter = MyBannerAdapter(bannerList)
        binding.banner.setAdapter(bannerAdapter)
            .addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(this))
        // Stays hidden until a banner result with at least one item arrives.
        binding.banner.visibility = View.GONE

        val viewTreeObserver = binding.banner.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The cast requires the banner's layout params to be AppBarLayout.LayoutParams;
                // other params throw ClassCastException.
                val params = binding.banner.layoutParams as AppBarLayout.LayoutParams
                //设置响应式宽高比 3:5
                params.height = params.width * 3 / 5
                // Height is derived from the current width, for example a width of 1000 gives a
                // height of 600.
                binding.banner.layoutParams = params
                // 保证只执行一次
                if (viewTreeObserver.isAlive) {
                    // Removing the listener after the first pass stops the height from being
                    // recomputed on every later layout.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    override fun initData() {
        super.initData()
        val homeViewModel: CommonViewModel by viewModel()
        // The country id is null when ShopHelper.shopInfo is null and is passed through unchanged.
        homeViewModel.listBanner(1005, ShopHelper.shopInfo?.countryId)
            .observe(this) { result ->
                if (result is ApiResult.Success) {
                    val list = result.data
                    // A null or empty list hides the banner and leaves bannerList empty after the
                    // clear below.
                    binding.banner.visibility = if (!list.isNullOrEmpty()) View.VISIBLE else View.GONE
                    // Clearing before adding keeps repeated emissions from piling up duplicate
                    // banners.
                    if (bannerList.isNotEmpty()) bannerList.clear()
                    if (list != null) {
                        bannerList.addAll(list)
                    }
                    bannerAdapter.notifyDataSetChanged()
                }
            }


        val shopViewModel: ShopViewModelV2 by viewModel()
        shopViewModel.bucksLevel().observe(this) { result ->
            if (result is ApiResult.Success) {
                result.data?.let {
                    // Null data leaves the tabs unbuilt.
                    initTabLayout(it)
                }
            } else if (result is ApiResult.Error) {
                // Failures show a toast; results that are neither Success nor Error are ignored.
                XToastUtils.showError(this, result.exception.msg.toString())
            }
        }
    }

    private fun initTabLayout(levelList: List<BucksLevel>) {
        // Holds one more entry than levelList, because index 0 is the "all" tab.
        val titleList = mutableListOf<String>().apply {
            add(getString(R.string.all))
            addAll(levelList.map {
                it.levelName
            })
        }
        binding.viewPage.apply {
            adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun getItemCount() = titleList.size

                override fun createFragment(position: Int) =
                    ShopSpecialOffersFragment().apply {
                        // Tab 0 passes a null levelId, and tab n maps to levelList[n - 1]; with
                        // three levels there are four tabs, and tab 2 gets
                        // levelList[1].bucksLevelId.
                        arguments =
                            bundleOf("levelId" to if (position == 0) null else levelList[position - 1].bucksLevelId)
                    }
            }
            // Keeps every tab's page alive rather than only its neighbours.
            offscreenPageLimit = titleList.size
        }

        TabLayoutMediator(binding.tabLayout, binding.viewPage) { tab, position ->
            tab.text = titleList[position]
            // Returning true consumes long presses on each tab.
            tab.view.setOnLongClickListener { true }
        }.attach()
    }
}
