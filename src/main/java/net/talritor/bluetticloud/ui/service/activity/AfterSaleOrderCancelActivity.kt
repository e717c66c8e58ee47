/*
 * Collects a free-text reason and either cancels an after-sale order or requests a change of
 * service provider, depending on the type extra. start() puts the type and order id into the
 * intent. onCreate reads the type once to set the title and hint, then again on each submit to
 * choose which AfterSaleViewModel call to make. The LiveData returned by that call is observed to
 * close the loading dialog and report success or error.
 */
package net.talritor.bluetticloud.ui.service.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.AfterSaleOrderCancelActivityBinding
import net.talritor.bluetticloud.ui.service.data.viewmodel.AfterSaleViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.utils.AppManager
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 取消订单或更换服务商的原因填写页面
 */
class AfterSaleOrderCancelActivity : BaseFullActivity() {

    companion object {
        /**
         * TYPE carries CANCEL or REPLACE. Any other value, or none, leaves the title and hint
         * unset and makes submit do nothing, since neither when block has an else branch.
         */
        const val TYPE = "type"
        const val CANCEL = "cancel"
        const val REPLACE = "replace"
        /**
         * Result code set only when a provider change succeeds; a successful cancellation finishes
         * without setting a result.
         */
        const val CANCEL_CODE = 111
        fun start(context: Context, type: String, id: String) {
            context.startActivity(Intent(context, AfterSaleOrderCancelActivity::class.java).apply {
                putExtra(TYPE, type)
                // The order id travels under the literal key order_id, which both submit branches
                // read back, so the key must match in all three places.
                putExtra("order_id", id)
            })
        }
    }

    private lateinit var binding: AfterSaleOrderCancelActivityBinding
    private val afterSaleViewModel: AfterSaleViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AfterSaleOrderCancelActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // For example, start(context, REPLACE, id) shows the provider-change title and hint, and
        // start(context, CANCEL, id) shows the cancel-order ones.
        when (intent.getStringExtra(TYPE)) {
            REPLACE -> {
                binding.headTopView.setTitle(R.string.service_provider_change)
                binding.edtCancelReason.setHint(R.string.service_provider_change_reason_prompt)
            }

            CANCEL -> {
                binding.headTopView.setTitle(R.string.cancel_order)
                binding.edtCancelReason.setHint(R.string.prompt_input_cancel_reason)
            }
        }
        binding.submit.setOnClickListener {
            // The type is read again on every click rather than cached, and each tap creates a new
            // dialog, a new request and a new observer.
            when (intent.getStringExtra(TYPE)) {
                REPLACE -> {
                    val loadingDialog = BluettiLoadingDialog(this, false)
                    loadingDialog.show()
                    // The request is sent only when an order id is present; the reason is trimmed
                    // before sending.
                    intent.getStringExtra("order_id")?.let { orderId ->
                        val changeMerchant = afterSaleViewModel.changeMerchant(
                            orderId,
                            binding.edtCancelReason.text.toString().trim()
                        )
                        // Every emission closes the dialog first. Only Success and Error act, and
                        // any other ApiResult state falls into the empty else branch.
                        changeMerchant.observe(this) {
                            loadingDialog.close()
                            when (it) {
                                is ApiResult.Success -> {
                                    // Success hands CANCEL_CODE to a caller that started this
                                    // screen for a result, then closes it.
                                    setResult(CANCEL_CODE)
                                    finish()
                                }
                                is ApiResult.Error -> {
                                    XToastUtils.showError(this, it.exception.toString())
                                }
                                else -> {}
                            }
                        }
                    }
                }
                CANCEL -> {
                    val loadingDialog = BluettiLoadingDialog(this, false)
                    loadingDialog.show()
                    // The elvis return leaves the click handler when order_id is absent. In this
                    // branch the reason is sent without trimming.
                    val serviceOrderCancel = afterSaleViewModel.serviceOrderCancel(
                        intent.getStringExtra("order_id") ?: return@setOnClickListener,
                        binding.edtCancelReason.text.toString()
                    )

                    serviceOrderCancel.observe(this) {
                        loadingDialog.close()
                        when (it) {
                            is ApiResult.Success -> {
                                // On success this screen closes, AppManager finishes any
                                // AfterSaleOrderDetailActivity it tracks, and a bluetti.update
                                // event is posted on LiveEventBus for observers of that key.
                                XToastUtils.show(this, getString(R.string.cancel_success))
                                finish()
                                AppManager.getInstance().finishActivity(
                                    AfterSaleOrderDetailActivity::class.java
                                )
                                LiveEventBus.get<String>("bluetti.update").post("bluetti.update")
                            }
                            is ApiResult.Error -> {
                                // The error shown is the exception's toString(), not a localized
                                // message.
                                XToastUtils.showError(this, it.exception.toString())
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }
}
