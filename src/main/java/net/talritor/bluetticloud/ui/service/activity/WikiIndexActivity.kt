/*
 * Shows a list of wiki series, either product FAQs or troubleshooting depending on the scene, for
 * one selectable country. The scene is read from the launching intent first, and initView then
 * builds the toolbar, the country picker and the series adapter. initData fetches the localized
 * country list and keeps only the countries the wiki reports for this scene. It then picks a
 * default country and calls getIndexDate to fill the list. countryList, currentCountryCode and
 * indexRequestId are shared between these callbacks, and both the search button and the model taps
 * copy countryList into wikiVM before opening the next screen.
 */
package net.talritor.bluetticloud.ui.service.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.databinding.ActivityWikiIndexBinding
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.service.adapter.WikiIndexAdapter
import net.talritor.bluetticloud.ui.service.data.bean.WikiSeries
import net.talritor.bluetticloud.ui.service.data.viewmodel.WikiViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.TextSelectPopup
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 故障排除、产品常见问题索引页面
 */
class WikiIndexActivity : BaseFullActivity() {

    lateinit var binding: ActivityWikiIndexBinding
    private lateinit var wikiIndexAdapter: WikiIndexAdapter
    var currentCountryCode : String? = null
    /**
     * SCENE_PRODUCE_FAQ is only the initial value, because beforeSetView replaces it with the
     * intent extra, or with 0 if the extra is absent.
     */
    private var scene = SCENE_PRODUCE_FAQ
    var countryList: MutableList<CountryItemBean> = mutableListOf()
    private val wikiVM by viewModel<WikiViewModel>()
    private val commonViewModel: CommonViewModel  by viewModel<CommonViewModel>()
    /**
     * Counter bumped by every getIndexDate call, so a response can tell whether a newer request
     * has started since it was issued.
     */
    private var indexRequestId = 0
    companion object{
        const val EXTRA_SCENE = "scene"
        const val SCENE_PRODUCE_FAQ = 1//产品常见问题
        const val SCENE_PRODUCE_TROUBLE_SHOOTING = 2//故障排除
        /**
         * 开启页面
         */
        fun start(context: Context, scene : Int) {
            // Carries the scene as an int extra under EXTRA_SCENE, which beforeSetView reads back.
            val starter = Intent(context, WikiIndexActivity::class.java)
                .putExtra(EXTRA_SCENE, scene)
            context.startActivity(starter)
        }
    }
    override fun beforeSetView() {
        super.beforeSetView()
        intent?.let {
            // Runs before initView, so the title and the request type below already see the final
            // scene.
            scene = it.getIntExtra(EXTRA_SCENE,0)
        }
    }
    override fun initView() {
        super.initView()
        binding = ActivityWikiIndexBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Any scene other than SCENE_PRODUCE_FAQ, including 0, gets the troubleshooting title.
        if (scene == SCENE_PRODUCE_FAQ){
            binding.toolBar.setTitle(getString(R.string.faq))
        }else{
            binding.toolBar.setTitle(getString(R.string.trouble_shooting))
        }
        binding.toolBar.rightView.setOnClickListener {
            // Passes an empty string as the country code when no country has been chosen yet.
            wikiVM.setCountryList(countryList)
            WikiSearchActivity.start(this,scene,currentCountryCode?:"")
        }
        binding.itemCountry.setOnClickListener {
            // Ignores taps that come within 500 ms of the previous one, and shows no popup until
            // getCountryData has found at least one country.
            if (CommonUtils.isFastClicked(500L)) {
                return@setOnClickListener
            }
            if (countryList.isEmpty()) {
                return@setOnClickListener
            }
            val popup = TextSelectPopup(
                this,
                getString(R.string.common_select)
            ).apply {
                // Each country becomes one option, marked selected when its code equals
                // currentCountryCode. Choosing an option stores the code, reloads the index and
                // updates the picker label.
                countryList.forEach { countryItemBean ->
                    addOption(countryItemBean?.countryName ?: "", currentCountryCode == countryItemBean.countryCode) {
                        currentCountryCode = countryItemBean?.countryCode
                        getIndexDate(countryItemBean.countryCode ?: "")
                        this@WikiIndexActivity.binding.itemCountry.setStartText(countryItemBean?.countryName)
                    }
                }
            }
            popup.showAtBottom()
        }
        //preview detail
        wikiIndexAdapter = WikiIndexAdapter(){wikiModel->
            wikiVM.setCountryList(countryList)
            WikiModelCategoryActivity.start(this,scene,wikiModel.id, currentCountryCode ?: "")
        }
        // Only a series that has models can toggle; passing the series as the payload lets the
        // adapter refresh just that row.
        wikiIndexAdapter.setOnItemClickListener { baseQuickAdapter, _, position ->
            val wikiSeries = baseQuickAdapter.getItem(position) as WikiSeries
            if (!wikiSeries.models.isNullOrEmpty()) {
                wikiSeries.expended = !wikiSeries.expended
                baseQuickAdapter.notifyItemChanged(position,wikiSeries)
            }
        }
        binding.rvData.apply {
            // With the animator removed, expanding or collapsing a row redraws it at once instead
            // of playing a change animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@WikiIndexActivity)
            adapter = wikiIndexAdapter
        }
    }

