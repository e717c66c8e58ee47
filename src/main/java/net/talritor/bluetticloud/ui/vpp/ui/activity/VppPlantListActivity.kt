/*
 * Lists the programs offered for one site and opens the detail page when the adapter's join
 * callback fires for a program. initPageData requests the list and fills the adapter from
 * allSiteDetailLiveData. initPageView attaches the adapter and the join listener.
 */
package net.talritor.bluetticloud.ui.vpp.ui.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.databinding.ActivityVppPlantListBinding
import net.talritor.bluetticloud.ui.vpp.ui.adapter.VppPlantAdapter
import net.talritor.bluetticloud.ui.vpp.viewmodel.VppViewModel
import net.talritor.lib_network.ApiResult

class VppPlantListActivity : BaseCommonActivity<VppViewModel, ActivityVppPlantListBinding>() {
    private val vppPlantAdapter by lazy { VppPlantAdapter() }
    private var siteId: String? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_vpp_plant_list
    }

    override fun initPageData() {
        siteId = intent.getStringExtra("siteId")
        // Page 1 with size 999 asks for the whole list in one call; without a siteId no request is
        // sent.
        siteId?.let { mViewModel.getSiteProgramList(it, 1, 999) }
        mViewModel.allSiteDetailLiveData.observe(this) {
            // Only a success replaces the list; error results leave the rows as they are.
            if (it is ApiResult.Success) vppPlantAdapter.setList(it.data?.programs)
        }
    }

    override fun initPageView() {

        mViewBinding.plantList.apply {
            adapter = vppPlantAdapter
            layoutManager = LinearLayoutManager(this@VppPlantListActivity)
        }
        vppPlantAdapter.onJoinListener = {
            startActivity(Intent(this, VppPlantDetailActivity::class.java).apply {
                putExtra("siteId", siteId)
                // No status extra is put here, so the detail page falls back to NOT_JOIN and shows
                // the enroll bar.
                putExtra("programId", it.id)
            })
        }
    }


}
