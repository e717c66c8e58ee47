/*
 * Runs the wrapped block first, then stores show_timezone as false; if the block throws, the flag
 * is left unchanged.
 */
package net.talritor.bluetticloud.ui.connect.activity

import net.talritor.lib_base.utils.putSpValue

class NeedToConfirmTimeZoneLambda(private val block: () -> Unit, private val activity: BaseConnHomeActivitySuper) : () -> Unit {
    override operator fun invoke() {
        block()
        activity.context.putSpValue("show_timezone", false)
    }
}
