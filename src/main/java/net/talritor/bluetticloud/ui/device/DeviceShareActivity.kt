/*
 * Shows a device's sharing screen: a QR code built from a string fetched for the device's serial
 * number, and the number of members the device is shared with. initView must run before
 * requestData, because requestData writes to the lateinit binding. Pull-to-refresh repeats both
 * requests. The member count comes from the size of the fetched member list, or from the result
 * returned by the member screen. Tapping the member row opens DeviceSharedMemberActivity with the
 * same device bean.
 */
package net.talritor.bluetticloud.ui.device

import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceShareActivityBinding
import net.talritor.bluetticloud.sdk.qr.EncodingHandler
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.toast
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceShareActivity : BaseFullActivity() {

    private val viewModel by viewModel<DeviceBaseModel>()

    /**
     * Read once from the "device_bean" extra. If it or its sn is null, requestData makes no
     * request.
     */
    private val deviceBean by lazy {
        intent.getParcelableExtra<DeviceBean?>("device_bean")
    }

    lateinit var binding: DeviceShareActivityBinding

    // Result code 256 carries the updated shared member count
    private val startLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == 256) {
                // A result without the count extra shows 0.
                it.data?.let {
                    binding.itemShareMember.setEndText(
                        getString(
                            R.string.device_shared_member_number,
                            it.getIntExtra(
                                "SHARE_MEMBER_NUMBER",
                                0
                            ).toString()
                        )
                    )
                }
            }
        }

    override fun initView() {
        binding = DeviceShareActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Placeholder until the member list arrives.
        binding.itemShareMember.setEndText(
            getString(R.string.device_shared_member_number, "0")
        )
        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener {
                requestData()
            }
        }
        binding.itemShareMember.setOnClickListener {
            startLauncher.launch(
                Intent(
                    this,
                    DeviceSharedMemberActivity::class.java
                ).putExtra("device_bean", deviceBean)
            )
        }
    }

    override fun initData() {
        requestData()
    }

    private fun requestData() {
        deviceBean?.sn?.let { sn ->
            viewModel.getDeviceShareQrCode(sn).observe(this) {
                when (it) {
                    is ApiResult.Success -> {
                        // Null data leaves the previous QR image in place and the tips hidden.
                        it.data?.let {
                            createQrCode(it)
                            binding.tvTips2.visibility = View.VISIBLE
                        }
                    }

                    is ApiResult.Error -> {
                        // The QR request never stops the refresh indicator; only the member-list
                        // result does that.
                        toast(it.exception.msg.toString())
                    }
                }
            }

            // Reads the same sn as the outer let, so memberSn equals sn.
            deviceBean?.sn?.let { memberSn ->
                viewModel.deviceShareMemberList(memberSn).observe(this) {
                    // Cleared on every member-list result, success or error. On error the count
                    // keeps its last value.
                    if (binding.swipeRefreshLayout.isRefreshing) {
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                    if (it is ApiResult.Success) {
                        binding.itemShareMember.setEndText(
                            getString(
                                R.string.device_shared_member_number,
                                it.data?.size.toString()
                            )
                        )
                    }
                }
            }
        }
    }

    private fun createQrCode(qrCode: String) {
        // The dimension is converted to pixels and truncated to an Int. It is used for both width
        // and height, so the bitmap is square.
        val qrCodeSize = resources.getDimension(R.dimen.dp240).toInt()
        val qrCodeBitmap = EncodingHandler.createQRCode(
            qrCode,
            qrCodeSize,
            qrCodeSize,
            null
        )
        binding.ivQrcode.setImageBitmap(qrCodeBitmap)
    }
}
