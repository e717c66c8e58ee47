/*
 * Builds the trade-in home screen as a pull-to-refresh page with a banner, a fixed list of
 * evaluation steps, a two-column grid of at most six products and a foldable FAQ list. Three
 * buttons open other trade-in screens. initView inflates the binding and wires every adapter
 * first, then initData stores the intent's activity info and starts loading. getData and getBanner
 * observe view-model results and push them into the adapters, and a pull-to-refresh calls both
 * again.
 */
package net.talritor.bluetticloud.ui.trade_in.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.indicator.CircleIndicator
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.data.model.BannerBean
import net.talritor.bluetticloud.databinding.TradeInHomeActivityBinding
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.main.adapter.MyBannerAdapter
import net.talritor.bluetticloud.ui.settings.adapter.QuestionAdapter
import net.talritor.bluetticloud.ui.settings.bean.FaqQuestion
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.bluetticloud.ui.trade_in.data.bean.TradeInActivityInfo
import net.talritor.bluetticloud.ui.trade_in.data.viewmodel.TradeInViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.bluetticloud.widget.LabelView
import net.talritor.bluetticloud.widget.PlaceHolderView
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * trade in home
 */
class TradeInHomeActivity : BaseFullActivity(), View.OnClickListener{

    companion object {
        /**
         * Lives in the companion, so it is shared by all instances of this screen. Each initData
         * overwrites it with the intent extra, or with null when the extra is absent.
         */
        var tradeInActInfo: TradeInActivityInfo? = null

    }

    private val viewModel by viewModel<TradeInViewModel>()
    private lateinit var binding: TradeInHomeActivityBinding
    /**
     * Created on first access in initView. The placeholder view appears whenever the adapter's
     * list is empty or null.
     */
    private val productsAdapter by lazy {
        TradeInProductsAdapter().apply {
            // empty view
            setEmptyView(PlaceHolderView(this@TradeInHomeActivity))
        }
    }
    /**
     * The same list object is handed to faqAdapter, so getData refills it in place with clear and
     * addAll instead of replacing it.
     */
    private val faqList = mutableListOf<FaqQuestion>()
    private lateinit var faqAdapter: QuestionAdapter

    private lateinit var bannerAdapter: BannerImageAdapter<BannerBean>

