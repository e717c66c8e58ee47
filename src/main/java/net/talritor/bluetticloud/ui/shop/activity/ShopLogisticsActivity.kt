/*
 * Shows the parcel tracking for one shop order or one refund as a horizontal strip of parcels,
 * with details and a dated event timeline for the selected parcel. The static go() fills companion
 * fields and then starts the screen, and initView and initData read those fields. The isOrder flag
 * picks the list in use: order fulfillments or refund logistics entries. lastPosition indexes the
 * selected parcel in that list. Every selection change runs refreshTvSign and logisticsData, which
 * query the track info and group its events by day through dealData.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.ShopLogisticsActivityBinding
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.shop.adapter.LogisticsAdapter
import net.talritor.bluetticloud.ui.shop.adapter.OrderGoodsAdapter
import net.talritor.bluetticloud.ui.shop.adapter.ParcelAdapterV3
import net.talritor.bluetticloud.ui.shop.data.bean.CompanyBean
import net.talritor.bluetticloud.ui.shop.data.bean.Fulfillment
import net.talritor.bluetticloud.ui.shop.data.bean.GroupedEvents
import net.talritor.bluetticloud.ui.shop.data.bean.InnerTracks
import net.talritor.bluetticloud.ui.shop.data.bean.Logistics
import net.talritor.bluetticloud.ui.shop.data.bean.LogisticsQueryParams
import net.talritor.bluetticloud.ui.shop.data.bean.LogisticsTracksEntity
import net.talritor.bluetticloud.ui.shop.data.bean.ShopOrderLineItem
import net.talritor.bluetticloud.ui.shop.data.bean.ShopOrderLineItemSku
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopViewModelV2
import net.talritor.bluetticloud.ui.shop.helper.ExpressStatus
import net.talritor.bluetticloud.ui.shop.view.ShopProductSkusPopup
import net.talritor.bluetticloud.ui.shop.view.ShopRefundApplyDialog
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.PlaceHolderView
import net.talritor.bluetticloud.widget.xpopup.diyDateTimePicker.utils.StringUtils
import net.talritor.lib_base.utils.getClipboardManager
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShopLogisticsActivity : BaseFullActivity() {

    lateinit var binding: ShopLogisticsActivityBinding
    /**
     * Index of the selected parcel in the list chosen by isOrder. The sign button, header, goods
     * list, SKU popup and track query all read it.
     */
    private var lastPosition = 0
    private lateinit var refundApplyDialog: ShopRefundApplyDialog
    /**
     * Only one of these two adapters is filled and attached, depending on isOrder. The other stays
     * empty.
     */
    private val logisticsAdapter = LogisticsAdapter<Fulfillment>()
    private val refundLogisticsAdapter = LogisticsAdapter<Logistics>()
    private val commonViewModel by viewModel<CommonViewModel>()
    private val shopViewModel by viewModel<ShopViewModelV2>()

    /**
     * Lazy, so it is only built in order mode, where initData attaches it to rvGoods. Tapping a
     * line item opens a SKU popup for that item, limited to what the selected fulfillment shipped.
     */
    private val orderGoodsAdapter: OrderGoodsAdapter<ShopOrderLineItem> by lazy {
        OrderGoodsAdapter<ShopOrderLineItem>().apply {
            setOnItemClickListener { adapter, view, position ->
                ShopProductSkusPopup(this@ShopLogisticsActivity).apply {
                    val item = data[position]
                    // item.shippedSkus comes from the selected fulfillment. A fulfillment with no
                    // event for this variantId yields an empty list.
                    logisticsAdapter.data[lastPosition].let { orderGoods ->
                        val skuList = orderGoods.events.firstOrNull { it.variantId == item.variantId }?.skuList
                            ?: mutableListOf()
                        item.shippedSkus = skuList
                    }
                    updateForOrderItem(data[position], true)
                    show()
                }
            }
        }
    }

    /**
     * Shows the day groups that dealData builds from the track query for the selected parcel.
     */
    private val parcelAdapterV3: ParcelAdapterV3 by lazy { ParcelAdapterV3() }


    companion object {
        /**
         * layoutManager is shared through the companion so the one-shot scroll listeners in
         * loadLogisticsAdapter can offset the horizontal parcel strip. initView creates a new one,
         * and initData attaches it to rvLogistics.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var layoutManager: LinearLayoutManager
        private var position: Int = 0
        private var logisticsList: MutableList<Fulfillment> = mutableListOf()
        private var refundLogisticsList = mutableListOf<Logistics>()

        //订单物流 true，退款物流 false
        private var isOrder = true
        private var billId = ""
        private var billNo = ""
        private var remark = ""
        private var showBtn = true

        //配送地址国家
        private var addresseeCountry = ""

        //配送地址邮编
        private var addresseePostalCode = ""

        /**
         * 页面跳转携带参数
         */
        fun go(
            context: Context,
            id: String = "",
            no: String = "",
            addresseeCountry: String = "",
            addresseePostalCode: String = "",
            index: Int = 0,
            order: Boolean = true,
            refundRemark: String = "",
            logistics: MutableList<Fulfillment> = mutableListOf(),
            refundLogistics: MutableList<Logistics> = mutableListOf(),
            showLogisticsBtn: Boolean = true,
        ) {
            // These fields must be set before startActivity, because the new screen reads them in
            // initView and initData instead of reading Intent extras. Each call to go() overwrites
            // what the previous call left.
            this.position = index
            this.logisticsList = logistics
            this.refundLogisticsList = refundLogistics
            this.isOrder = order
            this.billId = id
            this.billNo = no
            this.remark = refundRemark
            this.showBtn = showLogisticsBtn
            this.addresseeCountry = addresseeCountry
            this.addresseePostalCode = addresseePostalCode
            context.startActivity(
                Intent(
                    context,
                    ShopLogisticsActivity::class.java,
                )
            )
        }
    }


    /**
     * Gets the courier picked on ShopCompanyListActivity. Only the RESULT_CODE result is used; any
     * other result leaves companyBean and the open dialog as they were.
     */
    private val start =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == ShopRefundDetailsActivity.RESULT_CODE) {
                companyBean = it.data?.getParcelableExtra<CompanyBean>("company") as CompanyBean
                refundApplyDialog.setCompany(companyBean.courierName)
            }
        }
    /**
     * Holds the courier chosen in the current refund dialog. An empty courierCode means none was
     * picked, so updateLogistics falls back to the entry's existing companyId.
     */
    private var companyBean: CompanyBean = CompanyBean("", "")


    override fun initView() {
        super.initView()
        binding = ShopLogisticsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        layoutManager = LinearLayoutManager(this@ShopLogisticsActivity, RecyclerView.HORIZONTAL, false)

        // After the process was killed, the screen the system recreates finds the companion fields
        // back at their defaults, with an empty list; the base class has then sent the user on and
        // finished it, so it shows nothing. Otherwise position is a valid index into whichever
        // list isOrder selects.
        if ((if (isOrder) logisticsList else refundLogisticsList).isEmpty()) return
        lastPosition = position
        if (isOrder) {
            binding.tvLogisticsCount.text = logisticsList.size.toString()
        } else {
            binding.tvLogisticsCount.text = refundLogisticsList.size.toString()
            binding.rvGoods.isVisible = false
            binding.llRemark.isVisible = remark.isNotEmpty()
            binding.tvRemark.text = remark
        }

        binding.rvParcel.run {
            // The parcel track list uses the default vertical manager, unlike the horizontal strip
            // of parcels.
            layoutManager = LinearLayoutManager(this@ShopLogisticsActivity)
            adapter = parcelAdapterV3
        }

        refreshTvSign()
        // The click only acts while the button is selected, which refreshTvSign sets for shipped
        // order parcels and for refund entries with status "01".
        binding.tvSign.setOnClickListener {
            if (it.isSelected) {
                if (isOrder) {
                    ShowDialogUtils.showCommonDialog(
                        context = this@ShopLogisticsActivity,
                        message = String.format(
                            getString(R.string.shop_are_u_sure_to_sign_logistics),
                            if (isOrder) logisticsList[lastPosition].trackNo
                            else refundLogisticsList[lastPosition].logisticsNo
                        ),
                        positiveText = getString(R.string.shop_logistics_delivery_confirmation)
                    ) {
                        orderSign()
                    }
                } else {
                    // Prefills the refund logistics dialog with the selected entry's current
                    // company, company id, number and remarks.
                    val company = refundLogisticsList[lastPosition].company
                    val companyId = refundLogisticsList[lastPosition].companyId
                    val no = refundLogisticsList[lastPosition].logisticsNo
                    val remark = refundLogisticsList[lastPosition].logisticsRemarks

                    // Resets the picked courier so that a choice made in an earlier dialog is not
                    // applied to this update.
                    companyBean = CompanyBean("", "")
                    refundApplyDialog = ShopRefundApplyDialog(
                        this@ShopLogisticsActivity,
                        {
                            start.launch(Intent(this@ShopLogisticsActivity, ShopCompanyListActivity::class.java))
                        },
                        { name, no, remark ->
                            updateLogistics(
                                name,
                                no,
                                remark,
                                if (companyBean.courierCode.isEmpty()) refundLogisticsList[lastPosition].companyId
                                else companyBean.courierCode
                            )
                        },
                        company,
                        companyId,
                        no,
                        remark,
                        true
                    )
                    refundApplyDialog.show()
                }
            }
        }
    }

    /**
     * 物流确认签收
     */
    private fun orderSign() {
        // Captures the index at request time, because the user may select another parcel before
        // the response arrives.
        val index = lastPosition
        shopViewModel.logisticsSign(logisticsList[index].id).observe(this@ShopLogisticsActivity) {
            if (it is ApiResult.Success) {
                // Changes the button only if the same parcel is still selected. The list entry is
                // marked signed either way, so refreshTvSign shows it as signed when the user
                // selects that parcel again.
                if (index == lastPosition) {
                    binding.tvSign.text = getString(R.string.shop_sign)
                    binding.tvSign.isSelected = false
                }
                logisticsList[index].status = ExpressStatus.SIGN.value
            } else if (it is ApiResult.Error) {
                XToastUtils.showError(this@ShopLogisticsActivity, it.exception.msg.toString())
            }
        }
    }

    /**
     * 刷新签收按钮状态
     */
    private fun refreshTvSign() {
        // Order mode sets the text and selected state from the fulfillment status. Shipped is
        // selectable for confirmation, signed is not, and cancelled hides the button. In refund
        // mode, only "01" and "02" change the text. Any other status keeps the text and visibility
        // from before.
        binding.tvSign.apply {
            if (isOrder) {
                background = getDrawable(R.drawable.selector_bg_stroke_primary_gray)
                when (logisticsList[lastPosition].status) {
                    ExpressStatus.SHIPMENTS.value -> {
                        text = getString(R.string.shop_logistics_delivery_confirmation)
                        isSelected = true
                    }

                    ExpressStatus.SIGN.value -> {
                        text = getString(R.string.shop_sign)
                        isSelected = false
                    }

                    ExpressStatus.CANCEL.value -> {
                        visibility = View.GONE
                    }
                }
                setTextColor(getColorStateList(R.drawable.selector_text_primary_gray))
                // The final visibility for order parcels comes from here, so every status except
                // CANCEL makes the button visible again after an earlier cancelled selection hid
                // it.
                visibility = if (logisticsList[lastPosition].status == ExpressStatus.CANCEL.value)
                    View.GONE
                else View.VISIBLE
            } else {
                background = getDrawable(R.drawable.selector_white_soild_primary_stroke_gray_stroke)
                when (refundLogisticsList[lastPosition].logisticsStatus) {
                    "01" -> {
                        text = getString(R.string.shop_update_logistics)
                        visibility = View.VISIBLE
                        isSelected = true
                        // In refund mode, "01" switches to white text, and "02" restores the
                        // primary/gray state list, so that switching between entries does not keep
                        // the wrong color.
                        setTextColor(getColor(R.color.white))
                    }

                    "02" -> {
                        text = getString(R.string.shop_sign)
                        isSelected = false
                        setTextColor(getColorStateList(R.drawable.selector_text_primary_gray))
                    }
                }
            }
        }
    }

    /**
     * 更新退货物流信息
     */
    private fun updateLogistics(company: String, no: String, remark: String, id: String) {
        // The id argument is the courier code. An empty code is sent and stored as "other", both
        // here and at the local update below.
        shopViewModel.updateLogistics(
            id = refundLogisticsList[lastPosition].id,
            company = company,
            companyId = id.ifEmpty { "other" },
            logisticsNo = no,
            logisticsRemarks = remark,
            orderReturnId = refundLogisticsList[lastPosition].orderReturnId,
        ).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    XToastUtils.showSuccess(this@ShopLogisticsActivity, getString(R.string.set_success))
                    // Mirrors the saved values into the local entry, then reruns logisticsData so
                    // the header and track query use the new company and number.
                    refundLogisticsList[lastPosition].company = company
                    refundLogisticsList[lastPosition].companyId = id.ifEmpty { "other" }
                    refundLogisticsList[lastPosition].logisticsNo = no
                    refundLogisticsAdapter.notifyDataSetChanged()
                    logisticsData()
                }

                is ApiResult.Error -> {
                    XToastUtils.showError(this@ShopLogisticsActivity, it.exception.msg.toString())
                }

                else -> {}
            }
        }
    }

    /**
     * Fills only the adapter that matches isOrder, using addData, which appends. It is called once
     * from initData, after isSelect was set on each entry.
     */
    private fun loadLogisticsAdapter(
        logisticsAdapter: LogisticsAdapter<Fulfillment>,
        refundLogisticsAdapter: LogisticsAdapter<Logistics>,
    ) {
        if (isOrder) {
            logisticsAdapter.run {
                addData(logisticsList)
                // On a tap, moves the highlight from the old index to the tapped one, updates
                // lastPosition, and scrolls the strip. It then refreshes the button, the details
                // and, in order mode, the goods list.
                setOnItemClickListener { adapter, view, position ->
                    if (lastPosition == position) return@setOnItemClickListener

                    logisticsAdapter.data[lastPosition].isSelect = false
                    logisticsAdapter.data[position].isSelect = true
                    logisticsAdapter.notifyDataSetChanged()
                    lastPosition = position

                    binding.rvLogistics.apply {
                        smoothScrollToPosition(lastPosition)
                        addOnScrollListener(object : RecyclerView.OnScrollListener() {
                            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                super.onScrollStateChanged(recyclerView, newState)
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    // Removal happens on the first idle state, after any offset
                                    // scroll has run.
                                    if (logisticsAdapter.data.size > 2 && position != 0 && position != logisticsAdapter.data.size - 1) {
                                        // Moves a middle parcel 200 px from the start edge of the
                                        // strip, so its neighbours stay in view. For example, with
                                        // 4 parcels, tapping index 1 or 2 is offset, while index 0
                                        // or 3 keeps the plain smooth scroll.
                                        ShopLogisticsActivity.layoutManager.scrollToPositionWithOffset(position, 200)
                                    }
                                    // Removes the listener after the first idle state, so each tap
                                    // leaves no listener behind.
                                    removeOnScrollListener(this)
                                }
                            }
                        })
                    }
                    refreshTvSign()
                    logisticsData()
                    if (isOrder) {
                        // Replaces the goods list with the newly selected fulfillment's goods.
                        orderGoodsAdapter.setList(logisticsList[lastPosition].fulfillmentGoodsList)
                    }
                }
            }
        } else {
            refundLogisticsAdapter.run {
                addData(refundLogisticsList)
                setOnItemClickListener { adapter, view, position ->
                    if (lastPosition == position) return@setOnItemClickListener

                    refundLogisticsAdapter.data[lastPosition].isSelect = false
                    refundLogisticsAdapter.data[position].isSelect = true
                    refundLogisticsAdapter.notifyDataSetChanged()
                    lastPosition = position

                    binding.rvLogistics.apply {
                        smoothScrollToPosition(lastPosition)
                        addOnScrollListener(object : RecyclerView.OnScrollListener() {
                            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                super.onScrollStateChanged(recyclerView, newState)
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    // Same rule as the order branch: only refund lists longer than
                                    // 2 entries get the offset, and only for entries that are
                                    // neither first nor last.
                                    if (refundLogisticsAdapter.data.size > 2 && position != 0 && position != refundLogisticsAdapter.data.size - 1) {
                                        ShopLogisticsActivity.layoutManager.scrollToPositionWithOffset(position, 200)
                                    }
                                    removeOnScrollListener(this)
                                }
                            }
                        })
                    }
                    refreshTvSign()
                    logisticsData()
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // Nothing to show once the process was killed (see initView).
        if ((if (isOrder) logisticsList else refundLogisticsList).isEmpty()) return
        binding.rvLogistics.layoutManager = layoutManager
        if (isOrder) {
            // Marks only the entry at the launch index as selected, which matches lastPosition as
            // set in initView.
            logisticsList.forEachIndexed { index, orderGoods ->
                orderGoods.isSelect = index == position

            }
            loadLogisticsAdapter(logisticsAdapter, refundLogisticsAdapter)
            binding.rvLogistics.adapter = logisticsAdapter
            orderGoodsAdapter.run {
                // Starts with the goods of the fulfillment passed in as the launch index.
                addData(logisticsList[position].fulfillmentGoodsList)
                binding.rvGoods.adapter = this
            }
        } else {
            refundLogisticsList.forEachIndexed { index, orderGoods ->
                orderGoods.isSelect = index == position
            }
            loadLogisticsAdapter(logisticsAdapter, refundLogisticsAdapter)
            binding.rvLogistics.adapter = refundLogisticsAdapter
        }
        // Brings the preselected parcel into view in the horizontal strip.
        binding.rvLogistics.smoothScrollToPosition(lastPosition)

        // First load of the details and track for the preselected parcel.
        logisticsData()
    }

    /**
     * 复制到粘贴板
     */
    private fun copy(it: String) {
        // Copies under the clip label "id". If getClipboardManager returns null, nothing is
        // copied, but the success toast still shows.
        getClipboardManager()?.setPrimaryClip(ClipData.newPlainText("id", it))
        XToastUtils.show(this@ShopLogisticsActivity, getString(R.string.partner_copy_success))
    }

    /**
     * 当前选中物流的信息及轨迹
     */
    private fun logisticsData() {
        // The header reads the number of the selected parcel.
        binding.tvParcel.text = getString(R.string.shop_package, lastPosition + 1)
        // The header number is one-based: index 0 shows parcel 1.
        if (isOrder) { //如果页面是订单物流跳转过来
            binding.tvLogistics.text = logisticsList[lastPosition].trackName
            binding.tvLogisticsId.text = logisticsList[lastPosition].trackNo

            // Collects the SKUs of every event of the selected fulfillment into one flat list.
            // Events with a null skuList add nothing, and an empty result hides rvSku.
            val list = mutableListOf<ShopOrderLineItemSku>()
            logisticsList[lastPosition].events.forEach {
                list.addAll(it.skuList ?: listOf())
            }

            binding.rvSku.apply {
                isVisible = list.isNotEmpty()
                // A new adapter is created on each call, so switching parcels replaces the whole
                // SKU list.
                adapter = object : BaseQuickAdapter<ShopOrderLineItemSku, BaseViewHolder>(R.layout.shop_rv_item_logistics_sku) {
                    override fun convert(helper: BaseViewHolder, item: ShopOrderLineItemSku) {
                        // Falls back to skuUrl when imageUrl is null, and to the SKU code when the
                        // title is null.
                        helper.getViewOrNull<ImageView>(R.id.iv_sku)?.bluettiLoadUrl(item.imageUrl ?: item.skuUrl)
                        helper.getViewOrNull<TextView>(R.id.tv_sku)?.text = item.title ?: item.sku
                        helper.getViewOrNull<TextView>(R.id.tv_quantity)?.text = "x" + item.quantity
                    }
                }.apply {
                    setList(list)
                }
            }
        } else {
            //如果页面是退款物流跳转过来
            binding.tvLogistics.text = refundLogisticsList[lastPosition].company
            binding.tvLogisticsId.text = refundLogisticsList[lastPosition].logisticsNo
        }

        // The listener is set again on each call and reads the displayed number at click time, so
        // it always copies the number currently shown.
        binding.ivCopy.setOnClickListener {
            copy(binding.tvLogisticsId.text.toString())
        }

        // Both modes send billNo as bizId and share the address country and postal code. The
        // courier code and tracking number come from trackNameId/trackNo for orders and from
        // companyId/logisticsNo for refunds.
        val param = if (isOrder)
            LogisticsQueryParams(
                bizId = billNo,
                courierCode = logisticsList[lastPosition].trackNameId,
                trackingNumber = logisticsList[lastPosition].trackNo,
                destinationCountry = addresseeCountry,
                postalCode = addresseePostalCode,
            )
        else LogisticsQueryParams(
            bizId = billNo,
            courierCode = refundLogisticsList[lastPosition].companyId,
            trackingNumber = refundLogisticsList[lastPosition].logisticsNo,
            destinationCountry = addresseeCountry,
            postalCode = addresseePostalCode,
        )


        // On success, the day groups replace the track list, and the placeholder message shows
        // when there are no groups. On error, a generic toast shows and the track list is left
        // unchanged.
        commonViewModel.queryLogisticsTrackInfo(param).observe(this@ShopLogisticsActivity) {
            when (it) {
                is ApiResult.Success -> {
                    it.data.dealData().apply {
                        parcelAdapterV3.run {
                            setList(this@apply)
                            setEmptyView(
                                PlaceHolderView(this@ShopLogisticsActivity).apply {
                                    setMessage(getString(R.string.shop_logistics_data_is_unavailable))
                                }
                            )
                        }
                    }
                }

                is ApiResult.Error -> {
                    val errorMessage = it.exception.msg.toString()
                    XToastUtils.showError(this, getString(R.string.shop_logistics_track_unavailable))
                }
            }
        }
    }


    /**
     * 物流轨迹按日期分组，组内时间格式化为时分秒
     * @return MutableList<GroupedEvents>
     */
    private fun List<LogisticsTracksEntity>?.dealData(): MutableList<GroupedEvents> {
        // A null track list gives no groups, so the parcel list shows its empty placeholder.
        val mutableList = this ?: return mutableListOf()
        // Both formats use the device's default locale and time zone, so the day borders follow
        // local time.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

        // groupBy keeps the order in which each day is first met and the event order within each
        // day. For example, two events on one day followed by one on the next give two groups,
        // holding 2 and 1 entries.
        val groupedEvents = mutableList.groupBy { event ->
            dateFormat.format(Date(StringUtils.conversionTime(event.time)))
        }.map { (date, events) ->
            GroupedEvents(
                date = date,
                events = events.map {
                    InnerTracks(
                        time = timeFormat.format(Date(StringUtils.conversionTime(it.time))),
                        info = it.context
                    )
                }
            )
        }
        return groupedEvents.toMutableList()
    }
}
