package net.talritor.bluetticloud.ui.connectv2.bean

/**
 * Every field has a default, so an empty instance can be built. A zero reading cannot be told
 * apart from a value never filled in, while a null output state marks a port whose state was never
 * set.
 */
data class DeviceDcHubInfo(
    var model: String = "",
    var sn: String = "",
    var dcInputPower: Int = 0,// 直流总输入功率
    var dcInputVolt: Int = 0,// 直流总输入电压
    var dcInputCurrent: Int = 0,// 直流总输入电流
    var dcOutputPower: Int = 0,// 直流总输出功率
    var dcOutputVolt: Int = 0,// 直流总输出电压
    var dcOutputCurrent: Int = 0,// 直流总输出电流

    var cigaretteLighter1Output: DeviceDcHubOutputInfo? = null,// 点烟器1输出状态
    var cigaretteLighter2Output: DeviceDcHubOutputInfo? = null,// 点烟器2输出状态
    var cigaretteLighter1Power: Int = 0,// 点烟器1输出功率
    var cigaretteLighter1Volt: Int = 0,// 点烟器1输出电压
    var cigaretteLighter2Power: Int = 0,// 点烟器2输出功率
    var cigaretteLighter2Volt: Int = 0,// 点烟器2输出电压

    var usbAOutput: DeviceDcHubOutputInfo? = null,// usb输出状态（usb a口输出）
    var usbAOutputPower: Int = 0,// usb输出功率（usb a口输出）
    var usbAOutputVolt: Int = 0,// usb输出电压（usb a口输出）
    var typeC1Output: DeviceDcHubOutputInfo? = null,// type c1输出状态
    var typeC2Output: DeviceDcHubOutputInfo? = null,// type c2输出状态
    var typeC1Power: Int = 0,// type c1输出功率
    var typeC1Volt: Int = 0,// type c1输出电压
    var typeC2Power: Int = 0,// type c2输出功率
    var typeC2Volt: Int = 0,// type c2输出电压

    var andersonOutput: DeviceDcHubOutputInfo? = null,// dc输出状态（安德森口）
    var andersonOutputPower: Int = 0,// dc输出功率（安德森口）
    var andersonOutputVolt: Int = 0,// dc输出电压（安德森口）
)
