/*
 * Shows the VPP incentive detail page by inflating activity_vpp_plant_active_detail with the
 * shared VppViewModel; both setup hooks are empty, so the page shows only its layout.
 */
package net.talritor.bluetticloud.ui.vpp.ui.activity

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.databinding.ActivityVppPlantActiveDetailBinding
import net.talritor.bluetticloud.ui.vpp.viewmodel.VppViewModel

//VPP 激励详情页
class VppPlantActiveDetailActivity : BaseCommonActivity<VppViewModel, ActivityVppPlantActiveDetailBinding>() {

    override fun initPageData() {

    }

    override fun initPageView() {

    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_vpp_plant_active_detail
    }

}
