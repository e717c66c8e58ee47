/*
 * Runs a shop goods search screen: the user types keywords and starts a search with the search
 * icon or the keyboard's search action, and results fill a two-column grid. goodsSearch shows a
 * loading dialog, asks ShopViewModelV2 for matching goods and observes the LiveData it returns.
 * Each emission closes the dialog, replaces the adapter's list and sets the result-count text.
 * Clearing the text field empties the grid and hides that text, and tapping a result opens
 * ShopGoodsDetailsActivity with that item's id. initView must run before any search, because
 * binding and goodsListAdapter are lateinit and are only assigned there.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.ShopGoodsSearchActivityBinding
import net.talritor.bluetticloud.ui.shop.adapter.ShopGoodsListAdapter
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsPageParams
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopViewModelV2
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.bluetticloud.widget.PlaceHolderView
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.utils.Jutils
import net.talritor.lib_base.utils.afterTextChanged
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_base.utils.showKeyboard
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShopGoodsSearchActivity : BaseFullActivity() {

    private val viewModel: ShopViewModelV2 by viewModel()

    lateinit var binding: ShopGoodsSearchActivityBinding
    private lateinit var goodsListAdapter: ShopGoodsListAdapter
    private val loadingDialog by lazy { BluettiLoadingDialog(this) }

    override fun initView() {
        super.initView()
        binding = ShopGoodsSearchActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pushes the search bar below the status bar once the first layout pass is done. Setting
        // layoutParams asks for another layout, so without removing the listener it would fire
        // again on every pass.
        binding.clSearchBar.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val layoutParams = binding.clSearchBar.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = Jutils.getStatusBarHeight(binding.clSearchBar.context)
                binding.clSearchBar.layoutParams = layoutParams
                binding.clSearchBar.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivSearch.setOnClickListener {
            val keywords = binding.edtSearch.text.toString()
            // Only a truly empty field is rejected; whitespace such as "  " still goes to the
            // server.
            if (keywords.isEmpty()) {
                XToastUtils.show(this, getString(R.string.prompt_content))
                return@setOnClickListener
            }
            goodsSearch(keywords)
            hideKeyboard()
        }
        binding.rvSearchResult.layoutManager =
            GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        // The span count of 2 given here must match the GridLayoutManager's, or the 12dp spacing
        // is computed for the wrong column.
        binding.rvSearchResult.addItemDecoration(
            GridSpacingItemDecoration(
                2, dp2px(12f), false
            )
        )
        goodsListAdapter = ShopGoodsListAdapter().apply {
            // position indexes the adapter's current list, which each search or clear replaces.
            setOnItemClickListener { adapter, view, position ->
                ShopGoodsDetailsActivity.start(
                    this@ShopGoodsSearchActivity,
                    this@ShopGoodsSearchActivity.goodsListAdapter.data[position].id,
                    enterFrom = "product_grouping"
                )
                // start goods detail
            }
        }
        binding.rvSearchResult.adapter = goodsListAdapter
        // Returning true consumes the search action; other actions, or an empty field, return
        // false and leave the event to default handling.
        binding.edtSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keywords = binding.edtSearch.text.toString()
                if (keywords.isEmpty()) {
                    XToastUtils.show(this, getString(R.string.prompt_content))
                    return@setOnEditorActionListener false
                }
                goodsSearch(keywords)
                hideKeyboard()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // Typing never starts a search; only an empty field has an effect here, disabling the
        // search icon and removing the previous results and count.
        binding.edtSearch.afterTextChanged { text ->
            binding.ivSearch.isEnabled = text.isNotEmpty()
            if (text.isEmpty()) {
                goodsListAdapter.setNewInstance(mutableListOf())
                binding.tvSearchResult.visibility = View.GONE
            }
        }
        showKeyboard(binding.edtSearch)
    }

    override fun initData() {
        super.initData()
    }

    private fun goodsSearch(keywords: String) {
        loadingDialog.show()
        // Only one page of 99 is requested, and no later pages are ever loaded.
        val param = ShopGoodsPageParams(keywords = keywords).apply {
            this.pageSize = 99
        }
        viewModel.goodsSearch(param).observe(this) {
            // The dialog closes before the branch, so both success and error dismiss it.
            loadingDialog.close()
            when (it) {
                is ApiResult.Success -> {
                    val list = it.data?.content?.toMutableList()
                    // A null or empty result replaces the list shown before with an empty one.
                    goodsListAdapter.setNewInstance(list ?: mutableListOf())
                    goodsListAdapter.notifyDataSetChanged()
                }

                is ApiResult.Error -> {
                    // Clearing on error keeps old results from sitting under a count line that now
                    // reads zero.
                    XToastUtils.showError(this, it.exception.msg.toString())
                    goodsListAdapter.setNewInstance(mutableListOf())
                }
            }
            // The placeholder is the view shown whenever the list is empty.
            goodsListAdapter.setEmptyView(PlaceHolderView(this))
            binding.tvSearchResult.visibility = View.VISIBLE
            // The count is read after the list was replaced; for example, two goods found for
            // "battery" give 2, and an error gives 0.
            binding.tvSearchResult.text =
                getString(R.string.shop_search_result_tips1, keywords, goodsListAdapter.data.size)
        }

    }


}
