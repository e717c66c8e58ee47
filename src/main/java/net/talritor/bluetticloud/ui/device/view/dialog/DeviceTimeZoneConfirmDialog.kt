/*
 * Shows a dialog that asks the user to confirm the account time zone, and calls clickConfirm only
 * when a zone title is on screen. On creation it takes timeZoneId from the stored user info and
 * pushes it to UserViewModel. It also loads localized countries from CommonViewModel and builds a
 * map from time zone id to country code and name. Tapping the zone row opens CommTimeZoneActivity,
 * and the new choice comes back through the "update_timezone" event. That event updates
 * UserViewModel, which then refreshes the title through the extra-info observer. The context must
 * be a LifecycleOwner, and an Activity when error toasts are shown.
 */
package net.talritor.bluetticloud.ui.device.view.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.databinding.DeviceDialogTimezoneConfirmBinding
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.settings.activity.CommTimeZoneActivity
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.getScreenWidth
import net.talritor.lib_network.ApiResult

class DeviceTimeZoneConfirmDialog(val ctx: Context, val commonViewModel: CommonViewModel, val userViewModel: UserViewModel,val clickConfirm: () -> Unit) :
    Dialog(ctx, R.style.commonDialogStyle) {

    lateinit var binding: DeviceDialogTimezoneConfirmBinding

    /**
     * Current zone id: set first from user info, then replaced by each extra-info update, and
     * passed to the picker screen.
     */
    private var timeZoneId: String? = null

    /**
     * Keeps the extra-info observer from being registered more than once when the event fires
     * repeatedly.
     */
    private var extraInfoObserved = false

    private var originalCountryData: List<CountryItemBean> = arrayListOf()

    //key=时区id,value=国家code和国家名
    private var mapOfCountryDate: Map<String?, Pair<String?, String?>> = mutableMapOf()

    init {
        binding = DeviceDialogTimezoneConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.kvvTimeZone.setOnClickListener {
            ctx.startActivity(Intent(ctx, CommTimeZoneActivity::class.java).apply {
                putExtra("timeZoneId", timeZoneId)
                putParcelableArrayListExtra("countryData", originalCountryData as ArrayList<CountryItemBean>)
            })
        }
        binding.btnConfirm.setOnClickListener {
            // The dialog always closes, but the callback runs only once a zone title is shown.
            if (!TextUtils.isEmpty(binding.kvvTimeZone.title)) {
                this.clickConfirm()
            }
            this.dismiss()
        }

        BluettiUtils.getUserInfo().let {
            timeZoneId = it.timeZone
            it.additions?.apply {
                timeZone = it.timeZone
            }
            userViewModel.setUserExtraInfo(it.additions)
        }

        LiveEventBus.get<String>("update_timezone").observe(ctx as LifecycleOwner){
            //退出时区列表界面重新请求timezone
            userViewModel.setTimeZone(it)
            if (!extraInfoObserved) {
                extraInfoObserved = true
                userViewModel.liveDataUserExtraInfo.observe(ctx as LifecycleOwner){info ->
                    timeZoneId = info?.timeZone
                    val sepcialTimeZone = info?.timeZone?.let { it1 -> specialHandlingName(it1) }
                    binding.kvvTimeZone.setTitle(sepcialTimeZone)
                }
            }
        }

        commonViewModel.localizedAllCountries().observe(ctx as LifecycleOwner) { result ->
            when (result) {
                is ApiResult.Success -> {
                    //将UA的可用时区只取第一个
                    result.data?.countries?.find { it.countryCode == "UA" }?.apply {
                        // Example: UA with zones [a, b, c] becomes [a], and a null list becomes
                        // empty.
                        this.availableTimeZones = this.availableTimeZones?.let { mutableListOf(it.first()) }
                            ?: mutableListOf()
                    }
                    result.data?.countries?.let {
                        originalCountryData = it
                    }

                    //获取时区id到国家的映射关系
                    mapOfCountryDate = result.data?.let {
                        // Each zone id maps to its country's code and name; toMap keeps the last
                        // country when two countries share an id.
                        var list2 = it.countries?.flatMap { country ->
                            (country.availableTimeZones?.map { tz ->
                                tz.tzId to (country.countryCode to country.countryName)
                            } ?: mutableListOf())
                        }
                        list2
                    }?.toMap() ?: mutableMapOf()

                    // Refreshes the title now that the map exists, because a title set earlier may
                    // show the raw id.
                    timeZoneId?.let {
                        binding.kvvTimeZone.setTitle(specialHandlingName(it))
                    }

                }
                is ApiResult.Error -> {
                    XToastUtils.showError(ctx as Activity, result.exception.msg.toString())
                }

                else -> {}
            }
        }
    }

    override fun show() {
        super.show()
        // Width is 85% of the screen, e.g. 1080 px gives 918 px.
        window?.setLayout((context.getScreenWidth() * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * A zone mapped to UA gives the country name (empty if that is null); any other or unmapped
     * zone gives the id unchanged.
     */
    private fun specialHandlingName(timeZone: String): String = mapOfCountryDate[timeZone]?.let {
        if (it.first == "UA") {
            it.second ?: ""
        } else {
            timeZone
        }
    } ?: timeZone
}
