/*
 * A dismissible banner whose behavior is chosen once, from the dtab_view_type XML attribute, and
 * captured by both click listeners. Type 1 is the offline-mode guide and type 2 is the survey.
 * Tapping the close icon logs an analytics event, stores a true flag in shared preferences and
 * hides the inflated layout. Tapping anywhere else on the banner logs an event and opens an
 * H5Activity page. For type 1 the page depends on the saved app language; for type 2 it is the url
 * property.
 */
package net.talritor.bluetticloud.ui.device.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.DeviceOfflineModeAdvertiseBarBinding
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_base.utils.putSpValue

import unnamed.AnalyticsUtils

/**
 * 设备上部广告条
 *
 * dtab_view_type: 1 离线模式引导； 2 问卷调查
 */
class DeviceTopAdvertiseBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated without a parent and then added as this FrameLayout's only child in init. Hiding it
     * leaves the FrameLayout attached but empty.
     */
    private val binding = DeviceOfflineModeAdvertiseBarBinding.inflate(LayoutInflater.from(context))

    /**
     * 跳转的url
     */
    var url: String? = null

    init {
        addView(binding.root)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DeviceTopAdvertiseBar)
        // A missing attribute defaults to 1, the offline guide. A value other than 1 or 2 skips
        // the event and preference steps, but the close icon still hides the banner.
        val viewType = typedArray.getInt(R.styleable.DeviceTopAdvertiseBar_dtab_view_type, 1)
        val text = typedArray.getString(R.styleable.DeviceTopAdvertiseBar_dtab_content_text)
        typedArray.recycle()

        binding.tvTips.text = text
        binding.ivClose.setOnClickListener {
            when (viewType) {
                1 -> {
                    AnalyticsUtils.logEvent("click_function") { putString("function", "banner_close") }
                    // This flag is one app-wide key, so dismissing it applies to every user of the
                    // app.
                    context.putSpValue("BT_OFFLINE_MODE_ADVERTISE_SHOWED", true)
                }

                2 -> {
                    AnalyticsUtils.logEvent("click_function") { putString("function", "close_survey") }
                    // The key ends with the user id, so each user has a separate dismissal flag,
                    // for example "DEVICE_QUESTIONNAIRE_BAR_SHOWED_" followed by that user's id.
                    context.putSpValue("DEVICE_QUESTIONNAIRE_BAR_SHOWED_" + BluettiUtils.userId, true)
                }
            }
            binding.root.visibility = View.GONE
        }
        binding.root.setOnClickListener {
            when (viewType) {
                1 -> {
                    AnalyticsUtils.logEvent("click_function") { putString("function", "banner_open") }
                    // Any stored value other than "de-DE" or "ja-JP" falls through to the English
                    // page, including the default "system" and codes such as "fr-FR".
                    val langCode = context.getSpValue("app_language", "system")
                    val langPage = when (langCode) {
                        "de-DE" -> "/app/no-network-guide/dist/de.html"
                        "ja-JP" -> "/app/no-network-guide/dist/ja.html"
                        else -> "/app/no-network-guide/dist/en-US.html"
                    }
                    H5Activity.startAct(EnvManager.h5_URL + langPage, context)
                }

                2 -> {
                    AnalyticsUtils.logEvent("click_function") { putString("function", "click_survey") }
                    // url is read when the banner is tapped, so it can be assigned any time after
                    // inflation.
                    H5Activity.startAct(url, context)
                }
            }
        }
    }
}
