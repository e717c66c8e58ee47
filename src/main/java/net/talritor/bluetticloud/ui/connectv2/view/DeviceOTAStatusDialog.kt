/*
 * Shows the firmware upgrade result for each device node in a popup titled with the firmware type
 * name and closed by a single OK button. The init block fills a list adapter from the status
 * items. The adapter's convert method builds each row: a serial-number label, an old-to-new
 * version line, an error description and a success or failure icon. The init block reads binding,
 * so dialogContentView must already have assigned it while the base popup was being built;
 * otherwise the lateinit access throws.
 */
package net.talritor.bluetticloud.ui.connectv2.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceOtaStatusDialogBinding
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.PackModel
import net.talritor.bluetticloud.ui.connect.deviceFmVerFormat
import net.talritor.bluetticloud.ui.connect.otaErrorTypeName
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeOTAStatusItem
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup
import net.talritor.lib_base.utils.getThemeAttr

class DeviceOTAStatusDialog(
    private val activity: Activity,
    private val fmTypeName: String,
    private val newVersion: String,
    private val otaStatusList: List<DeviceNodeOTAStatusItem>

) : BluettiBasePopup(
    activity,
    fmTypeName,
    btnPositiveText = activity.getString(R.string.common_ok)
) {

    private lateinit var binding: DeviceOtaStatusDialogBinding

    /**
     * The row adapter is declared inner so convert can read the dialog's newVersion, which is the
     * same target version for every row.
     */
    inner class DeviceOTAStatusAdapter : BaseQuickAdapter<DeviceNodeOTAStatusItem, BaseViewHolder>(R.layout.device_ota_status_item){
        override fun convert(holder: BaseViewHolder, item: DeviceNodeOTAStatusItem) {
            // The model name comes from the device table first, then the battery pack table, and
            // is empty when neither knows the number.
            var modelName = DeviceModel.getFromNumber(item.modelNumber)?.realName
                ?: PackModel.getFromNumber(item.modelNumber)?.realName ?: ""
            holder.getViewOrNull<TextView>(R.id.tv_sn)?.let {
                // The model name is prefixed only when the serial does not already contain it and
                // the model number is nonzero. For model "X" and serial "123" the label is "X123".
                // An empty model name is contained in any non-null serial, so unknown models show
                // the serial unchanged.
                it.text = if (item.sn?.contains(modelName) == true) {
                    item.sn
                } else {
                    if (item.modelNumber == 0) {
                        item.sn
                    } else {
                        modelName + item.sn.orEmpty()
                    }
                }
            }
            holder.getViewOrNull<TextView>(R.id.tv_version)?.let {
                // Both the node's current version and the target version pass through the same
                // formatter, so the two sides of the arrow read alike.
                it.text = String.format(
                    "%s  ->  %s",
                    item.softwareVer.toString().deviceFmVerFormat(),
                    newVersion.deviceFmVerFormat()
                )
            }
            holder.getViewOrNull<TextView>(R.id.tv_error_desc)?.let {
                // The error text is still built when the code is 0; it is only hidden.
                it.isVisible = item.errorCode != 0
                val builder = StringBuilder()
                builder.append(
                    it.context.getString(
                        R.string.device_ota_error_tips2,
                        item.errorCode.toString()
                    )
                )
                    .append(", ")
                    .append(
                        it.context.getString(
                            R.string.device_ota_error_tips3, otaErrorTypeName(it.context,
                                item.errorCode
                            )
                        )
                    )
                it.text = builder.toString()
            }
            holder.getViewOrNull<ImageView>(R.id.iv_upgrade_status)?.let {
                // The icon is a theme attribute resolved to a resource id, so it follows the
                // current theme.
                it.setImageResource(
                    context.getThemeAttr(
                        if (item.errorCode != 0) R.attr.device_ic_upgrade_failure else R.attr.device_ic_upgrade_success
                    ).resourceId
                )
            }
        }
    }

    override fun dialogContentView(): View {
        binding = DeviceOtaStatusDialogBinding.inflate(LayoutInflater.from(contentView.context))
        return binding.root
    }

    init {
        binding.rvOtaStatus.adapter = DeviceOTAStatusAdapter().apply {
            // Nodes whose sn is "0" are left out of the list
            val list = mutableListOf<DeviceNodeOTAStatusItem>()
            // A null serial is not equal to "0", so such nodes stay in the list.
            otaStatusList.forEach {
                if (it.sn != "0") list.add(it)
            }
            setList(list)
        }
    }
}
