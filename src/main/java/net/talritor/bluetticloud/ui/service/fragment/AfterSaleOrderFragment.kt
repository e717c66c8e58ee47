/*
 * Shows one tab's after-sale service orders in a pull-to-refresh list. Each row opens the order
 * detail screen, and its action button opens a review dialog. The list reloads on resume, on
 * pull-to-refresh, on a "bluetti.update" bus event, and when a launched activity returns result
 * code 256. Every reload asks the view model for a status group, clears the spinner, then replaces
 * the adapter data and switches between the list and the empty view.
 */
package net.talritor.bluetticloud.ui.service.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CommonRefreshListLayoutBinding
import net.talritor.bluetticloud.ui.service.activity.AfterSaleOrderDetailActivity
import net.talritor.bluetticloud.ui.service.data.ServiceTab
import net.talritor.bluetticloud.ui.service.data.bean.ServiceOrderBean
import net.talritor.bluetticloud.ui.service.data.bean.ServiceReviewReq
import net.talritor.bluetticloud.ui.service.data.viewmodel.AfterSaleViewModel
import net.talritor.bluetticloud.ui.service.view.MomentsDialog
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class AfterSaleOrderFragment : Fragment(R.layout.common_refresh_list_layout) {
    private lateinit var binding: CommonRefreshListLayoutBinding

    private val afterSaleViewModel: AfterSaleViewModel by viewModel()

    private lateinit var mAdapter: AfterSaleOrdersAdapter

    private var tabFlag: ServiceTab = ServiceTab.TAB_APPLY

    /**
     * Registered while the fragment is being constructed, since the Activity Result API requires
     * registration before the fragment is created.
     */
    val startLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Result code 256 asks the list to reload
        if (it.resultCode == 256) {
            // Turning the spinner on here lets the load's observer turn it off when the result
            // arrives.
            binding.refreshLayout.isRefreshing = true
            loadServiceOrders()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The binding has to be assigned before initView, which reads it.
        binding = CommonRefreshListLayoutBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    /**
     * Submits a review for one order. Success is not handled here, and an error shows its message
     * as a toast.
     */
    internal fun moments(
        content: String,
        fee: String,
        score: Float,
        afterSaleOrderId: String
    ) {
        val req = ServiceReviewReq(afterSaleOrderId, content, fee, score)
        afterSaleViewModel.serviceReview(req).observe(this) {
            when (it) {
                is ApiResult.Success -> {}
                is ApiResult.Error -> {
                    XToastUtils.showError(requireActivity(), "${it.exception.msg}")
                }
            }
        }
    }

    private fun initView() {
        // Precondition: the "tab" argument must hold a ServiceTab; a missing value makes this
        // non-null cast throw.
        tabFlag = arguments?.get("tab") as ServiceTab
        binding.refreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            // The spinner starts on because onResume runs the first load, and that load's observer
            // turns it off.
            isRefreshing = true
            setOnRefreshListener {
                loadServiceOrders()
            }
        }
        // Starts with an empty list; each load replaces the rows through setList.
        mAdapter = AfterSaleOrdersAdapter(tabFlag, mutableListOf()).apply {
            setOnItemClickListener { adapter, _, pos ->
                if (CommonUtils.isFastClicked()) return@setOnItemClickListener
                val afterSaleOrder = adapter.getItem(pos) as ServiceOrderBean
                AfterSaleOrderDetailActivity.startActivity(
                    requireContext(),
                    afterSaleOrder.afterSaleOrderId,
                    afterSaleOrder.afterSaleType
                )
            }
            // Child clicks fire only for registered view IDs; the adapter shows this button only
            // for finished orders that have not been reviewed.
            addChildClickViewIds(R.id.btn_action)
            setOnItemChildClickListener { adapter, view, position ->
                if (CommonUtils.isFastClicked()) return@setOnItemChildClickListener
                val item = adapter.getItem(position) as ServiceOrderBean
                this@AfterSaleOrderFragment.context?.let {
                    MomentsDialog(it) { content, fee, score ->
                        moments(content, fee, score, item.afterSaleOrderId)
                    }.show()
                }
            }
        }
        binding.rvContent.adapter = mAdapter
    }

    fun initData() {
        // The observer is bound to the fragment's lifecycle, and the event's string payload is
        // ignored.
        LiveEventBus.get<String>("bluetti.update").observe(this) {
            loadServiceOrders()
        }
    }

    override fun onResume() {
        super.onResume()
        loadServiceOrders()
    }

    private fun loadServiceOrders() {
        // 1 for the processing tab, 2 for the others
        val req = if (tabFlag == ServiceTab.TAB_PROCESSING) {
            1
        } else {
            2
        }
        // Each call observes a fresh LiveData under the view lifecycle, so it stops once the view
        // is destroyed.
        afterSaleViewModel.getAfterSaleOrderList(req).observe(viewLifecycleOwner, {
            // The spinner stops on both success and error, but only success changes the rows.
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.isRefreshing = false
            }
            if (it is ApiResult.Success) {
                // Null data leaves the current rows and visibility unchanged.
                it.data?.let { res ->
                    mAdapter.setList(res.content.toMutableList())
                    // Example: zero returned orders shows layout2 and hides rvContent, while three
                    // orders do the reverse.
                    binding.pageStatusView.layout2.isVisible = mAdapter.data.size == 0
                    binding.rvContent.isGone = mAdapter.data.size == 0
                }
            }
        })
    }
}
