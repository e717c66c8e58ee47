/*
 * Binds the electricity price layout to the shared user view model through the common base
 * activity; both page hooks are empty, so this screen adds no behaviour of its own.
 */
package net.talritor.bluetticloud.ui.settings.activity

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.databinding.ActivitySettingsElectricityPriceBinding
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel

//电费设置
class CommElectricityPriceActivityV2 : BaseCommonActivity<UserViewModel, ActivitySettingsElectricityPriceBinding>() {

    override fun initPageView() {
    }

    override fun initPageData() {
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_settings_electricity_price
    }

}
