/*
 * Puts the string "month" under key "period" in a Bundle.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.os.Bundle

internal object LogPeriodMonth : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("period", "month")
    }
}