    override fun initView() {
        super.initView()
        // binding has to be assigned here before anything else runs, because initData's loaders
        // and onClick both read it.
        binding = TradeInHomeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // refresh layout
        binding.refreshLayout.run {
            setColorSchemeColors(getThemeAttr(this@TradeInHomeActivity, R.attr.app_color_primary).data)
            // Refreshing reloads products, FAQ and banner. Only the product result in getData
            // turns the spinner off again.
            setOnRefreshListener {
                isRefreshing = true
                getData()
                getBanner()
            }
        }

        // button my recycle
        binding.btnMyRecycle.setOnClickListener(this)
        // button evaluation
        binding.btnEvaluation.setOnClickListener(this)
        // text more(products)
        binding.tvProductMore.setOnClickListener(this)

        // banner
        bannerAdapter = MyBannerAdapter(mutableListOf())
        binding.banner.run {
            setAdapter(bannerAdapter)
            addBannerLifecycleObserver(this@TradeInHomeActivity)
            setIndicator(CircleIndicator(this@TradeInHomeActivity))
        }

        // recycler view evaluation step
        binding.rvEvaluationStep.run {
            // Step numbers come from layoutPosition + 1, so these four string ids are shown as
            // steps 1 to 4 in list order, and reordering them renumbers the steps.
            adapter = object : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.trade_in_evaluation_step_item, mutableListOf(R.string.trade_in_quality_evaluation, R.string.trade_in_shipping, R.string.trade_in_platform_verification, R.string.trade_in_offering_coupon)) {
                override fun convert(holder: BaseViewHolder, item: Int) {
                    holder.getViewOrNull<LabelView>(R.id.label_step)
                            ?.setText("${holder.layoutPosition + 1}")
                    holder.getViewOrNull<TextView>(R.id.tv_name)
                            ?.text = getString(item)
                }
            }
        }
        // recycler view hot products
        binding.rvHotRecycleDevice.layoutManager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        // The first argument must stay equal to the GridLayoutManager span of 2 so the spacing
        // matches the columns.
        binding.rvHotRecycleDevice.addItemDecoration(GridSpacingItemDecoration(2, dp2px(12f), false))
        binding.rvHotRecycleDevice.adapter = productsAdapter
        // FAQ
        faqAdapter = QuestionAdapter(this, faqList)
        faqAdapter.setOnTvClickListener(object : QuestionAdapter.OnTvClickListener {
            override fun onItemClick(position: Int) {

            }

            // Toggles isSelect, the expanded state, only for entries whose faq text is non-empty.
            // Because apply is inline, the return leaves onFold itself, so empty entries are
            // neither toggled nor redrawn.
            override fun onFold(position: Int) {
                faqList[position].apply {
                    if (faq.isNullOrEmpty()) {
                        return
                    }
                    isSelect = !isSelect
                }
                faqAdapter.notifyItemChanged(position)
            }
        })
        binding.rvFaq.adapter = faqAdapter
        // With no item animator, notifyItemChanged redraws the folded or unfolded row without a
        // change animation.
        binding.rvFaq.itemAnimator = null
    }

    override fun initData() {
        super.initData()

        // Null when the intent carries no "tradeInActivityInfo" extra.
        tradeInActInfo = intent.getParcelableExtra("tradeInActivityInfo")


        getData()
        getBanner()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // button my recycle
            binding.btnMyRecycle.id -> startActivity(Intent(this, TradeInMyRecycleActivity::class.java))

            // button evaluation
            binding.btnEvaluation.id -> startActivity(Intent(this, TradeInEvaluationActivity::class.java))

            // text more(products)
            binding.tvProductMore.id -> startActivity(Intent(this, TradeInRecycleProductsActivity::class.java))
        }

    }

    private fun getData() {
        // A result of either kind turns off the refresh spinner. A failed product load also shows
        // the exception message as an error toast.
        viewModel.tradeInDevicePage().observe(this) { rs ->
            binding.refreshLayout.isRefreshing = false
            when (rs) {
                is ApiResult.Success -> {
                    val data = rs.data
                    // show at most 6 products
                    val result = data?.content?.let {
                        if (it.size > 6){
                            it.subList(0, 6)
                        }else{
                            it
                        }
                    }
                    productsAdapter.setList(result)
                    binding.tvProductMore.visibility = if ((data?.content?.size ?: 0) > 6) View.VISIBLE else View.GONE
                }
                is ApiResult.Error -> XToastUtils.showError(this@TradeInHomeActivity, "${rs.exception.msg}")
            }
        }
        // An FAQ error is ignored, so the previous list stays on screen.
        viewModel.tradeInFaq().observe(this) {
            when(it) {
                is ApiResult.Success -> {
                    val data = it.data
                    faqList.apply {
                        clear()
                        // A null payload leaves the list empty, so the FAQ section clears.
                        addAll(data ?: mutableListOf())
                    }
                    faqAdapter.notifyDataSetChanged()
                }
                is ApiResult.Error -> {

                }
            }

        }
    }

    private fun getBanner() {
        val model by viewModel<CommonViewModel>()
        // Passes 1011 as given, together with the shop's country id, which is null when ShopHelper
        // has no shop info. Any non-success result leaves the current banner unchanged.
        model.listBanner(1011, ShopHelper.getShopInfo()?.countryId).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    val list = it.data
                    // The banner is hidden for a null or empty list, but setDatas still receives
                    // that list.
                    binding.banner.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
                    bannerAdapter.run {
                        setDatas(list)
                    }
                }
                else -> {

                }
            }
        }
    }
}
