/*
 * Shows the user's trade-in recycle orders in a pull-to-refresh list. Orders are loaded from the
 * view model once in initData and again on every swipe refresh. Each result is pushed into the
 * adapter or reported as an error toast. Tapping a row opens the order details screen with the
 * order's id. Tapping a row's copy icon puts that order's rmaNo on the clipboard and confirms with
 * a toast.
 */
package net.talritor.bluetticloud.ui.trade_in.activity

import android.content.ClipData
import android.content.Intent
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.TradeInMyRecycleActivityBinding
import net.talritor.bluetticloud.ui.trade_in.data.viewmodel.TradeInViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.PlaceHolderView
import net.talritor.lib_base.utils.getClipboardManager
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class TradeInMyRecycleActivity : BaseFullActivity() {

    private lateinit var binding: TradeInMyRecycleActivityBinding
    private lateinit var adapter: TradeInMyRecyclerAdapter
    private val viewModel: TradeInViewModel by viewModel()

    override fun initView() {
        super.initView()
        binding = TradeInMyRecycleActivityBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        binding.refreshLayout.apply {
            setColorSchemeColors(getThemeAttr(this@TradeInMyRecycleActivity, R.attr.app_color_primary).data)
            setOnRefreshListener {
                // The refresh listener calls the same loader as the first load, and the spinner
                // stays on until a result arrives.
                isRefreshing = true
                getOrders()
            }
        }

        adapter = TradeInMyRecyclerAdapter().apply {
            // The placeholder is shown whenever the list is empty, including after a null content
            // result.
            setEmptyView(PlaceHolderView(this@TradeInMyRecycleActivity))
            // Child clicks are only delivered for registered view ids, so without this line the
            // copy listener would never fire.
            addChildClickViewIds(R.id.iv_copy)
            setOnItemChildClickListener { _, _, position ->
                getClipboardManager(this@TradeInMyRecycleActivity)?.setPrimaryClip(
                    ClipData.newPlainText(
                        "orderNo",
                        getItem(position).rmaNo
                    )
                )
                XToastUtils.show(
                    this@TradeInMyRecycleActivity,
                    getString(R.string.partner_copy_success)
                )
            }
            // The details screen receives the order through the "orderId" extra, so both sides
            // must use the same key.
            setOnItemClickListener { _, _, pos ->
                startActivity(
                    Intent(this@TradeInMyRecycleActivity, TradeInOrderDetailsActivity::class.java)
                        .putExtra(
                            "orderId",
                            getItem(pos).id
                        )
                )
            }
            binding.rvRecycleOrders.adapter = this
        }
    }

    override fun initData() {
        super.initData()
        getOrders()
    }

    private fun getOrders() {
        // Each call observes the LiveData returned by the view model, tied to this activity's
        // lifecycle.
        viewModel.userRecycleOrder().observe(this) {
            // The spinner is cleared for every emission, whatever its type, before the result is
            // checked.
            binding.refreshLayout.isRefreshing = false
            if (it is ApiResult.Success) {
                // A null content clears the list, which brings up the empty view.
                adapter.setList(it.data?.content)
            } else if (it is ApiResult.Error) {
                XToastUtils.showError(this, it.exception.msg.toString())
            }
        }
    }
}
