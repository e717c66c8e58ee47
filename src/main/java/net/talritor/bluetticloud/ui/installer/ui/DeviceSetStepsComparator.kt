/*
 * Sorts step beans by the declaration order of the DeviceSetSteps entry whose value equals each
 * bean's code.
 */
package net.talritor.bluetticloud.ui.installer.ui

import net.talritor.bluetticloud.ui.connect.DeviceSetSteps
import net.talritor.bluetticloud.ui.installer.bean.DeviceSetStepsBean

/**
 * 比较器
 */
class DeviceSetStepsComparator : Comparator<DeviceSetStepsBean> {
    override fun compare(o1: DeviceSetStepsBean, o2: DeviceSetStepsBean): Int {
        // A code that matches no entry gives -1, so unknown steps sort before every known one.
        val index1 = DeviceSetSteps.values().indexOfFirst { it.value == o1.code }
        val index2 = DeviceSetSteps.values().indexOfFirst { it.value == o2.code }
        return index1.compareTo(index2)
    }
}
