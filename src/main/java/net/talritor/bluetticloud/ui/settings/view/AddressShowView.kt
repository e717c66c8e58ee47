/*
 * Shows a saved address as a card with the address, contact name, phone, landline and email, and
 * opens a contact popup with dial, mail and copy actions when a contact line is tapped. update
 * stores the bean and fills the card. showContactDialog later reads that stored bean, and copies
 * the formatted phone and landline text straight from the card's views, so update must run before
 * a tap can show anything. In show-only mode the contact lines are disabled and drawn in the
 * secondary text color; otherwise they are clickable and use the primary color.
 */
package net.talritor.bluetticloud.ui.settings.view

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.formatContactName
import net.talritor.bluetticloud.databinding.LayoutAddressShowViewBinding
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup
import net.talritor.lib_base.utils.AppManager
import net.talritor.lib_base.utils.getClipboardManager
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_common_ui.layout.SettingItemView

class AddressShowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated without a parent, then attached to this FrameLayout in init.
     */
    private val binding = LayoutAddressShowViewBinding.inflate(LayoutInflater.from(context))
    /**
     * Stays null until update is first called; showContactDialog returns early while it is null.
     */
    private var addressBean: UserAddressBean? = null

    init {
        addView(binding.root)
        binding.apply {
            // All three lines open the same popup, and it lists every contact item that has data,
            // not only the one tapped.
            tvPhoneNumber.setOnClickListener { showContactDialog() }
            tvLandline.setOnClickListener { showContactDialog() }
            tvEmail.setOnClickListener { showContactDialog() }
        }
    }

    fun update(
        address: UserAddressBean,
        showOnly: Boolean = true,
    ) {
        addressBean = address
        binding.apply {
            tvAddress.text = address.addressFormat
            // nameFormat wins when it has text; if it is null or empty, the name comes from the
            // formatContactName extension.
            tvName.text = if (address.nameFormat.isNullOrEmpty()) address.formatContactName() else address.nameFormat
            // The color comes from the resolved theme attribute's data field and is shared by the
            // phone, landline and email lines.
            val textColor = if (showOnly) {
                context.getThemeAttr(R.attr.app_textColor_secondary).data
            } else {
                context.getThemeAttr(R.attr.app_color_primary).data
            }
            tvPhoneNumber.run {
                // Hidden when phone is null or empty, so the text built below only shows once a
                // number exists.
                isVisible = address.phone.isNullOrEmpty().not()
                isEnabled = showOnly.not()
                text = buildString {
                    // The call code is converted with toString before the empty check. A code of 1
                    // with phone 5551234 gives formatPhoneCode("1"), then a space, then 5551234.
                    if (address.phoneCallCode?.toString().isNullOrEmpty().not()) {
                        append(BluettiUtils.formatPhoneCode(address.phoneCallCode.toString())).append(" ")
                    }
                    append(address.phone)
                }
                setTextColor(textColor)
            }

            tvLandline.run {
                isVisible = address.landline.isNullOrEmpty().not()
                isEnabled = showOnly.not()
                text = buildString {
                    // landlineCallCode is checked directly here, unlike phoneCallCode above, which
                    // goes through toString first.
                    if (address.landlineCallCode.isNullOrEmpty().not()) {
                        append(BluettiUtils.formatPhoneCode(address.landlineCallCode.toString())).append(" ")
                    }
                    append(address.landline)
                }
                setTextColor(textColor)
            }

            // No visibility rule applies here, so the email line stays visible even when the email
            // is empty.
            tvEmail.run {
                isEnabled = showOnly.not()
                text = address.email
                setTextColor(textColor)
            }
        }
    }

    private fun showContactDialog() {
        addressBean ?: return
        // The popup and its intents use the foreground activity from AppManager, not this view's
        // context.
        val activity = AppManager.getInstance().currentActivity
        object : BluettiBasePopup(activity, context.getString(R.string.address_contact_info), null, false, false, false) {
            init {
                val itemPhone = contentView.findViewById<SettingItemView?>(R.id.item_phone)
                itemPhone?.apply {
                    isVisible = addressBean?.phone.isNullOrEmpty().not()
                    // The shown text is the card's formatted number, including any call code, but
                    // dialing and copying use the raw phone field without the code.
                    setStartText(this@AddressShowView.binding.tvPhoneNumber.text.toString())
                    setOnClickListener {
                        try {
                            // ACTION_DIAL only opens the dialer with the number filled in. If no
                            // app handles it, the ActivityNotFoundException is caught and printed.
                            activity.startActivity(
                                Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:${addressBean?.phone}"))
                            )
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                    // The end icon copies the raw phone to the clipboard, if a clipboard manager
                    // is returned, and then shows the copy toast either way.
                    endImageView.setOnClickListener {
                        activity.getClipboardManager()?.setPrimaryClip(
                            ClipData.newPlainText("telephone", addressBean?.phone)
                        )
                        XToastUtils.show(activity, activity.getString(R.string.partner_copy_success))
                    }
                }

                val itemLandline = contentView.findViewById<SettingItemView?>(R.id.item_landline)
                itemLandline?.apply {
                    // Hidden when the landline is empty, matching the card.
                    isVisible = addressBean?.landline.isNullOrEmpty().not()
                    setStartText(this@AddressShowView.binding.tvLandline.text.toString())
                    setOnClickListener {
                        try {
                            activity.startActivity(
                                Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:${addressBean?.landline}"))
                            )
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                    endImageView.setOnClickListener {
                        activity.getClipboardManager()?.setPrimaryClip(
                            ClipData.newPlainText("landline", addressBean?.landline)
                        )
                        XToastUtils.show(activity, activity.getString(R.string.partner_copy_success))
                    }
                }

                val itemEmail = contentView.findViewById<SettingItemView?>(R.id.item_email)
                itemEmail?.apply {
                    // Unlike the card's email line, this item is hidden when the email is null or
                    // empty.
                    isVisible = addressBean?.email.isNullOrEmpty().not()
                    setStartText(this@AddressShowView.binding.tvEmail.text.toString())
                    setOnClickListener {
                        try {
                            // ACTION_SENDTO with a mailto URI targets email apps; a missing
                            // handler is caught just like the dial actions.
                            activity.startActivity(
                                Intent(Intent.ACTION_SENDTO).setData(Uri.parse("mailto:${addressBean?.email}"))
                            )
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                    endImageView.setOnClickListener {
                        activity.getClipboardManager()?.setPrimaryClip(
                            ClipData.newPlainText("email", addressBean?.email)
                        )
                        XToastUtils.show(activity, activity.getString(R.string.partner_copy_success))
                    }
                }

                val itemAddress = contentView.findViewById<SettingItemView?>(R.id.item_address)
                itemAddress?.apply {
                    // The address item has no visibility rule and no tap action; it can only be
                    // copied through its end icon.
                    setStartText(addressBean?.addressFormat)
                    endImageView.setOnClickListener {
                        activity.getClipboardManager()?.setPrimaryClip(
                            ClipData.newPlainText("address", addressBean?.addressFormat)
                        )
                        XToastUtils.show(activity, activity.getString(R.string.partner_copy_success))
                    }
                }
            }

            /**
             * Supplies the popup's body layout, which the init lookups above search by item id.
             */
            override fun dialogContentView(): View {
                return LayoutInflater.from(this@AddressShowView.context).inflate(R.layout.layout_address_contact_dialog, null)
            }
        }.show()
    }
}
