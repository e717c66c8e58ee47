/*
 * Shared constants and lookup tables for device parsing and display, all read-only. A lazily built
 * map sends a number 1–15 to an AT1Porn entry and a slot 1–3, and a helper turns a CT self-test
 * result code into localized text. Integer codes cover scenes, network types, OTA groups and power
 * types. The tables map a group key to ordered string resource ids for warnings, faults and
 * protections, and single-code tables map one number straight to one resource id. Callers such as
 * DCDCParser look tables up by key and treat a missing key as no entry. Action tag strings and
 * Modbus start addresses complete the set.
 */
package net.talritor.bluetticloud.ui.connectv2.tools

import android.content.Context
import net.talritor.bluetticloud.R

/**
 * Built on first access and then reused; a top-level by lazy uses the synchronized mode by
 * default, so concurrent first reads still build it only once. Keys 1–15 cover GRID and
 * SMART_LOAD_1 to SMART_LOAD_4 with three numbers each, and the second value is the position
 * within that group. For example, 8 falls in 7..9, giving SMART_LOAD_2 and 8 - 6 = 2. PCS1 and
 * PCS2 never appear, and get(0) or get(16) returns null.
 */
val at1NumPairMap: Map<Int, Pair<AT1Porn, Int>> by lazy {
    // buildMap hands back a read-only Map of exactly 15 entries. Each loop subtracts the number
    // just below its range, so slots restart at 1 in every group.
    buildMap {
        // GRID (1-3)
        for (i in 1..3) put(i, Pair(AT1Porn.GRID, i))
        // SMART_LOAD_1 (4-6)
        for (i in 4..6) put(i, Pair(AT1Porn.SMART_LOAD_1, i - 3))
        // SMART_LOAD_2 (7-9)
        for (i in 7..9) put(i, Pair(AT1Porn.SMART_LOAD_2, i - 6))
        // SMART_LOAD_3 (10-12)
        for (i in 10..12) put(i, Pair(AT1Porn.SMART_LOAD_3, i - 9))
        // SMART_LOAD_4 (13-15)
        for (i in 13..15) put(i, Pair(AT1Porn.SMART_LOAD_4, i - 12))
    }
}


/**
 * The const values are inlined where they are used, while the map tables are created once, when
 * the object is first accessed.
 */
object ConnConstantsV2 {
    const val SP_BATTERY_MAINTENANCE_STATUS = "battery_maintenance_status_multiple"

    /**
     * Resolves the text through the given Context, so it follows the app's current language. Each
     * code from 1 to 8 has its own result string, and every other value, including 0 and
     * negatives, gets the self-test failure tip.
     */
    fun getCTTestResultText(ctx: Context, result: Int): String {
        return when (result){
            1->{
                ctx.getString(R.string.device_adv_ct_self_test_result01)
            }

            2->{
                ctx.getString(R.string.device_adv_ct_self_test_result02)
            }

            3->{
                ctx.getString(R.string.device_adv_ct_self_test_result03)
            }

            4->{
                ctx.getString(R.string.device_adv_ct_self_test_result04)
            }

            5->{
                ctx.getString(R.string.device_adv_ct_self_test_result05)
            }

            6->{
                ctx.getString(R.string.device_adv_ct_self_test_result06)
            }

            7->{
                ctx.getString(R.string.device_adv_ct_self_test_result07)
            }

            8->{
                ctx.getString(R.string.device_adv_ct_self_test_result08)
            }

            else->{
                // Catch-all branch: a result of 9, 0 or any unknown code shows the failure tip
                // instead of throwing, so every Int yields some text.
                ctx.getString(R.string.device_adv_ct_self_test_failure_tips)
            }
        }
    }

    /**
     * Scene codes run from 0 to 6 without gaps. 0 is the no-scene case, so an Int left at its
     * default of 0 reads as SYS_SCENE_NONE.
     */
    const val SYS_SCENE_NONE = 0
    const val SYS_SCENE_PARALLEL_GRID = 1
    const val SYS_SCENE_PARALLEL_PBOX = 2
    const val SYS_SCENE_PARALLEL_EBOX = 3
    /**
     * Two balcony scene codes, 4 and 5, exist side by side, so a check against
     * SYS_SCENE_BALCONY_PV alone does not match 5.
     */
    const val SYS_SCENE_BALCONY_PV = 4
    const val SYS_SCENE_BALCONY_PV_2 = 5
    const val SYS_SCENE_ROOFT_TOP_PV  = 6

    /**
     * Network codes start at 1, so 0 matches none of the three.
     */
    const val NETWORK_WIFI = 1
    const val NETWORK_ETHERNET = 2
    const val NETWORK_4G = 3

    /**
     * Only 0 and 1 are defined; any other value matches neither type.
     */
    const val VOLT_TYPE_LOW = 0
    const val VOLT_TYPE_HIGH = 1

    //ota
    const val OTA_GROUP_INV = 1
    /**
     * OTA group codes run from 1 to 7 without gaps, continuing from OTA_GROUP_INV = 1 just above;
     * 0 matches no group.
     */
    const val OTA_GROUP_PACK = 2
    const val OTA_GROUP_IOT = 3
    const val OTA_GROUP_LCD = 4
    const val OTA_GROUP_ATS = 5
    const val OTA_GROUP_PANEL = 6
    const val OTA_GROUP_DCDC = 7

    const val PACK_NUM_FOR_INVERTER = 8

