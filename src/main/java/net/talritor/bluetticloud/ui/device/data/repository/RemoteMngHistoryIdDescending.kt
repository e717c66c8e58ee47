/*
 * Sorts history beans by id from highest to lowest by swapping the arguments to compareValues;
 * with ids 3 and 7, 7 comes first.
 */
package net.talritor.bluetticloud.ui.device.data.repository

import kotlin.comparisons.compareValues
import net.talritor.bluetticloud.ui.device.data.bean.DeviceRemoteMngHistoryBean

class RemoteMngHistoryIdDescending: Comparator<DeviceRemoteMngHistoryBean>{
    override fun compare(
        first: DeviceRemoteMngHistoryBean,
        second: DeviceRemoteMngHistoryBean
    ): Int = compareValues(second.id, first.id)
}
