/*
 * Gives each firmware component an integer code: the codes run from 0 to 19 without gaps, and
 * SYSTEM is set apart at 255.
 */
package net.talritor.bluetticloud.ui.connect

enum class DeviceFirmware(val value: Int) {
    IOT(0),
    ARM(1),
    DSP(2),
    BMS(3),
    BA(4),
    PACK_BCU(5),
    PACK_BMU(6),
    PACK_BMS(7),
    PACK_M1(8),
    PACK_SAFETY(9),
    PACK_HIGH_VOLTAGE(10),
    HMI1(11),
    HMI2(12),
    RF(13),
    DC_HUB(14),
    AC_HUB(15),
    DC_DC(16),
    ATS(17),
    PANEL(18),
    PARALLEL_BOX(19),
    SYSTEM(255),
}
