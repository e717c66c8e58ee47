/*
 * Shows the solution for one device alarm, fault or protection status and lets the user report
 * whether it solved the problem. The companion start() packs the device model, serial and an
 * AlarmFaultInfo into the intent. initView inflates the layout and shows a loading dialog, then
 * initData fills the header and derives faultCode before calling queryDeviceAlarm. The query's
 * result sets alarmId and alarmSolution, which the resolved/not-resolved clicks in onClick read
 * and handlingAlarm keeps current, so the buttons depend on the query having succeeded first.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import io.noties.markwon.Markwon
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.image.ImagesPlugin
import io.noties.markwon.image.gif.GifMediaDecoder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.DeviceAlarmDialogOtherActionBinding
import net.talritor.bluetticloud.databinding.DeviceAlarmSolutionActivityBinding
import net.talritor.bluetticloud.ui.connect.bean.AlarmFaultInfo
import net.talritor.bluetticloud.ui.device.data.bean.DeviceAlarm
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.ui.service.activity.ServiceContactUsActivity
import net.talritor.bluetticloud.ui.service.activity.UserFeedbackActivity
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.setCompoundDrawablesTop
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 解决方案页面
 */
class DeviceAlarmSolutionActivity : BaseFullActivity(), View.OnClickListener {

    companion object {
        const val DEVICESN = "deviceSn"
        const val FAULTCODE = "faultCode"

        /**
         * The extra keys written here must match the ones initData reads; deviceFault travels as a
         * Parcelable and is read back with getParcelableExtra.
         */
        fun start(
            context: Context,
            deviceModel: String,
            deviceSn: String?,
            deviceFault: AlarmFaultInfo
        ) {
            context.startActivity(
                Intent(
                    context,
                    DeviceAlarmSolutionActivity::class.java
                )
                    .putExtra("deviceModel", deviceModel)
                    .putExtra("deviceSn", deviceSn)
                    .putExtra("deviceFault", deviceFault)
            )
        }
    }

    private lateinit var binding: DeviceAlarmSolutionActivityBinding
    /**
     * Supplies both remote calls, queryDeviceAlarm and handlingAlarm, as observable results.
     */
    private val viewModel: DeviceBaseModel by viewModel()
    private var deviceModel: String = ""
    private var deviceSn: String = ""
    /**
     * Server id of the alarm record; it stays empty until queryDeviceAlarm succeeds, and
     * handlingAlarm sends whatever value it holds.
     */
    private var alarmId: String = ""
    private var faultCode: String = ""
    /**
     * Local copy of the fetched record; its handlingStatus (1 solved, 0 not solved) gates the
     * click handlers and is updated after a successful handling call.
     */
    private var alarmSolution: DeviceAlarm? = null

    private val loadingDialog by lazy {
        BluettiLoadingDialog(
            this,
            false
        )
    }

    override fun initView() {
        binding = DeviceAlarmSolutionActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvNotResolved.setOnClickListener(this)
        binding.tvResolved.setOnClickListener(this)
        binding.tvFeedback.setOnClickListener(this)
        binding.tvContact.setOnClickListener(this)
        binding.tvDeviceList.setOnClickListener(this)
        binding.tvDeviceListResolved.setOnClickListener(this)
        // The dialog stays up until queryDeviceAlarm's observer receives a result.
        loadingDialog.show()
    }

