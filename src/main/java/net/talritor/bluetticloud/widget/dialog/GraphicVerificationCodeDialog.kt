/*
 * Dialog that asks for a graphic captcha and passes the confirmed value to onConfirm. Showing the
 * dialog sets its width to 85% of the screen and loads a captcha image. loadGraphicCode keeps that
 * image's query string in paramsStr, and confirm joins this same paramsStr with the typed code, so
 * the value matches the last image requested.
 */
package net.talritor.bluetticloud.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import java.util.Locale
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.CommGraphicVerificationCodeDialogBinding
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.getScreenWidth
import net.talritor.lib_mqtt.utils.MD5

class GraphicVerificationCodeDialog(
    private val activity: Activity,
    onConfirm: (String) -> Unit
) : Dialog(activity, R.style.commonDialogStyle) {

    val binding = CommGraphicVerificationCodeDialogBinding.inflate(LayoutInflater.from(activity))

    /**
     * Query string of the latest captcha request, which stays empty until show first loads an
     * image.
     */
    var paramsStr = ""

    init {
        setContentView(binding.root)

        binding.ivRefresh.setOnClickListener {
            loadGraphicCode()
        }

        binding.ivVerifyCode.setOnClickListener {
            loadGraphicCode()
        }

        binding.btnConfirm.setOnClickListener {
            val code = binding.edtCode.text?.trim()
            // A blank or trimmed-empty input, or a code under 4 characters, gets a toast and the
            // dialog stays open; e.g. " ab1 " trims to 3 and fails.
            if (code.isNullOrEmpty()) {
                XToastUtils.show(activity, activity.getString(R.string.common_captcha_tips))
                return@setOnClickListener
            }
            if (code.length < 4) {
                XToastUtils.show(activity, activity.getString(R.string.graphic_captcha_code_input_msg))
                return@setOnClickListener
            }
            // Upper-case MD5 of the captcha request params, then "001", then the entered code
            val param = MD5.getMD5Str(paramsStr).uppercase(Locale.ROOT) + "001" + code
            onConfirm(param)
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The current time makes each query new, so every refresh or tap on the image asks for a fresh
     * captcha and clears the old input.
     */
    private fun loadGraphicCode() {
        paramsStr = "type=1" +
                "&timestamp=" + System.currentTimeMillis() +
                "&client=" + BluettiUtils.getDeviceId(activity)
        binding.ivVerifyCode.bluettiLoadUrl(EnvManager.baseUrl + "/image/captcha?" + paramsStr)
        binding.edtCode.setText("")
    }

    /**
     * The width is set after super.show so that it applies to the shown window; e.g. a 1080 px
     * screen gives 918 px.
     */
    override fun show() {
        super.show()
        window?.setLayout((context.getScreenWidth() * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        loadGraphicCode()
    }
}
