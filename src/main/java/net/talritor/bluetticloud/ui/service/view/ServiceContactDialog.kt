/*
 * Shows a popup titled with a phone number or email address that lets the user dial it, write to
 * it or copy it. The isPhone flag decides which of the two contact rows is visible, and the copy
 * row keeps its layout visibility. Every click goes through onClick, which starts the matching
 * system intent or fills the clipboard and then closes the popup.
 */
package net.talritor.bluetticloud.ui.service.view

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ServiceContactDialogBinding
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup
import net.talritor.lib_base.utils.getClipboardManager

class ServiceContactDialog(
    val activity: Activity,
    private val phoneOrEmail: String,
    private val isPhone: Boolean = true,
) : BluettiBasePopup(activity, phoneOrEmail, showNegativeButton = false), View.OnClickListener {

    private lateinit var binding: ServiceContactDialogBinding

    /**
     * This block reads the lateinit binding, so dialogContentView must already have assigned it;
     * otherwise the access throws.
     */
    init {
        binding.itemEmail.visibility = if (isPhone) View.GONE else View.VISIBLE
        binding.itemPhone.visibility = if (isPhone) View.VISIBLE else View.GONE

        binding.itemEmail.setOnClickListener(this)
        binding.itemPhone.setOnClickListener(this)
        binding.itemCopy.setOnClickListener(this)
    }

    /**
     * Inflates the content layout and stores the binding that init and onClick read.
     */
    override fun dialogContentView(): View {
        binding = ServiceContactDialogBinding.inflate(LayoutInflater.from(contentView.context))
        return binding.root
    }

    override fun onClick(v: View) {
        when (v.id) {
            binding.itemEmail.id -> {
                // ACTION_SENDTO with a mailto URI is handled only by apps that send messages to
                // that address.
                val intent = Intent(Intent.ACTION_SENDTO)
                    .setData(Uri.parse("mailto:$phoneOrEmail"))
                // When no app can handle the intent, the exception is swallowed and the popup
                // simply closes.
                try {
                    activity.startActivity(intent)
                } catch (anfe: ActivityNotFoundException) {
                    // Do nothing
                }
            }
            binding.itemPhone.id -> {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                val intent = Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:$phoneOrEmail"))
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // Do nothing
                }
            }
            binding.itemCopy.id -> {
                val manager = activity.getClipboardManager()
                // If no clipboard manager is returned, nothing is copied, but the success toast
                // below is still shown.
                manager?.setPrimaryClip(ClipData.newPlainText("id", phoneOrEmail))
                XToastUtils.show(activity, activity.getString(R.string.partner_copy_success))
            }
        }
        // Runs after every branch, including a click on a view whose id matches none of them.
        dismiss()
    }
}
