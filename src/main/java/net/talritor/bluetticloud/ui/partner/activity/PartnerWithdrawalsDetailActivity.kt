/*
 * Shows one detail screen for either a withdrawal record or a Bluetti coin balance change, chosen
 * by the type extra passed through start. initData registers a callback on the base class, and its
 * onSuccess is the only place a request starts. onSuccess picks withdrawnDetails or coinsDetails,
 * then sets the header icon and title. The chosen method looks up the record by the id extra and
 * the stored principal_code through partnerViewModel, then fills the bound views from the observed
 * ApiResult. All view writes go through the lateinit binding, so initView must have inflated it
 * before onSuccess runs.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.content.Context
import android.content.Intent
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.PartnerWithdrawalsDetailActivityBinding
import net.talritor.bluetticloud.ui.partner.data.PartnerConstants
import net.talritor.bluetticloud.ui.partner.helper.PartnerHelper
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult

/**
 *@Description: 提现详情和Bluetti币详情
 */
class PartnerWithdrawalsDetailActivity : PartnerTransactionInfoBase() {

    /**
     * Inflated in initView. Any access before that throws, because the property is lateinit.
     */
    private lateinit var binding: PartnerWithdrawalsDetailActivityBinding

    companion object {
        /**
         * id may be null, in which case neither detail method sends a request. type should be
         * WITHDRAWN or COINS; any other value leaves the screen with its inflated defaults.
         */
        fun start(context: Context, id: String?, type: String) {
            context.startActivity(Intent(context, PartnerWithdrawalsDetailActivity::class.java).apply {
                putExtra(ID, id)
                putExtra(TYPE, type)
            })
        }

        /**
         * Intent extra keys (ID, TYPE) and the two accepted values of the TYPE extra (WITHDRAWN,
         * COINS).
         */
        const val ID = "id"
        const val TYPE = "type"
        const val WITHDRAWN = "withdrawn"
        const val COINS = "coins"
    }

