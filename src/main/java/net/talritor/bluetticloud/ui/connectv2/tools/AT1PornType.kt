/*
 * Enumerates six kinds, each with a display string resource and a distinct code from 0x01 to 0x06;
 * getType turns a code read from a device back into its entry.
 */
package net.talritor.bluetticloud.ui.connectv2.tools

import net.talritor.bluetticloud.R

enum class AT1PornType(val nameRes: Int, val value: Int) {
    GRID(R.string.device_grid, 0x01),  // Grid
    PV(R.string.device_production, 0x02),  // PV
    GENERATOR(R.string.device_generator_enable, 0x03),  // Generator
    EV_CHARGE(R.string.device_v2h, 0x04),  // 交流充电（用于展示V2H)
    LOAD_NORMAL(R.string.device_load, 0x05),  // 普通负载(如空调、热水器等）
    ESS(R.string.device_energy_storage_system, 0x06),  // 储能
    ;

    companion object {
        /**
         * 根据值获取对应的枚举。
         * @param value 枚举的值。
         * @return 对应类型的枚举，若不存在则返回null。
         */
        fun getType(value: Int): AT1PornType? {
            // A linear search over the six entries; 0 or any code above 6 yields null.
            return entries.find { it.value == value }
        }
    }
}
