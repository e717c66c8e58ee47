/*
 * Shows one tab's partner service orders, which are loaded as LiveData from PartnerViewModel and
 * handed to PartnerServiceOrdersAdapter. The first resume with an empty list starts observing
 * ordersPage. Later resumes and swipe-to-refresh call refreshOrdersPage instead. Each emission
 * hides the refresh spinner and switches between the list and the empty-state layout. Tapping a
 * row opens the details screen, except on the TO_TAKE tab. There the confirm button takes the
 * order through the API and then reloads the page.
 */
package net.talritor.bluetticloud.ui.partner.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.PartnerOrderListLayoutBinding
import net.talritor.bluetticloud.ui.partner.activity.PartnerServiceOrderDetailsActivity
import net.talritor.bluetticloud.ui.partner.data.PartnerOrderGroup
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class PartnerServiceOrderFragment : BaseFragment() {

    companion object {
        private const val ARG_TAB_FLAG = "tab_flag"

        /**
         * The tab goes into arguments, so it is restored when the system recreates the fragment.
         */
        fun newInstance(tabFlag: PartnerOrderGroup): PartnerServiceOrderFragment {
            val fragment = PartnerServiceOrderFragment()
            fragment.arguments = bundleOf(ARG_TAB_FLAG to tabFlag)
            return fragment
        }
    }

    /**
     * Read lazily from the arguments set by newInstance, so requireArguments throws if the
     * fragment was built without them.
     */
    private val tabFlag: PartnerOrderGroup by lazy { requireArguments().getSerializable(ARG_TAB_FLAG) as PartnerOrderGroup }

    lateinit var binding: PartnerOrderListLayoutBinding
    private val partnerViewModel by viewModel<PartnerViewModel>()
    private lateinit var orderPageAdapter: PartnerServiceOrdersAdapter

    override fun getLayoutResId(): Int = R.layout.partner_order_list_layout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before the super call, so anything reached from it that reads binding finds it
        // initialized.
        binding = PartnerOrderListLayoutBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView() {
        with(binding.refreshLayout) {
            setColorSchemeResources(R.color.colorPrimary)
            // The spinner starts on and stays on until the first list emission in loadOrdersPage
            // turns it off.
            isRefreshing = true
            setOnRefreshListener {
                partnerViewModel.refreshOrdersPage()
            }
        }
        // The first lambda handles row clicks and the second handles child-view clicks. On the
        // TO_TAKE tab, rows do not open details, and only btn_confirm does anything.
        orderPageAdapter = PartnerServiceOrdersAdapter(tabFlag, { view_: View?, i: Int ->
            if (tabFlag != PartnerOrderGroup.TO_TAKE) {
                startOrderDetailsAct(i)
            }
        }, { holder: RecyclerView.ViewHolder?, v: View?, i: Int ->
            if (v?.id == R.id.btn_confirm) {
                callTakeOrder(i)
            }
        })
        binding.rvContent.adapter = orderPageAdapter
        with(binding.pageStatusView.layout2) {
            // The empty-state layout can only match nestedScrollView's height after a layout pass
            // has measured it.
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val layoutParams = this@with.layoutParams
                    //设置充满scrollView，空列表布局可滑动刷新
                    layoutParams.height = binding.nestedScrollView.height
                    this@with.layoutParams = layoutParams
                    this@with.viewTreeObserver
                        .removeOnGlobalLayoutListener(this)//防止测量界面刷新
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        val currentList = orderPageAdapter.currentList
        // A null or empty list means nothing has been shown yet, so observation starts here.
        // Otherwise the existing observer receives the refreshed page.
        if (currentList.isNullOrEmpty()) {
            loadOrdersPage()
        } else {
            partnerViewModel.refreshOrdersPage()
        }
    }

    private fun loadOrdersPage() {
        partnerViewModel.ordersPage(tabFlag.value).observe(viewLifecycleOwner) {
            // Clears the spinner whether it was set in initView, by a swipe or after taking an
            // order.
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.isRefreshing = false
            }
            orderPageAdapter.submitList(it)
            with(binding.pageStatusView.layout2) {
                // A null or empty result shows only layout2, while a list of three orders hides
                // layout2 and shows rvContent.
                visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
            with(binding.rvContent) {
                visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    private fun callTakeOrder(pos: Int) {
        // A null list skips the call, and a position outside the list makes get throw.
        val pageSubItem = orderPageAdapter.currentList?.get(pos)
        pageSubItem?.let {
            // The API takes a list of order ids, so one order is sent as a single-element list.
            val data = partnerViewModel.partnerTakeOrder(mutableListOf(it.afterSaleOrderId))
            data.observe(viewLifecycleOwner) {
                if (it is ApiResult.Success) {
                    XToastUtils.showSuccess(requireActivity(),getString(R.string.partner_order_take_success))
                    // Turned on here so the user sees loading, and cleared again by the next
                    // emission in loadOrdersPage.
                    binding.refreshLayout.isRefreshing = true
                    loadOrdersPage()
                } else if (it is ApiResult.Error) {
                    XToastUtils.showError(requireActivity(), it.exception.msg.toString())
                }
            }
        }
    }

    override fun initData() {
    }

    private fun startOrderDetailsAct(position: Int) {
        val pageSubItem = orderPageAdapter.currentList?.get(position)
        pageSubItem?.let {
            // The details screen receives the order id and its after-sale type.
            PartnerServiceOrderDetailsActivity.start(requireContext(),it.afterSaleOrderId,it.afterSaleType)
        }
    }

}