    /**
     * Power types 1–3 key the power tables below, which also use INV_POWER_TYPE_LARGE + 1 (4) and
     * + 2 (5), neither of which has a named constant. The key sets differ per table.
     * highPowerFaultNames and lowPowerFaultNames cover 1–5, highPowerWarnNames has no 5,
     * lowPowerWarnNames has only 1 and 2, packHighVoltErrorNames has 1–3, and the pack charge,
     * discharge and alarm tables have only 1, so get returns null for the rest. Some keys hold an
     * empty list instead of being absent, such as MEDIUM in highPowerWarnNames and 4 in
     * lowPowerFaultNames.
     */
    const val   INV_POWER_TYPE_LOW = 1
    const val   INV_POWER_TYPE_MEDIUM = 2
    const val   INV_POWER_TYPE_LARGE = 3

    /**
     * Maps a selection index to a voltage figure for the low range: 0 gives 100 and 1 gives 120.
     * Any other index returns null from get.
     */
    val invVoltageLow = mapOf(
        0 to 100,
        1 to 120,
    )

    /**
     * High-range counterpart with three indexes: 0 gives 220, 1 gives 230 and 2 gives 240. The
     * same index means different figures in the two maps (1 is 120 in invVoltageLow but 230 here),
     * so the map has to be chosen before an index is used.
     */
    val invVoltageHigh = mapOf(
        0 to 220,
        1 to 230,
        2 to 240,
    )

    //高电压报警
    val highPowerWarnNames = mapOf<Int, List<Int>>(
        INV_POWER_TYPE_LOW to listOf(
            R.string.device_high_power_warn1_01,
            R.string.device_high_power_warn1_02,
            R.string.device_high_power_warn1_03,
            R.string.device_high_power_warn1_04,
            R.string.device_high_power_warn1_05,
            R.string.device_high_power_warn1_06,
            R.string.device_high_power_warn1_07,
            R.string.device_high_power_warn1_08,
            R.string.device_high_power_warn1_09,
            R.string.device_high_power_warn1_10,
            R.string.device_high_power_warn1_11,
            R.string.device_high_power_warn1_12,
            R.string.device_high_power_warn1_13,
            R.string.device_high_power_warn1_14,
            ),

        INV_POWER_TYPE_MEDIUM to listOf(
            ),

        INV_POWER_TYPE_LARGE to listOf(
            R.string.device_high_power_warn3_01,
            R.string.device_high_power_warn3_02,
            R.string.device_high_power_warn3_03,
            R.string.device_high_power_warn3_04,
            R.string.device_high_power_warn3_05,
            R.string.device_high_power_warn3_06,
            R.string.device_high_power_warn3_07,
            R.string.device_high_power_warn3_08,
            R.string.device_high_power_warn3_09,
            R.string.device_high_power_warn3_10,
            R.string.device_high_power_warn3_11,
            R.string.device_high_power_warn3_12,
            R.string.device_high_power_warn3_13,
            R.string.device_high_power_warn3_14,
            R.string.device_high_power_warn3_15,
            R.string.device_high_power_warn3_16,
            ),


        INV_POWER_TYPE_LARGE+1 to listOf(
            R.string.device_high_power_warn4_01,
            R.string.device_high_power_warn4_02,
            R.string.device_high_power_warn4_03,
            R.string.device_high_power_warn4_04,
            R.string.device_high_power_warn4_05,
            R.string.device_high_power_warn4_06,
            R.string.device_high_power_warn4_07,
            R.string.device_high_power_warn4_08,
            R.string.device_high_power_warn4_09,
            ),
    )

    //高电压故障
    val highPowerFaultNames = mapOf<Int, List<Int>>(
        INV_POWER_TYPE_LOW to listOf(
            R.string.device_high_power_fault1_01,
            R.string.device_high_power_fault1_02,
            R.string.device_high_power_fault1_03,
            R.string.device_high_power_fault1_04,
            R.string.device_high_power_fault1_05,
            R.string.device_high_power_fault1_06,
            R.string.device_high_power_fault1_07,
            R.string.device_high_power_fault1_08,
            R.string.device_high_power_fault1_09,
            R.string.device_high_power_fault1_10,
            R.string.device_high_power_fault1_11,
            R.string.device_high_power_fault1_12,
            R.string.device_high_power_fault1_13,
            R.string.device_high_power_fault1_14,
            R.string.device_high_power_fault1_15,
            R.string.device_high_power_fault1_16,
        ),

        INV_POWER_TYPE_MEDIUM to listOf(
            R.string.device_high_power_fault2_01,
            R.string.device_high_power_fault2_02,
            R.string.device_high_power_fault2_03,
            R.string.device_high_power_fault2_04,
            R.string.device_high_power_fault2_05,
            R.string.device_high_power_fault2_06,
            R.string.device_high_power_fault2_07,
            R.string.device_high_power_fault2_08,
            R.string.device_high_power_fault2_09,
            R.string.device_high_power_fault2_10,
            R.string.device_high_power_fault2_11,
            R.string.device_high_power_fault2_12,
            R.string.device_high_power_fault2_13,
            R.string.device_high_power_fault2_14,
            R.string.device_high_power_fault2_15,
            R.string.device_high_power_fault2_16,
        ),

        INV_POWER_TYPE_LARGE to listOf(
            R.string.device_high_power_fault3_01,
            R.string.device_high_power_fault3_02,
            R.string.device_high_power_fault3_03,
            R.string.device_high_power_fault3_04,
            R.string.device_high_power_fault3_05,
            R.string.device_high_power_fault3_06,
            R.string.device_high_power_fault3_07,
            R.string.device_high_power_fault3_08,
            R.string.device_high_power_fault3_09,
            R.string.device_high_power_fault3_10,
            R.string.device_high_power_fault3_11,
            R.string.device_high_power_fault3_12,
            R.string.device_high_power_fault3_13,
            R.string.device_high_power_fault3_14,
            R.string.device_high_power_fault3_15,
            ),


        INV_POWER_TYPE_LARGE+1 to listOf(
            R.string.device_high_power_fault4_01,
            R.string.device_high_power_fault4_02,
            R.string.device_high_power_fault4_03,
            R.string.device_high_power_fault4_04,
            R.string.device_high_power_fault4_05,
            R.string.device_high_power_fault4_06,
            R.string.device_high_power_fault4_07,
            R.string.device_high_power_fault4_08,
            R.string.device_high_power_fault4_09,
            R.string.device_high_power_fault4_10,
            R.string.device_high_power_fault4_11,
            R.string.device_high_power_fault4_12,
            R.string.device_high_power_fault4_13,
            R.string.device_high_power_fault4_14,
            R.string.device_high_power_fault4_15,
            R.string.device_high_power_fault4_16,
        ),

        INV_POWER_TYPE_LARGE+2 to listOf(
            R.string.device_high_power_fault5_01,
            R.string.device_high_power_fault5_02,
            R.string.device_high_power_fault5_03,
            R.string.device_high_power_fault5_04,
            R.string.device_high_power_fault5_05,
            R.string.device_high_power_fault5_06,
            R.string.device_high_power_fault5_07,
            R.string.device_high_power_fault5_08,
            R.string.device_high_power_fault5_09,
            R.string.device_high_power_fault5_10,
            R.string.device_high_power_fault5_11,
        ),
    )

