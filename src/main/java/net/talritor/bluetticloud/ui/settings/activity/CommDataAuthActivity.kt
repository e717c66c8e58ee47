/*
 * Shows the user's energy-data-report authorization and lets them grant or revoke it. initView
 * inflates the layout, seeds the view model with the cached user's additions and wires the bottom
 * button to setDataAuth. initData observes liveDataUserExtraInfo, and each non-null value is
 * re-rendered through updateView. updateView uses the lateinit binding, so it relies on initView
 * having run before any value arrives.
 */
package net.talritor.bluetticloud.ui.settings.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.AgreementType
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.data.api.AgreementUrl
import net.talritor.bluetticloud.data.model.UserExtraInfo
import net.talritor.bluetticloud.databinding.CommSettingsDataAuthActivityBinding
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.settings.viewmodel.UserViewModel
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_common_ui.textview.OnSpanClickCallback
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommDataAuthActivity : BaseFullActivity() {

    private val viewModel : UserViewModel by viewModel()

    private lateinit var binding: CommSettingsDataAuthActivityBinding

    override fun initView() {
        super.initView()
        binding = CommSettingsDataAuthActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If additions is null nothing is seeded here, and the screen renders only once the view
        // model publishes a value.
        BluettiUtils.getUserInfo().additions?.let{
            viewModel.setUserExtraInfo(it)
        }
        binding.layoutBottomBtn.btnBottom.setOnClickListener {
            // Revoking an existing authorization asks for confirmation first
            if (viewModel.liveDataUserExtraInfo.value?.enableEnergyDataReport?.key == true) {
                ShowDialogUtils.showCommonDialog(this, positiveText = getString(R.string.comm_settings_data_auth_cancel_confirm)){
                    viewModel.setDataAuth()
                }
                return@setOnClickListener
            }
            // Reached when the current flag is false or no value is loaded yet, so granting goes
            // ahead without a dialog.
            viewModel.setDataAuth()

        }
    }

    override fun initData() {
        super.initData()
        // Null values are ignored, so the last rendered state stays on screen.
        viewModel.liveDataUserExtraInfo.observe(this){
            it?.let { updateView(it) }
        }
    }

    private fun updateView(extraInfo: UserExtraInfo){
        // The notes and status row show only when authorized, and the consent text only when not,
        // so exactly one of the two layouts is visible.
        binding.tvNotes.visibility = if(extraInfo.enableEnergyDataReport.key) View.VISIBLE else View.GONE
        binding.llAuthStatus.visibility = if(extraInfo.enableEnergyDataReport.key) View.VISIBLE else View.GONE
        binding.tvAuthContent.visibility = if(!extraInfo.enableEnergyDataReport.key) View.VISIBLE else View.GONE
        val text =
            getString(R.string.comm_settings_data_auth_content, getString(R.string.comm_settings_data_auth_policy))
        val clickText = getString(R.string.comm_settings_data_auth_policy)
        // The policy title is formatted into the content string and reused as the span text, so
        // the clickable range matches the words shown; tapping it opens the privacy policy page.
        val authContent = TextViewUtils.newClickableSpan(text, clickText,
            getThemeAttr(R.attr.app_color_primary).data, spanCallback = object : OnSpanClickCallback{
                override fun onSpanClick() {
                    H5Activity.startAct(AgreementUrl.getAgreementUrl(AgreementType.PRIVACY_POLICY), this@CommDataAuthActivity)
                }

            })
        binding.tvAuthContent.text = authContent
        // Without LinkMovementMethod the span's click is never delivered; the transparent
        // highlight hides the press tint.
        binding.tvAuthContent.movementMethod = LinkMovementMethod()
        binding.tvAuthContent.highlightColor = Color.TRANSPARENT
        binding.layoutBottomBtn.btnBottom.apply {
            this.text = getString(if(extraInfo.enableEnergyDataReport.key)
                R.string.comm_settings_data_auth_cancel else R.string.comm_settings_data_auth_action)
            setBackgroundResource(if(extraInfo.enableEnergyDataReport.key)
                R.drawable.btn_round_warn else R.drawable.btn_primary_bg_selector_v3)

        }
        // The result is set again on every render, so the caller gets the latest flag under
        // "authResult" when this screen closes.
        val intent = Intent()
        intent.putExtra("authResult", extraInfo.enableEnergyDataReport.key)
        setResult(Activity.RESULT_OK, intent)
    }
}
