/*
 * Gives device screens per-user preferences and resource lookups through BaseApp.context. Each
 * preference key gets "&" plus BluettiUtils.userId appended, so another user reads a separate set
 * of values.
 */
package net.talritor.bluetticloud.ui.device.tools

import android.content.res.Resources
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.lib_base.base.BaseApp
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_base.utils.putSpValue

object DeviceControlValue {
    const val STRINGVALUE = "STRINGVALUE"
    fun userId(): String {
        return BluettiUtils.userId
    }

    // Stored preference keys are scoped to the current user
    var groupId: String
        get() = getSpValue(BaseApp.context, "current_group_id&" + userId(), "-1")
        set(groupId) {
            // Writes under current_group_id&<userId>. The getter falls back to "-1" when nothing
            // is stored.
            putSpValue(BaseApp.context, "current_group_id&" + userId(), groupId)
        }

    fun setKey(key: String, value: String?) {
        putSpValue(BaseApp.context, "$key&${userId()}", value)
    }

    /**
     * Returns an empty string if this user never set the key.
     */
    fun getKey(key: String): String {
        return getSpValue(BaseApp.context, "$key&${userId()}", "")
    }

    fun getDim(res: Int): Float {
        return BaseApp.context.resources.getDimension(res);
    }

    fun getColor(res: Int): Int {
        return BaseApp.context.resources.getColor(res,null)
    }

    fun getWidth(): Int {
        val resources: Resources = BaseApp.context.resources
        // Raw pixel width, not dp.
        return resources.displayMetrics.widthPixels
    }

}
