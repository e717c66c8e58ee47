/*
 * Accepts only task items whose addr equals 21000 and rejects every other item.
 */
package net.talritor.bluetticloud.ui.connect

import net.talritor.lib_ble.bean.BleTaskItem

internal object NodeInfoAddrFilter : (BleTaskItem) -> Boolean
{
    override fun invoke(it: BleTaskItem): Boolean = it.addr == 21000
}
