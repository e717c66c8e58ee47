/*
 * Shows one after-sales refund or return request and lets the user act on it. Each time the screen
 * resumes it loads the request by the id passed in the launch intent, stores the result in
 * refundDetails, and then fills the status header, bottom buttons, returned goods, logistics
 * entries and proof images from it. dealStatus sets the btnType and isRepealApply flags, and the
 * two bottom buttons read these flags when tapped. Cancelling the request or adding logistics
 * calls the view model and, on success, loads the details again so the screen shows the new state.
 * A courier is picked in a separate activity, and its result comes back through an activity result
 * launcher.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.ShopRefundDetailActivityBinding
import net.talritor.bluetticloud.ui.shop.adapter.CertificateAdapter
import net.talritor.bluetticloud.ui.shop.adapter.LogisticsAdapter
import net.talritor.bluetticloud.ui.shop.adapter.RefundGoodsAdapter
import net.talritor.bluetticloud.ui.shop.data.bean.CompanyBean
import net.talritor.bluetticloud.ui.shop.data.bean.Logistics
import net.talritor.bluetticloud.ui.shop.data.bean.OrderReturnVO
import net.talritor.bluetticloud.ui.shop.data.bean.RefundDetails
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopViewModelV2
import net.talritor.bluetticloud.ui.shop.helper.ReturnStatus
import net.talritor.bluetticloud.ui.shop.helper.ReturnType
import net.talritor.bluetticloud.ui.shop.helper.ShopGoodsType
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.bluetticloud.ui.shop.view.ShopOrderMoreDialog
import net.talritor.bluetticloud.ui.shop.view.ShopProductSkusPopup
import net.talritor.bluetticloud.ui.shop.view.ShopRefundApplyDialog
import net.talritor.bluetticloud.ui.shop.view.ShopRefundFlowDialog
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.utils.getClipboardManager
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The activity itself is the click listener for the header, history, bottom buttons and title bar,
 * and onClick tells them apart by view id.
 */
class ShopRefundDetailsActivity : BaseFullActivity(), View.OnClickListener {
    private val viewModel: ShopViewModelV2 by viewModel()

    companion object {
        const val ORDER_ID = "order_id"
        const val COMPANY = "company"
        // The courier picker must finish with exactly this result code, or the launcher callback
        // ignores its result.
        const val RESULT_CODE = 111

        // The id is stored under ORDER_ID, which is later used both to load the details and as the
        // order reference when creating logistics.
        fun start(context: Context, id: String) {
            Intent(context, ShopRefundDetailsActivity::class.java).apply {
                putExtra(ORDER_ID, id)
            }.run { context.startActivity(this) }
        }
    }

