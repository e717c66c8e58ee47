/*
 * Shows how many members a device is shared with and generates a share QR code for the device
 * passed in the intent. Both requests use the DeviceBean's sn, falling back to masterDeviceSn, and
 * are skipped when neither exists. The member count loads in initData and on every restart, and is
 * also set from the result returned by the member list screen. The QR button raises screen
 * brightness before requesting the code, and onDestroy hands brightness back to the system.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.DeviceShareActivityBinding
import net.talritor.bluetticloud.sdk.qr.EncodingHandler
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceShareActivity : BaseFullActivity() {

    private val viewModel: DeviceBaseModel by viewModel()

    /**
     * Read lazily from the "device_bean" extra; if the extra is missing this is null and both
     * request methods return without doing anything.
     */
    private val deviceBean by lazy {
        intent.getParcelableExtra<DeviceBean>("device_bean")
    }
    private val startLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only this result code updates the label, and a missing "SHARE_MEMBER_NUMBER" extra
            // shows as 0.
            if (it.resultCode == DeviceSharedMemberActivity.SHARE_MEMBER_UPDATE) {
                it.data?.let { data ->
                    binding.itemShareMember.setEndText(
                        getString(
                            R.string.device_shared_member_number,
                            data.getIntExtra(
                                "SHARE_MEMBER_NUMBER",
                                0
                            ).toString()
                        )
                    )
                }
            }
        }

    lateinit var binding: DeviceShareActivityBinding

    override fun initView() {
        binding = DeviceShareActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Placeholder count shown until the first member-list response arrives.
        binding.itemShareMember.setEndText(getString(R.string.device_shared_member_number, "0"))

        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.app_color_primary)
            // Pull-to-refresh requests the QR code again, not the member list.
            setOnRefreshListener { requestData() }
        }
        binding.itemShareMember.setOnClickListener {
            startLauncher.launch(
                Intent(
                    this@DeviceShareActivity,
                    DeviceSharedMemberActivity::class.java
                ).putExtra("device_bean", deviceBean)
            )
        }
        binding.btnCreateQrcode.setOnClickListener {
            // set it to max brightness
            val layoutParams = window.attributes
            // 1f is full brightness, so the QR code is easier to scan.
            layoutParams.screenBrightness = 1f
            window.attributes = layoutParams

            requestData()
        }
    }

    override fun initData() {
        super.initData()
        getShareMembers()
    }

    override fun onRestart() {
        super.onRestart()
        getShareMembers()
    }

    override fun onDestroy() {
        super.onDestroy()
        val layoutParams = window.attributes
        // -1f stops overriding brightness, so the window follows the system setting again.
        layoutParams.screenBrightness = -1f
        window.attributes = layoutParams
    }

    private fun getShareMembers() {
        val sn = deviceBean?.sn ?: deviceBean?.masterDeviceSn
        ?: return
        // Each call starts a new observation with this activity as the lifecycle owner.
        viewModel.deviceShareMemberList(sn).observe(this) {
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
            if (it is ApiResult.Success) {
                val data = it.data
                // With null data the template inserts "null" rather than a number.
                binding.itemShareMember.setEndText(
                    getString(
                        R.string.device_shared_member_number,
                        "${data?.size}"
                    )
                )
            }
        }
    }

    private fun requestData() {
        val sn = deviceBean?.sn ?: deviceBean?.masterDeviceSn
        ?: return
        viewModel.getDeviceShareQrCode(sn).observe(this) {
            if (it is ApiResult.Success) {
                val data = it.data
                data?.let {
                    createQrCode(it)

                    // After a code is shown, the create button is hidden; pull-to-refresh can
                    // still fetch a new code.
                    binding.tvTips2.visibility = View.VISIBLE
                    binding.tvRiskTips.visibility = View.GONE
                    binding.btnCreateQrcode.visibility = View.GONE
                }
            } else if (it is ApiResult.Error) {
                // A null message from the exception appears as the text "null".
                val msg = "${it.exception.msg}"
                XToastUtils.show(this@DeviceShareActivity, msg)
            }
        }
    }

    private fun createQrCode(qrCode: String) {
        val logoBm = BitmapFactory.decodeResource(resources, R.mipmap.app_launcher)
        // The bitmap is sized to the image view's current width.
        val size = binding.ivQrcode.width
        val qrBitmap = EncodingHandler.createQRCode(qrCode, size, logoBm)
        binding.ivQrcode.setImageBitmap(qrBitmap)
    }

}
