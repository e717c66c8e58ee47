/*
 * Routes app launch from this splash screen. When started with a "payload" extra, the push message
 * is parsed from JSON and marked read. The screen then forwards to a page chosen by cold-start
 * state and message category, and finishes. Otherwise it starts a community blocked-status lookup
 * whose result is cached, waits one second, and asks for notification permission on API 33 and
 * above. After the permission answer, or at once if no request is needed, startNextActivity opens
 * the introduction, main or start screen and finishes this one.
 */
package net.talritor.bluetticloud.ui.main

import android.Manifest
import android.content.Intent
import android.os.Build
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.king.zxing.util.PermissionUtils
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.BluettiApp
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.sdk.fcm.bean.ReceiveMessageModel
import net.talritor.bluetticloud.ui.community_v2.tools.CommunityHelper
import net.talritor.bluetticloud.ui.community_v2.viewmodel.CommunityViewModel
import net.talritor.bluetticloud.ui.device.activity.DeviceListActivityV2
import net.talritor.bluetticloud.ui.settings.viewmodel.UpdateAccountModel
import net.talritor.bluetticloud.utils.CommonUtils
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class WelcomeActivity : BaseFullActivity() {

    /**
     * Read on first access in startNextActivity. While the stored value is false (the default),
     * launch goes to IntroductionActivity.
     */
    private val isIntroduction: Boolean by lazy { getSpValue("introduction_v1.2", false) }

    private val communityVM: CommunityViewModel by viewModel()
    private val accountVM: UpdateAccountModel by viewModel()

    override fun initView() {
        super.initView()
        setContentView(R.layout.activity_welcome)
        // A non-null "payload" selects the push-message path; null selects the normal launch path.
        val msgBody = intent.getStringExtra("payload")
        if (msgBody != null) {
            val receiveMessageModel = Gson().fromJson<ReceiveMessageModel>(msgBody, ReceiveMessageModel::class.java)
            accountVM.getPushMessageRead(receiveMessageModel.notifyId)
            // On cold start the raw payload string is passed to MainActivity under "coolStart"
            // instead of jumping from here, so routing is left to that screen.
            if (BluettiApp.isColdStart) {
                val mainActivityIntent = Intent(this, MainActivity::class.java)
                mainActivityIntent.putExtra("coolStart", msgBody)
                startActivity(mainActivityIntent)
            } else if (receiveMessageModel.category == 1) {
                if (receiveMessageModel.jumpResources != null) {
                    CommonUtils.jumpPage(this, receiveMessageModel.jumpResources)
                } else {
                    val intent = Intent(this,
                        if (BluettiUtils.isLogin(this))
                            DeviceListActivityV2::class.java
                        else
                            StartActivity::class.java
                    )
                    startActivity(intent)
                }
            } else {
                CommonUtils.jumpPage(this, receiveMessageModel.jumpResources)
            }
            // Every push branch ends here, so this screen is not kept in the back stack.
            finish()
        } else {
            lifecycleScope.launch {
                // Cache whether the user is blocked in the community
                communityVM.inBlack().observe(this@WelcomeActivity) {
                    when (it) {
                        is ApiResult.Success -> {
                            it.data?.let { it2 ->
                                CommunityHelper.saveInBlock(cxt = this@WelcomeActivity, it2)
                            }
                        }

                        is ApiResult.Error -> {
                            val msg = it.exception.msg?.toString().toString()
                            CommunityHelper.saveInBlock(this@WelcomeActivity, false)
                        }

                        else -> {}
                    }
                }
                // The observer is registered before this delay, so the lookup gets about a second
                // to answer before navigation begins.
                delay(1000)
                addPermission()
                // Ends this coroutine once permission handling or navigation has been started.
                cancel()
            }
        }
    }


    private fun addPermission() {
        // POST_NOTIFICATIONS is only a runtime permission from API 33, so older devices move on
        // directly.
        if (Build.VERSION.SDK_INT >= 33) {
            if (PermissionUtils.checkPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            ) {
                startNextActivity()
            } else {
                // Request code 1 is the value onRequestPermissionsResult matches to route the
                // answer back here.
                PermissionUtils.requestPermission(this, Manifest.permission.POST_NOTIFICATIONS, 1)
            }
        } else {
            startNextActivity()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only request code 1 is handled; any other code is ignored.
            1 -> requestCameraPermissionResult(permissions, grantResults)
            else -> {}
        }
    }

    /**
     * @param permissions  The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions
     * which is either [PackageManager.PERMISSION_GRANTED]
     * or [PackageManager.PERMISSION_DENIED]. Never null.
     */
    fun requestCameraPermissionResult(
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        // Granted and denied both start the next activity, so a refusal does not stop the launch.
        if (PermissionUtils.requestPermissionsResult(
                Manifest.permission.POST_NOTIFICATIONS,
                permissions,
                grantResults
            )
        ) {
            startNextActivity()
        } else {
            startNextActivity()
        }
    }

    private fun startNextActivity() {
        // For example, introduction seen and logged in gives MainActivity with app_start=true.
        // Seen but logged out gives StartActivity with app_start=true. Not seen gives
        // IntroductionActivity with no extra.
        val intent = if (isIntroduction) {
            Intent(
                this, if (BluettiUtils.isLogin(this))
                    MainActivity::class.java
                else
                    StartActivity::class.java
            ).putExtra("app_start", true)
        } else {
            Intent(this, IntroductionActivity::class.java)
        }
        startActivity(intent)
        // Removes the welcome screen so Back does not return to it.
        finish()
    }
}