    override fun initData() {
        super.initData()
        getCountryData()
    }

    /**
     * get index first
     */
    fun getIndexDate(countryCode : String = "") {
        // Maps the scene to the request type: FAQ gives 1 and every other scene gives 2.
        val type = if (scene == SCENE_PRODUCE_FAQ){
            1
        }else{
            2
        }
        // Example: loading country A takes id 1 and then switching to B takes id 2. If A's
        // response arrives late, 1 != 2 and it is dropped, so B's list is not overwritten.
        val requestId = ++indexRequestId
        wikiVM.getWikiHomeDate(countryCode,type).observe(this){ result ->
            // Only the most recent request may update the list.
            if (requestId != indexRequestId) return@observe
            when (result) {
                is ApiResult.Success -> {
                    // Every series starts expanded.
                    result.data?.series?.forEach {
                        it.expended = true
                    }
                    wikiIndexAdapter.setList(result.data?.series)
                    // A null or empty series list leaves the adapter empty, so the placeholder
                    // layout is set.
                    if (result.data?.series.isNullOrEmpty()){
                        wikiIndexAdapter.setEmptyView(R.layout.layout_place_holder_view)
                    }
                }
                is ApiResult.Error -> {
                    val errorMsg = result.exception.msg.toString()
                    // On failure the placeholder is set and the error message is shown as a toast.
                    wikiIndexAdapter.setEmptyView(R.layout.layout_place_holder_view)
                    XToastUtils.showError(this@WikiIndexActivity,errorMsg)
                }
            }

        }
    }

    /**
     * Makes two chained requests: all localized countries first, then the country ids available
     * for this scene. The second request is made only when the first returns a non-empty list.
     */
    private fun getCountryData() {
        commonViewModel.localizedAllCountries().observe(this){
            when (it) {
                is ApiResult.Success -> {
                    it.data?.countries?.let { countries->
                        if (countries.size > 0){
                            wikiVM.getWikiCountries(scene).observe(this@WikiIndexActivity){ countryRes->
                                when (countryRes) {
                                    is ApiResult.Success -> {
                                        countryRes.data?.let { geoNameIdList->
                                            setCountryEmptyUiStatus(geoNameIdList.isNullOrEmpty())
                                            // Matches by geoNameId. The order follows the wiki's
                                            // id list, and every country whose id matches is
                                            // appended to countryList.
                                            geoNameIdList.forEach { geoNameId ->
                                                countries.forEach { item->
                                                    if (geoNameId == item.geoNameId){
                                                        countryList.add(item)
                                                    }
                                                }
                                            }
                                        }
                                        if (countryList.isNotEmpty()){
                                            // Prefers the country whose geoNameId is the user's
                                            // country id and otherwise falls back to the first
                                            // entry. Either way it becomes the current country and
                                            // its index is loaded.
                                            val defaultItem = countryList.firstOrNull { item-> item.geoNameId == BluettiUtils.getUserCountryId() }
                                            if (defaultItem != null){
                                                binding.itemCountry.setStartText(defaultItem.countryName)
                                                currentCountryCode = defaultItem.countryCode
                                                getIndexDate(defaultItem.countryCode ?: "")
                                            }else{
                                                binding.itemCountry.setStartText(countryList[0]?.countryName)
                                                currentCountryCode = countryList[0].countryCode
                                                getIndexDate(countryList[0].countryCode ?: "")
                                            }
                                        }else{
                                            // No matched countries: hides the picker and search
                                            // and shows the placeholder.
                                            setCountryEmptyUiStatus(true)

                                        }

                                    }

                                    is ApiResult.Error -> {
                                        val errorMsg = countryRes.exception.msg.toString()
                                        // Failure of the second request hides the picker and shows
                                        // the placeholder without a toast.
                                        setCountryEmptyUiStatus(true)
                                    }
                                }
                            }
                        }else{
                            setCountryEmptyUiStatus(true)
                        }
                    }
                }
                is ApiResult.Error -> {
                    val errorMsg = it.exception.msg.toString()
                    // Failure of the first request does the same.
                    setCountryEmptyUiStatus(true)
                }
            }
        }
    }

    /**
     * 国家空布局
     */
    fun setCountryEmptyUiStatus(noData:Boolean){
        // noData hides the picker and the search icon, while false shows both. The placeholder
        // layout is set on the adapter in both cases.
        binding.itemCountry.visibility = if (noData) View.GONE else View.VISIBLE
        binding.toolBar.showRightIcon(!noData)
        wikiIndexAdapter.setEmptyView(R.layout.layout_place_holder_view)
    }
}
