/*
 * Shows a QR code image, loads the partner's details to show their ID code, and copies the shown
 * ID text to the clipboard when it is tapped. The QR image is built once, during view setup, from
 * a fixed URL, so it never depends on the partner data loaded afterwards. initView must run before
 * initData, since the details observer writes into the binding that initView creates.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.PartnerQrCodeActivityBinding
import net.talritor.bluetticloud.sdk.qr.EncodingHandler
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerInfoDetailsBean
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class PartnerQrCodeActivity : BaseFullActivity(), View.OnClickListener {

    private lateinit var binding: PartnerQrCodeActivityBinding
    private val partnerViewModel: PartnerViewModel by viewModel()

    override fun initView() {
        super.initView()
        binding = PartnerQrCodeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val qrCodeBitmap = EncodingHandler.createQRCode("https://www.vendor.example", 300, null)
        binding.ivCode.setImageBitmap(qrCodeBitmap)
    }

    override fun initData() {
        super.initData()
        partnerInfoDetails()
    }

    private fun partnerInfoDetails() {
        // Observing with the activity as owner means results only arrive while it is active and
        // stop once it is destroyed.
        partnerViewModel.partnerInfoDetails().observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    // A success with null data leaves tvPn showing whatever text it had before.
                    it.data?.let { item ->
                        binding.tvPn.text = "Vendor Star ID:${item.nsCode}"
                    }
                }
                is ApiResult.Error -> {
                    val message = it.exception.msg.toString()
                    XToastUtils.showError(this@PartnerQrCodeActivity, message)
                }
                else -> {}
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.tvPn.id -> {
                // The whole displayed string is copied, so after a load it includes the "Vendor
                // Star ID:" prefix, not just nsCode.
                binding.tvPn.text?.let { copyContent(it.toString()) }
            }
        }
    }

    private fun copyContent(pn: String) {
        val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "Label" is only the clip's description; the clipboard content is pn.
        val mClipData = ClipData.newPlainText("Label", pn)
        cm.setPrimaryClip(mClipData)
        XToastUtils.show(this, getString(R.string.partner_copy_success))
    }
}
