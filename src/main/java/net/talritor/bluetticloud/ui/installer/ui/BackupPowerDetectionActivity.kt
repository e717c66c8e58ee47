/*
 * Screen that makes the user confirm an agreement toggle before it reports the backup-power test
 * step back to the screen that opened it. If the user taps save while the toggle is unselected, a
 * reminder dialog appears, and its positive button selects the toggle. If the toggle is selected,
 * the screen returns RESULT_OK with the STANDBY_POWER_TEST step value and closes.
 */
package net.talritor.bluetticloud.ui.installer.ui

import android.app.Activity
import android.content.Intent

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.ActivityInstallBackupPowerTestBinding
import net.talritor.bluetticloud.ui.connect.DeviceSetSteps
import net.talritor.bluetticloud.ui.installer.vm.InstallerViewModel
import net.talritor.lib_base.utils.CommonUtils

/**
 * 停电备用测试
 */
class BackupPowerDetectionActivity :
    BaseCommonActivity<InstallerViewModel, ActivityInstallBackupPowerTestBinding>() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_install_backup_power_test
    }

    override fun initPageData() {

    }

    override fun initPageView() {
        // The toggle's selected state is the only record of agreement, and each tap flips it.
        mViewBinding.tvAgreement.setOnClickListener {
            it.isSelected = !it.isSelected
        }
        mViewBinding.btnSave.setOnClickListener {
            if (!mViewBinding.tvAgreement.isSelected) {
                ShowDialogUtils.showCommonDialog(
                    this,
                    getString(R.string.backup_power_test_tip),
                    title = getString(R.string.common_reminder),
                    showNegativeButton = true,
                    positiveMethod = {
                        mViewBinding.tvAgreement.isSelected = true
                    }
                )
            } else {
                // A second tap within 1000 ms is dropped here, so setResult and finish run once.
                if (CommonUtils.isFastClicked(1000L)) return@setOnClickListener
                val intent = Intent()
                // The step value under the "action" key is the only data returned.
                intent.putExtra("action", DeviceSetSteps.STANDBY_POWER_TEST.value)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }
}
