/*
 * Shows the VPP site list and lets the user open one site's plants. initPageView wires the
 * adapter, the create button and the per-row details button, then asks the view model to load
 * sites. initPageData observes sitesLiveData and pushes only successful results into the adapter,
 * so error or loading results leave the current list unchanged.
 */
package net.talritor.bluetticloud.ui.vpp.ui.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.databinding.ActivityVppStationListBinding
import net.talritor.bluetticloud.ui.vpp.ui.adapter.StationListAdapter
import net.talritor.bluetticloud.ui.vpp.viewmodel.VppViewModel
import net.talritor.lib_network.ApiResult

class VppStationListActivity : BaseCommonActivity<VppViewModel, ActivityVppStationListBinding>() {
    private val mStationListAdapter by lazy { StationListAdapter() }

    override fun initPageView() {
        mViewBinding.run {
            rvStation.adapter = mStationListAdapter
            rvStation.layoutManager = LinearLayoutManager(this@VppStationListActivity)
            btnCreate.setOnClickListener {
                startActivity(Intent(this@VppStationListActivity, VppHomeActivity::class.java))
            }
            // Only the details button reaches this listener, since StationListAdapter registers
            // just that child id. The tapped row's site id goes to the plant list under the
            // "siteId" extra.
            mStationListAdapter.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.btn_details -> {
                        val intent =
                            Intent(this@VppStationListActivity, VppPlantListActivity::class.java)
                        intent.putExtra(
                            "siteId",
                            this@VppStationListActivity.mStationListAdapter.data[position].id
                        )
                        startActivity(intent)
                    }
                }
            }
        }
        mViewModel.getSites()
    }

    override fun initPageData() {
        mViewModel.sitesLiveData.observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    mStationListAdapter.setList(it.data)
                }
                else -> {}
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_vpp_station_list
    }
}
