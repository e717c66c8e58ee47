/*
 * Shows one after-sale service order to a partner and lets them pass it to a processing screen for
 * help or completion. initView inflates the layout, sets up a three-column image grid and wires
 * both buttons. initData reads the order id, fetches the order through the view model, keeps it in
 * serviceOrder and draws it with updateView. Both button handlers read serviceOrder, so a click
 * does nothing until a fetch has succeeded. The processing screen's result comes back through
 * startLauncher, which only changes the buttons and does not fetch the order again.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.PartnerServiceOrderDetailsActivityBinding
import net.talritor.bluetticloud.ui.service.adapter.GridImageShowAdapter
import net.talritor.bluetticloud.ui.service.data.AfterSaleType
import net.talritor.bluetticloud.ui.service.data.ServiceOrderStatus
import net.talritor.bluetticloud.ui.service.data.bean.ServiceOrderDetails
import net.talritor.bluetticloud.ui.service.data.viewmodel.AfterSaleViewModel
import net.talritor.bluetticloud.widget.FullyGridLayoutManager
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class PartnerServiceOrderDetailsActivity : BaseFullActivity() {

    companion object {
        fun start(context: Context, orderId: String, serviceType: Int) {
            val intent = Intent(context, PartnerServiceOrderDetailsActivity::class.java)
                .putExtra("order_id", orderId)
                .putExtra("service_type", serviceType)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: PartnerServiceOrderDetailsActivityBinding
    private val afterSaleViewModel by viewModel<AfterSaleViewModel>()
    /**
     * Null until the first successful fetch; updateView and both click handlers read it.
     */
    private var serviceOrder: ServiceOrderDetails? = null
    private lateinit var afterSaleOrderId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        super.initView()
        binding = PartnerServiceOrderDetailsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val itemSpacing = dp2px(this, 12f)
        // Three columns here must match the span count passed to the spacing decoration below, or
        // the gaps will not line up.
        binding.rvImages.layoutManager = FullyGridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        binding.rvImages.addItemDecoration(GridSpacingItemDecoration(3, itemSpacing, false))

        binding.btnRequestHelp.setOnClickListener {
            serviceOrder?.afterSaleOrderId?.let {
                // If the order has not loaded or has no afterSaleOrderId, the let block is skipped
                // and nothing opens.
                startLauncher.launch(PartnerServiceOrderProcessingActivity.startIntent(this, it, PartnerServiceOrderProcessingActivity.TYPE_REQUEST_HELP))
            }
        }
        binding.btnFulfilled.setOnClickListener {
            serviceOrder?.afterSaleOrderId?.let {
                startLauncher.launch(
                    PartnerServiceOrderProcessingActivity.startIntent(
                        this,
                        it,
                        PartnerServiceOrderProcessingActivity.TYPE_ACCOMPLISHED,
                        serviceOrder?.takingOrderTime
                    )
                )
            }
        }
    }

    override fun initData() {
        super.initData()
        // A missing extra becomes an empty string, and the fetch is still made with it.
        afterSaleOrderId = intent.getStringExtra("order_id") ?: ""
        // The observer is tied to this activity's lifecycle. Each Success replaces the stored
        // order and redraws it; any other result is ignored, so the screen keeps the layout's
        // defaults.
        afterSaleViewModel.getAfterSaleOrderById(afterSaleOrderId).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    serviceOrder = it.data
                    updateView()
                }

                else -> {

                }
            }
        }
    }

    // Result code 1: order fulfilled, 2: help requested
    private val startLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Fulfilled hides both buttons and help disables only the help button. Any other result
        // code, such as a cancelled screen, leaves the buttons unchanged.
        if (it.resultCode == PartnerServiceOrderProcessingActivity.CODE_ACCOMPLISHED) {
            binding.btnRequestHelp.visibility = View.GONE
            binding.btnFulfilled.visibility = View.GONE
        } else if (it.resultCode == PartnerServiceOrderProcessingActivity.CODE_REQUEST_HELP) {
            binding.btnRequestHelp.isEnabled = false
        }
    }

    /**
     * Only sets or shows views and never hides them, so running it again on a newer order cannot
     * hide anything an earlier run showed.
     */
    private fun updateView() {
        serviceOrder?.run {
            binding.tvServiceType.setValue(afterSaleTypeName)
            binding.deviceInfoView.binding.apply {
                tvDeviceName.text = deviceName
                tvDeviceSn.text = deviceSn
                tvDeviceModel.text = deviceModel
                ivDeviceCover.bluettiLoadUrl(devicePic)
                // For install orders, the three text fields set just above are overwritten. The
                // name field shows the model, the model field shows the third-party order date and
                // the serial field shows the third-party order number.
                if (afterSaleType == AfterSaleType.INSTALL.type) {
                    tvDeviceName.text = deviceModel
                    tvDeviceModel.text = thirdOrderDate
                    tvDeviceSn.text = thirdOrderNumber
                }
            }
            // Holds the type name by default. For repair orders with a non-blank desc, it is shown
            // and its text is replaced by desc.
            binding.kvvReasonDesc.setText(afterSaleTypeName)
            binding.serviceNumber.setValue(afterSaleOrderId)
            binding.orderTime.setValue(creTime)
            if (afterSaleType == AfterSaleType.REPAIR.type) {
                binding.serviceReason.visibility = View.VISIBLE
                if (!desc.isNullOrBlank()) {
                    binding.kvvReasonDesc.visibility = View.VISIBLE
                    binding.kvvReasonDesc.setText(desc ?: "-")
                }
                binding.rvImages.visibility = View.VISIBLE
                binding.serviceReason.setValue(faultValue)
                // File entries with a null URL are dropped, so a list of three files with one null
                // URL shows two images.
                binding.rvImages.adapter =
                    GridImageShowAdapter(files.filter { it.fileUrl != null }
                        .map { it.fileUrl ?: "" }
                        .toMutableList())
            }
            // The names are joined with no separator. A null last name adds nothing, so "Ann" with
            // no last name shows "Ann".
            binding.contactName.setValue(addressDetail.firstName + (addressDetail.lastName ?: ""))
            binding.contactEmail.setValue(addressDetail.email)
            if (!addressDetail.phone.isNullOrBlank()) {
                binding.contactPhone.visibility = View.VISIBLE
                binding.contactPhone.setValue(addressDetail.phone)
            }
            binding.contactAddress.setValue(addressDetail.addressFormat)

            // Disables the help button even when the status check below leaves it hidden. This is
            // how a help request already made for the order keeps the button off.
            if (supportFlag) {
                binding.btnRequestHelp.isEnabled = false
            }
            if (currentStatus == ServiceOrderStatus.SERVICE.value) {
                binding.btnRequestHelp.visibility = View.VISIBLE
                binding.btnFulfilled.visibility = View.VISIBLE
            }
        }
    }
}
