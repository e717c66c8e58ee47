package net.talritor.bluetticloud.ui.device.data.bean

/**
 * Every field is a nullable String, so callers must parse the amounts and handle null.
 */
data class DeviceSavingsDataDetails(
    val savingsAmount:String?, // 节约金额
    val buyPrice:String?, // 买电单价(kwh)
    val buyCost:String?, // 买电成本
    val historyCost: String?, // 历史用电概算
    val saleProfit: String?, // 卖电收益
    val salePrice: String?, // 卖电单价(kwh)
    val nowCost: String?, // 当前用电概算
    val timestamp: String? // 日期
)
