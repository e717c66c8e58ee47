/*
 * Integer and string codes shared by the partner screens, grouped by what they classify: partner
 * level and status, list page type, balance change, transaction, payment, shopping and return
 * order states, plus string keys and identifiers. The adapters compare bean fields against these
 * values to pick signs, labels and colors, so changing a value changes how those rows render.
 */
package net.talritor.bluetticloud.ui.partner.data

object PartnerConstants {
    const val PARTNER_LEVEL_S = 1 // S级经销商
    const val PARTNER_LEVEL_A = 2 // A级经销商
    const val PARTNER_LEVEL_B = 3 // B级经销商
    const val PARTNER_STATUS_NONE = -1 // 无
    const val PARTNER_STATUS_REVIEW_PENDING = 0  // 审核状态待审核
    const val PARTNER_STATUS_REVIEW_IN_REVIEW = 1 // 审核状态审核中
    const val PARTNER_STATUS_REVIEW_PASS = 2 // 审核状态通过
    const val PARTNER_STATUS_REVIEW_REJECT = 3 // 审核状态拒绝
    const val PARTNER_STATUS_REVIEW_CANCELLED = 4 // 审核状态已取消
    const val PARTNER_STATUS_SIGNING_PENDING_CONFIRM = 5 // 签约状态变更待确认
    const val PARTNER_STATUS_SIGNING_SUCCESS = 6 // 签约已成功
    const val PARTNER_STATUS_SIGNING_FAILED = 7 // 签约失败
    const val PARTNER_STATUS_CONTRACT_EXPIRED = 8  // 合同过期
    const val PARTNER_STATUS_CONTRACT_TERMINATION = 9 // 合同终止
    const val PARTNER_STATUS_IN_REVIEW_PRINCIPAL = 11 // 本金审核中

    /**
     * Passed to the order and transaction adapters at construction to choose how their rows are
     * bound.
     */
    const val PAGE_TYPE_BALANCE = 1
    const val PAGE_TYPE_COINS = 2
    const val PAGE_TYPE_RECHARGE = 3
    const val PAGE_TYPE_WITHDRAWAL = 4

    //  余额变化类型：0:收入，1:支出
    const val BALANCE_CHANGE_TYPE_INCOME = 0
    /**
     * The transaction adapter tests only for income; any other changeType is signed as an expense.
     */
    const val BALANCE_CHANGE_TYPE_EXPENSES = 1

    //	0：充值，1：转出/提现，2：支出，5：虚拟币补贴
    const val TRANSACTION_TYPE_RECHARGE = 0
    /**
     * Transaction codes skip 3 and 4; the transaction adapter keys both the amount sign and the
     * icon on these values.
     */
    const val TRANSACTION_TYPE_WITHDRAWAL = 1
    const val TRANSACTION_TYPE_EXPENSES = 2  // 购买产品订单
    const val TRANSACTION_TYPE_VIRTUAL_COINS = 5

    /**
     * 打款订单状态
     *   0.待审批 1.审批通过 2.审核未通过 3.已撤销 4.待凭证
     */
    const val PAYMENT_ORDER_STATUS_PENDING = 0
    const val PAYMENT_ORDER_STATUS_PASS = 1
    const val PAYMENT_ORDER_STATUS_REJECT = 2
    const val PAYMENT_ORDER_STATUS_CANCEL = 3
    /**
     * Has no color case in the purchase-orders adapter, so it shows in the primary text color.
     */
    const val PAYMENT_ORDER_STATUS_CERTIFICATE = 4
    /**
     * 支付方式:
     *   1:余额，2:在线支付
     */
    const val PAYMENT_METHOD_BALANCE = 1
    const val PAYMENT_METHOD_ONLINE = 2

    /**
     * 购物订单状态
     *   0：未支付，1：支付成功，2：取消，3：完成
     */
    const val ORDER_STATUS_UNPAID = 0
    const val ORDER_STATUS_PAID = 1
    const val ORDER_STATUS_CANCEL = 2
    const val ORDER_STATUS_COMPLETE = 3

    /**
     * 退货状态
     */
    // 进行中
    const val RETURN_STATUS_ONGOING = 0
    // 同意
    const val RETURN_STATUS_SUCCESS = 1
    // 拒绝
    const val RETURN_STATUS_REJECT = 2
    // 撤销
    const val RETURN_STATUS_CANCEL = 3


    const val CODE_PARTNER_APPLY_CHANGE = 3

    const val SP_PRINCIPAL_CODE = "principal_code"
    const val SP_APP_KEY = "app_key"

    /**
     * Filter types are the strings "0" and "1", unlike the integer page types 1 and 2.
     */
    const val FILTER_TYPE_BALANCE = "0"
    const val FILTER_TYPE_COINS = "1"

    const val APPID = "blu-dist-center"

    const val EXTRA_PARTNER_CONTRACT_ID = "ContractId"
    const val EXTRA_PARTNER_STATUS_BEAN = "PartnerStatusBean"

    const val CURRENCY_CODE = "currencyCode"

    const val ACTION_SIGNED_SUCCESS = "SIGNED_SUCCESS"

}
