/*
 * Shows a picker of courier companies and returns the one the user taps. When initData runs, the
 * company list is requested from the view model. A successful result builds the adapter, fills the
 * full list, attaches the adapter to the list view and only then hooks up the search field. Typing
 * filters the full list into a second list by courier name, and clearing the field shows the full
 * list again. Tapping a company sends it back to the calling screen and closes this one.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.content.Intent
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.ShopCompanyListActivityBinding
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.shop.data.bean.CompanyBean
import net.talritor.lib_base.utils.afterTextChanged
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShopCompanyListActivity : BaseFullActivity() {
    private val viewModel: CommonViewModel by viewModel()
    private lateinit var binding: ShopCompanyListActivityBinding
    /**
     * Keeps every loaded company, while searchList holds only the companies that match the current
     * keyword and is shown whenever the field is not empty.
     */
    private val countryList = mutableListOf<CompanyBean>()
    private val searchList = mutableListOf<CompanyBean>()
    private lateinit var companyAdapter: CompanyAdapter

    companion object {
        const val EXTRA_CODE = "other"
    }

    override fun initView() {
        super.initView()
        binding = ShopCompanyListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData() {
        companyList()
    }

    private fun companyList() {
        viewModel.companyList().observe(this) {
            if (it is ApiResult.Success) {
                // A tap hands the item back under the "company" key with
                // ShopRefundDetailsActivity.RESULT_CODE, then finishes the activity.
                companyAdapter = CompanyAdapter { _, item ->
                    setResult(
                        ShopRefundDetailsActivity.RESULT_CODE,
                        Intent().apply {
                            putExtra("company", item)
                        })
                    finish()
                }
                // Null entries are dropped, and a null payload leaves the list empty.
                it.data?.let { it1 ->
                    countryList.addAll(it1.filterNotNull())
                    companyAdapter.addData(countryList)
                }
                binding.rvCompany.adapter = companyAdapter
                // The listener is registered only after a successful load, so typing before then
                // filters nothing. The search icon switches to its light variant while the field
                // has text.
                binding.edtSearch.afterTextChanged { keyWords ->
                    binding.ivSearch.setImageResource(
                        getThemeAttr(
                            this,
                            if (keyWords.isNotEmpty()) R.attr.common_ic_search_light else R.attr.common_ic_search
                        ).resourceId
                    )
                    if (keyWords.isEmpty()) {
                        searchList.clear()
                        companyAdapter.setNewInstance(countryList)
                    } else {
                        searchByKeywords()
                    }
                }
            }

        }
    }

    /** 关键词搜索 **/
    private fun searchByKeywords() {
        // The field is read trimmed, so " ex " searches for "ex". A field holding only spaces
        // trims to empty, so nothing below runs and the current list stays on screen.
        val keyWords = binding.edtSearch.text?.trim().toString()
        if (countryList.isNotEmpty()) {
            if (keyWords.isNotEmpty()) {
                searchList.clear()
                countryList.forEach { countryData ->
                    if (countryData.courierName.contains(keyWords, ignoreCase = true)) {
                        searchList.add(countryData)
                    }
                }
                companyAdapter.setNewInstance(searchList)
                companyAdapter.notifyDataSetChanged()
            }
        }
    }
}
