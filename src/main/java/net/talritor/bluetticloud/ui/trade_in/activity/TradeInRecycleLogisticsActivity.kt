/*
 * Shows the tracking history of one parcel picked from a list of recycle shipments passed in the
 * launching intent, and lets the user switch parcels and copy the shipping number. initView marks
 * the starting entry and wires both lists; initData then calls logisticsTrackingDetails, which
 * each selection change calls again. That method fills the header from the selected entry and,
 * when an order number was passed, queries tracking through CommonViewModel and shows the events
 * grouped by day via dealData. selectedPosition is the shared state read by the click listener,
 * the copy button and the query.
 */
package net.talritor.bluetticloud.ui.trade_in.activity

import android.content.ClipData
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.TradeInRecycleLogisticsActivityBinding
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.shop.adapter.LogisticsAdapter
import net.talritor.bluetticloud.ui.shop.adapter.ParcelAdapterV3
import net.talritor.bluetticloud.ui.shop.data.bean.GroupedEvents
import net.talritor.bluetticloud.ui.shop.data.bean.InnerTracks
import net.talritor.bluetticloud.ui.shop.data.bean.LogisticsQueryParams
import net.talritor.bluetticloud.ui.shop.data.bean.LogisticsTracksEntity
import net.talritor.bluetticloud.ui.trade_in.data.bean.RecycleLogisticsVO
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.PlaceHolderView
import net.talritor.bluetticloud.widget.xpopup.diyDateTimePicker.utils.StringUtils
import net.talritor.lib_base.utils.getClipboardManager
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TradeInRecycleLogisticsActivity : BaseFullActivity() {

    private lateinit var binding: TradeInRecycleLogisticsActivityBinding
    private lateinit var logisticsAdapter: LogisticsAdapter<RecycleLogisticsVO>
    /**
     * Index into logisticsData of the parcel being shown; logisticsTrackingDetails reads
     * logisticsData at this index directly, so it has to stay inside the list.
     */
    private var selectedPosition = 0


    private val commonViewModel: CommonViewModel by viewModel()

    /**
     * Falls back to an empty list when the extra is missing, so later code always sees a non-null
     * list.
     */
    private val logisticsData by lazy {
        intent.getParcelableArrayListExtra<RecycleLogisticsVO>("logisticsData") ?: arrayListOf()
    }

    private val orderNo by lazy {
        // An empty value here turns off the tracking query in logisticsTrackingDetails.
        intent.getStringExtra("orderNo") ?: ""
    }

    private val addresseeCountry by lazy {
        intent.getStringExtra("addresseeCountry") ?: ""
    }


    private val addresseePostalCode by lazy {
        intent.getStringExtra("addresseePostalCode") ?: ""
    }




    private val parcelAdapterV3 by lazy {
        ParcelAdapterV3()
    }



    override fun initView() {
        super.initView()
        binding = TradeInRecycleLogisticsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        selectedPosition = intent.getIntExtra("selectedPosition", 0)
        // getOrNull leaves no entry flagged when the passed index is outside the list.
        logisticsData.getOrNull(selectedPosition)?.isSelected = true
        binding.tvLogisticsCount.text = logisticsData.size.toString()
        logisticsAdapter = LogisticsAdapter<RecycleLogisticsVO>(true).apply {
            setOnItemClickListener { adapter, view, position ->
                if (selectedPosition == position) {
                    return@setOnItemClickListener
                }
                // The old flag is cleared before the new one is set so only one entry is flagged;
                // moving from 0 to 2 turns data[0] off and data[2] on, and notifyDataSetChanged
                // redraws both.
                data[selectedPosition].isSelected = false
                data[position].isSelected = true
                notifyDataSetChanged()
                // Must be set before logisticsTrackingDetails, which reads selectedPosition for
                // the header and the query.
                selectedPosition = position
                logisticsTrackingDetails()
                binding.rvLogistics.smoothScrollToPosition(position)

            }
        }
        logisticsAdapter.setList(logisticsData)
        binding.rvLogistics.adapter = logisticsAdapter
        binding.rvLogistics.smoothScrollToPosition(selectedPosition)


        binding.rvParcel.apply {
            layoutManager = LinearLayoutManager(this@TradeInRecycleLogisticsActivity)
            adapter = parcelAdapterV3
        }
    }


    override fun initData() {
        super.initData()
        logisticsTrackingDetails()
    }

    private fun logisticsTrackingDetails() {
        // Device image and serial come from the intent and do not change with the selection.
        binding.ivDevice.bluettiLoadUrl(intent.getStringExtra("deviceImgUrl"))
        binding.tvDeviceSn.text = intent.getStringExtra("deviceSn")

        // The parcel label reads the number of the selected entry.
        binding.tvParcel.text = getString(R.string.shop_package, selectedPosition + 1)
        binding.tvLogistics.text = logisticsData[selectedPosition].logisticsCompany
        binding.tvLogisticsId.text = logisticsData[selectedPosition].shippingOrderNo
        // The listener reads selectedPosition at click time, so it copies the number of whichever
        // parcel is selected then.
        binding.ivCopy.setOnClickListener {
            getClipboardManager(this)?.apply {
                setPrimaryClip(
                    ClipData.newPlainText(
                        "logisticNo",
                        logisticsData[selectedPosition].shippingOrderNo
                    )
                )
            }
            XToastUtils.show(
                this@TradeInRecycleLogisticsActivity,
                getString(R.string.partner_copy_success)
            )
        }
        if (!TextUtils.isEmpty(orderNo)) {
            // Each call starts a fresh query with this activity as lifecycle owner; the params
            // carry the order number, carrier, the fixed source "APP_SHOP", shipping number and
            // the addressee's country and postal code.
            commonViewModel.queryLogisticsTrackInfo(
                LogisticsQueryParams(
                    orderNo,
                    logisticsData[selectedPosition].logisticsCompany,
                    "APP_SHOP",
                    logisticsData[selectedPosition].shippingOrderNo,
                    addresseeCountry,
                    addresseePostalCode
                )
            ).observe(this@TradeInRecycleLogisticsActivity) {
                if (it is ApiResult.Success) {
                    val trackData = it.data
                    parcelAdapterV3.apply {
                        setList(dealData(trackData))
                        // The placeholder appears when dealData returns no day groups, for example
                        // on null data.
                        setEmptyView(PlaceHolderView(this@TradeInRecycleLogisticsActivity).apply {
                            setMessage(getString(R.string.shop_logistics_data_is_unavailable))
                        })
                    }
                } else if (it is ApiResult.Error) {
                    // On Error the parcel list keeps what it showed before; results that are
                    // neither Success nor Error are ignored.
                    XToastUtils.showError(
                        this@TradeInRecycleLogisticsActivity,
                        getString(R.string.shop_logistics_track_unavailable)
                    )
                }
            }
        }
    }




    /**
     * Groups events by calendar day; mutableMapOf keeps insertion order, so days follow their
     * first event and events keep input order. Two events on one day and one on the next give two
     * groups holding two rows and one row.
     */
    private fun dealData(data: List<LogisticsTracksEntity>?): MutableList<GroupedEvents> {
        if (data == null) return arrayListOf()
        val dateFormat: SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val timeFormat: SimpleDateFormat =
            SimpleDateFormat("HH:mm:ss", Locale.getDefault())

        val groupedEvents: MutableMap<String, MutableList<LogisticsTracksEntity>> = mutableMapOf()

        data.forEach { event ->
            val date = dateFormat.format(Date(StringUtils.conversionTime(event.time)))
            groupedEvents.getOrPut(date) { mutableListOf() }.add(event)
        }

        // Each event time is converted again and formatted as HH:mm:ss beside its text.
        val resultList: MutableList<GroupedEvents> = groupedEvents.map { (date, events) ->
            GroupedEvents(
                date,
                events.map { event ->
                    InnerTracks(
                        timeFormat.format(Date(StringUtils.conversionTime(event.time))),
                        event.context
                    )
                })
        }.toMutableList()
        return resultList
    }

}
