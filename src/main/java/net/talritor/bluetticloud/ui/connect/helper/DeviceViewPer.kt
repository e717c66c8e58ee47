/*
 * Reads the connection mode and device functions from the shared ConnectManager, plus login state
 * and user roles from the app's user utilities, for a device context.
 */
package net.talritor.bluetticloud.ui.connect.helper

import android.content.Context

import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean

object DeviceViewPer {

    /**
     * 获悉设备权限，暂时为实现
     */
    fun getDeviceFuncPer(context: Context, deviceBean: DeviceBean?) {
        val connMgr = ConnectManager.getInstance(context)
        val connMode = connMgr.connMode;
        val deviceFunc = connMgr.deviceFunc
        val isLogin = BluettiUtils.isLogin(context)
        val roles = BluettiUtils.getUserInfo().roles
    }
}
