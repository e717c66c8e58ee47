/*
 * Shows FAQ or trouble-shooting wiki articles as pages of ProductServicesContentFragment in a
 * ViewPager2, with a matching TabLayout and a category dialog. The scene extra picks the load
 * path. Product scenes (1 and 2) fetch one wiki by id and country. Device scenes (3 and 4) first
 * intersect the localized country list with the countries that have wikis for the model, choose a
 * country, and then fetch that country's wikis. Both paths fill categoryList and fragments in step
 * and end in initTabAndViewPage. updateUIByScene reads scene, so the intent extras must be read
 * first, which beforeSetView does.
 */
package net.talritor.bluetticloud.ui.service.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.databinding.ProductServicesCategoryBinding
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.service.data.bean.ExtensionData
import net.talritor.bluetticloud.ui.service.data.viewmodel.WikiViewModel
import net.talritor.bluetticloud.ui.service.fragment.ProductServicesContentFragment
import net.talritor.bluetticloud.ui.settings.bean.FaqCategoryListBean
import net.talritor.bluetticloud.ui.settings.view.FaqDialog
import net.talritor.bluetticloud.ui.shop.activity.ShopGoodsDetailsActivity
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.bluetticloud.widget.TextSelectPopup
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 产品详情、Faq、常见故障
 */
