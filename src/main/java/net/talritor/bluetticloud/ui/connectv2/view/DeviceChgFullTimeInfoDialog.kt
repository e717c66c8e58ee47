/*
 * Popup that shows either the charge-full time (type 1) or the discharge-empty time (any other
 * type), with the matching title, description and icon. The base popup builds its frame from the
 * constructor arguments, dialogContentView supplies the inflated layout, and init then fills in
 * the icon and the formatted time.
 */
package net.talritor.bluetticloud.ui.connectv2.view

import android.app.Activity
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceDialogChgFullTimeBinding
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup
import net.talritor.lib_base.utils.dp

class DeviceChgFullTimeInfoDialog(activity: Activity, type: Int = 1, time: Int, format2Day: Boolean = false) : BluettiBasePopup(
    activity,
    titleText = activity.getString(if (type == 1) R.string.device_chg_full_time else R.string.device_dsg_empty_time),
    descText = activity.getString(if (type == 1) R.string.device_chg_full_time_desc else R.string.device_dsg_empty_time_desc),
    showTipsIcon = false,
    showPositiveButton = false,
){
    /**
     * Declared lateinit with no initializer, so the value set in dialogContentView is not
     * overwritten when this class initializes; init reads it, so dialogContentView must already
     * have run during base construction, or the access throws.
     */
    private lateinit var binding: DeviceDialogChgFullTimeBinding
    init {
        binding.ivIcon.setImageResource(if (type == 1) R.mipmap.device_ic_chg_full_time else R.mipmap.device_ic_dsg_empty_time)
        // formatMin turns the minute count into text, and sizeSpan receives the day, hour and
        // minute unit words, the primary text size and a normal typeface to style that text.
        binding.tvTime.text = TextViewUtils.sizeSpan(
            DeviceViewUtils.formatMin(
                activity, time.toLong(),format2Day
            ),
            mutableListOf(activity.getString(R.string.common_day), activity.getString(R.string.common_hour), activity.getString(R.string.common_min)),
            activity.resources.getDimension(R.dimen.text_size_primary).toInt(),
            Typeface.defaultFromStyle(Typeface.NORMAL)
        )
    }

    override fun dialogContentView(): View {
        binding = DeviceDialogChgFullTimeBinding.inflate(LayoutInflater.from(contentView.context))
        return binding.root
    }

    override fun show(gravity: Int) {
        // A measure spec of 0 is UNSPECIFIED, so the content reports its natural height; the popup
        // height is that plus 16dp and must be set before super.show.
        contentView.measure(0, 0)
        setHeight(contentView.measuredHeight + 16.dp.toInt())
        super.show(gravity)
    }
}
