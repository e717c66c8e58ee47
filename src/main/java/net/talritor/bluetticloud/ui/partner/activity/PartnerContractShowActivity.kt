/*
 * Shows a merchant principal's contract as a PDF and, for a principal still awaiting signature,
 * leads on to the signing screen. The principal comes from the intent extra; its sign file id is
 * downloaded while a loading dialog is shown, and the file is then rendered in a PdfViewer. When
 * the approve status is review-pass or signing-failed, the contract counts as unsigned. Reaching
 * the last page then reveals the next button, whose tap loads the partner details and opens a
 * confirmation popup. The popup's sign button passes the same principal to PartnerSignedActivity.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.danjdt.pdfviewer.PdfViewer
import com.danjdt.pdfviewer.interfaces.OnPageChangedListener
import com.danjdt.pdfviewer.utils.PdfPageQuality
import java.io.File
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.PartnerContractShowActivityBinding
import net.talritor.bluetticloud.databinding.PartnerDialogInfoConfirmBeforeSigningBinding
import net.talritor.bluetticloud.ui.common.viewmodel.FileViewModel
import net.talritor.bluetticloud.ui.partner.data.PartnerConstants
import net.talritor.bluetticloud.ui.partner.data.bean.MerchantPrincipalsBean
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerInfoDetailsBean
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.bluetticloud.ui.partner.helper.PartnerHelper
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.utils.DateUtil
import net.talritor.lib_base.utils.getScreenHeight
import net.talritor.lib_network.ApiResult
import net.talritor.lib_network.download.DownloadStatus
import net.talritor.lib_network.download.IDownloadBuild
import org.koin.androidx.viewmodel.ext.android.viewModel

class PartnerContractShowActivity: BaseFullActivity() {

    private lateinit var binding: PartnerContractShowActivityBinding
    private val partnerViewModel by viewModel<PartnerViewModel>()
    private val fileViewModel by viewModel<FileViewModel>()

    private var contractId: String? = null
    private var merchantPrincipalBean: MerchantPrincipalsBean? = null

    private val loadingDialog by lazy {
        BluettiLoadingDialog(this, false)
    }

    private var partnerInfoBean: PartnerInfoDetailsBean? = null
    /**
     * Starts true, so the next button is never revealed unless initView finds one of the two
     * unsigned statuses.
     */
    private var isSigned = true

    override fun initView() {
        super.initView()
        binding = PartnerContractShowActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without this extra, nothing is set and no download starts, so the screen shows no
        // contract.
        intent.getParcelableExtra<MerchantPrincipalsBean>("merchantPrincipal")?.let {
            contractId = it.signFileId
            merchantPrincipalBean = it
            if (it.approveStatus == PartnerConstants.PARTNER_STATUS_REVIEW_PASS || it.approveStatus == PartnerConstants.PARTNER_STATUS_SIGNING_FAILED) {
                isSigned = false
                // The click listener is attached only for an unsigned contract.
                binding.btnNext.setOnClickListener {
                    // Details already cached open the popup at once; otherwise getPartnerInfo
                    // fetches them first and opens the popup on success.
                    partnerInfoBean?.run {
                        showPartnerInfoConfirmDialog()
                    } ?: run {
                        getPartnerInfo()
                    }
                }
            }

            // The download, and the loading dialog that it closes, run only when the principal
            // carries a sign file id.
            contractId?.let{
                loadingDialog.show()
                contractFileDownload(it)
            }
        }
    }

    private fun contractFileDownload(contractId: String) {
        // The file is resolved before launching so that the success branch renders the same file
        // the download wrote to.
        val contractFile = PartnerHelper.newContractSaveFile(this@PartnerContractShowActivity, contractId)
        lifecycleScope.launch {
            fileViewModel.downloadFileById(contractId, object : IDownloadBuild() {

                override val context: Context = applicationContext

                override val downloadFile: File = contractFile
            }).collect {
                when (it) {
                    is DownloadStatus.DownloadProgress -> {}
                    is DownloadStatus.DownloadError -> {
                        XToastUtils.showError(
                            this@PartnerContractShowActivity,
                            getString(R.string.download_failure)
                        )
                        // The dialog is closed and a toast is shown; nothing retries the download,
                        // so no PDF is shown.
                        loadingDialog.close()
                    }

                    is DownloadStatus.DownloadSuccess -> {
                        loadingDialog.close()
                        contractPdfShow(contractFile)
                    }
                }
            }
        }
    }

    private fun contractPdfShow(contract: File) {
        PdfViewer.Builder(binding.pdfContainer)
            .quality(PdfPageQuality.QUALITY_1440)
            .setZoomEnabled(true)
            .setMaxZoom(3.0f)
            .setOnPageChangedListener(object : OnPageChangedListener {
                override fun onPageChanged(page: Int, totalPage: Int) {
                    // The button is revealed only when the reported page equals totalPage on an
                    // unsigned contract, and nothing here hides it again.
                    if (page == totalPage && !isSigned) {
                        binding.btnNext.visibility = View.VISIBLE
                    }
                }
            })
            .build()
            .load(contract)
    }

    private fun getPartnerInfo() {
        // On error only a message is shown and partnerInfoBean stays null, so the next tap fetches
        // again. Success with null data does nothing.
        partnerViewModel.partnerInfoDetails().observe(this) {
            when (it) {
                is ApiResult.Error -> {
                    XToastUtils.showError(
                        this,
                        it.exception.msg.toString()
                    )
                }

                is ApiResult.Success -> {
                    it.data?.let {
                        partnerInfoBean = it
                        showPartnerInfoConfirmDialog()
                    }
                }
            }
        }
    }

    private fun showPartnerInfoConfirmDialog() {
        val contentView =
            View.inflate(this, R.layout.partner_dialog_info_confirm_before_signing, null)
        val window =
            ShowDialogUtils.createCommonPopupWindow(
                this,
                contentView,
                height = (getScreenHeight(this) * 0.9).toInt()
            )

        val dialogBinding = PartnerDialogInfoConfirmBeforeSigningBinding.bind(contentView)

        partnerInfoBean?.run partnerInfo@{
            dialogBinding.run {
                businessName.setValue(this@partnerInfo.businessName)
                // The parts are joined with no separator: surName, then middleName only if it is
                // not blank, then name. For example, "A", " " and "C" give "AC".
                contactsName.setValue("$surName${if (!middleName.isNullOrBlank()) this@partnerInfo.middleName else ""}$name")
                email.setValue(this@partnerInfo.email)
                phone.setValue(this@partnerInfo.phone ?: "--")
                // The signing period is filled only when principalCode is set and a merchant
                // principal has the same code. If several match, the last one wins. Both dates are
                // parsed as yyyy-MM-dd and shown as yyyy/MM/dd.
                if (!this@partnerInfo.principalCode.isNullOrEmpty()) {
                    this@partnerInfo.merchantPrincipals.forEach {
                        if (this@partnerInfo.principalCode == it.principalCode) {
                            val signingTimeStart =
                                DateUtil.date2Str(DateUtil.str2Date(it.signStartTime, "yyyy-MM-dd"), "yyyy/MM/dd")
                            val signingTimeEnd =
                                DateUtil.date2Str(DateUtil.str2Date(it.signEndTime, "yyyy-MM-dd"), "yyyy/MM/dd")
                            signingPeriod.setValue("${signingTimeStart} - ${signingTimeEnd}")

                        }
                    }
                }
                // The signing account comes from the principal in the intent, not from the fetched
                // partner details.
                signingAccount.setValue(merchantPrincipalBean?.principalName)

                btnSign.setOnClickListener {
                    // The popup is dismissed before the signing screen starts, and the screen
                    // receives the same principal under the same extra key.
                    window.dismiss()
                    startActivity(
                        Intent(
                            this@PartnerContractShowActivity,
                            PartnerSignedActivity::class.java
                        ).putExtra(
                            "merchantPrincipal",
                            merchantPrincipalBean
                        )
                    )
                }

                ivClose.setOnClickListener {
                    window.dismiss()
                }
            }
        }

        // The popup is anchored to the bottom of this activity's decor view.
        window.showAtLocation(this@PartnerContractShowActivity.window.decorView, Gravity.BOTTOM,0,0)
    }
}
