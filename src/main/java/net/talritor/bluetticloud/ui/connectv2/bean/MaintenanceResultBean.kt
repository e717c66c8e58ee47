package net.talritor.bluetticloud.ui.connectv2.bean

/**
 * sn码和执行结果的bean
 */
data class MaintenanceResultBean(
    //net sn
    val sn: String,
    //net sn执行结果
    val resultString: String,
    //net sn执行状态
    var status: Int,
)
