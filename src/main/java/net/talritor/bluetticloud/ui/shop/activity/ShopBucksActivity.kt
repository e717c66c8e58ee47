/*
 * Shows the user's bucks shop screen: a coin balance, a level badge, a banner carousel and a
 * tabbed pager of BucksShopFragment pages, one per title from ShopHelper.couponTab. initView must
 * run first, since it inflates the binding that every later step writes to. initData then starts
 * three independent loads whose LiveData results are observed against this activity's lifecycle.
 * Two of those loads write the same balance text, and coinsFromSummary decides which one wins.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.youth.banner.indicator.CircleIndicator
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.data.model.BannerBean
import net.talritor.bluetticloud.databinding.ShopBucksActivityBinding
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.main.adapter.MyBannerAdapter
import net.talritor.bluetticloud.ui.settings.viewmodel.IntegralViewModel
import net.talritor.bluetticloud.ui.shop.fragment.BucksShopFragment
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the one click listener for the title bar's right view and both cards; onClick tells them
 * apart by view id.
 */
class ShopBucksActivity : BaseFullActivity(),View.OnClickListener {

    val commonViewModel by viewModel<CommonViewModel>()
    val integralViewModel by viewModel<IntegralViewModel>()

    lateinit var binding:ShopBucksActivityBinding

    private val bucksVM by viewModel<IntegralViewModel>()
    private var pageNo=1
    /**
     * Stays false until summary() succeeds, so until then statistical() may still set the balance
     * text.
     */
    private var coinsFromSummary = false

    /**
     * The same list instance is handed to MyBannerAdapter, so banner() refreshes the carousel by
     * changing this list in place and notifying, never by replacing it.
     */
    private val bannerList = mutableListOf<BannerBean>()
    private lateinit var tabList:List<String>

    /** 等级排名等级序号  **/
    private var rank = 1

    override fun initView() {
        super.initView()
        // The binding must be assigned before the listeners and initViewpager, which all read it.
        binding = ShopBucksActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.rightView.setOnClickListener(this)
        binding.clBucks.setOnClickListener(this)
        binding.clLevel.setOnClickListener(this)

        initViewpager()

    }

    private fun initViewpager(){
        tabList = ShopHelper.couponTab(this)
        val fragments = ArrayList<Fragment>()
        repeat(tabList.size) {
            fragments.add(BucksShopFragment(it))
        }

        binding.viewpager.apply {
            // Pages are created on demand by position, and the page count follows tabList, so each
            // page lines up with its tab title.
            adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun getItemCount(): Int = tabList.size
                override fun createFragment(position: Int): Fragment =
                    BucksShopFragment(position)
            }
        }
        // attach() links tab taps and pager swipes; the lambda runs per tab with the same position
        // the adapter uses, so indexing tabList here matches the pages.
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
            tab.text = tabList[position]
            tab.view.setOnLongClickListener {
                //tab禁止长按事件
                true
            }
        }.attach()
    }
    private fun statistical() {
        val shopInfo = ShopHelper.getShopInfo()
        // Only a Success with non-null data touches the views; any other result leaves the
        // previous balance, icon and level name in place.
        bucksVM.userGeneral(shopInfo?.countryId.toString()).observe(this){
            if (it is ApiResult.Success){
                val userInfoBean = it.data
                if (userInfoBean!=null){
                    // Both statistical() and summary() write tvCoins; once summary() has set
                    // balanceTotal, balance no longer replaces it.
                    if (!coinsFromSummary) {
                        binding.tvCoins.text = userInfoBean.balance.toString()
                    }
                    binding.ivLevel.bluettiLoadUrl(userInfoBean.logoUrl, R.mipmap.bucks_ic_level_default_sm)
                    binding.tvLevel.text = userInfoBean.levelName
                    // This answer holds no level number; the shop statistics the main screen loads do.
                    ShopHelper.userStatisticsInfo?.let { rank = it.level }
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // The three requests can answer in any order, which is why tvCoins needs the
        // coinsFromSummary guard.
        banner()
        statistical()
        summary()
    }

    private fun summary(){
        integralViewModel.summary().observe(this){
            if (it is ApiResult.Success){
                val data = it.data
                if (data!=null){
                    coinsFromSummary = true
                    binding.tvCoins.text = data.balanceTotal.toString()
                }
            }
        }
    }

    private fun banner() {
        val bannerAdapter = MyBannerAdapter(bannerList)
        binding.banner.setAdapter(bannerAdapter)
        binding.banner.setIndicator(CircleIndicator(this))

        val shopInfo = ShopHelper.getShopInfo()
        // A Success with null or empty data hides the carousel and empties the list; any
        // non-Success result leaves the current banners showing.
        commonViewModel.listBanner(1004,shopInfo?.countryId).observe(this) {
            if(it is ApiResult.Success) {
                val data = it.data
                binding.banner.isVisible = !data.isNullOrEmpty()
                if (bannerList.isNotEmpty()) {
                    bannerList.clear()
                }
                if (data != null) {
                    bannerList.addAll(data)
                }
                bannerAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            binding.titleBar.rightView.id -> startActivity(Intent(this, ShopSignRuleActivity::class.java))
            binding.clBucks.id -> startActivity(Intent(this, ShopBuckRecordActivity::class.java))
            binding.clLevel.id -> ShopBucksLevelActivity.go(this,rank)
        }
    }

    companion object{
        /**
         * Carries no extras, so everything on this screen is loaded in initData.
         */
        fun go(context: Context){
            context.startActivity(Intent(context,ShopBucksActivity::class.java))
        }
    }

}
