/*
 * Holds fixed spec sheets for two device models as top-level mutable lists of DeviceProductInfo
 * sections. Each section has a heading resource and rows of DeviceProductInfoItem. Each row pairs
 * a title string resource with a value given as literal text, as a string resource, or, in the
 * last General row, as both. Both lists have five sections in the same order: AC grid, off grid,
 * PV input, BMS and general. Each list is a single shared instance, so any change made through one
 * reference is seen by every reader.
 */
package net.talritor.bluetticloud.ui.connectv2.tools

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.bean.DeviceProductInfo
import net.talritor.bluetticloud.ui.connect.bean.DeviceProductInfoItem

/**
 * EP900 sections hold 14, 7, 10, 4 and 12 rows. Rows are not sorted by the number at the end of
 * the title resource name; for example, AC grid lists _06 before _04. Six rows take their value
 * from a resource ending in _EP900 instead of literal text, for AC grid _10 and _14, off grid _08,
 * PV input _10, BMS _04 and general _07. Only the final General row sets both value "10" and
 * valueResId common_year_value.
 */
val DEVICE_PRODUCT_INFO_EP900 = mutableListOf(
    //AC Grid
    DeviceProductInfo(
        nameResId = R.string.device_prod_info_ac_grid,
        contentList = mutableListOf(
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_ac_grid_01,
                value = "9000W",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_ac_grid_02,
                value = "L1/L2/N/PE",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_ac_grid_03,
                value = "120Vac/240Vac",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_ac_grid_06,
                value = "211V~264V",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_ac_grid_04,
                value = "37.5A rms",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_ac_grid_07,
                value = "60Hz",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_ac_grid_05,
                value = "55Hz～65Hz",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_ac_grid_08,
                value = "13500VA",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_ac_grid_09,
                value = "58A",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_ac_grid_10,
                valueResId = R.string.device_prod_info_ac_grid_10_EP900,
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_ac_grid_11,
                value = "<3%",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_ac_grid_12,
                value = "<10ms",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_ac_grid_13,
                value = ">85%(AC/AC)",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_ac_grid_14,
                valueResId = R.string.device_prod_info_ac_grid_14_EP900,
            )
        ),
    ),

    //AC Off Grid
    DeviceProductInfo(
        nameResId = R.string.device_prod_info_ac_off_grid,
        contentList = mutableListOf(
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_ac_off_grid_01,
                value = "9000W",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_ac_off_grid_02,
                value = "120V/240V",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_ac_off_grid_04,
                value = "60Hz",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_ac_off_grid_05,
                value = "95.0% Peak",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_ac_off_grid_06,
                value = "<3%",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_ac_off_grid_07,
                value = "13500VA(10s)，9900VA(10min)",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_ac_off_grid_08,
                valueResId = R.string.device_prod_info_ac_off_grid_08_EP900,
            )
        ),
    ),

    //PV Input
    DeviceProductInfo(
        nameResId = R.string.device_prod_info_pv_input,
        contentList = mutableListOf(
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_pv_input_01,
                value = "9000W",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_pv_input_02,
                value = "3",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_pv_input_03,
                value = "1",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_pv_input_06,
                value = "550V",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_pv_input_04,
                value = "150V～500V/360V",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_pv_input_05,
                value = "12.5A",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_pv_input_07,
                value = "15A",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_pv_input_08,
                value = "99.9%",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_pv_input_09,
                value = "97%",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_pv_input_10,
                valueResId = R.string.device_prod_info_pv_input_10_EP900,
            ),
        ),
    ),

    //BMS
    DeviceProductInfo(
        nameResId = R.string.device_prod_info_bms,
        contentList = mutableListOf(
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_bms_03,
                value = "B500",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_bms_01,
                value = "2～16",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_bms_05,
                value = "9000W",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_bms_04,
                valueResId = R.string.device_prod_info_bms_04_EP900,
            ),
        ),
    ),

    //General
    DeviceProductInfo(
        nameResId = R.string.device_prod_info_general,
        contentList = mutableListOf(
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_general_03,
                value = "5%-95%",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_general_04,
                value = "23W",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_general_05,
                value = "75W",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_general_01,
                value = "-20℃～50℃",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_general_06,
                value = "≤50dB(A)",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_general_07,
                valueResId = R.string.device_prod_info_general_07_EP900,
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_general_08,
                value = "IP65",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_general_09,
                value = "≤2000m",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_general_10,
                value = "636mmX325mmX370mm",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_general_11,
                value = "38KG",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_general_12,
                value = "USB/Wi-Fi/Bluetooth",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_general_02,
                value = "10",
                valueResId = R.string.common_year_value,
            )
        ),
    ),

)

/**
 * EP600 sections hold 5, 4, 5, 2 and 2 rows, with titles in numeric suffix order. No row uses an
 * EP600-specific value resource. Every value is literal text except the final General row, which
 * again pairs "10" with common_year_value. Some titles appear only here and not in the EP900 list:
 * off grid _03 and BMS _02.
 */
val DEVICE_PRODUCT_INFO_EP600 = mutableListOf(
    //AC Grid
    DeviceProductInfo(
        nameResId = R.string.device_prod_info_ac_grid,
        contentList = mutableListOf(
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_ac_grid_01,
                value = "6000W",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_ac_grid_02,
                value = "L1/L2/L3/N/PE",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_ac_grid_03,
                value = "230V/400V",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_ac_grid_04,
                value = "3×8.7A",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_ac_grid_05,
                value = "47.5Hz～51.5Hz",
            )
        ),
    ),

    //Off Grid
    DeviceProductInfo(
        nameResId = R.string.device_prod_info_ac_off_grid,
        contentList = mutableListOf(
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_ac_off_grid_01,
                value = "6000VA",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_ac_off_grid_02,
                value = "230V/400V",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_ac_off_grid_03,
                value = "3×8.7A",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_ac_off_grid_04,
                value = "50Hz",
            )
        ),
    ),

    //PV Input
    DeviceProductInfo(
        nameResId = R.string.device_prod_info_pv_input,
        contentList = mutableListOf(
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_pv_input_01,
                value = "6000W",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_pv_input_02,
                value = "2",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_pv_input_03,
                value = "1",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_pv_input_04,
                value = "150V～500V/360V",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_pv_input_05,
                value = "12.5A",
            )
        ),
    ),

    //BMS
    DeviceProductInfo(
        nameResId = R.string.device_prod_info_bms,
        contentList = mutableListOf(
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_bms_01,
                value = "2～16",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_bms_02,
                value = "6000W",
            )
        ),
    ),

    //General
    DeviceProductInfo(
        nameResId = R.string.device_prod_info_general,
        contentList = mutableListOf(
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_general_01,
                value = "-20℃～50℃(-4℉～122℉)",
            ),
            DeviceProductInfoItem(
                titleResId = R.string.device_prod_info_general_02,
                value = "10",
                valueResId = R.string.common_year_value,
            )
        ),
    ),

    )
