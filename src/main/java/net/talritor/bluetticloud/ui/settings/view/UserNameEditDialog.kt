/*
 * Lets the user edit one line of text, a nickname by default, in a BluettiBasePopup. The content
 * view supplies the binding. The init block applies the length cap, the input type, the starting
 * text and the hint. positiveClick checks the trimmed text before passing it to onConfirm.
 */
package net.talritor.bluetticloud.ui.settings.view

import android.app.Activity
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CommonEditDialogBinding
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup

/**
 * 修改用户昵称的迭代框
 */
open class UserNameEditDialog(
    private val activity: Activity,
    private val oldName: String? = null,
    private val maxLength: Int = 18,
    private val minLength:Int = -1,
    private val hintRes:Int?=null,
    private val inputType:Int?=null,
    private val titleText: String? = activity.getString(R.string.nick_name_text),
    private val showTipsIcon: Boolean = false,
    private val onConfirm: (String) -> Unit
) : BluettiBasePopup(activity ,
    titleText,
    showTipsIcon = showTipsIcon,
    hasInput = true) {

    private lateinit var binding: CommonEditDialogBinding


    /**
     * Reads binding, which only dialogContentView assigns, so that method must have run by this
     * point or the access throws.
     */
    init {
        binding.etContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        if(inputType != null){
            binding.etContent.inputType = inputType
        }
        // Set after the filter, so a 20-character oldName shows only its first 18 characters under
        // the default cap.
        binding.etContent.setText(oldName)
        hintRes?.let {
            binding.etContent.setHint(it)
        }
    }

    override fun dialogContentView(): View {
        binding = CommonEditDialogBinding.inflate(LayoutInflater.from(contentView.context))
        return binding.root
    }

    override fun positiveClick() {
        // Too-short input returns without a message and leaves the dialog open; the default
        // minLength of -1 never triggers this.
        if(binding.etContent.text.toString().trim().length<minLength) return
        // Empty or blank input shows the hint text, or the nickname prompt, as a toast.
        if (binding.etContent.text.toString().trim().isEmpty()) {
            XToastUtils.show(activity, getString(hintRes?:R.string.prompt_input_nickname))
            return
        }
        onConfirm.invoke(binding.etContent.text.toString().trim())
        super.positiveClick()
    }
}
