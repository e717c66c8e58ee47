/*
 * Shows a partner's offline deposit screen and submits the deposit. initData fetches the property
 * statistics to learn the currency code, and only then calls info, which loads the principal's
 * bank details and shows the formatted amount. Pressing the inform button calls depositOffline,
 * which posts the amount, payment type, optional order number and remark. On success it shows a
 * toast, waits two seconds, closes any open PartnerDepositActivity, opens the order details screen
 * and finishes. currencyCode is shared state that info reads, so info must run after initData
 * stores it.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.PartnerOfflinePaymentActivityBinding
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.bluetticloud.ui.partner.helper.PartnerHelper
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.AppManager
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class PartnerOfflinePaymentActivity : BaseFullActivity() {

    private lateinit var binding: PartnerOfflinePaymentActivityBinding
    val partnerViewModel by viewModel<PartnerViewModel>()

    /**
     * 货币符号
     */
    var currencyCode: String? = null

    companion object {
        const val AMOUNT = "amount"
        const val PAYMENTTYPE = "paymentType"
        const val ORDERNUMBER = "orderNum"
        /**
         * paymentType defaults to 0 and orderNumber to empty. depositOffline sends the order
         * number only when the type is 1.
         */
        fun go(context: Context, amount: String, orderNumber: String = "", paymentType:Int?=0) {
            context.startActivity(
                Intent(
                    context, PartnerOfflinePaymentActivity::class.java
                ).putExtra(AMOUNT, amount)
                    .putExtra(PAYMENTTYPE,paymentType)
                    .putExtra(ORDERNUMBER, orderNumber)
            )
        }
    }

    override fun initView() {
        super.initView()
        binding = PartnerOfflinePaymentActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.apply {
            // This first listener has no fast-click guard. info replaces it with a guarded one
            // once the bank details arrive.
            btnInform.setOnClickListener {
                depositOffline()
            }

            tvCancel.setOnClickListener {
                finish()
            }
        }
    }

    private fun info() {
        // Falls back to an empty code when no principal_code is stored, and the request is still
        // sent.
        val principalCode = getSpValue("principal_code", "")

        partnerViewModel.partnerPrincipalDetails(principalCode).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    val data = it.data
                    // Builds the amount text from the formatted amount and currencyCode through
                    // partner_currency_format_2. currencyCode is already set because info is only
                    // called after initData stores it.
                    binding.ewtDeposit.text = TextViewUtils.buildSizeSpan(
                        getString(
                            R.string.partner_currency_format_2,
                            intent.getStringExtra(AMOUNT)
                                ?.let { it1 -> PartnerHelper.currencyFormat(it1.toDouble()) },
                            currencyCode
                        ),
                        currencyCode.toString(),
                        resources.getDimension(R.dimen.sp12).toInt()
                    ).toString()
                    // Replaces the earlier listener, so clicks for which
                    // CommonUtils.isFastClicked(500) returns true are ignored.
                    binding.btnInform.setOnClickListener {
                        if (CommonUtils.isFastClicked(500)) return@setOnClickListener
                        depositOffline()
                    }
                    // When data is null, the fields keep their layout defaults. Otherwise each
                    // missing value shows "--".
                    if (data != null) {
                        binding.kvName.setValue(data.bankName ?: "--")
                        binding.kvAddress.setValue(data.bankAddress ?: "--")
                        binding.kvAccountName.setValue(data.accountName ?: "--")
                        binding.kvAccount.setValue(data.accountNumber ?: "--")
                        binding.kvCode.setValue(data.localBankTransferCode ?: "--")
                        binding.kvOtherInfo.visibility = View.GONE
                    }
                }

                is ApiResult.Error -> {
                    XToastUtils.showError(this, it.exception.msg.toString())
                }

                is ApiResult.Loading -> {

                }
            }
        }
    }

    fun depositOffline() {
        // Disabling the button blocks repeat submissions while the request runs. Only the error
        // branch turns it back on; success finishes the screen.
        binding.btnInform.isEnabled = false
        var paymentType = intent.getIntExtra(PAYMENTTYPE, 0)
        val principalCode = getSpValue("principal_code", "")
        // The nullable cast makes toString yield the text "null" when the extra is missing, rather
        // than throwing.
        val amount = (intent.getStringExtra(AMOUNT) as String?).toString()
        val ewtRemark = binding.ewtRemark.text.trim().toString()
        // The order number is only attached for payment type 1. Every other type sends an empty
        // string.
        val text = if (paymentType == 1) (intent.getStringExtra(ORDERNUMBER) as String?).toString() else ""

        partnerViewModel.depositOffline(principalCode, amount, 0, 0, paymentType, text, ewtRemark)
            .observe(this) {
                when (it) {
                    is ApiResult.Success -> {
                        val data = it.data
                        // Launched in lifecycleScope so the delayed navigation is dropped if the
                        // activity is destroyed first.
                        lifecycleScope.launch {
                            XToastUtils.showSuccess(
                                this@PartnerOfflinePaymentActivity,
                                getString(R.string.submit_success)
                            )
                            // The two-second pause lets the success toast be seen before the
                            // screen changes.
                            delay(2000)
                            // Closes the deposit screen if it is still on the stack, so Back from
                            // the details screen does not return to it.
                            if (AppManager.getInstance()
                                    .isActivityExist(PartnerDepositActivity::class.java)
                            ) {
                                AppManager.getInstance()
                                    .finishActivity(PartnerDepositActivity::class.java)
                            }
                            // Passes the response data as text. A null value arrives as "null".
                            PartnerPaymentOrderDetailsActivity.start(
                                this@PartnerOfflinePaymentActivity, data.toString()
                            )
                            finish()
                            // Cancels this coroutine's own scope once navigation is done.
                            cancel()
                        }
                    }

                    is ApiResult.Error -> {
                        XToastUtils.showError(this, it.exception.msg.toString())
                        // Re-enables the button so the user can retry after the error toast.
                        binding.btnInform.isEnabled = true
                    }

                    is ApiResult.Loading -> {

                    }
                }
            }
    }


    override fun initData() {
        partnerViewModel.partnerPropertyInfoStatistic(
            getSpValue("principal_code", "")
        ).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    val data = it.data
                    // With null data, currencyCode stays unset and info never runs, so neither the
                    // bank details nor the amount are shown.
                    if (data != null) {
                        currencyCode = data.currencyCode
                        info()
                    }
                }

                is ApiResult.Error -> {
                    val msg = it.exception.msg.toString()
                    XToastUtils.showError(this, msg)
                }

                is ApiResult.Loading -> {

                }
            }
        }
    }
}
