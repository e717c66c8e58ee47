/*
 * Groups AC and DC delay and timer enable flags, eight zeros each by default, with AC and DC delay
 * item lists starting empty.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

data class PanelTimeSettings(
	var acDelayEnable: List<Int> = List(8) { 0 },
	var dcDelayEnable: List<Int> = List(8) { 0 },
	var acTimerEnable: List<Int> = List(8) { 0 },
	var dcTimerEnable: List<Int> = List(8) { 0 },

	var acDelaySettings: List<DeviceDelayItem> = emptyList(),
	var dcDelaySettings: List<DeviceDelayItem> = emptyList(),
)
