/*
 * Pairs each energy category with an integer code and a string resource id for its label. Codes
 * and labels are not unique, so only the constant itself tells categories apart.
 */
package net.talritor.bluetticloud.ui.connect

import net.talritor.bluetticloud.R

/*
    能量类型
 */
enum class EnergyType(val value: Int, val nameRes: Int) {
    PV(1, R.string.device_energy_generation),
    GRID_INPUT(2, R.string.device_energy_grid_input),
    GRID_FEED(3, R.string.device_energy_grid_output),

    // 通用 - 负载
    LOAD(4, R.string.device_energy_consumption),

    //     |- 交流负载
    LOAD_AC(4, R.string.device_energy_consumption),

    //     |- 直流负载
    LOAD_DC(5, R.string.device_energy_dc_total),

    SOC(6, R.string.device_battery_soc),
    DRIVING_IN_TOTAL(7, R.string.device_driving_fast_charging),
    POWER_INV_TOTAL(8, R.string.device_charging_out_amount),
    PACK_IN_TOTAL(9, R.string.device_charging_in_amount),
    INV_IN(10, R.string.device_charge),
    INV_OUT(11, R.string.device_discharge),
    OIL(12, R.string.device_generator_enable),

    /**
     * CHARGING_PILE and CHARGING_PILE_OUT reuse the charge and discharge labels of INV_IN and
     * INV_OUT.
     */
    CHARGING_PILE(13, R.string.device_charge),
    CHARGING_PILE_OUT(14, R.string.device_discharge),

    /**
     * TOTAL_LOAD also reuses the discharge label, although its code, 15, is distinct.
     */
    TOTAL_LOAD(15, R.string.device_discharge)
}
