/*
 * A card view that inflates its own layout into itself and fills it from a DeviceBean. Callers
 * create it once and call updateView whenever the device changes. Each call overwrites the texts
 * and starts loading the cover image from imgUrl.
 */
package net.talritor.bluetticloud.ui.service.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.ServiceDeviceInfoViewBinding
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean

class ServiceDeviceInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var binding: ServiceDeviceInfoViewBinding

    init {
        // The layout is inflated without a parent and then added, so its root is this
        // FrameLayout's only child.
        binding = ServiceDeviceInfoViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    fun updateView(device: DeviceBean) {
        binding.tvDeviceName.text = device.name
        binding.tvDeviceModel.text = device.sn
        binding.tvDeviceSn.text = device.sn

        binding.ivDeviceCover.bluettiLoadUrl(device.imgUrl)
    }
}
