/*
 * Shows a one-button popup that explains a device setting, taking its title, text, image, button
 * label and optional animation from the funcName key in the init block. Each branch of the when
 * returns a raw animation resource id, where 0 means no animation. Only "smart_switch" returns a
 * non-zero id. The init block writes to binding, so dialogContentView must already have inflated
 * it when init runs. Pressing the positive button runs the callback and then, when spKey is given,
 * stores true under that key through putSpValue.
 */
package net.talritor.bluetticloud.ui.connectv2.view

import android.app.Activity
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceDialogSettingsFuncDescBinding
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup
import net.talritor.lib_base.utils.putSpValue

/**
 * Device Settings Function Description Dialog
 */
class DeviceSettingsFuncDescDialog(
    val activity: Activity,
    private val funcName: String,
    val spKey: String? = null,
    val callback: (() -> Unit)? = null
) : BluettiBasePopup(activity, btnPositiveText = activity.getString(R.string.common_ok)) {

    /**
     * Assigned only in dialogContentView. init reads it both directly and through setFuncDescBtm,
     * so reading it before inflation would make Kotlin throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: DeviceDialogSettingsFuncDescBinding

    init {
        setOutsideTouchable(false)
        // An unrecognised funcName falls to else, which sets no title or description here and
        // keeps the OK button label passed to the base constructor.
        val lottieResId = when (funcName) {
            "device_addr_sort" -> {
                setTitle(getString(R.string.device_addr_sort))
                setFuncDescBtm(getString(R.string.device_addr_sort_desc))
                // Replaces the OK label passed to the base constructor. Branches that never call
                // setBtnPositiveText keep OK.
                setBtnPositiveText(getString(R.string.device_start))
                0
            }
            "at1_black_start" -> {
                setTitle(getString(R.string.device_black_start))
                setFuncDescBtm(getString(R.string.device_black_start_desc))
                0
            }
            "hes_balance_enable_ep760" -> {
                setTitle(getString(R.string.device_balance_enable))
                setFuncDescBtm(getString(R.string.device_balance_enable_desc_ep760))
                0
            }
            "at1_generator_auto_start" -> {
                setTitle(getString(R.string.device_generator_auto_start))
                setFuncDescBtm(getString(R.string.device_generator_auto_start_desc))
                0
            }
            "ems_ctrl_mode" -> {
                setTitle(getString(R.string.device_ems_ctrl_mode))
                // Joins three strings with newlines, so the title text is repeated as the first
                // line of the description, followed by the local and cloud descriptions.
                val funcDesc = with(StringBuilder()) {
                    append(getString(R.string.device_ems_ctrl_mode)).append("\n")
                    append(getString(R.string.device_ems_ctrl_mode_local_desc)).append("\n")
                    append(getString(R.string.device_ems_ctrl_mode_cloud_desc))
                }.toString()
                setFuncDescBtm(funcDesc)
                0
            }
            "at1_force_disable" -> {
                setTitle(getString(R.string.device_forced_disable))
                setFuncDescBtm(getString(R.string.device_forced_disable_desc))
                0
            }
            "dcdc_chg_mode_desc" -> {
                setTitle(getString(R.string.device_charging_mode))
                setFuncDescBtm(getString(R.string.device_chg_mode_desc_dcdc))
                0
            }
            "at1_battery_threshold" -> {
                setTitle(getString(R.string.device_battery_threshold_smart_settings))
                setFuncDescBtm(getString(R.string.device_battery_threshold_desc))
                0
            }
            "device_delay_switch" -> {
                setTitle(getString(R.string.device_delay_switch))
                setFuncDescBtm(getString(R.string.device_at1_delay_switch_desc))
                0
            }
            "device_timer_switch" -> {
                setTitle(getString(R.string.device_timer_switch))
                setFuncDescBtm(getString(R.string.device_at1_timer_switch_desc))
                0
            }
            "at1_porn_setting" -> {
                setTitle(getString(R.string.device_porn_settings))
                setBtnPositiveText(getString(R.string.confirm))

                // This branch fills tvDescBtm itself instead of calling setFuncDescBtm, because it
                // needs a SpannableString with bold runs, which that String-only helper can't
                // take.
                binding.tvDescBtm.visibility = View.VISIBLE
                val text2 = getString(R.string.device_porn_access_recommendation)
                val funcDesc = with(StringBuilder()) {
                    append(getString(R.string.device_intermittent_linkage)).append("\n")
                    append(getString(R.string.device_intermittent_linkage_desc)).append("\n\n")
                    append(text2).append("\n")
                    append(getString(R.string.device_porn_access_recommendation_desc))
                }.toString()

                val spannedDesc = SpannableString(funcDesc)
                // Bolds the heading at the start of the text. The span runs from 0 to the
                // heading's length, so a 12-character heading bolds offsets 0 through 11.
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from turning bold.
                spannedDesc.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    getString(R.string.device_intermittent_linkage).length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Bolds the recommendation heading, found by the first occurrence of text2 in the
                // joined text. The end offset is that index plus text2's length.
                spannedDesc.setSpan(
                    StyleSpan(Typeface.BOLD),
                    funcDesc.indexOf(text2),
                    funcDesc.indexOf(text2) + text2.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvDescBtm.text = spannedDesc

                binding.ivPlaceholder.visibility = View.VISIBLE
                binding.ivPlaceholder.setImageResource(R.mipmap.device_img_at1_lg)
                0
            }
            "dcdc_max_chg_current" -> {
                setTitle(getString(R.string.max_chg_current))
                setFuncDescBtm(getString(R.string.max_chg_current_desc1))
                0
            }
            "charger_recharger" -> {
                setTitle(getString(R.string.device_recharged))
                setFuncDescBtm(getString(R.string.device_recharged_desc))
                setBtnPositiveText(getString(R.string.device_experience_now))
                0
            }
            "dc_input_source_ap300" -> {
                setTitle(getString(R.string.device_dc_input_source))
                setFuncDescBtm(getString(R.string.device_dc_input_source_desc_ap300))
                setBtnPositiveText(getString(R.string.common_got_it))
                0
            }
            "charger_gen_settings" -> {
                setTitle(getString(R.string.device_gen_settings))
                binding.tvDescTop.visibility = View.VISIBLE
                binding.tvDescTop.text = getString(R.string.device_gen_settings_explain_text)
                setBtnPositiveText(activity.getString(R.string.device_experience_now))
                // An empty string makes setFuncDescBtm hide tvDescBtm, because this branch shows
                // its explanation in tvDescTop instead.
                setFuncDescBtm("")
                0
            }
            "soc_setting_adv" -> {
                setTitle(getString(R.string.device_soc_setting))
                setFuncDescBtm(getString(R.string.device_soc_setting_adv_desc))
                setBtnPositiveText(getString(R.string.common_got_it))
                0
            }
            "child_lock" -> {
                setTitle(getString(R.string.device_child_lock_switch))
                setBtnPositiveText(activity.getString(R.string.device_experience_now))
                setFuncDescBtm(getString(R.string.device_child_lock_desc2))
                binding.ivPlaceholder.visibility = View.VISIBLE
                binding.ivPlaceholder.setImageResource(R.mipmap.device_img_child_lock_lg)
                0
            }
            "charger_maintenance" -> {
                setTitle(getString(R.string.device_maintenance))
                setFuncDescBtm(getString(R.string.device_maintenance_desc))
                setBtnPositiveText(getString(R.string.device_experience_now))
                0
            }
            "battery_maintenance" -> {
                setTitle(getString(R.string.device_battery_maintenance))
                setFuncDescBtm(getString(R.string.battery_maintenance_caption))
                setBtnPositiveText(getString(R.string.common_got_it))
                0
            }
            "smart_switch" -> {
                setTitle(getString(R.string.device_smart_switch_desc1))
                setBtnPositiveText(activity.getString(R.string.device_experience_now))

                binding.tvDescTop.visibility = View.VISIBLE
                binding.tvDescTop.text = getString(R.string.device_smart_switch_desc2)

                binding.ivPlaceholder.visibility = View.VISIBLE
                binding.ivPlaceholder.setImageResource(R.mipmap.device_img_smart_switch)

                // Records that the smart-switch description was shown as soon as the dialog is
                // built. This happens whether or not spKey is set and whether or not the button is
                // pressed.
                putSpValue(activity, "device_smart_switch_desc_showed", true)
                // The only non-zero result, which enables the Lottie block below.
                R.raw.device_smart_switch
            }
            "at1_settings_no_smart_load" -> {
                // No title is set in this branch, and the popup is also made non-focusable.
                setBtnPositiveText(activity.getString(R.string.common_got_it))
                binding.ivPlaceholder.visibility = View.VISIBLE
                binding.ivPlaceholder.setImageResource(R.mipmap.device_img_no_smartload)
                setFuncDescBtm(getString(R.string.device_smart_load_settings_msg1))
                setFocusable(false)
                setOutsideTouchable(false)
                0
            }
            else -> 0
        }

        // Lottie Animation
        if (lottieResId != 0) {
            binding.lottie.apply {
                visibility = View.VISIBLE
                setAnimation(lottieResId)
                playAnimation()
                // A repeatCount of 0 plays the animation once. The click listener below restarts
                // it only when it has stopped, so taps during playback do nothing.
                repeatCount = 0
                // The placeholder image is hidden once the animation composition has loaded.
                addLottieOnCompositionLoadedListener {
                    binding.ivPlaceholder.visibility = View.GONE
                }
                setOnClickListener {
                    if (!this.isAnimating) {
                        playAnimation()
                    }
                }
            }
        }
    }

    /**
     * Inflates the dialog's content view.
     */
    override fun dialogContentView(): View {
        // Inflates from the context of the base popup's contentView, so that view must already
        // exist when this runs.
        binding = DeviceDialogSettingsFuncDescBinding.inflate(LayoutInflater.from(this.contentView.context))
        return binding.root
    }

    private fun setFuncDescBtm(funcDesc: String?) {
        binding.tvDescBtm.apply {
            // Null and empty both hide the view. For example, setFuncDescBtm("") sets GONE and
            // empty text.
            visibility = if (funcDesc.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = funcDesc
        }
    }

    override fun positiveClick() {
        // The base handling runs first, then the callback, then the flag is saved. With spKey
        // null, nothing is stored.
        super.positiveClick()
        callback?.invoke()
        spKey?.apply {
            putSpValue(activity, spKey, true)
        }
    }
}
