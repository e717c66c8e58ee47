/*
 * Runs the screen for starting an after-sale install request. initData starts two requests, one
 * for shop platforms and one for device models, and keeps each result in a field that starts
 * empty. Tapping a field opens a bottom popup to pick from its list. The confirm button checks the
 * platform and order-number fields, looks up the order and opens the details screen with it. Any
 * request error is shown as a toast.
 */
package net.talritor.bluetticloud.ui.service.activity

import android.os.Bundle
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.AfterSaleInstallActivityBinding
import net.talritor.bluetticloud.ui.device.data.model.DeviceVersionModel
import net.talritor.bluetticloud.ui.service.data.viewmodel.AfterSaleViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.TextSelectPopup
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class AfterSaleInstallActivity : BaseFullActivity(), View.OnClickListener {

    private val afterSaleViewModel: AfterSaleViewModel by viewModel()
    private val deviceVersionModel : DeviceVersionModel by viewModel()

    private lateinit var binding: AfterSaleInstallActivityBinding


    /**
     * Replaced only by a successful, non-null getOrderChannel result. While it stays empty,
     * tapping the platform field does nothing.
     */
    private var platformList: List<String> = emptyList()

    /**
     * Set by findModels under the same rule. While it is empty, tapping the model field does
     * nothing.
     */
    private var modelList: List<String> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AfterSaleInstallActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.headTopView.setTitle(getString(R.string.service_install_apply))

        binding.confirmBtn.setOnClickListener(this)
        binding.edtPlatform.setOnClickListener(this)
        binding.edtModel.setOnClickListener(this)

    }

    /**
     * The two requests write separate fields, so the order in which they finish does not matter.
     */
    override fun initData() {
        getOrderChannel()
        findModels()
    }

    private fun findModels() {
        deviceVersionModel.findModels().observe(this) {
            if (it is ApiResult.Success) {
                val data = it.data
                if (data != null) {
                    modelList = data
                }
            } else if (it is ApiResult.Error) {
                XToastUtils.showError(this@AfterSaleInstallActivity, it.exception.msg.toString())
            }
        }
    }

    private fun getOrderChannel() {
        afterSaleViewModel.getOrderChannel().observe(this) {
            if (it is ApiResult.Success) {
                val data = it.data
                if (data != null) {
                    platformList = data
                }
            } else if (it is ApiResult.Error) {
                XToastUtils.showError(this@AfterSaleInstallActivity, it.exception.msg.toString())
            }
        }
    }

    /**
     * Each call adds a new observer tied to this activity's lifecycle. A success with null data
     * neither navigates nor shows a message.
     */
    private fun findOrder(orderChannel : String,orderNumber : String) {
        afterSaleViewModel.findOrder(orderChannel,orderNumber).observe(this) {
            if (it is ApiResult.Success) {
                val data = it.data
                if (data != null) {
                    AfterSaleInstallDetailsActivity.start(this, data)
                }
            } else if (it is ApiResult.Error) {
                XToastUtils.showError(this@AfterSaleInstallActivity, it.exception.msg.toString())
            }
        }
    }

    override fun onClick(v: View) {
        // Runs before any branch, so the keyboard also closes on clicks that return early.
        hideKeyboard()
        when (v.id) {
            binding.confirmBtn.id -> {
                // The platform is checked first, so when both fields are empty only the platform
                // tip appears. The model field is never checked here.
                if (binding.edtPlatform.text.isEmpty()) {
                    XToastUtils.show(this, this.getString(R.string.service_shop_platform_tips))
                    return
                }else if(binding.edtNumber.text.isEmpty()){
                    XToastUtils.show(this, this.getString(R.string.service_order_no_input_hint))
                    return
                }
                findOrder(binding.edtPlatform.text,binding.edtNumber.text)
            }
            binding.edtPlatform.id -> {
                if (platformList.isEmpty()) {
                    return
                }
                // A new popup is built on each tap, with one option per list entry. Picking an
                // option overwrites the field's text.
                val popup = TextSelectPopup(this, getString(R.string.service_shop_platform))

                platformList.forEach {
                    popup.addOption(it) {
                        binding.edtPlatform.setText(it)
                    }
                }
                popup.showAtBottom()
            }
            binding.edtModel.id -> {
                if (modelList.isEmpty()) {
                    return
                }
                // Same pattern as the platform popup, but it fills the model field from modelList.
                val popup = TextSelectPopup(this, getString(R.string.service_select_model))

                modelList.forEach {
                    popup.addOption(it) {
                        binding.edtModel.setText(it)
                    }
                }
                popup.showAtBottom()
            }
        }
    }
}
