/*
 * A two-step screen for asking for a refund on a shop order. Step one loads the order's refundable
 * line items and lets the user pick SKUs and quantities. Step two collects a reason, a description
 * and up to five pictures, then sends either a create or an update request, chosen by the Type
 * extra. The isSubmit flag records which step is showing; the Next button moves forward, while the
 * title-bar back view and the Back key return to step one. Refund reasons load on their own, and
 * callers build the Intent through startIntent and may receive REFUND_SUCCESS as the result.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.view.KeyEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.ShopApplyRefundActivityBinding
import net.talritor.bluetticloud.helper.MySelectorResultCallback
import net.talritor.bluetticloud.helper.PictureSelectorHelper
import net.talritor.bluetticloud.ui.partner.data.bean.ImageShowBean
import net.talritor.bluetticloud.ui.partner.data.bean.ImageType
import net.talritor.bluetticloud.ui.partner.data.bean.KeyValueBean
import net.talritor.bluetticloud.ui.service.adapter.GridImageUploadAdapterV2
import net.talritor.bluetticloud.ui.shop.adapter.OrderRefundListAdapter
import net.talritor.bluetticloud.ui.shop.data.bean.Certificate
import net.talritor.bluetticloud.ui.shop.data.bean.ShopOrderLineItem
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopViewModelV2
import net.talritor.bluetticloud.ui.shop.view.ShopRefundReasonDialog
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.FullyGridLayoutManager
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.themeResolveAttribute
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * Hosts both steps in one layout, switching between them by changing which views are visible, so
 * list selections survive moving back and forth.
 */
class ShopRefundApplyActivity : BaseFullActivity(), View.OnClickListener {

    private val shopViewModel: ShopViewModelV2 by viewModel()

    private lateinit var binding: ShopApplyRefundActivityBinding
    lateinit var mImageAdapter: GridImageUploadAdapterV2
    /**
     * Mirrors the image adapter's data: kept server images come first, then locally picked ones,
     * so an adapter position is also an index into this list.
     */
    val selectedPictures = mutableListOf<ImageShowBean>()
    private lateinit var refundListAdapter: OrderRefundListAdapter<ShopOrderLineItem>
    private val refundGoods = mutableListOf<ShopOrderLineItem>()

    /**
     * Refund reasons from the server; a reason's label is shown to the user and its value is what
     * gets submitted.
     */
    private var refundReasonList = mutableListOf<KeyValueBean>()
    /**
     * False while step one (item selection) is showing, true on step two (reason, description,
     * pictures).
     */
    private var isSubmit = false

    //相册
    private val certificate = mutableListOf<Certificate>()
    /**
     * Server images the user still keeps; they fill the first positions of selectedPictures.
     */
    val certificateLocalMediaList = mutableListOf<ImageShowBean>()

    //需要删除的相册
    private val deleteCertificates = mutableListOf<ImageShowBean>()

    private lateinit var type: Type

    /**
     * Value of the chosen reason; it stays empty until one is picked or matched, and submission is
     * blocked while it is empty.
     */
    private var reason = ""

    private val loadingDialog by lazy {
        BluettiLoadingDialog(
            this, true
        )
    }

