/*
 * Runs the wrapped block first, then saves false under show_timezone through putSpValue on the
 * activity's context.
 */
package net.talritor.bluetticloud.ui.connect.activity

import net.talritor.lib_base.utils.putSpValue

class TimeZoneConfirmAction(
    private val block: () -> Unit,
    private val activity: BaseConnHomeActivity,
) : () -> Unit {

    override fun invoke() {
        block()
        activity.context.putSpValue("show_timezone", false)
    }
}
