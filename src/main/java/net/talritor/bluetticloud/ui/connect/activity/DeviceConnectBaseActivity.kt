/*
 * Base activity for device connection screens. It supplies a lazily created ConnectManager and a
 * loading dialog that does not intercept back, and it listens for DEVICE_USER_UNBIND for as long
 * as the activity's lifecycle lasts.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.content.Intent

import com.jeremyliao.liveeventbus.LiveEventBus
import com.xiasuhuei321.loadingdialog.view.LoadingDialog

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.main.MainActivity
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.AppManager
import net.talritor.lib_base.utils.longToast

open class DeviceConnectBaseActivity : BaseFullActivity() {
    val connectManager by lazy { ConnectManager.getInstance(applicationContext) }
    /**
     * Built on first access rather than when the activity is constructed.
     */
    val loadingDialog by lazy {
        LoadingDialog(this@DeviceConnectBaseActivity).setLoadingText(getString(R.string.prompt_loading))
            .setInterceptBack(false)
    }

    override fun initData() {
        super.initData()
        // Each event shows a long toast, but MainActivity is started only when AppManager reports
        // that one already exists; otherwise the user stays on this screen.
        LiveEventBus.get("DEVICE_USER_UNBIND", String::class.java)
            .observe(this@DeviceConnectBaseActivity) {
                longToast(R.string.device_shared_had_remove_tips)
                if (AppManager.getInstance().isActivityExist(MainActivity::class.java)) {
                    startActivity(
                        Intent(this@DeviceConnectBaseActivity, MainActivity::class.java)
                    )
                }
            }
    }
}
