/*
 * Lists the user's installation orders under a pull-to-refresh layout and opens the install
 * application screen for a tapped row. loadServiceOrders fetches the list from the view model and
 * runs on each resume, each pull-down and each "bluetti.update" bus event. A success clears the
 * spinner, fills the adapter and toggles the empty-state view, while an error clears the spinner
 * and shows a toast.
 */
package net.talritor.bluetticloud.ui.service.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CommonRefreshListLayoutBinding
import net.talritor.bluetticloud.ui.service.adapter.SopInstallerAdapter
import net.talritor.bluetticloud.ui.service.data.viewmodel.AfterSaleViewModel
import net.talritor.bluetticloud.ui.sop.ui.activity.UserInstallApplyActivity
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class AfterSaleSopInstallerFragment : Fragment(R.layout.common_refresh_list_layout) {

    private lateinit var binding: CommonRefreshListLayoutBinding

    private val afterSaleViewModel: AfterSaleViewModel by viewModel()

    private var sopInstallerAdapter: SopInstallerAdapter? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding wraps the already inflated layout, so it must be assigned before initView
        // and loadServiceOrders read it.
        binding = CommonRefreshListLayoutBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }


    private fun initView() {
        sopInstallerAdapter = SopInstallerAdapter()
        binding.rvContent.adapter = sopInstallerAdapter

        sopInstallerAdapter?.setOnItemClickListener { _, _, position ->
            val intent = Intent(requireActivity(), UserInstallApplyActivity::class.java).apply {
                // The extra carries the id of the tapped row, read from the adapter's current list
                // at the clicked position.
                putExtra("installId", sopInstallerAdapter?.data?.get(position)?.id)
            }
            startActivity(intent)
        }

        binding.refreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            // The spinner shows from the start and is cleared once a result arrives.
            isRefreshing = true
        }

        binding.refreshLayout.setOnRefreshListener {
            loadServiceOrders()
        }
    }

    fun initData() {
        // The fragment itself is the owner here, so this reload subscription follows the
        // fragment's lifecycle rather than the view's.
        LiveEventBus.get<String>("bluetti.update").observe(this) {
            loadServiceOrders()
        }
    }

    override fun onResume() {
        super.onResume()
        loadServiceOrders()
    }

    private fun loadServiceOrders() {
        // Each call observes the LiveData returned by getInstallationOrder with the view
        // lifecycle, so its updates stop when the view is destroyed.
        afterSaleViewModel.getInstallationOrder().observe(viewLifecycleOwner) {
            if (it is ApiResult.Success) {
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.isRefreshing = false
                }
                val data = it.data
                data?.apply {
                    sopInstallerAdapter?.setList(this.content)
                    // An empty content list shows the empty-state layout and hides the list, so
                    // zero items gives layout2 visible and rvContent gone. A null data payload
                    // leaves both views as they were.
                    binding.pageStatusView.layout2.isVisible = sopInstallerAdapter?.data?.size == 0
                    binding.rvContent.isGone = sopInstallerAdapter?.data?.size == 0
                }

            } else if (it is ApiResult.Error) {
                // Errors show a toast and clear the spinner so the user can pull to retry.
                binding.refreshLayout.isRefreshing = false
                XToastUtils.showError(this.requireActivity(), it.exception.msg.toString())
            }
        }
    }
}
