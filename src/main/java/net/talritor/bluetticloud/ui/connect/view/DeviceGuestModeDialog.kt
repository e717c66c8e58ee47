/*
 * Presents a guest-mode dialog that closes on a tap outside, the back button, or its confirm,
 * cancel or close controls. Tapping the authorized text opens a separate common reminder dialog on
 * top of it, with a warning about letting guests control the device and the shared reminder title.
 * show() sizes the window after super.show().
 */
package net.talritor.bluetticloud.ui.connect.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.lib_base.utils.getScreenWidth

class DeviceGuestModeDialog(private val cxt: Context): Dialog(cxt, R.style.commonDialogStyle) {

    init {
        // The layout is inflated with a null parent, so the root's XML layout params are dropped;
        // width comes from show() instead.
        setContentView(LayoutInflater.from(cxt).inflate(R.layout.device_dialog_guest_mode, null,false))
        setCanceledOnTouchOutside(true) // 设置点击 Dialog 外部是否消失
        setCancelable(true) // 设置点击返回按钮是否消失
        findViewById<TextView>(R.id.tv_authorized).setOnClickListener {
            val title = cxt.getString(R.string.common_reminder)
            ShowDialogUtils.showCommonDialog(cxt, "您确定授权访客控制此设备吗？确定后，访客可在不登录App或不绑定设备的情况下，通过无网模式/蓝牙直连功能，直接控制此设备，请谨慎操作！", title = title) {

            }
        }
        findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            dismiss()
        }
        findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }

    override fun show() {
        super.show()
        // Width is 85% of the screen width, e.g. 720 px gives 612 px.
        window?.setLayout((context.getScreenWidth() * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
