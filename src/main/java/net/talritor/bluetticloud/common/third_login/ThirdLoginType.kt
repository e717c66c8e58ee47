/*
 * Login platforms, each paired with the request code used to route its activity results.
 */
package net.talritor.bluetticloud.common.third_login

// 第三方登录类型
enum class ThirdLoginType(val requestCode: Int) {
    // 平台请求码
    GOOGLE(0x2801),
    FACEBOOK(0x2802),
    TWITTER(0x2803),//推特
}
