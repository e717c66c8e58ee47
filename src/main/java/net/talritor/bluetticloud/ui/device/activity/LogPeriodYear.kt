/*
 * Puts the string "year" under key "period" in a Bundle.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.os.Bundle

internal object LogPeriodYear : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("period", "year")
    }
}