class WikiModelCategoryActivity : BaseFullActivity() {
    /**
     * Inflated in initView; every other method that touches views depends on it having run.
     */
    private lateinit var binding: ProductServicesCategoryBinding
    private val wikiViewModel by viewModel<WikiViewModel>()
    private val commonViewModel by viewModel<CommonViewModel>()
    /**
     * Tab titles; index i names the page built from fragments[i], so both lists are always filled
     * and cleared together.
     */
    private val categoryList: MutableList<String> = mutableListOf()
    /**
     * One FaqCategoryListBean per entry of categoryList, carrying its title and selection flag for
     * FaqDialog; exactly one entry is marked selected at a time.
     */
    private var categoryDateList: List<FaqCategoryListBean> = mutableListOf()
    /**
     * Shop goods linked to the product wiki; these decide whether the details button shows and
     * which goods item it opens.
     */
    private var goodsList: List<ExtensionData> = mutableListOf()
    /**
     * Pre-built pages handed out by position from the adapter's createFragment.
     */
    private var fragments: MutableList<Fragment> = mutableListOf()
    private var scene = -1 //场景:1.faq 2.异常处理wiki
    /**
     * Index of the selected category, kept in step by the page callback and the category dialog.
     */
    private var currentTypePosition = 0
    /**
     * Country chosen in the device scenes' picker; product scenes use countryCode from the intent
     * instead.
     */
    private var currentCountryCode: String? = null
    /**
     * Countries present both in the localized list and in the wiki country list; filled once by
     * getCountryData.
     */
    private var countryList: MutableList<CountryItemBean> = mutableListOf()
    private var countryCode: String = ""
    private var wikiId: String = ""
    private var model: String = ""
    private var pageChangeCallback: OnPageChangeCallback? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.d("详情页", "WikiModelCategoryActivity再次打开")
        // Device scenes (3 and 4) keep their current content and ignore a new intent. Product
        // scenes re-read scene, country, wiki id and model.
        if (scene == SCENE_DEVICE_TROUBLE_SHOOTING || scene == SCENE_DEVICE_FAQ || intent == null) return
        scene = intent.getIntExtra(EXTRA_SCENE, 0)
        countryCode = intent.getStringExtra(COUNTRY_CODE) ?: ""
        wikiId = intent.getStringExtra(WIKI_ID) ?: ""
        model = intent.getStringExtra(MODEL) ?: ""
        // Cleared so the new load replaces the old pages and titles instead of appending to them.
        fragments.clear()
        categoryList.clear()
        updateUIByScene()
        initData()
    }

    override fun beforeSetView() {
        super.beforeSetView()
        intent?.let {
            // A missing scene extra gives 0, which matches none of the SCENE_ constants.
            scene = it.getIntExtra(EXTRA_SCENE, 0)
            countryCode = it.getStringExtra(COUNTRY_CODE) ?: ""
            wikiId = it.getStringExtra(WIKI_ID) ?: ""
            model = it.getStringExtra(MODEL) ?: ""
        }
    }

    override fun initData() {
        super.initData()
        if (scene == SCENE_DEVICE_FAQ || scene == SCENE_DEVICE_TROUBLE_SHOOTING) {
            getCountryData()
            return
        }
        // Product scenes only: each call subscribes a new observer to the returned LiveData for
        // the given wiki id and country.
        val observer = wikiViewModel.getWikiModelDetails(wikiId, countryCode)
        observer.observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    result.data?.let {
                        if (scene == SCENE_PRODUCE_FAQ) {
                            binding.apply {
                                tvProductName.text = it.title
                                ivProduct.bluettiLoadUrl(it.imageUrl)
                                goodsList = it.extensionData
                                // Shown only when the intent country is the user's own country and
                                // some goods item has the current shop id and that country, e.g.
                                // country "US", user country "US", one item with the shop id and
                                // "US" gives VISIBLE.
                                btnDetails.visibility =
                                    if (countryCode == BluettiUtils.userInfo.country && goodsList.isNotEmpty() && goodsList
                                            .any { goodsItem ->
                                                goodsItem.shopId == ShopHelper.getShopId() &&
                                                        goodsItem.countryCode == countryCode
                                            }
                                    ) View.VISIBLE else View.GONE
                                // FAQ uses a single page, so the category strip stays hidden.
                                llCategory.visibility = View.GONE
                            }
                            // FAQ shows every article of all wikis on a single page
                            if (it.wikis.isNotEmpty()) {
                                categoryList.add("all")
                                val articles = it.wikis.flatMap { wikis -> wikis.articles }
                                fragments.add(
                                    ProductServicesContentFragment.newInstance(
                                        scene, countryCode,
                                        if (TextUtils.isEmpty(model)) "" else "device",
                                        articles
                                    )
                                )
                            }
                        } else {
                            binding.tvProductName2.text = it.title
                            // The strip appears only with more than one wiki: 1 wiki gives GONE, 3
                            // give VISIBLE.
                            binding.llCategory.visibility =
                                if (it.wikis.isNotEmpty() && it.wikis.size > 1) View.VISIBLE else View.GONE
                            for (wikis in it.wikis) {
                                categoryList.add(wikis.title)
                                fragments.add(
                                    ProductServicesContentFragment.newInstance(
                                        scene, countryCode,
                                        if (TextUtils.isEmpty(model)) "" else "device",
                                        wikis.articles
                                    )
                                )
                            }
                            // Rebuilt from the titles so the dialog list matches the tabs; the
                            // first entry starts selected to match page 0.
                            categoryDateList = categoryList.map { item ->
                                FaqCategoryListBean(0, "", "", "", "", "", "", item, "")
                            }.toMutableList()
                            if (categoryDateList.isNotEmpty())
                                categoryDateList[0].isSelect = true
                        }
                        initTabAndViewPage(categoryList, fragments)
                    }
                }

                is ApiResult.Error -> {
                    LogUtils.show(result.exception.msg.toString())
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        binding = ProductServicesCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        updateUIByScene()
        // Search opens for the same scene and intent country.
        binding.titleBar.rightView.setOnClickListener {
            WikiSearchActivity.start(
                this,
                scene,
                countryCode
            )
        }
        binding.btnDetails.setOnClickListener {
            // This takes the first goods item for the current country and the current shop id.
            val data = goodsList.firstNotNullOfOrNull { findItem ->
                if (findItem.countryCode == countryCode && findItem.shopId == ShopHelper.getShopId()) findItem else null
            }
            data?.let {
                ShopGoodsDetailsActivity.start(
                    this,
                    it.productId,
                    it.variantId,
                    if (scene == 1) "FAQ" else "trouble_shooting"
                )
            }
        }
        binding.ivMore.setOnClickListener {
            // Ignores a second tap within 1000 ms, so only one dialog opens.
            if (CommonUtils.isFastClicked(1000))
                return@setOnClickListener
            // The dialog reports the chosen category index; moving the pager also fires
            // onPageSelected, which stores the same index again.
            FaqDialog(this, categoryDateList, {}, { classify, _ ->
                if (classify != currentTypePosition) {
                    currentTypePosition = classify
                    binding.viewPage2.currentItem = currentTypePosition
                    updateTypeSelectionUI(currentTypePosition)
                }
            }).show()
        }
    }

    private fun updateUIByScene() {
        if (scene == SCENE_PRODUCE_FAQ) {
            binding.titleBar.setTitle(getString(R.string.faq))
            binding.clTitle.visibility = View.VISIBLE
            binding.llCategory.visibility = View.GONE
            binding.tvProductName2.visibility = View.GONE
        } else if (scene == SCENE_PRODUCE_TROUBLE_SHOOTING) {
            binding.titleBar.setTitle(getString(R.string.trouble_shooting))
            binding.clTitle.visibility = View.GONE
            binding.tvProductName2.visibility = View.VISIBLE
            binding.llCategory.visibility = View.VISIBLE
        } else {
            // Device scenes hide the right title icon, so search is unavailable, and they use the
            // country picker instead.
            binding.titleBar.setTitle(getString(if (scene == SCENE_DEVICE_FAQ) R.string.faq else R.string.trouble_shooting))
            binding.tvProductName2.visibility = View.GONE
            binding.itemCountry.visibility = View.VISIBLE
            binding.llCategory.visibility = View.VISIBLE
            binding.clTitle.visibility = View.GONE
            binding.titleBar.showRightIcon(false)
            binding.itemCountry.setOnClickListener {
                if (CommonUtils.isFastClicked(500))
                    return@setOnClickListener
                // Taps do nothing until getCountryData has filled the list.
                if (countryList.isEmpty()) return@setOnClickListener
                // Each option is marked selected when its code equals currentCountryCode; choosing
                // one reloads the wikis for that country.
                TextSelectPopup(
                    this,
                    getString(R.string.common_select)
                ).apply {countryList.forEach { item ->
                    addOption(
                        item.countryName?:"",
                        currentCountryCode == item.countryCode
                    ) {
                        // A country without a code changes the label but triggers no reload.
                        item.countryCode?.let {
                            currentCountryCode = it
                            getIndexDate(it)
                        }
                        this@WikiModelCategoryActivity.binding.itemCountry.setStartText(item.countryName)
                    }
                }}.showAtBottom()
            }
        }
    }

    private fun initTabAndViewPage(tabTitles: List<String>, fragments: List<Fragment>) {
        // Removes the previous callback and mediator first, so repeated loads neither stack page
        // callbacks nor leave a mediator tied to an old adapter.
        pageChangeCallback?.let { binding.viewPage2.unregisterOnPageChangeCallback(it) }
        tabLayoutMediator?.detach()
        binding.viewPage2.apply {
            // A new adapter is created on every load, so the pager shows the freshly built
            // fragment list.
            adapter = object : FragmentStateAdapter(
                supportFragmentManager,
                lifecycle
            ) {

                override fun getItemCount(): Int {
                    // Equals fragments.size because both lists are filled in pairs.
                    return tabTitles.size
                }

                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }

            }
        }
        pageChangeCallback = object : OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Guards against an empty category list before the selection index is used.
                if (categoryDateList.isNotEmpty() && position <= categoryDateList.size) {
                    currentTypePosition = position
                    updateTypeSelectionUI(currentTypePosition)
                }
            }
        }.also { binding.viewPage2.registerOnPageChangeCallback(it) }
        // Tab i gets tabTitles[i]; attaching after the adapter is set builds the tabs from its
        // item count.
        tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout, binding.viewPage2
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = tabTitles[position]
            // Consumes long presses on each tab, so a long press does nothing beyond this handler.
            tab.view.setOnLongClickListener {
                true
            }
        }.also { it.attach() }
    }

    /**
     * 更新分类类别布局选中状态
     */
    private fun updateTypeSelectionUI(titlePosition: Int) {
        // Clears every flag first so only titlePosition ends selected; titlePosition must be a
        // valid index of categoryDateList, or indexing throws.
        for (tag in categoryDateList) {
            tag.isSelect = false
        }
        categoryDateList[titlePosition].isSelect = true
    }

    private fun getIndexDate(countryCode: String) {
        // Device scenes only: loads the wikis of the model for one country.
        val wikisByModel = wikiViewModel.getFaqAndTsByModel(countryCode, model, scene)
        wikisByModel.observe(this@WikiModelCategoryActivity) {
            when (it) {
                is ApiResult.Success -> {
                    it.data?.let {
                        binding.llCategory.visibility =
                            if (it.wikis.isNotEmpty() && it.wikis.size > 1) View.VISIBLE else View.GONE
                        // Clears first, so switching country replaces the tabs rather than
                        // appending to them.
                        categoryList.clear()
                        fragments.clear()
                        for (fctsDetail in it.wikis) {
                            categoryList.add(fctsDetail.title)
                            fragments.add(
                                ProductServicesContentFragment.newInstance(
                                    if (scene == SCENE_DEVICE_FAQ) 1 else 2,
                                    countryCode, if (TextUtils.isEmpty(model)) "" else "device",
                                    fctsDetail.articles
                                )
                            )
                        }
                        // Rebuilt from the new titles, with the first one selected, as on the
                        // product path.
                        categoryDateList = categoryList.map { item ->
                            FaqCategoryListBean(0, "", "", "", "", "", "", item, "")
                        }.toMutableList()
                        if (categoryDateList.isNotEmpty())
                            categoryDateList[0].isSelect = true
                        initTabAndViewPage(categoryList, fragments)
                    }
                }

                is ApiResult.Error -> {
                    LogUtils.show(it.exception.msg.toString())
                }
            }
        }
    }

    /**
     * Two chained requests: localized countries first, then the wiki countries, which are matched
     * against them. A failure or an empty result at either step hides the country, category and
     * page views.
     */
    private fun getCountryData() {
        commonViewModel.localizedAllCountries().observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    result.data?.let { localizedAllCountry ->
                        if (localizedAllCountry.countries != null) {
                            if (localizedAllCountry.countries!!.size > 0) {
                                // get wiki country list
                                wikiViewModel.getWikiCountries(
                                    if (scene == 4) 1 else 2,
                                    model
                                ).observe(this@WikiModelCategoryActivity) { wikiListCallback ->
                                    when (wikiListCallback) {
                                        is ApiResult.Success -> {
                                            wikiListCallback.data?.let { wikiList ->
                                                setCountryEmptyUiStatus(wikiList.isEmpty())
                                            }
                                            // Keeps each localized country whose geoNameId appears
                                            // in the wiki list, in the wiki list's order.
                                            wikiListCallback.data?.forEach { items ->
                                                localizedAllCountry.countries!!.forEach { country ->
                                                    if (items == country.geoNameId)
                                                        countryList.add(country)
                                                }
                                            }
                                            if (countryList.isNotEmpty()) {
                                                // Prefers the user's own country; otherwise the
                                                // first matched country is shown and loaded.
                                                val findUserCountry = countryList.find { items ->
                                                    items.geoNameId == BluettiUtils.userCountryId
                                                }
                                                if (findUserCountry != null) {
                                                    binding.itemCountry.setStartText(findUserCountry.countryName)
                                                    currentCountryCode = findUserCountry.countryCode
                                                    findUserCountry.countryCode?.let { getIndexDate(it) }
                                                } else {
                                                    binding.itemCountry.setStartText(countryList[0].countryName)
                                                    currentCountryCode = countryList[0].countryCode
                                                    countryList[0].countryCode?.let { getIndexDate(it) }
                                                }
                                            } else {
                                                setCountryEmptyUiStatus(true)
                                            }
                                        }

                                        is ApiResult.Error -> {
                                            wikiListCallback.exception.msg.toString()
                                            // A failed wiki-country request is treated like having
                                            // no countries.
                                            setCountryEmptyUiStatus(true)
                                        }
                                    }
                                }
                            } else {
                                setCountryEmptyUiStatus(true)
                            }
                        }

                    }
                }

                is ApiResult.Error -> {
                    result.exception.msg.toString()
                    setCountryEmptyUiStatus(true)
                }
            }
        }
    }

    /**
     * Toggles the country selector, category strip and pager together, so an empty result shows
     * none of them.
     */
    private fun setCountryEmptyUiStatus(countryEmpty: Boolean) {
        binding.itemCountry.visibility =
            if (!countryEmpty) View.VISIBLE else View.GONE
        binding.llCategory.visibility =
            if (!countryEmpty) View.VISIBLE else View.GONE
        binding.viewPage2.visibility =
            if (countryEmpty) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * Values 1 and 2 are product scenes loaded by wiki id; 3 and 4 are device scenes loaded by
         * model and country.
         */
        const val SCENE_PRODUCE_FAQ = 1
        const val SCENE_PRODUCE_TROUBLE_SHOOTING = 2
        const val SCENE_DEVICE_TROUBLE_SHOOTING = 3
        const val SCENE_DEVICE_FAQ = 4
        const val EXTRA_SCENE = "scene"
        const val MODEL = "model"
        const val DEVICE = "device"
        const val COUNTRY_CODE = "countryCode"
        const val WIKI_ID = "wikiId"
        /**
         * Entry for product scenes: passes a wiki id and country and sets no model.
         */
        fun start(context: Context, scene: Int, wikiId: String, countryCode: String) {
            val intent = Intent(context, WikiModelCategoryActivity::class.java)
            intent.putExtra(EXTRA_SCENE, scene)
            intent.putExtra(COUNTRY_CODE, countryCode)
            intent.putExtra(WIKI_ID, wikiId)
            context.startActivity(intent)
        }

        /**
         * Entry for device scenes: passes only the model; the country is chosen inside the screen.
         */
        fun start(context: Context, scene: Int, model: String?) {
            val intent = Intent(context, WikiModelCategoryActivity::class.java)
            intent.putExtra(EXTRA_SCENE, scene)
            intent.putExtra(MODEL, model)
            context.startActivity(intent)
        }
    }
}
