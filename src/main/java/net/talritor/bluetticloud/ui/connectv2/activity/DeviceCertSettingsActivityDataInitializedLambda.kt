/*
 * Given the activity, sets RESULT_OK with actionTo under the "action" extra, only when the region
 * item's text is non-empty.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.app.Activity
import android.content.Intent

internal class DeviceCertSettingsActivityDataInitializedLambda(val actionTo: String) :
    (DeviceCertSettingsActivity) -> Unit {
    override fun invoke(act: DeviceCertSettingsActivity) {
        if (act.binding.itemRegion.text.isNotEmpty())
            act.setResult(Activity.RESULT_OK, Intent().putExtra("action", actionTo))
    }
}
