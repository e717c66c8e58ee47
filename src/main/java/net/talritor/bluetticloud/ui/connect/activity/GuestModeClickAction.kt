/*
 * On click, queues the set task built from 6 and 8, sets guest mode 2 and marks the view selected.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.view.View

internal class GuestModeClickAction(
    private val ui: BaseConnSettingsActivityUI2,
    private val view: View,
) : () -> Unit {
    override fun invoke() {
        ui.addTaskItem(ui.connMgr.getSetTask(6, 8), true)
        ui.connMgr.setGuestMode(2)
        view.isSelected = true
    }
}