    //低电压报警
    val lowPowerWarnNames = mapOf<Int, List<Int>>(

        INV_POWER_TYPE_LOW to listOf(
            R.string.device_low_power_warn1_01,
            R.string.device_low_power_warn1_02,
            R.string.device_low_power_warn1_03,
            R.string.device_low_power_warn1_04,
            R.string.device_low_power_warn1_05,
            R.string.device_low_power_warn1_06,
            R.string.device_low_power_warn1_07,
            R.string.device_low_power_warn1_08,
            R.string.device_low_power_warn1_09,
        ),

        INV_POWER_TYPE_MEDIUM to listOf(
            R.string.device_low_power_warn2_01,
            ),

    )

    //低电压故障
    val lowPowerFaultNames = mapOf<Int, List<Int>>(
        INV_POWER_TYPE_LOW to listOf(
            R.string.device_low_power_fault1_01,
            R.string.device_low_power_fault1_02,
            R.string.device_low_power_fault1_03,
            R.string.device_low_power_fault1_04,
            R.string.device_low_power_fault1_05,
            R.string.device_low_power_fault1_06,
            R.string.device_low_power_fault1_07,
            R.string.device_low_power_fault1_08,
            R.string.device_low_power_fault1_09,
            R.string.device_low_power_fault1_10,
            R.string.device_low_power_fault1_11,
            R.string.device_low_power_fault1_12,
            R.string.device_low_power_fault1_13,
            R.string.device_low_power_fault1_14,
            R.string.device_low_power_fault1_15,
            R.string.device_low_power_fault1_16,
        ),

        INV_POWER_TYPE_MEDIUM to listOf(
            R.string.device_low_power_fault2_01,
            R.string.device_low_power_fault2_02,
            R.string.device_low_power_fault2_03,
            R.string.device_low_power_fault2_04,
            R.string.device_low_power_fault2_05,
            R.string.device_low_power_fault2_06,
            R.string.device_low_power_fault2_07,
            R.string.device_low_power_fault2_08,
            R.string.device_low_power_fault2_09,
            R.string.device_low_power_fault2_10,
            R.string.device_low_power_fault2_11,
        ),

        INV_POWER_TYPE_LARGE to listOf(
            R.string.device_low_power_fault3_01,
            R.string.device_low_power_fault3_02,
            R.string.device_low_power_fault3_03,
            R.string.device_low_power_fault3_04,
            R.string.device_low_power_fault3_05,
            R.string.device_low_power_fault3_06,
            R.string.device_low_power_fault3_07,
            R.string.device_low_power_fault3_08,
            R.string.device_low_power_fault3_09,
            R.string.device_low_power_fault3_10,
            R.string.device_low_power_fault3_11,
            R.string.device_low_power_fault3_12,
            ),


        INV_POWER_TYPE_LARGE+1 to listOf(),


        INV_POWER_TYPE_LARGE+2 to listOf(
            R.string.device_low_power_fault5_01,
            R.string.device_low_power_fault5_02,
            R.string.device_low_power_fault5_03,
            R.string.device_low_power_fault5_04,
            R.string.device_low_power_fault5_05,
            R.string.device_low_power_fault5_06,
            R.string.device_low_power_fault5_07,
            R.string.device_low_power_fault5_08,
            R.string.device_low_power_fault5_09,
            R.string.device_low_power_fault5_10,
            R.string.device_low_power_fault5_11,
            R.string.device_low_power_fault5_12,
        ),
    )


    //锂电池高压充电保护
    val packChgProtectStatusNames = mapOf<Int, List<Int>>(
        INV_POWER_TYPE_LOW to listOf(
            R.string.device_pack_high_volt_chg_protect1_01,
            R.string.device_pack_high_volt_chg_protect1_02,
            R.string.device_pack_high_volt_chg_protect1_03,
            R.string.device_pack_high_volt_chg_protect1_04,
            R.string.device_pack_high_volt_chg_protect1_05,
            R.string.device_pack_high_volt_chg_protect1_06,
            R.string.device_pack_high_volt_chg_protect1_07,
            R.string.device_pack_high_volt_chg_protect1_08,
            R.string.device_pack_high_volt_chg_protect1_09,
        ),
    )

