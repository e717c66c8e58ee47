/*
 * Supplies the layout for a screen bound to VppViewModel; both setup hooks are empty, so the
 * screen only inflates activity_vpp_data_statics and loads no data.
 */
package net.talritor.bluetticloud.ui.vpp.ui.activity

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.databinding.ActivityVppDataStaticsBinding
import net.talritor.bluetticloud.ui.vpp.viewmodel.VppViewModel

class VppDataStaticsActivity : BaseCommonActivity<VppViewModel, ActivityVppDataStaticsBinding>() {

    override fun initPageView() {

    }

    override fun initPageData() {
    }

    override fun getLayoutResId(): Int = R.layout.activity_vpp_data_statics

}
