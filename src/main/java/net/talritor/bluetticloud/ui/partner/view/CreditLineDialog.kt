package net.talritor.bluetticloud.ui.partner.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.PartnerDialogCreditLineBinding

/**
 * 信用额度说明: what total, available and used credit mean; a tap anywhere closes it.
 */
class CreditLineDialog(context: Context) : Dialog(context, R.style.commonDialogStyle) {

    val binding = PartnerDialogCreditLineBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        binding.root.setOnClickListener { dismiss() }
    }
}
