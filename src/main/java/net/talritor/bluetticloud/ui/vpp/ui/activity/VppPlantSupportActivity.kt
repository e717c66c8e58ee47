/*
 * Shows an empty support page: it binds activity_vpp_plant_support, and both of its setup hooks do
 * nothing, so the layout alone decides what appears.
 */
package net.talritor.bluetticloud.ui.vpp.ui.activity

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.databinding.ActivityVppPlantSupportBinding
import net.talritor.bluetticloud.ui.vpp.viewmodel.VppViewModel

class VppPlantSupportActivity : BaseCommonActivity<VppViewModel, ActivityVppPlantSupportBinding>() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_vpp_plant_support
    }

    override fun initPageData() {
    }

    override fun initPageView() {
    }
}
