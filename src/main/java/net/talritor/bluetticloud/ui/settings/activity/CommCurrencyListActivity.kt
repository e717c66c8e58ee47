/*
 * Shows a searchable list of countries with their currency units and returns the one tapped to the
 * caller as the "currencySelected" extra with RESULT_OK. initView inflates the shared time-zone
 * layout and wires the text field, search icon and keyboard search action to searchByKeywords.
 * initData fills allCountryList from CommonViewModel and highlights the country matching the IP.
 * The adapter starts bound to allCountryList, switches to searchList while a keyword is entered,
 * and switches back when the field is cleared.
 */
package net.talritor.bluetticloud.ui.settings.activity

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.databinding.CommTimeZoneActivityBinding
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.PlaceHolderView
import net.talritor.lib_base.utils.afterTextChanged
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 货币列表页
 */
class CommCurrencyListActivity : BaseFullActivity() {

    private val commonViewModel: CommonViewModel by viewModel()

    private lateinit var binding: CommTimeZoneActivityBinding

    /**
     * The adapter's initial backing list, so adding to it and notifying refreshes the display
     * without setNewInstance.
     */
    var allCountryList = mutableListOf<CountryItemBean>()

    /**
     * Rebuilt by searchByKeywords and cleared when the field empties; after setNewInstance the
     * adapter holds this same list.
     */
    var searchList = mutableListOf<CountryItemBean>()


    private val currencyAdapter: CurrencyAdapter by lazy {
        val adapter = CurrencyAdapter(allCountryList)
        val emptyView = PlaceHolderView(this)
        adapter.setEmptyView(emptyView)
        adapter.setOnItemClickListener { adapter, view, position ->
            setResult(
                AppCompatActivity.RESULT_OK,
                Intent().putExtra(
                    "currencySelected",
                    if (adapter.data.size == searchList.size) {
                        searchList[position]
                    } else {
                        allCountryList[position]
                    }
                )
            )
            finish()
        }
        adapter
    }

    override fun initView() {
        super.initView()
        binding = CommTimeZoneActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setTitle(getString(R.string.comm_set_currency_unit))
        binding.edtSearch.hint = getString(R.string.common_title_country)
        binding.rvTimeZone.adapter = currencyAdapter

        // recyclerView边距调整
        binding.rvTimeZone.setBackgroundResource(R.drawable.bg_layout_card_round)
        binding.rvTimeZone.let {
            // The cast requires the RecyclerView's parent to be a ConstraintLayout; assigning
            // layoutParams back applies the new left, top and right margins.
            val params = it.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(
                it.resources.getDimension(R.dimen.common_horizontal_margin).toInt(),
                it.resources.getDimension(R.dimen.setting_item_margin_top).toInt(),
                it.resources.getDimension(R.dimen.common_horizontal_margin).toInt(),
                0
            )
            it.layoutParams = params
        }


        binding.ivSearch.setOnClickListener {
            hideKeyboard()
            searchByKeywords()
        }

        // Filters on every edit. An empty field drops the filter and rebinds the full list,
        // because searchByKeywords returns early on an empty keyword.
        binding.edtSearch.afterTextChanged {
            binding.ivSearch.setImageResource(
                if (it.isNotEmpty()) getThemeAttr(R.attr.common_ic_search_light).resourceId
                else getThemeAttr(R.attr.common_ic_search).resourceId
            )
            if (it.isEmpty()) {
                searchList.clear()
                currencyAdapter.setNewInstance(allCountryList)
            } else {
                searchByKeywords()
            }
        }

        // Returning true consumes only the search action; other IME actions keep their default
        // handling.
        binding.edtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard()
                searchByKeywords()
                true
            } else false
        }
    }


    override fun initData() {
        super.initData()
        commonViewModel.localizedAllCountries().observe(this) {
                when (it) {
                    is ApiResult.Success -> {
                        val data = it.data
                        // A null payload or null country list becomes empty, so nothing is added.
                        val countries: List<CountryItemBean> = data?.countries ?: ArrayList()

                        // Appends into the list the adapter already holds, which is why
                        // notifyDataSetChanged below is enough to show it.
                        allCountryList.addAll(countries)

                        // 定位到IP所在国家
                        val position = allCountryList.indexOfFirst { countryItemBean ->
                            countryItemBean.countryCode == data?.ipCountry
                        }

                        // indexOfFirst returns -1 when no country matches ipCountry; getOrNull(-1)
                        // is then null, so no row is highlighted.
                        allCountryList.getOrNull(position)?.isSelected = true

                        currencyAdapter.notifyDataSetChanged()
                        binding.rvTimeZone.scrollToPosition(position)
                    }
                    is ApiResult.Error -> {
                        XToastUtils.showError(this@CommCurrencyListActivity, "${it.exception.msg}")
                    }
                }
            }
    }

    private fun searchByKeywords() {
        val keyword = binding.edtSearch.text?.trim().toString()

        // Either early return leaves the adapter showing whatever it showed before.
        if (allCountryList.isEmpty()) return
        if (keyword.isEmpty()) return

        searchList.clear()
        allCountryList.forEach {
            // Case-insensitive match on name or currency, and a null field never matches. For
            // example, "us" matches a currency "USD" and a name like "Australia".
            if (it.countryName?.contains(keyword, true) == true
                || it.currency?.contains(keyword, true) == true
            ) {
                searchList.add(it)
            }
        }
        // Rebinds the adapter to searchList, so later click positions index into it.
        currencyAdapter.setNewInstance(searchList)
        currencyAdapter.notifyDataSetChanged()
    }

    class CurrencyAdapter(data: MutableList<CountryItemBean>) :
        BaseQuickAdapter<CountryItemBean, BaseViewHolder>(R.layout.comm_currency_item, data) {
        /**
         * A selected row gets the primary theme color on both texts, other rows get the normal
         * text color. Setting itemView.isSelected lets state-based backgrounds react as well.
         */
        override fun convert(holder: BaseViewHolder, item: CountryItemBean) {
            holder.getViewOrNull<TextView>(R.id.tv_country_name)?.let {
                it.text = item.countryName
                it.setTextColor(
                    it.context.getThemeAttr(
                        if (item.isSelected) R.attr.app_color_primary
                        else R.attr.app_textColor_primary
                    ).data
                )
            }
            holder.getViewOrNull<TextView>(R.id.tv_currency)?.let {
                it.text = item.currency
                it.setTextColor(
                    it.context.getThemeAttr(
                        if (item.isSelected) R.attr.app_color_primary
                        else R.attr.app_textColor_primary
                    ).data
                )
            }
            holder.itemView.isSelected = item.isSelected
        }
    }
}
