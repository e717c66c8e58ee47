/*
 * Collects what is needed to join a VPP plan: a device from the user's device list, an address
 * returned by the address manager, a reserve percentage from the range control, account and tariff
 * text, and agreement consent. initPageView wires the header help popup, the range callback and
 * the click listeners, then requests the device list. initPageData observes the device-list and
 * site-creation results. The chosen device, address and percentage are kept in fields that onClick
 * checks and packs into CreateSiteParam when join is tapped.
 */
package net.talritor.bluetticloud.ui.vpp.ui.activity

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.common.getParcelableExtraCompat
import net.talritor.bluetticloud.databinding.ActivityVppHomeBinding
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout
import net.talritor.bluetticloud.ui.settings.activity.AddressManagerActivity
import net.talritor.bluetticloud.ui.settings.bean.AddressExtra
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.bluetticloud.ui.vpp.data.CreateSiteParam
import net.talritor.bluetticloud.ui.vpp.viewmodel.VppViewModel
import net.talritor.bluetticloud.utils.XPopupUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.xpopup.BottomCommonPopup
import net.talritor.lib_network.ApiResult

//VPP计划首页
class VppHomeActivity : BaseCommonActivity<VppViewModel, ActivityVppHomeBinding>(),
    View.OnClickListener {

    /**
     * Set only by a valid result from the address manager; while it is null, join stops with a
     * toast and the address manager gets a null current id.
     */
    private var checkoutAddress: UserAddressBean? = null
    /**
     * Null until a successful device response arrives, so tapping the device item before then
     * opens no popup.
     */
    private var deviceList: List<SelectTextBean>? = null
    /**
     * Matched against list items by showSecondaryName (the device sn) rather than by reference,
     * because a reloaded list holds new bean objects.
     */
    private var deviceSelected: SelectTextBean? = null
    /**
     * Stays 0 if the user never touches the range control, and is sent as
     * defaultReservePercentage.
     */
    private var rangePercent: Int = 0
    override fun initPageView() {
        mViewBinding.run {
            val activity = this@VppHomeActivity
            headTopView.run {
                showRightIcon(true)
                setRightIcon(R.mipmap.icon_explain_light)
                rightView.setOnClickListener {
                    XPopupUtils.showCommonBP(
                        activity,
                        "Virtual Power Plants",
                        "Virtual Power Plants(VPP) is a distributed energy management system. Through intelligent control and information communication, the participants' energy storage equipments are centrally controlled and scheduled to improve the stability and reliability of the power grid, improve energy efficiency, promote the utilization of renewable resources, and reduce carbon emissions. In general, the utility or aggregator will provide the corresponding return for the participants, and you need to check the corresponding VPP project description for actual return.",
                        false,
                        "",
                        "OK", object : BottomCommonPopup.OnOkClickListener {
                            override fun onOk() {
                                XToastUtils.show(activity, "6666")
                            }
                        })
                }
            }
            btnJoin.setOnClickListener {
                startActivity(
                    Intent(activity, VppDataStaticsActivity::class.java)

                )
            }

            // Both callbacks store the value, so the latest number is kept whichever way the range
            // layout reports it.
            proPercent.callBack = (object :
                DeviceSettingRangeValueLayout.OnCallBackListener {
                override fun showInputView(value: Int) {

                    rangePercent = value
                }

                override fun valueUpdate(value: Int) {

                    rangePercent = value
                }
            })
            // Every view registered here is routed to onClick, which dispatches on view id.
            itemChooseDevice.setOnClickListener(this@VppHomeActivity)
            itemChooseAddress.setOnClickListener(this@VppHomeActivity)
            btnJoin.setOnClickListener(this@VppHomeActivity)
            tvAgreement.setOnClickListener(this@VppHomeActivity)
        }
        // The response arrives through userDevicesLiveData, which is observed in initPageData.
        mViewModel.getUserDevices()

    }

    override fun initPageData() {

        //获取用户设备列表
        mViewModel.userDevicesLiveData.observe(this) {
            // Only a success replaces the list; any other result leaves the previous list in
            // place.
            if (it is ApiResult.Success) {

                // Each device becomes a bean with its name as the label and its sn as the
                // secondary name, which later serves as its identity; if data is null, deviceList
                // becomes null.
                deviceList = it.data?.map { d ->
                    SelectTextBean(
                        showName = d.name,
                        showSecondaryName = d.sn
                    )
                }

            }
        }
        mViewModel.createSiteLiveData.observe(this) {
            if (it is ApiResult.Success) {
            } else if (it is ApiResult.Error) {
                XToastUtils.show(this, it.exception.msg.toString())
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_vpp_home
    }

    /**
     * Created as a property initializer, so it is registered while the activity is being
     * constructed, before it is started, as the result API requires.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.takeIf {
                // The address is accepted only when data is present and the result code is
                // SELECT_ADDRESS_CODE; otherwise the earlier address is kept.
                result.resultCode == AddressManagerActivity.SELECT_ADDRESS_CODE
            }?.let {
                // 处理 Intent 中的数据
                it.getParcelableExtraCompat("address_bean", UserAddressBean::class.java)?.let { address ->
                    this.checkoutAddress = address
                    showSelectedAddress(address)
                }

            }
        }

    override fun onClick(v: View?) {
        when (v?.id) {
            mViewBinding.itemChooseDevice.id -> {
                // Re-marks the stored choice before the popup opens: with devices of sn A and B
                // and B chosen, only B is flagged as selected.
                deviceSelected?.let { dev ->
                    deviceList?.forEach {
                        it.isSelected = it.showSecondaryName == dev.showSecondaryName
                    }
                }
                deviceList?.let { it ->
                    XPopupUtils.showCommonListBottomPopup(
                        v.context,
                        getString(R.string.service_select_device),
                        false,
                        true,
                        it
                    ) { _, data ->
                        mViewBinding.itemChooseDevice.setText(data.showName)
                        // Storing the pick and updating the flags means the next opening of the
                        // popup shows this device as checked.
                        deviceSelected = data
                        it.forEach { item ->
                            item.isSelected = data.showSecondaryName == item.showSecondaryName

                        }
                    }
                }

            }

            mViewBinding.itemChooseAddress.id -> {
                startActToSelectAddress()
            }
            mViewBinding.btnJoin.id -> {
                // Checks run in order (address, device, agreement); the first one that fails shows
                // a toast and returns without sending anything.
                if (checkoutAddress == null) {
                    XToastUtils.show(this, "请选择地址")
                    return
                }

                if (deviceSelected == null) {
                    XToastUtils.show(this, "请选择设备")
                    return
                }
                if (!mViewBinding.tvAgreement.isChecked) {
                    XToastUtils.show(this, "请同意协议")
                    return
                }

                // The address id falls back to an empty string, the device list holds one sn, and
                // the account and tariff text is trimmed.
                mViewModel.createSite(
                    CreateSiteParam(
                    addressId = checkoutAddress?.id?:"",

                    defaultReservePercentage = rangePercent,
                    deviceIotSnList = arrayListOf(deviceSelected!!.showSecondaryName),
                    serviceAccountId = mViewBinding.etAccount.text.trim().toString(),
                    tariffId = mViewBinding.etTraiffId.text.trim().toString()
                ))

            }
            mViewBinding.tvAgreement.id -> {
                // The agreement view is toggled by hand on each tap, and join reads this state.
                mViewBinding.tvAgreement.isChecked = !mViewBinding.tvAgreement.isChecked
            }
        }
    }

    private fun showSelectedAddress(address: UserAddressBean) {
        mViewBinding.itemChooseAddress.setText(address.addressFormat)
    }

    private fun startActToSelectAddress() {
        activityLauncher.launch(addressMngActIntent())
    }

    private fun addressMngActIntent(): Intent {

        // Asks the address manager to pick an item and passes the current address id, or null if
        // none has been chosen.
        return Intent(this, AddressManagerActivity::class.java).putExtra("select_item", true)
            .putExtra(
                "extra_params",
                AddressExtra(currentSelectedId = checkoutAddress?.id)
            )
    }

}
