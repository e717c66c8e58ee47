/*
 * Shows a sub-device summary row with a title, an icon, a total count, counts per state (normal,
 * offline, faulty) and a trailing icon that turns into an upgrade mark. update and updateView
 * count DeviceBean children by their session state. updateByNodeInfo and updateByNodeGroup count
 * DeviceNodeMeshItem mesh nodes. All of them end in updateStatus, which writes the numbers into
 * the binding. XML attributes set the first title and icon once, at construction.
 */
package net.talritor.bluetticloud.ui.connectv2.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceSubDeviceViewBinding
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceSubDeviceGroupItem
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeMeshItem
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceState
import net.talritor.bluetticloud.ui.device.view.BaseViewGroup
import net.talritor.lib_base.utils.getThemeAttr

class DeviceSubDeviceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : BaseViewGroup(context, attrs, defStyleAttr) {

    /**
     * The binding is inflated without a parent and attached in init, so its root gets the group's
     * default layout params.
     */
    var binding = DeviceSubDeviceViewBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
        // The typed array is recycled after it is read. An empty title or a missing drawable
        // leaves the layout's own defaults in place.
        context.obtainStyledAttributes(attrs, R.styleable.DeviceSubDeviceView).apply {
            val title = getString(R.styleable.DeviceSubDeviceView_dsdv_title)
            val iconStart = getDrawable(R.styleable.DeviceSubDeviceView_dsdv_iconStart)
            if (!title.isNullOrEmpty()) {
                binding.tvSubDevice.text = title
            }
            if (iconStart != null) {
                binding.ivSubDevice.setImageDrawable(iconStart)
            }
        }.recycle()
    }

    /**
     * The title depends on the model: "D100P" gives the smart-plug string, and anything else,
     * including a null bean, gives the generic sub-devices string. Child devices of model "S1" are
     * counted only for D100P, and only when at least one exists; otherwise the counts from an
     * earlier call stay as they were.
     */
    fun update(deviceBean: DeviceBean?) {
        binding.tvSubDevice.text =
            context.getString(if (deviceBean?.model == "D100P") R.string.device_smart_plug else R.string.device_sub_devices)
        if (deviceBean?.model == "D100P") {
            deviceBean.devices?.filter { it.model == "S1" }?.let { list ->
                if (list.isNotEmpty()) {
                    updateView(list)
                }
            }
        }

    }

    /**
     * An empty list shows the title in primary size and colour and hides the count group, while a
     * non-empty list switches to the secondary style. Normal means Online with no mesh-offline,
     * warning or error flag, and faulty means Online with one of those flags. An Online device
     * whose nodeInfo is null counts as normal. For example, Online with warning 1 is faulty, and
     * Offline counts as offline whatever its flags.
     */
    fun updateView(list: List<DeviceBean>) {
        binding.tvSubDevice.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(if (list.isEmpty()) R.dimen.text_size_primary else R.dimen.text_size_secondary)
        )
        binding.tvSubDevice.setTextColor(
            context.getThemeAttr(
                if (list.isEmpty()) R.attr.app_textColor_primary
                else R.attr.app_textColor_secondary
            ).data
        )
        binding.groupStatusCount.visibility = if (list.isNotEmpty()) VISIBLE else GONE
        val normal = list.filter { dev ->
            dev.sessionState == DeviceState.Online && dev.nodeInfo?.meshOnline != 0 && dev.nodeInfo?.warning != 1 && dev.nodeInfo?.error != 1
        }.size
        val offline = list.filter { dev -> dev.sessionState == DeviceState.Offline }.size
        val faulty = list.filter { dev ->
            dev.sessionState == DeviceState.Online && dev.nodeInfo?.let { it.meshOnline == 0 || it.warning == 1 || it.error == 1 } ?: false
        }.size
        val quantity = list.size
        val hasUpgrade = list.any { it.nodeInfo?.upgrade == 1 }
        updateStatus(quantity, normal, offline, faulty, hasUpgrade)
    }

    /**
     * Only AC380 and AC_HUB are handled, keeping nodes whose model number is that of D400S or S1;
     * a null list does nothing. With no session state here, meshOnline 0 counts in both offline
     * and faulty. For example, three nodes (meshOnline 0, warning 1, clean) give quantity 3,
     * normal 1, offline 1, faulty 2.
     */
    fun updateByNodeInfo(deviceMode: String, nodeList: List<DeviceNodeMeshItem>? = null) {
        if (deviceMode == DeviceModel.AC380.realName || deviceMode == DeviceModel.AC_HUB.realName) {
            nodeList?.filter { it.modelNumber in setOf(DeviceModel.D400S.number, DeviceModel.S1.number) }?.let { list ->
                val normal = list.filter { it.meshOnline != 0 && it.warning != 1 && it.error != 1 }.size
                val offline = list.filter { it.meshOnline == 0 }.size
                val faulty = list.filter { it.meshOnline == 0 || it.warning == 1 || it.error == 1 }.size
                val quantity = list.size
                val hasUpgrade = list.any { it.upgrade == 1 }
                updateStatus(quantity, normal, offline, faulty, hasUpgrade)
            }
        }

    }

    /**
     * If the group's model number maps to no known model, nothing changes. Otherwise the title
     * becomes that model's name, and only nodes with the same model number are counted, by the
     * same rules as updateByNodeInfo.
     */
    fun updateByNodeGroup(groupItem: DeviceSubDeviceGroupItem) {
        DeviceModel.getFromNumber(groupItem.modelNumber)?.realName?.let { title ->
            binding.tvSubDevice.text = title
            groupItem.nodeList.filter { node -> node.modelNumber == groupItem.modelNumber }.let { list ->
                val normal = list.filter { it.meshOnline != 0 && it.warning != 1 && it.error != 1 }.size
                val offline = list.filter { it.meshOnline == 0 }.size
                val faulty = list.filter { it.meshOnline == 0 || it.warning == 1 || it.error == 1 }.size
                val quantity = list.size
                val hasUpgrade = list.any { it.upgrade == 1 }
                updateStatus(quantity, normal, offline, faulty, hasUpgrade)
            }
        }

    }


    /**
     * The quantity is shown in parentheses, so 3 gives "(3)". A pending upgrade swaps the arrow
     * for the upgrade icon; otherwise the arrow comes from the current theme attribute.
     */
    private fun updateStatus(quantity: Int, normal: Int, offline: Int, faulty: Int, hasUpgrade: Boolean) {
        binding.tvDeviceQuantity.text = "($quantity)"
        binding.tvCountNormal.text = normal.toString()
        binding.tvCountOffline.text = offline.toString()
        binding.tvCountError.text = faulty.toString()
        binding.ivRightSubDevice.setImageResource(
            if (hasUpgrade) R.mipmap.device_ic_item_upgrade_sm_gray
            else context.getThemeAttr(R.attr.common_ic_arrow_next).resourceId
        )
    }

}