    override fun initView() {
        super.initView()
        binding = ShopApplyRefundActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setTitle(String.format(getString(R.string.shop_apply_refund_step_value), 1))
        // Called when a selection changes in the list; it recomputes totals over all items.
        // Example: SKUs with quantities 2 and 3, with only the first selected at quantity 2, give
        // count 5 and selectCount 2, so Next is enabled and select-all is unchecked.
        refundListAdapter = OrderRefundListAdapter {
            var count = 0
            var selectCount = 0
            refundListAdapter.data.map {
                count += it.orderLineitemSkus.sumOf { sku -> sku.quantity }
                selectCount += it.orderLineitemSkus.filter { sku -> sku.isSelected }.sumOf { sku -> sku.quantitySelected }
            }
            binding.btnNext.isEnabled = selectCount > 0
            binding.ivCheckAll.isSelected = count == selectCount
            refundListAdapter.isSelectAll = count == selectCount
            updateSelected()
        }

        (binding.rvRefund.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.rvRefund.adapter = refundListAdapter
        binding.ivCheckAll.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.clReason.setOnClickListener(this)
        binding.titleBar.leftView.setOnClickListener(this)

        // Must run before the UPDATE branch below, because that branch writes into mImageAdapter,
        // a lateinit field.
        initImg()
        type = intent.getSerializableExtra(TYPE) as ShopRefundApplyActivity.Type
        // In update mode, restores the earlier reason label, description and pictures; the reason
        // value itself is matched later in refundReason.
        if (type == ShopRefundApplyActivity.Type.UPDATE) {
            binding.tvReason.text = intent.getStringExtra(REASON).orEmpty()
            binding.tvReason.setTextColor(getThemeAttr(this, R.attr.app_textColor_primary).data)
            binding.edtDesc.setText(intent.getStringExtra(DESC))
            // Each existing certificate becomes a SERVER image, added to selectedPictures,
            // certificate, certificateLocalMediaList and the adapter, so all four start aligned.
            intent.getParcelableArrayListExtra<Certificate>(CERTIFICATE)?.let {
                it.forEach { item ->
                    selectedPictures.add(ImageShowBean(ImageType.SERVER, null, item.imageUrl))
                    certificate.add(item)
                }
                certificateLocalMediaList.addAll(selectedPictures)
                mImageAdapter.data.addAll(selectedPictures)
                mImageAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun initImg() {
        mImageAdapter = GridImageUploadAdapterV2(this, object : GridImageUploadAdapterV2.onAddPicClickListener {
            override fun onAddPicClick() {
                // Only LOCAL items are handed to the picker as already chosen, so the picker can
                // show the current local picks.
                val selectedList = mImageAdapter.data.filter { it.type == ImageType.LOCAL }.mapNotNull { it.localMedia }
                PictureSelectorHelper.create(
                    this@ShopRefundApplyActivity,
                    5 - certificateLocalMediaList.size,
                    selectedList,
                    MySelectorResultCallback {
                        // Rebuilds the grid from scratch: kept server images first, then
                        // everything the picker returned, which replaces earlier local picks
                        // instead of adding to them.
                        mImageAdapter.data.clear()
                        selectedPictures.clear()
                        selectedPictures.addAll(certificateLocalMediaList)
                        it.map { localMedia ->
                            selectedPictures.add(ImageShowBean(ImageType.LOCAL, localMedia, ""))
                        }
                        mImageAdapter.data.addAll(selectedPictures)
                        mImageAdapter.notifyDataSetChanged()
                        LogUtils.show("selectedPictures", selectedPictures.size)
                    }
                )
            }

            override fun onPictureRemove(position: Int) {
                // Positions below the kept-server count refer to server images, since those sit
                // first, so those removals are also queued in deleteCertificates.
                if (certificateLocalMediaList.size > 0 && position < certificateLocalMediaList.size) {
                    deleteCertificates.add(certificateLocalMediaList[position])
                    certificateLocalMediaList.removeAt(position)
                }
                selectedPictures.removeAt(position)
            }
        })
        // Matches the five-image budget used for the picker.
        mImageAdapter.setSelectMax(5)
        binding.rvImg.layoutManager = FullyGridLayoutManager(
            this,
            4, GridLayoutManager.VERTICAL, false
        )
        binding.rvImg.addItemDecoration(GridSpacingItemDecoration(4, dp2px(this, 12f), false))
        binding.rvImg.adapter = mImageAdapter
    }

    /**
     * Total quantity the user has chosen: the sum of quantitySelected over selected SKUs in every
     * item.
     */
    private fun getSelectCount(): Int {
        return refundListAdapter.data.sumOf { list -> list.orderLineitemSkus.filter { it.isSelected }.sumOf { sku -> sku.quantitySelected } }
    }

    /**
     * Shows "selected/total" in the count view, with the selected number drawn bold in the primary
     * theme color.
     */
    private fun updateSelected() {
        val count = refundListAdapter.data.sumOf { list -> list.orderLineitemSkus.sumOf { sku -> sku.quantity } }
        binding.tvCount.text = TextViewUtils.colorSpan(
            "${getSelectCount()}/${count}",
            getSelectCount().toString(),
            themeResolveAttribute(this, R.attr.app_color_primary).data,
            resources.getDimension(R.dimen.text_size_primary).toInt(),
            Typeface.DEFAULT_BOLD
        )
    }

    override fun initData() {
        refundGoods()
        refundReason()
    }

    /**
     * Without an order id nothing is requested and the list stays unfilled; a missing refund id is
     * sent as an empty string.
     */
    private fun refundGoods() {
        intent ?: return
        val orderId = intent.getStringExtra(ORDER_ID) ?: return
        val refundId = intent.getStringExtra(REFUND_ID) ?: ""
        shopViewModel.refundGoods(orderId, refundId).observe(this) {
            if (it is ApiResult.Success) {
                val goodsData = it.data
                if (!goodsData.isNullOrEmpty()) {
                    // Select-all is only offered for delivered orders; undelivered ones are refunded as a whole
                    binding.groupSelectAll.isVisible = goodsData.getOrNull(0)?.isDelivery != false
                    // Undelivered orders come fully preselected, so Next is enabled at once;
                    // delivered orders need the user to choose something first.
                    binding.btnNext.isEnabled = goodsData.getOrNull(0)?.isDelivery == false
                    // Every SKU starts at its full quantity, selected only for undelivered orders,
                    // and copies its parent's goodsId so it can be matched to its item later.
                    goodsData.forEach {
                        it.isSelected = it.isDelivery == false
                        it.orderLineitemSkus.forEach { sku ->
                            sku.goodsId = it.goodsId
                            sku.isSelected = it.isDelivery == false
                            sku.quantitySelected = sku.quantity
                        }
                    }
                    goodsData.forEach {
                        // Records the loaded quantity as each item's upper bound.
                        it.maxQuantity = it.quantity
                    }
                    // refundGoods and the adapter hold the same objects, so selections made in the
                    // list are seen by refundCreate and refundUpdate when they filter refundGoods.
                    refundGoods.clear()
                    refundGoods.addAll(goodsData)
                    refundListAdapter.data.addAll(goodsData)
                    refundListAdapter.notifyDataSetChanged()
                    binding.rvRefund.isVisible = true
                    updateSelected()
                }
                // The empty view is shown exactly when the list is hidden, and the bottom bar only
                // when the empty view is hidden.
                binding.viewEmpty.layout2.isVisible = !binding.rvRefund.isVisible
                binding.clBottom.isVisible = !binding.viewEmpty.layout2.isVisible
            } else if (it is ApiResult.Error) {
                XToastUtils.showError(this, it.exception.msg.toString())
            }
        }
    }

    private fun refundReason() {
        shopViewModel.reasonList().observe(this) {
            if (it is ApiResult.Success) {
                refundReasonList = it.data?.toMutableList() ?: mutableListOf()
                // Matches by the displayed label. In update mode tvReason already holds the
                // earlier label from the REASON extra, so the matching entry is marked and its
                // value restored into reason.
                for (i in refundReasonList.indices) {
                    if (binding.tvReason.text == refundReasonList[i].label) {
                        refundReasonList[i].isSelect = true
                        reason = refundReasonList[i].value
                    }
                }
            }
        }
    }

    private fun refundCreate() {
        val orderId = intent.getStringExtra(ORDER_ID).orEmpty()
        val orderNo = intent.getStringExtra(ORDER_NO).orEmpty()
        val desc = binding.edtDesc.text.toString()
        val quantity = getSelectCount()
        val reason = reason
        // In APPLY mode every picture is LOCAL, because server images are added only in the UPDATE
        // branch of initView. On the listed manufacturer with API level Q or newer, the real path
        // is uploaded; elsewhere the compressed path is used.
        val selectedFiles = selectedPictures.map {
            val realPath = if (Build.MANUFACTURER == "HUAWEI" && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                it.localMedia?.realPath
            } else {
                it.localMedia?.compressPath
            }
            File(realPath)
        }
        val selectedGoods = refundGoods.filter { it.isSelected }.toMutableList()
        shopViewModel.refundCreate(orderId, orderNo, desc, quantity, reason, selectedFiles, selectedGoods).observe(this) {
            // Closes the loading dialog that onClick opened before calling this method.
            loadingDialog.close()
            if (it is ApiResult.Success) {
                XToastUtils.showSuccess(this, getString(R.string.submit_success))
                setResult(REFUND_SUCCESS)
                finish()
            } else if (it is ApiResult.Error) {
                XToastUtils.showError(this, it.exception.msg.toString())
                // This particular error message id is handled like success: after the toast, the
                // screen still returns REFUND_SUCCESS and closes.
                if (it.exception.msgId.equals("184efaeea3bf7911509d556ca78")) {
                    setResult(REFUND_SUCCESS)
                    finish()
                }
            }
        }
    }

    private fun refundUpdate() {
        // Collects the ids of original certificates whose URL matches a removed server image; a
        // URL that was removed twice adds its id twice.
        val deleteFiles = mutableListOf<String>()
        certificate.forEach { it1 ->
            deleteCertificates.forEach { it2 ->
                if (it1.imageUrl == it2.serverUrl) {
                    deleteFiles.add(it1.id)
                }
            }
        }
        val orderId = intent.getStringExtra(ORDER_ID)
        val orderNo = intent.getStringExtra(ORDER_NO)
        val refundId = intent.getStringExtra(REFUND_ID)
        val desc = binding.edtDesc.text.toString()
        val quantity = getSelectCount()
        val reason = reason
        // Only newly picked LOCAL images are uploaded; kept server images stay as they are unless
        // listed in deleteFiles.
        val selectedFiles = selectedPictures.filter { it.type == ImageType.LOCAL }.map {
            // Same path choice as in refundCreate, but the real path is used for two manufacturers
            // instead of one.
            val compressPath = if ((Build.MANUFACTURER == "HUAWEI" || Build.MANUFACTURER == "OPPO") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                it.localMedia?.realPath
            } else {
                it.localMedia?.compressPath
            }
            File(compressPath)
        }
        val selectedGoods = refundGoods.filter { it.isSelected }.toMutableList()
        shopViewModel.refundUpdate(orderId, orderNo, refundId, desc, quantity, reason, selectedFiles, deleteFiles, selectedGoods).observe(this) {
            if (it is ApiResult.Success) {
                XToastUtils.showSuccess(this, getString(R.string.submit_success))
                finish()
            } else if (it is ApiResult.Error) {
                // For this error code the message is shown in a dialog that closes the screen on
                // confirm; any other error just shows its message as a toast.
                when (it.exception.errCode) {
                    20110238 -> {
                        it.exception.msg?.let { msg ->
                            ShowDialogUtils.showCommonDialog(context = this, message = msg, positiveMethod = {
                                finish()
                            })
                        }
                    }

                    else -> it.exception.msg?.let { it1 -> XToastUtils.showError(this, it1) }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Toggles select-all: every item and SKU gets the new state, with quantities set to
            // full when selected and 0 when not.
            binding.ivCheckAll.id -> {
                // Reads the state before the toggle, so pressing while not everything is selected
                // selects everything and enables Next.
                binding.btnNext.isEnabled = !binding.ivCheckAll.isSelected
                refundListAdapter.isSelectAll = !refundListAdapter.isSelectAll
                binding.ivCheckAll.isSelected = refundListAdapter.isSelectAll
                refundListAdapter.data.forEach {
                    it.isSelected = refundListAdapter.isSelectAll
                    it.orderLineitemSkus.forEach { sku ->
                        sku.isSelected = refundListAdapter.isSelectAll
                        sku.quantitySelected = if (sku.isSelected) sku.quantity else 0
                    }
                    refundListAdapter.notifyDataSetChanged()
                }
                updateSelected()
            }

            binding.btnNext.id -> {

                // On step one, pressing Next only switches to step two. Delivered orders must have
                // at least one selected item; undelivered ones skip this check because everything
                // is preselected.
                if (!isSubmit) {
                    val refundList = refundListAdapter.data.filter { it.isSelected }
                    if (refundList.isEmpty() && refundListAdapter.data.getOrNull(0)?.isDelivery != false) {
                        XToastUtils.showWarn(this, getString(R.string.common_select))
                        return
                    }
                    binding.viewEmpty.layout2.isVisible = false
                    binding.rvRefund.isVisible = false
                    binding.groupSelectAll.isVisible = false
                    binding.nestedScrollView.isVisible = true
                    binding.titleBar.setTitle(String.format(getString(R.string.shop_apply_refund_step_value), 2))
                    binding.btnNext.text = getString(R.string.shop_submit_apply)
                    isSubmit = true
                    return
                }
                // On step two, checks run in order: reason, then description, then at least one
                // picture. The first one that fails shows a warning and stops.
                if (reason.isEmpty()) {
                    XToastUtils.showWarn(this, getString(R.string.pls_select_refund_reason))
                    return
                }
                val desc = binding.edtDesc.text.toString()
                if (desc.isEmpty()) {
                    XToastUtils.showWarn(this, getString(R.string.pls_input_refund_desc))
                    return
                }

                if (selectedPictures.size > 0) {
                    when (type) {
                        ShopRefundApplyActivity.Type.APPLY -> {
                            // The loading dialog is shown only for create; refundCreate closes it
                            // when a result arrives.
                            loadingDialog.show()
                            refundCreate()
                        }

                        ShopRefundApplyActivity.Type.UPDATE -> {
                            refundUpdate()
                        }
                    }
                } else {
                    XToastUtils.showError(this, this.getString(R.string.partner_pls_update_a_picture))
                }
            }

            binding.clReason.id -> {
                // The dialog returns the chosen index. The label is shown, the value is stored,
                // and the list is rebuilt so that only that entry has isSelect set.
                refundReasonList.let { list ->
                    ShopRefundReasonDialog(this, list) {
                        binding.tvReason.text = list[it].label
                        reason = list[it].value
                        refundReasonList = refundReasonList.mapIndexed { index, item -> item.copy(isSelect = index == it) } as MutableList<KeyValueBean>
                        binding.tvReason.setTextColor(getThemeAttr(this, R.attr.app_textColor_primary).data)
                    }.show()
                }
            }

            binding.titleBar.leftView.id -> {
                // On step two this returns to step one and keeps the selections; on step one it
                // closes the screen.
                if (isSubmit) {
                    binding.rvRefund.isVisible = true
                    binding.groupSelectAll.isVisible = refundListAdapter.data.getOrNull(0)?.isDelivery != false
                    binding.nestedScrollView.isVisible = false
                    binding.titleBar.setTitle(String.format(getString(R.string.shop_apply_refund_step_value), 1))
                    binding.btnNext.text = getString(R.string.next_step)
                    isSubmit = false
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * Makes Back on step two behave like the title-bar back view. repeatCount 0 ignores
     * auto-repeat from a held key, and returning true stops the activity from closing.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0 && isSubmit) {
            binding.rvRefund.isVisible = true
            binding.groupSelectAll.isVisible = refundListAdapter.data.getOrNull(0)?.isDelivery != false
            binding.nestedScrollView.isVisible = false
            binding.titleBar.setTitle(String.format(getString(R.string.shop_apply_refund_step_value), 1))
            binding.btnNext.text = getString(R.string.next_step)
            isSubmit = false
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    enum class Type {
        UPDATE, APPLY
    }

    companion object {
        /**
         * Intent extra keys shared by startIntent and the reads in initView, refundGoods and the
         * submit methods.
         */
        const val ORDER_ID = "order_id"
        const val ORDER_NO = "order_no"
        const val TYPE = "type"
        const val TITLE = "title"
        const val REFUND_ID = "refund_id"
        const val REASON = "reason"
        const val DESC = "desc"
        const val CERTIFICATE = "certificate"
        /**
         * Result code set when a create succeeds, or when it fails with the special message id
         * handled in refundCreate.
         */
        const val REFUND_SUCCESS = 0x111

        /**
         * Builds the launch Intent; the defaults give an APPLY request with no earlier reason,
         * description or certificates.
         */
        fun startIntent(
            context: Context,
            id: String,
            orderNo: String? = "",
            type: Type = Type.APPLY,
            title: String? = "",
            refundId: String? = "",
            reason: String? = "",
            desc: String? = "",
            certificate: MutableList<Certificate> = mutableListOf()
        ): Intent {
            val intent = Intent(context, ShopRefundApplyActivity::class.java).apply {
                putExtra(ORDER_ID, id)
                putExtra(ORDER_NO, orderNo)
                putExtra(TYPE, type)
                putExtra(TITLE, title)
                putExtra(REFUND_ID, refundId)
                putExtra(REASON, reason)
                putExtra(DESC, desc)
                // Passes the certificates as a parcelable list; initView reads them back only when
                // the type is UPDATE.
                putParcelableArrayListExtra(CERTIFICATE, certificate as ArrayList)
            }
            return intent
        }
    }
}