    private lateinit var binding: ShopRefundDetailActivityBinding
    /**
     * Only dealStatus sets this, and btnAddClick reads it when the right button is tapped; a
     * status that dealStatus does not match keeps the previous value.
     */
    private var btnType = 0//0 :修改申请,撤销申请 1 :写物流,撤销申请
    /**
     * Keeps the last courier picked in the company list, so that the courier code goes with the
     * next createLogistics call even if the dialog is reopened.
     */
    private var companyBean = CompanyBean("", "")
    /**
     * dealStatus only ever sets this to false, for an approved return-and-refund; nothing in this
     * class sets it back to true.
     */
    private var isRepealApply = true //true 左按钮修改申请 false 左按钮撤销申请
    /**
     * true means the goods list is collapsed to its first two rows, so the next tap on the toggle
     * expands it.
     */
    private var fold = true //展开折叠
    /**
     * Created in btnAddClick before the picker can be launched from it, so the launcher callback
     * can rely on it being initialized.
     */
    private lateinit var refundApplyDialog: ShopRefundApplyDialog
    /**
     * Set only by a successful load, so click handlers that read it before the first load would
     * throw because it is uninitialized.
     */
    private lateinit var refundDetails: RefundDetails
    /**
     * A single lazily created adapter is reused across reloads, which is why goodsList clears its
     * data before adding rows.
     */
    private val refundGoodsAdapter by lazy {
        RefundGoodsAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                //商品规格弹窗
                ShopProductSkusPopup(this@ShopRefundDetailsActivity).apply {
                    // Shows the specification popup for the tapped row's own variant details.
                    updateForRefundItem(data[position].orderReturnVariantsDetails)
                    show()
                }
            }
        }
    }
    /**
     * Registered as a property initializer so it exists before the activity starts, as the result
     * API requires.
     */
    private val start = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_CODE) {
            val data = it.data
            // The returned intent must carry a CompanyBean under COMPANY; a null intent or missing
            // extra throws at the !!.
            companyBean = data?.getParcelableExtra(COMPANY)!!
            refundApplyDialog.setCompany(companyBean.courierName)
        }
    }

    /**
     * 处理状态文本
     */
    private fun dealStatusText(returnOrder: OrderReturnVO, integral: Boolean) {
        // Called only after refundDetails is set, because the tips below read its address type.
        binding.tvSum?.apply {
            visibility = View.VISIBLE
            text = String.format(
                "%s:  %s",
                getString(R.string.shop_refund_sum),
                ShopHelper.currencyFormat(
                    returnOrder.actualPrice,
                    spanSize = resources.getDimension(R.dimen.text_size_primary)
                )
            )
        }
        binding.tvBucks?.apply {
            // actualBucks must be non-null or the !! throws; the line is also shown when the item
            // is a gift even if actualBucks is zero.
            visibility = if (returnOrder.actualBucks!! > 0 || integral) View.VISIBLE else View.GONE
            text = String.format(getString(R.string.shop_bucks_value), returnOrder.actualBucks)
        }
        binding.tvTips.apply {
            visibility = View.VISIBLE
            // For example, AUDIT_PASS with SALES_RETURN_REFUND and address type "2" shows the
            // return-to-address text, while the same status with REFUND shows the will-be-refunded
            // text; any other combination leaves the tips empty.
            text =
                //退款完成
                if (returnOrder.returnStatus == ReturnStatus.REFUND_FINISH.value) {
                    getString(if (integral) R.string.shop_return_integral else R.string.shop_amount_was_refunded)
                    //审核通过，快速退款
                } else if (returnOrder.returnStatus == ReturnStatus.AUDIT_PASS.value ||
                    returnOrder.returnStatus == ReturnStatus.WAIT_REFUND.value ||
                    returnOrder.returnStatus == ReturnStatus.FAST_REFUND.value
                ) {
                    //退货退款
                    if (returnOrder.returnType == ReturnType.SALES_RETURN_REFUND.value) {
                        if (refundDetails.address.type == "1") {
                            getString(R.string.shop_courier_will_pick_up_the_package_according_to_the_address_below)
                        } else if (refundDetails.address.type == "2") {
                            getString(R.string.shop_pls_return_the_goods_to_the_address)
                        } else {
                            ""
                        }
                    } else if (returnOrder.returnType == ReturnType.REFUND.value) {
                        getString(R.string.shop_amount_will_be_refunded)
                    } else {
                        ""
                    }

                } else {
                    ""
                }
        }
        // Overrides any earlier icon, and supplies the icon for the approved, waiting, fast-refund
        // and finished branches of dealStatus, which set none themselves.
        binding.ivState.setImageResource(getThemeAttr(this, R.attr.shop_refund_type_agree).resourceId)
    }

    /**
     * 复制到剪贴板
     */
    private fun copy(content: String) {
        val clipboard = this.getClipboardManager()
        // If no clipboard manager is returned, nothing is copied, but the success toast still
        // shows.
        clipboard?.setPrimaryClip(ClipData.newPlainText("id", content))
        XToastUtils.show(this, getString(R.string.partner_copy_success))
    }

    /**
     * Runs in two passes over the same return order: the first chooses the status icon, title and
     * tips, and the second decides the bottom bar, address label and address card, so the second
     * pass can undo visibility set by the first.
     */
    private fun dealStatus() {
        val orderDetails = refundDetails.orderDetails
        //是否是赠品
        val isGift =
            orderDetails.lineitems.getOrNull(0)?.goodsType == ShopGoodsType.GIFT.nameDef
        refundDetails.orderReturnVO?.let { returnOrder ->
            if (returnOrder.closeNsStatus != null && returnOrder.closeNsStatus == 3) {
                // This check comes before the status checks, so an order with closeNsStatus 3
                // shows the error header whatever its returnStatus is; the bottom-button pass
                // below may still hide llBottom, for example when the status is REFUND_FINISH.
                binding.ivState.setImageResource(R.mipmap.shop_refund_status_error)
                binding.tvState.text = getString(R.string.shop_refund_error)
                binding.tvTips.run {
                    visibility = View.VISIBLE
                    text = getString(R.string.shop_contact_customer_for_assistance)
                }
                binding.llBottom.visibility = View.VISIBLE
                binding.btnLeft.visibility = View.VISIBLE
                binding.btnRight.text = getString(R.string.shop_repeal_apply)
                btnType = 0

            } else if (returnOrder.returnStatus == ReturnStatus.APPLYING.value) {
                //申请中
                binding.ivState.setImageResource(getThemeAttr(this, R.attr.shop_refund_type_checking).resourceId)
                binding.tvState.text = getString(R.string.shop_reviewing)
                binding.tvTips.run {
                    visibility = View.VISIBLE
                    text = getString(R.string.shop_merchant_expects_to_process_it_within_two_days)
                }
                btnType = 0
                binding.btnLeft.visibility = View.VISIBLE
                binding.btnRight.text = getString(R.string.shop_repeal_apply)
            } else if (returnOrder.returnStatus == ReturnStatus.REJECT_UPDATE.value) {
                //驳回，重新申请
                binding.ivState.setImageResource(getThemeAttr(this, R.attr.shop_refund_type_reject).resourceId)
                binding.tvState.text = getString(R.string.shop_refund_reject)
                binding.tvTips.run {
                    visibility = View.VISIBLE
                    text = getString(R.string.shop_after_rejection_submitted_again)
                }
                btnType = 0
                // This branch leaves llBottom to the bottom-button pass below, which shows it for
                // REJECT_UPDATE.
                binding.btnLeft.text = getString(R.string.shop_update_apply)
                binding.btnRight.text = getString(R.string.shop_repeal_apply)
            } else if (returnOrder.returnStatus == ReturnStatus.AUDIT_PASS.value || returnOrder.returnStatus == ReturnStatus.WAIT_REFUND.value) {
                //同意申请
                binding.llBottom.visibility = View.VISIBLE
                // Approved and waiting share this header, but only AUDIT_PASS keeps the bottom bar
                // after the second pass; WAIT_REFUND hides it there.
                binding.tvState.text = getString(R.string.shop_agree_refund)
                dealStatusText(returnOrder, isGift)
            } else if (returnOrder.returnStatus == ReturnStatus.REFUND_FINISH.value) {
                //退款完成
                binding.tvState.text = getString(R.string.shop_refunded)
                dealStatusText(returnOrder, isGift)
                binding.clAddress.visibility = View.VISIBLE

            } else if (returnOrder.returnStatus == ReturnStatus.FAST_REFUND.value) {
                binding.tvState.text = getString(R.string.shop_agree_refund)
                dealStatusText(returnOrder, isGift)
                binding.clAddress.visibility = View.VISIBLE
            } else if (returnOrder.returnStatus == ReturnStatus.REPEAL.value) {
                //撤销申请
                binding.ivState.setImageResource(getThemeAttr(this, R.attr.shop_refund_type_repeal).resourceId)
                binding.tvState.text = getString(R.string.shop_repeal_refund)
                binding.tvTips.run {
                    visibility = View.VISIBLE
                    // The close time shown is the order's modification time, not a time on the
                    // return record.
                    text = getString(R.string.shop_refund_bill_was_closed) + "\n" +
                            refundDetails.orderDetails.modTime
                }
            } else if (returnOrder.returnStatus == ReturnStatus.REFUND_CLOSE.value ||
                returnOrder.returnStatus == ReturnStatus.REJECT_REFUND.value
            ) {
                //拒绝退款
                binding.ivState.setImageResource(getThemeAttr(this, R.attr.shop_refund_type_disagree).resourceId)
                binding.tvState.text = getString(R.string.shop_disagree_refund)
                binding.tvTips.run {
                    visibility = View.VISIBLE
                    text = getString(R.string.shop_contact_customer_service)
                }

            }

            //底部按钮
            //申请中
            if (returnOrder.returnStatus == ReturnStatus.APPLYING.value || returnOrder.returnStatus == ReturnStatus.REJECT_UPDATE.value) {
                // Here the left button keeps isRepealApply as it is, which starts true, so it
                // opens the edit form.
                binding.llBottom.visibility = View.VISIBLE
                binding.btnLeft.text = getString(R.string.shop_update_apply)
                binding.btnRight.text = getString(R.string.shop_repeal_apply)
            } else if (returnOrder.returnStatus == ReturnStatus.REFUND_FINISH.value || returnOrder.returnStatus == ReturnStatus.REPEAL.value
                || returnOrder.returnStatus == ReturnStatus.REFUND_CLOSE.value || returnOrder.returnStatus == ReturnStatus.REJECT_REFUND.value
                || returnOrder.returnStatus == ReturnStatus.WAIT_REFUND.value || returnOrder.returnStatus == ReturnStatus.FAST_REFUND.value
            ) {
                // These statuses allow no further action, so both buttons are hidden.
                binding.llBottom.visibility = View.GONE
            } else if (returnOrder.returnStatus == ReturnStatus.AUDIT_PASS.value) {
                binding.llBottom.visibility = View.VISIBLE

                // 同意申请（同意退款申请，审核通过）
                if (refundDetails.orderReturnVO.returnType == ReturnType.SALES_RETURN_REFUND.value//退货退款
                ) {
                    // From here on, the left button cancels the request instead of editing it.
                    isRepealApply = false
                    //上门取件
                    if (refundDetails.address.type == "1") {
                        // With pickup by courier, the user has nothing to enter, so only a cancel
                        // button is left on the right.
                        btnType = 0
                        binding.btnRight.text = getString(R.string.shop_repeal_apply)
                        binding.btnLeft.visibility = View.GONE

                        //用户填写
                    } else if (refundDetails.address.type == "2") {
                        binding.tvAddressName.text = getString(R.string.shop_refund_address)
                        // With self-shipping, the right button writes logistics and its label
                        // changes to "add" once at least one logistics entry exists.
                        btnType = 1
                        binding.btnLeft.text = getString(R.string.shop_repeal_apply)
                        binding.btnRight.text = getString(if (refundDetails.logisticsList.isEmpty()) R.string.shop_write_logistics else R.string.shop_add_logistics)

                    }
                    //仅退款
                } else if (refundDetails.orderReturnVO.returnType == ReturnType.REFUND.value) {
                    binding.llBottom.visibility = View.GONE
                }

            }
            // This sets the address label for every status, not only AUDIT_PASS, so a finished
            // return still shows the correct pickup or return-address title.
            if (refundDetails.orderReturnVO.returnType == ReturnType.SALES_RETURN_REFUND.value//退货退款
            ) {
                if (refundDetails.address.type == "1") {
                    binding.tvAddressName.text = getString(R.string.shop_pick_up)
                } else if (refundDetails.address.type == "2") {
                    binding.tvAddressName.text = getString(R.string.shop_refund_address)
                }
            }
            //售后地址
            if (returnOrder.returnType == ReturnType.REFUND.value//仅退款
                || refundDetails.address == null
                || (refundDetails.address.addressBOS.isEmpty()//地址为空
                        || returnOrder.returnStatus == ReturnStatus.APPLYING.value
                        || returnOrder.returnStatus == ReturnStatus.REJECT_UPDATE.value
                        //审核拒绝 退款关闭 撤销申请
                        || returnOrder.returnStatus == ReturnStatus.REJECT_REFUND.value
                        || returnOrder.returnStatus == ReturnStatus.REFUND_CLOSE.value
                        || returnOrder.returnStatus == ReturnStatus.REPEAL.value)
            ) {
                // This method never makes the card visible for AUDIT_PASS or WAIT_REFUND, so those
                // statuses keep whatever visibility the card already had.
                binding.clAddress.visibility = View.GONE
            }
            //基本信息
            binding.kvvNo.value = returnOrder.orderReturnNo
            // Copies the text on screen, which refundDetails filled from the first address, rather
            // than reading the address data again.
            binding.ivCopyAddress.setOnClickListener { copy(binding.tvAddress.text.toString()) }
            binding.ivCopyNo.setOnClickListener { copy(returnOrder.orderReturnNo) }
            binding.kvvTime.value = returnOrder.creTime
            binding.kvvReason.value = returnOrder.returnReasonText
            binding.kvvReason.visibility =
                if (returnOrder.returnReasonText.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.kvvDesc.value = returnOrder.returnDescribe
            binding.kvvDesc.visibility =
                if (returnOrder.returnDescribe.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.kvvOrder.value = returnOrder.orderNo
            // Tapping the row opens the original order, while the right icon only copies its
            // number.
            binding.kvvOrder.setOnClickListener {
                ShopOrderDetailsActivity.start(this, returnOrder.orderId)
            }
            binding.kvvOrder.iconRight.setOnClickListener { copy(returnOrder.orderNo) }
        }
    }

    /**
     * 物流信息
     */
    private fun logisticsInfo() {
        // The header, count and list are shown only when there is at least one logistics entry;
        // the count is the number of entries.
        binding.run {
            rvLogistics.visibility =
                if (this@ShopRefundDetailsActivity.refundDetails.logisticsList.isNotEmpty()) View.VISIBLE else View.GONE
            logisticsInfo.visibility = if (rvLogistics.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            tvLogisticsCount.visibility =
                if (rvLogistics.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            tvLogisticsCount.text = this@ShopRefundDetailsActivity.refundDetails.logisticsList.size.toString()
        }
        // A new horizontal adapter is built on each load, so reloads replace the rows instead of
        // adding to them.
        binding.rvLogistics.layoutManager = LinearLayoutManager(this@ShopRefundDetailsActivity, 0, false)
        binding.rvLogistics.adapter = LogisticsAdapter<Logistics>(isDetails = true).apply {
            addData(refundDetails.logisticsList)
            // Passes the full list and the tapped position, so the logistics screen opens on that
            // entry, with its remarks and with the add-logistics button hidden.
            setOnItemClickListener { _, _, position: Int ->
                ShopLogisticsActivity.go(
                    this@ShopRefundDetailsActivity,
                    refundDetails.orderReturnVO.id,
                    refundDetails.orderReturnVO.orderReturnNo,
                    refundDetails.orderDetails.receiveAddress.countryName,
                    refundDetails.orderDetails.receiveAddress.postalCode,
                    position,
                    false,
                    refundDetails.logisticsList[position].logisticsRemarks,
                    refundLogistics = refundDetails.logisticsList,
                    showLogisticsBtn = false
                )
            }
        }
    }

    /**
     * 商品列表
     */
    private fun goodsList() {
        // The product section and count follow whether there are any variants.
        binding.rvProducts.visibility = if (refundDetails.variantsList.size > 0) View.VISIBLE else View.GONE
        binding.refundDetails.visibility =
            if (binding.rvProducts.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        binding.tvGoodsCount.visibility =
            if (binding.rvProducts.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        // The badge shows the returned quantity, which can differ from the number of variant rows.
        binding.tvGoodsCount.text = refundDetails.orderReturnVO.returnNum.toString()
        if (refundDetails.variantsList == null) {
            return
        }
        val variantsList = refundDetails.variantsList
        binding.rvProducts.apply {
            // Resets the collapsed state on every load, so a reload while expanded still starts
            // with two rows.
            refundGoodsAdapter.data.clear()
            fold = true
            binding.tvSpread.isSelected = false
            binding.tvSpread.text = getString(R.string.common_unfold)
            adapter = refundGoodsAdapter
            // Example: with 5 variants, rows 0 and 1 are shown and the toggle is visible; with 2
            // or fewer, all rows are shown and the toggle is hidden.
            if (variantsList.size > 2) {
                refundGoodsAdapter.addData(variantsList[0])
                refundGoodsAdapter.addData(variantsList[1])
            } else {
                variantsList.map {
                    refundGoodsAdapter.addData(it)
                }
            }
            binding.tvSpread.visibility = if (variantsList.size > 2) View.VISIBLE else View.GONE
            // Example with 5 variants: the first tap, while fold is true, shows all 5 and labels
            // the toggle "fold"; the next tap adds back rows 0 and 1. The toggle is visible only
            // when there are more than two rows, so index 1 always exists.
            binding.tvSpread.setOnClickListener {
                it.isSelected = fold
                binding.tvSpread.text =
                    if (fold) getString(R.string.common_fold) else getString(R.string.common_unfold)
                refundGoodsAdapter.data.clear()
                // Clearing the data list does not notify the RecyclerView by itself, so the
                // refresh is triggered here before new rows are added.
                refundGoodsAdapter.notifyDataSetChanged()
                if (fold) {
                    refundGoodsAdapter.addData(variantsList)
                } else {
                    if (refundGoodsAdapter.data.size == 1) {
                        refundGoodsAdapter.addData(variantsList[0])
                    } else {
                        refundGoodsAdapter.addData(variantsList[0])
                        refundGoodsAdapter.addData(variantsList[1])
                    }
                }
                // Flipped last, because the branches above read the state from before this tap.
                fold = !fold
            }
            adapter = refundGoodsAdapter
        }
    }

    /**
     * 凭证列表
     */
    private fun certificateList() {
        // A null list leaves the section unchanged; an empty list hides it.
        refundDetails.certificateList?.let {
            val list = it.map { item -> item.imageUrl }.toMutableList()
            binding.rvCertificate.visibility = if (list.size > 0) View.VISIBLE else View.GONE
            binding.certificate.visibility =
                if (binding.rvCertificate.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            // Passing 0 selects a horizontal orientation.
            binding.rvCertificate.layoutManager = LinearLayoutManager(this, 0, false)
            val adapter = CertificateAdapter().apply {
                addData(list)
            }
            binding.rvCertificate.adapter = adapter
        }
    }

    /**
     * 退款数据
     */
    fun refundDetails() {
        // Without an ORDER_ID extra nothing is loaded and the screen stays empty; failed results
        // are ignored.
        intent.getStringExtra(ORDER_ID)?.let { orderId ->
            viewModel.refundDetails(orderId).observe(this) {
                if (it is ApiResult.Success) {
                    // Must be assigned before any of the render steps below, all of which read it.
                    refundDetails = it.data as RefundDetails
                    // Only the first address is shown; if there is none, the address text views
                    // keep their current content.
                    refundDetails.address.addressBOS?.firstOrNull()?.let { firstAddress ->
                        binding.tvAddress.text = firstAddress.addressFormat
                        binding.tvInfo.text = ShopHelper.info(firstAddress)
                    }
                    // dealStatus runs first, so its button and address decisions are in place
                    // before the lists are filled.
                    dealStatus()
                    logisticsInfo()
                    goodsList()
                    certificateList()
                }
            }
        }
    }

    /**
     * 创建物流
     */
    private fun createLogistics(company: String, no: String, remark: String, id: String) {
        intent.getStringExtra(ORDER_ID)?.let {
            // The argument order differs from this method's own parameters: the courier code goes
            // second and the order id last.
            viewModel.createLogistics(company, id, no, remark, it).observe(this) { result ->
                if (result is ApiResult.Success) {
                    XToastUtils.showSuccess(this, getString(R.string.addSuccess))
                    refundDetails()
                }
            }
        }
    }

    /**
     * 左边按钮
     */
    private fun btnLeftClick() {
        // true opens the apply screen in UPDATE mode, prefilled with the current reason,
        // description and proofs; onResume reloads when the user returns.
        if (isRepealApply) {
            startActivity(
                ShopRefundApplyActivity.startIntent(
                    this,
                    refundDetails.orderDetails.id,
                    orderNo = refundDetails.orderDetails.orderNo,
                    ShopRefundApplyActivity.Type.UPDATE,
                    refundId = refundDetails.orderReturnVO.id,
                    reason = refundDetails.orderReturnVO.returnReasonText,
                    desc = refundDetails.orderReturnVO.returnDescribe,
                    certificate = refundDetails.certificateList
                )
            )
        } else {
            repealApply()
        }
    }

    /**
     * 右边按钮
     */
    private fun btnAddClick() {
        // Any other value of btnType does nothing.
        when (btnType) {
            //撤销申请
            0 -> {
                repealApply()
            }
            1 -> {    //写物流
                // A new dialog is made on each tap; its first callback opens the courier picker,
                // and its second submits the entered number and note with the stored courier code.
                refundApplyDialog = ShopRefundApplyDialog(this, {
                    start.launch(Intent(this, ShopCompanyListActivity::class.java))
                }, { company, no, desc ->
                    createLogistics(company, no, desc, companyBean.courierCode)
                })
                refundApplyDialog.show()
            }
        }
    }

    //撤销申请
    private fun repealApply() {
        // Asks for confirmation before cancelling; the network call runs only when the positive
        // button is pressed.
        ShowDialogUtils.showCommonDialog(
            this,
            "${getString(R.string.shop_whether_to_cancel)}",
            positiveText = getString(R.string.shop_repeal_apply),
        ) {
            // The loading dialog blocks the screen until the first result arrives; it is dismissed
            // whether the call succeeds or fails.
            val dialog = BluettiLoadingDialog(this, true)
            dialog.show()
            // Only a success reloads the details, which then show the cancelled state.
            viewModel.repealApply(refundDetails.orderReturnVO.id).observe(this) { result ->
                dialog.dismiss()
                if (result is ApiResult.Success) {
                    refundDetails()
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        // The binding must be inflated here before any listener or render method touches it.
        binding = ShopRefundDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.run {
            refundDetails.setOnClickListener(this@ShopRefundDetailsActivity)
            btnLeft.setOnClickListener(this@ShopRefundDetailsActivity)
            btnRight.setOnClickListener(this@ShopRefundDetailsActivity)
            kvvHistory.setOnClickListener(this@ShopRefundDetailsActivity)
            titleBar.rightView.setOnClickListener(this@ShopRefundDetailsActivity)
        }
    }

    /**
     * Loads again on every resume, so changes made on screens opened from here appear when the
     * user comes back.
     */
    override fun onResume() {
        super.onResume()
        refundDetails()
    }

    /**
     * The branches that read refundDetails assume that a load has already succeeded.
     */
    override fun onClick(v: View) {
        when (v.id) {
            binding.refundDetails.id -> {
                //退款流程弹窗
                ShopRefundFlowDialog(this).show()
            }
            binding.kvvHistory.id -> {
                // Opens the history only when the loaded details include a negotiation list.
                refundDetails.negotiationList?.let {
                    ShopConsensusHistoryActivity.start(this, it)
                }

            }
            binding.btnLeft.id -> {
                //左边的按钮
                btnLeftClick()
            }
            binding.btnRight.id -> {
                //右边的按钮
                btnAddClick()
            }
            binding.titleBar.rightView.id -> {
                // Opens the title bar's more menu, anchored to the right view, with its contact
                // and feedback entries enabled.
                ShopOrderMoreDialog(
                    this,
                    //在线聊天
                    showContact = true,
                    //商品评价
                    showFeedback = true
                ).showAtView(binding.titleBar.rightView)
            }
        }
    }
}
