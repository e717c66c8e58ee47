/*
 * Builds a blocking dialog that lists updated agreement names and asks the user to agree or
 * disagree. The init block joins the names into a localized message. It then turns each name that
 * matches one of three known agreement titles into a coloured link that opens that agreement's
 * page in H5Activity. Show widens the window before displaying it. Either button dismisses the
 * dialog and then runs the matching callback.
 */
package net.talritor.bluetticloud.ui.main.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.AgreementType
import net.talritor.bluetticloud.data.api.AgreementUrl
import net.talritor.bluetticloud.databinding.DialogAlertPrivacyPolicyBinding
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.lib_base.utils.getScreenWidth
import net.talritor.lib_common_ui.textview.BluetiiClickableSpan
import net.talritor.lib_common_ui.textview.OnSpanClickCallback

/**
 * protocolNameList supplies the names shown in the message. The agree and disagree callbacks run
 * only after the dialog has been dismissed by the matching button.
 */
class PrivacyPolicyDialog(
    private val cxt: Context,
    val protocolNameList: List<String>,
    private var agree: () -> Unit,
    private var disagree: () -> Unit,
) : Dialog(cxt, R.style.commonDialogStyle), View.OnClickListener {

    var binding: DialogAlertPrivacyPolicyBinding

    init {
        // The binding wraps this same inflated view, so views reached through binding are the ones
        // set as content.
        val view: View = View.inflate(cxt, R.layout.dialog_alert_privacy_policy, null)
        binding = DialogAlertPrivacyPolicyBinding.bind(view)
        setContentView(view)
        // The back key and taps outside cannot close the dialog, so it is left only through one of
        // the two buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // These localized titles are compared for exact equality with list entries to decide which
        // agreement page a link opens.
        val userProtocolName = cxt.getString(R.string.welcome_user_agreement_clicked)
        val privacyPoliceName = cxt.getString(R.string.welcome_privacy_policy_clicked)
        val accountProtocolName = cxt.getString(R.string.welcome_cancellation_agreement_clicked)
        binding.tvTitle.text = cxt.getString(R.string.common_reminder)
        val tvMessage = binding.tvMessage
        // The names are joined with a comma and line break, e.g. ["A", "B"] becomes "A,\nB", and
        // that text fills the placeholder of the message template.
        val sourceContent = protocolNameList.joinToString(separator = ",\n").let {
            cxt.getString(R.string.welcome_protocol_updated_content_text, it)
        }
        val span = SpannableString(sourceContent)

        protocolNameList.forEach { name ->
            val index = sourceContent.indexOf(name)
            if (index != -1) {
                // A name that is not one of the three known titles yields null and stays plain
                // text.
                val onClick = when (name) {
                    userProtocolName -> {
                        {
                            H5Activity.startAct(
                                AgreementUrl.getAgreementUrl(AgreementType.V1_USER_AGREEMENT),
                                cxt
                            )
                        }
                    }

                    privacyPoliceName -> {
                        {
                            H5Activity.startAct(
                                AgreementUrl.getAgreementUrl(AgreementType.V1_PRIVACY_POLICY),
                                cxt
                            )
                        }
                    }

                    accountProtocolName -> {
                        {
                            H5Activity.startAct(
                                AgreementUrl.getAgreementUrl(AgreementType.V1_CLOSE_ACCOUNT),
                                cxt
                            )
                        }
                    }

                    else -> null
                }
                if(onClick != null) {
                    span.setSpan(
                        BluetiiClickableSpan(ContextCompat.getColor(cxt, R.color.colorPrimary),
                            spanCallback = object : OnSpanClickCallback {
                                override fun onSpanClick() {
                                    onClick()
                                }
                            }),
                        index,
                        index + name.length,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        tvMessage.text = span
        // Without a link movement method the clickable spans would not receive taps.
        tvMessage.movementMethod = LinkMovementMethod()
        // A transparent highlight stops the tapped link from flashing a coloured background.
        tvMessage.highlightColor = Color.TRANSPARENT
        binding.btnPositive.setText(R.string.common_agree)
        binding.btnNegative.setText(R.string.common_disagree)

        // Both buttons go to onClick, which tells them apart by view id.
        binding.btnPositive.setOnClickListener(this)
        binding.btnNegative.setOnClickListener(this)
    }

    override fun show() {
        //宽度为屏幕宽度的90%
        window?.let {
            // The width is 90% of the screen, e.g. a 1080 px wide screen gives 972 px, and it is
            // set before super.show so the first layout already uses it.
            it.setLayout(
                (context.getScreenWidth().toFloat() * 0.9).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        super.show()
    }

    override fun onClick(view: View) {
        when (view.id) {
            binding.btnPositive.id -> {
                // Dismissing first means the callback runs with the dialog already closed.
                dismiss()
                agree()
            }

            binding.btnNegative.id -> {
                dismiss()
                disagree()
            }

            else -> {}
        }
    }
}