    override fun initView() {
        super.initView()
        binding = PartnerWithdrawalsDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData() {
        super.initData()
        // Loading is deferred to this callback, so nothing is fetched until the base class invokes
        // onSuccess.
        propertyInfoCallback = (object : PartnerTransactionInfoBase.PartnerPropertyInfoCallback {
            override fun onSuccess() {
                // An unmatched or missing type starts no request and leaves the icon and title
                // unchanged.
                when (intent.getStringExtra(TYPE)) {
                    WITHDRAWN -> {
                        withdrawnDetails()
                        binding.ivType.setImageResource(getThemeAttr(this@PartnerWithdrawalsDetailActivity, R.attr.partner_withdrawals_history).resourceId)
                        binding.titleBar.setTitle(R.string.partner_withdrawals_details)
                    }

                    COINS -> {
                        coinsDetails()
                        binding.ivType.setImageResource(getThemeAttr(this@PartnerWithdrawalsDetailActivity, R.attr.partner_coins).resourceId)
                        binding.titleBar.setTitle(R.string.partner_bluetti_coins_details)
                    }
                }
            }
        })

    }

    private fun coinsDetails() {
        // A missing id skips the request, so the views keep their layout defaults.
        intent.getStringExtra(ID)?.let {
            // The LiveData observer is tied to this activity's lifecycle. Each call starts a new
            // request and adds another observer.
            partnerViewModel.coinsDetails(it, getSpValue("principal_code", "")).observe(this) {
                when (it) {
                    is ApiResult.Success -> {
                        it.data?.let { data ->
                            when (data.changeType) {
                                // Only the two known change types set the state icon; any other
                                // value leaves ivState unchanged.
                                PartnerConstants.BALANCE_CHANGE_TYPE_INCOME -> {
                                    binding.ivState.setImageResource(getThemeAttr(this@PartnerWithdrawalsDetailActivity, R.attr.partner_income_add).resourceId)
                                }

                                PartnerConstants.BALANCE_CHANGE_TYPE_EXPENSES -> {
                                    binding.ivState.setImageResource(getThemeAttr(this@PartnerWithdrawalsDetailActivity, R.attr.partner_income_reduce).resourceId)

                                }
                            }
                            //备注
                            if (data.remark != null) {
                                // A null remark is shown as "--".
                                binding.twtRemark.setContent(data.remark)
                            } else {
                                binding.twtRemark.setContent("--")
                            }

                            binding.tvAmounts.text = getString(R.string.partner_bluetti_coin)
                            binding.tvDetails.text = getString(R.string.partner_transaction_info)
                            binding.tvDate.text = data.creTime
                            // If the home screen has no currency code yet, neither tvState nor
                            // tvAmount is written.
                            PartnerHomeActivity.currencyCode?.let { currencyCode ->
                                binding.tvState.text = if (data.changeType == PartnerConstants.BALANCE_CHANGE_TYPE_INCOME) getString(R.string.partner_income) else getString(R.string.partner_expenses)
                                val format = getString(
                                    R.string.partner_currency_format_2,
                                    PartnerHelper.currencyFormat(data.amount),
                                    currencyCode
                                )
                                // Any changeType other than income gets the minus sign. For
                                // example, an expense whose currencyFormat gives "12.50" becomes
                                // "-" followed by that number formatted with the currency code.
                                val amount = if (data.changeType == PartnerConstants.BALANCE_CHANGE_TYPE_INCOME) "+$format" else "-$format"
                                when (intent.getStringExtra(TYPE)) {
                                    WITHDRAWN -> {
                                        binding.tvAmount.text = TextViewUtils.buildSizeSpan(
                                            amount,
                                            currencyCode,
                                            resources.getDimension(R.dimen.sp12).toInt()
                                        )
                                    }
                                    // For coin records, the text is only the sign and the
                                    // formatted number, with no currency code and no size span.
                                    // For example, an income of 5 becomes "+" plus
                                    // currencyFormat(5).
                                    COINS -> {
                                        binding.tvAmount.text = "${if (data.changeType == PartnerConstants.BALANCE_CHANGE_TYPE_INCOME) '+' else '-'}${PartnerHelper.currencyFormat(data.amount)}"

                                    }
                                }
                            }
                            // The same layout serves both record kinds. For coins, the account row
                            // shows the creation time under a date-time title, and the time row
                            // shows the transaction kind.
                            binding.twtOrder.setContent(data.orderNumber)

                            binding.twtAccount.setContent(data.creTime)
                            binding.twtAccount.setTitle(getString(R.string.partner_date_time))

                            binding.twtTime.setTitle(getString(R.string.partner_transaction_details))

                            // A non-empty server description takes priority. Otherwise
                            // transactionType codes 0 to 5 map to fixed labels, so an empty
                            // description with type 3 shows the refund label, and unknown codes
                            // show "--".
                            if (data.transactionSourceDesc.isNullOrEmpty()) {
                                when (data.transactionType) {
                                    0 -> {
                                        binding.twtTime.setContent(getString(R.string.partner_deposit))
                                    }

                                    1 -> {
                                        binding.twtTime.setContent(getString(R.string.partner_withdrawn))

                                    }

                                    2 -> {
                                        binding.twtTime.setContent(getString(R.string.partner_consumption))
                                    }

                                    3 -> {
                                        binding.twtTime.setContent(getString(R.string.partner_refund))
                                    }

                                    4 -> {
                                        binding.twtTime.setContent(getString(R.string.partner_credit))
                                    }

                                    5 -> {
                                        binding.twtTime.setContent(getString(R.string.partner_commission))
                                    }

                                    else -> binding.twtTime.setContent("--")

                                }
                            } else {
                                binding.twtTime.setContent(data.transactionSourceDesc)

                            }


                        }
                    }

                    is ApiResult.Error -> {
                        // On failure, the exception message is shown as an error toast and no view
                        // is updated.
                        XToastUtils.showError(this, it.exception.msg.toString())
                    }
                }
            }
        }
    }

    /**
     * 提现详情
     */
    private fun withdrawnDetails() {
        intent.getStringExtra(ID)?.let {
            partnerViewModel.withdrawalDetails(it, getSpValue("principal_code", "")).observe(this) {
                when (it) {
                    is ApiResult.Success -> {
                        it.data?.let {
                            // The status text is whatever message the server supplies. Only the
                            // icon and remark row depend on the numeric status below.
                            binding.tvState.text = it.withdrawalsStatusMessage

                            // Status 2 shows reason instead of remark. Statuses outside 0 to 3 set
                            // neither the icon nor the remark row, and the empty-content check at
                            // the end then supplies "--".
                            when (it.status) {
                                0 -> {
                                    binding.ivState.setImageResource(
                                        getThemeAttr(
                                            this@PartnerWithdrawalsDetailActivity,
                                            R.attr.partner_apply
                                        ).resourceId
                                    )
                                    binding.twtRemark.setContent(it.remark)
                                }

                                1 -> {
                                    binding.ivState.setImageResource(
                                        getThemeAttr(
                                            this@PartnerWithdrawalsDetailActivity,
                                            R.attr.partner_success
                                        ).resourceId
                                    )
                                    binding.twtRemark.setContent(it.remark)

                                }

                                2 -> {
                                    binding.ivState.setImageResource(
                                        getThemeAttr(
                                            this@PartnerWithdrawalsDetailActivity,
                                            R.attr.partner_warn
                                        ).resourceId
                                    )
                                    binding.twtRemark.setContent(it.reason)

                                }

                                3 -> {
                                    binding.ivState.setImageResource(
                                        getThemeAttr(
                                            this@PartnerWithdrawalsDetailActivity,
                                            R.attr.partner_cancel
                                        ).resourceId
                                    )
                                    binding.twtRemark.setContent(it.remark)

                                }
                            }
                            // creTime appears twice: here in the header and again in the time row
                            // below.
                            binding.tvDate.text = it.creTime
                            PartnerHomeActivity.currencyCode?.let { currencyCode ->
                                val amount = "-${getString(R.string.partner_currency_format_value, "", PartnerHelper.currencyFormat(it.amount), currencyCode)}"
                                // getDimension returns pixels as a Float, which is truncated to
                                // Int for the span size applied around currencyCode.
                                binding.tvAmount.text = TextViewUtils.buildSizeSpan(
                                    amount,
                                    currencyCode,
                                    resources.getDimension(R.dimen.sp12).toInt()
                                )
                            }
                            binding.tvAmounts.text = getString(R.string.partner_withdrawals_amount)
                            binding.tvDetails.text = getString(R.string.partner_withdrawals_details)
                            // For withdrawals, the time row shows the order time, filled from
                            // creTime a few lines down.
                            binding.twtTime.setTitle(getString(R.string.partner_order_time))

                            binding.twtOrder.setContent(it.orderNumber)
                            // For withdrawals, the account row holds the account number, whereas
                            // for coins the same row holds the date.
                            binding.twtAccount.setContent(it.accountNumber)
                            binding.twtTime.setContent(it.creTime)

                            // This check runs after the status branch, so it covers a null or
                            // empty remark or reason as well as an unmatched status.
                            if (binding.twtRemark.getContent().isEmpty()) {
                                binding.twtRemark.setContent("--")
                            }
                        }
                    }

                    is ApiResult.Error -> {
                        // Errors are reported by toast only, so the screen keeps whatever content
                        // it already had.
                        XToastUtils.showError(this, it.exception.msg.toString())
                    }
                }
            }
        }
    }

    /**
     * Required by the base class. This screen reacts to no clicks.
     */
    override fun onClick(v: View) {

    }
}
