/*
 * Shows a dialog that can't be cancelled, tracking two CT self-test rows (grid and PV) that spin
 * until each result is delivered. show() resets both rows to the running state and clears
 * isResultHandled. ctTest1ResultHandle and ctTest2ResultHandle then fill in each row, and only the
 * second one reveals the OK button and sets isResultHandled. Pressing OK dismisses at once and, on
 * a background coroutine, queues one or two set tasks on the ConnectManager before calling
 * cancel(). Both animations are stopped when the window detaches.
 */
package net.talritor.bluetticloud.ui.connectv2.view

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceDialogCtTestingBinding
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.connectv2.tools.ConnConstantsV2
import net.talritor.lib_base.utils.getScreenWidth
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.setCompoundDrawablesRight

/**
 * connMgr is not kept as a property; only the OK click listener captures it.
 */
class DeviceCTTestDialog(val ctx: Context, connMgr: ConnectManager): Dialog(ctx, R.style.commonDialogStyle) {
    private lateinit var binding: DeviceDialogCtTestingBinding
    /**
     * Public flag that show() sets to false and ctTest2ResultHandle sets to true.
     */
    var isResultHandled = false

    init {
        binding = DeviceDialogCtTestingBinding.bind(View.inflate(ctx, R.layout.device_dialog_ct_testing, null)).apply {
            setContentView(root)
            // Back press and outside touches can't close the dialog, so the OK button is the only
            // way out, and it is hidden until the second result arrives.
            setCancelable(false)
            setCanceledOnTouchOutside(false)

            tvCtTest1.text = ctx.getString(R.string.device_adv_ct_self_test_grid)
            tvCtTest2.text = ctx.getString(R.string.device_adv_ct_self_test_pv)

            btnOk.setOnClickListener {
                // The dismiss() below runs right away on the click, before these tasks are queued;
                // cancel() is then called from the Default dispatcher after they are added.
                CoroutineScope(Dispatchers.Default).launch {
                    connMgr.addTaskItem(connMgr.getSetTask(2231, 0))

                    // Waits 100 ms between the two set tasks; the 2245 task is added only when
                    // protocolVer is at least VER_2007's value.
                    delay(100)
                    if (connMgr.protocolVer >= ProtocolVer.VER_2007.value) {
                        connMgr.addTaskItem(connMgr.getSetTask(2245, 0))
                    }
                    this@DeviceCTTestDialog.cancel()
                }
                this@DeviceCTTestDialog.dismiss()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    /**
     * A result of exactly 8 gets the success icon and success text color; any other value gets the
     * failure icon and error color, with the text from ConnConstantsV2.
     */
    fun ctTest1ResultHandle(ctTestResult: Int) {
        binding.apply {
            tvCtTest1.setCompoundDrawablesRight(
                getThemeAttr(
                    ctx,
                    if (ctTestResult == 8) R.attr.device_ic_upgrade_success else R.attr.device_ic_upgrade_failure
                ).resourceId
            )

            tvCtTestStatus1.visibility = View.VISIBLE
            tvCtTestStatus1.text = ConnConstantsV2.getCTTestResultText(ctx, ctTestResult)
            tvCtTestStatus1.setTextColor(
                getThemeAttr(
                    ctx,
                    if (ctTestResult == 8) R.attr.app_textColor_success else R.attr.app_textColor_error
                ).data
            )

            animAcTest1.stopAnim()
            animAcTest1.visibility = View.GONE
        }
    }

    fun ctTest2ResultHandle(ctTestResult: Int) {
        binding.apply {
            tvCtTest2.setCompoundDrawablesRight(
                getThemeAttr(
                    ctx,
                    if (ctTestResult == 8) R.attr.device_ic_upgrade_success else R.attr.device_ic_upgrade_failure
                ).resourceId
            )

            tvCtTestStatus2.visibility = View.VISIBLE
            tvCtTestStatus2.text = ConnConstantsV2.getCTTestResultText(ctx, ctTestResult)
            tvCtTestStatus2.setTextColor(
                getThemeAttr(
                    ctx,
                    if (ctTestResult == 8) R.attr.app_textColor_success else R.attr.app_textColor_error
                ).data
            )

            // OK shows only after the second row's result, regardless of whether the first row has
            // been handled.
            btnOk.visibility = View.VISIBLE
            animAcTest2.stopAnim()
            animAcTest2.visibility = View.GONE

            isResultHandled = true
        }
    }

    override fun show() {
        super.show()
        // Width is 85% of the screen, truncated: a 1080 px screen gives 918 px.
        window?.setLayout((context.getScreenWidth() * 0.85).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)

        isResultHandled = false

        binding.apply {
            btnOk.visibility = View.GONE

            // Clears the right-hand icons left by a previous result so each showing starts blank.
            tvCtTest1.setCompoundDrawablesRight(0)
            tvCtTest2.setCompoundDrawablesRight(0)

            tvCtTestStatus1.visibility = View.GONE
            tvCtTestStatus2.visibility = View.GONE

            animAcTest1.visibility = View.VISIBLE
            animAcTest2.visibility = View.VISIBLE

            animAcTest1.startAnim()
            animAcTest2.startAnim()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops both spinners so they don't keep running after the dialog leaves the screen.
        binding.animAcTest1.stopAnim()
        binding.animAcTest2.stopAnim()
    }
}
