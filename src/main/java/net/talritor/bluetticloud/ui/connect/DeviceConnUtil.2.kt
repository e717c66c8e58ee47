package net.talritor.bluetticloud.ui.connect

import android.content.Context

import java.math.BigDecimal
import java.math.RoundingMode

import net.talritor.bluetticloud.R

import okhttp3.internal.toLongOrDefault

/**
 * Only codes 2 to 5 have a screen-time label; any other code, including 0 and 1, shows "--".
 */
fun deviceScreenTimeText(context: Context, type: Int): String =
    when (type) {
        2 -> {
            context.getString(R.string.screen_time_30s)
        }

        3 -> {
            context.getString(R.string.screen_time_1min)
        }

        4 -> {
            context.getString(R.string.screen_time_5min)
        }

        5 -> {
            context.getString(R.string.screen_time_light)
        }

        else -> {
            "--"
        }
    }

/**
 * ledColor switches modes 1 and 2 from brightness labels to colour-temperature labels. Modes 0 and
 * 4 both mean off, and unknown modes give "" rather than "--".
 */
fun deviceLedText(context: Context, mode: Int, ledColor: Boolean = false) =
    when (mode) {
        1 -> context.getString(if (ledColor) R.string.device_led_color_cool else R.string.device_led_half_a_bright)
        2 -> context.getString(if (ledColor) R.string.device_led_color_warm else R.string.device_led_fully_bright)
        3 -> context.getString(R.string.device_led_sso)
        0, 4 -> context.getString(R.string.device_led_off)
        else -> ""
    }

fun deviceChargingModeText(context: Context, deviceModel: String, mode: Int, voltageType: Int = 0) =
    when {
        // Elite 200 V2 and PR200V2 at voltageType 0 use a different code order: 3 is turbo, 2 is
        // standard, and 0 is unknown.
        listOf(
            DeviceModel.ELITE200_V2.realName,
            DeviceModel.PR200V2.realName
        ).contains(deviceModel) && voltageType == 0 -> {
            when (mode) {
                3 -> R.string.device_charging_mode_turbo
                1 -> R.string.device_charging_mode_silent
                2 -> R.string.device_charging_mode_standard
                else -> 0
            }
        }
        else -> {
            when (mode) {
                0 -> R.string.device_charging_mode_standard
                1 -> R.string.device_charging_mode_silent
                2 -> R.string.device_charging_mode_turbo
                4 -> R.string.home_storage_mode_custom
                // 未判断的值显示"--"
                else -> 0
            }
        }
    }.let {
        // 0 marks an unmapped code. Android resource ids are never 0, so it cannot clash with a
        // real string.
        if (it == 0) {
            "--"
        } else {
            context.getString(it)
        }
    }

/**
 * Values outside 0 to 5 show the same "not set" label as 0.
 */
fun deviceCustomFuncNameRes(context: Context, regValue: Int) =
    when (regValue) {
        0 -> R.string.device_not_set
        1 -> R.string.home_storage_mode_scheduled_charge_discharge
        2 -> R.string.home_storage_mode_self_use
        3 -> R.string.device_child_lock_switch
        4 -> R.string.grid_enhanced_model
        5 -> R.string.device_power_lifting_mode
        else -> R.string.device_not_set
    }.let {
        if (it == 0) {
            "--"
        } else {
            context.getString(it)
        }
    }

/***
 * @param fmType  DeviceFirmware.value
 * @param deviceModel  DeviceModel.realName
 * @return OTA分类值
 */
fun deviceFmOtaGroup(fmType: Int, deviceModel: String? = null): Int =
    when (deviceModel) {
        // Model checks win over firmware type, so D400S and EPANEL always map to 7 and 6 whatever
        // fmType is.
        DeviceModel.D400S.realName -> {
            7
        }
        DeviceModel.EPANEL.realName -> {
            6
        }
        else -> {
            when (fmType) {
                DeviceFirmware.IOT.value -> {
                    when (deviceModel) {
                        // IOT firmware is group 5 only on AT1. On other models it is group 3, like
                        // HMI and RF.
                        DeviceModel.AT1.realName -> {
                            5
                        }
                        else -> {
                            3
                        }
                    }
                }
                in listOf(
                    DeviceFirmware.HMI1.value,
                    DeviceFirmware.HMI2.value,
                    DeviceFirmware.RF.value
                ) -> {
                    3
                }
                in listOf(
                    DeviceFirmware.ARM.value,
                    DeviceFirmware.DSP.value,
                    DeviceFirmware.AC_HUB.value,
                    DeviceFirmware.DC_HUB.value
                ) -> {
                    1
                }
                DeviceFirmware.ATS.value -> 5
                DeviceFirmware.PANEL.value -> {
                    6
                }
                else -> {
                    // Any other firmware type, such as BMS or the pack firmwares, falls into group
                    // 2.
                    2
                }
            }
        }
    }

fun deviceFmNewVersionAvailable(oldVer: String, newVer: String): Boolean {
    // Non-numeric versions parse as 0. An old version of 0 accepts any higher new version.
    // Otherwise both must match in all but the last two characters, e.g. "10234" to "10236" is an
    // update but "10234" to "10334" is not.
    val oVerValue: Long = oldVer.toLongOrDefault(0)
    val nVerValue: Long = newVer.toLongOrDefault(0)
    return ((oVerValue == 0L) || newVer.take(newVer.length - 2) == oldVer.take(oldVer.length - 2)) && nVerValue > oVerValue
}

fun deviceFmVerIsSamePN(ver1: String, ver2: String): Boolean {
    // True whenever the lengths differ or ver1 is longer than 6 characters. Only equal-length
    // versions of up to 6 characters compare their first 4 characters, e.g. "123401" matches
    // "123499" but not "123501".
    return ver1.length != ver2.length || ver1.length > 6 || ver1.take(4) == ver2.take(4)
}

// 显示的版本号
fun deviceFmVerFormat(fmVer: String): String =
    "v${
        when {
            fmVer.length > 4 -> {
                if (fmVer.length > 6) {
                    listOf(
                        fmVer.take(5),
                        fmVer.substring(5, 7),
                        fmVer.drop(7)
                    ).joinToString(".")
                } else {
                    listOf(fmVer.take(4), fmVer.drop(4)).joinToString(".")
                }
            }
            else -> fmVer
        }
    }"

fun otaErrorTypeName(context: Context, errorCode: Int): String {
    val listError = context.resources.getStringArray(R.array.device_ota_error_type)
    // Codes at or past the end of the array give an empty string.
    return if (listError.size > errorCode) {
        listError[errorCode]
    } else {
        ""
    }
}

fun numberAccuracyHandle(
    value: Int,
    factor: Int = 1,
    numOfDecimals: Int = 0
): String {
    // Divides by factor, then truncates toward zero. For example, value 1234, factor 10 and 1
    // decimal give "123.4". The quotient must be a terminating decimal, because divide runs before
    // rounding; factor 3 on 10 throws ArithmeticException, as does factor 0.
    return "${
        BigDecimal(value)
            .divide(BigDecimal.valueOf(factor.toDouble()))
            .setScale(numOfDecimals, RoundingMode.DOWN)
    }"
}

// 格式化功率
fun formatPower(power: Int): String {
    // Below 1000 shows whole watts. From 1000 up, the value is shown in kW truncated to one
    // decimal, so 1999 gives "1.9kW". Negative values always take the watt branch.
    return if (power < 1000) {
        "${power}w"
    } else {
        String.format("%skW",BigDecimal(power)
            .divide(BigDecimal.valueOf(1000L))
            .setScale(1, RoundingMode.DOWN)
            .toString()
            )
    }
}
