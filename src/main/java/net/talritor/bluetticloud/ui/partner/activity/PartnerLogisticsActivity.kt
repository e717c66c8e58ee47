/*
 * Shows the tracking history of one parcel of a partner order, with a horizontal strip for
 * switching parcels, the goods packed in the selected parcel and its track events grouped by day.
 * go stores the parcel list, order goods and recipient country and postal code in companion fields
 * and passes only the start index through the intent. The activity reads everything else from
 * those fields, so go must run before the screen opens. Selecting a parcel updates the selection
 * flags, rebuilds its goods list and queries its track, which dealData groups by day for the
 * parcel adapter.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.PartnerLogisticsActivityBinding
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.partner.data.bean.Goods
import net.talritor.bluetticloud.ui.partner.data.bean.OrderGoodsBOBean
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerOrderLogisticsItem
import net.talritor.bluetticloud.ui.shop.adapter.LogisticsAdapter
import net.talritor.bluetticloud.ui.shop.adapter.ParcelAdapterV3
import net.talritor.bluetticloud.ui.shop.data.bean.GroupedEvents
import net.talritor.bluetticloud.ui.shop.data.bean.InnerTracks
import net.talritor.bluetticloud.ui.shop.data.bean.LogisticsQueryParams
import net.talritor.bluetticloud.ui.shop.data.bean.LogisticsTracksEntity
import net.talritor.bluetticloud.utils.Logg
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.PlaceHolderView
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.bluetticloud.widget.xpopup.diyDateTimePicker.utils.StringUtils
import net.talritor.lib_base.utils.getClipboardManager
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PartnerLogisticsActivity : BaseFullActivity() {

    private val commonViewModel by viewModel<CommonViewModel>()
    private val loadingDialog by lazy {
        BluettiLoadingDialog(this)
    }
    private val parcelAdapterV3 by lazy { ParcelAdapterV3() }
    private var goodsAdapter = PartnerGoodsAdapter()
    private val logisticsAdapter = LogisticsAdapter<PartnerOrderLogisticsItem>()

    /**
     * Index of the parcel currently selected in the strip; logisticsData always loads the track
     * for this index.
     */
    private var lastPosition = 0
    /**
     * Start index read from the intent; clicks only change lastPosition.
     */
    private var position = 0
    lateinit var binding: PartnerLogisticsActivityBinding
    lateinit var layoutManager: LinearLayoutManager

    companion object {
        const val LOGISTICS = "logistics"
        const val INDEX = "index"
        const val GOODSLIST = "goodsList"
        /**
         * These fields live in the companion, so they outlive any one screen and are replaced on
         * each go call.
         */
        private var logisticsList: List<PartnerOrderLogisticsItem> = arrayListOf()
        private var currentGoodList: MutableList<Goods> = arrayListOf()
        private var goodList: List<OrderGoodsBOBean> = arrayListOf()
        private var addresseeCountry: String = ""
        private var addresseePostalCode: String = ""

        /**
         * index must be a valid position in logistics, because the parcel at that index is read
         * directly to build the first goods list.
         */
        fun go(
            context: Context,
            index: Int = 0,
            addresseeCountry: String,
            addresseePostalCode: String,
            logistics: List<PartnerOrderLogisticsItem> = arrayListOf(),
            goodsList: List<OrderGoodsBOBean> = arrayListOf()
        ) {
            this.addresseeCountry = addresseeCountry
            this.addresseePostalCode = addresseePostalCode
            // currentGoodList is shared across calls, so it is cleared to drop goods left from an
            // earlier parcel.
            currentGoodList.clear()
            this.goodList = goodsList
            logisticsList = logistics
            // Keeps the first item per skuId and pairs it with the first order detail with the
            // same skuId across all orders. For example, items with skus A, A, B and details
            // holding only A give one A entry; B is dropped.
            logisticsList[index].items.distinctBy { it.skuId }.forEach { goods ->
                val orderGoodsBOBean = goodsList
                    .flatMap { it.orderGoodsDetailBOList }
                    .filter { it.skuId == goods.skuId }
                if (orderGoodsBOBean.isNotEmpty()) {
                    currentGoodList.add(goods.copy(orderGoodsBOBean = orderGoodsBOBean[0]))
                }
            }
            context.startActivity(Intent(context, PartnerLogisticsActivity::class.java).apply {
                putExtra(INDEX, index)
            })
        }
    }

    override fun initView() {
        super.initView()
        binding = PartnerLogisticsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // binding is created here, so this must run before initData uses it.
        position = intent.getIntExtra(INDEX, 0)
        lastPosition = position
        // The count label shows the total number of parcels, not the selected index.
        binding.tvLogisticsCount.text = "${logisticsList.size}"
        binding.run {
            rvParcel.layoutManager = LinearLayoutManager(this@PartnerLogisticsActivity)
            rvParcel.adapter = parcelAdapterV3
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        super.initData()
        // A horizontal manager is kept in a field so the scroll listeners can place the selected
        // parcel with an offset.
        layoutManager =
            LinearLayoutManager(this@PartnerLogisticsActivity, LinearLayoutManager.HORIZONTAL, false)
        binding.rvLogistics.layoutManager = layoutManager
        // With no parcels the adapters are not attached and no track query is made.
        if (logisticsList.isEmpty()) return
        // Exactly one parcel, the one at the start index, is flagged as selected before the
        // adapter gets the list.
        logisticsList.forEachIndexed { index, shopOrderLogisticsItem ->
            shopOrderLogisticsItem.isSelect = index == position
        }
        logisticsAdapter.addData(logisticsList)
        // Here position is the clicked index, which shadows the start index field.
        logisticsAdapter.setOnItemClickListener { adapter, view, position ->

            if (lastPosition == position) return@setOnItemClickListener
            // The old and new items swap their flags before lastPosition moves, so exactly one
            // stays selected.
            logisticsAdapter.data[lastPosition].isSelect = false
            logisticsAdapter.data[position].isSelect = true
            logisticsAdapter.notifyDataSetChanged()
            lastPosition = position
            binding.rvLogistics.smoothScrollToPosition(lastPosition)
            // The listener waits for the smooth scroll to stop, then removes itself so later
            // scrolls are not adjusted.
            binding.rvLogistics.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Only inner parcels of a strip with more than two get a 200-pixel offset
                        // from the start edge. For example, with five parcels, tapping index 2
                        // moves it to 200 pixels in, while index 0 or 4 keeps the smooth-scroll
                        // position.
                        if (logisticsAdapter.data.size > 2 && position != 0 && position != logisticsAdapter.data.size - 1) {
                            layoutManager.scrollToPositionWithOffset(position, 200)
                        }
                        binding.rvLogistics.removeOnScrollListener(this)
                    }
                }
            })
            // lastPosition already holds the clicked index here, so the query targets the new
            // parcel.
            logisticsData()
            if (goodList.isNotEmpty()){
                currentGoodList.clear()
                binding.rvGoods.visibility = View.VISIBLE
                // Same skuId matching as go, applied to the clicked parcel; the adapter's list is
                // replaced rather than appended.
                logisticsList[position].items.distinctBy { it.skuId }.forEach {
                    val orderGoodsBOBean = goodList
                        .flatMap { it.orderGoodsDetailBOList }
                        .filter { orderGoodsDetailBOList -> orderGoodsDetailBOList.skuId == it.skuId }
                    if (orderGoodsBOBean.isNotEmpty()) {
                        currentGoodList.add(it.copy(orderGoodsBOBean = orderGoodsBOBean[0]))
                    }
                }
                goodsAdapter.setList(currentGoodList)
                Logg.show("currentGoodList ${currentGoodList.size}")
            }
        }
        binding.rvLogistics.adapter = logisticsAdapter
        // Shows the goods that go built for the start parcel; the section is made visible only
        // when at least one sku matched.
        if (currentGoodList.isNotEmpty()){
            goodsAdapter.addData(currentGoodList)
            binding.rvGoods.visibility = View.VISIBLE
        }
        binding.rvGoods.adapter = goodsAdapter

        // Brings the start parcel into view, then applies the same 200-pixel offset once scrolling
        // is idle.
        binding.rvLogistics.smoothScrollToPosition(lastPosition)
        binding.rvLogistics.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE && logisticsList.size > 2 && lastPosition != 0 && lastPosition != logisticsList.size - 1) {
                    layoutManager.scrollToPositionWithOffset(lastPosition, 200)
                    binding.rvLogistics.removeOnScrollListener(this)
                }
            }
        })
        // Loads the track of the start parcel.
        logisticsData()
    }

    private fun copyClipboard(it: String) {
        val manager = getClipboardManager();
        manager?.setPrimaryClip(
            ClipData.newPlainText(
                "id",
                it
            )
        );
        XToastUtils.show(
            this@PartnerLogisticsActivity,
            getString(R.string.partner_copy_success)
        )
    }

    /**
     * Shows the loading dialog and queries the track of the parcel at lastPosition with its order
     * number, courier id, tracking number and the recipient country and postal code.
     */
    private fun logisticsData() {
        loadingDialog.show()
        val item = logisticsList[lastPosition]
        val info = commonViewModel.queryLogisticsTrackInfo(
            LogisticsQueryParams(
                item.orderNumber ?: return loadingDialog.dismiss(),
                item.expressId,
                "BS",
                item.expressNo,
                addresseeCountry,
                addresseePostalCode
            )
        )
        // Both outcomes dismiss the loading dialog; an error shows a generic message instead of
        // the exception text.
        info.observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    val data = it.data
                    loadingDialog.dismiss()
                    // A null result becomes an empty list, and the placeholder set next is the
                    // adapter's empty view with the unavailable-data message.
                    parcelAdapterV3.setList(dealData(data))
                    val placeHolderView = PlaceHolderView(this)
                    placeHolderView.setMessage(getString(R.string.shop_logistics_data_is_unavailable))
                    parcelAdapterV3.setEmptyView(placeHolderView)
                }

                is ApiResult.Error -> {
                    val message = it.exception.msg.toString()
                    XToastUtils.showError(
                        this@PartnerLogisticsActivity,
                        getString(R.string.shop_logistics_track_unavailable)
                    )
                    loadingDialog.dismiss()
                }
            }
        }
    }

    //日期转换处理
    private fun dealData(data: List<LogisticsTracksEntity>?): List<GroupedEvents> {
        // Turns raw track events into one group per calendar day, each holding that day's times
        // and descriptions.
        if (data == null) return arrayListOf()
        // Both formats use the device locale and default time zone, so the grouping day can differ
        // between devices.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        // groupBy keeps the order in which each day first appears, so groups and events keep the
        // server order. For example, two events on one day and one on the next give two groups,
        // the first with two entries.
        return data.groupBy {
            val time = StringUtils.conversionTime(it.time)
            dateFormat.format(Date(time))
        }.map { (date, events) ->
            GroupedEvents(date, events.map { event ->
                val time1 = StringUtils.conversionTime(event.time)
                // StringUtils.conversionTime gives the epoch milliseconds that Date expects; only
                // the time of day is kept, since the group already carries the date.
                InnerTracks(timeFormat.format(Date(time1)), event.context)
            })
        }.toMutableList()
    }
}
