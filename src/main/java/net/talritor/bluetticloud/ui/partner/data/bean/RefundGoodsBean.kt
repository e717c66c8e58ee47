/*
 * Holds returnable goods, a return-allowed flag with optional message, and return period and type.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

data class RefundGoodsBean (
    val allowReturnGoodsList: List<AllowReturnGoods>,
    val allowedReturnFlag: Boolean,
    val allowedReturnMessage: String? = "",
    val orderReturnPeriod: Int,
    val orderReturnType: Int,
)