    //锂电池高压放电保护
    val packDsgProtectStatusNames = mapOf<Int, List<Int>>(
        INV_POWER_TYPE_LOW to listOf(
            R.string.device_pack_high_volt_dsg_protect2_01,
            R.string.device_pack_high_volt_dsg_protect2_02,
            R.string.device_pack_high_volt_dsg_protect2_03,
            R.string.device_pack_high_volt_dsg_protect2_04,
            R.string.device_pack_high_volt_dsg_protect2_05,
            R.string.device_pack_high_volt_dsg_protect2_06,
            R.string.device_pack_high_volt_dsg_protect2_07,
            R.string.device_pack_high_volt_dsg_protect2_08,
        ),
    )

    //高压pack模块报警
    val packHighVoltAlarmNames = mapOf<Int, List<Int>>(
        INV_POWER_TYPE_LOW to listOf(
            R.string.device_pack_high_volt_warn1_01,
            R.string.device_pack_high_volt_warn1_02,
            R.string.device_pack_high_volt_warn1_03,
            R.string.device_pack_high_volt_warn1_04,
            R.string.device_pack_high_volt_warn1_05,
            R.string.device_pack_high_volt_warn1_06,
            R.string.device_pack_high_volt_warn1_07,
            R.string.device_pack_high_volt_warn1_08,
            R.string.device_pack_high_volt_warn1_09,
        ),
    )

    //高压pack模块故障
    val packHighVoltErrorNames = mapOf<Int, List<Int>>(
        INV_POWER_TYPE_LOW to listOf(
            R.string.device_pack_high_volt_bcu_fault1_01,
            R.string.device_pack_high_volt_bcu_fault1_02,
            R.string.device_pack_high_volt_bcu_fault1_03,
            R.string.device_pack_high_volt_bcu_fault1_04,
            R.string.device_pack_high_volt_bcu_fault1_05,
            R.string.device_pack_high_volt_bcu_fault1_06,
            R.string.device_pack_high_volt_bcu_fault1_07,
            R.string.device_pack_high_volt_bcu_fault1_08,
            R.string.device_pack_high_volt_bcu_fault1_09,
            R.string.device_pack_high_volt_bcu_fault1_10,
            R.string.device_pack_high_volt_bcu_fault1_11,
            R.string.device_pack_high_volt_bcu_fault1_12,

            R.string.device_pack_high_volt_bcu_fault1_13,
            R.string.device_pack_high_volt_bcu_fault1_14,
            R.string.device_pack_high_volt_bcu_fault1_15,
            R.string.device_pack_high_volt_bcu_fault1_16,
        ),

        INV_POWER_TYPE_MEDIUM to listOf(
            R.string.device_pack_high_volt_bcu_fault2_01,
            R.string.device_pack_high_volt_bcu_fault2_02,
            R.string.device_pack_high_volt_bcu_fault2_03,
            R.string.device_pack_high_volt_bcu_fault2_04,
            R.string.device_pack_high_volt_bcu_fault2_05,
            R.string.device_pack_high_volt_bcu_fault2_06,
            R.string.device_pack_high_volt_bcu_fault2_07,
            R.string.device_pack_high_volt_bcu_fault2_08,
            R.string.device_pack_high_volt_bcu_fault2_09,
            R.string.device_pack_high_volt_bcu_fault2_10,
            R.string.device_pack_high_volt_bcu_fault2_11,
            R.string.device_pack_high_volt_bcu_fault2_12,
            R.string.device_pack_high_volt_bcu_fault2_13,
            R.string.device_pack_high_volt_bcu_fault2_14,
            R.string.device_pack_high_volt_bcu_fault2_15,
            R.string.device_pack_high_volt_bcu_fault2_16,
        ),

        INV_POWER_TYPE_LARGE to listOf(
            R.string.device_pack_bcu_fault3_01,
            R.string.device_pack_bcu_fault3_02,
            R.string.device_pack_bcu_fault3_03,
            R.string.device_pack_bcu_fault3_04,
            R.string.device_pack_bcu_fault3_05,
            R.string.device_pack_bcu_fault3_06,
            R.string.device_pack_bcu_fault3_07,
            R.string.device_pack_bcu_fault3_08,
            R.string.device_pack_bcu_fault3_09,
            R.string.device_pack_bcu_fault3_10,
            R.string.device_pack_bcu_fault3_11,
            ),

    )

    //BMU故障报警
    val bmuWarnNames = mapOf<Int, List<Int>>(
        1 to listOf(
            R.string.device_bmu_fault_01,
            R.string.device_bmu_fault_02,
            R.string.device_bmu_fault_03,
            R.string.device_bmu_fault_04,
            R.string.device_bmu_fault_05,
            R.string.device_bmu_fault_06,
            R.string.device_bmu_fault_07,
            R.string.device_bmu_fault_08,
            R.string.device_bmu_fault_09,
            R.string.device_bmu_fault_10,
            R.string.device_bmu_fault_11,
            R.string.device_bmu_fault_12,
            R.string.device_bmu_fault_13,
            R.string.device_bmu_fault_14,
            R.string.device_bmu_fault_15,
            R.string.device_bmu_fault_16,
            R.string.device_bmu_fault_17,
            R.string.device_bmu_fault_18,
            R.string.device_bmu_fault_19,
        ),
    )

