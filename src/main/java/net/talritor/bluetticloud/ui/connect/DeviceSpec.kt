/*
 * Maps certification regions to integer codes and to string resource ids for their names.
 */
package net.talritor.bluetticloud.ui.connect

import net.talritor.bluetticloud.R

enum class DeviceSpec(val value: Int, val nameRes: Int) {
    US(1, R.string.device_area_us),
    JP(2, R.string.device_area_jp),
    EU(3, R.string.device_spec_area_EU),
    /**
     * UK_HES shares code 3 with EU and the name resource with UK, so neither field alone
     * identifies an entry.
     */
    UK_HES(3, R.string.device_area_britain),
    AU(4, R.string.device_area_ANZ),
    CN(5, R.string.device_area_china),
    AF(6, R.string.device_spec_area_AF),
    DE(7, R.string.device_area_germany),
    TW(8, R.string.device_spec_area_TW),
    UK(9, R.string.device_area_britain);
}
