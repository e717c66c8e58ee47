/*
 * Shows a new-version dialog with the version label, optional release notes in a scroll area and a
 * download button. The content is sized to 85% of screen width, and the notes area is capped at
 * 35% of screen height. A forced update removes every way to dismiss the dialog. The download
 * click builds an ACTION_VIEW intent. Its URL comes from the version's download-URL list when that
 * list is non-empty, and otherwise from the channel plus Play services check.
 */
package net.talritor.bluetticloud.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.text.DecimalFormat
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.model.AppChannel
import net.talritor.bluetticloud.data.model.AppVersion
import net.talritor.bluetticloud.databinding.DialogAppUpdateBinding
import net.talritor.lib_base.utils.getScreenHeight
import net.talritor.lib_base.utils.getScreenWidth

class AppUpdateDialog(
    private val cxt: Context, appVersion: AppVersion
) : Dialog(cxt, R.style.commonDialogStyle) {
    val binding = DialogAppUpdateBinding.inflate(LayoutInflater.from(cxt))

    init {
        setContentView(binding.root)

        binding.tvUpdate.text =
            String.format("%s V%s", context.getString(R.string.new_version_found), appVersion.appVer)
        binding.tvUpdateContent.text = appVersion.remark
        // Notes that are null or only whitespace hide the view. The text itself is set untrimmed.
        binding.tvUpdateContent.isVisible = !appVersion.remark?.trim().isNullOrEmpty()
        val layoutParams = binding.scrollView.layoutParams as ConstraintLayout.LayoutParams
        // The scroll area grows with its content only up to this cap. For example, a 2000px-tall
        // screen gives a 700px maximum.
        layoutParams.matchConstraintMaxHeight = (cxt.getScreenHeight() * 0.35f).toInt()
        binding.scrollView.layoutParams = layoutParams
        binding.scrollView.requestLayout()
        // When forcedUpdate is true, the close icon, back press and outside touch are all disabled
        // together, so only the download button remains.
        binding.ivClose.isVisible = !appVersion.forcedUpdate
        setCancelable(!appVersion.forcedUpdate)
        setCanceledOnTouchOutside(!appVersion.forcedUpdate)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvDownload.setOnClickListener {
            val googleApi = GoogleApiAvailability.getInstance()
            val googlePlayServicesAvailable =
                googleApi.isGooglePlayServicesAvailable(context)
            // takeIf turns an empty list into null, so both a null list and an empty list fall
            // through to the run block below.
            appVersion.appDownloadUrls?.takeIf { it.isNotEmpty() }?.apply {
                // This starts as the Google channel URL and is replaced by a "US" entry if one
                // exists. When several entries share a country, the last one wins for both "US"
                // and "CN".
                var url: String? = AppChannel.GOOGLE.downloadUrl
                var cnUrl: String? = null
                for (item in this) {
                    if (item.country == "CN") {
                        cnUrl = item.url
                    }
                    if (item.country == "US") {
                        url = item.url
                    }
                }
                // These are the entries whose country equals the server-reported ipCountry. Only
                // the first match is used.
                val countryUrl = filter {
                    appVersion.ipCountry == it.country
                }
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = Intent.ACTION_VIEW
                // With Play services available, the order is the ipCountry match, then the
                // US/Google URL, then the CN URL. Without Play services, only the CN URL is used.
                url = if (googlePlayServicesAvailable == ConnectionResult.SUCCESS) {
                    if (countryUrl.isNotEmpty()) {
                        countryUrl[0].url
                    } else {
                        url ?: cnUrl
                    }
                } else {
                    cnUrl
                }
                intent.data = Uri.parse(url)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                context.startActivity(intent)
            } ?: run {
                val intent = Intent(
                    Intent.ACTION_VIEW, if (BluettiUtils.appChannel == AppChannel.GOOGLE
                        && googlePlayServicesAvailable == ConnectionResult.SUCCESS
                    ) {
                        Uri.parse(AppChannel.GOOGLE.downloadUrl)
                    } else {
                        Uri.parse(appVersion.absolutePath)
                    }
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }

    /**
     * This divides by 1048576 and formats with one decimal. For example, 1572864 gives "1.5MB".
     * Because the pattern has no required integer digit, 524288 gives ".5MB".
     */
    fun byteToMb(size: Long): String {
        val str = StringBuffer()
        val decimalFormat = DecimalFormat("###.0")
        val sizeInMbString = decimalFormat.format(size / (1024 * 1024.toDouble()))
        str.append(sizeInMbString)
        str.append("MB")

        return str.toString()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun show() {
        super.show()
        window?.apply {
            // The width is 85% of screen width and the height wraps the content. For example, a
            // 1080px-wide screen gives 918px.
            setLayout((context.getScreenWidth() * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
