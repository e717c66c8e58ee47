package net.talritor.bluetticloud.ui.connectv2.tools

import net.talritor.bluetticloud.R

/**
 * Display labels only; at1NumPairMap maps numbered slots onto GRID and the four smart loads, never
 * PCS1 or PCS2.
 */
enum class AT1Porn(val nameRes: Int) {
    GRID(R.string.device_grid),  // Grid
    SMART_LOAD_1(R.string.device_porn_smart_load_1),  // Smart Load 1
    SMART_LOAD_2(R.string.device_porn_smart_load_2),  // Smart Load 2
    SMART_LOAD_3(R.string.device_porn_smart_load_3),  // Smart Load 3
    SMART_LOAD_4(R.string.device_porn_smart_load_4),  // Smart Load 4
    PCS1(R.string.device_porn_pcs_1),  // PCS 1
    PCS2(R.string.device_porn_pcs_2),  // PCS 2
}
