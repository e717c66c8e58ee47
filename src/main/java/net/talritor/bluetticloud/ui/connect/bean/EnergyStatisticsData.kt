package net.talritor.bluetticloud.ui.connect.bean

/**
 * 发电统计数据 bean
 */

data class EnergyStatisticsData(
    /*逆变总功率*/
    var inverterTotalPower:Float = 0f,
    /*馈线总功率*/
    var feedbackTotalPower:Float = 0f,
    /*负载总功率*/
    var loadTotalPower:Float = 0f)