    /**
     * Single-code table: the key is the whole code number, and each key matches the number in its
     * resource name. Codes 1–7, 10–11, 20–27, 30–32 and 41–43 exist, while 8, 9, 12–19, 28–29 and
     * 33–40 are absent. So get(24) gives device_pack_dcdc_protect_24 while get(8) gives null.
     */
    val packDCDCProtectNames = mapOf<Int, Int>(
        1 to R.string.device_pack_dcdc_protect_01,
        2 to R.string.device_pack_dcdc_protect_02,
        3 to R.string.device_pack_dcdc_protect_03,
        4 to R.string.device_pack_dcdc_protect_04,
        5 to R.string.device_pack_dcdc_protect_05,

        6 to R.string.device_pack_dcdc_protect_06,
        7 to R.string.device_pack_dcdc_protect_07,
        10 to R.string.device_pack_dcdc_protect_10,
        11 to R.string.device_pack_dcdc_protect_11,

        20 to R.string.device_pack_dcdc_protect_20,
        21 to R.string.device_pack_dcdc_protect_21,
        22 to R.string.device_pack_dcdc_protect_22,
        23 to R.string.device_pack_dcdc_protect_23,

        24 to R.string.device_pack_dcdc_protect_24,
        25 to R.string.device_pack_dcdc_protect_25,
        26 to R.string.device_pack_dcdc_protect_26,
        27 to R.string.device_pack_dcdc_protect_27,


        30 to R.string.device_pack_dcdc_protect_30,
        31 to R.string.device_pack_dcdc_protect_31,
        32 to R.string.device_pack_dcdc_protect_32,

        41 to R.string.device_pack_dcdc_protect_41,
        42 to R.string.device_pack_dcdc_protect_42,
        43 to R.string.device_pack_dcdc_protect_43,
    )


    /**
     * Only group 1 exists, with 11 ids in order from device_pack_dcdc_fault_01 to _11. Any other
     * key returns null, and no text exists past position 10.
     */
    val packDCDCFaultNames = mapOf<Int, List<Int>>(
        1 to listOf(
            R.string.device_pack_dcdc_fault_01,
            R.string.device_pack_dcdc_fault_02,
            R.string.device_pack_dcdc_fault_03,
            R.string.device_pack_dcdc_fault_04,
            R.string.device_pack_dcdc_fault_05,

            R.string.device_pack_dcdc_fault_06,
            R.string.device_pack_dcdc_fault_07,
            R.string.device_pack_dcdc_fault_08,
            R.string.device_pack_dcdc_fault_09,
            R.string.device_pack_dcdc_fault_10,
            R.string.device_pack_dcdc_fault_11,
        ),
    )

    //BCU报警
    val packProtectNames = mapOf<Int, List<Int>>(
        1 to listOf(
            R.string.device_pack_protect01_01,
            R.string.device_pack_protect01_02,
            R.string.device_pack_protect01_03,
            R.string.device_pack_protect01_04,

            R.string.device_pack_protect01_05,
            R.string.device_pack_protect01_06,
            R.string.device_pack_protect01_07,
            R.string.device_pack_protect01_08,

            R.string.device_pack_protect01_09,
            R.string.device_pack_protect01_10,
            R.string.device_pack_protect01_11,
            R.string.device_pack_protect01_12,

            R.string.device_pack_protect01_13,
            R.string.device_pack_protect01_14,
            R.string.device_pack_protect01_15,
            R.string.device_pack_protect01_16,
        ),

        2 to listOf(
            R.string.device_pack_protect02_01,
            R.string.device_pack_protect02_02,
            R.string.device_pack_protect02_03,
            R.string.device_pack_protect02_04,
            R.string.device_pack_protect02_05,
        ),
    )

    //物联网故障
    val iotFaultNames = mapOf<Int, List<Int>>(
        1 to listOf(
            R.string.device_iot_fault_01,
            R.string.device_iot_fault_02,
            R.string.device_iot_fault_03,
            R.string.device_iot_fault_04,
            R.string.device_iot_fault_05,
            R.string.device_iot_fault_06,
            R.string.device_iot_fault_07,
            R.string.device_iot_fault_08,
        ),
    )

    /**
     * A single group holding a single text at position 0; any other group key returns null.
     */
    val microInvWarnNames = mapOf<Int, List<Int>>(
        1 to listOf(
            R.string.micro_inv_warn1_01,
        ),
    )

    /**
     * Five groups of uneven length: groups 1, 2 and 5 hold 16 ids, group 4 holds 15 and group 3
     * holds 14. Group 3 mixes device_low_power_fault3 texts with micro_inv_fault3 ones. Groups 4
     * and 5 put 0 where there is no text, so later ids keep their positions. 0 is never a valid
     * Android resource id, so a consumer has to skip it before resolving a string.
     */
    val microInvFaultNames = mapOf<Int, List<Int>>(
        1 to listOf(
            R.string.micro_inv_fault1_01,
            R.string.micro_inv_fault1_02,
            R.string.micro_inv_fault1_03,
            R.string.micro_inv_fault1_04,
            R.string.micro_inv_fault1_05,
            R.string.micro_inv_fault1_06,
            R.string.micro_inv_fault1_07,
            R.string.micro_inv_fault1_08,
            R.string.micro_inv_fault1_09,
            R.string.micro_inv_fault1_10,
            R.string.micro_inv_fault1_11,
            R.string.micro_inv_fault1_12,
            R.string.micro_inv_fault1_13,
            R.string.micro_inv_fault1_14,
            R.string.micro_inv_fault1_15,
            R.string.micro_inv_fault1_16,
        ),

        2 to listOf(
            R.string.micro_inv_fault2_01,
            R.string.micro_inv_fault2_02,
            R.string.micro_inv_fault2_03,
            R.string.micro_inv_fault2_04,
            R.string.micro_inv_fault2_05,
            R.string.micro_inv_fault2_06,
            R.string.micro_inv_fault2_07,
            R.string.micro_inv_fault2_08,
            R.string.micro_inv_fault2_09,
            R.string.micro_inv_fault2_10,
            R.string.micro_inv_fault2_11,
            R.string.micro_inv_fault2_12,
            R.string.micro_inv_fault2_13,
            R.string.micro_inv_fault2_14,
            R.string.micro_inv_fault2_15,
            R.string.micro_inv_fault2_16,
        ),

        3 to listOf(
            R.string.device_low_power_fault3_01,
            R.string.device_low_power_fault3_02,
            R.string.device_low_power_fault3_03,
            R.string.micro_inv_fault3_04,
            R.string.device_low_power_fault3_04,
            R.string.device_low_power_fault3_05,
            R.string.device_low_power_fault3_06,
            R.string.micro_inv_fault3_08,
            R.string.device_low_power_fault3_07,
            R.string.device_low_power_fault3_08,
            R.string.device_low_power_fault3_09,
            R.string.micro_inv_fault3_12,
            R.string.micro_inv_fault3_13,
            R.string.micro_inv_fault3_14,
        ),

        4 to listOf(
            R.string.micro_inv_fault4_01,
            R.string.micro_inv_fault4_02,
            R.string.micro_inv_fault4_03,
            R.string.micro_inv_fault4_04,
            R.string.micro_inv_fault4_05,
            R.string.micro_inv_fault4_06,
            R.string.micro_inv_fault4_07,
            0,// no text for this bit

            R.string.micro_inv_fault4_09,
            R.string.micro_inv_fault4_10,
            R.string.micro_inv_fault4_11,

            R.string.micro_inv_fault4_12,
            R.string.micro_inv_fault4_13,
            R.string.micro_inv_fault4_14,
            R.string.micro_inv_fault4_15,
        ),

        5 to listOf(
            R.string.micro_inv_fault5_01,
            0,// no text for this bit
            0,// no text for this bit
            R.string.micro_inv_fault5_04,
            R.string.micro_inv_fault5_05,
            R.string.micro_inv_fault5_06,
            R.string.micro_inv_fault5_07,
            R.string.micro_inv_fault5_08,
            R.string.micro_inv_fault5_09,
            R.string.micro_inv_fault5_10,

            R.string.micro_inv_fault5_11,
            R.string.micro_inv_fault5_12,
            R.string.micro_inv_fault5_13,
            R.string.micro_inv_fault5_14,
            R.string.micro_inv_fault5_15,
            R.string.micro_inv_fault5_16,
        ),

    )