    override fun initData() {
        deviceModel =
            intent.getStringExtra("deviceModel")
                ?: ""
        deviceSn = intent.getStringExtra("deviceSn") ?: ""
        val alarmFaultInfo = intent.getParcelableExtra<AlarmFaultInfo>("deviceFault")

        if (alarmFaultInfo != null) {
            // Type 1, 2 and 3 pick the label and themed icon; any other type leaves the header's
            // default text and image unchanged.
            when (alarmFaultInfo.type) {
                1 -> {
                    binding.tvType.text = getString(R.string.device_alarm)
                    binding.ivIcon.setImageResource(
                        getThemeAttr(this, R.attr.device_ic_alarm_item).resourceId
                    )
                }

                2 -> {
                    binding.tvType.text = getString(R.string.device_fault)
                    binding.ivIcon.setImageResource(
                        getThemeAttr(this, R.attr.device_ic_fault_item).resourceId
                    )
                }

                3 -> {
                    binding.tvType.text = getString(R.string.device_protect_status)
                    binding.ivIcon.setImageResource(
                        getThemeAttr(
                            this,
                            R.attr.device_ic_protect_status_item
                        ).resourceId
                    )
                }
            }
            // A server-supplied name wins; otherwise the bundled string resource is used.
            binding.tvAlarm.text = alarmFaultInfo.name ?: getString(alarmFaultInfo.nameResId)

            // Model F045D uses codeFormat as is; every other model pads number to at least three
            // digits after the prefix, so prefix "E" with number 7 gives "E007" and number 1234
            // gives "E1234".
            faultCode = if (deviceModel == "F045D") {
                alarmFaultInfo.codeFormat.toString()
            } else {
                "${alarmFaultInfo.codePrefix}${
                    String.format(
                        "%03d",
                        alarmFaultInfo.number
                    )
                }"
            }
            // A non-empty pushErrorCode replaces the derived code both on screen and in the later
            // query; null or empty falls back to the derived faultCode.
            alarmFaultInfo.pushErrorCode?.let { code ->
                if (code.isNotEmpty()) {
                    faultCode = code
                    binding.tvAlarmCode.text = code
                } else {
                    binding.tvAlarmCode.text = faultCode
                }
            } ?: run {
                binding.tvAlarmCode.text = faultCode
            }
            // Both device-list links appear only for a non-empty pushErrorCode, though the query
            // can hide the resolved-state one again.
            val isVisible = alarmFaultInfo.pushErrorCode?.isNotEmpty() ?: false
            binding.tvDeviceList.visibility = if (isVisible) View.VISIBLE else View.GONE
            binding.tvDeviceListResolved.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
        // Runs even when no fault info arrived, in which case faultCode is still empty.
        queryDeviceAlarm()
    }

    /**
     * Observes the model's result and closes the loading dialog for every emitted value, whatever
     * its type.
     */
    private fun queryDeviceAlarm() {
        viewModel.queryDeviceAlarm(
            deviceModel,
            deviceSn,
            faultCode,
            BluettiUtils.isLogin(this)
        ).observe(this) {
            if (it is ApiResult.Success) {
                alarmId = it.data?.id ?: ""
                alarmSolution = it.data
                // 是否有解决措施
                val content = it.data?.content
                // No solution text means the solution section and resolved device-list link are
                // hidden and a placeholder card with a tips message is shown instead.
                if (content.isNullOrEmpty()) {
                    // 隐藏solution相关内容
                    binding.llContainer.visibility = View.GONE
                    binding.tvDeviceListResolved.visibility = View.GONE

                    binding.bottomCard.visibility = View.VISIBLE
                    binding.tvContent.text = getString(R.string.device_solution_tips)
                    binding.tvContent.setCompoundDrawablesTop(
                        getThemeAttr(
                            this,
                            R.attr.common_ic_placeholder_no_data
                        ).resourceId
                    )
                } else {
                    // With a solution present, the feedback buttons in llContainer are shown only
                    // to logged-in users.
                    binding.llContainer.visibility =
                        if (BluettiUtils.isLogin(this)) View.VISIBLE else View.GONE
                    binding.bottomCard.visibility = View.GONE
                    binding.tvContent.text = ""
                    binding.tvContent.setCompoundDrawablesTop(0)
                    // Builds a renderer with HTML, image and GIF support and draws the content
                    // into tvContent, replacing the text cleared above.
                    val markwon = Markwon.builder(this)
                        .usePlugin(HtmlPlugin.create())
                        .usePlugin(ImagesPlugin.create())
                        .usePlugin(ImagesPlugin.create { plugin ->
                            plugin.addMediaDecoder(GifMediaDecoder.create())
                        })
                        .build()
                    markwon.setMarkdown(binding.tvContent, content)
                }

                // A solved record (status 1) gets the disabled-looking background; the button
                // still receives clicks, which onClick answers with a toast.
                binding.tvResolved.setBackgroundResource(
                    if (it.data?.handlingStatus == 1)
                        R.drawable.btn_primary_bg_disable_v3
                    else
                        R.drawable.btn_primary_bg_selector_v3
                )

                // Solved = 1, NotSolved = 0
                binding.tvNotResolved.setTextColor(
                    getThemeAttr(
                        this,
                        if (it.data?.handlingStatus == 0)
                            R.attr.app_color_primary_60
                        else R.attr.app_color_primary
                    ).data
                )
            } else if (it is ApiResult.Error) {
                XToastUtils.show(this, it.exception.msg.toString())
            }
            loadingDialog.close()
        }
    }

