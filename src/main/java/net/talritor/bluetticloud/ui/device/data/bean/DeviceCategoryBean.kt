package net.talritor.bluetticloud.ui.device.data.bean

/**
 * @param appShow 是否在APP中展示
 * @param deviceModels 	模型
 * @param dicKey 设备分类
 * @param dicLabel 设备分类 名称
 * @param imgUrl 配图
 * */
data class DeviceCategoryBean(
    val appShow: Int,
    val deviceModels: List<DeviceModelBean>,
    val dicKey: String,
    val dicLabel: String,
    val imgUrl: String,
    var show: Boolean = true
)