    //DCHUB 充电器故障
    val chargerFaultNames = mapOf<Int, List<Int>>(
        1 to listOf(
            R.string.charger_fault_01,
            R.string.charger_fault_02,
            R.string.charger_fault_03,
            R.string.charger_fault_04,
            R.string.charger_fault_05,
            R.string.charger_fault_06,
            R.string.charger_fault_07,
            R.string.charger_fault_08,
        ),
    )

    /**
     * Codes 1–14 are contiguous, and each key matches the number in its resource name. DCDCParser
     * looks up the whole 16-bit register value here, so 0 and anything above 14 produce no fault
     * entry.
     */
    val dcdcFaultNames = mapOf<Int, Int>(
        1 to R.string.device_dcdc_fault_01,
        2 to R.string.device_dcdc_fault_02,
        3 to R.string.device_dcdc_fault_03,
        4 to R.string.device_dcdc_fault_04,
        5 to R.string.device_dcdc_fault_05,

        6 to R.string.device_dcdc_fault_06,
        7 to R.string.device_dcdc_fault_07,
        8 to R.string.device_dcdc_fault_08,
        9 to R.string.device_dcdc_fault_09,

        10 to R.string.device_dcdc_fault_10,
        11 to R.string.device_dcdc_fault_11,
        12 to R.string.device_dcdc_fault_12,
        13 to R.string.device_dcdc_fault_13,
        14 to R.string.device_dcdc_fault_14,
    )

    /**
     * A sparse code table with keys 1–5, 10, 20–22, 24, 30–33, 40–42 and 50. DCDCParser looks up
     * the whole register value, so a value outside this set, such as 23 or 34, leaves no
     * protection entry.
     */
    val dcdcProtectNames = mapOf<Int, Int>(
        1 to R.string.device_dcdc_protect_01,
        2 to R.string.device_dcdc_protect_02,
        3 to R.string.device_dcdc_protect_03,
        4 to R.string.device_dcdc_protect_04,
        5 to R.string.device_dcdc_protect_05,

        10 to R.string.device_dcdc_protect_10,

        20 to R.string.device_dcdc_protect_20,
        21 to R.string.device_dcdc_protect_21,
        22 to R.string.device_dcdc_protect_22,
        24 to R.string.device_dcdc_protect_24,

        30 to R.string.device_dcdc_protect_30,
        31 to R.string.device_dcdc_protect_31,
        32 to R.string.device_dcdc_protect_32,
        33 to R.string.device_dcdc_protect_33,

        40 to R.string.device_dcdc_protect_40,
        41 to R.string.device_dcdc_protect_41,
        42 to R.string.device_dcdc_protect_42,

        50 to R.string.device_dcdc_protect_50,
    )

    //智能插座
    val smartPlugFaultNames = mapOf<Int, List<Int>>(
        1 to listOf(
            R.string.smart_plug_fault_01,
            R.string.smart_plug_fault_02,
            R.string.smart_plug_fault_03,
            R.string.smart_plug_fault_04,
            R.string.smart_plug_fault_05,
            R.string.smart_plug_fault_06,
            R.string.smart_plug_fault_07,
            R.string.smart_plug_fault_08,
            R.string.smart_plug_fault_09,
            R.string.smart_plug_fault_10,
            R.string.smart_plug_fault_11,
            R.string.smart_plug_fault_12,
            R.string.smart_plug_fault_13,
            R.string.smart_plug_fault_14,
        ),
    )

    //智能插座
    val smartPlugAlarmNames = mapOf<Int, List<Int>>(
    )

