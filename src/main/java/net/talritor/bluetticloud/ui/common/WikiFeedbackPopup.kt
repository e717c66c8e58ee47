/*
 * A popup with two rows, feedback and contact us. Each row starts its screen from the bridge's
 * activity and then closes the popup. The view binding is set inside dialogContentView, but the
 * init block below already reads it. That works only if the BluettiBasePopup constructor calls
 * dialogContentView before this class's init runs. If not, the lateinit access throws.
 */
package net.talritor.bluetticloud.ui.common

import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import net.talritor.bluetticloud.databinding.DeviceAlarmDialogOtherActionBinding
import net.talritor.bluetticloud.ui.service.activity.ServiceContactUsActivity
import net.talritor.bluetticloud.ui.service.activity.UserFeedbackActivity
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup

/**
 * Wiki 常见问题反馈提交和联系我们弹窗
 */
class WikiFeedbackPopup(
    api: H5Activity.JsApi,
    activity: H5Activity,
) : BluettiBasePopup(activity) {

    /**
     * Click listeners are attached here, so binding must already be inflated by the base-class
     * construction.
     */
    init {
        binding.apply {
            itemFeedback.setOnClickListener {
                api.activity.startActivity(
                    Intent(
                        api.activity,
                        UserFeedbackActivity::class.java,
                    )
                )
                dismiss()
            }
            itemContactUs.setOnClickListener {
                api.activity.startActivity(
                    Intent(
                        api.activity,
                        ServiceContactUsActivity::class.java,
                    )
                )
                dismiss()
            }
        }
    }

    /**
     * This has no initializer, so the value set during the superclass constructor is not
     * overwritten when this class's property initializers run.
     */
    private lateinit var binding: DeviceAlarmDialogOtherActionBinding

    /**
     * Inflates the layout with contentView's context and keeps the binding for the listeners set
     * in init.
     */
    override fun dialogContentView(): View {
        binding =
            DeviceAlarmDialogOtherActionBinding.inflate(LayoutInflater.from(contentView.context))
        return binding.root
    }
}
