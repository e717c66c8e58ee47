/*
 * Shows one partner refund order, fetched by its ID, and lets the user withdraw a refund that is
 * still under review. start() passes the ID as an intent extra. initView builds the layout, shows
 * the loading dialog and sets up the voucher grid. initData observes the view model's result,
 * stores the bean in orderBean and calls updateView, which fills every field, sets the status text
 * and icon, and wires the cancel button to refundCancel. refundCancel shows a success toast, waits
 * two seconds and closes the page.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.PartnerRefundOrderDetailsActivityBinding
import net.talritor.bluetticloud.ui.partner.data.PartnerConstants
import net.talritor.bluetticloud.ui.partner.data.bean.GoodsListItem
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerReturnOrderDetails
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.bluetticloud.ui.partner.helper.PartnerHelper
import net.talritor.bluetticloud.ui.service.adapter.GridImageShowAdapter
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.FullyGridLayoutManager
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_base.utils.getClipboardManager
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.sp2px
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *@description:退款详情
 */
class PartnerRefundOrderDetailsActivity : BaseFullActivity() {

    /**
     * Resolved by Koin through the viewModel() delegate.
     */
    private val partnerViewModel: PartnerViewModel by viewModel()
    /**
     * Lazy, so the dialog is built on its first use, the show() call in initView.
     */
    private val loadingDialog: BluettiLoadingDialog by lazy {
        BluettiLoadingDialog(this)
    }
    private lateinit var binding: PartnerRefundOrderDetailsActivityBinding
    /**
     * Null until a successful response carries data; updateView returns early while it is null.
     */
    private var orderBean: PartnerReturnOrderDetails? = null

    companion object {
        const val EXTRA_ORDER_ID = "order_id"

        /**
         * Callers only need the order ID; initData reads it back through EXTRA_ORDER_ID.
         */
        fun start(context: Context, orderId: String) {
            val intent = Intent(context, PartnerRefundOrderDetailsActivity::class.java).apply {
                putExtra(EXTRA_ORDER_ID, orderId)
            }
            context.startActivity(intent)
        }
    }

    override fun initView() {
        super.initView()
        binding = PartnerRefundOrderDetailsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadingDialog.show()
        // The layout manager and the spacing decoration both use a span count of 3, so spacing is
        // computed per column; change both together.
        binding.rvReturnCertificate.layoutManager = FullyGridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        binding.rvReturnCertificate.addItemDecoration(GridSpacingItemDecoration(3, dp2px(this, 12f), false))
    }