    /**
     * Action tags are plain string constants. Every value from here to ACTION_SMART_PLUG_SETTINGS
     * is distinct, so an equality check picks exactly one of them, and new tags must stay unique.
     * Values do not always follow the constant name (this one is DEVICE_HOST_FILE_LOG), so search
     * the code by the constant rather than the text.
     */
    const val ACTION_HOST_FILE_LOG = "DEVICE_HOST_FILE_LOG"
    /**
     * Unlike most tags here, these two values keep the ACTION_ prefix.
     */
    const val ACTION_APP_HOME_DATA = "ACTION_APP_HOME_DATA"
    const val ACTION_ACTIVE_INFO = "ACTION_ACTIVE_INFO"

    /**
     * Both values start with DEVICE_ instead of following the constant name.
     */
    const val ACTION_NODE_INFO = "DEVICE_NODE_INFO"
    const val ACTION_PANEL_INFO = "DEVICE_PANEL_INFO"


    /**
     * Inverter data tags; each value is the constant name without ACTION_.
     */
    const val 	ACTION_INV_BASE_INFO = "INV_BASE_INFO"
    const val 	ACTION_INV_GRID_INFO = "INV_GRID_INFO"
    const val 	ACTION_INV_PV_INFO = "INV_PV_INFO"
    const val 	ACTION_INV_LOAD_INFO = "INV_LOAD_INFO"

    const val 	ACTION_INV_INVERTER_INFO = "INV_INVERTER_INFO"
    /**
     * These values also drop the INV_ part of the name, so a text search for INV_BASE_SETTINGS
     * finds nothing.
     */
    const val 	ACTION_INV_BASE_SETTINGS_INFO = "BASE_SETTINGS_INFO"
    const val 	ACTION_INV_ADVANCED_SETTINGS_INFO = "ADVANCED_SETTINGS_INFO"
    const val 	ACTION_PACK_ITEM_INFO = "PACK_ITEM_INFO"

    /**
     * The value ends in _INFO although the constant name does not.
     */
    const val 	ACTION_PACK_SETTING = "PACK_SETTING_INFO"
    const val 	ACTION_PACK_MAIN_INFO = "PACK_MAIN_INFO"
    const val 	ACTION_PACK_CELLS_INFO_SPLIT = "PACK_CELLS_INFO_SPLIT"

    const val 	ACTION_PACK_SUB_PACK_INFO = "PACK_SUB_PACK_INFO"
    const val 	ACTION_PACK_BMU_INFO = "PACK_BMU_INFO"
    const val 	ACTION_TIME_CTRL_INFO = "TIME_CTRL_INFO"

    const val 	ACTION_HOME_STORAGE_SETTINGS = "HOME_STORAGE_SETTINGS"
    const val 	ACTION_DISASTER_WARNING_MODE = "DISASTER_WARNING_MODE"

    const val 	ACTION_IOT_INFO = "IOT_INFO"
    const val 	ACTION_IOT_SETTINGS_INFO = "IOT_SETTINGS_INFO"
    const val 	ACTION_IOT_ENABLE_INFO = "IOT_ENABLE_INFO"
    /**
     * The value adds _INFO to the name, as ACTION_PACK_SETTING does above.
     */
    const val 	ACTION_IOT_MATTER = "IOT_MATTER_INFO"


    const val 	ACTION_AT1_INFO = "AT1_INFO"
    const val 	ACTION_AT1_SETTINGS_PART1 = "AT1_SETTINGS_PART1"
    const val 	ACTION_AT1_SETTINGS_TIMER_SL1_SL2 = "AT1_SETTINGS_TIMER_SL1_SL2"
    const val 	ACTION_AT1_SETTINGS_TIMER_SL3_SL4 = "AT1_SETTINGS_TIMER_SL3_SL4"
    const val 	ACTION_AT1_SETTINGS_DELAY = "AT1_SETTINGS_DELAY"

    const val 	ACTION_INV_TOTAL_ENERGY = "INV_TOTAL_ENERGY"
    const val 	ACTION_INV_CURR_YEAR_ENERGY = "INV_CURR_YEAR_ENERGY"
    const val 	ACTION_IOT_WIFI_MESH = "IOT_WIFI_MESH"

    const val 	ACTION_WIFI_INFO = "WIFI_INFO"

    const val 	ACTION_PANEL_SETTINGS_BASE = "PANEL_SETTINGS_BASE"
    const val 	ACTION_PANEL_SETTINGS_DELAY = "PANEL_SETTINGS_DELAY"
    const val 	ACTION_PANEL_SETTINGS_TIME_1 = "PANEL_SETTINGS_TIME_1"
    const val 	ACTION_PANEL_SETTINGS_TIME_2 = "PANEL_SETTINGS_TIME_2"

    const val	ACTION_COMM_SETTINGS_TIMER_1 = "COMM_SETTINGS_TIMER_1"
    const val	ACTION_COMM_SETTINGS_TIMER_2 = "COMM_SETTINGS_TIMER_2"
    const val	ACTION_COMM_SETTINGS_SOC_THRESHOLD = "COMM_SETTINGS_SOC_THRESHOLD"
    /**
     * COMM_SETTINGS_TIMER is a prefix of COMM_SETTINGS_TIMER_1 and _2 above, so these tags need an
     * exact equality check; a startsWith test would confuse them.
     */
    const val	ACTION_COMM_SETTINGS_TIMER = "COMM_SETTINGS_TIMER"
    const val	ACTION_COMM_SETTINGS_DELAY = "COMM_SETTINGS_DELAY"

    const val 	ACTION_EPAD_BASE_INFO = "EPAD_BASE_INFO"
    const val 	ACTION_EPAD_BASE_SETTINGS = "EPAD_BASE_SETTINGS"

