/*
 * Holds chart data and energy totals for display, with no logic of its own: the lists are always
 * present, and the string totals may each be null.
 */
package net.talritor.bluetticloud.ui.device.data.bean

/**
 * Being a data class, equals, hashCode, copy and toString use all seventeen properties; copy
 * shares the same mutable lists rather than duplicating them.
 */
data class EnergyStatisticsBean(
    var chart_x: MutableList<String>,
    var chart_x_smart: MutableList<String>,
    var chart_y: MutableList<ChartY>,
    var powerAcOut: String?,
    var powerDcOut: String?,
    var powerFeedBack: String?,
    var powerGridIn: String?,
    var powerPvIn: String?,
    var powerInvTotal: String?,
    var packInTotal: String?,
    var drivingInTotal: String?,
    var invInEnergy: String?,
    var invOutEnergy: String?,
    var oilGenEnergy: String?,
    var chargingPileInEnergy: String?,
    var chargingPileOutEnergy: String?,
    var totalLoadEnergy: String?
)
