/*
 * Lists the devices the user can open an after-sale request for, fetched through
 * AfterSaleViewModel and shown in a swipe-to-refresh list. onCreate reads the tab argument,
 * onViewCreated binds the layout, and initView wires up the refresh gesture, the adapter and the
 * add button. Every onResume and every pull-to-refresh calls loadServiceDevicesPage, which
 * observes a fresh LiveData through the view lifecycle. Tapping a device opens
 * AfterSaleTypeActivity with that device, and the add button opens AfterSaleInstallActivity.
 */
package net.talritor.bluetticloud.ui.service.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LiveData
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ServiceAftersaleApplyFragmentBinding
import net.talritor.bluetticloud.ui.service.activity.AfterSaleInstallActivity
import net.talritor.bluetticloud.ui.service.activity.AfterSaleTypeActivity
import net.talritor.bluetticloud.ui.service.data.ServiceTab
import net.talritor.bluetticloud.ui.service.data.bean.ServiceDeviceBean
import net.talritor.bluetticloud.ui.service.data.viewmodel.AfterSaleViewModel
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class AfterSaleApplyFragment : BaseFragment() {

    private lateinit var binding: ServiceAftersaleApplyFragmentBinding
    private lateinit var tabFlag: ServiceTab
    private lateinit var mAdapter: ServiceDevicesAdapter
    private val afterSaleViewModel: AfterSaleViewModel by viewModel()
    /**
     * Holds the last requested LiveData so its observer can be dropped before the next load;
     * without this, every resume or refresh would add another observer.
     */
    private var deviceLiveData: LiveData<*>? = null

    private val startActLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.resultCode
        }

    override fun getLayoutResId(): Int {
        return R.layout.service_aftersale_apply_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must hold a ServiceTab under "tab"; a missing or differently typed value
        // makes this cast throw.
        tabFlag = arguments?.get("tab") as ServiceTab
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is assigned before super, so it already exists for any setup the base class
        // runs from onViewCreated.
        binding = ServiceAftersaleApplyFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView() {
        binding.refreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            // The spinner starts on because onResume loads right away; the observer turns it off
            // when the result arrives.
            isRefreshing = true
            setOnRefreshListener {
                loadServiceDevicesPage()
            }
        }

        mAdapter = ServiceDevicesAdapter(mutableListOf()).apply {
            setOnItemClickListener { adapter, view, position ->
                if (CommonUtils.isFastClicked()) return@setOnItemClickListener
                val item = adapter.getItem(position) as ServiceDeviceBean
                val intent = Intent(requireContext(),
                    AfterSaleTypeActivity::class.java).apply {
                    putExtra("service_device", item)
                }
                startActivity(intent)
            }
        }
        binding.rvContent.adapter = mAdapter

        binding.btnAdd.setOnClickListener {
            startActivity(Intent(context,AfterSaleInstallActivity::class.java))
        }
    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list reflects changes made in the activities this screen
        // opens.
        loadServiceDevicesPage()
    }

    private fun loadServiceDevicesPage() {
        deviceLiveData?.removeObservers(viewLifecycleOwner)
        val liveData = afterSaleViewModel.getAfterSaleApplyDevice()
        deviceLiveData = liveData
        // The spinner stops on any result, but the list and views change only for an
        // ApiResult.Success with non-null data, so a failure leaves the previous list on screen.
        liveData.observe(viewLifecycleOwner) { result ->
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.isRefreshing = false
            }
            (result as? ApiResult.Success)?.data?.let { pageData ->
                mAdapter.setList(pageData.content.toMutableList())
                binding.pageStatusView.apply {
                    // The empty state and the list are never both shown: 0 items shows layout2 and
                    // hides rvContent, and 3 items does the reverse.
                    layout2.visibility =
                        if (mAdapter.data.size == 0) View.VISIBLE else View.GONE
                }
                binding.rvContent.visibility =
                    if (mAdapter.data.size == 0) View.GONE else View.VISIBLE
            }
        }
    }


    companion object {
        const val RESULT_CODE = 100
    }
}
