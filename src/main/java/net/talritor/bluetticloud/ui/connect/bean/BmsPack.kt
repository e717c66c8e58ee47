/*
 * Holds one pack's readings as a mutable record: whole-system totals, per-pack values, identity
 * strings, and fault and cell lists.
 */
package net.talritor.bluetticloud.ui.connect.bean

import net.talritor.bluetticloud.ui.connectv2.bean.PackCellsInfo

/**
 * Defaults give packIndex 1 and zeros or empties elsewhere; copy() shares the lists with the
 * original rather than duplicating them.
 */
data class BmsPack(

  var total: Int = 0,

  var totalVoltage: Float = 0f,

  var totalCurrent: Float = 0f,

  var totalSoc: Int = 0,

  var temperature: Int = 0,

  var packIndex: Int = 1,

  var status: Int = 0,

  var voltage: Float = 0f,

  var soc: Int = 0,

  var runningStatus: Int = 0,

  var currentPackSoftVer: Int = 0,

  var currentSubPackSoftVer: Int = 0,

  var onlineStatus: Int = 0,

  var parallelStatus: Int = 0,

  var packModel: String = "",

  var packSN: String = "",

  var packFaultList: MutableList<AlarmFaultInfo> = ArrayList(),
  
  val cellVoltList: MutableList<PackCellsInfo> = ArrayList(),

  val cellNtcs: MutableList<Int> = ArrayList(),

  var fileDownloaded: Boolean = false

)