    const val 	ACTION_ATS_INFO = "ATS_INFO"
    const val 	ACTION_HMI_INFO = "HMI_INFO"
    const val 	ACTION_CHARGING_PILE_INFO = "CHARGING_PILE_INFO"
    const val 	ACTION_DC_HUB_INFO = "DC_HUB_INFO"
    const val 	ACTION_DC_HUB_SETTINGS = "DC_HUB_SETTINGS"

    const val 	ACTION_OTA_STATUS = "OTA_STATUS"


    //Panel
    const val 	ACTION_PANEL_DC_INFO = "PANEL_DC_INFO"
    const val 	ACTION_PANEL_AC_INFO = "PANEL_AC_INFO"

    const val 	ACTION_DCDC_INFO = "DCDC_INFO"
    const val 	ACTION_DCDC_SETTINGS_INFO = "DCDC_SETTINGS_INFO"
    const val 	ACTION_MICRO_INV_ADV_SETTINGS = "MICRO_INV_ADV_SETTINGS"

    const val 	ACTION_CERT_SETTINGS_INFO = "CERT_SETTINGS_INFO"

    const val 	ACTION_SMART_PLUG_INFO = "SMART_PLUG_INFO"
    const val 	ACTION_SMART_PLUG_SETTINGS = "SMART_PLUG_SETTINGS"

    const val LOCAL_AES_KEY = "YOUR_LOCAL_AES_KEY"

    /**
     * A single group of six communication error texts at positions 0–5; any other group key
     * returns null.
     */
    val at1ErrorNames = mapOf<Int, List<Int>>(
        1 to listOf(
            R.string.device_at1_error_comm_01,
            R.string.device_at1_error_comm_02,
            R.string.device_at1_error_comm_03,
            R.string.device_at1_error_comm_04,
            R.string.device_at1_error_comm_05,
            R.string.device_at1_error_comm_06,
        ),
    )

    /**
     * A single group with three warning texts at positions 0–2.
     */
    val at1WarnNames = mapOf<Int, List<Int>>(
        1 to listOf(
            R.string.device_at1_warn_1_01,
            R.string.device_at1_warn_1_02,
            R.string.device_at1_warn_1_03,
        ),
    )

    /**
     * Sixteen positions that alternate between device_at1_protect_01 at even indexes and
     * device_at1_protect_02 at odd ones, so position 7 shows protect_02. The same two texts repeat
     * eight times, one pair for every two positions.
     */
    val at1ProtectionNames = mapOf<Int, List<Int>>(
        1 to listOf(
            R.string.device_at1_protect_01,
            R.string.device_at1_protect_02,

            R.string.device_at1_protect_01,
            R.string.device_at1_protect_02,

            R.string.device_at1_protect_01,
            R.string.device_at1_protect_02,

            R.string.device_at1_protect_01,
            R.string.device_at1_protect_02,

            R.string.device_at1_protect_01,
            R.string.device_at1_protect_02,

            R.string.device_at1_protect_01,
            R.string.device_at1_protect_02,

            R.string.device_at1_protect_01,
            R.string.device_at1_protect_02,

            R.string.device_at1_protect_01,
            R.string.device_at1_protect_02,
        ),
    )

    /**
     * Sixteen phase warning texts in order, from warn_2_01 at position 0 through warn_2_16 at
     * position 15.
     */
    val at1PhaseWarnNames = mapOf<Int, List<Int>>(
        1 to listOf(
            R.string.device_at1_warn_2_01,
            R.string.device_at1_warn_2_02,
            R.string.device_at1_warn_2_03,
            R.string.device_at1_warn_2_04,

            R.string.device_at1_warn_2_05,
            R.string.device_at1_warn_2_06,
            R.string.device_at1_warn_2_07,
            R.string.device_at1_warn_2_08,

            R.string.device_at1_warn_2_09,
            R.string.device_at1_warn_2_10,
            R.string.device_at1_warn_2_11,
            R.string.device_at1_warn_2_12,

            R.string.device_at1_warn_2_13,
            R.string.device_at1_warn_2_14,
            R.string.device_at1_warn_2_15,
            R.string.device_at1_warn_2_16,
        ),
    )


    /**
     * General layout: inverters start at 1 and packs at 41, which leaves 40 numbers for inverters
     * before the pack range.
     */
    const val MODBUS_START_ADDR_PACK = 41
    /**
     * This shares the starting value 1 with BALCONY_PV_MODBUS_ADDR_DCDC_START, so an address alone
     * does not say which device kind it belongs to unless the layout is known.
     */
    const val MODBUS_ADDR_INV_START = 1

    /**
     * Balcony-PV layout: DC/DC units start at 1, inverters at 31 and packs at 91, which leaves 30
     * and 60 addresses for the first two ranges. The inverter start differs from
     * MODBUS_ADDR_INV_START, so the layout has to be chosen before an address is computed.
     */
    const val BALCONY_PV_MODBUS_ADDR_PACK_START = 91
    const val BALCONY_PV_MODBUS_ADDR_DCDC_START = 1
    const val BALCONY_PV_MODBUS_ADDR_INV_START = 31

    /**
     * A single group of 14 panel alarm texts at positions 0–13; any other group key returns null.
     */
    val panelAlarmNames = mapOf<Int, List<Int>>(
        1 to listOf(
            R.string.panel_alarm_1_01,
            R.string.panel_alarm_1_02,
            R.string.panel_alarm_1_03,
            R.string.panel_alarm_1_04,

            R.string.panel_alarm_1_05,
            R.string.panel_alarm_1_06,
            R.string.panel_alarm_1_07,
            R.string.panel_alarm_1_08,

            R.string.panel_alarm_1_09,
            R.string.panel_alarm_1_10,
            R.string.panel_alarm_1_11,
            R.string.panel_alarm_1_12,

            R.string.panel_alarm_1_13,
            R.string.panel_alarm_1_14,
        ),
    )
}
