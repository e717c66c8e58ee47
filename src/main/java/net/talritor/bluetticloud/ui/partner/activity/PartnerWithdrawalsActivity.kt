/*
 * Screen for withdrawing partner funds. It is opened through go with the available amount as a
 * string extra, shows that amount next to the bank card fetched for the stored principal code, and
 * submits a withdrawal request. initView inflates the binding and must run before initData,
 * because info and inform both read binding. info observes the card lookup and only then wires the
 * withdraw-all, terms and submit buttons. inform checks the input, observes the withdrawal result
 * and closes the screen one second after a success.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.PartnerWithdrawalsActivityBinding
import net.talritor.bluetticloud.ui.partner.data.bean.BankCardBean
import net.talritor.bluetticloud.ui.partner.data.bean.CodeBean
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.bluetticloud.ui.partner.helper.CashierInputFilter
import net.talritor.bluetticloud.ui.partner.helper.PartnerHelper
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.reflect.Type

class PartnerWithdrawalsActivity : BaseFullActivity() {
    companion object {

        const val AMOUNT = "amount"
        fun go(context: Context, amount: String) {
            val intent = Intent(context, PartnerWithdrawalsActivity::class.java)
                .putExtra(AMOUNT, amount)
            context.startActivity(intent)
        }
    }

    lateinit var binding: PartnerWithdrawalsActivityBinding
    private val viewModel: PartnerViewModel by viewModel<PartnerViewModel>()

    override fun initView() {
        super.initView()
        binding = PartnerWithdrawalsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(binding) {
            ewtAmount.editTextView.filters = arrayOf(CashierInputFilter())
            tvCancel.setOnClickListener { finish() }
        }
    }

    override fun initData() {
        info()
    }

    private fun info() {
        // The card is looked up by the principal code from shared preferences, with an empty
        // string as the default when none is stored.
        val bankCardData = viewModel.cardInfo(getSpValue("principal_code", ""))
        bankCardData.observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    val bankCard: BankCardBean? = result.data
                    with(binding) {
                        val amount = intent.getStringExtra(AMOUNT)!!.toDouble()
                        val currencyText = getString(
                            R.string.partner_currency_format_2,
                            PartnerHelper.currencyFormat(amount),
                            PartnerHomeActivity.currencyCode
                        )
                        // The currency code and the sp12 dimension go to buildSizeSpan together,
                        // so the code part of the text is sized apart from the number.
                        tvAvailableNum.text = TextViewUtils.buildSizeSpan(
                            currencyText,
                            PartnerHomeActivity.currencyCode.toString(),
                            resources.getDimension(R.dimen.sp12).toInt()
                        )
                        // The listeners are attached only inside the Success branch. If the lookup
                        // fails, the buttons keep no handlers, and each later Success replaces
                        // them.
                        tvAllWithdrawal.setOnClickListener {
                            ewtAmount.setText(intent.getStringExtra(AMOUNT))
                        }
                        tvCheck.setOnClickListener {
                            // isSelected serves as the terms-accepted flag that inform reads, and
                            // each tap toggles it. The text is rebuilt with the service-rule part
                            // coloured in the theme's primary colour.
                            tvCheck.isSelected = !tvCheck.isSelected
                            tvCheck.text = TextViewUtils.colorSpan(
                                getString(R.string.partner_term_of_service_msg),
                                getString(R.string.partner_service_rule),
                                getThemeAttr(R.attr.app_color_primary).data,
                                tvCheck.textSize.toInt()
                            )
                        }
                        btnInform.setOnClickListener {
                            // A tap within 500 ms of the previous one is ignored, so a quick
                            // double press does not send two requests.
                            if (CommonUtils.isFastClicked(500L)) {
                                return@setOnClickListener
                            }
                            inform()
                        }
                        if (bankCard != null) {
                            // Each missing card field is shown as "--".
                            kvName.setValue(bankCard.bankName ?: "--")
                            kvAddress.setValue(bankCard.bankAddress ?: "--")
                            kvAccountName.setValue(bankCard.accountName ?: "--")
                            kvAccount.setValue(bankCard.accountNumber ?: "--")
                            kvCode.setValue(bankCard.swiftCode ?: "--")
                            kvOtherInfo.setValue(bankCard.otherInformation ?: "--")
                            // code holds a JSON array of CodeBean. Gson parses it into a list for
                            // the CodeAdapter. If the parse throws, the exception is only logged
                            // and rvCode gets no adapter.
                            if (!bankCard.code.isNullOrEmpty()) {
                                try {
                                    val listType: Type =
                                        object : TypeToken<List<CodeBean>>() {}.type
                                    val codeList = Gson().fromJson<List<CodeBean>>(bankCard.code, listType)
                                    val bankAdapter = CodeAdapter()
                                    bankAdapter.addData(codeList)
                                    rvCode.adapter = bankAdapter
                                } catch (e: Exception) {
                                    LogUtils.show(e.toString())
                                }
                            }
                        }
                    }
                }

                is ApiResult.Error -> {
                    XToastUtils.showError(this, result.exception.msg.toString())
                }

                else -> {}
            }
        }

    }

    fun inform() {
        // The checks run in order: an empty amount is reported before an unticked terms box, and
        // either one stops the request.
        if (binding.ewtAmount.text.length == 0) {
            XToastUtils.showWarn(this, getString(R.string.partner_pls_input_withdrawal_amount))
            return
        }
        if (!binding.tvCheck.isSelected) {
            XToastUtils.showWarn(this, getString(R.string.partner_term_of_service_check_msg))
            return
        }
        val principalCode = getSpValue("principal_code", "")
        // spCustomId is read from the same key as principalCode, so both arguments to withdrawal
        // carry the same value.
        val spCustomId = getSpValue("principal_code", "")
        val amount = binding.ewtAmount.text.trim()
        val withdrawalData = viewModel.withdrawal(
            spCustomId, principalCode, amount,
            binding.edtRemark.text.toString().trim()
        )
        // Each call to inform creates a fresh LiveData and observer for that one request.
        withdrawalData.observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    val data = result.data
                    // On success, a toast is shown and the coroutine waits 1000 ms on the main
                    // thread before closing the screen.
                    CoroutineScope(Dispatchers.Main).launch {
                        XToastUtils.showSuccess(
                            this@PartnerWithdrawalsActivity,
                            getString(R.string.submit_success)
                        )
                        delay(1000)
                        // cancel marks this ad-hoc scope cancelled. finish is a plain call with no
                        // suspension in between, so it still runs afterwards.
                        cancel()
                        finish()
                    }
                }

                is ApiResult.Error -> {
                    val errorMessage = result.exception.msg.toString()
                    XToastUtils.showError(this, errorMessage)
                }

                else -> {}
            }

        }
    }

}
