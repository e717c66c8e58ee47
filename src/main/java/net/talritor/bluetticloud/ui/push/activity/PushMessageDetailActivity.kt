/*
 * Shows one push message's title and body and picks either a device-upgrade layout or an
 * app-upgrade layout. initPageView reads the fields that initPageData fills from the intent
 * extras, so those fields keep their defaults unless initPageData has run first. The button then
 * opens either the device list or the app's store page.
 */
package net.talritor.bluetticloud.ui.push.activity

import android.content.Intent
import android.net.Uri
import androidx.core.view.isGone
import androidx.core.view.isVisible
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.databinding.ActivityPushMessageDetailBinding
import net.talritor.bluetticloud.ui.device.activity.DeviceListActivityV2
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel

class PushMessageDetailActivity :
    BaseCommonActivity<UserViewModel, ActivityPushMessageDetailBinding>() {
    private var title: String = ""
    private var message: String = ""
    private var type = 0 //0 普通  1设备
    /**
     * Only type 1 together with itemType 1 selects the device layout and action. Any other pairing
     * falls to the app-upgrade branch.
     */
    private var itemType = 0
    override fun initPageView() {
        mViewBinding.apply {
            tvTitle.text = title
            tvMessage.text = message
            // The device case hides the tips and labels the button from resources. Otherwise the
            // tips show and the button gets fixed literal text.
            if (type == 1 && itemType == 1) {
                ivPushTag.setImageResource(R.mipmap.icon_push_device_upgrade)
                tvTips.isGone = true
                tvDeviceList.text = getString(R.string.device_my_list)
            } else {
                ivPushTag.setImageResource(R.mipmap.icon_push_common_upgrade)
                tvTips.isVisible = true
                tvDeviceList.text = "升级APP"
            }
            tvDeviceList.setOnClickListener {
                if (type == 1 && itemType == 1) {
                    startActivity(
                        Intent(
                            this@PushMessageDetailActivity,
                            DeviceListActivityV2::class.java
                        )
                    )
                } else {
                    startGooglePlay()
                }
            }
        }
    }

    /**
     * First asks the Play Store app for the market URI, restricted to that package. If
     * startActivity throws, for example because no such app is installed, it opens the store's web
     * page with any handler for the https link instead.
     */
    private fun startGooglePlay() {
        try {
            val uri = Uri.parse("market://details?id=net.talritor.bluetticloud")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage("com.android.vending")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            val uri =
                Uri.parse("https://play.google.com/store/apps/details?id=net.talritor.bluetticloud")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    override fun initPageData() {
        // A missing extra becomes the literal text "null", not an empty string.
        title = intent.getStringExtra("title")?.toString() ?: "null"
        message = intent.getStringExtra("message")?.toString() ?: "null"
        // Missing int extras default to 0, which leads to the app-upgrade layout.
        type = intent.getIntExtra("type", 0)
        itemType = intent.getIntExtra("itemType", 0)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_push_message_detail
    }
}
