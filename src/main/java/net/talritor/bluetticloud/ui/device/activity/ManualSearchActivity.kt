/*
 * Searches device manuals by keyword within one country and lets the user switch country from a
 * popup. initView reads the required country extra, then wires both the search button and the
 * keyboard search action to getManualList. The list adapter opens the manual screen for a tapped
 * item. initData loads the country list, and the country label and arrow only become clickable
 * after a non-empty list arrives. Each search result is marked shown, filtered to groups that have
 * contents, and summed into a tip; picking a new country reruns the current search.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.ManualSearchActivityBinding
import net.talritor.bluetticloud.ui.device.activity.DeviceProductCategoryActivity.DeviceCategoriesAdapter
import net.talritor.bluetticloud.ui.device.data.Kvalue
import net.talritor.bluetticloud.ui.device.data.model.DeviceVersionModel
import net.talritor.bluetticloud.widget.TextSelectPopup
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class ManualSearchActivity : BaseFullActivity(), View.OnClickListener {

    private val loadingDialog by lazy { BluettiLoadingDialog(this, true) }
    private lateinit var binding: ManualSearchActivityBinding
    private lateinit var country: Kvalue
    private lateinit var categoriesAdapter: DeviceCategoriesAdapter
    private var isFirst = true
    private val deviceVersionModel by viewModel<DeviceVersionModel>()
    private var countryList: List<Kvalue> = mutableListOf()

    override fun initView() {
        super.initView()
        binding = ManualSearchActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The non-null assertion makes the screen crash if it is started without this extra; go()
        // always supplies it.
        country = intent?.getParcelableExtra(COUNTRY)!!
        binding.search.setOnClickListener {
            getManualList(binding.edtSearch.text.toString().trim())
        }
        categoriesAdapter = DeviceCategoriesAdapter(
            {
                // The country is read when the item is tapped, so after a switch in the popup the
                // newly chosen country is passed.
                DeviceProductManualActivity.go(this@ManualSearchActivity, country, it.contentId)
            },
            {
            }, false
        )
        binding.rvData.adapter = categoriesAdapter
        binding.edtSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Strips one newline that the search key may have inserted. The cursor then goes
                // to the trimmed length, which never exceeds the text length, so the index stays
                // in range.
                binding.edtSearch.setText(binding.edtSearch.text.toString().replaceFirst("\n", ""))
                binding.edtSearch.setSelection(binding.edtSearch.text.toString().trim().length)
                getManualList(binding.edtSearch.text.toString().trim())
                hideKeyboard()
                // Returning true consumes the search action; other actions fall through to the
                // default handling.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    override fun initData() {
        findCountries()
    }


    private fun findCountries() {
        loadingDialog.show()
        deviceVersionModel.findCountries().observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    loadingDialog.close()
                    it.data?.let { datas ->
                        if (isFirst) {
                            binding.tvCountry.text = country.countryCode
                            isFirst = false
                        }

                        countryList = datas
                        // With an empty list the click listeners are never attached, so an empty
                        // popup cannot open.
                        if (countryList.size > 0) {
                            binding.tvCountry.setOnClickListener(this@ManualSearchActivity)
                            binding.arrow.setOnClickListener(this@ManualSearchActivity)
                        }
                    }
                }
                is ApiResult.Error -> {
                    loadingDialog.close()
                }
            }
        }
    }

    private fun getManualList(searchText: String) {
        // Blank input returns before the loading dialog shows, so changing the country with an
        // empty box does nothing.
        if (searchText.isEmpty()) return
        loadingDialog.show()
        deviceVersionModel.getManualList(country.key, searchText).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    loadingDialog.close()
                    val data = it.data
                    data?.apply {
                        forEach {
                            it.show = true
                        }
                    }
                    // Null data leaves the empty view as it was; the visibility of the list is
                    // still settled at the end.
                    if (data != null) {
                        if (data.any { it.contents.isNotEmpty() }) {
                            binding.empty.layout2.isVisible = false
                            binding.rvData.isVisible = true
                        } else {
                            binding.empty.layout2.isVisible = true
                            binding.rvData.isVisible = false
                        }
                    }

                    // Groups with no contents are dropped from display; the empty-state check
                    // above ignores them too, and they add nothing to the count in the tip below.
                    categoriesAdapter.setList(data?.filter { it.contents.isNotEmpty() })
                    // For example, text "abc" matching groups with 2 and 3 contents gives a tip
                    // built from "abc" and 5.
                    binding.tvTips.text = getString(R.string.manual_search_sum_of)
                        .format(searchText, data?.sumOf {
                            it.contents.size
                        })
                }
                is ApiResult.Error -> {
                    loadingDialog.close()
                }
            }
            // Runs after every emission, including Error. On Error the adapter keeps its previous
            // results, so they stay visible.
            binding.rvData.isVisible = categoriesAdapter.data.isNotEmpty()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.tvCountry.id, binding.arrow.id -> {
                hideKeyboard()
                // Returns early when CommonUtils.isFastClicked(500) reports a repeat click, so
                // rapid taps do not stack popups.
                if (CommonUtils.isFastClicked(500)) {
                    return
                }
                val selectPopup = TextSelectPopup(this, getString(R.string.common_select))
                countryList.forEach {
                    // Each option shows the country code and value separated by four spaces.
                    // Choosing one updates the country and its label, then reruns the search with
                    // the current text.
                    selectPopup.addOption("${it.countryCode}    ${it.value}") {
                        country = it
                        binding.tvCountry.text = it.countryCode
                        getManualList(binding.edtSearch.text.toString().trim())
                    }
                }
                selectPopup.showAtBottom()
            }
        }
    }

    companion object {
        const val COUNTRY = "country"

        /**
         * Puts the required country extra under COUNTRY, which initView asserts is present.
         */
        fun go(context: Context, country: Kvalue) {
            context.startActivity(
                Intent(context, ManualSearchActivity::class.java).putExtra(
                    COUNTRY, country
                )
            )
        }
    }
}
