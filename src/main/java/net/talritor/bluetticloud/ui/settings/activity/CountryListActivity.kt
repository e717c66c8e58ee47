/*
 * Shows a searchable list of countries and returns the one the user picks to the calling screen.
 * initView builds the adapter over countryList and wires up the search field. initData loads
 * localized countries through CommonViewModel, can narrow them by the "filterCountryIds" extra,
 * and fills countryList. Typing fills searchList through searchByKeywords, and clearing the text
 * gives the adapter countryList again. Tapping a row or the current-country row calls setResult
 * with COUNTRY_CODE, puts the chosen bean under COUNTRY_BEAN and finishes.
 */
package net.talritor.bluetticloud.ui.settings.activity

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.databinding.CountryListActivityBinding
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.utils.afterTextChanged
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class CountryListActivity : BaseFullActivity() {
    private lateinit var binding: CountryListActivityBinding

    private val commonViewModel: CommonViewModel by viewModel<CommonViewModel>()

    /**
     * countryList holds every country kept after filtering; it is passed to the adapter at
     * creation and again whenever the search text becomes empty.
     */
    var countryList = mutableListOf<CountryItemBean>()
    /**
     * searchList holds the matches of the latest non-empty search and is cleared when the text
     * becomes empty.
     */
    var searchList = mutableListOf<CountryItemBean>()

    private lateinit var countriesAdapter: CountriesAdapter

    private val loadingDialog: BluettiLoadingDialog by lazy { BluettiLoadingDialog(this, true) }

    companion object {
        /**
         * Used as the result code, not a request code, in both setResult calls.
         */
        const val COUNTRY_CODE = 111
        const val COUNTRY_BEAN = "countryBean"
        const val EXTRA_IS_EU = "isEu"
    }

    override fun initView() {
        super.initView()
        binding = CountryListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        countriesAdapter = CountriesAdapter(countryList).apply {
            setOnItemClickListener { adapter, view, position ->
                val intent = Intent()
                // The size comparison decides which list the position belongs to. For example,
                // with 200 countries and 12 matches, the adapter holds 12 items and
                // searchList[position] is used. If a search matches every country, both lists hold
                // the same items in the same order, so the index still lines up.
                val bean = if (adapter.data.size == searchList.size) searchList[position]
                else countryList[position]
                intent.putExtra(
                    COUNTRY_BEAN, bean
                )
                setResult(COUNTRY_CODE, intent)
                finish()
            }
        }
        binding.rvCountry.adapter = countriesAdapter

        binding.ivSearch.setOnClickListener {
            hideKeyboard()
            searchByKeywords()
        }
        binding.edtSearch.afterTextChanged {
            // The icon is resolved from a theme attribute and switches to its light variant while
            // there is text.
            binding.ivSearch.setImageResource(getThemeAttr(if (it.isNotEmpty()) R.attr.common_ic_search_light else R.attr.common_ic_search).resourceId)
            // Every text change either restores the full list or searches again, so results follow
            // each keystroke.
            if (it.isEmpty()) {
                searchList.clear()
                countriesAdapter.setNewInstance(countryList)
            } else {
                searchByKeywords()
            }
        }
        binding.edtSearch.setOnEditorActionListener { v, actionId, event ->
            if (EditorInfo.IME_ACTION_SEARCH === actionId) {
                hideKeyboard()
                searchByKeywords()
                true
            } else {
                false
            }
        }
    }

    override fun initData() {
        // The dialog opens before the request and closes on the first result of any kind.
        loadingDialog.show()
        commonViewModel.localizedAllCountries().observe(this) { result ->
            loadingDialog.close()
            when (result) {
                is ApiResult.Success -> {
                    result.data?.let {
                        val list = mutableListOf<CountryItemBean>()
                        // If the extra is absent or empty, every country is kept. Otherwise ==
                        // uses equals, so an id matches only when it has the same type and value
                        // as geoNameId.
                        if (intent.getSerializableExtra("filterCountryIds") != null) {
                            val ids = intent.getSerializableExtra("filterCountryIds") as MutableList<Any>
                            if (ids.isEmpty()) {
                                countryList.addAll(it.countries)
                            } else {
                                // Keep only the countries whose id is in the filter, without duplicates
                                for (country in it.countries) {
                                    for (s in ids) {
                                        if (country?.geoNameId == s) {
                                            if (!list.contains(country)) {
                                                list.add(country)
                                            }
                                        }
                                    }
                                }
                                // Kept countries follow the response order, not the order of the
                                // ids.
                                countryList.addAll(list)
                            }

                        } else {
                            countryList.addAll(it.countries)
                        }

                        countriesAdapter.notifyDataSetChanged()
                        // The group is shown only when there is an ipCountry that matches a
                        // country in the list.
                        val currCountry = countryList.firstOrNull { country ->
                            country.countryCode == it.ipCountry
                        }
                        binding.groupCurrCountry.visibility =
                            if (it.ipCountry == null || currCountry == null) View.GONE else View.VISIBLE
                        // The row shows the matching country's code, a "+" before its calling code
                        // (44 becomes "+44") and its name.
                        currCountry?.let {
                            binding.tvCurrCountryNameCode.text = currCountry.countryCode
                            binding.tvCurrCountryPhoneCode.text = "+${currCountry.callingCode}"
                            binding.tvCurrCountryName.text = currCountry.countryName
                            binding.clCurrCountry.setOnClickListener {
                                val intent = Intent()
                                intent.putExtra(
                                    COUNTRY_BEAN, currCountry
                                )
                                setResult(COUNTRY_CODE, intent)
                                finish()
                            }
                        }
                    }
                }

                is ApiResult.Error -> {
                    // On error only a toast is shown, and countryList stays empty.
                    XToastUtils.showError(
                        this,
                        result.exception.msg.toString()
                    )
                }

                else -> {}
            }
        }
    }


    /**
     * The trimmed text is matched case-insensitively as a substring of countryName, so "ger" finds
     * both Germany and Algeria. A null name never matches. The method does nothing when no
     * countries are loaded yet or the text is blank.
     */
    private fun searchByKeywords() {
        val keys = binding.edtSearch.text?.trim().toString()
        if (countryList.isNotEmpty()) {
            if (keys.isNotEmpty()) {
                searchList.clear()
                for (country in countryList) {
                    if (country.countryName?.contains(
                            keys,
                            true
                        ) == true
                    ) {
                        searchList.add(country)
                    }
                }
                countriesAdapter.setNewInstance(searchList)
                countriesAdapter.notifyDataSetChanged()
            }
        }
    }

}
