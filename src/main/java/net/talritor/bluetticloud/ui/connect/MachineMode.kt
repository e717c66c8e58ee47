/*
 * Single-phase, double-phase and parallel modes, each with equal value and address codes and a
 * display string resource.
 */
package net.talritor.bluetticloud.ui.connect

import androidx.annotation.StringRes
import net.talritor.bluetticloud.R

enum class MachineMode(val value: Int, val address: Int,@StringRes val nameResId: Int) {
    SINGLE_PHASE(0, 0,R.string.machine_mode_single_phase), DOUBLE_PHASE(1, 1,R.string.machine_mode_double_phase), PARALLEL(2, 2,R.string.machine_mode_parallel)
}
