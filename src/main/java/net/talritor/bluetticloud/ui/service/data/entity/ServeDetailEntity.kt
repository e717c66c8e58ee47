package net.talritor.bluetticloud.ui.service.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// 服务单详情
@Parcelize
data class ServeDetailEntity(
    var afterSaleOrderId: String? = null, // 售后单编号

    var afterSaleOrderStatus: Int = 0,// 售后单状态（100：待确认，200：创建售后工单失败，300：待维修中心确认，...）
    var afterSaleOrderStatusMsg: String? = null, // 售后单状态描述

    var afterSaleTypeId: String? = null, //售后单类型ID
    var afterSaleTypeName: String? = null, //售后单类型（保修、赔偿）

    var appointmentTime: String? = null, //用户上门时间
    var appointmentAddress: String? = null, //用户上门地址

    var deviceId: String? = null, //设备id
    var deviceImgUrl: String? = null, // 设备图片地址
    var deviceModel: String? = null, // 设备型号
    var deviceName: String? = null, // 设备名称
    var deviceSn: String? = null, // 设备SN

    var serviceMode: Int = 0, // 服务方式 100：上门维修，101：自助维修
    var serviceModeName: String? = null,

    var mail: String? = null, // 发送邮箱地址

    var merchantId: String? = null, // 维修中心ID
    var merchantName: String? = null, // 维修中心名
    var merchantContact: String? = null, // 维修中心电话
    var merchantAddress: String? = null, // 维修中心地址

    var repairManName: String? = null, // 维修人员(工程师)姓名
    var repairManUserId: String? = null, // 维修人员(工程师)ID

    var creTime: String? = null, // 记录表时间戳
    var applyUserName: String? = null, // 申請人名稱
    var applicationReason: String? = null, // 申請提交的問題

    ) : Parcelable
