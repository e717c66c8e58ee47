package net.talritor.bluetticloud.ui.partner.data

/**
 * value 3 marks both roles at once. It is not the third step of a scale.
 */
enum class StarRating(val value: Int) {
    INSTALLER(1), // 安装商
    SALES(2), // 销售商
    BOTH(3) // 两者皆是
}