    /**
     * Sends the chosen status for the current alarmId and mirrors it into the UI only when the
     * server returns true, so a false or error result leaves the previous state on screen.
     */
    private fun handlingAlarm(handlingStatus: Int) {
        viewModel.handlingAlarm(
            deviceSn,
            alarmId,
            handlingStatus
        ).observe(this) {
            if (it is ApiResult.Success) {
                // Only marking as solved produces a success toast; reporting not solved stays
                // silent.
                if (handlingStatus == 1 && it.data == true) {
                    XToastUtils.showSuccess(
                        this,
                        getString(R.string.device_submitted)
                    )
                }
                if (it.data == true) {
                    // Keeps the local status in step so repeated taps are detected; if the query
                    // never succeeded alarmSolution is null and only the views change.
                    alarmSolution?.handlingStatus = handlingStatus
                    binding.tvResolved.setBackgroundResource(
                        if (handlingStatus == 1)
                            R.drawable.btn_primary_bg_disable_v3
                        else
                            R.drawable.btn_primary_bg_selector_v3
                    )

                    // Solved = 1, NotSolved = 0
                    binding.tvNotResolved.setTextColor(
                        getThemeAttr(
                            this,
                            if (handlingStatus == 0)
                                R.attr.app_color_primary_60
                            else R.attr.app_color_primary
                        ).data
                    )
                }
            } else if (it is ApiResult.Error) {
                XToastUtils.show(this, it.exception.msg.toString())
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Solved，重复点击提示
            R.id.tv_resolved -> {
                // Solved
                if (alarmSolution?.handlingStatus == 1) {
                    XToastUtils.show(
                        this,
                        getString(R.string.device_solution_resolved_msg)
                    )
                    return
                }
                handlingAlarm(1)
            }
            // NotSolved 和 其他
            R.id.tv_not_resolved -> {
                // NotSolved
                if (alarmSolution?.handlingStatus != 0) {
                    handlingAlarm(0)
                }
                // 点击打开底部弹框
                OtherActionDialog(this, getString(R.string.other)).show()
            }

            // 联系我们
            R.id.tv_contact -> {
                startActivity(Intent(this, ServiceContactUsActivity::class.java))
            }

            // 用户反馈
            R.id.tv_feedback -> {
                startActivity(Intent(this, UserFeedbackActivity::class.java))
            }
            // 设备列表
            R.id.tv_device_list, R.id.tv_device_list_resolved -> {
                startActivity(Intent(this, DeviceListActivityV2::class.java))
            }
        }
    }

    // 其他操作弹框
    private class OtherActionDialog(
        activity: Activity,
        title: String
    ) : BluettiBasePopup(
        activity = activity,
        titleText = title,
        showPositiveButton = false
    ) {

        /**
         * Assigned in dialogContentView, not here.
         */
        private lateinit var binding: DeviceAlarmDialogOtherActionBinding

        /**
         * Reads binding, so dialogContentView must already have run during the base class
         * construction; otherwise the lateinit access throws.
         */
        init {
            binding.itemContactUs.setOnClickListener {
                activity.startActivity(
                    Intent(
                        activity,
                        ServiceContactUsActivity::class.java
                    )
                )
                dismiss()
            }

            binding.itemFeedback.setOnClickListener {
                activity.startActivity(
                    Intent(
                        activity,
                        UserFeedbackActivity::class.java
                    )
                )
                dismiss()
            }
        }

        /**
         * Inflates with the base popup's content view context and stores the binding that the init
         * block wires up.
         */
        override fun dialogContentView(): View {
            binding = DeviceAlarmDialogOtherActionBinding.inflate(
                LayoutInflater.from(contentView.context)
            )
            return binding.root
        }
    }

}
