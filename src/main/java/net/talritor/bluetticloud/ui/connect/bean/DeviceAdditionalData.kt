/*
 * Holds one snapshot of inverter, grid, PV and load readings plus per-phase entries; each field
 * defaults to zero or an empty list.
 */
package net.talritor.bluetticloud.ui.connect.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so a snapshot can be passed in a Bundle.
 */
@Parcelize
data class DeviceAdditionalData(
    var invWorkStatus: Int = 0,
    var invOutputVolt: Int = 0,
    var invOutputCurrent: Float = 0.0f,
    var outputFreq: Float = 0.0f,
    var gridVolt: Int = 0,
    var gridFreq: Float = 0.0f,
    var pvVoltage: Int = 0,
    var pvChargingPower: Int = 0,
    var pvChargingCurrent:Float = 0.0F,
    var pvTotalPower: Float = 0.0f,
    var inverterTotalPower: Float = 0.0f,
    var feedbackTotalPower: Float = 0.0f,
    var loadTotalPower: Float = 0.0f,
    var phaseData:List<ThreePhaseData> = mutableListOf()
) : Parcelable
