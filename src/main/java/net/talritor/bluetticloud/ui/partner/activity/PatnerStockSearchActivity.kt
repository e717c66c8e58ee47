/*
 * Searches inventory through PartnerViewModel using the trimmed text of etSearch and the
 * principal_code preference, and lists the results in rvProducts. The keyboard search action,
 * pull-to-refresh and initData all go through inventoryList, which clears the refresh spinner when
 * a result arrives and builds a fresh adapter each time. Rows toggle their fold state from a child
 * view and open a StockSearchDialog on tap, while errors show a toast.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.view.inputmethod.EditorInfo
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.PatnerStockSearchActivityBinding
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.bluetticloud.ui.partner.view.StockSearchDialog
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class PatnerStockSearchActivity : BaseFullActivity() {
    private lateinit var binding: PatnerStockSearchActivityBinding
    private val viewModel: PartnerViewModel by viewModel()

    override fun initView() {
        super.initView()
        binding = PatnerStockSearchActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.apply {
            etSearch.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Returning true consumes the search action; other actions return false so the
                    // editor handles them normally.
                    inventoryList(binding.etSearch.text.trim().toString())
                    hideKeyboard()
                    true
                } else {
                    false
                }
            }
            refreshLayout.apply {
                setColorSchemeResources(R.color.colorPrimary)
                // The spinner starts on, and the observer switches it off when a result arrives.
                isRefreshing = true
                setOnRefreshListener {
                    initData()
                }
            }
        }

    }

    override fun initData() {
        inventoryList(binding.etSearch.text.trim().toString())
    }

    private fun inventoryList(keyword: String = "") {
        // A missing preference yields an empty country code instead of failing.
        val countryCode: String = getSpValue("principal_code", "")
        // Each search subscribes to the LiveData returned for that call, with this activity as
        // lifecycle owner.
        viewModel.inventoryList(countryCode, keyword).observe(this) {
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.isRefreshing = false
            }
            when (it) {
                is ApiResult.Success -> {
                    val data = it.data?.content
                    // An empty or missing list installs an empty adapter and returns early, so
                    // results from the previous search are cleared.
                    if (data.isNullOrEmpty()) {
                        binding.rvProducts.adapter = InventoryAdapter()
                        return@observe
                    }
                    val adapter = InventoryAdapter().apply {
                        addChildClickViewIds(R.id.tv_fold_left)
                        setOnItemChildClickListener { _, view, position ->
                            if (view.id == R.id.tv_fold_left) {
                                // Flips the flag on the adapter's own item and redraws the whole
                                // list so the row shows its new fold state.
                                val item = this@apply.data[position]
                                item.isUnFoldSelected = !item.isUnFoldSelected
                                this@apply.notifyDataSetChanged()
                            }
                        }
                        addData(data)
                        // Taps index the captured response list, not the adapter's data list.
                        setOnItemClickListener { _, view, position ->
                            StockSearchDialog(true, this@PatnerStockSearchActivity, data[position]).show()
                        }
                    }
                    binding.rvProducts.adapter = adapter
                }
                is ApiResult.Error -> XToastUtils.showError(
                    this@PatnerStockSearchActivity,
                    it.exception.msg.toString()
                )
                else -> {
                }
            }

        }
    }


}