    override fun initData() {
        super.initData()
        // When the extra is absent, no request is made and nothing below runs.
        val orderId = intent.getStringExtra(EXTRA_ORDER_ID) ?: return
        // Observed with the activity as lifecycle owner. A Success with null data only dismisses
        // the dialog and leaves the views unfilled. States other than Success and Error are
        // ignored.
        partnerViewModel.refundOrderDetailsById(orderId).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    loadingDialog.dismiss()
                    it.data?.let { data ->
                        orderBean = data
                        updateView()
                    }
                }
                is ApiResult.Error -> {
                    loadingDialog.dismiss()
                    XToastUtils.showError(this, "${it.exception.msg}")
                }
                else -> {}
            }
        }
    }

    /**
     * 更新退款详情
     */
    private fun updateView() {
        val bean = orderBean ?: return
        val placeholder = "--"
        binding.orderId.value = bean.orderReturnNumber
        binding.applicationTime.value = bean.creTime
        // buildSizeSpan gets the full text plus the bare amount, at 16sp bold, to style that part.
        // The result is turned into a String before it is assigned.
        val refundAmount = amountFormat(bean.refundableAmount) //退款金额
        binding.refundAmount.value = TextViewUtils.buildSizeSpan(
            refundAmount,
            PartnerHelper.currencyFormat(bean.refundableAmount),
            sp2px(this, 16f),
            Typeface.defaultFromStyle(Typeface.BOLD)
        ).toString()
        // The coin row is only made visible when the amount is positive. It is never hidden here,
        // so for zero or less it keeps its layout default.
        if (bean.refundAmountBluettiCoin > 0) {//退还金币
            binding.returnCoins.isVisible = true
            val coins = PartnerHelper.currencyFormat(bean.refundAmountBluettiCoin)
            binding.returnCoins.value = TextViewUtils.buildSizeSpan(
                coins, coins,
                sp2px(this, 16f),
                Typeface.defaultFromStyle(Typeface.BOLD)
            ).toString()
        }
        // takeUnless yields null for null or empty text, so the elvis falls back to "--".
        binding.returnReason.value = bean.cause.takeUnless { it.isNullOrEmpty() } ?: placeholder  //退款原因
        binding.refundTime.value = bean.refundPaymentTime.takeUnless { it.isNullOrEmpty() } ?: placeholder  //退款时间
        // With an order number, tapping the row opens the purchase order details for that number.
        // The right icon copies the row's current value to the clipboard.
        if (!bean.orderNumber.isNullOrEmpty()) {
            binding.orderNumber.isVisible = true
            binding.orderNumber.value = bean.orderNumber
            binding.orderNumber.setOnClickListener {
                PartnerPurchaseOrderDetailsActivity.start(this, bean.orderNumber)
            }
            binding.orderNumber.iconRight().setOnClickListener {
                // 将文本内容放到系统剪贴板里。
                getClipboardManager(this)?.setPrimaryClip(
                    ClipData.newPlainText(
                        "OrderNumber",
                        binding.orderNumber.value
                    )
                )
                XToastUtils.show(this, getString(R.string.partner_copy_success))
            }
        }

        //银行流水号
        binding.bankTransferNo.value = bean.refundPaymentNumber.takeUnless { it.isNullOrEmpty() } ?: placeholder
        // Visibility uses the same emptiness test as the line above, so the row only shows when a
        // real number exists.
        binding.bankTransferNo.isVisible = !bean.refundPaymentNumber.isNullOrEmpty()

        //退款单状态描述
        binding.tvOrderStatus.text = bean.orderReturnStatusMessage
        // Under review, rejected and cancelled orders show the creation time. A completed order
        // shows the refund payment time and reveals the refund time row. Icons come from theme
        // attributes, so they follow the current theme. Any other status leaves the text and icon
        // unchanged.
        when (bean.orderReturnStatus) {
            PartnerConstants.RETURN_STATUS_ONGOING -> { //审核中
                binding.tvUpdateTime.text = bean.creTime
                binding.ivOrderStatus.setImageResource(getThemeAttr(this, R.attr.partner_apply).resourceId)
            }
            PartnerConstants.RETURN_STATUS_SUCCESS -> {//已完成
                binding.refundTime.isVisible = true
                //完成时间
                binding.tvUpdateTime.text = bean.refundPaymentTime
                binding.ivOrderStatus.setImageResource(getThemeAttr(this, R.attr.partner_success).resourceId)
            }
            PartnerConstants.RETURN_STATUS_REJECT -> {//退款驳回
                binding.tvUpdateTime.text = bean.creTime
                binding.ivOrderStatus.setImageResource(getThemeAttr(this, R.attr.partner_warn).resourceId)
            }
            PartnerConstants.RETURN_STATUS_CANCEL -> {//用户取消
                binding.tvUpdateTime.text = bean.creTime
                binding.ivOrderStatus.setImageResource(getThemeAttr(this, R.attr.partner_cancel).resourceId)
            }
        }

        // A null voucher list gives an empty URL list, and the grid below is hidden.
        val voucherList = ArrayList<String>()
        bean.orderReturnVoucherFileList?.forEach { voucherList.add(it.fileUrl) }
        //退款凭证
        binding.rvReturnCertificate.isVisible = !bean.orderReturnVoucherFileList.isNullOrEmpty()
        // A new adapter is attached on every updateView call, replacing the previous one.
        binding.rvReturnCertificate.adapter = GridImageShowAdapter(voucherList)

        //退款商品列表
        binding.rvProducts.adapter = ProductsAdapter().apply {
            setList(bean.orderReturnGoodsList)
        }

        //取消退款
        binding.btnRepeal.isVisible = bean.orderReturnStatus == PartnerConstants.RETURN_STATUS_ONGOING //0-审核中,1-已完成,2-退款驳回,3-用户取消
        binding.btnRepeal.setOnClickListener {
            // Taps that isFastClicked(500) reports as too quick are dropped, which limits repeated
            // cancel requests.
            if (!CommonUtils.isFastClicked(500)) {
                refundCancel(bean.orderReturnNumber)
            }
        }
    }

    /**
     * 取消退款
     */
    private fun refundCancel(orderReturnNumber: String) {
        //取消退款单,因为是审核中的退款单点击取消,所以这里直接关闭该页面即可
        partnerViewModel.refundCancel(orderReturnNumber).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    it.data.let {
                        // This scope is created just for this job and is not tied to the activity
                        // lifecycle. It runs on the main thread so the toast and finish() happen
                        // on the UI thread.
                        CoroutineScope(Dispatchers.Main).launch {
                            XToastUtils.showSuccess(
                                this@PartnerRefundOrderDetailsActivity,
                                getString(R.string.submit_success)
                            )
                            // The two-second pause leaves the success toast visible before the
                            // page closes.
                            delay(2000)
                            finish()
                            // Cancels the ad-hoc scope itself once the page is finishing, since
                            // nothing else owns it.
                            cancel()
                        }
                    }
                }

                is ApiResult.Error -> {
                    XToastUtils.showError(this, "${it.exception.msg}")
                }
            }
        }
    }

    /**
     * Combines the formatted amount with the value stored under currencyCode, which defaults to
     * empty, using partner_currency_format_2. The argument order is amount first, then code.
     */
    private fun amountFormat(currency: Double): String {  //金额格式化
        val currencyCode = getSpValue(this, "currencyCode", "")
        val currencyAmount = PartnerHelper.currencyFormat(currency)
        return getString(
            R.string.partner_currency_format_2,
            currencyAmount,
            currencyCode
        )
    }

    /**
     * Each row shows the goods name followed by the detail name, the quantity, and the actual
     * price with the stored currency code.
     */
    inner class ProductsAdapter :
        BaseQuickAdapter<GoodsListItem, BaseViewHolder>(R.layout.partner_rv_item_refund) {
        override fun convert(holder: BaseViewHolder, item: GoodsListItem) {
            holder.apply {
                setText(R.id.tv_product_name, "${item.goodsName} ${item.goodsDetailName}")
                // %s accepts the quantity whatever its type, giving text such as "X 2" for a
                // quantity of 2.
                setText(R.id.tv_count, String.format("X %s", item.quantity))
                setText(R.id.tv_amount,
                    String.format("%s %s", PartnerHelper.currencyFormat(item.actualPrice), getSpValue(context, "currencyCode", "")))
            }

        }
    }


}
