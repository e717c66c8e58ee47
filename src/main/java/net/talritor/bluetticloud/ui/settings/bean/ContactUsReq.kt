package net.talritor.bluetticloud.ui.settings.bean

import java.io.File

/**
 * files defaults to an empty list and the other optional fields to null, so callers may omit them.
 */
data class ContactUsReq(
    val name: String, //联系人姓名
    val phone: String, //联系电话
    val email: String, //联系邮箱
    val content: String, //联系内容
    val afterSaleOrderId: String? = null, //售后工单id
    val regionId: String? = null, //国家地区的ID
    val deviceModel: String? = null, //设备型号
    val model: String? = null, //设备型号名称
    val deviceSn: String? = null, //设备SN
    val files: List<File> = mutableListOf() //文件列表
)
