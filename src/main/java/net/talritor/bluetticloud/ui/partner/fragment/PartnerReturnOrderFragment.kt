/*
 * Shows a pull-to-refresh list of return orders for the principal code stored in preferences, and
 * opens a details screen when a row is tapped. initView sets up the refresh layout, the adapter
 * with its click handler, and the empty layout's height. initData and each pull-to-refresh call
 * loadOrdersPage, which observes the view model's result, fills the adapter, stops the spinner and
 * switches between the list and the empty layout.
 */
package net.talritor.bluetticloud.ui.partner.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.PartnerOrderListLayoutBinding
import net.talritor.bluetticloud.ui.partner.activity.PartnerRefundOrderDetailsActivity
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

//退货订单
class PartnerReturnOrderFragment : BaseFragment() {

    lateinit var binding: PartnerOrderListLayoutBinding

    private val partnerViewModel: PartnerViewModel by viewModel()

    private lateinit var orderPageAdapter: PartnerReturnOrderAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = PartnerOrderListLayoutBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayoutResId(): Int {
        return R.layout.partner_order_list_layout
    }


    override fun initView() {
        binding.btnNew.visibility = View.GONE
        binding.refreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            // The spinner starts on so it shows during the first load; loadOrdersPage turns it off
            // when a result arrives.
            isRefreshing = true
            setOnRefreshListener {
                loadOrdersPage()
            }
        }
        orderPageAdapter =
            PartnerReturnOrderAdapter().apply {
                setOnItemClickListener { _, _, position ->

                    val returnOrder = orderPageAdapter.data[position]

                    // The tapped position indexes the adapter's current data, so tapping row 2
                    // opens the details for the third order's return number.
                    PartnerRefundOrderDetailsActivity.start(requireContext(),returnOrder.orderReturnNumber)

                }
            }
        binding.rvContent.adapter = orderPageAdapter

        val layout2 = binding.pageStatusView.layout2 //empty layout

        // Stretch the empty layout to the scroll view's height once it is laid out
        layout2.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val layoutParams = layout2.layoutParams
                layoutParams.height = binding.nestedScrollView.height
                layout2.layoutParams = layoutParams
                // The listener removes itself after the first layout pass, so the height is set
                // only once.
                layout2.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }

        })
    }

    override fun initData() {
        loadOrdersPage()
    }

    private fun loadOrdersPage() {
        // If the fragment has no context, nothing is requested and the spinner stays on; a missing
        // stored code is sent as an empty string.
        context?.getSpValue("principal_code", "")?.let { it ->

            partnerViewModel.returnOrderListPage(it).observe(viewLifecycleOwner) {

                // Every result type stops the spinner, including errors.
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.isRefreshing = false
                }

                when (it) {
                    is ApiResult.Success -> {
                        // A success with null data leaves the rows already shown.
                        it.data?.let { data ->
                            orderPageAdapter.setList(data.content)
                        }
                    }
                    is ApiResult.Error -> {
                        // An error keeps the current rows and only shows a toast.
                        XToastUtils.showError(requireActivity(), "${it.exception.msg}")
                    }
                    else -> {
                    }
                }

                // Both views are set from the adapter after every result: with 0 rows the empty
                // layout shows and the list is hidden.
                binding.pageStatusView.layout2.visibility =
                    if (orderPageAdapter.data.isEmpty()) View.VISIBLE else View.GONE
                binding.rvContent.visibility =
                    if (orderPageAdapter.data.size > 0) View.VISIBLE else View.GONE
            }
        }
    }
}
