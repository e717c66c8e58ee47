/*
 * Binds one transaction-history row, choosing the sign before the amount and the wallet icon from
 * the page the list sits on and each transaction's type. convert looks the bean up again by
 * holder.layoutPosition, hides the divider on the first row, then fills the id, amount and
 * creation time. Icons are theme attributes whose resourceId is handed to setImageResource, so
 * they follow the active theme.
 */
package net.talritor.bluetticloud.ui.partner.adapter

import androidx.core.view.isGone
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.PartnerTransactionItemBinding
import net.talritor.bluetticloud.ui.partner.data.PartnerConstants
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerTransactionItem
import net.talritor.bluetticloud.ui.partner.helper.PartnerHelper
import net.talritor.lib_base.utils.getThemeAttr

class PartnerTransactionHistoriesAdapter(private val pageType: Int) :
    BaseQuickAdapter<PartnerTransactionItem, BaseViewHolder>(R.layout.partner_transaction_item) {

    override fun convert(holder: BaseViewHolder, item: PartnerTransactionItem) {
        val binding = PartnerTransactionItemBinding.bind(holder.itemView)

        // Shadows the item parameter with the bean at holder.layoutPosition; every later read in
        // convert uses this lookup.
        val item = getItem(holder.layoutPosition)

        // Only the row at position 0 hides bottomLine, so every later row keeps its divider.
        binding.bottomLine.isGone = holder.layoutPosition == 0
        binding.tvTransactionId.text = item.orderNumber

        // Balance and coins pages sign by transaction type; the recharge page always shows a plus,
        // the withdrawal page always a minus, and any other page type shows the formatted amount
        // with no sign.
        binding.tvTransactionAmount.text = when (pageType) {
            // tab balance 和 coins 的金额前缀要根据类型转换
            PartnerConstants.PAGE_TYPE_BALANCE, PartnerConstants.PAGE_TYPE_COINS ->  when (item.transactionType) {
                PartnerConstants.TRANSACTION_TYPE_RECHARGE -> "+".plus(PartnerHelper.currencyFormat(item.amount))
                PartnerConstants.TRANSACTION_TYPE_WITHDRAWAL -> "-".plus(PartnerHelper.currencyFormat(item.amount))
                PartnerConstants.TRANSACTION_TYPE_EXPENSES -> "-".plus(PartnerHelper.currencyFormat(item.amount))
                else -> {
                    // Types without a case, such as virtual coins (5), fall back to changeType:
                    // income (0) gives a plus, expenses (1) or any other value a minus, so type 5
                    // with changeType 0 and amount 10 shows a plus before the formatted 10.
                    if (item.changeType == PartnerConstants.BALANCE_CHANGE_TYPE_INCOME) {
                        "+".plus(PartnerHelper.currencyFormat(item.amount))
                    } else {
                        "-".plus(PartnerHelper.currencyFormat(item.amount))
                    }
                }
            }
            PartnerConstants.PAGE_TYPE_RECHARGE -> "+".plus(PartnerHelper.currencyFormat(item.amount))
            PartnerConstants.PAGE_TYPE_WITHDRAWAL -> "-".plus(PartnerHelper.currencyFormat(item.amount))
            else -> PartnerHelper.currencyFormat(item.amount)
        }

        binding.tvTransactionTime.text = item.creTime

        // Recharge, withdrawal and expenses get the deposit, withdrawals and purchase-order icons;
        // every other type, virtual coins included, ends on partner_coins.
        binding.ivWallet.setImageResource(
            when (item.transactionType) {
                PartnerConstants.TRANSACTION_TYPE_RECHARGE -> context.getThemeAttr(R.attr.partner_deposit_history)
                PartnerConstants.TRANSACTION_TYPE_WITHDRAWAL -> context.getThemeAttr(R.attr.partner_withdrawals_history)
                PartnerConstants.TRANSACTION_TYPE_EXPENSES -> context.getThemeAttr(R.attr.partner_purchase_order)
                PartnerConstants.TRANSACTION_TYPE_VIRTUAL_COINS -> {
                    when (item.transactionType) {
                        PartnerConstants.TRANSACTION_TYPE_RECHARGE -> context.getThemeAttr(R.attr.partner_withdrawals_history)
                        PartnerConstants.TRANSACTION_TYPE_WITHDRAWAL -> context.getThemeAttr(R.attr.partner_deposit_history)
                        PartnerConstants.TRANSACTION_TYPE_EXPENSES -> context.getThemeAttr(R.attr.partner_purchase_order)
                        else -> context.getThemeAttr(R.attr.partner_coins)
                    }
                }

                else -> context.getThemeAttr(R.attr.partner_coins)
            }.resourceId
        )
    }
}
