package net.talritor.bluetticloud.ui.connectv2.activity

import android.os.Bundle

/**
 * Firebase 이벤트 Bundle 에 화면/장치 정보를 채운다.
 *
 * 채우는 extra:
 *  - `firebase_screen` = "units_list"
 *  - `type`            = "balcony_photovoltaic"
 *  - `device`          = connMgr.deviceModel
 *  - `unit`            = "socket"
 */
internal class FirebaseScreenLogger(
    private val activity: DeviceConnHomeActivityV2,
) : (Bundle) -> Unit {
    /**
     * Writes into the caller's bundle in place. Existing values under these four keys are
     * replaced.
     */
    override fun invoke(bundle: Bundle) {
        bundle.putString("firebase_screen", "units_list")
        bundle.putString("type", "balcony_photovoltaic")
        // deviceModel is the only value here not fixed as a literal.
        bundle.putString("device", activity.connMgr.deviceModel)
        bundle.putString("unit", "socket")
    }
}
