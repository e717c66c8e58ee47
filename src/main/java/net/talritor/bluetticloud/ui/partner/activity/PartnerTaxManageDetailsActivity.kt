/*
 * Shows one tax-exemption record passed in by intent and lets the user delete it. go() starts the
 * activity with the record parcelled under TAXEXEMPTBEAN. initView inflates the binding. initData
 * reads the record back, fills status, reason, country, provinces and attached files, and wires
 * the delete button. initData relies on binding having been set by initView first; otherwise the
 * lateinit access throws. Delete passes through a confirm dialog to deleteTax, which observes the
 * view model result and closes the screen after a success toast.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.PartnerTaxManageDetailsActivityBinding
import net.talritor.bluetticloud.ui.partner.data.TaxExemptStatus
import net.talritor.bluetticloud.ui.partner.data.bean.TaxExemptBean
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class PartnerTaxManageDetailsActivity : BaseFullActivity() {
    private lateinit var binding: PartnerTaxManageDetailsActivityBinding
    private val viewModel: PartnerViewModel by viewModel()
    override fun initView() {
        super.initView()
        binding = PartnerTaxManageDetailsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
    /**
     * Observes the LiveData from viewModel.deleteTax with this activity as lifecycle owner.
     * Success shows a toast and finishes after a pause. Error shows the exception message and
     * keeps the screen open. Any other ApiResult is ignored.
     */
    fun deleteTax(id: String) {
        viewModel.deleteTax(id).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    // The new scope has its own job, not the activity's lifecycle. Calling
                    // cancel() after finish() ends that job once its work is done.
                    CoroutineScope(Dispatchers.Main).launch {
                        XToastUtils.showSuccess(
                            this@PartnerTaxManageDetailsActivity,
                            getString(R.string.community_delete_success_tips)
                        )
                        // The two-second wait lets the success toast be seen before the screen
                        // closes.
                        delay(2000)
                        finish()
                        this.cancel()
                    }
                }

                is ApiResult.Error -> {
                    XToastUtils.showError(this@PartnerTaxManageDetailsActivity, "${it.exception.msg}")
                }

            }
        }
    }

    override fun initData() {
        // If the extra is missing, this is null and the whole block is skipped. The views then
        // stay unfilled and the delete button gets no listener.
        val taxExemptBean =
            intent.getParcelableExtra<TaxExemptBean>(TAXEXEMPTBEAN)
        taxExemptBean?.let { taxExemptBean ->
            binding.btnDelete.setOnClickListener {
                val title = getString(R.string.common_delete_tips)
                val tips = getString(R.string.partner_delete_tips)
                val confirmDialog = ShowDialogUtils.showCommonDialog(
                    context = this,
                    message = tips,
                    title = title
                ) {
                    deleteTax(taxExemptBean.id)
                }
                confirmDialog.show()
            }
            // A null reason shows "--". The reason view is made visible only in the REJECTED
            // branch below.
            binding.tvReason.text = taxExemptBean.reason?:"--"
            binding.tvStatus.text = taxExemptBean.taxExemptStatusMessage
            // Compares the raw status value with each TaxExemptStatus value. PENDING and EXPIRED
            // share one themed icon. An unmatched value leaves ivStatus with the layout's own
            // image.
            when (taxExemptBean.taxExemptStatus) {
                TaxExemptStatus.PENDING.value -> {
                    binding.ivStatus.setImageResource(this.getThemeAttr(R.attr.partner_apply).resourceId)
                }
                TaxExemptStatus.APPROVED.value -> {
                    binding.ivStatus.setImageResource(this.getThemeAttr(R.attr.common_ic_success_lg).resourceId)
                }

                TaxExemptStatus.REJECTED.value -> {
                    binding.ivStatus.setImageResource(this.getThemeAttr(R.attr.common_ic_error_sm_2).resourceId)
                    binding.tvReason.visibility = View.VISIBLE
                }

                TaxExemptStatus.EXPIRED.value -> {
                    binding.ivStatus.setImageResource(this.getThemeAttr(R.attr.partner_apply).resourceId)

                }
            }
            binding.kvvCountry.setValue(taxExemptBean.countryName ?: "--")
            // For example, two areas named A and B show "2" here and "A、B" after the padding
            // below.
            binding.tvProvinceCount.text = "${taxExemptBean.taxExemptAreaBOList.size}"
            // Leading spaces leave room for the province count shown in front of the list
            binding.tvProvince.text =
                "             " + taxExemptBean.taxExemptAreaBOList.joinToString("、") { "${it.provinceName}" }
            // Tapping a file opens a full-screen image viewer that expands from the tapped view
            // and loads the given path through Glide.
            val taxAdapter = TaxAdapter { path, view ->
                XPopup.Builder(this)
                    .asImageViewer(view, path, SmartGlideImageLoader())
                    .show()
            }
            taxAdapter.addData(taxExemptBean.fileList)
            binding.rvTax.adapter = taxAdapter
        }

    }

    companion object {
        const val TAXEXEMPTBEAN = "TaxExemptBean"
        /**
         * Puts the bean in the intent under TAXEXEMPTBEAN, the same key initData reads it back
         * with.
         */
        fun go(context: Context, bean: TaxExemptBean) {
            context.startActivity(
                Intent(context, PartnerTaxManageDetailsActivity::class.java).putExtra(
                    TAXEXEMPTBEAN,
                    bean
                )
            )
        }
    }
}
