/*
 * Settings screen for a DC hub device, built on the shared settings layout. initView reveals the
 * third items container. onResume keeps the connection manager's timer running in the DC hub
 * scene. A tap on the upgrade item opens the upgrade screen with the device and an allow-upgrade
 * flag.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
import android.view.View
import net.talritor.bluetticloud.ui.connect.ConnMode
import net.talritor.bluetticloud.ui.connect.DeviceConnScene
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnSettingsActivityUI2

class DeviceDcHubSettingsActivity : BaseConnSettingsActivityUI2() {

    override fun initView() {
        super.initView()
        loadingDialog.close()
        binding.containerItemsPart3.visibility = View.VISIBLE
        itemsContainerLayoutVisible()
    }

    override fun initData() {
        super.initData()
    }

    override fun onResume() {
        super.onResume()
        // The scene is set before the timer check, so a timer that is already running switches to
        // the DC hub scene when the screen returns to the foreground.
        if (connMgr.timerScene != TimerScene.DC_HUB) {
            connMgr.timerScene = TimerScene.DC_HUB
        }
        // The timer starts only when it is stopped, so resuming never starts it a second time.
        if (!connMgr.isTimerRunning) {
            connMgr.startTimer()
        }
    }

    override fun onClick(v: View?) {
        // The base class handles the clicks first; only the upgrade item is handled here.
        super.onClick(v)

        when (v?.id) {
            binding.itemUpgrade.id -> {
                addDeviceSettingsClickEvent("firmware_upgrade")
                if (connMgr.deviceFunc.cloudUpgrade) {
                    if (connMgr.connMode == ConnMode.REMOTE) {
                    }
                }
                // isAllowUpgrade is always false in the remote management scene. Otherwise it is
                // true for an internal tester or when deviceBean reports an owner. A null
                // deviceBean gives false unless the user is a tester.
                startActivity(
                    Intent(this, DeviceUpgradeActivityV2::class.java)
                        .putExtra("device_bean", deviceBean)
                        .putExtra(
                            "isAllowUpgrade",
                            if (connMgr.connScene == DeviceConnScene.REMOTE_MNG) false
                            else isInternalTester() || deviceBean?.isOwner == true
                        )
                )
            }
        }
    }
}
